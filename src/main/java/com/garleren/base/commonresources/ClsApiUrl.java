/*
 * Declares a base URL under the same 63 two-letter names as ClsApiChatUrl and ClsApiImageUrl,
 * followed by 17 short name strings in URL_ fields. The two-letter entries are compile-time
 * constants, copied into callers when those callers compile. The URL_ fields are not final: any
 * code can reassign them, and every later reader sees the new value. Because they are not
 * constants, they also cannot serve as case labels in a String switch. The class has no methods,
 * so a base URL and a URL_ name are only combined outside it.
 */
package com.garleren.base.commonresources;

public class ClsApiUrl {
    /**
     * Most entries follow appapi plus a short suffix under one domain, and KR's suffix is two
     * letters.
     */
    public static final String KR = "https://appapikr.healthapp.example";
    public static final String US = "https://appapiusa.healthapp.example";
    public static final String JP = "https://appapijpn.healthapp.example";
    public static final String DE = "https://appapideu.healthapp.example";
    public static final String TR = "https://appapitur.healthapp.example";
    /**
     * CN uses a different host and parent domain from every other entry, so edits to the shared
     * domain do not reach it.
     */
    public static final String CN = "https://wechat.healthapp-cn.example";
    public static final String AR = "https://appapiarg.healthapp.example";
    public static final String IN = "https://appapiind.healthapp.example";
    public static final String FR = "https://appapifra.healthapp.example";
    public static final String UA = "https://appapiukr.healthapp.example";
    public static final String TH = "https://appapitha.healthapp.example";
    public static final String VN = "https://appapivnm.healthapp.example";
    public static final String RU = "https://appapirus.healthapp.example";
    public static final String GB = "https://appapigbr.healthapp.example";
    public static final String RO = "https://appapirou.healthapp.example";
    public static final String PH = "https://appapiphl.healthapp.example";
    public static final String MX = "https://appapimex.healthapp.example";
    public static final String TW = "https://appapitwn.healthapp.example";
    public static final String SA = "https://appapisau.healthapp.example";
    public static final String ES = "https://appapiesp.healthapp.example";
    public static final String IT = "https://appapiita.healthapp.example";
    public static final String MY = "https://appapimys.healthapp.example";
    public static final String CA = "https://appapican.healthapp.example";
    public static final String BR = "https://appapibra.healthapp.example";
    public static final String CO = "https://appapicol.healthapp.example";
    public static final String PE = "https://appapiper.healthapp.example";
    public static final String CH = "https://appapiche.healthapp.example";
    public static final String AU = "https://appapiaus.healthapp.example";
    public static final String HU = "https://appapihun.healthapp.example";
    public static final String IR = "https://appapiirn.healthapp.example";
    public static final String IL = "https://appapiisr.healthapp.example";
    public static final String EC = "https://appapiecu.healthapp.example";
    public static final String CZ = "https://appapicze.healthapp.example";
    public static final String GR = "https://appapigrc.healthapp.example";
    public static final String HN = "https://appapihnd.healthapp.example";
    public static final String AE = "https://appapiare.healthapp.example";
    public static final String BG = "https://appapibgr.healthapp.example";
    public static final String EG = "https://appapiegy.healthapp.example";
    public static final String ID = "https://appapiidn.healthapp.example";
    public static final String HK = "https://appapihkg.healthapp.example";
    public static final String SG = "https://appapisgp.healthapp.example";
    public static final String NL = "https://appapinld.healthapp.example";

    public static final String NO = "https://appapinor.healthapp.example";
    public static final String SE = "https://appapiswe.healthapp.example";
    public static final String DK = "https://appapidnk.healthapp.example";
    public static final String PL = "https://appapipol.healthapp.example";
    public static final String PT = "https://appapiprt.healthapp.example";
    /**
     * IE holds the same string as GB in a separate literal, as it does in the other two URL
     * classes. Both copies must be edited to keep them in step.
     */
    public static final String IE = "https://appapigbr.healthapp.example";
    public static final String FI = "https://appapifin.healthapp.example";


    public static final String XX = "http://appapitest.healthapp.example";
    public static final String NZ = "https://appapinzl.healthapp.example";

    public static final String LB = "https://appapilbn.healthapp.example";
    public static final String ZA = "https://appapizaf.healthapp.example";

    public static final String VE = "https://appapiven.healthapp.example";
    public static final String PY = "https://appapipry.healthapp.example";
    public static final String UY = "https://appapiury.healthapp.example";

    public static final String CL = "https://appapichl.healthapp.example";
    public static final String CU = "https://appapicub.healthapp.example";
    public static final String DO = "https://appapidom.healthapp.example";
    public static final String PR = "https://appapipri.healthapp.example";
    public static final String RS = "https://appapisrb.healthapp.example";
    public static final String PA = "https://appapipan.healthapp.example";
    public static final String CR = "https://appapicri.healthapp.example";

    /**
     * From here on the fields hold names rather than URLs. None is final, so unlike the entries
     * above they are read at run time and may differ from the literal shown if some code assigns
     * them.
     */
    public static String URL_MAIN = "Main";
    public static String URL_LOG = "LogServer";
    public static String URL_NUTRITION = "Nutrition";
    public static String URL_EXERCISE = "Exercise";
    public static String URL_ACTIVITY = "Activity";
    public static String URL_SLEEP = "Sleep";
    public static String URL_COACH = "Coach";
    public static String URL_CHALLENGE = "Challenge";
    /**
     * Values are kept exactly as written, including the spelling EasyTrainning and the mixed
     * letter case, since String equality is case-sensitive.
     */
    public static String URL_EASY_TRAINING = "EasyTrainning";
    public static String URL_INBODY = "InBody";
    /**
     * URL_NOTI is all lowercase while most earlier names start with a capital, so a value's case
     * cannot be inferred from its field name.
     */
    public static String URL_NOTI = "noti";

    public static String URL_PROJECTION = "Projection";
    /**
     * A _v3 name is not always its base name plus a suffix. URL_CHALLENGE is Challenge but
     * URL_CHALLENGE_V3 is challenge_v3, while URL_INBODY_V3 and URL_MAIN_V3 keep the base
     * spelling.
     */
    public static String URL_CHALLENGE_V3 = "challenge_v3";
    public static String URL_BASAL_MEDICAL = "basalmedical";
    public static String URL_INBODY_V3 = "InBody_v3";
    public static String URL_MAIN_V3 = "Main_v3";
    public static String URL_NOTI_V3 = "noti_v3";
}
