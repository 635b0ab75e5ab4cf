/*
 * Serializable value holder for one body-composition result, keeping every measurement, person and
 * device field as a String with plain getters and setters. Most measurement fields start as "0"
 * and descriptive ones as "", so a fresh object reads as an empty record, while OLD_PROGRAM, BMR,
 * IPBF, PBF_MIN and PBF_MAX start null. Only the setters of the L- and F-prefixed segment fields
 * and of PLRL and PLLL turn null or empty input into "0". The rest store whatever they get, null
 * included, so callers parsing these values must handle null or non-numeric text.
 */
package com.garleren.bwa.ui.bwa_result;

import java.io.Serializable;

public class ClsInBodyMainMainVO implements Serializable {
    /**
     * Fixed so that streams written by this class still read back after compatible field changes;
     * changing it makes earlier serialized objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4785872794745061732L;

    /**
     * Empty by default rather than null, so string operations on a fresh object do not hit null
     * until a setter stores one.
     */
    private String UID_DATETIMES ="";
    private String DATETIMES ="";
    /**
     * Numeric values are kept as text and default to "0", so a caller that parses a field never
     * set gets zero; the setters for this group store null or "" unchanged.
     */
    private String WT ="0";
    private String PWT ="0";
    private String SMM ="0";
    private String PSMM ="0";
    private String BFM ="0";
    private String PBFM ="0";
    private String PFATNEW ="0";
    private String PBF ="0";
    private String WED ="0";
    private String EVAL_LL ="0";
    private String PINLL ="0";
    private String BMI ="0";
    private String VFL ="0";
    private String VFA ="0";

    /**
     * Descriptive fields start empty, except OLD_PROGRAM, BMR and IPBF, which have no initializer
     * and read as null until set.
     */
    private String Equip = "";
    private String CustomerName = "";
    private String CustomerID = "";
    private String OLD_PROGRAM;
    /**
     * The only field of this group with a non-empty default.
     */
    private String ReadGraph = "1";
    private String Age = "";
    private String Gender = "";
    private String ETYPE3 = "";
    private String BMR;
    private String IPBF;

    /**
     * Setters of this group and the next map null or "" to "0", so their getters never return null
     * or empty; other text, even " ", is kept as given.
     */
    private String LRA = "0";
    private String LLA = "0";
    private String LT = "0";
    private String LRL = "0";
    private String LLL = "0";

    private String FRA = "0";
    private String FLA = "0";
    private String FT = "0";
    private String FRL = "0";
    private String FLL = "0";
    /**
     * PLRL and PLLL normalize like the segment fields above, but HT does not: setHT(null) stores
     * null.
     */
    private String PLRL = "0";
    private String PLLL = "0";
    private String HT ="0";

    /**
     * Unlike WED, these per-segment fields default to "" rather than "0", and their setters do not
     * normalize.
     */
    private String WEDRA = "";        // right arm
    private String WEDLA = "";        // left arm
    private String WEDT = "";        // trunk
    private String WEDLL = "";		//left leg
    private String WEDRL = "";		//right leg

    /**
     * No initializer, so getPBF_MIN and getPBF_MAX return null until set.
     */
    private String PBF_MIN;
    private String PBF_MAX;

    public String getOLD_PROGRAM() {
        return OLD_PROGRAM;
    }
    public void setOLD_PROGRAM(String OLD_PROGRAM) {
        this.OLD_PROGRAM = OLD_PROGRAM;
    }
    public String getBMR() {
        return BMR;
    }
    public void setBMR(String BMR) {
        this.BMR = BMR;
    }
    public String getIPBF() {
        return IPBF;
    }
    public void setIPBF(String IPBF) {
        this.IPBF = IPBF;
    }
    public String getPBF_MIN() {
        return PBF_MIN;
    }
    public void setPBF_MIN(String PBF_MIN) {
        this.PBF_MIN = PBF_MIN;
    }
    public String getPBF_MAX() {
        return PBF_MAX;
    }
    public void setPBF_MAX(String PBF_MAX) {
        this.PBF_MAX = PBF_MAX;
    }

    public String getCustomerName() {
        return CustomerName;
    }
    /**
     * The parameter is lowerCamel while the field is capitalized, so the bare assignment reaches
     * the field without this.
     */
    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }
    public String getCustomerID() {
        return CustomerID;
    }
    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getWEDRA() {
        return WEDRA;
    }
    public void setWEDRA(String WEDRA) {
        this.WEDRA = WEDRA;
    }
    public String getWEDLA() {
        return WEDLA;
    }
    public void setWEDLA(String WEDLA) {
        this.WEDLA = WEDLA;
    }
    public String getWEDT() {
        return WEDT;
    }
    public void setWEDT(String WEDT) {
        this.WEDT = WEDT;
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
    /**
     * Stores the argument unchanged; setWT(null) makes getWT return null despite the "0" default.
     */
    public void setWT(String WT) {
        this.WT = WT;
    }

    public String getPWT() {
        return PWT;
    }
    public void setPWT(String PWT) {
        this.PWT = PWT;
    }

    public String getSMM() {
        return SMM;
    }
    public void setSMM(String SMM) {
        this.SMM = SMM;
    }

    public String getPSMM() {
        return PSMM;
    }
    public void setPSMM(String PSMM) {
        this.PSMM = PSMM;
    }

    public String getBFM() {
        return BFM;
    }
    public void setBFM(String BFM) {
        this.BFM = BFM;
    }

    public String getPBFM() {
        return PBFM;
    }
    public void setPBFM(String PBFM) {
        this.PBFM = PBFM;
    }

    public String getPFATNEW() {
        return PFATNEW;
    }
    public void setPFATNEW(String PFATNEW) {
        this.PFATNEW = PFATNEW;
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
        this.WED = WED;
    }

    public String getEVAL_LL() {
        return EVAL_LL;
    }
    public void setEVAL_LL(String EVAL_LL) {
        this.EVAL_LL = EVAL_LL;
    }

    public String getPINLL() {
        return PINLL;
    }
    public void setPINLL(String PINLL) {
        this.PINLL = PINLL;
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
        this.VFL = VFL;
    }

    public String getVFA() {
        return VFA;
    }
    public void setVFA(String VFA) {
        this.VFA = VFA;
    }

    public String getEquip() {
        return Equip;
    }
    public void setEquip(String equip) {
        Equip = equip;
    }
    public String getReadGraph() {
        return ReadGraph;
    }
    public void setReadGraph(String readGraph) {
        ReadGraph = readGraph;
    }
    public String getAge() {
        return Age;
    }
    public void setAge(String age) {
        Age = age;
    }
    public String getGender() {
        return Gender;
    }
    public void setGender(String gender) {
        Gender = gender;
    }
    public String getETYPE3() {
        return ETYPE3;
    }
    public void setETYPE3(String ETYPE3) {
        this.ETYPE3 = ETYPE3;
    }

    public String getLRA() {
        return LRA;
    }
    public void setLRA(String LRA) {
        // Example: setLRA(null) and setLRA("") both store "0", setLRA("12.3") stores "12.3", and
        // setLRA(" ") stores " " because isEmpty checks length only.
        this.LRA = (LRA == null || LRA.isEmpty())?"0":LRA;
    }
    public String getLLA() {
        return LLA;
    }
    public void setLLA(String LLA) {
        this.LLA = (LLA == null || LLA.isEmpty())?"0":LLA;
    }
    public String getLT() {
        return LT;
    }
    public void setLT(String LT) {
        this.LT = (LT == null || LT.isEmpty())?"0":LT;
    }
    public String getLRL() {
        return LRL;
    }
    public void setLRL(String LRL) {
        this.LRL = (LRL == null || LRL.isEmpty())?"0":LRL;
    }
    public String getLLL() {
        return LLL;
    }
    public void setLLL(String LLL) {
        this.LLL = (LLL == null || LLL.isEmpty())?"0":LLL;
    }


    public String getFRA() {
        return FRA;
    }
    public void setFRA(String FRA) {
        this.FRA = (FRA == null || FRA.isEmpty())?"0":FRA;
    }
    public String getFLA() {
        return FLA;
    }
    public void setFLA(String FLA) {
        this.FLA = (FLA == null || FLA.isEmpty())?"0":FLA;
    }
    public String getFT() {
        return FT;
    }
    public void setFT(String FT) {
        this.FT = (FT == null || FT.isEmpty())?"0":FT;
    }
    public String getFRL() {
        return FRL;
    }
    public void setFRL(String FRL) {
        this.FRL = (FRL == null || FRL.isEmpty())?"0":FRL;
    }
    public String getFLL() {
        return FLL;
    }
    public void setFLL(String FLL) {
        this.FLL = (FLL == null || FLL.isEmpty())?"0":FLL;
    }

    public String getPLRL() {
        return PLRL;
    }
    public void setPLRL(String PLRL) {
        this.PLRL = (PLRL == null || PLRL.isEmpty())?"0":PLRL;
    }
    public String getPLLL() {
        return PLLL;
    }
    public void setPLLL(String PLLL) {
        this.PLLL = (PLLL == null || PLLL.isEmpty())?"0":PLLL;
    }
    public String getHT() {
        return HT;
    }
    public void setHT(String HT) {
        this.HT = HT;
    }
}
