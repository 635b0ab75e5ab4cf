/*
 * The fields are public and hold the reply as received. Apart from the booleans, every value is a
 * string, so numbers such as Age, Height and Weight arrive as text and must be parsed by the
 * reader.
 */
package com.garleren.bwa.model;

/** Reply of Http.main.getLoginWithSyncDataPart: the user's record and whether a sync is due. */
public class LoginModel {
    public boolean IsSuccess;
    public String ErrorMsg;
    public Data Data;

    public static class Data {
        public String UID;
        public String UserID;
        public String LoginID;
        public String LoginPW;
        public String Name;
        public String UserNickName;
        public String UserType;
        public String Gender;
        public String Age;
        public String Birthday;
        public String Email;
        public String UserRegDate;
        public String CID;
        public String Height;
        public String Weight;
        public String HRPeriod;
        public String PhoneAuthNumber;
        /**
         * Like the other boolean fields, this is false when the reply does not set it.
         */
        public boolean ChkPass;
        public boolean UserPrivate;
        public String HRRankType;
        public boolean Block;
        public String BodyType;
        public String CountryCode;
        public String LangCode;
        public boolean HealthHis;
        public boolean RankingHis;
        public String RankingCon;
        public String LoginPWTemp;
        public String UserHPEncrypt;
        public String RegAppType;
        public boolean IsNeedSyncData;
        public String NeedSyncUID;
    }
}
