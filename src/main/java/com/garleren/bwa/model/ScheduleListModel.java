package com.garleren.bwa.model;

import com.garleren.bwa.ui.bwa_counseling_schedule.ScheduleVO;

import java.util.ArrayList;

/** Reply of Http.coach.getEnableScheduleList: the free counselling slots. */
public class ScheduleListModel {
    public boolean IsSuccess;
    /**
     * An empty list means no slot can be booked.
     */
    public ArrayList<ScheduleVO> Data;
}
