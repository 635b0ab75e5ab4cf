/*
 * Holds one Main_UserInfo row as public fields and keeps it in a shared static instance.
 * getInstance builds the instance from a Context. That constructor calls init to reset every
 * field, then loadData selects the row whose UID equals the UID in InterfaceSettings and copies
 * its columns in. When no row matches, the fields keep their defaults of empty strings and false.
 * getInstance rebuilds whenever the cached LoginID is empty, so a failed load is retried on the
 * next call, while reloadData refreshes an existing object in place.
 */
package com.garleren.base.user_interface;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.settings.InterfaceSettings;

public class InterfaceUser   {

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
    public String TelHP;
    public String Email;
    public String UserRegDate;
    public String CID;
    public String UserState;
    public String UserPIcon;
    public String Height;
    public String Weight;
    public String HRPeriod;
    public String PhoneAuthNumber;
    /**
     * The boolean fields are filled through readFlag. The rest keep the column text as it is,
     * numbers included.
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
    public String LoginPWTemp;
    public String UserHPEncrypt;
    public String RankingCon;
    public boolean WebSendAgree;

    /**
     * Set only by the Context constructor. loadData needs it both to open ClsDatabase and to read
     * the UID from InterfaceSettings.
     */
    private Context mContext;

    /**
     * Public, so code outside getInstance can also read or replace it.
     */
    public static InterfaceUser instance;

    /**
     * Sets the defaults only. mContext stays null and nothing is loaded.
     */
    public InterfaceUser() {
        init();
    }

    public static synchronized InterfaceUser getInstance(Context context){
        // A null LoginID also counts as empty, so an instance whose row had no login ID is rebuilt
        // on every call.
        if(instance == null || TextUtils.isEmpty(instance.LoginID)){
            instance = new InterfaceUser(context);
        }
        return instance;
    }

    public InterfaceUser(Context context) {

        // A null context returns before init, so String fields stay null rather than empty and
        // booleans stay false.
        if (context == null) return;
        mContext = context;

        init();
        loadData();
    }

    public void reloadData() {
        // init runs first so values from a previous user do not survive if the new query finds no
        // row.
        init();
        loadData();
    }

    private void loadData() {

        final Cursor cursor;
        ClsDatabase db = new ClsDatabase(mContext);
        // The UID from InterfaceSettings is placed between single quotes as a text literal in the
        // query.
        String query = "SELECT * FROM Main_UserInfo WHERE " + ColumnNameMainUserInfo.UID + "='" + InterfaceSettings.getInstance(mContext).UID + "'";
        cursor = db.recordSelectWithCursor(query);

        if(cursor.getCount() == 0){
            return;
        }

        // If several rows share the UID, only the first one the query returns is copied.
        if (cursor.moveToFirst()) {
            // loginID, TelHP and cid are read into locals that are never used afterwards; the
            // fields below are what get set.
            String loginID = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.LOGIN_ID));
            String TelHP = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.TEL_HP));
            String cid = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.CID));

            // getString gives null for a NULL column, so these fields can end up null even though
            // init set them to empty strings.
            this.UID = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.UID));
            this.UserID = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.USER_ID));
            this.LoginID = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.LOGIN_ID));
            this.LoginPW = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.LOGIN_PW));
            this.Name = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.NAME));
            this.UserNickName = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.USER_NICK_NAME));
            this.UserType = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.USER_TYPE));
            this.Gender = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.GENDER));
            this.Age = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.AGE));
            this.Birthday = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.BIRTHDAY));
            this.TelHP = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.TEL_HP));
            this.Email = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.E_MAIL));
            this.UserRegDate = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.USER_REG_DATE));
            this.CID = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.CID));
            this.UserState = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.USER_STATE));
            this.UserPIcon = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.USER_PICON));

            this.UserPIcon = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.USER_PICON));
            this.Height = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.HEIGHT));
            this.Weight = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.WEIGHT));
            this.HRPeriod = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.HR_PERIOD));
            this.PhoneAuthNumber = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.PHONE_AUTH_NUMBER));
            // A flag reads true when stored as 1 or as "true" in any letter case. Null or any
            // other value reads as false.
            this.ChkPass = readFlag(cursor, ColumnNameMainUserInfo.CHK_PASS);
            this.UserPrivate = readFlag(cursor, ColumnNameMainUserInfo.USER_PRIVATE);
            this.HRRankType = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.HR_RANK_TYPE));
            this.Block = readFlag(cursor, ColumnNameMainUserInfo.BLOCK);
            this.BodyType = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.BODY_TYPE));
            this.CountryCode = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.COUNTRY_CODE));
            this.LangCode = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.LANG_CODE));
            this.HealthHis = readFlag(cursor, ColumnNameMainUserInfo.HEALTH_HIS);
            this.RankingHis = readFlag(cursor, ColumnNameMainUserInfo.RANKING_HIS);
            this.RankingCon = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.RANKING_CON));
            this.LoginPWTemp = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.LOGIN_PW_TEMP));
            this.UserHPEncrypt = cursor.getString(cursor.getColumnIndex(ColumnNameMainUserInfo.USER_HP_ENCRYPT));
            this.WebSendAgree = readFlag(cursor, ColumnNameMainUserInfo.WEB_SEND_AGREE);
        }

        db.close();
    }

    /** Main_UserInfo keeps a flag as 1 when it was saved as a Boolean, or as the server's text. */
    public static boolean readFlag(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndex(column));
        // parseBoolean returns false for null, so a NULL column needs no separate check. "1" is
        // tested first because parseBoolean would read it as false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Called before each load, so every String field starts as "" and every boolean as false.
     * Callers can then test with isEmpty without a null check, unless a NULL column was loaded.
     */
    private void init() {

        this.UID = "";
        this.UserID = "";
        this.LoginID = "";
        this.LoginPW = "";
        this.Name = "";
        this.UserNickName = "";
        this.UserType = "";
        this.Gender = "";
        this.Age = "";
        this.Birthday = "";
        this.TelHP = "";
        this.Email = "";
        this.UserRegDate = "";
        this.CID = "";
        this.UserState = "";
        this.UserPIcon = "";
        this.Height = "";
        this.Weight = "";
        this.HRPeriod = "";
        this.PhoneAuthNumber = "";
        this.ChkPass = false;
        this.UserPrivate = false;
        this.HRRankType ="";
        this.Block = false;
        this.BodyType ="";
        this.CountryCode ="";
        this.LangCode ="";
        this.HealthHis =false;
        this.RankingHis =false;
        this.RankingCon ="";
        this.LoginPWTemp = "";
        this.UserHPEncrypt = "";
        this.WebSendAgree = false;
    }
}
