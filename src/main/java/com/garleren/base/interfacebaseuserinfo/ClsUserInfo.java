package com.garleren.base.interfacebaseuserinfo;

import android.content.Context;
import android.database.Cursor;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.settings.InterfaceSettings;

import java.util.ArrayList;

/**
 * Reads user rows from Main_UserInfo and maps them to ClsVariableBaseUserInfoData.
 */
public class ClsUserInfo {

    private ClsDatabase clsDatabase;
    private InterfaceSettings m_settings;

    /**
     * With a null context clsDatabase and m_settings stay null; selectDAO1 then fails on
     * clsDatabase, while selectUserInfo returns null.
     */
    public ClsUserInfo(Context context) {

        if(context == null) return;

        clsDatabase = new ClsDatabase(context);
        m_settings  = InterfaceSettings.getInstance(context);
    }

    //uid로 사용자 정보 DB에서 읽기
    public ClsVariableBaseUserInfoData selectDAO1(String sUID) {

        // Reads the user whose UID matches sUID; returns null when no row matches. A null sUID
        // becomes the literal text null in the query.
        ClsVariableBaseUserInfoData clsVariableBaseUserInfoData = new ClsVariableBaseUserInfoData();

        // Quotes are doubled so the UID stays a single SQL literal
        String sSafeUID = sUID == null ? null : sUID.replace("'", "''");

        StringBuilder sbSQL = new StringBuilder();

        sbSQL.append("Select * From ");
        sbSQL.append("Main_UserInfo");
        sbSQL.append(" WHERE ").append("UID").append(" = '").append(sSafeUID).append("' ");

        Cursor cursor = clsDatabase.recordSelectWithCursor(sbSQL.toString());

        // The cursor is used without a null check here, unlike selectUserInfo.
        if(cursor.getCount() == 0) {
            return null;
        } else {
            // If several rows share the UID, the last one returned is mapped.
            cursor.moveToLast();

            clsVariableBaseUserInfoData = mappingUserInfo(clsVariableBaseUserInfoData,cursor);

            clsDatabase.close();

        }
        return clsVariableBaseUserInfoData;
    }

    //User정보 보기
    public ClsVariableBaseUserInfoData selectUserInfo() {

        String sAppUID = "";

        if(null != m_settings) {
            // sAppUID is read but not used in the query below, which scans all users.
            sAppUID = m_settings.UID;
        }

        if(null == clsDatabase) {
            return null;
        }

        Cursor cursor   = null;

        ClsVariableBaseUserInfoData tempUserInfo = null;

        StringBuilder sbSQL = new StringBuilder();

        sbSQL.append("Select * From ");
        sbSQL.append("Main_UserInfo");

        cursor = clsDatabase.recordSelectWithCursor(sbSQL.toString());

        // With no rows the database is not closed and null is returned.
        if(null == cursor || 0 == cursor.getCount()) {
            //Do nothing
        } else {
            if (cursor.moveToFirst() ) {
                do {
                    String  strCode     = cursor.getString(cursor.getColumnIndex("LoginID"));
                    String  strUserHP   = cursor.getString(cursor.getColumnIndex("TelHP"));
                    String  strCid      = cursor.getString(cursor.getColumnIndex("CID"));

                    // A row whose CID is exactly "NoEqupiMB" is taken at once, before any later
                    // row that would match on phone number.
                    if(null != strCid && !strCid.isEmpty() && "NoEqupiMB".equals(strCid)) {

                        tempUserInfo = mappingUserInfo(new ClsVariableBaseUserInfoData(),cursor);
                        //설치 장비 Off
                        break;
                    } else {

                        // Otherwise a row is taken only when its TelHP equals its LoginID, both
                        // non-empty; the first such row in cursor order wins.
                        if( null != strCode && !strCode.isEmpty()
                                && null != strUserHP && !strUserHP.isEmpty()
                                && strUserHP.equals(strCode.toString())) {

                            tempUserInfo = mappingUserInfo(new ClsVariableBaseUserInfoData(),cursor);
                            //설치 장비 On / 무조건 폰번이 앱 코드 값과 같아야함
                            break;
                        }
                    }
                } while (cursor.moveToNext());
            }
            clsDatabase.close();
        }

        // Null when no row meets either rule.
        return tempUserInfo;
    }

    /**
     * Fills the given object from the current cursor row and returns the same object. Flag columns
     * go through Boolean.valueOf, so only the text "true" in any case gives true; null or other
     * text gives false.
     */
    private ClsVariableBaseUserInfoData mappingUserInfo(ClsVariableBaseUserInfoData baseUserInfoData, Cursor cursor) {

        try {
            baseUserInfoData.setUID(cursor.getString(cursor.getColumnIndex("UID")));
            baseUserInfoData.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            baseUserInfoData.setLoginID(cursor.getString(cursor.getColumnIndex("LoginID")));
            baseUserInfoData.setLoginPW(cursor.getString(cursor.getColumnIndex("LoginPW")));
            baseUserInfoData.setName(cursor.getString(cursor.getColumnIndex("Name")));
            baseUserInfoData.setUserNickName(cursor.getString(cursor.getColumnIndex("UserNickName")));
            baseUserInfoData.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
            baseUserInfoData.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
            baseUserInfoData.setAge(cursor.getString(cursor.getColumnIndex("Age")));
            baseUserInfoData.setBirthday(cursor.getString(cursor.getColumnIndex("Birthday")));
            baseUserInfoData.setTelHP(cursor.getString(cursor.getColumnIndex("TelHP")));
            baseUserInfoData.setEmail(cursor.getString(cursor.getColumnIndex("Email")));
            baseUserInfoData.setUserRegDate(cursor.getString(cursor.getColumnIndex("UserRegDate")));
            baseUserInfoData.setCID(cursor.getString(cursor.getColumnIndex("CID")));
            baseUserInfoData.setUserState(cursor.getString(cursor.getColumnIndex("UserState")));
            baseUserInfoData.setUserPIcon(cursor.getString(cursor.getColumnIndex("UserPIcon")));
            baseUserInfoData.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
            baseUserInfoData.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
            baseUserInfoData.setHRPeriod(cursor.getString(cursor.getColumnIndex("HRPeriod")));
            baseUserInfoData.setPhoneAuthNumber(cursor.getString(cursor.getColumnIndex("PhoneAuthNumber")));
            baseUserInfoData.setChkPass(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("ChkPass"))));
            baseUserInfoData.setUserPrivate(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("UserPrivate"))));
            baseUserInfoData.setHRRankType(cursor.getString(cursor.getColumnIndex("HRRankType")));
            baseUserInfoData.setBlock(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("Block"))));
            baseUserInfoData.setBodyType(cursor.getString(cursor.getColumnIndex("BodyType")));
            baseUserInfoData.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
            baseUserInfoData.setLangCode(cursor.getString(cursor.getColumnIndex("LangCode")));
            baseUserInfoData.setHealthHis(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("HealthHis"))));
            baseUserInfoData.setRankingHis(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("RankingHis"))));
            baseUserInfoData.setRankingCon(cursor.getString(cursor.getColumnIndex("RankingCon")));
            baseUserInfoData.setLoginPWTemp(cursor.getString(cursor.getColumnIndex("LoginPWTemp")));
            baseUserInfoData.setUserHPEncrypt(cursor.getString(cursor.getColumnIndex("UserHPEncrypt")));

            baseUserInfoData.setWebSendAgree(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("WebSendAgree"))));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return baseUserInfoData;
    }



    /**
     * Finds a user by UID, ignoring case, e.g. "abc1" matches "ABC1". If none matches, or strUID
     * is null or empty, falls back to the first row whose UID contains NOEQUPIMB in any case.
     * userInfoList must not be null.
     */
    private ClsVariableBaseUserInfoData getUserInfoWithUID(String strUID, ArrayList<ClsVariableBaseUserInfoData> userInfoList) {

        ClsVariableBaseUserInfoData tempCls = null;

        if(null != strUID && !strUID.isEmpty()) {

            for (ClsVariableBaseUserInfoData row : userInfoList) {
                String  strRowUID   = row.getUID();
                if(null != strRowUID && strRowUID.toUpperCase().equals(strUID.toUpperCase())) {
                    tempCls = row;
                    break;
                }
            }
        }

        //시스템 생성 ID
        if(null == tempCls) {
            // The fallback also runs when strUID is empty, so a system-generated row can be
            // returned without any UID given.
            for (ClsVariableBaseUserInfoData row : userInfoList) {
                String  strRowUID   = row.getUID();

                if (null != strRowUID && strRowUID.toUpperCase().contains("NOEQUPIMB")) {
                    tempCls = row;
                    break;
                }
            }
        }
        // Null when neither the UID match nor the fallback finds a row.
        return tempCls;
    }

}
