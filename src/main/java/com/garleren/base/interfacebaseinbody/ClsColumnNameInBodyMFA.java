package com.garleren.base.interfacebaseinbody;

/**
 * Column names for the InBody_MFA table; values must match the stored column names exactly.
 */
public class ClsColumnNameInBodyMFA {

    /**
     * Shared key column; the join in ClsInterfaceInBody matches InBody_MFA rows to InBody_BCA
     * through it.
     */
    public static final String UID_DATETIMES = "UID_DATETIMES";
    public static final String DATETIMES = "DATETIMES";

    //Seg Bio
    public static final String IFFM = "IFFM";
    public static final String IPBF = "IPBF";
    public static final String ISLM = "ISLM";
    public static final String ISMM = "ISMM";
    public static final String PECW = "PECW";	//Percent Extracellular Water

    //Segment
    public static final String PFFM = "PFFM";
    public static final String PTBW = "PTBW";
    public static final String PICW = "PICW";

    public static final String PFAT = "PFAT";
    public static final String PFATNEW = "PFATNEW";
    public static final String PPROTEIN = "PPROTEIN";
    public static final String PMINERAL = "PMINERAL";

    public static final String SMM = "SMM";
    public static final String PSMM = "PSMM";
    public static final String SMM_MIN = "SMM_MIN";
    public static final String SMM_MAX = "SMM_MAX";
    public static final String WHR = "WHR";
    public static final String WHR_MIN = "WHR_MIN";
    public static final String WHR_MAX = "WHR_MAX";
    public static final String BMI = "BMI";
    public static final String BMI_MIN = "BMI_MIN";
    public static final String BMI_MAX = "BMI_MAX";

    /**
     * BMI_MAX2 is a column separate from BMI_MAX, and IBMI2 separate from IBMI; neither replaces
     * the other.
     */
    public static final String BMI_MAX2 = "BMI_MAX2";

    public static final String PBF = "PBF";
    public static final String PBF_MIN = "PBF_MIN";
    public static final String PBF_MAX = "PBF_MAX";

    public static final String IWT = "IWT";
    /**
     * The weight range columns are named WT_MIN and WT_MAX while the value column is IWT, so the
     * base names do not line up here.
     */
    public static final String WT_MIN = "WT_MIN";
    public static final String WT_MAX = "WT_MAX";

    public static final String IWHR = "IWHR";
    public static final String IBMI = "IBMI";
    public static final String IBMI2 = "IBMI2";

    public static final String PBFM = "PBFM";
    public static final String PBFM_MIN = "PBFM_MIN";
    public static final String PBFM_MAX = "PBFM_MAX";

    //Weight
    public static final String PWT = "PWT";
}
