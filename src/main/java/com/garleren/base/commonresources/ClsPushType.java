package com.garleren.base.commonresources;

public class ClsPushType {

    public enum PushType {
        COUNSEL_DEFAULT,

        /** 인바디 운동가이드 Type */
        COUNSEL_GUIDELINE_EXERCISE,
        /** 인바디 영양가이드 Type */
        COUNSEL_GUIDELINE_NUTRITION,
        /** 운동 처방전 Type */
        PRESCRIPTION_EXERCISE,
        /** 영양 처방전 Type */
        PRESCRIPTION_NUTRITION,
        /** 새로운 인바디 기록이 존재 할 경우 */
        INBODY_NEWDATA,
        /** 간섭설정 Type */
        COUNSEL_DANO,
        /** 코치 매칭 메일 */
        COACH_MATCHING,
        /** 코치 채팅&채팅메세지 */
        COACH_CHAT,
        /** 코치 스케쥴 변경 */
        COACH_SCHEDULE,
        /** 인바디 교육 */
        CHALLENGE_NOTICE,
        CHALLENGE_NOTICEUSA,
        /** 챌린지 신규 푸시 */
        CHALLENGE_NEW_PUSH_TYPE,
        /** 서버 점검 문구 표시 */
        DATA_ACCESS_TYPE
    }

    /**
     * Wire values for push types. All equal the enum names except DATA_ACCESS_TYPE.
     */
    public static final String INBODY_NEWDATA = "INBODY_NEWDATA";
    public static final String COUNSEL_GUIDELINE_EXERCISE = "COUNSEL_GUIDELINE_EXERCISE";
    public static final String COUNSEL_GUIDELINE_NUTRITION = "COUNSEL_GUIDELINE_NUTRITION";
    public static final String PRESCRIPTION_EXERCISE = "PRESCRIPTION_EXERCISE";
    public static final String PRESCRIPTION_NUTRITION = "PRESCRIPTION_NUTRITION";
    public static final String COUNSEL_DANO = "COUNSEL_DANO";
    public static final String COUNSEL_DEFAULT = "COUNSEL_DEFAULT";
    public static final String COACH_MATCHING = "COACH_MATCHING";
    /** 코치 채팅&채팅메세지 */
    public static final String COACH_CHAT = "COACH_CHAT";
    /**  코치 스케쥴 */
    public static final String COACH_SCHEDULE = "COACH_SCHEDULE";
    public static final String CHALLENGE_NOTICE = "CHALLENGE_NOTICE";
    public static final String CHALLENGE_NOTICEUSA = "CHALLENGE_NOTICEUSA";
    public static final String CHALLENGE_NEW_PUSH_TYPE = "CHALLENGE_NEW_PUSH_TYPE";
    public static final String DATA_ACCESS_TYPE = "DATA_ACCESS";

    /**
     * Maps a received push's type string to a PushType. Only COACH_MATCHING, COACH_CHAT and
     * DATA_ACCESS are recognized; every other value, including unknown types, yields COACH_CHAT.
     */
    public static PushType getPushType(String pushType, String messageType) {
        PushType type = PushType.COACH_CHAT;

        if (pushType == null) pushType = "";
        // Matching is case-insensitive against the upper-case constants; a null pushType is treated
        // as an empty string first.
        String upperPushType = pushType.toUpperCase();

        if(upperPushType.equals(ClsPushType.COACH_MATCHING)) {
            type = PushType.COACH_MATCHING;
        } else if(upperPushType.equals(ClsPushType.COACH_CHAT)) {
            type = PushType.COACH_CHAT;
        }
        /** 유저 데이터 접근권한 서버점검 푸시 */
        else if(upperPushType.equals(ClsPushType.DATA_ACCESS_TYPE)) {
            type = PushType.DATA_ACCESS_TYPE;
        /** pushType 없이 MessageType만 들어온 구버전 푸시 */
        } else if("".equals(pushType) && (messageType != null && !messageType.isEmpty())) {
            type = PushType.CHALLENGE_NEW_PUSH_TYPE;
        }
        return type;
    }

    /**
     * Inverse of the string constants; must stay in step with them, since DATA_ACCESS_TYPE maps to
     * "DATA_ACCESS" rather than its enum name. A null argument throws NullPointerException from
     * the switch.
     */
    public static String getPushTypeString(PushType pushType) {
        String name = "COUNSEL_DEFAULT";

        switch (pushType) {
            /** 인바디 운동가이드 Type */
            case COUNSEL_GUIDELINE_EXERCISE: name = "COUNSEL_GUIDELINE_EXERCISE"; break;
            /** 인바디 영양가이드 Type */
            case COUNSEL_GUIDELINE_NUTRITION: name = "COUNSEL_GUIDELINE_NUTRITION"; break;
            /** 운동 처방전 Type */
            case PRESCRIPTION_EXERCISE: name = "PRESCRIPTION_EXERCISE"; break;
            /** 영양 처방전 Type */
            case PRESCRIPTION_NUTRITION: name = "PRESCRIPTION_NUTRITION"; break;
            /** 새로운 인바디 기록이 존재 할 경우 */
            case INBODY_NEWDATA: name = "INBODY_NEWDATA"; break;
            /** 간섭설정 Type */
            case COUNSEL_DANO: name = "COUNSEL_DANO"; break;
            case COUNSEL_DEFAULT: name = "COUNSEL_DEFAULT"; break;
            case COACH_MATCHING: name = "COACH_MATCHING"; break;
            case COACH_CHAT: name = "COACH_CHAT"; break;
            case COACH_SCHEDULE: name = "COACH_SCHEDULE"; break;
            case CHALLENGE_NOTICE: name = "CHALLENGE_NOTICE"; break;
            case CHALLENGE_NOTICEUSA: name = "CHALLENGE_NOTICEUSA"; break;
            /** 서버 점검 Message 를 표시 */
            case DATA_ACCESS_TYPE: name = "DATA_ACCESS"; break;
             /** 챌린지 신규 푸시 Type*/
            case CHALLENGE_NEW_PUSH_TYPE: name = "CHALLENGE_NEW_PUSH_TYPE"; break;
        }

        return name;
    }
}
