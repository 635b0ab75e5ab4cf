/*
 * Holds one record of readings as a plain serializable bean: two date-time strings plus many
 * double fields, each read and written only through its own getter and setter. No method computes,
 * checks or links one field to another. Any relation among the values, such as a reading lying
 * between its _MIN and _MAX fields, is left to the code that fills the object. Every field keeps
 * its initializer value until a setter replaces it, and callers may set fields in any order.
 */
package com.garleren.base.baseinbodydata;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole field set go through standard Java object
 * serialization, and every field is a String or a double, so no field type stops that.
 */
public class ClsVariableInBodyAppInBodyLB implements Serializable
{
	/**
	 * Fixed stream version id. While it stays the same, Java serialization can read data written
	 * before fields were added or removed. Changing it makes streams written earlier fail to load
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 2703239000158622784L;
	
	/**
	 * Starts empty rather than null, so a freshly built object returns an empty string here. The
	 * setter stores whatever it gets, null included, and no date-time format is checked.
	 */
	private String UID_DATETIMES = "";
	/**
	 * Kept apart from UID_DATETIMES, and the class never derives one from the other. A caller that
	 * sets only one leaves the other at its previous value.
	 */
	private String DATETIMES = "";
	
	/**
	 * Doubles start at 0.0, so a reader of this object cannot tell an unset reading from a real
	 * zero. From here the fields run in sets that repeat the suffixes RA, LA, T, RL and LL. This
	 * first block holds three values per suffix, with the prefixes L, PL and PIL.
	 */
	private double LRA = 0.0;
	private double PLRA = 0.0;
	private double PILRA = 0.0;
	private double LLA = 0.0;
	private double PLLA = 0.0;
	private double PILLA = 0.0;
	private double LT = 0.0;
	private double PLT = 0.0;
	private double PILT = 0.0;
	private double LRL = 0.0;
	private double PLRL = 0.0;
	private double PILRL = 0.0;
	private double LLL = 0.0;
	private double PLLL = 0.0;
	private double PILLL = 0.0;
	
	//인바디 추가항목
	private double PWLA = 0.0;
	private double PWLL = 0.0;
	/**
	 * DIFFARM, DIFFLEG and DIFFHI are stored as given, not computed from the side values in this
	 * class. A caller that changes, say, LRA must also reset the matching difference if the two
	 * are to agree.
	 */
	private double DIFFARM = 0.0;
	private double DIFFLEG = 0.0;
	private double DIFFHI = 0.0;	//차이 값
	private double VFALEG = 0.0;
	
	/**
	 * Each five-field block from here shares one prefix and the RA, LA, T, RL, LL suffixes. The F,
	 * PF, PBF and PBFI blocks are independent fields, so none of them is recalculated when another
	 * changes.
	 */
	private double FRA = 0.0;
	private double FLA = 0.0;
	private double FT = 0.0;
	private double FRL = 0.0;
	private double FLL = 0.0;

	private double PFRA = 0.0;
	private double PFLA = 0.0;
	private double PFT = 0.0;
	private double PFRL = 0.0;
	private double PFLL = 0.0;

	private double PBFRA = 0.0;
	private double PBFLA = 0.0;
	private double PBFT = 0.0;
	private double PBFRL = 0.0;
	private double PBFLL = 0.0;

	private double PBFIRA = 0.0;
	private double PBFILA = 0.0;
	private double PBFIT = 0.0;
	private double PBFIRL = 0.0;
	private double PBFILL = 0.0;
	
	/**
	 * These five WW values are never summed here. WWTOT further down is a separate field that
	 * stays at 0.0 until it is set.
	 */
	private double WWRA = 0.0;
	private double WWLA = 0.0;
	private double WWT = 0.0;
	private double WWRL = 0.0;
	private double WWLL = 0.0;
	
	/**
	 * These two blocks hold three values each, not five. The accessor names copy each field name
	 * exactly, so IWTR is reached through getIWTR and ILT through getILT.
	 */
	private double IWRA = 0.0;
	private double IWTR = 0.0;
	private double IWRL = 0.0;
	private double ILRA = 0.0;
	private double ILT = 0.0;
	private double ILRL = 0.0;
	
	private double PINWRA = 0.0;
	private double PINWLA = 0.0;
	private double PINWT = 0.0;
	private double PINWRL = 0.0;
	private double PINWLL = 0.0;
	
	/**
	 * Three Algle blocks repeat the five suffixes with 5, 50 or 250 appended. The number is only
	 * part of the field and accessor names, and no code here uses it as a value.
	 */
	private double AlgleRA5 = 0.0;
	private double AlgleLA5 = 0.0;
	private double AlgleT5 = 0.0;
	private double AlgleRL5 = 0.0;
	private double AlgleLL5 = 0.0;
	
	private double AlgleRA50 = 0.0;
	private double AlgleLA50 = 0.0;
	private double AlgleT50 = 0.0;
	private double AlgleRL50 = 0.0;
	private double AlgleLL50 = 0.0;
	
	private double AlgleRA250 = 0.0;
	private double AlgleLA250 = 0.0;
	private double AlgleT250 = 0.0;
	private double AlgleRL250 = 0.0;
	private double AlgleLL250 = 0.0;
	
	/**
	 * Single values outside the five-suffix pattern. PINLL and INLL are their own fields, not
	 * copies of PILLL or any other field.
	 */
	private double TBWFFM = 0.0;
	private double PINLL = 0.0;
	private double INLL = 0.0;
	
	private double EVAL_LL = 0.0;
	
	/**
	 * Only LRA, LT, LRL, WWRA, WWT and WWRL have bounds. The setters accept a MIN above its MAX,
	 * and no method compares a reading with its range. For example, LRA 3.2 with LRA_MIN 2.5 and
	 * LRA_MAX 3.0 is kept as is, with nothing flagged.
	 */
	private double LRA_MIN = 0.0;
	private double LRA_MAX = 0.0;
	private double LT_MIN = 0.0;
	private double LT_MAX = 0.0;
	
	private double LRL_MIN = 0.0;
	private double LRL_MAX = 0.0;
	private double WWRA_MIN = 0.0;
	private double WWRA_MAX = 0.0;
	private double WWT_MIN = 0.0;
	private double WWT_MAX = 0.0;
	private double WWRL_MIN = 0.0;
	private double WWRL_MAX = 0.0;
	
	/**
	 * These three close the field list and, like the rest, are plain stored values. Filling all
	 * five WW fields, for instance, leaves WWTOT at 0.0 until its own setter runs.
	 */
	private double PWSTR = 0.0;
	private double WWTOT = 0.0;
	private double WBPA50 = 0.0;
	
	/**
	 * Leaves every field at its initializer, so a new instance reports empty strings and 0.0
	 * everywhere. No constructor takes values, so each field has to be set one by one.
	 */
	public ClsVariableInBodyAppInBodyLB() { }

	/**
	 * Returns the stored String reference. Strings are immutable, so a caller cannot change this
	 * field through the returned value.
	 */
	public String getUID_DATETIMES() { return UID_DATETIMES; }

	/**
	 * Accepts null, so after this call the getter can return null even though the field starts
	 * empty.
	 */
	public void setUID_DATETIMES(String uID_DATETIMES) { UID_DATETIMES = uID_DATETIMES; }

	public String getDATETIMES() { return DATETIMES; }

	public void setDATETIMES(String dATETIMES) { DATETIMES = dATETIMES; }

	/**
	 * Double accessors copy the primitive in and out with no rounding and no range or NaN check,
	 * so negative values and NaN are stored unchanged.
	 */
	public double getLRA() { return LRA; }

	public void setLRA(double lRA) { LRA = lRA; }

	public double getPLRA() { return PLRA; }

	public void setPLRA(double pLRA) { PLRA = pLRA; }

	public double getPILRA() { return PILRA; }

	public void setPILRA(double pILRA) { PILRA = pILRA; }

	public double getLLA() { return LLA; }

	public void setLLA(double lLA) { LLA = lLA; }

	public double getPLLA() { return PLLA; }

	public void setPLLA(double pLLA) { PLLA = pLLA; }

	public double getPILLA() { return PILLA; }

	public void setPILLA(double pILLA) { PILLA = pILLA; }

	public double getLT() { return LT; }

	public void setLT(double lT) { LT = lT; }

	public double getPLT() { return PLT; }

	public void setPLT(double pLT) { PLT = pLT; }

	public double getPILT() { return PILT; }

	public void setPILT(double pILT) { PILT = pILT; }

	public double getLRL() { return LRL; }

	public void setLRL(double lRL) { LRL = lRL; }

	public double getPLRL() { return PLRL; }

	public void setPLRL(double pLRL) { PLRL = pLRL; }

	public double getPILRL() { return PILRL; }

	public void setPILRL(double pILRL) { PILRL = pILRL; }

	public double getLLL() { return LLL; }

	public void setLLL(double lLL) { LLL = lLL; }

	public double getPLLL() { return PLLL; }

	public void setPLLL(double pLLL) { PLLL = pLLL; }

	public double getPILLL() { return PILLL; }

	public void setPILLL(double pILLL) { PILLL = pILLL; }

	public double getPWLA() { return PWLA; }

	public void setPWLA(double pWLA) { PWLA = pWLA; }

	public double getPWLL() { return PWLL; }

	public void setPWLL(double pWLL) { PWLL = pWLL; }

	public double getDIFFARM() { return DIFFARM; }

	public void setDIFFARM(double dIFFARM) { DIFFARM = dIFFARM; }

	public double getDIFFLEG() { return DIFFLEG; }

	public void setDIFFLEG(double dIFFLEG) { DIFFLEG = dIFFLEG; }

	public double getDIFFHI() { return DIFFHI; }

	public void setDIFFHI(double dIFFHI) { DIFFHI = dIFFHI; }

	public double getVFALEG() { return VFALEG; }

	public void setVFALEG(double vFALEG) { VFALEG = vFALEG; }

	public double getFRA() { return FRA; }

	public void setFRA(double fRA) { FRA = fRA; }

	public double getFLA() { return FLA; }

	public void setFLA(double fLA) { FLA = fLA; }

	public double getFT() { return FT; }

	public void setFT(double fT) { FT = fT; }

	public double getFRL() { return FRL; }

	public void setFRL(double fRL) { FRL = fRL; }

	public double getFLL() { return FLL; }

	public void setFLL(double fLL) { FLL = fLL; }

	public double getPFRA() { return PFRA; }

	public void setPFRA(double pFRA) { PFRA = pFRA; }

	public double getPFLA() { return PFLA; }

	public void setPFLA(double pFLA) { PFLA = pFLA; }

	public double getPFT() { return PFT; }

	public void setPFT(double pFT) { PFT = pFT; }

	public double getPFRL() { return PFRL; }

	public void setPFRL(double pFRL) { PFRL = pFRL; }

	public double getPFLL() { return PFLL; }

	public void setPFLL(double pFLL) { PFLL = pFLL; }

	public double getPBFRA() { return PBFRA; }

	public void setPBFRA(double pBFRA) { PBFRA = pBFRA; }

	public double getPBFLA() { return PBFLA; }

	public void setPBFLA(double pBFLA) { PBFLA = pBFLA; }

	public double getPBFT() { return PBFT; }

	public void setPBFT(double pBFT) { PBFT = pBFT; }

	public double getPBFRL() { return PBFRL; }

	public void setPBFRL(double pBFRL) { PBFRL = pBFRL; }

	public double getPBFLL() { return PBFLL; }

	public void setPBFLL(double pBFLL) { PBFLL = pBFLL; }

	public double getPBFIRA() { return PBFIRA; }

	public void setPBFIRA(double pBFIRA) { PBFIRA = pBFIRA; }

	public double getPBFILA() { return PBFILA; }

	public void setPBFILA(double pBFILA) { PBFILA = pBFILA; }

	public double getPBFIT() { return PBFIT; }

	public void setPBFIT(double pBFIT) { PBFIT = pBFIT; }

	public double getPBFIRL() { return PBFIRL; }

	public void setPBFIRL(double pBFIRL) { PBFIRL = pBFIRL; }

	public double getPBFILL() { return PBFILL; }

	public void setPBFILL(double pBFILL) { PBFILL = pBFILL; }

	public double getWWRA() { return WWRA; }

	public void setWWRA(double wWRA) { WWRA = wWRA; }

	public double getWWLA() { return WWLA; }

	public void setWWLA(double wWLA) { WWLA = wWLA; }

	public double getWWT() { return WWT; }

	public void setWWT(double wWT) { WWT = wWT; }

	public double getWWRL() { return WWRL; }

	public void setWWRL(double wWRL) { WWRL = wWRL; }

	public double getWWLL() { return WWLL; }

	public void setWWLL(double wWLL) { WWLL = wWLL; }

	public double getIWRA() { return IWRA; }

	public void setIWRA(double iWRA) { IWRA = iWRA; }

	public double getIWTR() { return IWTR; }

	public void setIWTR(double iWTR) { IWTR = iWTR; }

	public double getIWRL() { return IWRL; }

	public void setIWRL(double iWRL) { IWRL = iWRL; }

	public double getILRA() { return ILRA; }

	public void setILRA(double iLRA) { ILRA = iLRA; }

	public double getILT() { return ILT; }

	public void setILT(double iLT) { ILT = iLT; }

	public double getILRL() { return ILRL; }

	public void setILRL(double iLRL) { ILRL = iLRL; }

	public double getPINWRA() { return PINWRA; }

	public void setPINWRA(double pINWRA) { PINWRA = pINWRA; }

	public double getPINWLA() { return PINWLA; }

	public void setPINWLA(double pINWLA) { PINWLA = pINWLA; }

	public double getPINWT() { return PINWT; }

	public void setPINWT(double pINWT) { PINWT = pINWT; }

	public double getPINWRL() { return PINWRL; }

	public void setPINWRL(double pINWRL) { PINWRL = pINWRL; }

	public double getPINWLL() { return PINWLL; }

	public void setPINWLL(double pINWLL) { PINWLL = pINWLL; }

	public double getAlgleRA5() { return AlgleRA5; }

	public void setAlgleRA5(double algleRA5) { AlgleRA5 = algleRA5; }

	public double getAlgleLA5() { return AlgleLA5; }

	public void setAlgleLA5(double algleLA5) { AlgleLA5 = algleLA5; }

	public double getAlgleT5() { return AlgleT5; }

	public void setAlgleT5(double algleT5) { AlgleT5 = algleT5; }

	public double getAlgleRL5() { return AlgleRL5; }

	public void setAlgleRL5(double algleRL5) { AlgleRL5 = algleRL5; }

	public double getAlgleLL5() { return AlgleLL5; }

	public void setAlgleLL5(double algleLL5) { AlgleLL5 = algleLL5; }

	public double getAlgleRA50() { return AlgleRA50; }

	public void setAlgleRA50(double algleRA50) { AlgleRA50 = algleRA50; }

	public double getAlgleLA50() { return AlgleLA50; }

	public void setAlgleLA50(double algleLA50) { AlgleLA50 = algleLA50; }

	public double getAlgleT50() { return AlgleT50; }

	public void setAlgleT50(double algleT50) { AlgleT50 = algleT50; }

	public double getAlgleRL50() { return AlgleRL50; }

	public void setAlgleRL50(double algleRL50) { AlgleRL50 = algleRL50; }

	public double getAlgleLL50() { return AlgleLL50; }

	public void setAlgleLL50(double algleLL50) { AlgleLL50 = algleLL50; }

	public double getAlgleRA250() { return AlgleRA250; }

	public void setAlgleRA250(double algleRA250) { AlgleRA250 = algleRA250; }

	public double getAlgleLA250() { return AlgleLA250; }

	public void setAlgleLA250(double algleLA250) { AlgleLA250 = algleLA250; }

	public double getAlgleT250() { return AlgleT250; }

	public void setAlgleT250(double algleT250) { AlgleT250 = algleT250; }

	public double getAlgleRL250() { return AlgleRL250; }

	public void setAlgleRL250(double algleRL250) { AlgleRL250 = algleRL250; }

	public double getAlgleLL250() { return AlgleLL250; }

	public void setAlgleLL250(double algleLL250) { AlgleLL250 = algleLL250; }

	public double getTBWFFM() { return TBWFFM; }

	public void setTBWFFM(double tBWFFM) { TBWFFM = tBWFFM; }

	public double getPINLL() { return PINLL; }

	public void setPINLL(double pINLL) { PINLL = pINLL; }

	public double getINLL() { return INLL; }

	public void setINLL(double iNLL) { INLL = iNLL; }

	public double getEVAL_LL() { return EVAL_LL; }

	public void setEVAL_LL(double eVAL_LL) { EVAL_LL = eVAL_LL; }

	/**
	 * Each bound has its own setter, and setting LRA_MIN neither reads nor adjusts LRA_MAX or LRA.
	 */
	public double getLRA_MIN() { return LRA_MIN; }

	public void setLRA_MIN(double lRA_MIN) { LRA_MIN = lRA_MIN; }

	public double getLRA_MAX() { return LRA_MAX; }

	public void setLRA_MAX(double lRA_MAX) { LRA_MAX = lRA_MAX; }

	public double getLT_MIN() { return LT_MIN; }

	/**
	 * Writes LT_MIN only, and any value is accepted whatever LT_MAX holds.
	 */
	public void setLT_MIN(double lt_MIN) { LT_MIN = lt_MIN; }

	public double getLT_MAX() { return LT_MAX; }

	public void setLT_MAX(double lt_MAX) { LT_MAX = lt_MAX; }

	public double getLRL_MIN() { return LRL_MIN; }

	public void setLRL_MIN(double lRL_MIN) { LRL_MIN = lRL_MIN; }

	public double getLRL_MAX() { return LRL_MAX; }

	public void setLRL_MAX(double lRL_MAX) { LRL_MAX = lRL_MAX; }

	public double getWWRA_MIN() { return WWRA_MIN; }

	public void setWWRA_MIN(double wWRA_MIN) { WWRA_MIN = wWRA_MIN; }

	public double getWWRA_MAX() { return WWRA_MAX; }

	public void setWWRA_MAX(double wWRA_MAX) { WWRA_MAX = wWRA_MAX; }

	public double getWWT_MIN() { return WWT_MIN; }

	public void setWWT_MIN(double wWT_MIN) { WWT_MIN = wWT_MIN; }

	public double getWWT_MAX() { return WWT_MAX; }

	public void setWWT_MAX(double wWT_MAX) { WWT_MAX = wWT_MAX; }

	public double getWWRL_MIN() { return WWRL_MIN; }

	public void setWWRL_MIN(double wWRL_MIN) { WWRL_MIN = wWRL_MIN; }

	public double getWWRL_MAX() { return WWRL_MAX; }

	public void setWWRL_MAX(double wWRL_MAX) { WWRL_MAX = wWRL_MAX; }

	public double getPWSTR() { return PWSTR; }

	public void setPWSTR(double pWSTR) { PWSTR = pWSTR; }

	/**
	 * Returns only what setWWTOT stored, never a total worked out from the WW fields.
	 */
	public double getWWTOT() { return WWTOT; }

	public void setWWTOT(double wWTOT) { WWTOT = wWTOT; }

	public double getWBPA50() { return WBPA50; }

	/**
	 * A field added after this one joins the serialized form. With serialVersionUID unchanged,
	 * older streams still load, and since field initializers do not run on deserialization the new
	 * double reads as 0.0.
	 */
	public void setWBPA50(double wBPA50) { WBPA50 = wBPA50; }

}
