/*
 * Holds one chat service base URL per two-letter country code, as public static final String
 * fields with no logic. The field name is the key, so code that resolves a country picks the field
 * by name, and the blank-line groups only order the list. The same 63 codes appear as fields in
 * ClsApiImageUrl and ClsApiUrl, which keeps the three tables aligned.
 */
package com.garleren.bwa.base.country;

/**
 * Every field is a compile-time String constant, so the compiler copies its value into any class
 * that reads it. After a URL is edited, every caller must be recompiled, not just this class.
 */
public class ClsApiChatUrl {
    public static final String US 	= "https://chatusa.service.example";
    public static final String CA 	= "https://chatcan.service.example";
    public static final String MX 	= "https://chatmex.service.example";
    public static final String PA 	= "https://chatpan.service.example";
    public static final String CR 	= "https://chatcri.service.example";
    public static final String CU 	= "https://chatcub.service.example";
    public static final String DO 	= "https://chatdom.service.example";
    public static final String PR 	= "https://chatpri.service.example";
    public static final String BR 	= "https://chatbra.service.example";
    public static final String CO 	= "https://chatcol.service.example";
    public static final String VE 	= "https://chatven.service.example";
    public static final String EC 	= "https://chatecu.service.example";
    public static final String PE 	= "https://chatper.service.example";
    public static final String CL 	= "https://chatchl.service.example";
    public static final String AR 	= "https://chatarg.service.example";
    public static final String PY 	= "https://chatpry.service.example";
    public static final String UY 	= "https://chatury.service.example";

    public static final String GB 	= "https://chatgbr.service.example";
    /**
     * IE holds the same host as GB instead of one of its own. The two are separate fields, so
     * changing GB leaves IE unchanged and each must be edited on its own.
     */
    public static final String IE 	= "https://chatgbr.service.example";
    public static final String FR 	= "https://chatfra.service.example";
    public static final String DE 	= "https://chatdeu.service.example";
    public static final String IT 	= "https://chatita.service.example";
    public static final String NL 	= "https://chatnld.service.example";
    public static final String NO 	= "https://chatnor.service.example";
    public static final String RU 	= "https://chatrus.service.example";
    public static final String ES 	= "https://chatesp.service.example";
    public static final String SE 	= "https://chatswe.service.example";
    public static final String CH 	= "https://chatche.service.example";
    public static final String PT 	= "https://chatprt.service.example";

    public static final String CZ 	= "https://chatcze.service.example";
    public static final String DK 	= "https://chatdnk.service.example";
    public static final String FI 	= "https://chatfin.service.example";
    public static final String GR 	= "https://chatgrc.service.example";
    public static final String HU 	= "https://chathun.service.example";
    public static final String PL 	= "https://chatpol.service.example";
    public static final String RO 	= "https://chatrou.service.example";
    public static final String TR 	= "https://chattur.service.example";
    public static final String UA 	= "https://chatukr.service.example";
    public static final String BG 	= "https://chatbgr.service.example";
    public static final String RS 	= "https://chatsrb.service.example";
    public static final String ZA 	= "https://chatzaf.service.example";
    public static final String EG 	= "https://chategy.service.example";

    public static final String JP 	= "https://chatjpn.service.example";
    public static final String SG 	= "https://chatsgp.service.example";
    public static final String PH 	= "https://chatphl.service.example";
    public static final String MY 	= "https://chatmys.service.example";
    public static final String ID 	= "https://chatidn.service.example";
    public static final String VN 	= "https://chatvnm.service.example";
    public static final String TH 	= "https://chattha.service.example";
    public static final String IN 	= "https://chatind.service.example";
    public static final String TW 	= "https://chattwn.service.example";

    public static final String HK 	= "https://chathkg.service.example";
    public static final String IL 	= "https://chatisr.service.example";
    public static final String IR 	= "https://chatirn.service.example";
    /**
     * KR's host ends in a two-letter code, while most hosts here end in three letters, so a host
     * cannot be built from the field name by a fixed rule.
     */
    public static final String KR 	= "https://chatkr.service.example";
    public static final String AE 	= "https://chatare.service.example";
    public static final String SA 	= "https://chatsau.service.example";
    public static final String LB 	= "https://chatlbn.service.example";

    public static final String AU 	= "https://chataus.service.example";
    public static final String NZ 	= "https://chatnzl.service.example";

    /**
     * XX and CN do not follow the shared prefix-plus-code pattern: XX points at a host with no
     * country part, and CN uses a different domain.
     */
    public static final String XX 	= "https://socket.service.example";
    public static final String CN 	= "https://webchat.service-cn.example";

    /**
     * HN sits outside the other groups, but it is read by field name like any other entry, so its
     * position has no effect.
     */
    public static final String HN 	= "https://chathnd.service.example";


}
