/*
 * Serializable row holding one measurement's UID_Datetimes, Datetimes, Weight, WED and Equip
 * strings plus a Selected flag; the constructor copies each argument into the matching public
 * field.
 */
package com.garleren.bwa.ui.bwa_result;

import java.io.Serializable;

public class BWA_ResultDataFilterVO implements Serializable {

    private static final long serialVersionUID = 6829224258628054773L;

    public String UID_Datetimes;
    public String Datetimes;
    public String Weight;
    public String WED;
    public String Equip;
    public boolean Selected;

    public BWA_ResultDataFilterVO(String uid_datetimes, String datetimes, String weight, String wed, String equip, boolean selected) {
        UID_Datetimes = uid_datetimes;
        Datetimes = datetimes;
        Weight = weight;
        WED = wed;
        Equip = equip;
        Selected = selected;
    }
}
