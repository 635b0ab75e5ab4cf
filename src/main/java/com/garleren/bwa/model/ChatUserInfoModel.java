package com.garleren.bwa.model;

/** Reply of Http.coach.getChatUserInfo: the name the user's chat messages are sent under. */
public class ChatUserInfoModel {
    public boolean IsSuccess;
    /**
     * Read Data only after IsSuccess; it is an object, not a string.
     */
    public Data Data;

    public static class Data {
        public String UserName;
    }
}
