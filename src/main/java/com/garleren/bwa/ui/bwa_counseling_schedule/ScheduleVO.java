/*
 * Holds one chat schedule slot as plain strings, with the date kept apart from the start and end
 * times that callers join with a space. It is Serializable, so instances can be written out
 * through Java serialization.
 */
package com.garleren.bwa.ui.bwa_counseling_schedule;

import java.io.Serializable;

/***********************
 * 코치챗 스케줄 VO
 ***********************/

public class ScheduleVO implements Serializable {

    /**
     * A fixed serial version keeps serialized forms compatible as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -1416606442033122549L;

    /***********************
     * Status & Value
     ***********************/

    private String ScheduleID;

    /**
     * Date part only; the times below hold the clock part.
     */
    private String ScheduleDate;

    private String ScheduleStartTime;

    private String ScheduleEndTime;

    /***********************
     * Getter & Setter
     ***********************/

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        this.ScheduleID = scheduleID;
    }

    public String getScheduleDate() {
        return ScheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.ScheduleDate = scheduleDate;
    }

    public String getScheduleStartTime() {
        return ScheduleStartTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.ScheduleStartTime = scheduleStartTime;
    }

    public String getScheduleEndTime() {
        return ScheduleEndTime;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.ScheduleEndTime = scheduleEndTime;
    }
}
