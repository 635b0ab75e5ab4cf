/*
 * Holds a second serializable record of the same kind: two date-time strings and double fields.
 * Most of its groups pair a value with _MIN and _MAX bounds and an I-prefixed companion, and a run
 * of P-prefixed values has no bounds. Every field is reached only through plain getters and
 * setters, so no bound is checked, no field is derived from another, and callers may set them in
 * any order.
 */
package com.garleren.base.baseinbodydata;

import java.io.Serializable;

public class ClsVariableInBodyAppInBodyMFA implements Serializable
{
	/**
	 * Fixed serialization id. A stream written before a field was added still loads, with the
	 * missing doubles read as 0.0 and missing Strings as null, because field initializers do not
	 * run on deserialization.
	 */
	private static final long serialVersionUID = -2908132530060307661L;
	
	/**
	 * Both strings start empty rather than null on construction only, and no date-time format is
	 * checked on set.
	 */
	private String UID_DATETIMES = "";
	private String DATETIMES = "";
	
	private double PWT = 0.0;
	private double WT_MIN = 0.0;
	private double WT_MAX = 0.0;
	private double IWT = 0.0;
	
	private double SMM = 0.0;
	private double PSMM = 0.0;
	private double SMM_MIN = 0.0;
	private double SMM_MAX = 0.0;
	private double ISMM = 0.0;
	
	/**
	 * PBFM has bounds but no I-prefixed companion, unlike the groups around it.
	 */
	private double PBFM = 0.0;
	private double PBFM_MIN = 0.0;
	private double PBFM_MAX = 0.0;
	
	private double BMI = 0.0;
	private double BMI_MIN = 0.0;
	private double BMI_MAX = 0.0;
	private double IBMI = 0.0;
	
	private double PBF = 0.0;
	private double PBF_MIN = 0.0;
	private double PBF_MAX = 0.0;
	private double IPBF = 0.0;
	
	private double WHR = 0.0;
	private double WHR_MIN = 0.0;
	private double WHR_MAX = 0.0;
	private double IWHR = 0.0;
	
	/**
	 * These P-prefixed values have no bounds. PFAT and PFATNEW are two independent fields, and
	 * neither is copied into the other.
	 */
	private double PFAT = 0.0;
	private double PFATNEW = 0.0;
	private double PMINERAL = 0.0;
	private double PPROTEIN = 0.0;
	
	private double PTBW = 0.0;
	private double PFFM = 0.0;
	private double ISLM = 0.0;
	private double IFFM = 0.0;
	
	private double PICW = 0.0;
	private double PECW = 0.0;

	private double BMI_MAX2 = 0.0;
	private double IBMI2 = 0.0;

	/**
	 * The explicit super() only calls Object's constructor, which Java would call anyway, so every
	 * field keeps its initializer value.
	 */
	public ClsVariableInBodyAppInBodyMFA() {
		super();
	}

	public String getUID_DATETIMES() {
		return UID_DATETIMES;
	}

	/**
	 * Stores the argument as given, null included, so getUID_DATETIMES can return null after this
	 * even though the field starts empty.
	 */
	public void setUID_DATETIMES(String uID_DATETIMES) {
		UID_DATETIMES = uID_DATETIMES;
	}

	public String getDATETIMES() {
		return DATETIMES;
	}

	public void setDATETIMES(String dATETIMES) {
		DATETIMES = dATETIMES;
	}

	public double getPWT() {
		return PWT;
	}

	public void setPWT(double pWT) {
		PWT = pWT;
	}

	public double getWT_MIN() {
		return WT_MIN;
	}

	public void setWT_MIN(double wT_MIN) {
		WT_MIN = wT_MIN;
	}

	public double getWT_MAX() {
		return WT_MAX;
	}

	public void setWT_MAX(double wT_MAX) {
		WT_MAX = wT_MAX;
	}

	public double getIWT() { 
		return IWT;
	}

	public void setIWT(double iWT) {
		IWT = iWT;
	}

	public double getSMM() {
		return SMM;
	}

	public void setSMM(double sMM) {
		SMM = sMM;
	}

	public double getPSMM() {
		return PSMM;
	}

	public void setPSMM(double pSMM) {
		PSMM = pSMM;
	}

	public double getSMM_MIN() {
		return SMM_MIN;
	}

	public void setSMM_MIN(double sMM_MIN) {
		SMM_MIN = sMM_MIN;
	}

	public double getSMM_MAX() {
		return SMM_MAX;
	}

	public void setSMM_MAX(double sMM_MAX) {
		SMM_MAX = sMM_MAX;
	}

	public double getISMM() {
		return ISMM;
	}

	public void setISMM(double iSMM) {
		ISMM = iSMM;
	}

	public double getPBFM() {
		return PBFM;
	}

	public void setPBFM(double pBFM) {
		PBFM = pBFM;
	}

	public double getPBFM_MIN() {
		return PBFM_MIN;
	}

	public void setPBFM_MIN(double pBFM_MIN) {
		PBFM_MIN = pBFM_MIN;
	}

	public double getPBFM_MAX() {
		return PBFM_MAX;
	}

	public void setPBFM_MAX(double pBFM_MAX) {
		PBFM_MAX = pBFM_MAX;
	}

	public double getBMI() {
		return BMI;
	}

	/**
	 * BMI is stored as given. It is not checked against BMI_MIN, BMI_MAX or BMI_MAX2, and IBMI is
	 * not updated.
	 */
	public void setBMI(double bMI) {
		BMI = bMI;
	}

	public double getBMI_MIN() {
		return BMI_MIN;
	}

	public void setBMI_MIN(double bMI_MIN) {
		BMI_MIN = bMI_MIN;
	}

	public double getBMI_MAX() {
		return BMI_MAX;
	}

	public void setBMI_MAX(double bMI_MAX) {
		BMI_MAX = bMI_MAX;
	}

	public double getIBMI() {
		return IBMI;
	}

	public void setIBMI(double iBMI) {
		IBMI = iBMI;
	}

	public double getPBF() {
		return PBF;
	}

	public void setPBF(double pBF) {
		PBF = pBF;
	}

	public double getPBF_MIN() {
		return PBF_MIN;
	}

	public void setPBF_MIN(double pBF_MIN) {
		PBF_MIN = pBF_MIN;
	}

	public double getPBF_MAX() {
		return PBF_MAX;
	}

	public void setPBF_MAX(double pBF_MAX) {
		PBF_MAX = pBF_MAX;
	}

	public double getIPBF() {
		return IPBF;
	}

	public void setIPBF(double iPBF) {
		IPBF = iPBF;
	}

	public double getWHR() {
		return WHR;
	}

	public void setWHR(double wHR) {
		WHR = wHR;
	}

	public double getWHR_MIN() {
		return WHR_MIN;
	}

	public void setWHR_MIN(double wHR_MIN) {
		WHR_MIN = wHR_MIN;
	}

	public double getWHR_MAX() {
		return WHR_MAX;
	}

	public void setWHR_MAX(double wHR_MAX) {
		WHR_MAX = wHR_MAX;
	}

	public double getIWHR() {
		return IWHR;
	}

	public void setIWHR(double iWHR) {
		IWHR = iWHR;
	}

	public double getPFAT() {
		return PFAT;
	}

	public void setPFAT(double pFAT) {
		PFAT = pFAT;
	}

	public double getPFATNEW() {
		return PFATNEW;
	}

	public void setPFATNEW(double pFATNEW) {
		PFATNEW = pFATNEW;
	}

	public double getPMINERAL() {
		return PMINERAL;
	}

	public void setPMINERAL(double pMINERAL) {
		PMINERAL = pMINERAL;
	}

	public double getPPROTEIN() {
		return PPROTEIN;
	}

	public void setPPROTEIN(double pPROTEIN) {
		PPROTEIN = pPROTEIN;
	}

	public double getPTBW() {
		return PTBW;
	}

	public void setPTBW(double pTBW) {
		PTBW = pTBW;
	}

	public double getPFFM() {
		return PFFM;
	}

	public void setPFFM(double pFFM) {
		PFFM = pFFM;
	}

	public double getISLM() {
		return ISLM;
	}

	public void setISLM(double iSLM) {
		ISLM = iSLM;
	}

	public double getIFFM() {
		return IFFM;
	}

	public void setIFFM(double iFFM) {
		IFFM = iFFM;
	}

	public double getPICW() {
		return PICW;
	}

	public void setPICW(double pICW) {
		PICW = pICW;
	}

	public double getPECW() {
		return PECW;
	}

	public void setPECW(double pECW) {
		PECW = pECW;
	}

	public double getBMI_MAX2() {
		return BMI_MAX2;
	}

	public void setBMI_MAX2(double bMI_MAX2) {
		BMI_MAX2 = bMI_MAX2;
	}

	/**
	 * Returns IBMI2 exactly as stored, and the class never derives it from BMI or BMI_MAX2.
	 */
	public double getIBMI2() {
		return IBMI2;
	}

	public void setIBMI2(double iBMI2) {
		IBMI2 = iBMI2;
	}

}
