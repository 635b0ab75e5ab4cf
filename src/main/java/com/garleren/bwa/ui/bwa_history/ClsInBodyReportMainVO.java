/*
 * Carries one report row as strings from the DAO mappings. Measurement fields start as "0", and
 * the date, day, equipment and calibration fields start as empty strings, so a field a mapping
 * never sets reads back as one of these. The setters for INLL, VFL, VFA and BMR replace null or
 * empty input with "0". setIsBandCalibration rewrites "0" and "1" as "false" and "true", and the
 * rest store what they get.
 */
package com.garleren.bwa.ui.bwa_history;

public class ClsInBodyReportMainVO {

    /**
     * Set only by the monthly mapping in the DAO; the latest-rows mapping leaves them empty.
     */
    private String Days = "";
    private String YearMonth = "";


    private String UID_DATETIMES = "";
    private String DATETIMES  = "";
    private String WT = "0";
    private String PWT = "0";
    private String SMM = "0";
    private String PSMM = "0";
    private String BFM = "0";
    private String PBF = "0";
    private String WED = "0";
    private String WEDLL = "0";
    private String WEDRL = "0";
    private String WEDLA = "0";
    private String WEDRA = "0";
    private String INLL = "0";
    private String BMI = "0";
    private String VFL = "0";
    private String VFA = "0";
    /**
     * Neither DAO mapping calls setBMR, so BMR stays "0" unless something else sets it.
     */
    private String BMR = "0";
    private String Equip = "";
    private String IsBandCalibration = "";

    public String getUID_DATETIMES() {
        return UID_DATETIMES;
    }

    public void setUID_DATETIMES(String UID_DATETIMES) {
        this.UID_DATETIMES = UID_DATETIMES;
    }

    public String getDATETIMES() {
        return DATETIMES;
    }

    public void setDATETIMES(String DATETIMES) {
        this.DATETIMES = DATETIMES;
    }

    public String getWT() {
        return WT;
    }

    public void setWT(String WT) {
        this.WT = WT;
    }

    public String getSMM() {
        return SMM;
    }

    public void setSMM(String SMM) {
        this.SMM = SMM;
    }

    public String getBFM() {
        return BFM;
    }

    public void setBFM(String BFM) {
        this.BFM = BFM;
    }

    public String getPBF() {
        return PBF;
    }

    public void setPBF(String PBF) {
        this.PBF = PBF;
    }

    public String getWED() {
        return WED;
    }

    public void setWED(String WED) {
        // WED and its four limb variants store the value unchanged, so a null column stays null.
        this.WED = WED;
    }


    public String getINLL() {
        return INLL;
    }

    public void setINLL(String INLL) {
        // A null or empty value becomes "0", so this setter never stores null or an empty string.
        if( INLL == null || INLL.equals(""))
            this.INLL = "0";
        else
            this.INLL = INLL;
    }

    public String getBMI() {
        return BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public String getVFL() {
        return VFL;
    }

    public void setVFL(String VFL) {
        if( VFL == null || VFL.equals(""))
            this.VFL = "0";
        else
            this.VFL = VFL;
    }

    public String getVFA() {
        return VFA;
    }

    public void setVFA(String VFA) {
        if( VFA == null || VFA.equals(""))
            this.VFA = "0";
        else
            this.VFA = VFA;
    }

    public String getBMR() {
        return BMR;
    }

    public void setBMR(String BMR) {

        if( BMR == null || BMR.equals(""))
            this.BMR = "0";
        else
            this.BMR = BMR;

    }

    public String getEquip() {
        return Equip;
    }

    public void setEquip(String equip) {
        // Stored as given, null included.
        Equip = equip;
    }

    public String getIsBandCalibration() {
        return IsBandCalibration;
    }

    public void setIsBandCalibration(String isBandCalibration) {

        // equals is called on the argument, so a null argument throws a NullPointerException. Any
        // string other than "0" or "1" is stored unchanged.
        if( isBandCalibration.equals("0"))
            isBandCalibration = "false";
        else if( isBandCalibration.equals("1"))
            isBandCalibration = "true";

        IsBandCalibration = isBandCalibration;
    }

    public String getWEDLL() {
        return WEDLL;
    }

    public void setWEDLL(String WEDLL) {
        this.WEDLL = WEDLL;
    }

    public String getWEDRL() {
        return WEDRL;
    }

    public void setWEDRL(String WEDRL) {
        this.WEDRL = WEDRL;
    }

    public String getWEDLA() {
        return WEDLA;
    }

    public void setWEDLA(String WEDLA) {
        this.WEDLA = WEDLA;
    }

    public String getWEDRA() {
        return WEDRA;
    }

    public void setWEDRA(String WEDRA) {
        this.WEDRA = WEDRA;
    }

    public String getPWT() {
        return PWT;
    }

    public void setPWT(String PWT) {
        this.PWT = PWT;
    }

    public String getPSMM() {
        return PSMM;
    }

    public void setPSMM(String PSMM) {
        this.PSMM = PSMM;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    public void setYearMonth(String yearMonth) {
        YearMonth = yearMonth;
    }

}
