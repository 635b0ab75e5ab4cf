/*
 * Holds one set of values as a plain serializable bean: nine strings (two timestamps as text, SEX,
 * three Ment strings and three ETYPE strings), one int and many doubles, including MIN/MAX pairs
 * and Prev/New variants. Every field is private and is reached only through its own getter and
 * setter, which read or replace it directly, with no checks, conversion or derived values. Callers
 * therefore fill and read the fields in whatever order their own calculations need. A new instance
 * starts with empty strings, zero doubles and a zero int.
 */
package com.garleren.base.baseinbodydata;

import java.io.Serializable;

public class ClsVariableInBodyAppInBodyWC implements Serializable {
  /**
   * Fixed so that serialized instances stay readable after recompiling. When an older stream is
   * read, a field absent from it gets the Java default (null for String, 0.0 for double), not the
   * initializer below, because field initializers do not run when this class is deserialized.
   */
  private static final long serialVersionUID = 9050085336858048443L;
  /**
   * Strings start as empty text rather than null, so a freshly built instance can be concatenated
   * or compared without null checks, though a setter can still store null.
   */
  private String UID_DATETIMES = ""		;
  private String DATETIMES = ""			;
  /**
   * Doubles start at 0.0, which cannot be told apart from a real zero; nothing records whether a
   * setter was ever called.
   */
  private double TW = 0.0					;
  private double WC = 0.0					;
  private double FC = 0.0					;
  private double MC = 0.0					;
  private double FS = 0.0					;
  private double VFA = 0.0				;
  private double HT = 0.0					;
  private double AGE = 0.0				;
  private String SEX = ""					;
  private double IHT = 0.0				;
  private double OBESITY = 0.0			;
  private double BMC = 0.0				;
  private double BMR = 0.0				;
  private double BCM = 0.0				;
  private double IBCM = 0.0				;
  private double IBMC = 0.0				;
  private double BSD = 0.0				;
  private double BD = 0.0					;
  /**
   * Each _MIN and _MAX pair is two independent fields. Nothing here keeps MIN at or below MAX, so
   * values set out of order are stored as given.
   */
  private double OD_MIN = 0.0				;
  private double OD_MAX = 0.0				;
  private double BCM_MIN = 0.0			;
  private double BCM_MAX = 0.0			;
  private double BMR_MIN = 0.0			;
  private double BMR_MAX = 0.0			;
  private double BMC_MIN = 0.0			;
  private double BMC_MAX = 0.0			;
  private double RBMR = 0.0				;
  private String BcaMent = ""				;
  private String BalMent = ""				;
  private String HWMent = ""				;
  private double ODK = 0.0				;
  private double TOT_SCORE = 0.0			;
  private double DM = 0.0					;
  private String ETYPE1 = ""				;
  private String ETYPE2 = ""				;
  private String ETYPE3 = ""				;
  private double FSRank = 0.0				;
  private double VFALevel = 0.0			;
  private double MScore = 0.0				;
  private double HScore = 0.0				;
  private double SScore = 0.0				;
  /**
   * Stored as a double, not a boolean, so any number such as 0.0, 1.0 or 2.0 can be held; its
   * accessors are getFlag and setFlag.
   */
  private double flag = 0.0				;
  /**
   * The Prev fields and HScoreNew are separate slots. No method copies the current scores into
   * them, so each must be set explicitly.
   */
  private double MScorePrev = 0.0			;
  private double HScorePrev = 0.0			;
  private double SScorePrev = 0.0			;
  private double HScoreNew = 0.0			;
  private double DW = 0.0					;
  /**
   * The only int field. Changing its type would make stored instances with this serialVersionUID
   * fail to deserialize.
   */
  private int ResultChild = 0				;

  public String getUID_DATETIMES() {
  	return UID_DATETIMES;
  }
  /**
   * Setters store the argument as is: no trimming and no range or null check, so NaN, negative
   * values and null are all kept.
   */
  public void setUID_DATETIMES(String value) {
  	this.UID_DATETIMES = value;
  }

  public String getDATETIMES() {
  	return DATETIMES;
  }
  public void setDATETIMES(String value) {
  	this.DATETIMES = value;
  }

  public double getTW() {
  	return TW;
  }
  public void setTW(double value) {
  	this.TW = value;
  }

  public double getWC() {
  	return WC;
  }	
  public void setWC(double value) {
  	this.WC = value;
  }	
  	
  public double getFC() {
  	return FC;
  }
  public void setFC(double value) {
  	this.FC = value;
  }	

  public double getMC() {
  	return MC;
  }
  public void setMC(double value) {
  	this.MC = value;
  }
  	
  public double getFS() {
  	return FS;
  }	
  public void setFS(double value) {
  	this.FS = value;
  }	
  
  public double getVFA() {
  	return VFA;
  }
  public void setVFA(double value) {
  	this.VFA = value;
  }
  
  public double getHT() {
  	return HT;
  }
  public void setHT(double value) {
  	this.HT = value;
  }
  
  public double getAGE() {
  	return AGE;
  }
  public void setAGE(double value) {
  	this.AGE = value;
  }
  
  public String getSEX() {
  	return SEX;
  }
  public void setSEX(String value) {
  	this.SEX = value;
  }
  
  public double getIHT() {
  	return IHT;
  }
  public void setIHT(double value) {
  	this.IHT = value;
  }
  
  public double getOBESITY() {
  	return OBESITY;
  }
  public void setOBESITY(double value) {
  	this.OBESITY = value;
  }
  
  public double getBMC() {
  	return BMC;
  }
  public void setBMC(double value) {
  	this.BMC = value;
  }
  
  public double getBMR() {
  	return BMR;
  }
  public void setBMR(double value) {
  	this.BMR = value;
  }
  
  public double getBCM() {
  	return BCM;
  }
  public void setBCM(double value) {
  	this.BCM = value;
  }
  
  public double getIBCM() {
  	return IBCM;
  }
  public void setIBCM(double value) {
  	this.IBCM = value;
  }
  
  public double getIBMC() {
  	return IBMC;
  }
  public void setIBMC(double value) {
  	this.IBMC = value;
  }
  
  public double getBSD() {
  	return BSD;
  }
  public void setBSD(double value) {
  	this.BSD = value;
  }
  
  public double getBD() {
  	return BD;
  }
  public void setBD(double value) {
  	this.BD = value;
  }
  
  public double getOD_MIN() {
  	return OD_MIN;
  }
  public void setOD_MIN(double value) {
  	this.OD_MIN = value;
  }
  
  public double getOD_MAX() {
  	return OD_MAX;
  }
  public void setOD_MAX(double value) {
  	this.OD_MAX = value;
  }
  
  public double getBCM_MIN() {
  	return BCM_MIN;
  }
  public void setBCM_MIN(double value) {
  	this.BCM_MIN = value;
  }
  
  public double getBCM_MAX() {
  	return BCM_MAX;
  }
  public void setBCM_MAX(double value) {
  	this.BCM_MAX = value;
  }
  
  public double getBMR_MIN() {
  	return BMR_MIN;
  }
  public void setBMR_MIN(double value) {
  	this.BMR_MIN = value;
  }
  
  public double getBMR_MAX() {
  	return BMR_MAX;
  }
  public void setBMR_MAX(double value) {
  	this.BMR_MAX = value;
  }
  
  public double getBMC_MIN() {
  	return BMC_MIN;
  }
  public void setBMC_MIN(double value) {
  	this.BMC_MIN = value;
  }
  
  public double getBMC_MAX() {
  	return BMC_MAX;
  }
  public void setBMC_MAX(double value) {
  	this.BMC_MAX = value;
  }
  
  public double getRBMR() {
  	return RBMR;
  }
  public void setRBMR(double value) {
  	this.RBMR = value;
  }
  
  public String getBcaMent() {
  	return BcaMent;
  }
  public void setBcaMent(String value) {
  	this.BcaMent = value;
  }
  
  public String getBalMent() {
  	return BalMent;
  }
  public void setBalMent(String value) {
  	this.BalMent = value;
  }
  
  public String getHWMent() {
  	return HWMent;
  }
  public void setHWMent(String value) {
  	this.HWMent = value;
  }
  
  public double getODK() {
  	return ODK;
  }
  public void setODK(double value) {
  	this.ODK = value;
  }
  
  public double getTOT_SCORE() {
  	return TOT_SCORE;
  }
  public void setTOT_SCORE(double value) {
  	this.TOT_SCORE = value;
  }
  
  public double getDM() {
  	return DM;
  }
  public void setDM(double value) {
  	this.DM = value;
  }
  
  public String getETYPE1() {
  	return ETYPE1;
  }
  public void setETYPE1(String value) {
  	this.ETYPE1 = value;
  }
  
  public String getETYPE2() {
  	return ETYPE2;
  }
  public void setETYPE2(String value) {
  	this.ETYPE2 = value;
  }
  
  public String getETYPE3() {
  	return ETYPE3;
  }
  public void setETYPE3(String value) {
  	this.ETYPE3 = value;
  }
  
  public double getFSRank() {
  	return FSRank;
  }
  public void setFSRank(double value) {
  	this.FSRank = value;
  }
  
  public double getVFALevel() {
  	return VFALevel;
  }
  public void setVFALevel(double value) {
  	this.VFALevel = value;
  }
  
  public double getMScore() {
  	return MScore;
  }
  public void setMScore(double value) {
  	this.MScore = value;
  }
  
  public double getHScore() {
  	return HScore;
  }
  public void setHScore(double value) {
  	this.HScore = value;
  }
  
  public double getSScore() {
  	return SScore;
  }
  public void setSScore(double value) {
  	this.SScore = value;
  }
  
  public double getFlag() {
  	return flag;
  }
  public void setFlag(double value) {
  	this.flag = value;
  }
  
  public double getMScorePrev() {
  	return MScorePrev;
  }
  public void setMScorePrev(double value) {
  	this.MScorePrev = value;
  }
  
  public double getHScorePrev() {
  	return HScorePrev;
  }
  public void setHScorePrev(double value) {
  	this.HScorePrev = value;
  }
  
  public double getSScorePrev() {
  	return SScorePrev;
  }
  public void setSScorePrev(double value) {
  	this.SScorePrev = value;
  }
  
  public double getHScoreNew() {
  	return HScoreNew;
  }
  public void setHScoreNew(double value) {
  	this.HScoreNew = value;
  }
  
  public double getDW() {
  	return DW;
  }
  public void setDW(double value) {
  	this.DW = value;
  }
  
  public int getResultChild() {
  	return ResultChild;
  }
  /**
   * Like every setter here, it replaces the value without validation. The class has no method that
   * resets all fields, so reusing an instance for new data means setting each field again.
   */
  public void setResultChild(int value) {
  	this.ResultChild = value;
  }
}
