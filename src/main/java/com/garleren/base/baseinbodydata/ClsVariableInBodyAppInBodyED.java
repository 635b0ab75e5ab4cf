/*
 * Holds one measurement record as a mutable, serializable set of values: two string keys and a
 * long run of double fields, each reached only through a plain getter and setter pair. No method
 * computes, validates or links one field to another, so every value is whatever the caller last
 * set. A read before any set returns the initializer value. Instances can be written with Java
 * serialization and read back, which is why the version number below must stay stable. Nothing is
 * synchronized, so an instance shared across threads needs outside locking.
 */
package com.garleren.base.baseinbodydata;

import java.io.Serializable;

public class ClsVariableInBodyAppInBodyED implements Serializable {

	/**
	 * Keep this fixed while fields are only added, so Java serialization can still read older
	 * streams. Renaming or removing a field, or changing its type, breaks matching with data
	 * already written. A field missing from an older stream is left at the JVM default (null or
	 * 0.0), not at its initializer here, because deserializing a Serializable class does not run
	 * its field initializers.
	 */
	private static final long serialVersionUID = 6601644851354776421L;
	
	/**
	 * The empty-string start value means a new object returns "" rather than null, but after
	 * reading a stream that lacks this field it is null.
	 */
	private String UID_DATETIMES = "";//UID_YYYYMMDDHHMMSS (회원아이디+년월일시분초)
	
	/**
	 * Kept as free text with no format check, and set independently of UID_DATETIMES, so the two
	 * can disagree if callers do not set them together.
	 */
	private String DATETIMES = "";
	
	/**
	 * Every double starts at 0, so a reading of 0 cannot be told apart from a value never set;
	 * callers that need that distinction must track it elsewhere. FED and WED each head a family
	 * with the suffixes RA, LA, T, RL and LL below.
	 */
	private double FED = 0;
	
	private double WED = 0;
	
	private double FEDRA = 0;
	
	private double FEDLA = 0;
	
	private double FEDT = 0;
	
	private double FEDRL = 0;
	
	private double FEDLL = 0;
	
	private double WEDRA = 0;
	
	private double WEDLA = 0;
	
	private double WEDT = 0;
	
	/**
	 * WEDLL is declared before WEDRL, the reverse of the FED run, so map these by name rather than
	 * by position.
	 */
	private double WEDLL = 0;
	
	private double WEDRL = 0;
	
	private double NECK = 0;
	
	private double CHEST = 0;
	
	private double ABD = 0;
	
	private double HIP = 0;
	
	private double ACR = 0;
	
	private double ACL = 0;
	
	private double THIGHR = 0;
	
	private double THIGHL = 0;
	
	private double AMC = 0;
	
	private double COFRA = 0;
	
	private double CORCOFLA = 0;
	
	private double CORCALF = 0;
	
	private double COLCALF = 0;
	
	/**
	 * Each C value is stored independently of the base field with the same suffix; no code here
	 * derives one from the other.
	 */
	private double CCHEST = 0;
	
	private double CABD = 0;
	
	private double CACR = 0;
	
	private double CACL = 0;
	
	private double CTHIGHR = 0;
	
	private double CTHIGHL = 0;
	
	private double FCHEST = 0;
	
	private double FABD = 0;
	
	private double FACR = 0;
	
	private double FACL = 0;
	
	private double FTHIGHR = 0;
	
	private double FTHIGHL = 0;
	
	private double ICCHEST = 0;
	
	private double ICABD = 0;
	
	private double ICACR = 0;
	
	private double ICACL = 0;
	
	private double ICTHIGHR = 0;
	
	private double ICTHIGHL = 0;
	
	/**
	 * IF run; again six names, so there is no IFNECK or IFHIP to set.
	 */
	private double IFCHEST = 0;
	
	private double IFABD = 0;
	
	private double IFACR = 0;
	
	private double IFACL = 0;
	
	private double IFTHIGHR = 0;
	
	private double IFTHIGHL = 0;
	
	private double INECK = 0;
	
	private double ICHEST = 0;
	
	private double IABD = 0;
	
	private double IHIP = 0;
	
	private double IACR = 0;
	
	private double IACL = 0;
	
	private double ITHIGHR = 0;
	
	private double ITHIGHL = 0;
	
	/**
	 * DC run; likewise DCHEST further down belongs to the eight-name D run that starts at DNECK.
	 */
	private double DCCHEST = 0;
	
	private double DCABD = 0;
	
	private double DCACR = 0;
	
	private double DCACL = 0;
	
	private double DCTHIGHR = 0;
	
	private double DCTHIGHL = 0;
	
	private double DFCHEST = 0;
	
	private double DFABD = 0;
	
	private double DFACR = 0;
	
	private double DFACL = 0;
	
	private double DFTHIGHR = 0;
	
	private double DFTHIGHL = 0;
	
	private double DNECK = 0;
	
	private double DCHEST = 0;
	
	private double DABD = 0;
	
	private double DHIP = 0;
	
	private double DACR = 0;
	
	private double DACL = 0;
	
	private double DTHIGHR = 0;
	
	private double DTHIGHL = 0;

	/**
	 * WAIST_RANGE and the four calf fields after it are declared apart from the other calf fields,
	 * and their setters use parameters named exactly like the fields.
	 */
	private double WAIST_RANGE = 0;

	private double CIRCALF = 0;

	private double INFRCALF = 0;

	private double CILCALF = 0;

	private double INFLCALF = 0;

	/**
	 * Declared last and, like the rest, accepted without any range check.
	 */
	private double FIGURE_STANDARD = 0;

	/**
	 * Each getter returns the field and each setter overwrites it with no check, so negative, NaN
	 * or infinite doubles are stored as given.
	 */
	public String getUID_DATETIMES() {
		return UID_DATETIMES;
	}

	/**
	 * A null argument is stored as is, replacing the "" default, so readers of this field cannot
	 * assume it is non-null.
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

	/**
	 * Accessor names are get or set plus the field name unchanged; JavaBeans introspection keeps a
	 * name whose first two letters are capitals as written, so the bean property is FED, not fED,
	 * which matters to any mapper that binds by property name.
	 */
	public double getFED() {
		return FED;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment reaches the field without this.
	 */
	public void setFED(double fED) {
		FED = fED;
	}

	public double getWED() {
		return WED;
	}

	public void setWED(double wED) {
		WED = wED;
	}

	public double getFEDRA() {
		return FEDRA;
	}

	public void setFEDRA(double fEDRA) {
		FEDRA = fEDRA;
	}

	public double getFEDLA() {
		return FEDLA;
	}

	public void setFEDLA(double fEDLA) {
		FEDLA = fEDLA;
	}

	public double getFEDT() {
		return FEDT;
	}

	public void setFEDT(double fEDT) {
		FEDT = fEDT;
	}

	public double getFEDRL() {
		return FEDRL;
	}

	public void setFEDRL(double fEDRL) {
		FEDRL = fEDRL;
	}

	public double getFEDLL() {
		return FEDLL;
	}

	public void setFEDLL(double fEDLL) {
		FEDLL = fEDLL;
	}

	public double getWEDRA() {
		return WEDRA;
	}

	public void setWEDRA(double wEDRA) {
		WEDRA = wEDRA;
	}

	public double getWEDLA() {
		return WEDLA;
	}

	public void setWEDLA(double wEDLA) {
		WEDLA = wEDLA;
	}

	public double getWEDT() {
		return WEDT;
	}

	public void setWEDT(double wEDT) {
		WEDT = wEDT;
	}

	public double getWEDLL() {
		return WEDLL;
	}

	public void setWEDLL(double wEDLL) {
		WEDLL = wEDLL;
	}

	public double getWEDRL() {
		return WEDRL;
	}

	public void setWEDRL(double wEDRL) {
		WEDRL = wEDRL;
	}

	public double getNECK() {
		return NECK;
	}

	public void setNECK(double nECK) {
		NECK = nECK;
	}

	public double getCHEST() {
		return CHEST;
	}

	public void setCHEST(double cHEST) {
		CHEST = cHEST;
	}

	public double getABD() {
		return ABD;
	}

	public void setABD(double aBD) {
		ABD = aBD;
	}

	public double getHIP() {
		return HIP;
	}

	public void setHIP(double hIP) {
		HIP = hIP;
	}

	public double getACR() {
		return ACR;
	}

	public void setACR(double aCR) {
		ACR = aCR;
	}

	public double getACL() {
		return ACL;
	}

	public void setACL(double aCL) {
		ACL = aCL;
	}

	public double getTHIGHR() {
		return THIGHR;
	}

	public void setTHIGHR(double tHIGHR) {
		THIGHR = tHIGHR;
	}

	public double getTHIGHL() {
		return THIGHL;
	}

	public void setTHIGHL(double tHIGHL) {
		THIGHL = tHIGHL;
	}

	public double getAMC() {
		return AMC;
	}

	public void setAMC(double aMC) {
		AMC = aMC;
	}

	public double getCOFRA() {
		return COFRA;
	}

	public void setCOFRA(double cOFRA) {
		COFRA = cOFRA;
	}

	public double getCORCOFLA() {
		return CORCOFLA;
	}

	public void setCORCOFLA(double cORCOFLA) {
		CORCOFLA = cORCOFLA;
	}

	public double getCORCALF() {
		return CORCALF;
	}

	public void setCORCALF(double cORCALF) {
		CORCALF = cORCALF;
	}

	public double getCOLCALF() {
		return COLCALF;
	}

	public void setCOLCALF(double cOLCALF) {
		COLCALF = cOLCALF;
	}

	public double getCCHEST() {
		return CCHEST;
	}

	public void setCCHEST(double cCHEST) {
		CCHEST = cCHEST;
	}

	public double getCABD() {
		return CABD;
	}

	public void setCABD(double cABD) {
		CABD = cABD;
	}

	public double getCACR() {
		return CACR;
	}

	public void setCACR(double cACR) {
		CACR = cACR;
	}

	public double getCACL() {
		return CACL;
	}

	public void setCACL(double cACL) {
		CACL = cACL;
	}

	public double getCTHIGHR() {
		return CTHIGHR;
	}

	public void setCTHIGHR(double cTHIGHR) {
		CTHIGHR = cTHIGHR;
	}

	public double getCTHIGHL() {
		return CTHIGHL;
	}

	public void setCTHIGHL(double cTHIGHL) {
		CTHIGHL = cTHIGHL;
	}

	public double getFCHEST() {
		return FCHEST;
	}

	public void setFCHEST(double fCHEST) {
		FCHEST = fCHEST;
	}

	public double getFABD() {
		return FABD;
	}

	public void setFABD(double fABD) {
		FABD = fABD;
	}

	public double getFACR() {
		return FACR;
	}

	public void setFACR(double fACR) {
		FACR = fACR;
	}

	public double getFACL() {
		return FACL;
	}

	public void setFACL(double fACL) {
		FACL = fACL;
	}

	public double getFTHIGHR() {
		return FTHIGHR;
	}

	public void setFTHIGHR(double fTHIGHR) {
		FTHIGHR = fTHIGHR;
	}

	public double getFTHIGHL() {
		return FTHIGHL;
	}

	public void setFTHIGHL(double fTHIGHL) {
		FTHIGHL = fTHIGHL;
	}

	public double getICCHEST() {
		return ICCHEST;
	}

	public void setICCHEST(double iCCHEST) {
		ICCHEST = iCCHEST;
	}

	public double getICABD() {
		return ICABD;
	}

	public void setICABD(double iCABD) {
		ICABD = iCABD;
	}

	public double getICACR() {
		return ICACR;
	}

	public void setICACR(double iCACR) {
		ICACR = iCACR;
	}

	public double getICACL() {
		return ICACL;
	}

	public void setICACL(double iCACL) {
		ICACL = iCACL;
	}

	public double getICTHIGHR() {
		return ICTHIGHR;
	}

	public void setICTHIGHR(double iCTHIGHR) {
		ICTHIGHR = iCTHIGHR;
	}

	public double getICTHIGHL() {
		return ICTHIGHL;
	}

	public void setICTHIGHL(double iCTHIGHL) {
		ICTHIGHL = iCTHIGHL;
	}

	public double getIFCHEST() {
		return IFCHEST;
	}

	public void setIFCHEST(double iFCHEST) {
		IFCHEST = iFCHEST;
	}

	public double getIFABD() {
		return IFABD;
	}

	public void setIFABD(double iFABD) {
		IFABD = iFABD;
	}

	public double getIFACR() {
		return IFACR;
	}

	public void setIFACR(double iFACR) {
		IFACR = iFACR;
	}

	public double getIFACL() {
		return IFACL;
	}

	public void setIFACL(double iFACL) {
		IFACL = iFACL;
	}

	public double getIFTHIGHR() {
		return IFTHIGHR;
	}

	public void setIFTHIGHR(double iFTHIGHR) {
		IFTHIGHR = iFTHIGHR;
	}

	public double getIFTHIGHL() {
		return IFTHIGHL;
	}

	public void setIFTHIGHL(double iFTHIGHL) {
		IFTHIGHL = iFTHIGHL;
	}

	public double getINECK() {
		return INECK;
	}

	public void setINECK(double iNECK) {
		INECK = iNECK;
	}

	public double getICHEST() {
		return ICHEST;
	}

	public void setICHEST(double iCHEST) {
		ICHEST = iCHEST;
	}

	public double getIABD() {
		return IABD;
	}

	public void setIABD(double iABD) {
		IABD = iABD;
	}

	public double getIHIP() {
		return IHIP;
	}

	public void setIHIP(double iHIP) {
		IHIP = iHIP;
	}

	public double getIACR() {
		return IACR;
	}

	public void setIACR(double iACR) {
		IACR = iACR;
	}

	public double getIACL() {
		return IACL;
	}

	public void setIACL(double iACL) {
		IACL = iACL;
	}

	public double getITHIGHR() {
		return ITHIGHR;
	}

	public void setITHIGHR(double iTHIGHR) {
		ITHIGHR = iTHIGHR;
	}

	public double getITHIGHL() {
		return ITHIGHL;
	}

	public void setITHIGHL(double iTHIGHL) {
		ITHIGHL = iTHIGHL;
	}

	public double getDCCHEST() {
		return DCCHEST;
	}

	public void setDCCHEST(double dCCHEST) {
		DCCHEST = dCCHEST;
	}

	public double getDCABD() {
		return DCABD;
	}

	public void setDCABD(double dCABD) {
		DCABD = dCABD;
	}

	public double getDCACR() {
		return DCACR;
	}

	public void setDCACR(double dCACR) {
		DCACR = dCACR;
	}

	public double getDCACL() {
		return DCACL;
	}

	public void setDCACL(double dCACL) {
		DCACL = dCACL;
	}

	public double getDCTHIGHR() {
		return DCTHIGHR;
	}

	public void setDCTHIGHR(double dCTHIGHR) {
		DCTHIGHR = dCTHIGHR;
	}

	public double getDCTHIGHL() {
		return DCTHIGHL;
	}

	public void setDCTHIGHL(double dCTHIGHL) {
		DCTHIGHL = dCTHIGHL;
	}

	public double getDFCHEST() {
		return DFCHEST;
	}

	public void setDFCHEST(double dFCHEST) {
		DFCHEST = dFCHEST;
	}

	public double getDFABD() {
		return DFABD;
	}

	public void setDFABD(double dFABD) {
		DFABD = dFABD;
	}

	public double getDFACR() {
		return DFACR;
	}

	public void setDFACR(double dFACR) {
		DFACR = dFACR;
	}

	public double getDFACL() {
		return DFACL;
	}

	public void setDFACL(double dFACL) {
		DFACL = dFACL;
	}

	public double getDFTHIGHR() {
		return DFTHIGHR;
	}

	public void setDFTHIGHR(double dFTHIGHR) {
		DFTHIGHR = dFTHIGHR;
	}

	public double getDFTHIGHL() {
		return DFTHIGHL;
	}

	public void setDFTHIGHL(double dFTHIGHL) {
		DFTHIGHL = dFTHIGHL;
	}

	public double getDNECK() {
		return DNECK;
	}

	public void setDNECK(double dNECK) {
		DNECK = dNECK;
	}

	public double getDCHEST() {
		return DCHEST;
	}

	public void setDCHEST(double dCHEST) {
		DCHEST = dCHEST;
	}

	public double getDABD() {
		return DABD;
	}

	public void setDABD(double dABD) {
		DABD = dABD;
	}

	public double getDHIP() {
		return DHIP;
	}

	public void setDHIP(double dHIP) {
		DHIP = dHIP;
	}

	public double getDACR() {
		return DACR;
	}

	public void setDACR(double dACR) {
		DACR = dACR;
	}

	public double getDACL() {
		return DACL;
	}

	public void setDACL(double dACL) {
		DACL = dACL;
	}

	public double getDTHIGHR() {
		return DTHIGHR;
	}

	public void setDTHIGHR(double dTHIGHR) {
		DTHIGHR = dTHIGHR;
	}

	public double getDTHIGHL() {
		return DTHIGHL;
	}

	public void setDTHIGHL(double dTHIGHL) {
		DTHIGHL = dTHIGHL;
	}

	public double getWAIST_RANGE() {
		return WAIST_RANGE;
	}

	/**
	 * Here the parameter has the field's exact name and hides it; without this the parameter would
	 * be assigned to itself and the field would stay at 0.
	 */
	public void setWAIST_RANGE(double WAIST_RANGE) {
		this.WAIST_RANGE = WAIST_RANGE;
	}

	public double getCIRCALF() {
		return CIRCALF;
	}

	public void setCIRCALF(double CIRCALF) {
		this.CIRCALF = CIRCALF;
	}

	/**
	 * Doubles are returned by value, so changing the returned number never alters the stored one;
	 * only the setter does.
	 */
	public double getINFRCALF() {
		return INFRCALF;
	}

	public void setINFRCALF(double INFRCALF) {
		this.INFRCALF = INFRCALF;
	}

	public double getCILCALF() {
		return CILCALF;
	}

	public void setCILCALF(double CILCALF) {
		this.CILCALF = CILCALF;
	}

	public double getINFLCALF() {
		return INFLCALF;
	}

	public void setINFLCALF(double INFLCALF) {
		this.INFLCALF = INFLCALF;
	}

	public double getFIGURE_STANDARD() {
		return FIGURE_STANDARD;
	}

	/**
	 * Same shadowing as the setters above it, so this must stay on the left side of the
	 * assignment.
	 */
	public void setFIGURE_STANDARD(double FIGURE_STANDARD) {
		this.FIGURE_STANDARD = FIGURE_STANDARD;
	}
}
