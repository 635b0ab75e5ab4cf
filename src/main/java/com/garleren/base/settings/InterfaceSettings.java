/*
 * Keeps the app's user and environment settings in one Android SharedPreferences file and mirrors
 * each stored key in a public field. getInstance hands out a shared instance and rebuilds it when
 * it or the static preferences handles are missing. The constructor opens the file, writes
 * locale-based defaults on the first launch, then calls loadSettings to fill the fields. Callers
 * read the fields directly, change values through the typed put/get helpers, and call initSettings
 * to clear groups of keys at a given reset level. Every put commits at once, and initSettings
 * updates each field together with its key, so memory and storage stay in step.
 */
package com.garleren.base.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * Public fields act as an in-memory cache of the stored keys, so a write made only through a put
 * helper is not seen in the matching field until loadSettings runs again, which happens only when
 * a new instance is constructed.
 */
public class InterfaceSettings {
    public static final float USE_BIG_TEXT_MODE_THRESHOLD = 1f;
    /**
     * Public and mutable, so code outside getInstance can also replace or clear it; getInstance
     * builds a new instance whenever it finds this null.
     */
    public static InterfaceSettings instance;
    /**
     * INIT_LEVEL_NONE is by far the largest level, and initSettings relies on that: its full reset
     * runs only for values of 999 or more, never for 0, 1 or 2.
     */
    public static final int INIT_LEVEL_NONE = 999;
    public static final int INIT_LEVEL_LOGOUT = 0;
    public static final int INIT_LEVEL_USER_CHANGE = 1;
    public static final int INIT_LEVEL_WITHDRAW = 2;


    /**
     * Source retention means the allowed-values check is done by Android lint at compile time
     * only; at run time initSettings receives a plain int, and an unlisted value matches no case.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            INIT_LEVEL_NONE,
            INIT_LEVEL_LOGOUT,
            INIT_LEVEL_USER_CHANGE,
            INIT_LEVEL_WITHDRAW,
    })
    public @interface InitSettingsOptions {
    }

    /**
     * Needed by loadSettings for the package name; it stays null when the constructor was given a
     * null context.
     */
    private Context mContext;

    /**
     * Static, so it is shared by every instance, and each successful construction replaces it.
     */
    private static SharedPreferences preferences;
    /**
     * One editor is reused for every put, and each put commits straight away, so no write is left
     * waiting for a later apply.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Synchronized so that two threads cannot build instances at the same time. A new instance is
     * also built when either static handle is null; for example, after a construction with a null
     * context the handles may still be null, so the next call constructs again. Rebuilding reruns
     * loadSettings, which replaces any field values that were changed in memory but never stored.
     */
    public synchronized static InterfaceSettings getInstance(Context context) {
        if (instance == null || preferences == null || editor == null) {
            instance = new InterfaceSettings(context);
        }
        return instance;
    }

    public Locale LanguageLocale;
    public String CountryCode;
    public String CountryLocale;
    public String Language;

    public String ApiUrl;
    public String ApiChatUrl;
    public String ApiImageUrl;
    public String ApiLogUrl;

    public String PushType;
    /**
     * A fixed field value; loadSettings never reads it from storage.
     */
    public String PushAppName = "BWA";

    /**
     * Both the first-launch block and loadSettings fall back to -50 for this value.
     */
    public int RSSIValue;
    /**
     * Loaded from the key spelled "CalibratinoValue"; any code that reads or writes it through the
     * helpers must use that exact spelling.
     */
    public boolean Calibration;
    public boolean CalibrationCheck;
    public boolean UseAutoLogin;
    public boolean UseForceLogin;
    public String LoginID;
    public String LoginPW;
    public String UID;
    public boolean IsInfoApplyAgree;
    public boolean IsMarketingAgree;
    /**
     * Built from the package name, not stored; for a package com.app it becomes
     * com.app.fileprovider.
     */
    public String FileProviderPath;
    public String InBodyExplainVersion;
    public String InBodyResultsSheetVersion;
    /**
     * This true initializer holds only until loadSettings runs, and the first-launch block stores
     * false for every country except KR.
     */
    public boolean InBodyExplainShow = true;
    public boolean UseInBodyTestMent;
    public boolean GoPermissionInfo;
    public String LoginSyncDatetime;
    public boolean UseBigTextMode;
    public String UnitWeight;
    public String UnitHeight;
    public String UnitEnergy;
    /**
     * Filled from the key "isOpenDataAccessPopup"; the field and key names differ.
     */
    public boolean IsNeedDataAccess = false;
    public String DataAccessNeedUrl = "";

    public String SyncDatetimeInBody;
    public String SyncDatetimeExercise;
    public String SyncDatetimeNutrition;
    public String SyncDatetimeSleep;
    public String SyncDatetimeBloodPressure;
    public String SyncDatetimeCardiac;

    public String UseInBodyON;
    public String UseInBodyONBeaconOnce;
    public String AppLaunchFromInBodyON;
    public String NowViewOnMain;
    public String NowViewOnInBodyON;
    public String NowViewOnSensorCalibration;
    public String GoViewInBodyON;

    /**
     * Neither this field nor goExternalApp is read from or written to storage here, so both last
     * only as long as the instance.
     */
    public String CurrentActivity;

    public String InBodyONErrorCode;
    public String InBodyONErrorCodeCount;
    public String InBodyONSerialNumber;
    /**
     * A boxed Boolean: loadSettings autoboxes a stored or default value into it, so it is null
     * only when the constructor returned early.
     */
    public Boolean InBodyONTestDone;
    public boolean goExternalApp = false;

    /**
     * Loaded from upper-case keys with the default false; the constructor itself never writes
     * these keys.
     */
    public boolean IsCreatedNotificationChannel = false;
    public boolean IsReCreatedCALLNotificationChannel = false;

    /**
     * A null context returns before any storage is touched, which leaves every field at its
     * initializer and the static handles as they were before.
     */
    public InterfaceSettings(Context context) {
        if (context == null) {
            return;
        }

        this.mContext = context;

        // MODE_PRIVATE limits the "smfactory" file to this app; every helper reads and writes this
        // same file.
        preferences = this.mContext.getSharedPreferences("smfactory", Context.MODE_PRIVATE);
        // The editor is created once here and then shared through the static field by every put
        // helper.
        editor = preferences.edit();

        // The default of true makes a missing key count as a first launch. The defaults are
        // written before loadSettings so that it reads them back. Each put commits on its own, so
        // if the process stops before the flag is cleared at the end, the block runs again on the
        // next start.
        if (getBooleanItem("isFirstLaunch", true)) {
            // The country of the device's default locale decides every default below, including
            // units and language.
            String countryLocale = Locale.getDefault().getCountry();
            putStringItem("CountryLocale", countryLocale);
            putIntItem("RSSIValue", -50);
            // Uses the same "CalibratinoValue" spelling that loadSettings reads.
            putBooleanItem("CalibratinoValue", false);

            // KR is the only branch that stores "ko" and keeps the explanation screen on; every
            // other country stores "en".
            if (countryLocale.equals("KR")) {
                putStringItem("CountryCode", "82");
                putStringItem("Language", "ko");

                putStringItem("UnitWeight", "kg");
                putStringItem("UnitHeight", "cm");
                putStringItem("UnitEnergy", "kcal");

                putBooleanItem("InBodyExplainShow", true);
            } else {
                // Each listed country stores its own CountryCode with "en", kg, cm and kcal. For
                // example "DE" stores "49" and metric units, while a country missing from the
                // list, such as "US", falls to the default branch.
                switch (countryLocale) {
                    case "AT": {
                        putStringItem("CountryCode", "43");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "AE": {
                        putStringItem("CountryCode", "971");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");

                        break;
                    }
                    case "BE": {
                        putStringItem("CountryCode", "32");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "BG": {
                        putStringItem("CountryCode", "359");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "CH": {
                        putStringItem("CountryCode", "41");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "CZ": {
                        putStringItem("CountryCode", "420");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "DE": {
                        putStringItem("CountryCode", "49");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "DK": {
                        putStringItem("CountryCode", "45");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "EG": {
                        putStringItem("CountryCode", "20");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "ES": {
                        putStringItem("CountryCode", "34");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "FI": {
                        putStringItem("CountryCode", "358");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "FR": {
                        putStringItem("CountryCode", "33");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "GB": {
                        putStringItem("CountryCode", "44");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "GR": {
                        putStringItem("CountryCode", "30");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "HU": {
                        putStringItem("CountryCode", "36");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "IE": {
                        putStringItem("CountryCode", "353");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "IL": {
                        putStringItem("CountryCode", "972");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");

                        break;
                    }
                    case "IR": {
                        putStringItem("CountryCode", "98");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "IT": {
                        putStringItem("CountryCode", "39");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "LB": {
                        putStringItem("CountryCode", "961");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "LU": {
                        putStringItem("CountryCode", "352");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "NL": {
                        putStringItem("CountryCode", "31");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "NO": {
                        putStringItem("CountryCode", "47");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "PL": {
                        putStringItem("CountryCode", "48");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "PT": {
                        putStringItem("CountryCode", "351");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "RO": {
                        putStringItem("CountryCode", "40");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "RS": {
                        putStringItem("CountryCode", "381");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "RU": {
                        putStringItem("CountryCode", "7");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "SA": {
                        putStringItem("CountryCode", "966");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "SE": {
                        putStringItem("CountryCode", "46");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "TR": {
                        putStringItem("CountryCode", "90");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    case "ZA": {
                        putStringItem("CountryCode", "27");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "kg");
                        putStringItem("UnitHeight", "cm");
                        putStringItem("UnitEnergy", "kcal");
                        break;
                    }
                    // Unlisted countries get CountryCode "1" together with lbs, inch and kJ; note
                    // that this branch stores kJ while every listed branch stores kcal.
                    default: {
                        putStringItem("CountryCode", "1");
                        putStringItem("Language", "en");

                        putStringItem("UnitWeight", "lbs");
                        putStringItem("UnitHeight", "inch");
                        putStringItem("UnitEnergy", "kJ");
                        break;
                    }
                }
                // Runs after the switch, whatever the branch, so InBodyExplainShow ends up false
                // for every non-KR locale.
                putBooleanItem("InBodyExplainShow", false);
            }

            // Cleared last, so this block does not run again on later launches unless the stored
            // data is removed.
            putBooleanItem("isFirstLaunch", false);
        }

        // Runs on every construction, not only the first, so each new instance picks up the
        // current stored values.
        loadSettings();
    }

    /**
     * Copies each key into its field, and a fallback applies only when the key is absent. Some
     * fallbacks differ from the first-launch values: CountryCode "1", CountryLocale "US" and
     * Language "en" are used if those keys were never written. Key names often differ from field
     * names, so renaming a field must keep its key.
     */
    private void loadSettings() {
        Calibration = getBooleanItem("CalibratinoValue", false);
        CalibrationCheck = getBooleanItem("CalibratinoCheckValue", false);
        // The -50 fallback matches the value written on the first launch.
        RSSIValue = getIntItem("RSSIValue", -50);
        LoginID = getStringItem("LoginID", "");
        LoginPW = getStringItem("LoginPW", "");
        UID = getStringItem("UID", "");
        UseAutoLogin = getBooleanItem("UseAutoLogin", true);
        // The fallback comes from getDefaultBigTextMode, which always returns true, so big text is
        // on until something stores false.
        UseBigTextMode = getBooleanItem("UseBigTextMode", getDefaultBigTextMode());
        UseInBodyTestMent = getBooleanItem("UseInBodyTestMent", false);
        GoPermissionInfo = getBooleanItem("GoPermissionInfo", false);
        CountryCode = getStringItem("CountryCode", "1");
        CountryLocale = getStringItem("CountryLocale", "US");
        ApiUrl = getStringItem("ApiUrl", "");
        ApiChatUrl = getStringItem("ApiChatUrl", "");
        ApiImageUrl = getStringItem("ApiImageUrl", "");
        // The Java system property bwa.server, when set, points all three at the replacement backend
        // under stubs/ (see README); CountryApi.setApiUrl applies it too.
        if (System.getProperty("bwa.server") != null) ApiUrl = ApiChatUrl = ApiImageUrl = System.getProperty("bwa.server");
        // The override above changes only the three fields in memory; the stored ApiUrl keys keep
        // their values, and ApiLogUrl is not affected by the property.
        ApiLogUrl = getStringItem("ApiLogUrl", "https://logserver.example");
        Language = getStringItem("Language", "en");
        LoginSyncDatetime = getStringItem("LoginSyncDatetime", "");
        IsInfoApplyAgree = getBooleanItem("IsInfoApplyAgree", false);
        IsMarketingAgree = getBooleanItem("IsMarketingAgree", false);
        // The empty fallbacks for the units matter only if the first-launch block did not finish,
        // since it always writes all three units.
        UnitHeight = getStringItem("UnitHeight", "");
        UnitWeight = getStringItem("UnitWeight", "");
        UnitEnergy = getStringItem("UnitEnergy", "");
        // Needs mContext, which is why loadSettings is reached only after the null-context check
        // in the constructor.
        FileProviderPath = mContext.getPackageName() + ".fileprovider";
        InBodyExplainVersion = getStringItem("InBodyExplainVersion", "");
        InBodyResultsSheetVersion = getStringItem("InBodyResultsSheetVersion", "");
        InBodyExplainShow = getBooleanItem("InBodyExplainShow", true);

        // From here on the keys are upper snake case, unlike the camel-case keys above.
        PushType = getStringItem("PUSH_TYPE", "");
        UseForceLogin = getBooleanItem("USE_FORCE_LOGIN", false);

        SyncDatetimeInBody = getStringItem("SYNC_DATETIME_INBODY", "");
        SyncDatetimeExercise = getStringItem("SYNC_DATETIME_EXERCISE", "");
        SyncDatetimeNutrition = getStringItem("SYNC_DATETIME_NUTRITION", "");
        SyncDatetimeSleep = getStringItem("SYNC_DATETIME_SLEEP", "");
        // Blood pressure and cardiac default to the same fixed early timestamp that initSettings
        // writes, while the other sync fields default to empty.
        SyncDatetimeBloodPressure = getStringItem("SYNC_DATETIME_BLOOD_PRESSURE", "1990-01-01 11:11:11");
        SyncDatetimeCardiac = getStringItem("SYNC_DATETIME_CARDIAC", "1990-01-01 11:11:11");

        UseInBodyON = getStringItem("USE_INBODY_ON", "");
        UseInBodyONBeaconOnce = getStringItem("USE_INBODY_ON_BEACON_ONCE", "");
        AppLaunchFromInBodyON = getStringItem("APP_LAUNCH_FROM_INBODY_ON", "");
        NowViewOnMain = getStringItem("NOW_VIEW_ON_MAIN", "");
        NowViewOnInBodyON = getStringItem("NOW_VIEW_ON_INBODY_ON", "");
        GoViewInBodyON = getStringItem("GO_VIEW_INBODY_ON", "");
        NowViewOnSensorCalibration = getStringItem("NOW_VIEW_ON_SENSOR_CALIBRATION", "");

        InBodyONErrorCode = getStringItem("INBODY_ON_ERROR_CODE", "");
        InBodyONErrorCodeCount = getStringItem("INBODY_ON_ERROR_CODE_COUNT", "");
        InBodyONSerialNumber = getStringItem("INBODY_ON_SERIAL_NUMBER", "");
        // The stored or default boolean is autoboxed into the Boolean field.
        InBodyONTestDone = getBooleanItem("INBODY_ON_TEST_DONE", false);
        IsNeedDataAccess = getBooleanItem("isOpenDataAccessPopup", false);
        DataAccessNeedUrl = getStringItem("DataAccessNeedUrl", "");

        IsCreatedNotificationChannel = getBooleanItem("IS_CREATED_NOTIFICATION_CHANNEL", false);
        IsReCreatedCALLNotificationChannel = getBooleanItem("IS_RECREATED_CALL_NOTIFICATION_CHANNEL", false);
    }

    /// /* 환경 설정 >> 사용자 선언값 설정 */
    public void initSettings(@InitSettingsOptions int initLevel) {

        // Each level clears its own group and stores every change through the matching put, so no
        // reload is needed. WITHDRAW clears the login ID, password and UID and resets the login
        // and InBody sync times. USER_CHANGE resets only those two times. LOGOUT clears only the
        // password, and INIT_LEVEL_NONE matches no case.
        switch (initLevel) {
            case INIT_LEVEL_WITHDRAW:
                LoginID = "";
                putStringItem("LoginID", "");
                LoginPW = "";
                putStringItem("LoginPW", "");
                UID = "";
                putStringItem("UID", "");

                // Only the login and InBody sync times are reset here; the exercise, nutrition,
                // sleep, blood pressure and cardiac times keep their values.
                LoginSyncDatetime = "1990-01-01 11:11:11";
                putStringItem("LoginSyncDatetime", "1990-01-01 11:11:11");

                SyncDatetimeInBody = "1990-01-01 11:11:11";
                putStringItem("SYNC_DATETIME_INBODY", "1990-01-01 11:11:11");
                break;
            case INIT_LEVEL_USER_CHANGE:
                LoginSyncDatetime = "1990-01-01 11:11:11";
                putStringItem("LoginSyncDatetime", "1990-01-01 11:11:11");

                SyncDatetimeInBody = "1990-01-01 11:11:11";
                putStringItem("SYNC_DATETIME_INBODY", "1990-01-01 11:11:11");
                break;
            case INIT_LEVEL_LOGOUT:
                LoginPW = "";
                putStringItem("LoginPW", "");
                break;
        }

        // True only for INIT_LEVEL_NONE or larger values. For example,
        // initSettings(INIT_LEVEL_LOGOUT) passes 0, clears the password above and skips this
        // block. After this reset, CountryCode, CountryLocale and Language are stored as empty
        // strings, and since isFirstLaunch stays false, a later loadSettings reads those empty
        // values instead of its fallbacks.
        if (INIT_LEVEL_NONE <= initLevel) {
            GoPermissionInfo = false;
            putBooleanItem("GoPermissionInfo", false);
            ApiUrl = "";
            putStringItem("ApiUrl", "");
            ApiChatUrl = "";
            putStringItem("ApiChatUrl", "");
            ApiImageUrl = "";
            putStringItem("ApiImageUrl", "");
            UID = "";
            putStringItem("UID", "");
            UseAutoLogin = true;
            putBooleanItem("UseAutoLogin", true);
            CountryCode = "";
            putStringItem("CountryCode", "");
            CountryLocale = "";
            putStringItem("CountryLocale", "");
            // The log URL is set back to the same value loadSettings uses as its fallback, not
            // cleared like the other API URLs.
            ApiLogUrl = "https://logserver.example";
            putStringItem("ApiLogUrl", "https://logserver.example");
            Language = "";
            putStringItem("Language", "");
        }
    }

    /**
     * Always returns true; this is the only source of the big-text default used by loadSettings.
     */
    private boolean getDefaultBigTextMode() {
        return true;
    }

    /// /* 환경 설정 >> 문자 추가값 설정 */
    public void putStringItem(String key, String value) {
        // The write is skipped without notice when no editor exists, so a value given before a
        // successful construction is lost. commit writes to disk on the calling thread, and its
        // boolean result is not checked.
        if (editor == null) {
            return;
        }

        editor.putString(key, value);
        editor.commit();
    }

    /// /* 환경 설정 >> 문자 요청값 설정 */
    public String getStringItem(String key, String value) {
        // Returns the caller's default when no preferences are loaded. SharedPreferences throws
        // ClassCastException if the key holds a value of another type.
        if (preferences == null) {
            return value;
        }
        return preferences.getString(key, value);
    }

    /// /* 환경 설정 >> Boolean 추가값 설정 */
    public void putBooleanItem(String key, boolean value) {
        // Skips the write when there is no editor, and otherwise stores and commits at once, as
        // putStringItem does.
        if (editor == null) {
            return;
        }

        editor.putBoolean(key, value);
        editor.commit();
    }

    /// /* 환경 설정 >> Boolean 요청값 설정 */
    public boolean getBooleanItem(String key, boolean value) {
        // Gives back the supplied default when preferences were never opened.
        if (preferences == null) {
            return value;
        }
        return preferences.getBoolean(key, value);
    }

    /// /* 환경 설정 >> Float 추가값 설정 */
    public void putFloatItem(String key, float value) {
        // Skips the write when there is no editor, otherwise commits at once.
        if (editor == null) {
            return;
        }

        editor.putFloat(key, value);
        editor.commit();
    }

    /// /* 환경 설정 >> Float 요청값 설정 */
    public float getFloatItem(String key, float value) {
        // Returns the supplied default without preferences, and SharedPreferences throws if the
        // key holds a non-float value.
        if (preferences == null) {
            return value;
        }
        return preferences.getFloat(key, value);
    }

    /// /* 환경 설정 >> Int 추가값 설정 */
    public void putIntItem(String key, int value) {
        // Skips the write when there is no editor; the first-launch RSSI default is written
        // through this helper.
        if (editor == null) {
            return;
        }

        editor.putInt(key, value);
        editor.commit();
    }

    /// /* 환경 설정 >> Int 요청값 설정 */
    public int getIntItem(String key, int value) {
        // loadSettings reads RSSIValue through this helper, which returns the supplied default
        // when no preferences exist.
        if (preferences == null) {
            return value;
        }
        return preferences.getInt(key, value);
    }

    /// /* 환경 설정 >> Long 추가값 설정 */
    public void putLongItem(String key, long value) {
        // Skips the write when there is no editor, otherwise commits at once.
        if (editor == null) {
            return;
        }

        editor.putLong(key, value);
        editor.commit();
    }

    /// /* 환경 설정 >> Long 요청값 설정 */
    public long getLongItem(String key, long value) {
        // Returns the supplied default without preferences; an int stored under the key is not
        // widened to long, so SharedPreferences throws instead.
        if (preferences == null) {
            return value;
        }
        return preferences.getLong(key, value);
    }

}
