/*
 * Reads and updates the current user's row in the local Main_UserInfo table through ClsDatabase,
 * keyed by UID. Each read looks up a single column of that row, and each update closes the
 * database in a finally block, so callers such as the password screen create a fresh DAO before
 * they write. The password update also copies the new value into InterfaceSettings.
 */
package com.garleren.bwa.ui.setup_profile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.settings.InterfaceSettings;

public class ClsSetupProfileDAO {
    private ClsDatabase clsDatabase = null;  // Database DAO
    private Context mContext = null;

    /**
     * With a null context both fields stay null, so every method needs an instance built with a
     * real context.
     */
    public ClsSetupProfileDAO(Context mContext) {
        if (mContext == null) {
            return;
        } else {
            this.mContext = mContext;
            clsDatabase = new ClsDatabase(mContext);
        }
    }

    /**
     * Main_UserInfo 에서 UID 사용자의 로그인 비밀번호 조회
     *
     * @param UID
     * @return 비밀번호, 데이터가 없으면 null
     */
    public String selectUserInfoDataPassword(String UID) {
        // The UID is quoted with sqlEscapeString, and String.valueOf turns a null UID into the
        // literal text "null", which then matches no real UID.
        String sql = "SELECT * FROM Main_UserInfo WHERE UID = " + DatabaseUtils.sqlEscapeString(String.valueOf(UID));
        Cursor sqlcursor = clsDatabase.recordSelectWithCursor(sql);


        String loginPW = "";
        // With no matching row the method returns null; with a row it returns LoginPW from the
        // first one, so the empty string comes back only if that row cannot be reached.
        if (sqlcursor.getCount() != 0) {
            if (sqlcursor.moveToFirst()) {
                loginPW = sqlcursor.getString(sqlcursor.getColumnIndex("LoginPW"));
            }
        } else {
            return null;
        }

        clsDatabase.close();

        return loginPW;
    }

    /**
     * Main_UserInfo 에서 UID 사용자의 휴대폰 번호 조회
     *
     * @param UID
     * @return 휴대폰 번호, 데이터가 없으면 null
     */
    public String selectUserInfoDataPhoneNumber(String UID) {
        String sql = "SELECT * FROM Main_UserInfo WHERE UID = " + DatabaseUtils.sqlEscapeString(String.valueOf(UID));
        Cursor sqlcursor = clsDatabase.recordSelectWithCursor(sql);


        String phoneNumber = "";
        // Same lookup as the password read, but it returns the TelHP column: null when no row
        // matches the UID.
        if (sqlcursor.getCount() != 0) {
            if (sqlcursor.moveToFirst()) {
                phoneNumber = sqlcursor.getString(sqlcursor.getColumnIndex("TelHP"));
            }
        } else {
            return null;
        }

        clsDatabase.close();

        return phoneNumber;
    }

    public void updateUserInfoPasswordChange(String UID, String PW) {
        ContentValues cv = new ContentValues();
        cv.put("LoginPW", PW);

        String strWhere = "UID=?";
        String[] params = {UID};

        try {
            // The settings copy of LoginPW is written only when recordUpdate does not throw, so a
            // failed update leaves the settings unchanged.
            clsDatabase.recordUpdate("Main_UserInfo", cv, strWhere, params);

            InterfaceSettings mSettings = InterfaceSettings.getInstance(mContext);
            mSettings.putStringItem("LoginPW", PW);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            clsDatabase.close();
        }
    }

    public void updatePhoneNumber(String UID, String number) {
        String strWhere = "UID=?";

        ContentValues cvUser = new ContentValues();
        cvUser.put("TelHP", number);
        // The phone number is written to LoginID as well, so after this update the login id and
        // TelHP hold the same value.
        cvUser.put("LoginID", number);
        String[] paramsUser = {UID};

        try {
            clsDatabase.recordUpdate("Main_UserInfo", cvUser, strWhere, paramsUser);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            clsDatabase.close();
        }
    }

    /**
     * All seven profile columns are overwritten in one update, so every argument is written as
     * given, including null.
     */
    public void updateUserInfo(String UID, String age, String birthday, String height, String email, String gender, String photo, String name) {
        ContentValues cv = new ContentValues();
        cv.put("Name", name);
        cv.put("Age", age);
        cv.put("Birthday", birthday);
        cv.put("Height", height);
        cv.put("Email", email);
        cv.put("Gender", gender);
        cv.put("UserPIcon", photo);
        String[] params = {UID};

        try {
            clsDatabase.recordUpdate("Main_UserInfo", cv, "UID=?", params);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            clsDatabase.close();
        }
    }
}
