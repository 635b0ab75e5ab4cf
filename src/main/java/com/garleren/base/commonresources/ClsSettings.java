/*
 * Default values for the settings screen: meal and snack alarm times as "HH:mm" strings, the band
 * alarm time, the step goal and walk reminder values, and integer codes that identify each alarm.
 * Times and counts are stored as strings, so callers parse them before doing arithmetic or
 * scheduling.
 */
package com.garleren.base.commonresources;

public class ClsSettings {

    /**
     * 설정 화면의 초기값들 정의
     * [0] 식사 알람
     */
    public static final String ALARM_DEFALT_TIME_BREAKFAST = "07:30";
    public static final String ALARM_DEFALT_TIME_LUNCH = "12:00";
    public static final String ALARM_DEFALT_TIME_DINNER = "18:00";
    public static final String ALARM_DEFALT_TIME_SNACK1 = "10:30";
    public static final String ALARM_DEFALT_TIME_SNACK2 = "15:30";
    public static final String ALARM_DEFALT_TIME_SNACK3 = "20:30";

    /**
     * [1] 워크인바디 알람, 기준걸음수, 강연음 주기, 강연음 시작 및 종료 시간
     */
    public static final String INBODY_BAND_ALARM_DEFAULT = "07:00";
    /**
     * Codes 11 to 16 follow the same breakfast, lunch, dinner, snack1, snack2, snack3 order as the
     * default times above, and all of them are distinct.
     */
    public static final int ALARM_CODE_BREAKFAST = 11;
    public static final int ALARM_CODE_LUNCH = 12;
    public static final int ALARM_CODE_DINNER = 13;
    public static final int ALARM_CODE_SNACK1 = 14;
    public static final int ALARM_CODE_SNACK2 = 15;
    public static final int ALARM_CODE_SNACK3 = 16;

    public static final String INBODY_BAND_GOAL_DEFAULT = "10000";
    public static final String INBODY_BAND_WALK_DEFAULT_INTERVAL = "2";
    public static final String INBODY_BAND_WALK_DEFAULT_START_TIME = "13:30";
    public static final String INBODY_BAND_WALK_DEFAULT_EMD_TIME = "18:00";

    /** 스캔검사(A5/A7) 체크 및 시간 알람 */
    public static final int INLAB_ALARM_CODE = 18;
    /**
     * The reminder code 19 sits next to 18, and both stay clear of the meal codes 11 to 16.
     */
    public static final int INLAB_ALARM_REMIND_CODE = 19;
    public static final String INLAB_ALARM_TIME = "07:45";

}
