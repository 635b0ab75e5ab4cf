/*
 * Holds one user's profile and login fields as mutable strings and Boolean flags, with two lazily
 * created shared copies: one from getInstance and a separate one from getInstanceSubUser. Each
 * copy starts with every string empty and every flag false through initialize. The constructor
 * calls initialize, and callers can call it again to reset a copy in place. Both factories are
 * static synchronized, so concurrent first calls through them create one object per slot. The
 * getters and setters are not synchronized, so later reads and writes depend on the callers' own
 * ordering.
 */
package com.garleren.base.interfacebaseuserinfo;

public class ClsVariableBaseUserInfoData {
    /**
     * Created on the first getInstance call. Because the field is public, other code can set it to
     * null, and the next getInstance call then builds a fresh empty copy.
     */
    public static ClsVariableBaseUserInfoData instance = null;
    /**
     * A slot separate from instance. The two objects share no state, so values set on the sub-user
     * copy are not seen through getInstance.
     */
    public static ClsVariableBaseUserInfoData instanceSubUser = null;

    /**
     * Both static synchronized factories lock the class object. The null check and the creation
     * therefore cannot interleave with another call to either factory.
     */
    public static synchronized ClsVariableBaseUserInfoData getInstance(){
        if(instance==null){
            instance = new ClsVariableBaseUserInfoData();
        }
        return instance;
    }

    /**
     * Same lazy pattern as getInstance but filling instanceSubUser, so the first call from each
     * factory creates two distinct objects.
     */
    public static synchronized ClsVariableBaseUserInfoData getInstanceSubUser(){
        if(instanceSubUser==null){
            instanceSubUser = new ClsVariableBaseUserInfoData();
        }
        return instanceSubUser;
    }

    /**
     * Calling initialize here gives a new object exactly the same state as a reset one. The field
     * initializers below already set those values, so this call repeats them.
     */
    public ClsVariableBaseUserInfoData(){
        initialize();
    }

    /**
     * These defaults repeat what initialize assigns. A new field must also be added to initialize,
     * or a reset copy will keep its old value.
     */
    private String UID = "";
    private String UserID = "";
    private String LoginID = "";
    private String LoginPW = "";
    private String Name = "";
    private String UserNickName = "";
    private String UserType = "";
    private String Gender = "";
    private String Age = "";
    private String Birthday = "";
    private String TelHP = "";
    private String Email = "";
    private String UserRegDate = "";
    private String CID = "";
    private String UserState = "";
    private String UserPIcon = "";
    private String Height = "";
    private String Weight = "";
    private String HRPeriod = "";
    private String PhoneAuthNumber = "";
    /**
     * A Boolean wrapper rather than a primitive, so it can hold null if a setter is given null. A
     * caller that unboxes the getter's result would then throw a NullPointerException.
     */
    private Boolean ChkPass = false;
    private Boolean UserPrivate = false;
    private String HRRankType = "";
    private Boolean Block = false;
    private String BodyType = "";
    private String CountryCode = "";
    private String LangCode = "";
    private Boolean HealthHis = false;
    private Boolean RankingHis = false;
    private String RankingCon = "";
    private String LoginPWTemp = "";
    private String UserHPEncrypt = "";
    private Boolean WebSendAgree = false;

    /**
     * Resets the existing object rather than replacing it, so every holder of the reference sees
     * the cleared values. For example, after setLoginID("a") then initialize(), getLoginID()
     * returns "".
     */
    public void initialize(){
        UID = "";
        UserID = "";
        LoginID = "";
        LoginPW = "";
        Name = "";
        UserNickName = "";
        UserType = "";
        Gender = "";
        Age = "";
        Birthday = "";
        TelHP = "";
        Email = "";
        UserRegDate = "";
        CID = "";
        UserState = "";
        UserPIcon = "";
        Height = "";
        Weight = "";
        HRPeriod = "";
        PhoneAuthNumber = "";
        ChkPass = false;
        UserPrivate = false;
        HRRankType = "";
        Block = false;
        BodyType = "";
        CountryCode = "";
        LangCode = "";
        HealthHis = false;
        RankingHis = false;
        RankingCon = "";
        LoginPWTemp = "";
        UserHPEncrypt = "";
        WebSendAgree = false;
    }

    /**
     * Setters store the argument as given, with no trimming or null check. After setUID(null),
     * getUID() returns null instead of the empty default.
     */
    public void setUID(String UID){
        this.UID = UID;
    }
    public String getUID(){
        return this.UID;
    }
    public void setUserID(String UserID){
        this.UserID = UserID;
    }
    public String getUserID(){
        return this.UserID;
    }
    public void setLoginID(String LoginID){
        this.LoginID = LoginID;
    }
    public String getLoginID(){
        return this.LoginID;
    }
    public void setLoginPW(String LoginPW){
        this.LoginPW = LoginPW;
    }
    public String getLoginPW(){
        return this.LoginPW;
    }
    public void setName(String Name){
        this.Name = Name;
    }
    public String getName(){
        return this.Name;
    }
    public void setUserNickName(String UserNickName){
        this.UserNickName = UserNickName;
    }
    public String getUserNickName(){
        return this.UserNickName;
    }
    public void setUserType(String UserType){
        this.UserType = UserType;
    }
    public String getUserType(){
        return this.UserType;
    }
    public void setGender(String Gender){
        this.Gender = Gender;
    }
    public String getGender(){
        return this.Gender;
    }
    public void setAge(String Age){
        this.Age = Age;
    }
    public String getAge(){
        return this.Age;
    }
    public void setBirthday(String Birthday){
        this.Birthday = Birthday;
    }
    public String getBirthday(){
        return this.Birthday;
    }
    public void setTelHP(String TelHP){
        this.TelHP = TelHP;
    }
    public String getTelHP(){
        return this.TelHP;
    }
    public void setEmail(String Email){
        this.Email = Email;
    }
    public String getEmail(){
        return this.Email;
    }
    public void setUserRegDate(String UserRegDate){
        this.UserRegDate = UserRegDate;
    }
    public String getUserRegDate(){
        return this.UserRegDate;
    }
    public void setCID(String CID){
        this.CID = CID;
    }
    public String getCID(){
        return this.CID;
    }
    public void setUserState(String UserState){
        this.UserState = UserState;
    }
    public String getUserState(){
        return this.UserState;
    }
    public void setUserPIcon(String UserPIcon){
        this.UserPIcon = UserPIcon;
    }
    public String getUserPIcon(){
        return this.UserPIcon;
    }
    public void setHeight(String Height){
        this.Height = Height;
    }
    public String getHeight(){
        return this.Height;
    }
    public void setWeight(String Weight){
        this.Weight = Weight;
    }
    public String getWeight(){
        return this.Weight;
    }
    public void setHRPeriod(String HRPeriod){
        this.HRPeriod = HRPeriod;
    }
    public String getHRPeriod(){
        return this.HRPeriod;
    }
    public void setPhoneAuthNumber(String PhoneAuthNumber){
        this.PhoneAuthNumber = PhoneAuthNumber;
    }
    public String getPhoneAuthNumber(){
        return this.PhoneAuthNumber;
    }
    /**
     * Accepts null like every Boolean setter here. Only initialize or a later set restores false.
     */
    public void setChkPass(Boolean ChkPass){
        this.ChkPass = ChkPass;
    }
    public Boolean getChkPass(){
        return this.ChkPass;
    }
    public void setUserPrivate(Boolean UserPrivate){
        this.UserPrivate = UserPrivate;
    }
    public Boolean getUserPrivate(){
        return this.UserPrivate;
    }
    public void setHRRankType(String HRRankType){
        this.HRRankType = HRRankType;
    }
    public String getHRRankType(){
        return this.HRRankType;
    }
    public void setBlock(Boolean Block){
        this.Block = Block;
    }
    public Boolean getBlock(){
        return this.Block;
    }
    public void setBodyType(String BodyType){
        this.BodyType = BodyType;
    }
    public String getBodyType(){
        return this.BodyType;
    }
    public void setCountryCode(String CountryCode){
        this.CountryCode = CountryCode;
    }
    public String getCountryCode(){
        return this.CountryCode;
    }
    public void setLangCode(String LangCode){
        this.LangCode = LangCode;
    }
    public String getLangCode(){
        return this.LangCode;
    }
    /**
     * Same pattern as the other flags: the value is stored unchecked and read back unchanged by
     * getHealthHis.
     */
    public void setHealthHis(Boolean HealthHis){ this.HealthHis = HealthHis; }
    public Boolean getHealthHis(){
        return this.HealthHis;
    }
    public void setRankingHis(Boolean RankingHis){ this.RankingHis = RankingHis; }
    public Boolean getRankingHis(){ return this.RankingHis; }
    public void setRankingCon(String RankingCon){
        this.RankingCon = RankingCon;
    }
    public String getRankingCon(){ return this.RankingCon; }
    public void setLoginPWTemp(String LoginPWTemp){
        this.LoginPWTemp = LoginPWTemp;
    }
    public String getLoginPWTemp(){ return this.LoginPWTemp; }
    public void setUserHPEncrypt(String UserHPEncrypt){
        this.UserHPEncrypt = UserHPEncrypt;
    }
    public String getUserHPEncrypt(){ return this.UserHPEncrypt; }
    /**
     * The last flag field. A null stored here stays null until initialize sets it back to false.
     */
    public void setWebSendAgree(Boolean WebSendAgree){ this.WebSendAgree = WebSendAgree; }
    public Boolean getWebSendAgree(){
        return this.WebSendAgree;
    }
}
