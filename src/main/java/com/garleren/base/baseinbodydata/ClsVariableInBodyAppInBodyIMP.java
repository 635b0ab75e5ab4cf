/*
 * Holds one record of numeric readings keyed by two strings, as a plain serializable bean with no
 * logic of its own. Every value sits in a private field with a getter and a setter that store and
 * return it unchanged, with no checks, so callers own all range and consistency rules. Fields come
 * in groups of five that share a prefix and a numeric suffix, and within a group the names differ
 * by their middle letters. No setter depends on another, so fields can be filled in any order and
 * any subset may stay at its default.
 */
package com.garleren.base.baseinbodydata;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java object serialization write an instance whole; every field is
 * a String or a double, so no other types are needed to serialize it.
 */
public class ClsVariableInBodyAppInBodyIMP implements Serializable {

	/**
	 * A fixed value lets a stream written before fields were added or removed still read back. A
	 * field absent from the stream is left at 0.0 or null, because deserialization does not run
	 * the field initializers below, so such a String comes back null, not "".
	 */
	private static final long serialVersionUID = 8265864685980969151L;

	/**
	 * Starts as the empty string rather than null, so a freshly built object returns "" from its
	 * getter; the setter still accepts null and the getter will then return null.
	 */
	private String UID_DATETIMES = "";
	/**
	 * Kept separate from UID_DATETIMES; nothing here derives one from the other or keeps them in
	 * step.
	 */
	private String DATETIMES	 = "";
	
	/**
	 * Every double defaults to 0, so a getter cannot tell an unset value from a stored zero;
	 * callers that need that distinction must track it themselves.
	 */
	private double IRA1 =0;
	private double ILA1 =0;
	private double IT1 =0;
	private double IRL1 =0;
	private double ILL1 =0;

	/**
	 * Each group of five repeats the same middle letters (RA, LA, T, RL, LL) with a different
	 * suffix; adding a suffix means adding all five fields plus their ten accessors by hand.
	 */
	private double IRA5 =0;
	private double ILA5 =0;
	private double IT5 =0;
	private double IRL5 =0;
	private double ILL5 =0;
	
	private double IRA50 =0;
	private double ILA50 =0;
	private double IT50 =0;
	private double IRL50 =0;
	private double ILL50 =0;
	
	private double IRA250 =0;
	private double ILA250 =0;
	private double IT250 =0;
	private double IRL250 =0;
	private double ILL250 =0;
	
	private double IRA500 =0;
	private double ILA500 =0;
	private double IT500 =0;
	private double IRL500 =0;
	private double ILL500 =0;
	
	private double IRA1M =0;
	private double ILA1M =0;
	private double IT1M =0;
	private double IRL1M =0;
	private double ILL1M =0;

	/**
	 * This lowercase family splits the same five ways, but its third member uses "tr" instead of
	 * "t", and it has only the 5, 50 and 250 suffixes.
	 */
	private double xra5 =0;
	private double xla5 =0;
	private double xtr5 =0;
	private double xrl5 =0;
	private double xll5 =0;
	private double xra50 =0;
	private double xla50 =0;
	private double xtr50 =0;
	private double xrl50 =0;
	private double xll50 =0;
	private double xra250 =0;
	private double xla250 =0;
	private double xtr250 =0;
	private double xrl250 =0;
	private double xll250 =0;


	//impedance

	private double IRA20 =0;
	private double ILA20 =0;
	private double IT20 =0;
	private double IRL20 =0;
	private double ILL20 =0;
	
	/**
	 * The 20 and 100 groups follow the I-prefix naming of the groups above although they are
	 * declared below them; serialization matches fields by name, so declaration order has no
	 * effect on it.
	 */
	private double IRA100 =0;
	private double ILA100 =0;
	private double IT100 =0;
	private double IRL100 =0;
	private double ILL100 =0;
	
	/**
	 * The RE groups cover only suffixes 5, 50 and 250, the same set as the lowercase x groups.
	 */
	private double RERA5 =0;
	private double RELA5 =0;
	private double RET5 =0;
	private double RERL5 =0;
	private double RELL5 =0;
	
	private double RERA50 =0;
	private double RELA50 =0;
	private double RET50 =0;
	private double RERL50 =0;
	private double RELL50 =0;
	
	/**
	 * This group is declared in a different order from the others, and RELA250 sits apart below
	 * it; every field and accessor is independent, so the order changes nothing at run time.
	 */
	private double RERA250 =0;
	private double RERL250 =0;
	private double RET250 =0;
	private double RELL250 =0;

	private double RELA250 =0;

	/**
	 * Adds nothing over the default constructor Java would supply and leaves every field at its
	 * initializer value; deserialization through Serializable does not call it.
	 */
	public ClsVariableInBodyAppInBodyIMP() {
	}

	public String getUID_DATETIMES() {
		return UID_DATETIMES;
	}

	/**
	 * Setters store the argument as given; String is immutable, so the stored text cannot change
	 * after it is set.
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

	public double getIRA1() {
		return IRA1;
	}

	/**
	 * The parameter name differs from the field name only by case, so the bare name on the left
	 * refers to the field; renaming the parameter to match the field would make the line assign
	 * the parameter to itself.
	 */
	public void setIRA1(double iRA1) {
		IRA1 = iRA1;
	}

	public double getILA1() {
		return ILA1;
	}

	public void setILA1(double iLA1) {
		ILA1 = iLA1;
	}

	public double getIT1() {
		return IT1;
	}

	public void setIT1(double iT1) {
		IT1 = iT1;
	}

	public double getIRL1() {
		return IRL1;
	}

	public void setIRL1(double iRL1) {
		IRL1 = iRL1;
	}

	public double getILL1() {
		return ILL1;
	}

	public void setILL1(double iLL1) {
		ILL1 = iLL1;
	}

	public double getIRA5() {
		return IRA5;
	}

	public void setIRA5(double iRA5) {
		IRA5 = iRA5;
	}

	public double getILA5() {
		return ILA5;
	}

	public void setILA5(double iLA5) {
		ILA5 = iLA5;
	}

	public double getIT5() {
		return IT5;
	}

	public void setIT5(double iT5) {
		IT5 = iT5;
	}

	public double getIRL5() {
		return IRL5;
	}

	public void setIRL5(double iRL5) {
		IRL5 = iRL5;
	}

	public double getILL5() {
		return ILL5;
	}

	public void setILL5(double iLL5) {
		ILL5 = iLL5;
	}

	public double getIRA50() {
		return IRA50;
	}

	public void setIRA50(double iRA50) {
		IRA50 = iRA50;
	}

	public double getILA50() {
		return ILA50;
	}

	public void setILA50(double iLA50) {
		ILA50 = iLA50;
	}

	public double getIT50() {
		return IT50;
	}

	public void setIT50(double iT50) {
		IT50 = iT50;
	}

	public double getIRL50() {
		return IRL50;
	}

	public void setIRL50(double iRL50) {
		IRL50 = iRL50;
	}

	public double getILL50() {
		return ILL50;
	}

	public void setILL50(double iLL50) {
		ILL50 = iLL50;
	}

	public double getIRA250() {
		return IRA250;
	}

	public void setIRA250(double iRA250) {
		IRA250 = iRA250;
	}

	public double getILA250() {
		return ILA250;
	}

	public void setILA250(double iLA250) {
		ILA250 = iLA250;
	}

	public double getIT250() {
		return IT250;
	}

	public void setIT250(double iT250) {
		IT250 = iT250;
	}

	public double getIRL250() {
		return IRL250;
	}

	public void setIRL250(double iRL250) {
		IRL250 = iRL250;
	}

	public double getILL250() {
		return ILL250;
	}

	public void setILL250(double iLL250) {
		ILL250 = iLL250;
	}

	public double getIRA500() {
		return IRA500;
	}

	public void setIRA500(double iRA500) {
		IRA500 = iRA500;
	}

	public double getILA500() {
		return ILA500;
	}

	public void setILA500(double iLA500) {
		ILA500 = iLA500;
	}

	public double getIT500() {
		return IT500;
	}

	public void setIT500(double iT500) {
		IT500 = iT500;
	}

	public double getIRL500() {
		return IRL500;
	}

	public void setIRL500(double iRL500) {
		IRL500 = iRL500;
	}

	public double getILL500() {
		return ILL500;
	}

	public void setILL500(double iLL500) {
		ILL500 = iLL500;
	}

	public double getIRA1M() {
		return IRA1M;
	}

	public void setIRA1M(double iRA1M) {
		IRA1M = iRA1M;
	}

	public double getILA1M() {
		return ILA1M;
	}

	public void setILA1M(double iLA1M) {
		ILA1M = iLA1M;
	}

	public double getIT1M() {
		return IT1M;
	}

	public void setIT1M(double iT1M) {
		IT1M = iT1M;
	}

	public double getIRL1M() {
		return IRL1M;
	}

	public void setIRL1M(double iRL1M) {
		IRL1M = iRL1M;
	}

	public double getILL1M() {
		return ILL1M;
	}

	public void setILL1M(double iLL1M) {
		ILL1M = iLL1M;
	}

	public double getXra5() {
		return xra5;
	}

	/**
	 * Here the parameter has the field's exact name, so `this.` is what makes the assignment reach
	 * the field; dropping it would leave the field unchanged.
	 */
	public void setXra5(double xra5) {
		this.xra5 = xra5;
	}

	public double getXla5() {
		return xla5;
	}

	public void setXla5(double xla5) {
		this.xla5 = xla5;
	}

	public double getXtr5() {
		return xtr5;
	}

	public void setXtr5(double xtr5) {
		this.xtr5 = xtr5;
	}

	public double getXrl5() {
		return xrl5;
	}

	public void setXrl5(double xrl5) {
		this.xrl5 = xrl5;
	}

	public double getXll5() {
		return xll5;
	}

	public void setXll5(double xll5) {
		this.xll5 = xll5;
	}

	public double getXra50() {
		return xra50;
	}

	public void setXra50(double xra50) {
		this.xra50 = xra50;
	}

	public double getXla50() {
		return xla50;
	}

	public void setXla50(double xla50) {
		this.xla50 = xla50;
	}

	public double getXtr50() {
		return xtr50;
	}

	public void setXtr50(double xtr50) {
		this.xtr50 = xtr50;
	}

	public double getXrl50() {
		return xrl50;
	}

	public void setXrl50(double xrl50) {
		this.xrl50 = xrl50;
	}

	public double getXll50() {
		return xll50;
	}

	public void setXll50(double xll50) {
		this.xll50 = xll50;
	}

	public double getXra250() {
		return xra250;
	}

	public void setXra250(double xra250) {
		this.xra250 = xra250;
	}

	public double getXla250() {
		return xla250;
	}

	public void setXla250(double xla250) {
		this.xla250 = xla250;
	}

	public double getXtr250() {
		return xtr250;
	}

	public void setXtr250(double xtr250) {
		this.xtr250 = xtr250;
	}

	public double getXrl250() {
		return xrl250;
	}

	public void setXrl250(double xrl250) {
		this.xrl250 = xrl250;
	}

	public double getXll250() {
		return xll250;
	}

	public void setXll250(double xll250) {
		this.xll250 = xll250;
	}

	/**
	 * A getter returns the raw stored double, including NaN or an infinity if a caller stored one,
	 * because no setter filters values.
	 */
	public double getIRA20() {
		return IRA20;
	}

	public void setIRA20(double iRA20) {
		IRA20 = iRA20;
	}

	public double getILA20() {
		return ILA20;
	}

	public void setILA20(double iLA20) {
		ILA20 = iLA20;
	}

	public double getIT20() {
		return IT20;
	}

	public void setIT20(double iT20) {
		IT20 = iT20;
	}

	public double getIRL20() {
		return IRL20;
	}

	public void setIRL20(double iRL20) {
		IRL20 = iRL20;
	}

	public double getILL20() {
		return ILL20;
	}

	public void setILL20(double iLL20) {
		ILL20 = iLL20;
	}

	public double getIRA100() {
		return IRA100;
	}

	public void setIRA100(double iRA100) {
		IRA100 = iRA100;
	}

	public double getILA100() {
		return ILA100;
	}

	public void setILA100(double iLA100) {
		ILA100 = iLA100;
	}

	public double getIT100() {
		return IT100;
	}

	public void setIT100(double iT100) {
		IT100 = iT100;
	}

	public double getIRL100() {
		return IRL100;
	}

	public void setIRL100(double iRL100) {
		IRL100 = iRL100;
	}

	public double getILL100() {
		return ILL100;
	}

	public void setILL100(double iLL100) {
		ILL100 = iLL100;
	}

	/**
	 * Values pass through untouched: setRERA5(-3.5) followed by getRERA5() yields -3.5, with no
	 * sign check or rounding.
	 */
	public double getRERA5() {
		return RERA5;
	}

	public void setRERA5(double rERA5) {
		RERA5 = rERA5;
	}

	public double getRELA5() {
		return RELA5;
	}

	public void setRELA5(double rELA5) {
		RELA5 = rELA5;
	}

	public double getRET5() {
		return RET5;
	}

	public void setRET5(double rET5) {
		RET5 = rET5;
	}

	public double getRERL5() {
		return RERL5;
	}

	public void setRERL5(double rERL5) {
		RERL5 = rERL5;
	}

	public double getRELL5() {
		return RELL5;
	}

	public void setRELL5(double rELL5) {
		RELL5 = rELL5;
	}

	public double getRERA50() {
		return RERA50;
	}

	public void setRERA50(double rERA50) {
		RERA50 = rERA50;
	}

	public double getRELA50() {
		return RELA50;
	}

	public void setRELA50(double rELA50) {
		RELA50 = rELA50;
	}

	public double getRET50() {
		return RET50;
	}

	public void setRET50(double rET50) {
		RET50 = rET50;
	}

	public double getRERL50() {
		return RERL50;
	}

	public void setRERL50(double rERL50) {
		RERL50 = rERL50;
	}

	public double getRELL50() {
		return RELL50;
	}

	public void setRELL50(double rELL50) {
		RELL50 = rELL50;
	}

	public double getRERA250() {
		return RERA250;
	}

	public void setRERA250(double rERA250) {
		RERA250 = rERA250;
	}

	public double getRERL250() {
		return RERL250;
	}

	public void setRERL250(double rERL250) {
		RERL250 = rERL250;
	}

	public double getRET250() {
		return RET250;
	}

	public void setRET250(double rET250) {
		RET250 = rET250;
	}

	public double getRELL250() {
		return RELL250;
	}

	public void setRELL250(double rELL250) {
		RELL250 = rELL250;
	}

	public double getRELA250() {
		return RELA250;
	}

	/**
	 * Like every pair above, this last accessor pair reads and writes only its own field, so
	 * setters need no particular call order.
	 */
	public void setRELA250(double rELA250) {
		RELA250 = rELA250;
	}
}
