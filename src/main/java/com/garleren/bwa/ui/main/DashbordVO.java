package com.garleren.bwa.ui.main;

/**
 * The latest measurement on the main screen: its date ("yyyyMMddHHmmss"), weight (kg) and WED, as
 * stored.
 */
public class DashbordVO {
    /**
     * Public and mutable; selectBWA_Data fills these fields.
     */
    public String Datetimes;
    public String WT;
    public String WED;
}
