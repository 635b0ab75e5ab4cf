/*
 * Gathers the string keys under which app settings are stored and looked up, as plain constants
 * with no behavior. ClsUtil.forceRestartApp passes USE_FORCE_LOGIN to
 * InterfaceSettings.putBooleanItem, and the other keys are read and written through that store by
 * their string value. Lookups match the text, not the constant's name, so editing a value would
 * leave data saved under the old text unreachable.
 */
package com.garleren.base.settings;

/**
 * Never instantiated by the shown code. Every member is a public static final String, so Java
 * inlines each use at compile time, and a changed value needs all callers rebuilt.
 */
public class SettingsKey {

    public static final String PUSH_TYPE = "PUSH_TYPE";
    /**
     * The stored text differs from the constant name. Code must go through the constant, and the
     * existing text must stay as it is for values saved earlier to be found.
     */
    public static final String CalibrationValue = "CalibratinoValue";
    public static final String CalibrationCheckValue = "CalibratinoCheckValue";
    public static final String RSSIValue = "RSSIValue";
    public static final String UID = "UID";
    public static final String LoginID = "LoginID";
    public static final String LoginPW = "LoginPW";
    public static final String UseAutoLogin = "UseAutoLogin";
    public static final String InBodyExplainShow = "InBodyExplainShow";
    public static final String InBodyExplainVersion = "InBodyExplainVersion";
    public static final String InBodyResultsSheetVersion = "InBodyResultsSheetVersion";
    public static final String UnitHeight = "UnitHeight";
    public static final String UnitWeight = "UnitWeight";
    public static final String UnitEnergy = "UnitEnergy";
    public static final String UseBigTextMode = "UseBigTextMode";
    public static final String UseInBodyTestMent = "UseInBodyTestMent";
    public static final String Language = "Language";
    public static final String LanguageLocale = "LanguageLocale";
    public static final String CountryCode = "CountryCode";
    public static final String CountryLocale = "CountryLocale";
    public static final String ApiUrl = "ApiUrl";
    public static final String ApiChatUrl = "ApiChatUrl";
    public static final String ApiImageUrl = "ApiImageUrl";
    public static final String ApiLogUrl = "ApiLogUrl";
    public static final String LoginSyncDatetime = "LoginSyncDatetime";
    public static final String SYNC_DATETIME_INBODY = "SYNC_DATETIME_INBODY";
    public static final String SYNC_DATETIME_EXERCISE = "SYNC_DATETIME_EXERCISE";
    public static final String SYNC_DATETIME_NUTRITION = "SYNC_DATETIME_NUTRITION";
    public static final String SYNC_DATETIME_SLEEP = "SYNC_DATETIME_SLEEP";
    public static final String SYNC_DATETIME_CARDIAC = "SYNC_DATETIME_CARDIAC";
    public static final String SYNC_DATETIME_BLOOD_PRESSURE = "SYNC_DATETIME_BLOOD_PRESSURE";
    public static final String GoPermissionInfo = "GoPermissionInfo";
    public static final String IsInfoApplyAgree = "IsInfoApplyAgree";
    public static final String IsMarketingAgree = "IsMarketingAgree";           //매시팅활용 개인정보 활용동의
    /**
     * Set to true by ClsUtil.forceRestartApp just before the app relaunches, both on the cached
     * InterfaceSettings field and in the store.
     */
    public static final String USE_FORCE_LOGIN = "USE_FORCE_LOGIN";

    public static final String IS_CREATED_NOTIFICATION_CHANNEL = "IS_CREATED_NOTIFICATION_CHANNEL";
    public static final String IS_RECREATED_CALL_NOTIFICATION_CHANNEL = "IS_RECREATED_CALL_NOTIFICATION_CHANNEL";

    /**
     * Here too the stored text does not match the constant name. Searches of stored data must use
     * the string, not the name.
     */
    public static final String IS_NEED_DATA_ACCESS = "isOpenDataAccessPopup";
    public static final String DATA_ACCESS_NEED_URL = "DataAccessNeedUrl";

    //인바디온 관련
    public static final String INBODY_ON_SERIAL_NUMBER = "INBODY_ON_SERIAL_NUMBER";
    public static final String USE_INBODY_ON = "USE_INBODY_ON";
    public static final String INBODY_ON_TEST_DONE = "INBODY_ON_TEST_DONE";
    public static final String APP_LAUNCH_FROM_INBODY_ON = "APP_LAUNCH_FROM_INBODY_ON";
    public static final String NOW_VIEW_ON_MAIN = "NOW_VIEW_ON_MAIN";
    public static final String NOW_VIEW_ON_SENSOR_CALIBRATION = "NOW_VIEW_ON_SENSOR_CALIBRATION";
    public static final String NOW_VIEW_ON_INBODY_ON = "NOW_VIEW_ON_INBODY_ON";
    public static final String GO_VIEW_INBODY_ON = "GO_VIEW_INBODY_ON";
    public static final String INBODY_ON_ERROR_CODE_COUNT = "INBODY_ON_ERROR_CODE_COUNT";
    public static final String INBODY_ON_ERROR_CODE = "INBODY_ON_ERROR_CODE";
    public static final String USE_INBODY_ON_BEACON_ONCE = "USE_INBODY_ON_BEACON_ONCE";
}
