/*
 * Holds one record of measurement values as a mutable, serializable bean: four string keys and
 * times, dozens of double readings, many paired with _MIN and _MAX bounds and an I-prefixed
 * counterpart, plus equipment, version, event and transfer strings and two int flags. Callers fill
 * an instance through setters and read it back through getters. No method computes, checks or
 * links one field to another, so any relation between a value and its bounds is kept only by the
 * code that sets them. Every field starts at a non-null default, and no call order is required.
 */
package com.garleren.base.baseinbodydata;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field below, so renaming a field or changing its
 * type changes the stream form. equals and hashCode are not overridden, so two instances holding
 * the same values still compare unequal. There is no synchronization, so an instance written by
 * one thread and read by another needs coordination outside this class.
 */
public class ClsVariableInBodyAppInBodyBCA implements Serializable {

	/**
	 * Fixed so that streams written before a field was added still deserialize. Fields absent from
	 * such a stream get plain Java defaults (null for String, 0 for numbers), not the initializers
	 * below, because deserialization skips this class's constructor and field initializers. For
	 * example, an older stream without ReadGraph yields 0 there, not 1.
	 */
	private static final long serialVersionUID = -1393352409627768072L;

	/**
	 * Public no-argument constructor for code that builds the bean reflectively. It adds nothing
	 * of its own; the field initializers run before its empty body.
	 */
	public ClsVariableInBodyAppInBodyBCA() {

	}

	/**
	 * Keys and times are kept as plain strings, and no format is enforced. They start as empty
	 * strings, so a new instance returns "" rather than null until a setter stores null.
	 */
	private String UID_DATETIMES                = "";
	private String DATETIMES                    = "";
	private String UID                          = "";
	private String USERID                       = "";

	/**
	 * The 0f initializers are float literals widened to double, giving exactly 0.0. A reading that
	 * was never set therefore looks the same as a measured zero.
	 */
	private double WT                           = 0f;
	private double ICW                          = 0f;
	/**
	 * Each _MIN/_MAX pair is stored apart from its value. Nothing checks that MIN <= MAX or that
	 * the value lies between them, so ICW 30 with ICW_MIN 32 and ICW_MAX 40 is kept exactly as
	 * given.
	 */
	private double ICW_MIN                      = 0f;
	private double ICW_MAX                      = 0f;
	private double IICW                         = 0f;
	private double ECW                          = 0f;
	private double ECW_MIN                      = 0f;
	private double ECW_MAX                      = 0f;
	private double IECW                         = 0f;
	private double TBW                          = 0f;
	private double TBW_MIN                      = 0f;
	private double TBW_MAX                      = 0f;
	private double ITBW                         = 0f;
	private double PROTEIN                      = 0f;
	private double PROTEIN_MIN                  = 0f;
	private double PROTEIN_MAX                  = 0f;
	private double IPROTEIN                     = 0f;
	private double MINERAL                      = 0f;
	private double MINERAL_MIN                  = 0f;
	private double MINERAL_MAX                  = 0f;
	private double IMINERAL                     = 0f;
	private double BFM                          = 0f;
	private double BFM_MIN                      = 0f;
	private double BFM_MAX                      = 0f;
	private double IBFM                         = 0f;
	private double SLM                          = 0f;
	private double SLM_MIN                      = 0f;
	private double SLM_MAX                      = 0f;
	private double FFM                          = 0f;
	private double FFM_MIN                      = 0f;
	private double FFM_MAX                      = 0f;
	/**
	 * Equipment and version details are free text with "" as the empty state. No field here links
	 * a record to the equipment entry by any other key.
	 */
	private String EQUIP                        = "";
	/**
	 * UNIT is numeric although it sits among the text equipment fields; like the other doubles, it
	 * defaults to 0.0.
	 */
	private double UNIT                         = 0f;
	/**
	 * IBSynk and ReadGraph are plain ints, so any value, including negatives, is accepted.
	 * ReadGraph is the only field whose default is not zero or empty: a fresh instance reports 1.
	 */
	private int IBSynk                          = 0;
	private int ReadGraph                       = 1;
	private String EQUIP_SERIAL                 = "";
	/**
	 * RAW_Data holds its payload as one String; its length and content are whatever the setter
	 * receives, with no parsing here.
	 */
	private String RAW_Data                     = "";

	private String CID                          = "";
	private String DIGITAL_VERSION              = "";

	/**
	 * Per-suffix ICW and ECW readings, one field each, all set separately and starting at 0.0. ICW
	 * and ECW are not recomputed from them, and no field holds their total.
	 */
	private double ICWRA                        = 0f;
	private double ICWLA                        = 0f;
	private double ICWTR                        = 0f;
	private double ICWRL                        = 0f;
	private double ICWLL                        = 0f;
	private double ECWRA                        = 0f;
	private double ECWLA                        = 0f;
	private double ECWTR                        = 0f;
	private double ECWRL                        = 0f;
	private double ECWLL                        = 0f;

	private double IICWRA                       = 0f;
	private double IICWTR                       = 0f;
	private double IICWRL                       = 0f;
	private double IECWRA                       = 0f;
	private double IECWTR                       = 0f;
	private double IECWRL                       = 0f;

	/**
	 * PLEAN is a single double with no _MIN/_MAX partner in this class.
	 */
	private double PLEAN                        = 0f;

	/**
	 * Bounds for the I-prefixed per-suffix values. As with the whole-body bounds, no bound is tied
	 * to its value or to its partner.
	 */
	private double IICWRA_MIN                   = 0f;
	private double IICWRA_MAX                   = 0f;
	private double IICWTR_MIN                   = 0f;
	private double IICWTR_MAX                   = 0f;
	private double IICWRT_MAX                   = 0f;
	private double IICWRL_MIN                   = 0f;
	private double IICWRL_MAX                   = 0f;
	private double IECWRA_MIN                   = 0f;
	private double IECWRA_MAX                   = 0f;
	private double IECWTR_MIN                   = 0f;
	private double IECWTR_MAX                   = 0f;
	private double IECWRL_MIN                   = 0f;
	private double IECWRL_MAX                   = 0f;
	private double INDRY_MIN                    = 0f;
	private double INDRY_MAX                    = 0f;
	/**
	 * EVENT_COUNT is stored as text, so a caller that needs a number must parse it and handle the
	 * default "" and any non-numeric input itself.
	 */
	private String EVENT_CODE                   = "";
	private String EVENT_PART                   = "";
	private String EVENT_COUNT                  = "";

	private String OLD_PROGRAM                  = "";

	/**
	 * FFMI and BFMI are stored values only. They are not derived from FFM, BFM or WT here, so
	 * changing WT leaves them unchanged.
	 */
	private double FFMI                         = 0f;
	private double BFMI                         = 0f;

	private String ANALOG_VERSION               = "";

	/**
	 * Every getter returns the stored field as is. Strings come back as the same reference that
	 * was set, and doubles come back by value.
	 */
	public String getUID_DATETIMES() {
		return UID_DATETIMES;
	}

	/**
	 * Each setter overwrites its one field with no checks or side effects. Null strings and NaN,
	 * infinite or negative doubles are kept and later returned. Setting DATETIMES, for instance,
	 * leaves UID_DATETIMES untouched.
	 */
	public void setUID_DATETIMES(String UID_DATETIMES) {
		this.UID_DATETIMES = UID_DATETIMES;
	}

	public String getDATETIMES() {
		return DATETIMES;
	}

	public void setDATETIMES(String DATETIMES) {
		this.DATETIMES = DATETIMES;
	}

	public String getUID() {
		return UID;
	}

	public void setUID(String UID) {
		this.UID = UID;
	}

	public String getUSERID() {
		return USERID;
	}

	public void setUSERID(String USERID) {
		this.USERID = USERID;
	}

	public double getWT() {
		return WT;
	}

	/**
	 * WT has no bounds fields and no setter here reacts to it; any meaning other fields take from
	 * it comes from the code that fills them.
	 */
	public void setWT(double WT) {
		this.WT = WT;
	}

	public double getICW() {
		return ICW;
	}

	public void setICW(double ICW) {
		this.ICW = ICW;
	}

	public double getICW_MIN() {
		return ICW_MIN;
	}

	public void setICW_MIN(double ICW_MIN) {
		this.ICW_MIN = ICW_MIN;
	}

	public double getICW_MAX() {
		return ICW_MAX;
	}

	public void setICW_MAX(double ICW_MAX) {
		this.ICW_MAX = ICW_MAX;
	}

	public double getIICW() {
		return IICW;
	}

	public void setIICW(double IICW) {
		this.IICW = IICW;
	}

	public double getECW() {
		return ECW;
	}

	public void setECW(double ECW) {
		this.ECW = ECW;
	}

	public double getECW_MIN() {
		return ECW_MIN;
	}

	public void setECW_MIN(double ECW_MIN) {
		this.ECW_MIN = ECW_MIN;
	}

	public double getECW_MAX() {
		return ECW_MAX;
	}

	public void setECW_MAX(double ECW_MAX) {
		this.ECW_MAX = ECW_MAX;
	}

	public double getIECW() {
		return IECW;
	}

	public void setIECW(double IECW) {
		this.IECW = IECW;
	}

	public double getTBW() {
		return TBW;
	}

	public void setTBW(double TBW) {
		this.TBW = TBW;
	}

	public double getTBW_MIN() {
		return TBW_MIN;
	}

	public void setTBW_MIN(double TBW_MIN) {
		this.TBW_MIN = TBW_MIN;
	}

	public double getTBW_MAX() {
		return TBW_MAX;
	}

	public void setTBW_MAX(double TBW_MAX) {
		this.TBW_MAX = TBW_MAX;
	}

	public double getITBW() {
		return ITBW;
	}

	public void setITBW(double ITBW) {
		this.ITBW = ITBW;
	}

	public double getPROTEIN() {
		return PROTEIN;
	}

	public void setPROTEIN(double PROTEIN) {
		this.PROTEIN = PROTEIN;
	}

	public double getPROTEIN_MIN() {
		return PROTEIN_MIN;
	}

	public void setPROTEIN_MIN(double PROTEIN_MIN) {
		this.PROTEIN_MIN = PROTEIN_MIN;
	}

	public double getPROTEIN_MAX() {
		return PROTEIN_MAX;
	}

	public void setPROTEIN_MAX(double PROTEIN_MAX) {
		this.PROTEIN_MAX = PROTEIN_MAX;
	}

	public double getIPROTEIN() {
		return IPROTEIN;
	}

	public void setIPROTEIN(double IPROTEIN) {
		this.IPROTEIN = IPROTEIN;
	}

	public double getMINERAL() {
		return MINERAL;
	}

	public void setMINERAL(double MINERAL) {
		this.MINERAL = MINERAL;
	}

	public double getMINERAL_MIN() {
		return MINERAL_MIN;
	}

	public void setMINERAL_MIN(double MINERAL_MIN) {
		this.MINERAL_MIN = MINERAL_MIN;
	}

	public double getMINERAL_MAX() {
		return MINERAL_MAX;
	}

	public void setMINERAL_MAX(double MINERAL_MAX) {
		this.MINERAL_MAX = MINERAL_MAX;
	}

	public double getIMINERAL() {
		return IMINERAL;
	}

	public void setIMINERAL(double IMINERAL) {
		this.IMINERAL = IMINERAL;
	}

	public double getBFM() {
		return BFM;
	}

	public void setBFM(double BFM) {
		this.BFM = BFM;
	}

	public double getBFM_MIN() {
		return BFM_MIN;
	}

	public void setBFM_MIN(double BFM_MIN) {
		this.BFM_MIN = BFM_MIN;
	}

	public double getBFM_MAX() {
		return BFM_MAX;
	}

	public void setBFM_MAX(double BFM_MAX) {
		this.BFM_MAX = BFM_MAX;
	}

	public double getIBFM() {
		return IBFM;
	}

	public void setIBFM(double IBFM) {
		this.IBFM = IBFM;
	}

	public double getSLM() {
		return SLM;
	}

	public void setSLM(double SLM) {
		this.SLM = SLM;
	}

	public double getSLM_MIN() {
		return SLM_MIN;
	}

	public void setSLM_MIN(double SLM_MIN) {
		this.SLM_MIN = SLM_MIN;
	}

	public double getSLM_MAX() {
		return SLM_MAX;
	}

	public void setSLM_MAX(double SLM_MAX) {
		this.SLM_MAX = SLM_MAX;
	}

	public double getFFM() {
		return FFM;
	}

	public void setFFM(double FFM) {
		this.FFM = FFM;
	}

	public double getFFM_MIN() {
		return FFM_MIN;
	}

	public void setFFM_MIN(double FFM_MIN) {
		this.FFM_MIN = FFM_MIN;
	}

	public double getFFM_MAX() {
		return FFM_MAX;
	}

	public void setFFM_MAX(double FFM_MAX) {
		this.FFM_MAX = FFM_MAX;
	}

	public String getEQUIP() {
		return EQUIP;
	}

	public void setEQUIP(String EQUIP) {
		this.EQUIP = EQUIP;
	}

	public double getUNIT() {
		return UNIT;
	}

	public void setUNIT(double UNIT) {
		this.UNIT = UNIT;
	}

	public int getIBSynk() {
		return IBSynk;
	}

	/**
	 * Accepts any int; a caller testing the flag for one value must also decide how to treat the
	 * others.
	 */
	public void setIBSynk(int IBSynk) {
		this.IBSynk = IBSynk;
	}

	public int getReadGraph() {
		return ReadGraph;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter. Java is
	 * case-sensitive, so the bare assignment targets the field without needing this.
	 */
	public void setReadGraph(int readGraph) {
		ReadGraph = readGraph;
	}

	public String getEQUIP_SERIAL() {
		return EQUIP_SERIAL;
	}

	public void setEQUIP_SERIAL(String EQUIP_SERIAL) {
		this.EQUIP_SERIAL = EQUIP_SERIAL;
	}

	public String getRAW_Data() {
		return RAW_Data;
	}

	/**
	 * Stores the given reference directly. Passing null makes later reads of RAW_Data return null
	 * instead of the "" default.
	 */
	public void setRAW_Data(String RAW_Data) {
		this.RAW_Data = RAW_Data;
	}

	public String getCID() {
		return CID;
	}

	public void setCID(String CID) {
		this.CID = CID;
	}

	public String getDIGITAL_VERSION() {
		return DIGITAL_VERSION;
	}

	public void setDIGITAL_VERSION(String DIGITAL_VERSION) {
		this.DIGITAL_VERSION = DIGITAL_VERSION;
	}

	public double getICWRA() {
		return ICWRA;
	}

	public void setICWRA(double ICWRA) {
		this.ICWRA = ICWRA;
	}

	public double getICWLA() {
		return ICWLA;
	}

	public void setICWLA(double ICWLA) {
		this.ICWLA = ICWLA;
	}

	public double getICWTR() {
		return ICWTR;
	}

	public void setICWTR(double ICWTR) {
		this.ICWTR = ICWTR;
	}

	public double getICWRL() {
		return ICWRL;
	}

	public void setICWRL(double ICWRL) {
		this.ICWRL = ICWRL;
	}

	public double getICWLL() {
		return ICWLL;
	}

	public void setICWLL(double ICWLL) {
		this.ICWLL = ICWLL;
	}

	public double getECWRA() {
		return ECWRA;
	}

	public void setECWRA(double ECWRA) {
		this.ECWRA = ECWRA;
	}

	public double getECWLA() {
		return ECWLA;
	}

	public void setECWLA(double ECWLA) {
		this.ECWLA = ECWLA;
	}

	public double getECWTR() {
		return ECWTR;
	}

	public void setECWTR(double ECWTR) {
		this.ECWTR = ECWTR;
	}

	public double getECWRL() {
		return ECWRL;
	}

	public void setECWRL(double ECWRL) {
		this.ECWRL = ECWRL;
	}

	public double getECWLL() {
		return ECWLL;
	}

	public void setECWLL(double ECWLL) {
		this.ECWLL = ECWLL;
	}

	public double getIICWRA() {
		return IICWRA;
	}

	public void setIICWRA(double IICWRA) {
		this.IICWRA = IICWRA;
	}

	public double getIICWTR() {
		return IICWTR;
	}

	public void setIICWTR(double IICWTR) {
		this.IICWTR = IICWTR;
	}

	public double getIICWRL() {
		return IICWRL;
	}

	public void setIICWRL(double IICWRL) {
		this.IICWRL = IICWRL;
	}

	public double getIECWRA() {
		return IECWRA;
	}

	public void setIECWRA(double IECWRA) {
		this.IECWRA = IECWRA;
	}

	public double getIECWTR() {
		return IECWTR;
	}

	public void setIECWTR(double IECWTR) {
		this.IECWTR = IECWTR;
	}

	public double getIECWRL() {
		return IECWRL;
	}

	public void setIECWRL(double IECWRL) {
		this.IECWRL = IECWRL;
	}

	public double getPLEAN() {
		return PLEAN;
	}

	public void setPLEAN(double PLEAN) {
		this.PLEAN = PLEAN;
	}

	public double getIICWRA_MIN() {
		return IICWRA_MIN;
	}

	public void setIICWRA_MIN(double IICWRA_MIN) {
		this.IICWRA_MIN = IICWRA_MIN;
	}

	public double getIICWRA_MAX() {
		return IICWRA_MAX;
	}

	public void setIICWRA_MAX(double IICWRA_MAX) {
		this.IICWRA_MAX = IICWRA_MAX;
	}

	public double getIICWTR_MIN() {
		return IICWTR_MIN;
	}

	public void setIICWTR_MIN(double IICWTR_MIN) {
		this.IICWTR_MIN = IICWTR_MIN;
	}

	public double getIICWTR_MAX() {
		return IICWTR_MAX;
	}

	public void setIICWTR_MAX(double IICWTR_MAX) {
		this.IICWTR_MAX = IICWTR_MAX;
	}

	public double getIICWRT_MAX() {
		return IICWRT_MAX;
	}

	public void setIICWRT_MAX(double IICWRT_MAX) {
		this.IICWRT_MAX = IICWRT_MAX;
	}

	public double getIICWRL_MIN() {
		return IICWRL_MIN;
	}

	public void setIICWRL_MIN(double IICWRL_MIN) {
		this.IICWRL_MIN = IICWRL_MIN;
	}

	public double getIICWRL_MAX() {
		return IICWRL_MAX;
	}

	public void setIICWRL_MAX(double IICWRL_MAX) {
		this.IICWRL_MAX = IICWRL_MAX;
	}

	public double getIECWRA_MIN() {
		return IECWRA_MIN;
	}

	public void setIECWRA_MIN(double IECWRA_MIN) {
		this.IECWRA_MIN = IECWRA_MIN;
	}

	public double getIECWRA_MAX() {
		return IECWRA_MAX;
	}

	public void setIECWRA_MAX(double IECWRA_MAX) {
		this.IECWRA_MAX = IECWRA_MAX;
	}

	public double getIECWTR_MIN() {
		return IECWTR_MIN;
	}

	public void setIECWTR_MIN(double IECWTR_MIN) {
		this.IECWTR_MIN = IECWTR_MIN;
	}

	public double getIECWTR_MAX() {
		return IECWTR_MAX;
	}

	public void setIECWTR_MAX(double IECWTR_MAX) {
		this.IECWTR_MAX = IECWTR_MAX;
	}

	public double getIECWRL_MIN() {
		return IECWRL_MIN;
	}

	public void setIECWRL_MIN(double IECWRL_MIN) {
		this.IECWRL_MIN = IECWRL_MIN;
	}

	public double getIECWRL_MAX() {
		return IECWRL_MAX;
	}

	public void setIECWRL_MAX(double IECWRL_MAX) {
		this.IECWRL_MAX = IECWRL_MAX;
	}

	public double getINDRY_MIN() {
		return INDRY_MIN;
	}

	public void setINDRY_MIN(double INDRY_MIN) {
		this.INDRY_MIN = INDRY_MIN;
	}

	public double getINDRY_MAX() {
		return INDRY_MAX;
	}

	public void setINDRY_MAX(double INDRY_MAX) {
		this.INDRY_MAX = INDRY_MAX;
	}

	public String getEVENT_CODE() {
		return EVENT_CODE;
	}

	public void setEVENT_CODE(String EVENT_CODE) {
		this.EVENT_CODE = EVENT_CODE;
	}

	public String getEVENT_PART() {
		return EVENT_PART;
	}

	public void setEVENT_PART(String EVENT_PART) {
		this.EVENT_PART = EVENT_PART;
	}

	public String getEVENT_COUNT() {
		return EVENT_COUNT;
	}

	public void setEVENT_COUNT(String EVENT_COUNT) {
		this.EVENT_COUNT = EVENT_COUNT;
	}

	public String getOLD_PROGRAM() {
		return OLD_PROGRAM;
	}

	public void setOLD_PROGRAM(String OLD_PROGRAM) {
		this.OLD_PROGRAM = OLD_PROGRAM;
	}

	public double getFFMI() {
		return FFMI;
	}

	public void setFFMI(double FFMI) {
		this.FFMI = FFMI;
	}

	public double getBFMI() {
		return BFMI;
	}

	public void setBFMI(double BFMI) {
		this.BFMI = BFMI;
	}

	public String getANALOG_VERSION() {
		return ANALOG_VERSION;
	}

	public void setANALOG_VERSION(String ANALOG_VERSION) {
		this.ANALOG_VERSION = ANALOG_VERSION;
	}

	/**
	 * Declared after the accessors but serialized and defaulted like the fields above: "" until
	 * set, with no check on content.
	 */
	private String WebSendType = "";

	public String getWebSendType() {
		return WebSendType;
	}
	/**
	 * Same case-only naming as setReadGraph: webSendType is the parameter and WebSendType the
	 * field.
	 */
	public void setWebSendType(String webSendType) {
		WebSendType = webSendType;
	}
	/**
	 * Insert date is text like DATETIMES; no date parsing or ordering check happens here, so
	 * comparing two records by it means comparing strings.
	 */
	private String DataInsertDate = "";

	public String getDataInsertDate() {
		return DataInsertDate;
	}
	public void setDataInsertDate(String dataInsertDate) {
		DataInsertDate = dataInsertDate;
	}

	/**
	 * DataType starts as "" and accepts any string; no set of allowed values is enforced here.
	 */
	private String DataType = "";

	public String getDataType() {
		return DataType;
	}
	/**
	 * As with the other setters declared after the accessors, the lower-case parameter is assigned
	 * straight to the capitalized field.
	 */
	public void setDataType(String dataType) {
		DataType = dataType;
	}

}
