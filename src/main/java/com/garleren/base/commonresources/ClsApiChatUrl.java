/*
 * Declares a fixed https base URL for each of 63 two-letter constant names, with no methods, so
 * every use is a direct field read. Each value is a compile-time constant, and Java copies it into
 * any class that reads it when that class is compiled. After editing a URL, dependent classes must
 * be recompiled or they keep the old string. The same 63 names also appear in ClsApiImageUrl and
 * ClsApiUrl, so an entry added to only one class has no counterpart in the others. No value here
 * ends with a slash.
 */
package com.garleren.base.commonresources;

public class ClsApiChatUrl {
    /**
     * Most hosts follow the pattern chat plus a short suffix under one shared domain, and KR's
     * suffix is two letters. CN and XX below break the pattern with other host names.
     */
    public static final String KR = "https://chatkr.healthapp.example";
    public static final String US = "https://chatusa.healthapp.example";
    public static final String JP = "https://chatjpn.healthapp.example";
    public static final String DE = "https://chatdeu.healthapp.example";
    public static final String TR = "https://chattur.healthapp.example";
    /**
     * CN is the only entry on a different parent domain, so a change to the domain shared by the
     * other entries does not carry over to it.
     */
    public static final String CN = "https://webchat.healthapp-cn.example";
    public static final String AR = "https://chatarg.healthapp.example";
    public static final String IN = "https://chatind.healthapp.example";
    public static final String FR = "https://chatfra.healthapp.example";
    public static final String UA = "https://chatukr.healthapp.example";
    public static final String TH = "https://chattha.healthapp.example";
    public static final String VN = "https://chatvnm.healthapp.example";
    public static final String RU = "https://chatrus.healthapp.example";
    public static final String GB = "https://chatgbr.healthapp.example";
    public static final String RO = "https://chatrou.healthapp.example";
    public static final String PH = "https://chatphl.healthapp.example";
    public static final String MX = "https://chatmex.healthapp.example";
    public static final String TW = "https://chattwn.healthapp.example";
    public static final String SA = "https://chatsau.healthapp.example";
    public static final String ES = "https://chatesp.healthapp.example";
    public static final String IT = "https://chatita.healthapp.example";
    public static final String MY = "https://chatmys.healthapp.example";
    public static final String CA = "https://chatcan.healthapp.example";
    public static final String BR = "https://chatbra.healthapp.example";
    public static final String CO = "https://chatcol.healthapp.example";
    public static final String PE = "https://chatper.healthapp.example";
    public static final String CH = "https://chatche.healthapp.example";
    public static final String AU = "https://chataus.healthapp.example";
    public static final String HU = "https://chathun.healthapp.example";
    public static final String IR = "https://chatirn.healthapp.example";
    public static final String IL = "https://chatisr.healthapp.example";
    public static final String EC = "https://chatecu.healthapp.example";
    public static final String CZ = "https://chatcze.healthapp.example";
    public static final String GR = "https://chatgrc.healthapp.example";
    public static final String HN = "https://chathnd.healthapp.example";
    public static final String AE = "https://chatare.healthapp.example";
    public static final String BG = "https://chatbgr.healthapp.example";
    public static final String EG = "https://chategy.healthapp.example";
    public static final String ID = "https://chatidn.healthapp.example";
    public static final String HK = "https://chathkg.healthapp.example";
    public static final String SG = "https://chatsgp.healthapp.example";

    public static final String NL = "https://chatnld.healthapp.example";
    public static final String NO = "https://chatnor.healthapp.example";
    public static final String SE = "https://chatswe.healthapp.example";
    public static final String DK = "https://chatdnk.healthapp.example";
    public static final String PL = "https://chatpol.healthapp.example";
    public static final String PT = "https://chatprt.healthapp.example";
    /**
     * IE holds the very same string as GB, but as a separate literal. Editing GB does not change
     * IE, so each must be edited on its own if they are to stay equal.
     */
    public static final String IE = "https://chatgbr.healthapp.example";
    public static final String VE = "https://chatven.healthapp.example";
    public static final String PY = "https://chatpry.healthapp.example";
    public static final String UY = "https://chatury.healthapp.example";
    public static final String FI = "https://chatfin.healthapp.example";
    public static final String CL = "https://chatchl.healthapp.example";
    public static final String CU = "https://chatcub.healthapp.example";
    public static final String DO = "https://chatdom.healthapp.example";

    /**
     * XX is the one entry whose host does not start with chat, and its value is not derived from
     * any other entry.
     */
    public static final String XX = "https://socket.healthapp.example";
    public static final String NZ = "https://chatnzl.healthapp.example";
    public static final String LB = "https://chatlbn.healthapp.example";
    public static final String ZA = "https://chatzaf.healthapp.example";

    /**
     * The last four entries, like the rest, are bare hosts with no path or port, so whatever path
     * a caller appends starts right after the host.
     */
    public static final String RS = "https://chatsrb.healthapp.example";
    public static final String PA = "https://chatpan.healthapp.example";
    public static final String PR = "https://chatpri.healthapp.example";
    public static final String CR = "https://chatcri.healthapp.example";
}
