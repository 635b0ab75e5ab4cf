/*
 * Maps each two-letter country code to the base URL of an image storage host, as compile-time
 * String constants. Unlike the chat and API tables, the codes are grouped by shared host, and most
 * hosts serve many countries. Each group is therefore a set of separate fields that happen to hold
 * equal values. Moving one country to another host means editing only its own line, and because
 * the values are copied into callers at compile time, those callers need recompiling.
 */
package com.garleren.bwa.base.country;

public class ClsApiImageUrl {
    public static final String CN 	= "https://storage-chn.example";

    /**
     * These ten codes, AU and NZ included, share one host, so the grouping follows the host value
     * and not the code order used in the other tables.
     */
    public static final String AU 	= "https://storage-ind.example";
    public static final String HK 	= "https://storage-ind.example";
    public static final String ID 	= "https://storage-ind.example";
    public static final String IN 	= "https://storage-ind.example";
    public static final String MY 	= "https://storage-ind.example";
    public static final String NZ 	= "https://storage-ind.example";
    public static final String PH 	= "https://storage-ind.example";
    public static final String TH 	= "https://storage-ind.example";
    public static final String TW 	= "https://storage-ind.example";
    public static final String VN 	= "https://storage-ind.example";
    /**
     * These twelve codes, including RU, ES, SG and PR, share a single host, so a host name cannot
     * be derived from a country code.
     */
    public static final String KR 	= "https://storage-kr.example";
    public static final String RU 	= "https://storage-kr.example";
    public static final String RS 	= "https://storage-kr.example";
    public static final String NO 	= "https://storage-kr.example";
    public static final String ES 	= "https://storage-kr.example";
    public static final String UA 	= "https://storage-kr.example";
    public static final String BG 	= "https://storage-kr.example";
    public static final String SG 	= "https://storage-kr.example";
    public static final String CU 	= "https://storage-kr.example";
    public static final String GR 	= "https://storage-kr.example";
    public static final String RO 	= "https://storage-kr.example";
    public static final String PR 	= "https://storage-kr.example";

    public static final String BR 	= "https://storage-rtn.example";
    public static final String AR 	= "https://storage-rtn.example";
    public static final String CL 	= "https://storage-rtn.example";
    public static final String CO 	= "https://storage-rtn.example";
    public static final String CR 	= "https://storage-rtn.example";
    public static final String MX 	= "https://storage-rtn.example";
    public static final String DO 	= "https://storage-rtn.example";
    public static final String HN 	= "https://storage-rtn.example";
    public static final String EC 	= "https://storage-rtn.example";
    public static final String UY 	= "https://storage-rtn.example";
    public static final String PA 	= "https://storage-rtn.example";
    public static final String PE 	= "https://storage-rtn.example";
    public static final String PY 	= "https://storage-rtn.example";
    public static final String VE 	= "https://storage-rtn.example";

    /**
     * CA and US each have a host of their own, unlike the shared groups around them.
     */
    public static final String CA 	= "https://storage-can.example";
    public static final String US 	= "https://storage-usa.example";

    /**
     * This is the largest group: 22 codes, including ZA, IL, SA, AE, IR and EG, share this one
     * host.
     */
    public static final String FR 	= "https://storage-eur.example";
    public static final String DE 	= "https://storage-eur.example";
    public static final String CH 	= "https://storage-eur.example";
    public static final String NL 	= "https://storage-eur.example";
    public static final String SE 	= "https://storage-eur.example";
    public static final String ZA 	= "https://storage-eur.example";
    public static final String GB 	= "https://storage-eur.example";
    public static final String IT 	= "https://storage-eur.example";
    public static final String DK 	= "https://storage-eur.example";
    public static final String FI 	= "https://storage-eur.example";
    public static final String LB 	= "https://storage-eur.example";
    public static final String HU 	= "https://storage-eur.example";
    public static final String CZ 	= "https://storage-eur.example";
    public static final String IL 	= "https://storage-eur.example";
    public static final String TR 	= "https://storage-eur.example";
    public static final String SA 	= "https://storage-eur.example";
    public static final String PL 	= "https://storage-eur.example";
    public static final String AE 	= "https://storage-eur.example";
    public static final String PT 	= "https://storage-eur.example";
    public static final String IR 	= "https://storage-eur.example";
    public static final String IE 	= "https://storage-eur.example";
    public static final String EG 	= "https://storage-eur.example";

    /**
     * JP and XX each get a host of their own, and XX's host does not carry any code from this
     * table.
     */
    public static final String JP 	= "https://storage-jpn.example";

    public static final String XX 	= "https://storage-japanwest.example";
}
