/*
 * Holds another set of InBody column and key names as public static final String constants, with
 * no state or behaviour. In every entry the value is the same text as the constant's name.
 * DATETIMES and UID_DATETIMES share their values with the BCA and IMP classes. Being compile-time
 * constants, their values are copied into calling code, so a change reaches callers only after
 * they are recompiled.
 */
package com.garleren.base.interfacebaseinbody;

public class ClsColumnNameInBodyED {
	public static final String DATETIMES = "DATETIMES";
    public static final String UID_DATETIMES = "UID_DATETIMES";
	/**
	 * CCHEST is a name of its own, separate from CHEST further down.
	 */
	public static final String CCHEST = "CCHEST";
    public static final String NECK = "NECK";
    public static final String THIGHR = "THIGHR";
    /**
     * Right-side (R) and left-side (L) names are defined in matching pairs, such as THIGHR with
     * THIGHL and CTHIGHR with CTHIGHL.
     */
    public static final String CTHIGHR = "CTHIGHR";
    public static final String THIGHL = "THIGHL";
    public static final String CTHIGHL = "CTHIGHL";
    public static final String AMC = "AMC";
    public static final String FED = "FED";
    public static final String ABD = "ABD";
    public static final String CABD = "CABD";
    public static final String ACR = "ACR";
    public static final String CACR = "CACR";
    public static final String ACL = "ACL";
    public static final String CACL = "CACL";
    /**
     * The IF and IC names reuse the ABD, ACR and ACL endings from the lines above them.
     */
    public static final String IFABD = "IFABD";
    public static final String IFACR = "IFACR";
    public static final String IFACL = "IFACL";
    public static final String ICABD = "ICABD";
    public static final String ICACR = "ICACR";
    public static final String ICACL = "ICACL";
    /**
     * WED and FED each have RA, RL, LA, LL and T variants, so each group has five related names
     * plus the base name.
     */
    public static final String WED = "WED";
    public static final String WEDRA = "WEDRA";
    public static final String WEDRL = "WEDRL";
    public static final String WEDLA = "WEDLA";
    public static final String WEDLL = "WEDLL";
    public static final String WEDT = "WEDT";
    public static final String ITHIGHR = "ITHIGHR";
    public static final String ITHIGHL = "ITHIGHL";
    public static final String FEDRA = "FEDRA";
    public static final String FEDRL = "FEDRL";
    public static final String FEDLA = "FEDLA";
    public static final String FEDLL = "FEDLL";
    public static final String FEDT = "FEDT";
    /**
     * Each of these two is a single column name with no _MIN or _MAX partner.
     */
    public static final String FIGURE_STANDARD = "FIGURE_STANDARD";
    public static final String WAIST_RANGE = "WAIST_RANGE";
    
    /**
     * The names from here to the end repeat base names such as CHEST, HIP, ABD and THIGHR with
     * prefixes D, DC, DF, F, I, IC and IF.
     */
    public static final String	CHEST = "CHEST";
    public static final String	HIP = "HIP";

    public static final String	DABD = "DABD";
    public static final String	DACR = "DACR";
    public static final String	DACL = "DACL";
    /**
     * The CALF and COF names do not follow the prefix-plus-base pattern used by the rest of this
     * block.
     */
    public static final String	CORCALF = "CORCALF";
    public static final String	INFLCALF = "INFLCALF";
    public static final String	INFRCALF = "INFRCALF";

    public static final String	CILCALF = "CILCALF";
    public static final String	CIRCALF = "CIRCALF";
    public static final String	COFRA = "COFRA";
    public static final String	COLCALF = "COLCALF";
    public static final String	CORCOFLA = "CORCOFLA";
    public static final String	DCABD = "DCABD";
    public static final String	DCACL = "DCACL";
    public static final String	DCACR = "DCACR";
    public static final String	DCCHEST = "DCCHEST";
    public static final String	DCHEST = "DCHEST";
    public static final String	DCTHIGHL = "DCTHIGHL";
    public static final String	DCTHIGHR = "DCTHIGHR";
    public static final String	DFABD = "DFABD";
    public static final String	DFACL = "DFACL";
    public static final String	DFACR = "DFACR";
    public static final String	DFCHEST = "DFCHEST";
    public static final String	DFTHIGHL = "DFTHIGHL";
    public static final String	DFTHIGHR = "DFTHIGHR";
    public static final String	DHIP = "DHIP";
    public static final String	DNECK = "DNECK";
    public static final String	DTHIGHL = "DTHIGHL";
    public static final String	DTHIGHR = "DTHIGHR";
    public static final String	FABD = "FABD";
    public static final String	FACL = "FACL";
    public static final String	FACR = "FACR";
    public static final String	FCHEST = "FCHEST";
    public static final String	FTHIGHL = "FTHIGHL";
    public static final String	FTHIGHR = "FTHIGHR";
    /**
     * The I-prefixed names here sit alongside similar names above, such as IFABD and ICABD, and
     * are distinct from them.
     */
    public static final String	IABD = "IABD";
    public static final String	IACL = "IACL";
    public static final String	IACR = "IACR";
    public static final String	ICCHEST = "ICCHEST";
    public static final String	ICHEST = "ICHEST";
    public static final String	ICTHIGHL = "ICTHIGHL";
    public static final String	ICTHIGHR = "ICTHIGHR";
    public static final String	IFCHEST = "IFCHEST";
    public static final String	IFTHIGHL = "IFTHIGHL";
    public static final String	IFTHIGHR = "IFTHIGHR";
    public static final String	IHIP = "IHIP";
    public static final String	INECK = "INECK";
    
}
