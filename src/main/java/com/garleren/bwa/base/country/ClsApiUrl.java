/*
 * Holds two kinds of values for reaching the back end. The URL_ fields hold short service names,
 * and the final fields hold one base API URL per two-letter country code. The country codes are
 * the same 63 found in ClsApiChatUrl and ClsApiImageUrl.
 */
package com.garleren.bwa.base.country;

/**
 * The URL_ fields are public, static and not final, so any code can reassign them at run time, and
 * every later reader sees the new value. The country fields are final constants, and their values
 * are copied into callers at compile time.
 */
public class ClsApiUrl {
    public static String URL_MAIN = "Main";
    /**
     * Several names come in a plain form and a _v3 form, as Main and Main_v3 do. They are separate
     * fields, so switching one does not change the other.
     */
    public static String URL_MAIN_V3 = "Main_v3";
    /**
     * Case is not uniform: noti is lower-case while Main is capitalised. String comparison is
     * case-sensitive, so each value must be kept exactly as written.
     */
    public static String URL_NOTI = "noti";
    public static String URL_NOTI_V3 = "noti_v3";
    public static String URL_ACTIVITY = "Activity";
    public static String URL_EXERCISE = "Exercise";
    public static String URL_NUTRITION = "Nutrition";
    public static String URL_INBODY = "InBody";
    public static String URL_INBODY_V3 = "InBody_v3";
    public static String URL_COACH = "Coach";
    public static String URL_CHALLENGE = "Challenge";
    public static String URL_CHALLENGE_V3 = "challenge_v3";
    public static String URL_LOG = "LogServer";
    public static String URL_SLEEP = "Sleep";
    public static String URL_BASAL_MEDICAL = "basalmedical";
    public static String URL_PROJECTION = "Projection";
    /**
     * The value is kept exactly as spelled, and editing it changes what every reader of this field
     * receives.
     */
    public static String URL_EASY_TRAINING = "EasyTrainning";


    /**
     * US is the only country host here with a v2 marker in its name, so its host cannot be built
     * from the code alone.
     */
    public static final String US = "https://appapiusav2.service.example";
    public static final String CA = "https://appapican.service.example";
    public static final String MX = "https://appapimex.service.example";
    public static final String PA = "https://appapipan.service.example";
    public static final String CR = "https://appapicri.service.example";
    public static final String CU = "https://appapicub.service.example";
    public static final String DO = "https://appapidom.service.example";
    public static final String PR = "https://appapipri.service.example";
    public static final String BR = "https://appapibra.service.example";
    public static final String CO = "https://appapicol.service.example";
    public static final String VE = "https://appapiven.service.example";
    public static final String EC = "https://appapiecu.service.example";
    public static final String PE = "https://appapiper.service.example";
    public static final String CL = "https://appapichl.service.example";
    public static final String AR = "https://appapiarg.service.example";
    public static final String PY = "https://appapipry.service.example";
    public static final String UY = "https://appapiury.service.example";

    public static final String GB = "https://appapigbr.service.example";
    /**
     * IE shares GB's host here, as it does in the chat table, and in the image table both also
     * point at the same shared host.
     */
    public static final String IE = "https://appapigbr.service.example";
    public static final String FR = "https://appapifra.service.example";
    public static final String DE = "https://appapideu.service.example";
    public static final String IT = "https://appapiita.service.example";
    public static final String NL = "https://appapinld.service.example";
    public static final String NO = "https://appapinor.service.example";
    public static final String RU = "https://appapirus.service.example";
    public static final String ES = "https://appapiesp.service.example";
    public static final String SE = "https://appapiswe.service.example";
    public static final String CH = "https://appapiche.service.example";
    public static final String PT = "https://appapiprt.service.example";

    public static final String CZ = "https://appapicze.service.example";
    public static final String DK = "https://appapidnk.service.example";
    public static final String FI = "https://appapifin.service.example";
    public static final String GR = "https://appapigrc.service.example";
    public static final String HU = "https://appapihun.service.example";
    public static final String PL = "https://appapipol.service.example";
    public static final String RO = "https://appapirou.service.example";
    public static final String TR = "https://appapitur.service.example";
    public static final String UA = "https://appapiukr.service.example";
    public static final String BG = "https://appapibgr.service.example";
    public static final String RS = "https://appapisrb.service.example";
    public static final String ZA = "https://appapizaf.service.example";
    public static final String EG = "https://appapiegy.service.example";

    public static final String JP = "https://appapijpn.service.example";
    public static final String SG = "https://appapisgp.service.example";
    public static final String PH = "https://appapiphl.service.example";
    public static final String TW = "https://appapitwn.service.example";
    public static final String MY = "https://appapimys.service.example";
    public static final String ID = "https://appapiidn.service.example";
    public static final String VN = "https://appapivnm.service.example";
    public static final String TH = "https://appapitha.service.example";
    public static final String IN = "https://appapiind.service.example";

    public static final String HK = "https://appapihkg.service.example";
    public static final String IL = "https://appapiisr.service.example";
    public static final String IR = "https://appapiirn.service.example";
    /**
     * KR's host ends in two letters, unlike the three-letter endings of most other hosts.
     */
    public static final String KR = "https://appapikr.service.example";
    public static final String AE = "https://appapiare.service.example";
    public static final String SA = "https://appapisau.service.example";
    public static final String LB = "https://appapilbn.service.example";
    /**
     * HN sits in this group here, while ClsApiChatUrl lists it last; the order has no effect on
     * reading a field by name.
     */
    public static final String HN = "https://appapihnd.service.example";
    public static final String AU = "https://appapiaus.service.example";
    public static final String NZ = "https://appapinzl.service.example";

    /**
     * XX and CN do not follow the shared prefix-plus-code pattern: XX has a host with no country
     * part, and CN uses a separate domain.
     */
    public static final String XX = "http://appapitest.example";
    public static final String CN = "https://wechat.service-cn.example";

}
