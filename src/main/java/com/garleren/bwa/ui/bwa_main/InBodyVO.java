package com.garleren.bwa.ui.bwa_main;

import java.io.Serializable;

/**
 * Holds one measurement row. Every field is a String exactly as read from the cursor, so callers
 * must parse numbers themselves, and any field can be null.
 */
public class InBodyVO implements Serializable {
    /**
     * Changing this number stops objects serialized with the old value from being read back.
     */
    public static final long serialVersionUID = 8372065973180868413L;

    // InBody_BCA
    public String UID_DATETIMES; // 거래번호
    public String DATETIMES; // 검사일시

    // 체성분 분석
    public String WT; // 체중
    public String PWT; // 표준체중
    public String SMM; // 골격근량
    public String PSMM; // 표준 골격근량
    public String PFATNEW;
    public String PBF; // 체지방
    public String BFM; //body fat mass
    public String PBFM;

    // 비만 분석
    public String WED; // 총 체수분
    public String PINLL;
    /**
     * Filled from column INLL, not from a column named EVAL_LL.
     */
    public String EVAL_LL; // 내장지방(index)
    public String VFA; // 내장지방(cm2)

    // 기타
    public String BMI; // bmi (체질량지수)

    public String CustomerName;
    public String CustomerID;
    public String Equip;
    public String ReadGraph;
    public String OLD_PROGRAM;
    public String Age;
    /**
     * Filled from column Sex.
     */
    public String Gender;

    // Additional Extras
    public String BMR;
    public String IPBF;
    public String PBF_MIN;
    public String PBF_MAX;
    public String HT;

    //In Body Data
    public String ETYPE3;
    /**
     * Filled from column VFALevel.
     */
    public String VFL; // 내장지방(level)

    public String LRA;  //Lean Right Arm
    public String LLA;  //Lean Left Arm
    public String LT;  //Lean Trunk, 몸통
    public String LRL;  //Lean Right Leg
    public String LLL;  //Lean Left Leg
    public String FRA;  //Right Fat Arm
    public String FLA;  //Left Fat Arm
    public String FT;  //Fat Trunk: 몸통
    public String FRL;  //Fat Right leg
    public String FLL;  //Fat Left leg

    public String WEDRA; //Water distribution for right arm
    public String WEDLA;
    public String WEDT;
    public String WEDLL;
    public String WEDRL;

    public String PLRL;
    public String PLLL;

    public InBodyVO() {

    }
}
