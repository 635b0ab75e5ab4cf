/*
 * Defines the string codes carried in a chat message's type, content type and content sub-type
 * fields, with enums that mirror the first two and a filter enum. getMessageType and
 * getContentType turn a stored code into its enum by exact, case-sensitive comparison with the
 * constants and return a default when nothing matches. Callers can then switch on enums instead of
 * strings. ClsChatTrainer sends MSGTYPE_TEXT for typed messages.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

public class ClsContentType {
    /**
     * Each code's value equals its constant name, which is also the name of the matching
     * MESSAGE_TYPE constant.
     */
    public static final String MSGTYPE_TEXT = "MSGTYPE_TEXT";
    public static final String MSGTYPE_NOTICE = "MSGTYPE_NOTICE";
    public static final String MSGTYPE_IMAGE = "MSGTYPE_IMAGE";
    public static final String MSGTYPE_FILEURL = "MSGTYPE_FILEURL";
    public static final String MSGTYPE_IMAGETEXT = "MSGTYPE_IMAGETEXT";

    /**
     * As with the message types, each content code equals the name of the matching
     * MESSAGE_CONTENT_TYPE constant.
     */
    public static final String CONTENT_IMAGE = "CONTENT_IMAGE";
    public static final String CONTENT_RESULTSHEETS = "CONTENT_RESULTSHEETS";
    public static final String CONTENT_MEMO = "CONTENT_MEMO";
    public static final String CONTENT_FOODMENU = "CONTENT_FOODMENU";
    public static final String CONTENT_EXESCHEDULE = "CONTENT_EXESCHEDULE";
    public static final String CONTENT_EXPLAIN = "CONTENT_EXPLAIN";
    public static final String CONTENT_BODYTYPE = "CONTENT_BODYTYPE";
    public static final String CONTENT_CHANGESCHEDULE = "CONTENT_CHANGESCHEDULE";
    public static final String CONTENT_FOODIMAGE = "CONTENT_FOODIMAGE";

    public static enum MESSAGE_TYPE {
        MSGTYPE_TEXT, MSGTYPE_NOTICE, MSGTYPE_IMAGE, MSGTYPE_FILEURL, MSGTYPE_IMAGETEXT
    }

    public static enum MESSAGE_CONTENT_TYPE {
        CONTENT_IMAGE,
        CONTENT_RESULTSHEETS,
        CONTENT_MEMO,
        CONTENT_FOODMENU,
        CONTENT_EXESCHEDULE,
        CONTENT_EXPLAIN,
        CONTENT_BODYTYPE,
        CONTENT_CHANGESCHEDULE,
        CONTENT_FOODIMAGE
    }

    /**
     * An unknown code maps to MSGTYPE_TEXT, e.g. "msgtype_text" in lower case matches nothing and
     * still returns MSGTYPE_TEXT. A null argument throws NullPointerException at the first equals,
     * because equals is called on the argument.
     */
    public static MESSAGE_TYPE getMessageType(String strMessageType) {
        MESSAGE_TYPE messageType = MESSAGE_TYPE.MSGTYPE_TEXT;
        if (strMessageType.equals(MSGTYPE_TEXT)) {
            messageType = MESSAGE_TYPE.MSGTYPE_TEXT;
        } else if (strMessageType.equals(MSGTYPE_NOTICE)) {
            messageType = MESSAGE_TYPE.MSGTYPE_NOTICE;
        } else if (strMessageType.equals(MSGTYPE_IMAGE)) {
            messageType = MESSAGE_TYPE.MSGTYPE_IMAGE;
        } else if (strMessageType.equals(MSGTYPE_FILEURL)) {
            messageType = MESSAGE_TYPE.MSGTYPE_FILEURL;
        } else if (strMessageType.equals(MSGTYPE_IMAGETEXT)) {
            messageType = MESSAGE_TYPE.MSGTYPE_IMAGETEXT;
        }
        return messageType;
    }

    /**
     * An unknown code falls back to CONTENT_IMAGE, the same result as an exact CONTENT_IMAGE
     * match, so the return value cannot tell the two apart. A null argument throws
     * NullPointerException.
     */
    public static MESSAGE_CONTENT_TYPE getContentType(String strContentType) {
        MESSAGE_CONTENT_TYPE contentType = MESSAGE_CONTENT_TYPE.CONTENT_IMAGE;
        if (strContentType.equals(CONTENT_IMAGE)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_IMAGE;
        } else if (strContentType.equals(CONTENT_RESULTSHEETS)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_RESULTSHEETS;
        } else if (strContentType.equals(CONTENT_MEMO)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_MEMO;
        } else if (strContentType.equals(CONTENT_FOODMENU)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_FOODMENU;
        } else if (strContentType.equals(CONTENT_EXESCHEDULE)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_EXESCHEDULE;
        } else if (strContentType.equals(CONTENT_EXPLAIN)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_EXPLAIN;
        } else if (strContentType.equals(CONTENT_BODYTYPE)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_BODYTYPE;
        } else if (strContentType.equals(CONTENT_CHANGESCHEDULE)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_CHANGESCHEDULE;
        } else if (strContentType.equals(CONTENT_FOODIMAGE)) {
            contentType = MESSAGE_CONTENT_TYPE.CONTENT_FOODIMAGE;
        }
        return contentType;
    }

    /**
     * The sub-type codes have no enum or lookup method in this class.
     */
    public static final String CONTENTSUB_BODYSHPERS = "CONTENTSUB_BODYSHPERS";
    public static final String CONTENTSUB_BASALFITNESSEX = "CONTENTSUB_BASALFITNESSEX";
    public static final String CONTENTSUB_BASALFITNESSRS = "CONTENTSUB_BASALFITNESSRS";
    public static final String CONTENTSUB_BASALMEDICALEX = "CONTENTSUB_BASALMEDICALEX";
    public static final String CONTENTSUB_BASALMEDICALRS = "CONTENTSUB_BASALMEDICALRS";
    public static final String CONTENTSUB_EXERCISEEX = "CONTENTSUB_EXERCISEEX";
    public static final String CONTENTSUB_EXERCISERS = "CONTENTSUB_EXERCISERS";
    public static final String CONTENTSUB_NUTRITIONRS = "CONTENTSUB_NUTRITIONRS";
    public static final String CONTENTSUB_WATERRS = "CONTENTSUB_WATERRS";
    public static final String CONTENTSUB_INBODYRS = "CONTENTSUB_INBODYRS";
    public static final String CONTENTSUB_INBODYEX = "CONTENTSUB_INBODYEX";
    public static final String CONTENTSUB_EXPLAIN = "CONTENTSUB_EXPLAIN";

    /**
     * Code for the ALL entry of FILTER, which has no content type of its own.
     */
    public static final String ALL = "ALL";

    /**
     * Lists ALL plus seven of the nine content types; CONTENT_MEMO and CONTENT_CHANGESCHEDULE are
     * not included.
     */
    public static enum FILTER {
        ALL,
        CONTENT_IMAGE,
        CONTENT_FOODIMAGE,
        CONTENT_RESULTSHEETS,
        CONTENT_FOODMENU,
        CONTENT_EXESCHEDULE,
        CONTENT_EXPLAIN,
        CONTENT_BODYTYPE
    }
}
