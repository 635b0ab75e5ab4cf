/*
 * Builds the server endpoint URLs used by the sync code. Each getter joins the ApiUrl from
 * InterfaceSettings, a feature segment from ClsApiUrl and an action name, with a slash between
 * each part. The GET_ constants name download actions, the SET_ constants name upload actions, and
 * the GET_DELETE_ constants name actions that list deleted records. ApiUrl is read through
 * InterfaceSettings.getInstance on every call, so each result reflects whatever ApiUrl holds at
 * that moment.
 */
package com.garleren.bwa.ui.login_sync;

import android.content.Context;

import com.garleren.base.commonresources.ClsApiUrl;
import com.garleren.base.settings.InterfaceSettings;

/**
 * Has only static constants and static methods, so it keeps no state and its getters can be called
 * in any order.
 */
public class ClsDatabaseSyncUrl {
    private static final String URL_PARENT = "http://sync-test.example";
    /**
     * Each action constant becomes the last path element of a URL. They are public, so other
     * classes can read the bare action names without building a URL.
     */
    public static final String GET_USER_INFO = "GetUserInfo";
    public static final String GET_ADVICE_DATA = "GetAdviceData";
    public static final String GET_INBODY_DATA = "GetInBodyData";
    /**
     * These two action values begin with "Bind" rather than "Get", but their getters place them
     * under the URL_INBODY segment exactly like the plain download actions.
     */
    public static final String GET_INBODY_HEALTHREPORT_SET = "BindInBodyItemDefaultSet";
    public static final String GET_INBODY_HEALTHREPORT_INDEX = "BindInBodyItemDefaultIndex";
    public static final String GET_INBODY_INTERPRETATION = "GetInBodyInterpretation";
    public static final String GET_ACTIVITY_DATA = "GetActivityData";
    public static final String GET_EXE_DATA = "GetExeData";
    public static final String GET_EXE_RAW_DATA = "GetExeRawData";
    public static final String GET_EXE_REPLACE_NAME = "GetExeReplaceName";
    public static final String GET_EXE_USER_RAW_DATA = "GetExeUserRawData";
    public static final String GET_EXE_TARGETS = "GetExeTargets";
    public static final String GET_EXE_PRESCRIPTION = "GetExePrescription";
    //ExeEasyTrainingAppUrl
    public static final String GET_EXE_EASY_TRAINING_DATA = "GetEasyTrainningData";
    /**
     * Easy-training download actions. Their getters use the URL_EASY_TRAINING segment, not
     * URL_EXERCISE.
     */
    public static final String GET_EXE_EASY_TRAINING_RAW_DATA = "GetEasyTrainningRawData";
    public static final String GET_EXE_EASY_TRAINING_TARGETS = "GetEasyTrainningTargets";


    //BasalMedicalAppUrl
    public static final String GET_BASALMEDICAL_CARDIAC_DATA = "GetCardiacData";
    /**
     * The 2MIN constant's value is "GetCardiacMeasureData" and contains no "2Min", so search by
     * value when matching server calls to this name.
     */
    public static final String GET_BASALMEDICAL_2MIN_CARDIAC_DATA = "GetCardiacMeasureData";
    public static final String GET_BASALMEDICAL_STRESS_DATA = "GetStressData";


    /**
     * Nutrition download actions. Every getter for them uses the URL_NUTRITION segment.
     */
    public static final String GET_FOOD_DATA = "GetFoodData";
    public static final String GET_FOOD_RAW_DATA = "GetFoodRawData";
    public static final String GET_FOOD_RAW_DATA_BASIC = "GetFoodRawDefaultData";
    public static final String GET_FOOD_REPLACE_NAME = "GetFoodReplaceName";
    public static final String GET_FOOD_USER_RAW_DATA = "GetFoodUserRawData";
    public static final String GET_NUTRITION_RDA = "GetNutritionRDA";
    public static final String GET_NUTRITION_PRESCRIPTION = "GetNutritionPrescription";
    public static final String GET_SLEEP_DATA = "GetSleepData";

    /**
     * Upload actions. Each one has a matching getter whose name begins with getSet.
     */
    public static final String SET_INBODY_DATA = "SetInBodyData";
    public static final String SET_ACTIVITY_DATA = "SetActivityData";
    public static final String SET_EXE_DATA = "SetExeData";
    public static final String SET_EXE_USER_RAW_DATA = "SetExeUserRawData";
    /**
     * The value here is "SetTargetsData" and lacks the Exe wording of its constant name. The
     * server path uses this value.
     */
    public static final String SET_EXE_TARGETS = "SetTargetsData";
    public static final String SET_FOOD_DATA = "SetFoodData";
    public static final String SET_FOOD_USER_RAW_DATA = "SetFoodUserRawData";
    public static final String SET_NUTRITION_RDA = "SetNutritionRDAData";
    public static final String SET_SLEEP_DATA = "SetSleepData";

    /**
     * Basal medical upload actions. They are paired with the URL_BASAL_MEDICAL segment in getters
     * near the end of the class.
     */
    public static final String SET_BASALMEDICAL_CARDIAC_DATA = "SetCardiacData";
    public static final String SET_BASALMEDICAL_2MIN_CARDIAC_DATA = "SetCardiacMeasureData";
    public static final String SET_BASALMEDICAL_STRESS_DATA = "SetStressData";


    //ExeEasyTrainingAppUrl
    public static final String SET_EXE_EASY_TRAINING_DATA = "SetEasyTrainningData";
    public static final String SET_EXE_EASY_TRAINING_TARGETS = "SetEasyTrainningTargets";

    /**
     * This is the only upload action whose value does not start with "Set". Its getter places it
     * under URL_NUTRITION.
     */
    public static final String SET_NUTRITION_FOOD_PHOTO = "UploadMealPhoto";

    /**
     * Actions that list deleted records. The exercise and nutrition ones use those two segments,
     * while the cardiac one uses URL_BASAL_MEDICAL.
     */
    public static final String GET_DELETE_EXE_DATA = "GetDeletedExeData";
    public static final String GET_DELETE_EXE_PRESCRIPTION = "GetDeletedExePrescription";
    public static final String GET_DELETE_FOOD_DATA = "GetDeletedFoodData";
    public static final String GET_DELETE_NUTRITION_PRESCRIPTION = "GetDeletedNutritionPrescription";
    public static final String GET_DELETE_BASALMEDICAL_2MIN_CARDIAC_DATA = "GetDeletedCardiacMeasureData";

    /**
     * The related GetSyncFunctionAll and GetSyncFunctionPart names have no constants and are
     * written inline in their getters.
     */
    public static final String SYNC_FRAME = "GetSyncFunction";

    /**
     * With ApiUrl "A" and URL_MAIN "M", the result is "A/M/GetUserInfo". Nothing trims slashes, so
     * an ApiUrl ending in "/" would give "A//M/GetUserInfo".
     */
    public static String getUserInfoURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/"  + ClsApiUrl.URL_MAIN + "/" + GET_USER_INFO;
    }

    /**
     * Shares the URL_MAIN segment with the user-info and sync-function getters.
     */
    public static String getAdviceDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_MAIN + "/" + GET_ADVICE_DATA;
    }

    /**
     * Builds from URL_INBODY and GET_INBODY_DATA. For example, ApiUrl "A" with segment "I" gives
     * "A/I/GetInBodyData".
     */
    public static String getInBodyDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl +  "/" + ClsApiUrl.URL_INBODY + "/" + GET_INBODY_DATA;
    }

    /**
     * Uses the Bind... action value under URL_INBODY, built the same way as the download getters.
     */
    public static String getInBodyHealthReportSetURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + GET_INBODY_HEALTHREPORT_SET;
    }

    public static String getInBodyHealthReportIndexURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + GET_INBODY_HEALTHREPORT_INDEX;
    }

    /**
     * The last of four getters that all use URL_INBODY and differ only in the action name.
     */
    public static String getInBodyInterpretationURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + GET_INBODY_INTERPRETATION;
    }

    /**
     * The activity group has just this download getter and one upload getter, both under
     * URL_ACTIVITY.
     */
    public static String getActivityDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_ACTIVITY + "/" + GET_ACTIVITY_DATA;
    }

    /**
     * The exercise download getters from here through the prescription getter all use
     * URL_EXERCISE.
     */
    public static String getExerciseDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_DATA;
    }

    public static String getExerciseRawDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_RAW_DATA;
    }

    /**
     * Same shape as the others. Only the trailing action name changes.
     */
    public static String getExerciseReplaceNameURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_REPLACE_NAME;
    }

    public static String getExerciseUserRawDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_USER_RAW_DATA;
    }

    public static String getExerciseTargetsURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_TARGETS;
    }

    /**
     * Ends the exercise download group. The deleted-exercise getters further down reuse
     * URL_EXERCISE.
     */
    public static String getExercisePrescriptionURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_PRESCRIPTION;
    }

    /**
     * The nutrition download getters from here through the prescription getter all use
     * URL_NUTRITION.
     */
    public static String getFoodDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_DATA;
    }

    public static String getFoodRawDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_RAW_DATA;
    }

    /**
     * Returns the path for the GetFoodRawDefaultData action, which differs from the plain raw-data
     * path only in that final element.
     */
    public static String getFoodRawDataBasicURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_RAW_DATA_BASIC;
    }

    public static String getFoodReplaceNameURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_REPLACE_NAME;
    }

    public static String getFoodUserRawDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_USER_RAW_DATA;
    }

    public static String getNutritionRDAURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_NUTRITION_RDA;
    }

    public static String getNutritionPrescriptionURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_NUTRITION_PRESCRIPTION;
    }

    /**
     * Sleep is the only group that uses URL_SLEEP, both here and in the upload getter.
     */
    public static String getSleepDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_SLEEP + "/" + GET_SLEEP_DATA;
    }

    /**
     * Upload getters start here. Each reuses the same segment as its download counterpart and
     * swaps in the SET_ action.
     */
    public static String getSetInBodyDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + SET_INBODY_DATA;
    }

    public static String getSetActivityDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_ACTIVITY + "/" + SET_ACTIVITY_DATA;
    }

    /**
     * The exercise upload URLs use the same URL_EXERCISE segment as the downloads, so changing
     * that segment moves both directions at once.
     */
    public static String getSetExerciseDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + SET_EXE_DATA;
    }

    public static String getSetExerciseUserRawDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + SET_EXE_USER_RAW_DATA;
    }

    /**
     * Gives ".../SetTargetsData" under the exercise segment, as set by SET_EXE_TARGETS.
     */
    public static String getSetExerciseTargetsURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + SET_EXE_TARGETS;
    }

    /**
     * Nutrition upload getters follow. Each is joined with URL_NUTRITION.
     */
    public static String getSetFoodDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + SET_FOOD_DATA;
    }

    public static String getSetFoodUserRawDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + SET_FOOD_USER_RAW_DATA;
    }

    public static String getSetNutritionRDAURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + SET_NUTRITION_RDA;
    }

    public static String getSetSleepDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_SLEEP + "/" + SET_SLEEP_DATA;
    }

    /**
     * Gives ".../UploadMealPhoto" under URL_NUTRITION.
     */
    public static String getSetNutritionFoodPhotoURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + SET_NUTRITION_FOOD_PHOTO;
    }

    /**
     * Deleted-record getters follow. Each uses the segment of the data group it refers to.
     */
    public static String getDeletedExeDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_DELETE_EXE_DATA;
    }

    public static String getDeletedExePrescriptionURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_DELETE_EXE_PRESCRIPTION;
    }

    /**
     * Nutrition deleted-record paths, here and in the next getter, use URL_NUTRITION.
     */
    public static String getDeletedFoodDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_DELETE_FOOD_DATA;
    }

    public static String getDeletedNutritionPrescriptionURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_DELETE_NUTRITION_PRESCRIPTION;
    }

    /**
     * Returns ".../GetSyncFunction" under URL_MAIN, taken from SYNC_FRAME.
     */
    public static String getSyncFrameURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_MAIN + "/" + SYNC_FRAME;
    }

    /**
     * The action name is an inline literal, so renaming it means editing this line rather than a
     * constant.
     */
    public static String getSyncFunctionAll(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_MAIN + "/GetSyncFunctionAll";
    }

    /**
     * Differs from the previous getter only in the final path element, "GetSyncFunctionPart".
     */
    public static String getSyncFunctionPart(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_MAIN + "/GetSyncFunctionPart";
    }

    //ExeEasyTrainingAppUrl
    public static String getExeEasyTrainingDataURL(Context context) {
        // Uses URL_EASY_TRAINING. For example, ApiUrl "A" with segment "E" gives
        // "A/E/GetEasyTrainningData", spelled exactly as the constant's value.
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + GET_EXE_EASY_TRAINING_DATA;
    }

    public static String getExeEasyTrainingRawDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + GET_EXE_EASY_TRAINING_RAW_DATA;
    }

    /**
     * The easy-training targets download. The upload counterpart follows two getters later.
     */
    public static String getExeEasyTrainingTargetsURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + GET_EXE_EASY_TRAINING_TARGETS;
    }

    public static String getSetExeEasyTrainingDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + SET_EXE_EASY_TRAINING_DATA;
    }

    /**
     * The method name and the constant value both keep the double-n spelling. Callers must use
     * this name as written.
     */
    public static String getSetExeEasyTrainningTargetsURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + SET_EXE_EASY_TRAINING_TARGETS;
    }

    //BasalMedicalAppUrl
    public static String getBasalMedicalCardiacDataURL(Context context) {
        // The basal medical getters from here to the end all use URL_BASAL_MEDICAL.
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_BASAL_MEDICAL + "/" + GET_BASALMEDICAL_CARDIAC_DATA;
    }

    public static String getSetBasalMedicalCardiacDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_BASAL_MEDICAL + "/" + SET_BASALMEDICAL_CARDIAC_DATA;
    }

    /**
     * Returns ".../GetCardiacMeasureData" under URL_BASAL_MEDICAL.
     */
    public static String getBasalMedical2MinCardiacDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_BASAL_MEDICAL + "/" + GET_BASALMEDICAL_2MIN_CARDIAC_DATA;
    }

    public static String getSetBasalMedical2MinCardiacDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_BASAL_MEDICAL + "/" + SET_BASALMEDICAL_2MIN_CARDIAC_DATA;
    }

    /**
     * Uses the stress download action. The matching upload getter follows directly.
     */
    public static String getBasalMedicalStressDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_BASAL_MEDICAL + "/" + GET_BASALMEDICAL_STRESS_DATA;
    }

    public static String getSetBasalMedicalStressDataURL(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_BASAL_MEDICAL + "/" + SET_BASALMEDICAL_STRESS_DATA;
    }

    /**
     * Has no URL suffix in its name but returns a full URL like the others, ending in
     * "GetDeletedCardiacMeasureData".
     */
    public static String getGetDeleteBasalmedical2minCardiacData(Context context) {
        return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_BASAL_MEDICAL + "/" + GET_DELETE_BASALMEDICAL_2MIN_CARDIAC_DATA;
    }
}
