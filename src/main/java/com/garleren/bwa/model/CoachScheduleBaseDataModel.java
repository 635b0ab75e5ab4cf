package com.garleren.bwa.model;

/** Reply of Http.coach.getCoachScheduleData: the next booked counselling slot, or no Data. */
public class CoachScheduleBaseDataModel {
    public boolean IsSuccess;
    /**
     * No Data means no slot is booked; check it before reading the times.
     */
    public Data Data;

    public static class Data {
        public String ScheduleID;
        public String ScheduleDate;
        public String ScheduleStartTime;
        public String ScheduleEndTime;
    }
}
