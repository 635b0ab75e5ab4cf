/*
 * Declares a base URL under the same 63 two-letter names used by ClsApiChatUrl and ClsApiUrl,
 * again as compile-time constants that are copied into callers when they compile. Unlike those
 * classes, many names share one host: only nine distinct hosts appear, so a value alone does not
 * tell which name it was read from. Each entry is its own literal, so moving every name that uses
 * one host means editing each of those lines.
 */
package com.garleren.base.commonresources;

public class ClsApiImageUrl {
    /**
     * KR's host is reused by 12 entries in all, among them UA, RU, RO, ES, GR, BG, SG, NO, CU, RS
     * and PR.
     */
    public static final String KR = "https://images-kr.storage.example";
    /**
     * US and JP each hold a host used by no other entry, as do CN, CA and XX below.
     */
    public static final String US = "https://images-usa.storage.example";
    public static final String JP = "https://images-jpn.storage.example";
    /**
     * DE starts the largest shared group: the images-eur host is held by 22 entries, among them
     * TR, FR, GB, SA, IT, CH and HU.
     */
    public static final String DE = "https://images-eur.storage.example";
    public static final String TR = "https://images-eur.storage.example";
    /**
     * CN alone sits on a different parent domain from every other entry.
     */
    public static final String CN = "https://images-chn.storage-cn.example";
    /**
     * AR uses the images-rtn host, which 14 entries share, among them MX, BR, CO, PE, EC and HN.
     */
    public static final String AR = "https://images-rtn.storage.example";
    /**
     * IN uses the images-ind host, which 10 entries share, among them TH, VN, PH, TW and MY.
     */
    public static final String IN = "https://images-ind.storage.example";
    public static final String FR = "https://images-eur.storage.example";
    public static final String UA = "https://images-kr.storage.example";
    public static final String TH = "https://images-ind.storage.example";
    public static final String VN = "https://images-ind.storage.example";
    public static final String RU = "https://images-kr.storage.example";
    public static final String GB = "https://images-eur.storage.example";
    public static final String RO = "https://images-kr.storage.example";
    public static final String PH = "https://images-ind.storage.example";
    public static final String MX = "https://images-rtn.storage.example";
    public static final String TW = "https://images-ind.storage.example";
    public static final String SA = "https://images-eur.storage.example";
    public static final String ES = "https://images-kr.storage.example";
    public static final String IT = "https://images-eur.storage.example";
    public static final String MY = "https://images-ind.storage.example";
    public static final String CA = "https://images-can.storage.example";
    public static final String BR = "https://images-rtn.storage.example";
    public static final String CO = "https://images-rtn.storage.example";
    /**
     * PE ends without a trailing slash, like every other entry. Any path joined onto it gets
     * the same "/" as the same path joined onto another country.
     */
    public static final String PE = "https://images-rtn.storage.example";
    public static final String CH = "https://images-eur.storage.example";
    public static final String AU = "https://images-ind.storage.example";
    public static final String HU = "https://images-eur.storage.example";
    public static final String IR = "https://images-eur.storage.example";
    public static final String IL = "https://images-eur.storage.example";
    public static final String EC = "https://images-rtn.storage.example";
    public static final String CZ = "https://images-eur.storage.example";
    public static final String GR = "https://images-kr.storage.example";
    public static final String HN = "https://images-rtn.storage.example";
    public static final String AE = "https://images-eur.storage.example";
    public static final String BG = "https://images-kr.storage.example";
    public static final String EG = "https://images-eur.storage.example";
    public static final String ID = "https://images-ind.storage.example";
    public static final String HK = "https://images-ind.storage.example";
    public static final String SG = "https://images-kr.storage.example";
    public static final String NL = "https://images-eur.storage.example";
    public static final String NO = "https://images-kr.storage.example";
    public static final String SE = "https://images-eur.storage.example";
    public static final String DK = "https://images-eur.storage.example";
    public static final String PL = "https://images-eur.storage.example";
    public static final String PT = "https://images-eur.storage.example";
    public static final String IE = "https://images-eur.storage.example";
    public static final String VE = "https://images-rtn.storage.example";
    public static final String PY = "https://images-rtn.storage.example";
    public static final String UY = "https://images-rtn.storage.example";
    public static final String FI = "https://images-eur.storage.example";
    public static final String CL = "https://images-rtn.storage.example";
    public static final String CU = "https://images-kr.storage.example";
    public static final String DO = "https://images-rtn.storage.example";
    /**
     * Entries are not grouped by host, so to find every name on one host, search for the full
     * string rather than reading neighbouring lines.
     */
    public static final String XX = "https://images-japanwest.storage.example";

    public static final String LB = "https://images-eur.storage.example";
    public static final String ZA = "https://images-eur.storage.example";
    public static final String NZ = "https://images-ind.storage.example";

    public static final String RS = "https://images-kr.storage.example";
    public static final String PA = "https://images-rtn.storage.example";
    public static final String PR = "https://images-kr.storage.example";
    public static final String CR = "https://images-rtn.storage.example";

}
