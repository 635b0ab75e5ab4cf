package com.garleren.bwa.model;

/** Reply of Http.main.getMemberExistsWithCode: whether the phone number has an account. */
public class MemberExistModel {
    public boolean IsSuccess;
    public UserInfo Data;

    public static class UserInfo {
        /**
         * False when the phone number has no account.
         */
        public boolean IsExists;
        public String Code;
        public String Gender;
        public String Height;
        public String Email;
        public String Age;
        public String RegAppType;
    }
}
