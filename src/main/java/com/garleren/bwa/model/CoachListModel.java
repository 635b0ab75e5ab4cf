package com.garleren.bwa.model;

import com.garleren.bwa.ui.bwa_counseling.CoachVO;

import java.util.ArrayList;

/** Reply of Http.coach.getCoachList: the user's coaches. */
public class CoachListModel {
    public boolean IsSuccess;
    /**
     * BWAResultCounseling lists the coaches in this order and indexes taps into this list.
     */
    public ArrayList<CoachVO> Data;
}
