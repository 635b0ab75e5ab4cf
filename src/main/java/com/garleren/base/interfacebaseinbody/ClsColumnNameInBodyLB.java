package com.garleren.base.interfacebaseinbody;

/**
 * Column names for the InBody_LB table, one constant per column; the value must match the stored
 * column name exactly, since cursors look columns up by name.
 */
public class ClsColumnNameInBodyLB {
    // Table Name : InBody_LB

    // Common column names
    public static final String UID_DATETIMES = "UID_DATETIMES";
    public static final String DATETIMES = "DATETIMES";

    //Arms Leg
    public static final String FLA = "FLA";
    public static final String FLL = "FLL";
    public static final String FT = "FT";
    public static final String FRA = "FRA";
    public static final String FRL = "FRL";

    //LB
    public static final String IWTR = "IWTR";
    public static final String DIFFHI = "DIFFHI";
    public static final String DIFFARM = "DIFFARM";
    public static final String DIFFLEG = "DIFFLEG";
    public static final String VFALEG = "VFALEG";

    //DRA
    public static final String LRA = "LRA";
    /**
     * The _MAX and _MIN columns hold the range bounds for the column of the same base name.
     */
    public static final String LRA_MAX = "LRA_MAX";
    public static final String LRA_MIN = "LRA_MIN";
    public static final String LRL = "LRL";
    public static final String LRL_MAX = "LRL_MAX";
    public static final String LRL_MIN = "LRL_MIN";
    public static final String LT = "LT";
    public static final String LT_MAX = "LT_MAX";
    public static final String LT_MIN = "LT_MIN";
    public static final String LLA = "LLA";	//Arms Auxiliary Line Weight
    public static final String LLL = "LLL";	//Leg Auxiliary Line Weight
    public static final String IWRA = "IWRA";
    public static final String IWRL = "IWRL";
    public static final String ILRA = "ILRA";
    public static final String ILRL = "ILRL";
    public static final String ILT = "ILT";
    public static final String EVAL_LL = "EVAL_LL";
    public static final String PWSTR = "PWSTR";
    public static final String WWRA = "WWRA";
    public static final String WWRA_MAX = "WWRA_MAX";
    public static final String WWRA_MIN = "WWRA_MIN";
    public static final String WWRL = "WWRL";
    public static final String WWRL_MAX = "WWRL_MAX";
    public static final String WWRL_MIN = "WWRL_MIN";
    public static final String WWT = "WWT";	//Trunk Wieght
    public static final String WWT_MAX = "WWT_MAX";
    public static final String WWT_MIN = "WWT_MIN";
    public static final String WWTOT = "WWTOT";
    public static final String WBPA50 = "WBPA50";
    public static final String WWLL = "WWLL";	//Leg Weight
    public static final String WWLA = "WWLA";	//Arms Weight
    public static final String INLL = "INLL";	//Leg Ratio

    /**
     * Columns prefixed with P hold the percentage form of the matching column, as the comments on
     * PLLA and PWLA show.
     */
    public static final String PLRA = "PLRA";
    public static final String PLRL = "PLRL";
    public static final String PLT = "PLT";
    public static final String PLLA = "PLLA";	//% of Arms Auxiliary Line Weight
    public static final String PLLL = "PLLL";	//% of Leg Auxiliary Line Weight
    public static final String PILRA = "PILRA";
    public static final String PILRL = "PILRL";
    public static final String PILT = "PILT";
    public static final String PILLA = "PILLA";
    public static final String PILLL = "PILLL";
    public static final String PWLA = "PWLA";	//% of Arms Weight
    public static final String PWLL = "PWLL";	//% of Leg Weight
    public static final String PINLL = "PINLL";	//% of Leg Ratio
    public static final String PINWRA = "PINWRA";
    public static final String PINWRL = "PINWRL";
    public static final String PINWT = "PINWT";	//% of Trunk Wieght
    public static final String PINWLA = "PINWLA";
    public static final String PINWLL = "PINWLL";

    public static final String PFRA = "PFRA";
    public static final String PFRL = "PFRL";
    public static final String PFT = "PFT";
    public static final String PFLA = "PFLA";
    public static final String PFLL = "PFLL";

    public static final String PBFRA = "PBFRA";
    public static final String PBFRL = "PBFRL";
    public static final String PBFT = "PBFT";
    public static final String PBFLA = "PBFLA";	//arm %body fat
    public static final String PBFLL = "PBFLL";	//leg %body fat
    public static final String PBFIRA = "PBFIRA";
    public static final String PBFIRL = "PBFIRL";
    public static final String PBFIT = "PBFIT";	//%body fat
    public static final String PBFILA = "PBFILA";	//arm %body fat
    public static final String PBFILL = "PBFILL";	//leg %body fat

    /**
     * These column names are mixed case, unlike most in this class, so the constant name and the
     * stored name differ in case; lookups must use the value, not the constant name.
     */
    public static final String ALGLET5 = "AlgleT5";	//Trunk Angle
    public static final String ALGLERA5 = "AlgleRA5";	//Right Upper Arm Angle
    public static final String ALGLERL5 = "AlgleRL5";   //Right Leg Angle
    public static final String ALGLELA5 = "AlgleLA5";   //Left Upper Arm Angle
    public static final String ALGLELL5 = "AlgleLL5";   //Left Leg Angle

    /**
     * The 5, 50 and 250 suffixes give one angle column per value in the comments, e.g. AlgleT(50)
     * is stored as AlgleT50.
     */
    public static final String ALGLET50 = "AlgleT50";	//AlgleT(50)	//Trunk Angle
    public static final String ALGLERA50 = "AlgleRA50";	//AlgleRA(50)	//Right Upper Arm Angle
    public static final String ALGLERL50 = "AlgleRL50";   //AlgleRL(50)	//Right Leg Angle
    public static final String ALGLELA50 = "AlgleLA50";   //AlgleLA(50)	//Left Upper Arm Angle
    public static final String ALGLELL50 = "AlgleLL50";   //AlgleLL(50)	//Left Leg Angle

    public static final String ALGLET250 = "AlgleT250";	//AlgleT(250)	//Trunk Angle
    public static final String ALGLERA250 = "AlgleRA250";	//AlgleRA(250)	//Right Upper Arm Angle
    public static final String ALGLERL250 = "AlgleRL250";   //AlgleRL(250)	//Right Leg Angle
    public static final String ALGLELA250 = "AlgleLA250";   //AlgleLA(250)	//Left Upper Arm Angle
    public static final String ALGLELL250 = "AlgleLL250";   //AlgleLL(250)	//Left Leg Angle

    //Score
    public static final String TBWFFM = "TBWFFM";

}
