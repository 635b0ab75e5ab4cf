/*
 * Static helpers shared across the app, grouped into nested classes. They load a user record from
 * the local Main_UserInfo table into a caller-supplied ClsVariableBaseUserInfoData, show modal
 * progress and alert dialogs, and read package info. Other groups capture and share views as PNG,
 * parse and round numbers, convert weight, height and energy units, and format dates. Every member
 * is static, and the only mutable shared state is the progress dialog in progress.g_pd and the two
 * lazily filled unit labels in UnitEnergy. The dialog helpers always create, then show, then
 * restyle the message view, in that order.
 */
package com.garleren.base.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garleren.base.R;
import com.garleren.base.database.ClsDatabase;
import com.garleren.base.interfacebaseuserinfo.ClsVariableBaseUserInfoData;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.ClsMath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds a few shared string constants plus the nested helper groups; nothing here needs an
 * instance.
 */
public class Common {
    public static final String EMPTY = "";
    /**
     * String forms of the two booleans, matching what Boolean.toString produces, for comparison
     * with flags stored as text.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String ANDROID = "android";

    /**
     * Scans every row of Main_UserInfo and copies the first row that qualifies into data,
     * returning that same object. Because && binds tighter than ||, a row qualifies when its CID
     * equals "NoEqupiMB", or when LoginID and TelHP are both non-empty and equal. If the table is
     * empty or no row qualifies, data comes back unchanged. data must be non-null whenever a row
     * qualifies.
     */
    public static ClsVariableBaseUserInfoData selectAUser(Context context, ClsVariableBaseUserInfoData data, String uid,
            String loginId) {
        ClsDatabase database = new ClsDatabase(context);
        String currentUid = InterfaceSettings.getInstance(context).UID;
        // The query has no WHERE clause, so the selection happens entirely in the loop below, in
        // the cursor's row order.
        Cursor cursor = database.recordSelectWithCursor("SELECT * FROM Main_UserInfo ");
        if (cursor.getCount() == 0) {
            return data;
        }
        if (cursor.moveToFirst()) {
            do {
                String rowLoginId = cursor.getString(cursor.getColumnIndex("LoginID"));
                String rowTelHp = cursor.getString(cursor.getColumnIndex("TelHP"));
                String rowCid = cursor.getString(cursor.getColumnIndex("CID"));
                // For example, a row with CID "X", LoginID "0101" and TelHP "0101" qualifies
                // through the second branch. CID "X", LoginID "0101" and TelHP null does not.
                if (rowCid != null && !rowCid.isEmpty() && "NoEqupiMB".equals(rowCid) || rowLoginId != null
                        && !rowLoginId.isEmpty() && rowTelHp != null && !rowTelHp.isEmpty() && rowTelHp.equals(rowLoginId)) {
                    data.setUID(cursor.getString(cursor.getColumnIndex("UID")));
                    data.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
                    data.setLoginID(cursor.getString(cursor.getColumnIndex("LoginID")));
                    data.setLoginPW(cursor.getString(cursor.getColumnIndex("LoginPW")));
                    data.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    data.setUserNickName(cursor.getString(cursor.getColumnIndex("UserNickName")));
                    data.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
                    data.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                    data.setAge(cursor.getString(cursor.getColumnIndex("Age")));
                    data.setBirthday(cursor.getString(cursor.getColumnIndex("Birthday")));
                    data.setTelHP(cursor.getString(cursor.getColumnIndex("TelHP")));
                    data.setEmail(cursor.getString(cursor.getColumnIndex("Email")));
                    data.setUserRegDate(cursor.getString(cursor.getColumnIndex("UserRegDate")));
                    data.setCID(cursor.getString(cursor.getColumnIndex("CID")));
                    data.setUserState(cursor.getString(cursor.getColumnIndex("UserState")));
                    cursor.getString(cursor.getColumnIndex("UserPIcon"));
                    data.setUserPIcon(cursor.getString(cursor.getColumnIndex("UserPIcon")));
                    data.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
                    data.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
                    data.setHRPeriod(cursor.getString(cursor.getColumnIndex("HRPeriod")));
                    data.setPhoneAuthNumber(cursor.getString(cursor.getColumnIndex("PhoneAuthNumber")));
                    // Boolean.valueOf yields true only for the text "true" in any letter case;
                    // null or any other stored text gives false. The other flag columns below
                    // follow the same rule.
                    data.setChkPass(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("ChkPass"))));
                    data.setUserPrivate(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("UserPrivate"))));
                    data.setHRRankType(cursor.getString(cursor.getColumnIndex("HRRankType")));
                    data.setBlock(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("Block"))));
                    data.setBodyType(cursor.getString(cursor.getColumnIndex("BodyType")));
                    data.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
                    data.setLangCode(cursor.getString(cursor.getColumnIndex("LangCode")));
                    data.setHealthHis(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("HealthHis"))));
                    data.setRankingHis(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("RankingHis"))));
                    data.setRankingCon(cursor.getString(cursor.getColumnIndex("RankingCon")));
                    data.setLoginPWTemp(cursor.getString(cursor.getColumnIndex("LoginPWTemp")));
                    data.setUserHPEncrypt(cursor.getString(cursor.getColumnIndex("UserHPEncrypt")));
                    data.setWebSendAgree(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("WebSendAgree"))));
                    // The break keeps the first qualifying row, so later rows are never read even
                    // if they also qualify.
                    break;
                }
            } while (cursor.moveToNext());
        }
        database.close();
        return data;
    }

    /**
     * Returns data untouched when gender, height, weight and age are all present and non-empty,
     * skipping the table scan. Otherwise it runs the same first-qualifying-row scan as selectAUser
     * and overwrites every field of data from that row, the four body fields included. A null data
     * skips the shortcut and, if a row qualifies, fails with NullPointerException at the first
     * setter.
     */
    public static ClsVariableBaseUserInfoData selectAUserByUID(Context context, ClsVariableBaseUserInfoData data,
            String uid, String loginId) {
        // body info already complete, no lookup needed
        if (data != null && data.getGender() != null && !data.getGender().equals("") && data.getHeight() != null
                && !data.getHeight().equals("") && data.getWeight() != null && !data.getWeight().equals("")
                && data.getAge() != null && !data.getAge().equals("")) {
            return data;
        }
        ClsDatabase database = new ClsDatabase(context);
        String currentUid = InterfaceSettings.getInstance(context).UID;
        Cursor cursor = database.recordSelectWithCursor("SELECT * FROM Main_UserInfo  ");
        if (cursor.getCount() == 0) {
            return data;
        }
        if (cursor.moveToFirst()) {
            do {
                String rowLoginId = cursor.getString(cursor.getColumnIndex("LoginID"));
                String rowTelHp = cursor.getString(cursor.getColumnIndex("TelHP"));
                String rowCid = cursor.getString(cursor.getColumnIndex("CID"));
                if (rowCid != null && !rowCid.isEmpty() && "NoEqupiMB".equals(rowCid) || rowLoginId != null
                        && !rowLoginId.isEmpty() && rowTelHp != null && !rowTelHp.isEmpty() && rowTelHp.equals(rowLoginId)) {
                    data.setUID(cursor.getString(cursor.getColumnIndex("UID")));
                    data.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
                    data.setLoginID(cursor.getString(cursor.getColumnIndex("LoginID")));
                    data.setLoginPW(cursor.getString(cursor.getColumnIndex("LoginPW")));
                    data.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    data.setUserNickName(cursor.getString(cursor.getColumnIndex("UserNickName")));
                    data.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
                    data.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                    data.setAge(cursor.getString(cursor.getColumnIndex("Age")));
                    data.setBirthday(cursor.getString(cursor.getColumnIndex("Birthday")));
                    data.setTelHP(cursor.getString(cursor.getColumnIndex("TelHP")));
                    data.setEmail(cursor.getString(cursor.getColumnIndex("Email")));
                    data.setUserRegDate(cursor.getString(cursor.getColumnIndex("UserRegDate")));
                    data.setCID(cursor.getString(cursor.getColumnIndex("CID")));
                    data.setUserState(cursor.getString(cursor.getColumnIndex("UserState")));
                    data.setUserPIcon(cursor.getString(cursor.getColumnIndex("UserPIcon")));
                    data.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
                    data.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
                    data.setHRPeriod(cursor.getString(cursor.getColumnIndex("HRPeriod")));
                    data.setPhoneAuthNumber(cursor.getString(cursor.getColumnIndex("PhoneAuthNumber")));
                    data.setChkPass(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("ChkPass"))));
                    data.setUserPrivate(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("UserPrivate"))));
                    data.setHRRankType(cursor.getString(cursor.getColumnIndex("HRRankType")));
                    data.setBlock(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("Block"))));
                    data.setBodyType(cursor.getString(cursor.getColumnIndex("BodyType")));
                    data.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
                    data.setLangCode(cursor.getString(cursor.getColumnIndex("LangCode")));
                    data.setHealthHis(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("HealthHis"))));
                    data.setRankingHis(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("RankingHis"))));
                    data.setRankingCon(cursor.getString(cursor.getColumnIndex("RankingCon")));
                    data.setLoginPWTemp(cursor.getString(cursor.getColumnIndex("LoginPWTemp")));
                    data.setUserHPEncrypt(cursor.getString(cursor.getColumnIndex("UserHPEncrypt")));
                    data.setWebSendAgree(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("WebSendAgree"))));
                    // Stops at the first qualifying row, so with several matches the earliest in
                    // cursor order wins.
                    break;
                }
            } while (cursor.moveToNext());
        }
        database.close();
        return data;
    }

    /**
     * Loads the user row whose UID column equals uid and copies its columns into data. When no row
     * matches, data is returned unchanged. Only the first result row is read, so duplicate UIDs
     * resolve to whichever row the cursor returns first.
     */
    public static ClsVariableBaseUserInfoData selectAUser(Context context, ClsVariableBaseUserInfoData data, String uid,
            String userId, String loginId) {
        ClsDatabase database = new ClsDatabase(context);
        // escape quotes so the UID cannot break out of the SQL literal
        String safeUid = uid == null ? null : uid.replace("'", "''");
        Cursor cursor = database.recordSelectWithCursor("SELECT * FROM Main_UserInfo WHERE UID = '" + safeUid + "' ");
        if (cursor.getCount() == 0) {
            return data;
        }
        // moveToFirst succeeds here because getCount was checked to be non-zero just above.
        if (cursor.moveToFirst()) {
            data.setUID(cursor.getString(cursor.getColumnIndex("UID")));
            data.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            data.setLoginID(cursor.getString(cursor.getColumnIndex("LoginID")));
            data.setLoginPW(cursor.getString(cursor.getColumnIndex("LoginPW")));
            data.setName(cursor.getString(cursor.getColumnIndex("Name")));
            data.setUserNickName(cursor.getString(cursor.getColumnIndex("UserNickName")));
            data.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
            data.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
            data.setAge(cursor.getString(cursor.getColumnIndex("Age")));
            data.setBirthday(cursor.getString(cursor.getColumnIndex("Birthday")));
            data.setTelHP(cursor.getString(cursor.getColumnIndex("TelHP")));
            data.setEmail(cursor.getString(cursor.getColumnIndex("Email")));
            data.setUserRegDate(cursor.getString(cursor.getColumnIndex("UserRegDate")));
            data.setCID(cursor.getString(cursor.getColumnIndex("CID")));
            data.setUserState(cursor.getString(cursor.getColumnIndex("UserState")));
            data.setUserPIcon(cursor.getString(cursor.getColumnIndex("UserPIcon")));
            data.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
            data.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
            data.setHRPeriod(cursor.getString(cursor.getColumnIndex("HRPeriod")));
            data.setPhoneAuthNumber(cursor.getString(cursor.getColumnIndex("PhoneAuthNumber")));
            data.setChkPass(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("ChkPass"))));
            data.setUserPrivate(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("UserPrivate"))));
            data.setHRRankType(cursor.getString(cursor.getColumnIndex("HRRankType")));
            data.setBlock(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("Block"))));
            data.setBodyType(cursor.getString(cursor.getColumnIndex("BodyType")));
            data.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
            data.setLangCode(cursor.getString(cursor.getColumnIndex("LangCode")));
            data.setHealthHis(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("HealthHis"))));
            data.setRankingHis(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("RankingHis"))));
            data.setRankingCon(cursor.getString(cursor.getColumnIndex("RankingCon")));
            data.setLoginPWTemp(cursor.getString(cursor.getColumnIndex("LoginPWTemp")));
            data.setUserHPEncrypt(cursor.getString(cursor.getColumnIndex("UserHPEncrypt")));
            data.setWebSendAgree(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("WebSendAgree"))));
        }
        database.close();
        return data;
    }

    /**
     * Strips every character other than ASCII digits and the dot. For example, "1,234.5kg" becomes
     * "1234.5", and "1.2.3" keeps both dots. A null str throws NullPointerException.
     */
    public static String numberChk(String str, String regex) {
        return str.replaceAll("[^0-9.]", "");
    }


    /**
     * Groups the app's modal dialogs. The progress dialog is kept in the static g_pd, so one call
     * can open it and a later call from anywhere can close it.
     */
    public static class progress {

        /**
         * The progress dialog last shown by StartProgress, or null after CancelProgress. While
         * set, it keeps a reference to the Context it was built with.
         */
        public static ProgressDialog g_pd;

        // StartProgress
        public static void StartProgress(Context context,
                                         String str) {
            // The dialog is indeterminate with an empty title, and any exception is printed rather
            // than thrown. If show throws, g_pd still refers to the older dialog, which has
            // already been dismissed.
            try {
                // Any earlier dialog is closed first. A new dialog is then created and g_pd is
                // replaced.
                if (g_pd != null) {
                    try {
                        g_pd.dismiss();
                    } catch (Exception e) {
                    }
                }

                g_pd = ProgressDialog.show(context, "",
                        str, true);

                // Restyling comes after show because the message TextView is looked up from the
                // dialog's installed views.
                SetProgress(g_pd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Restyles the message TextView to 15sp, centred horizontally, with 4px extra line spacing
         * and a multiplier of 1. If the message view is not found, tv is null and the call throws
         * NullPointerException, which StartProgress catches.
         */
        public static void SetProgress(ProgressDialog perDlg) {
            TextView tv = ((TextView) perDlg
                    .findViewById(android.R.id.message));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setLineSpacing(4, 1);
        }

        // CancelProgress
        public static void CancelProgress() {
            // Calling this with no dialog open does nothing, and any exception from dismissing is
            // swallowed.
            try {
                if (g_pd != null) {
                    g_pd.dismiss();
                    g_pd.cancel();
                    // Clearing g_pd lets the next StartProgress skip its dismiss step and drops
                    // the Context reference.
                    g_pd = null;
                }
            } catch (Exception e) {
            }
        }


        // noticeAlert(AlertDialog show)
        public static void noticeAlert(Context context,
                                       String message) {
            // Shows a message with a single confirm button whose listener does nothing;
            // AlertDialog closes itself after a button's listener runs. setCancelable(false) means
            // the back key and outside touches do not close it. Failures while building or showing
            // are logged, not thrown.
            try {
                AlertDialog tst = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        })
                        .create();
                tst.show();
                SetAlert(tst);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same as the previous overload, but the confirm button runs the caller's listener before
         * the dialog closes.
         */
        public static void noticeAlert(Context context, String message, DialogInterface.OnClickListener onClickListener) {
            try {
                AlertDialog tst = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton(R.string.common_confirm, onClickListener)
                        .create();
                tst.show();
                SetAlert(tst);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Unlike its siblings, this overload has no try block, so an exception from building or
         * showing reaches the caller. The positive button shows the pos text as given.
         */
        public static void noticeAlert(Context context, String title, String message, DialogInterface.OnClickListener onClickListener, String pos) {
            AlertDialog tst = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(pos, onClickListener)
                    .create();
            tst.show();
            SetAlert(tst);

        }


        /**
         * Yes/no prompt: onClickListener1 is attached to the positive yes button and
         * onClickListener2 to the negative no button. Either may be null, in which case that
         * button only closes the dialog.
         */
        public static void noticeAlert(Context context, String message, DialogInterface.OnClickListener onClickListener1, DialogInterface.OnClickListener onClickListener2) {
            try {
                AlertDialog alertD = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(message)
                        .setNegativeButton(R.string.common_no, onClickListener2)
                        .setPositiveButton(R.string.common_yes, onClickListener1)
                        .create();
                alertD.show();
                SetAlert(alertD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same as the yes/no form but with caller-supplied button texts: pos goes with
         * onClickListener1 and neg with onClickListener2.
         */
        public static void noticeAlert(Context context, String message, DialogInterface.OnClickListener onClickListener1, DialogInterface.OnClickListener onClickListener2,
                                       String pos, String neg) {
            try {
                AlertDialog tst = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(message)
                        .setNegativeButton(neg, onClickListener2)
                        .setPositiveButton(pos, onClickListener1)
                        .create();
                tst.show();
                SetAlert(tst);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The only overload that calls setTitle; the buttons are wired as in the pos/neg form
         * above.
         */
        public static void noticeAlert(Context context, String title, String message, DialogInterface.OnClickListener onClickListener1, DialogInterface.OnClickListener onClickListener2,
                                       String pos, String neg) {
            try {
                AlertDialog tst = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton(neg, onClickListener2)
                        .setPositiveButton(pos, onClickListener1)
                        .create();
                tst.show();
                SetAlert(tst);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Styles the message view of a shown AlertDialog: 14sp centred text, 4px extra line
         * spacing, and padding of 50px at the sides and 30px top and bottom. These are raw pixels,
         * so their physical size varies with screen density. A missing message view throws
         * NullPointerException, which the calling overloads with a try block log.
         */
        public static void SetAlert(AlertDialog alertDialog) {
            TextView tv = ((TextView) alertDialog
                    .findViewById(android.R.id.message));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setLineSpacing(4, 1);
            tv.setPadding(50, 30, 50, 30);
        }

        public static void noticeAlert(Context context,
                                       String message,
                                       String TOPICK_BTNAME) {
        }
    }

    /**
     * Package and device info, plus capturing a View as a bitmap to save to a file or send through
     * the system share chooser.
     */
    public static class Util {

        /**
         * Evaluated once, when Util is first loaded, from the external storage root; the
         * one-argument saveBitmapToFile writes here.
         */
        public static final String BITMAP_PATH_FOR_SAVE = Environment
                .getExternalStorageDirectory() + File.separator + "temporary_file.jpg";

        /**
         * Returns the calling app's package name as reported by PackageManager. It returns EMPTY
         * when context is null, the lookup throws, or the reported name is null.
         */
        public static String getThisAppPackageName(Context context) {

            if (context == null) {
                return Common.EMPTY;
            }

            PackageInfo packageInfo;

            try {
                packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return Common.EMPTY;
            }

            if (packageInfo.packageName == null) {
                return Common.EMPTY;
            }

            return packageInfo.packageName;
        }

        /**
         * Turns the version name into an int by deleting its dots, so "1.2.3" gives 123 and "2.10"
         * gives 210. Any failure is logged and 0 returned. Failures include an empty or null name,
         * letters such as "1.2-beta", and a result beyond int range.
         */
        public static int getVersionNameToInt(Context context) {
            int rsVersion = 0;
            try {
                rsVersion = Integer.valueOf(getAppVersionName(context).replace(".", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rsVersion;
        }

        /**
         * Returns app version name with which the app was installed
         * in user's device.
         *
         * @param context
         * @return
         */
        public static String getAppVersionName(Context context) {

            // EMPTY is returned when the lookup throws; a null versionName in the package info is
            // returned as null.
            String versionName = Common.EMPTY;

            try {
                versionName = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return versionName;
        }

        /**
         * versionCode is the integer build number from the package info, returned as decimal text,
         * or "" on failure.
         */
        public static String getAppVersionCode(Context context) {

            String version = "";
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = String.valueOf(pi.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return version;
        }

        /**
         * Returns the consumer friendly device name
         */
        public static String getDeviceName() {
            // startsWith is case-sensitive. With maker "Maker", model "Maker One" is returned as
            // is, while model "One" becomes "Maker One"; a model repeating the maker in different
            // case is still prefixed.
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                return model;
            } else {
                return manufacturer + " " + model;
            }
        }

        /**
         * Renders v into a new ARGB_8888 bitmap of its current size: first its background (or
         * white when it has none), then the view itself on top. The view must already be laid out,
         * because a width or height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
         * A null view yields null.
         */
        public static Bitmap getBitmapFromView(View v) {
            if (v == null) {
                return null;
            }
            Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(),
                    v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                // Filling with white means areas the view leaves transparent come out white in the
                // exported PNG.
                canvas.drawColor(Color.WHITE);
            }
            v.draw(canvas);
            return returnedBitmap;
        }

        /**
         * Save Bitmap to a file and return the path
         */
        public static String saveBitmapToFile(Bitmap bm) {

            return saveBitmapToFile(bm, BITMAP_PATH_FOR_SAVE);
        }

        /**
         * Save Bitmap to a file and return the path
         */
        public static String saveBitmapToFile(Bitmap bm, String filePath) {

            // Encodes bm as PNG in memory and writes the bytes to filePath, replacing any existing
            // contents; PNG is lossless, so the quality value 100 has no effect. Write errors are
            // only logged, and the path is returned either way, so the return value does not show
            // whether the file was written.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, bytes);

            File f = new File(filePath);
            try {
                // createNewFile does nothing if the file already exists; opening the
                // FileOutputStream then truncates it before the write.
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return filePath;
        }


        /**
         * Captures view with getBitmapFromView, writes it as temporary_file.png in the app's
         * external cache directory, and opens the system chooser to send it as image/png. Every
         * share overwrites that same file. A null view gives a null bitmap, and the resulting
         * NullPointerException is caught and logged, so no chooser appears.
         */
        public static void shareViewWithSns(Context context, View view) {

            try {
                Bitmap bitmapForShare = Util.getBitmapFromView(view);
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/png");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmapForShare.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                String fileName = "temporary_file.png";

                File f = new File(context.getExternalCacheDir() + "/" + fileName);
                try {
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The authority is the package name plus ".fileprovider". A FileProvider with that
                // authority, whose paths cover the external cache directory, must be declared in
                // the manifest. Otherwise getUriForFile throws IllegalArgumentException and the
                // share ends after logging.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Intent shareIntent = Intent.createChooser(sendIntent, "Share Image");

                // Grants read and write access on the URI to each package whose activity resolves
                // the chooser intent, in addition to the grant flags carried on sendIntent.
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                context.startActivity(shareIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Same flow as the View overload but starting from a ready bitmap; a null bitmap fails at
         * compress and is logged.
         */
        public static void shareViewWithSns(Context context, Bitmap bitmapForShare) {

            try {
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/png");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmapForShare.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                String fileName = "temporary_file.png";

                File f = new File(context.getExternalCacheDir() + "/" + fileName);
                try {
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Intent shareIntent = Intent.createChooser(sendIntent, "Share Image");

                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                context.startActivity(shareIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Picks a report region code: "KR" by default and "US" when langCode is exactly "en".
         * Country code "81" overrides both, so ("en", "1") gives "US" and ("en", "81") gives "JP".
         * A null langCode throws NullPointerException.
         */
        public static String setReportDefaultSetLanguage(String langCode, String countryCode) {
            String returnValue = "KR";
            if (langCode.equals("en")) {
                returnValue = "US";
            }
            if ("81".equals(countryCode)) { //force to Japan
                returnValue = "JP";
            }
            return returnValue;
        }

        public static String getString(Context context, int resId) {

            return "";
        }
    }

    /**
     * Arithmetic helpers and parsing of number text that may use a comma or a dot as the decimal
     * mark.
     */
    public static class MathValue {

        /**
         * 사용자의 신장, 체중, 나이를 기준으로 기초대사량 구함.
         *
         * @param gender String 성별
         * @param height double 신장(cm)
         * @param age    double 나이
         * @param weight double 체중(Kg)
         * @return
         */
        public static double getBMR(String gender, double height, double age, double weight) {
            // With a positive weight the result is weight × 21.6 + 370, so 60 kg gives 1666. With
            // weight at or below 0, a weight is first estimated from height: height²/10000 times
            // 22 and 0.85 for "M", or times 21 and 0.77 for "F". Any other gender returns 0.
            // gender is read only on that branch, where null throws NullPointerException.
            double outVal = 0;

            double weight_in = weight;
            double age_in = age;
            double weightFactor = 0.0;
            double role_weight;

            if (weight_in <= 0) {

                if (gender.equals("M")) {
                    role_weight = 22.0;
                    weightFactor = 0.85;
                } else if (gender.equals("F")) {
                    role_weight = 21.0;
                    weightFactor = 0.77;
                } else { // 아무것도 아닐때 대비
                    return 0;
                }

                // Example for "M" at 170 cm: 2.89 × 22 × 0.85 = 54.043, × 21.6 = 1167.33, + 370 =
                // 1537.33.
                outVal = (age_in > 0 ? height * height / 10000 * role_weight * weightFactor * 21.6 : height * height / 10000 * role_weight * weightFactor * 21.6) + 370;

            } else {
                outVal = weight_in * 21.6 + 370;
            }

            return outVal;
        }



        /**
         * Accepts a dot or a comma as the decimal mark by mapping commas to dots. So "72,5" is
         * true, but "1,234.5" becomes "1.234.5" and is false. Anything Double.parseDouble takes
         * also passes, such as "1e3" or "NaN". A null s throws NullPointerException, which is not
         * caught here.
         */
        public static boolean isStringDouble(String s) {
            try {
                Double.parseDouble(s.replace(",", "."));
                return true;
            } catch (NumberFormatException ex) {
                return false;
            }
        }

        /**
         * Uses the same comma-to-dot mapping; unparseable text throws NumberFormatException to the
         * caller.
         */
        public static double convertDouble(String valueStr) {
            return Double.parseDouble(valueStr.replace(",", "."));
        }

        public static float convertFloat(String valueStr) {
            return Float.parseFloat(valueStr.replace(",", "."));
        }

        /**
         * Rewrites every '.' and ',' as the default locale's decimal separator, so "72.5" becomes
         * "72,5" where that separator is a comma. Grouping commas are rewritten too.
         */
        public static String setNumberPoint(String setDataValue)
        {
            return setDataValue.replace(".",getNumberSeparate()).replace(",",getNumberSeparate());
        }

        /**
         * Formatting 0.0 with the pattern "0.0" gives a zero, the locale's decimal separator and
         * another zero; deleting the zeros leaves only the separator.
         */
        public static String getNumberSeparate()
        {
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(0.0).replace("0","");
        }

        /**
         * Rounds half up to nDigit decimals by adding 0.5 × 10^-nDigit, scaling by 10^nDigit and
         * truncating with the int cast. For (3.14159, 2), 0.005 is added and 314.659 truncates to
         * 314, giving 3.14. The cast truncates toward zero, so -3.14159 gives -3.13, and scaled
         * values beyond int range are clamped. With nDigit of 0 or less it rounds to a whole
         * number.
         */
        public static double NumberRound(double var, int nDigit) {
            if (var == 0) return 0;

            double dRet = 0.5;
            double dDD = 1;

            int i = 0;
            for (i = 0; i < nDigit; i++) {
                dRet *= 0.10;
                dDD *= 10.0;
            }

            return ((int) ((var + dRet) * dDD) / dDD);
        }
    }

    /**
     * Weight and height conversions; each kg-to-lb step here multiplies by ClsMath.CONVERT_LB, and
     * the lb-to-kg step divides by it.
     */
    public static class UnitWeight {
        public static String ConvertWeight(String strWeight, String strWeightUnit)
        {
            // When the unit is "lbs", the weight is multiplied by ClsMath.CONVERT_LB and rounded
            // to one decimal; otherwise it passes through. Either way the text then goes through
            // ClsMath.convertDouble, is formatted with one decimal in the default locale, and has
            // commas turned into dots. Float.parseFloat rejects comma decimals, and its
            // NumberFormatException is not caught.
            DecimalFormat df = new DecimalFormat("0.0");
            String buffer = strWeight;
            float currentWeight = 0.0f;
            if (strWeightUnit != null && "lbs".equals(strWeightUnit)) {
                // Scaling by 10, rounding to an int and dividing by 10 as a float keeps one
                // decimal: a product of 158.73 becomes 1587, then 158.7.
                currentWeight = (float)Math.round(Float.parseFloat(strWeight) * 10 * ClsMath.CONVERT_LB) /10;
                buffer = String.valueOf(currentWeight);
            }

            buffer = df.format(ClsMath.convertDouble(buffer));
            try {
                buffer = buffer.replace(",", ".");
            }catch(Exception e){
                e.printStackTrace();
            }
            return buffer;
        }

        /**
         * Parses kg written with a comma or a dot, converts to lb and rounds to one decimal
         * through the same ×10, round, ÷10 steps. The result is String.valueOf of a float.
         */
        public static String ConvertKgToLb(String strKg)
        {
            String buffer = "";
            strKg = String.valueOf((float)Math.round(MathValue.convertFloat(strKg) * ClsMath.CONVERT_LB * 10.0f) /10.0f);
            buffer = strKg;
            try {
                buffer = buffer.replace(",", ".");
            }catch(Exception e){
                e.printStackTrace();
            }
            return buffer;
        }

        /**
         * Divides by ClsMath.CONVERT_LB with no rounding, so the text carries full float
         * precision.
         */
        public static String ConvertLbToKg(String strLb)
        {
            String buffer = "";
            strLb = String.valueOf(MathValue.convertFloat(strLb) / ClsMath.CONVERT_LB);
            buffer = strLb;
            try {
                buffer = buffer.replace(",", ".");
            }catch(Exception e){
                e.printStackTrace();
            }

            return buffer;
        }

        /**
         * Math.round on a double returns a long, and dividing by 10.0 leaves one decimal place.
         */
        public static double ConvertKgToLbDouble(double kg) {
            return Math.round(kg * 10.0d * ClsMath.CONVERT_LB) / 10.0d;
        }

        /**
         * Converts feet and inches to centimeters.
         *
         * @param context
         * @param strFeet   feet
         * @param strInches inches
         * @return
         */
        public static String ConvertInchToCm(Context context, String strFeet, String strInches) {
            // One foot is 304.8 mm and one inch 25.4 mm, and the millimetre sum divided by 10
            // gives centimetres. For 5 ft 10 in, 1524 + 254 = 1778 mm gives about 177.8, subject
            // to float precision. Null text throws NullPointerException, and non-numeric text
            // throws NumberFormatException.
            float feet = Float.parseFloat(strFeet);
            float inches = Float.parseFloat(strInches);

            float feetMm = feet * 304.8f;
            float inchesMm = inches * 25.4f;

            return String.valueOf((feetMm + inchesMm) / 10);
        }
    }

    /**
     * Date patterns, millisecond durations and calendar helpers, all using the device's default
     * time zone.
     */
    public static class Time {

        // 날짜 포멧
        public static final String FORMAT_YYYY_MM_DD 	= "yyyy-MM-dd";
        public static final String FORMAT_YYYY_MM   	= "yyyy-MM";
        public static final String FORMAT_YYYYMMDD_HHMMSS = "yyyyMMdd_HHmmss";
        public static final String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

        // 시간(ms)
        public static final long ONE_SEC	= 1000;
        public static final long TWO_SEC	= ONE_SEC 	* 2;
        public static final long TEN_SEC	= ONE_SEC 	* 10;
        /**
         * ONE_MIN is 6 × 10 s = 60 000 ms, which makes ONE_HOUR 3 600 000 and ONE_DAY 86 400 000.
         */
        public static final long ONE_MIN 	= TEN_SEC 	* 6;
        public static final long TWO_MIN 	= ONE_MIN 	* 2;
        public static final long TEN_MIN	= ONE_MIN 	* 10;
        public static final long ONE_HOUR  	= ONE_MIN	* 60;
        public static final long ONE_DAY  	= ONE_HOUR	* 24;

        public static Date getDateFromString(String sDate) {
            return getDateFromString(sDate, FORMAT_YYYY_MM_DD_HH_MM_SS);
        }

        /**
         * Parses with Locale.US so digits and field parsing do not follow the device locale, and
         * returns null when the text does not match the format. A new formatter per call means no
         * SimpleDateFormat instance is shared between threads.
         */
        public static Date getDateFromString(String sDate, String format) {
            SimpleDateFormat MyUsFormat = new SimpleDateFormat(format, Locale.US);
            Date date = null;
            try {
                date = MyUsFormat.parse(sDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }

        /**
         * Fixed-width stamp: eight digits for year, month and day, an underscore, then six digits
         * for 24-hour time.
         */
        public static String getStamp() {
            return getStamp( new Date() );
        }

        /**
         * Same moment rendered as "yyyy-MM-dd HH:mm:ss", the format getDateFromString parses by
         * default.
         */
        public static String getStamp2() {
            return getStamp2( new Date() );
        }

        public static String getStamp(Date date) {
            SimpleDateFormat MyUsFormat = new SimpleDateFormat(FORMAT_YYYYMMDD_HHMMSS, Locale.US);
            return MyUsFormat.format(date);
        }

        public static String getStamp2(Date date) {
            SimpleDateFormat MyUsFormat = new SimpleDateFormat(FORMAT_YYYY_MM_DD_HH_MM_SS, Locale.US);
            return MyUsFormat.format(date);
        }

        /**
         * Hour on the 24-hour clock, 0 to 23, in the default time zone.
         */
        public static int getCurrentHourOfDay() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis( System.currentTimeMillis() );
            return calendar.get( Calendar.HOUR_OF_DAY );
        }

        public static int getCurrentMin() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis( System.currentTimeMillis() );
            return calendar.get( Calendar.MINUTE );
        }

        /**
         * Counts the whole calendar days by which d1 falls after d2, or returns -1 if either is
         * null. Both are moved to the start of their day, with d2 one second later. d2 is then
         * stepped a day at a time while d1 is still after it. If d1 is on the 5th and d2 on the
         * 2nd of a month, d2 steps to the 3rd, 4th and 5th and the result is 3.
         */
        public static int getDayDifference(Date d1, Date d2) {

            if (d1 == null)
                return -1;

            if (d2 == null)
                return -1;

            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();

            c1.setTime(d1);
            c2 .setTime(d2);

            c1.set(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH),c1.get(Calendar.DATE),0,0,0); // 시분초 초기화
            // The extra second on c2 makes same-day inputs count 0 even though set() leaves each
            // Calendar's milliseconds in place, because those differ by under a second. When d1's
            // day is on or before d2's, the result is 0 and never negative.
            c2.set(c2.get(Calendar.YEAR),c2.get(Calendar.MONTH),c2.get(Calendar.DATE),0,0,1);

            int count = 0;
            // One loop iteration per day of difference.
            while (c1.after(c2)) {
                c2.add(Calendar.DATE, 1);
                count++;
            }

            return count;
        }

        /**
         * Both strings must match "yyyy-MM-dd HH:mm:ss"; unparseable text becomes null and so
         * yields -1.
         */
        public static int getDayDifference(String sd1, String sd2) {
            return getDayDifference(getDateFromString(sd1), getDateFromString(sd2));
        }

        public static String getNowYYYY() {
            Calendar cal = Calendar.getInstance();
            return cal.get( Calendar.YEAR ) + "";
        }

        /**
         * Calendar.MONTH is zero-based, hence the +1, and %02d pads it. The result is six digits:
         * the year, then the month from 01 to 12.
         */
        public static String getNowYYYYMM() {
            Calendar cal = Calendar.getInstance();
            String month = String.format( "%02d", cal.get( Calendar.MONTH ) +1 );
            return cal.get( Calendar.YEAR ) + month + "";
        }

        /**
         * Eight digits: year, then month and day each padded to two.
         */
        public static String getNowYYYYMMDD() {
            Calendar cal = Calendar.getInstance();
            int year = cal.get( Calendar.YEAR );
            int month = cal.get( Calendar.MONTH )+1 ;
            int day = cal.get( Calendar.DAY_OF_MONTH );

            String strMonth = String.format( "%02d", month );
            String strDay = String.format( "%02d", day );

            return year + strMonth + strDay  + "";
        }

        /**
         * Ten digits, ending with the hour on the 24-hour clock, padded to two.
         */
        public static String getTodayYYYYMMDDHH() {
            Calendar cal = Calendar.getInstance();
            int year = cal.get( Calendar.YEAR );
            int month = cal.get( Calendar.MONTH ) +1 ;
            int day = cal.get( Calendar.DAY_OF_MONTH );
            int hour = cal.get(Calendar.HOUR_OF_DAY);

            String strMonth = String.format( "%02d", month );
            String strDay = String.format( "%02d", day );
            String strHour = String.format( "%02d", hour );

            return year + strMonth + strDay + strHour +  "";
        }

        /**
         * Twelve digits, ending with the hour and the minute, each padded to two.
         */
        public static String getTodayYYYYMMDDHHMM() {
            Calendar cal = Calendar.getInstance();
            int year = cal.get( Calendar.YEAR );
            int month = cal.get( Calendar.MONTH ) +1;
            int day = cal.get( Calendar.DAY_OF_MONTH );
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            String strMonth = String.format( "%02d", month );
            String strDay = String.format( "%02d", day );
            String strHour = String.format( "%02d", hour );
            String strMinute = String.format( "%02d", minute );

            return year + strMonth + strDay + strHour + strMinute +  "";
        }
    }

    /**
     * Energy helpers: the convertOnlyValue methods take kcal and turn it into kJ when kJ mode is
     * active, and revertOnlyValueSimple turns a shown value back into kcal.
     */
    public static class UnitEnergy{
        /**
         * Cached unit labels. initUnit fills them with "kJ" and "kcal" when they are null or
         * empty, and every method here that reads them calls initUnit first.
         */
        private static String strUnitKj;
        private static String strUnitKcal;

        private static void initUnit(Context context){
            if (strUnitKj == null || strUnitKj.equals("")) {
                strUnitKj = "kJ";
            }

            if (strUnitKcal == null || Common.EMPTY.equals(strUnitKcal)) {
                strUnitKcal = "kcal";
            }
        }

        /**
         * "1kcal" , "10.1 kcal" 텍스트에서 항상 숫자만 있다고 장담했기 때문에, 문자셋에서 숫자아닌것을 끝까지 스트링으로 찾습니다.
         * @param __strData
         * @return
         */
        public static String getNumber(String __strData){
            if( __strData == null ) {
                return Common.EMPTY;
            }

            // startIndex marks the first digit or dot, endIndex the last character of that run,
            // and -111 stands for not found. For "10.1 kcal" the run starts at 0 and ends at 3,
            // where the next character is a space, giving "10.1". "1kcal" gives "1".
            String strRs = Common.EMPTY, strData = __strData.trim();

            int startIndex = -111;
            int endIndex = -111;

            for(int i = 0; i< strData.length(); i++){
                char compareStr = strData.charAt(i);
                char nextStr;

                try {
                    // Reading past the end stops the scan with endIndex at the last character, so
                    // a number running to the end is kept whole: "kcal 250" gives "250".
                    nextStr = strData.charAt(i + 1);
                }catch(StringIndexOutOfBoundsException e){
                    // last character reached
                    endIndex = i;
                    break;
                }

                if( ( Character.isDigit(compareStr) || '.' == compareStr ) && startIndex < 0){
                    startIndex = i;
                }

                if( '.' == nextStr || Character.isDigit(nextStr) || startIndex < 0){
                    continue;
                }

                endIndex = i;
                break;
            }

            // When no digit was found, startIndex is still -111 and substring throws, so EMPTY is
            // returned; an empty string ends the same way.
            try {
                strRs = strData.substring( startIndex, endIndex + 1 ).trim();
            }catch(Exception e){
                strRs = Common.EMPTY;
            }

            return strRs;

        }

        /**
         * For example, 100 kcal × 4.184 = 418.4, which rounds to 418.
         */
        public static int calcKcalToKjSimple(double __dKcal){
            return (int)Math.round( __dKcal * 4.184d );
        }

        /**
         * For example, 418 kJ × 0.239006 = 99.90, which rounds to 100. Because each of the two
         * simple conversions rounds, they are not exact inverses.
         */
        public static int calcKjToKcalSimple(double __dKj){
            return (int)Math.round(__dKj * 0.239006d );
        }

        /**
         * kJ mode holds when getEnergyUnit's result equals the "kJ" label. isKcal is just the
         * negation, so any other result counts as kcal.
         */
        public static boolean isKj(Context context){
            initUnit(context);
            if( strUnitKj.equals( getEnergyUnit(context) ) ){
                return true;
            }else{
                return false;
            }
        }

        public static boolean isKcal(Context context){
            return !isKj(context);
        }

        /**
         * Returns the label matching the current mode, either "kJ" or "kcal".
         */
        public static String getUnit(Context context){
            initUnit(context);
            String rs = null;
            if( isKj(context) ){
                rs = strUnitKj;
            }else{
                rs = strUnitKcal;
            }
            return rs;
        }

        /**
         * 단위만 변환해줍니다. 앞에 숫자는 그대로 보존한 상태입니다.
         * @param context
         * @param srcStr
         * @return
         */
        public static String convertOnlyUnit(Context context, String srcStr){
            // In kJ mode every occurrence of "kcal" in the text is replaced, so "120 kcal" becomes
            // "120 kJ" and the number is untouched. In kcal mode, and for null or empty input, the
            // text is returned as is.
            initUnit(context);
            if(srcStr == null || EMPTY.equals(srcStr)){
                return srcStr;
            }

            else if( isKj(context)){
                return srcStr.replace( strUnitKcal, strUnitKj );
            }else{
                return srcStr;
            }
        }

        /**
         * 단일 값만 변환해줍니다.
         * @param context
         * @param coverKcal
         * @return
         */
        public static int convertOnlyValueSimple(Context context, double coverKcal){
            // kJ mode rounds the converted value, but kcal mode truncates with the int cast, so
            // 99.9 kcal gives 99.
            initUnit(context);
            if(isKj(context)){
                return calcKcalToKjSimple(coverKcal);
            }else{
                return (int) coverKcal;
            }
        }

        /**
         * Unrounded counterpart: 100 kcal gives 418.4 in kJ mode and 100.0 otherwise.
         */
        public static double convertOnlyValueDetail(Context context, double coverKcal){
            initUnit(context);
            if(isKj(context)){
                return calcKcalToKjDetail(coverKcal);
            }else{
                return coverKcal;
            }
        }

        /**
         * 단일 값만 내부 표현과 같은 표준 Kcal로 변환됩니다.
         * @param context
         * @param coverValue
         * @return
         */

        public static int revertOnlyValueSimple(Context context, double coverValue){
            // In kJ mode the input is taken as kJ and rounded to kcal. Otherwise it is truncated
            // to an int, so 99.9 gives 99.
            initUnit(context);
            if(isKj(context)){
                return calcKjToKcalSimple(coverValue);
            }else{
                return (int)coverValue;
            }
        }

        /**
         * Unrounded at 4.184 kJ per kcal; calcKjToKcalDetail multiplies by 0.239006, close to that
         * factor's reciprocal.
         */
        public static double calcKcalToKjDetail(double __dKcal){
            return __dKcal * 4.184d;
        }

        public static double calcKjToKcalDetail(double __dKj){
            return __dKj * 0.239006d;
        }

        private static String getEnergyUnit(Context context){
            return EMPTY;
        }
    }

}
