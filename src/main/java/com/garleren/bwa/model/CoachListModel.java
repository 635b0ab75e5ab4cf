package com.garleren.bwa.model;

/** Reply of Http.coach.getCoachList; the coach list screen adds the fields it reads. */
public class CoachListModel {
}
