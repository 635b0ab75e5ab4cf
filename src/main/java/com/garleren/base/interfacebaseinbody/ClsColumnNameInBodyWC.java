package com.garleren.base.interfacebaseinbody;

/**
 * Column names for the InBody_WC table; values must match the stored column names exactly.
 */
public class ClsColumnNameInBodyWC {
    //Common column names
    public static final String UID_DATETIMES = "UID_DATETIMES";
    public static final String DATETIMES = "DATETIMES";

    /**
     * This value is lower case, unlike the constant name, so the column is named "flag".
     */
    public static final String FLAG = "flag";

    //INBODY Water
    public static final String DM = "DM";

    //Inbody Basic
    //비만도
    public static final String WC = "WC";	//Current Weight
    public static final String TW = "TW";	//Total Weight
    public static final String BD = "BD";
    //비만도 끝 Obesiy Degree
    public static final String FC = "FC";
    public static final String HT = "HT";
    public static final String IHT = "IHT";
    public static final String IBMC = "IBMC";
    public static final String ODK = "ODK";
    public static final String OBESITY = "OBESITY";
    public static final String FS = "FS";
    //Obesiy Degree end
    public static final String IBCM = "IBCM";
    public static final String RBMR = "RBMR";
    public static final String BSD = "BSD";
    public static final String VFA = "VFA";
    public static final String BMR = "BMR";
    public static final String BMC = "BMC";
    public static final String BCM = "BCM";

    //Graph
    public static final String FS_RANK = "FSRank";   //Idealness of weight

    //Score
    //점수항목
    public static final String ETYPE1 = "ETYPE1";
    public static final String ETYPE2 = "ETYPE2";
    public static final String ETYPE3 = "ETYPE3";

    public static final String TOT_SCORE = "TOT_SCORE";
    public static final String MC = "MC";    //Muscle Condition	//Muscle Status
    public static final String OD_MAX = "OD_MAX";
    public static final String OD_MIN = "OD_MIN";

    public static final String BAL_MENT = "BalMent";
    public static final String BCA_MENT = "BcaMent";
    public static final String HW_MENT = "HWMent";
    public static final String MSCORE = "MScore";
    public static final String SSCORE = "SScore";
    public static final String HSCORE = "HScore";
    /**
     * The Prev columns pair with the score columns of the same base name; HScoreNew is a further
     * column beside HScore and HScorePrev.
     */
    public static final String MSCORE_PREV = "MScorePrev";
    public static final String SSCORE_PREV = "SScorePrev";
    public static final String HSCORE_PREV = "HScorePrev";
    public static final String HSCORE_NEW = "HScoreNew";

    //Additional
    public static final String AGE = "AGE";
    public static final String DW = "DW";
    public static final String BMR_MAX = "BMR_MAX";
    public static final String BMR_MIN = "BMR_MIN";

    public static final String BMC_MAX = "BMC_MAX";
    public static final String BMC_MIN = "BMC_MIN";

    public static final String BCM_MAX = "BCM_MAX";
    public static final String BCM_MIN = "BCM_MIN";

    public static final String SEX = "SEX";

    public static final String RESULT_CHILD = "ResultChild";

    // Monitoring
    public static final String VFA_LEVEL = "VFALevel";
}
