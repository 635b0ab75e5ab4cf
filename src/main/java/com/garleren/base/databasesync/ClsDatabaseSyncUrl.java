/*
 * Builds the endpoint addresses used to sync with the server. Each public constant is a final path
 * segment. Each static builder joins three parts with slashes: the base address from the
 * InterfaceSettings instance for the given Context, a group segment from ClsApiUrl, and one of
 * these constants. The base is read on every call, so this class caches no address. Every builder
 * uses ApiUrl except the Bluetooth debug log builder, which uses ApiLogUrl and the log group.
 */
package com.garleren.base.databasesync;

import android.content.Context;

import com.garleren.base.commonresources.ClsApiUrl;
import com.garleren.base.settings.InterfaceSettings;

public class ClsDatabaseSyncUrl
{
	/**
	 * Segment for the sync frame request; getSyncFrameURL places it under the main group, not
	 * under a data group.
	 */
	public static final String SYNC_FRAME								= "GetSyncFunction";
	/**
	 * Download segments named GET_*. The builder that uses each one picks the group: for example,
	 * GET_INBODY_DATA gives <ApiUrl>/<URL_INBODY>/GetInBodyData.
	 */
	public static final String GET_USER_INFO 							= "GetUserInfo";
	public static final String GET_ADVICE_DATA 							= "GetAdviceData";
	public static final String GET_INBODY_DATA 							= "GetInBodyData";
	/**
	 * These two strings begin with Bind, not Get, but their builders still join them under the
	 * InBody group.
	 */
	public static final String GET_INBODY_HEALTHREPORT_SET				= "BindInBodyItemDefaultSet";
	public static final String GET_INBODY_HEALTHREPORT_INDEX			= "BindInBodyItemDefaultIndex";
	public static final String GET_INBODY_INTERPRETATION 				= "GetInBodyInterpretation";
	public static final String GET_ACTIVITY_DATA 						= "GetActivityData";
	public static final String GET_EXE_DATA 							= "GetExeData";
	public static final String GET_EXE_RAW_DATA 						= "GetExeRawData";
	public static final String GET_EXE_REPLACE_NAME						= "GetExeReplaceName";
	public static final String GET_EXE_USER_RAW_DATA					= "GetExeUserRawData";
	public static final String GET_EXE_TARGETS							= "GetExeTargets";
	public static final String GET_EXE_PRESCRIPTION						= "GetExePrescription";
	public static final String GET_FOOD_DATA 							= "GetFoodData";
	public static final String GET_FOOD_RAW_DATA						= "GetFoodRawData";
	public static final String GET_FOOD_RAW_DATA_BASIC					= "GetFoodRawDefaultData";
	public static final String GET_FOOD_REPLACE_NAME					= "GetFoodReplaceName";
	public static final String GET_FOOD_USER_RAW_DATA					= "GetFoodUserRawData";
	public static final String GET_NUTRITION_RDA						= "GetNutritionRDA";
	public static final String GET_NUTRITION_PRESCRIPTION 				= "GetNutritionPrescription";
	public static final String GET_SLEEP_DATA							= "GetSleepData";
	
	/**
	 * Upload segments named SET_*. Their builders are prefixed getSet and use the group of the
	 * same area; for example, SET_SLEEP_DATA goes under URL_SLEEP.
	 */
	public static final String SET_INBODY_DATA 							= "SetInBodyData";
	public static final String SET_ACTIVITY_DATA						= "SetActivityData";
	public static final String SET_EXE_DATA 							= "SetExeData";
	public static final String SET_EXE_USER_RAW_DATA					= "SetExeUserRawData";
	public static final String SET_EXE_TARGETS 							= "SetExeTargets";
	public static final String SET_FOOD_DATA							= "SetFoodData";
	public static final String SET_FOOD_USER_RAW_DATA					= "SetFoodUserRawData";
	public static final String SET_NUTRITION_RDA						= "SetNutritionRDAData";
	public static final String SET_SLEEP_DATA							= "SetSleepData";
	/**
	 * The string sent differs from the constant's name; getSetNutritionFoodPhotoURL puts it under
	 * the nutrition group.
	 */
	public static final String SET_NUTRITION_FOOD_PHOTO					= "UploadMealPhoto";
	
	/**
	 * Segments for fetching deleted records. The two exercise ones go under URL_EXERCISE and the
	 * two nutrition ones under URL_NUTRITION.
	 */
	public static final String GET_DELETE_EXE_DATA						= "GetDeletedExeData";
	public static final String GET_DELETE_EXE_PRESCRIPTION				= "GetDeletedExePrescription";
	public static final String GET_DELETE_FOOD_DATA						= "GetDeletedFoodData";
	public static final String GET_DELETE_NUTRITION_PRESCRIPTION		= "GetDeletedNutritionPrescription";

	
	/**
	 * Easy training segments, for both download and upload, all joined under URL_EASY_TRAINING.
	 * The strings are sent exactly as spelled here, so editing one changes the address requested.
	 */
	public static final String GET_EXE_EASY_TRAINING_DATA				= "GetEasyTrainningData";
	public static final String GET_EXE_EASY_TRAINING_TARGETS			= "GetEasyTrainningTargets";
	public static final String GET_EXE_EASY_TRAINING_RAW_DATA			= "GetEasyTrainningRawData";
	public static final String SET_EXE_EASY_TRAINING_DATA				= "SetEasyTrainningData";
	public static final String SET_EXE_EASY_TRAINING_TARGETS			= "SetEasyTrainningTargets";
	
	//무선기능 디버깅
	public static final String SET_DEBUG_WRITE_LOG_BLUETOOTH			= "DebugWriteLogBluetooth";
	
	private static final String URL_PARENT						= "http://api-test.example";
	
	//기초대사량
	public static final String GET_BASALMEDICAL_CARDIAC_DATA			= "GetCardiacData";
	public static final String SET_BASALMEDICAL_CARDIAC_DATA			= "SetCardiacData";
	public static final String GET_BASALMEDICAL_2MIN_CARDIAC_DATA		= "GetCardiacMeasureData";
	public static final String SET_BASALMEDICAL_2MIN_CARDIAC_DATA		= "SetCardiacMeasureData";
	public static final String GET_BASALMEDICAL_STRESS_DATA				= "GetStressData";
	public static final String SET_BASALMEDICAL_STRESS_DATA				= "SetStressData";
	
	
	/**
	 * For a Context whose settings hold base B, returns B/<URL_MAIN>/GetUserInfo; the Context is
	 * used only to reach the settings instance.
	 */
	public static String getUserInfoURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_MAIN + "/" + GET_USER_INFO;
	}
	
	/**
	 * Same main group as the user info address; only the final segment differs.
	 */
	public static String getAdviceDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_MAIN + "/" + GET_ADVICE_DATA;
	}
	
	/**
	 * The four InBody builders share one pattern: data, health report set, health report index and
	 * interpretation differ only in their last segment.
	 */
	public static String getInBodyDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + GET_INBODY_DATA;
	}
	
	public static String getInBodyHealthReportSetURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + GET_INBODY_HEALTHREPORT_SET;
	}
	
	public static String getInBodyHealthReportIndexURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + GET_INBODY_HEALTHREPORT_INDEX;
	}
	
	public static String getInBodyInterpretationURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + GET_INBODY_INTERPRETATION;
	}
	
	/**
	 * Activity downloads use their own group, URL_ACTIVITY, which is shared with the activity
	 * upload builder below.
	 */
	public static String getActivityDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_ACTIVITY + "/" + GET_ACTIVITY_DATA;
	}
	
	/**
	 * The exercise download builders for data, raw data, replace name, user raw data, targets and
	 * prescription all share URL_EXERCISE.
	 */
	public static String getExerciseDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_DATA;
	}
	
	public static String getExerciseRawDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_RAW_DATA;
	}
	
	public static String getExerciseReplaceNameURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_REPLACE_NAME;
	}
	
	public static String getExerciseUserRawDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_USER_RAW_DATA;
	}
	
	public static String getExerciseTargetsURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_TARGETS;
	}
	
	public static String getExercisePrescriptionURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_EXE_PRESCRIPTION;
	}
	
	/**
	 * Food downloads are placed under URL_NUTRITION, not under a food-named group.
	 */
	public static String getFoodDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_DATA;
	}
	
	public static String getFoodRawDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_RAW_DATA;
	}
	
	/**
	 * Default raw food data comes from the same nutrition group as the other raw food data, under
	 * its own segment.
	 */
	public static String getFoodRawDataBasicURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_RAW_DATA_BASIC;
	}
	
	public static String getFoodReplaceNameURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_REPLACE_NAME;
	}
	
	public static String getFoodUserRawDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_FOOD_USER_RAW_DATA;
	}
	
	/**
	 * RDA and prescription downloads also sit under URL_NUTRITION.
	 */
	public static String getNutritionRDAURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_NUTRITION_RDA;
	}
	
	public static String getNutritionPrescriptionURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_NUTRITION_PRESCRIPTION;
	}
	
	/**
	 * Sleep download builder; the sleep upload builder further down uses the same URL_SLEEP group.
	 */
	public static String getSleepDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_SLEEP + "/" + GET_SLEEP_DATA;
	}
	
	/**
	 * Upload builders begin here. Each uses the same group as its area's download, so InBody data
	 * is sent to <ApiUrl>/<URL_INBODY>/SetInBodyData.
	 */
	public static String getSetInBodyDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_INBODY + "/" + SET_INBODY_DATA;
	}
	
	public static String getSetActivityDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_ACTIVITY + "/" + SET_ACTIVITY_DATA;
	}
	
	/**
	 * The exercise data, user raw data and targets upload builders all use URL_EXERCISE.
	 */
	public static String getSetExerciseDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + SET_EXE_DATA;
	}
	
	public static String getSetExerciseUserRawDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + SET_EXE_USER_RAW_DATA;
	}
	
	public static String getSetExerciseTargetsURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + SET_EXE_TARGETS;
	}
	
	/**
	 * The food data, food user raw data and RDA upload builders go to URL_NUTRITION.
	 */
	public static String getSetFoodDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + SET_FOOD_DATA;
	}
	
	public static String getSetFoodUserRawDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + SET_FOOD_USER_RAW_DATA;
	}
	
	public static String getSetNutritionRDAURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + SET_NUTRITION_RDA;
	}
	
	public static String getSetSleepDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_SLEEP + "/" + SET_SLEEP_DATA;
	}
	
	/**
	 * The meal photo upload also targets URL_NUTRITION, with the UploadMealPhoto segment.
	 */
	public static String getSetNutritionFoodPhotoURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + SET_NUTRITION_FOOD_PHOTO;
	}
	
	/**
	 * Deleted-record builders reuse the data groups: exercise ones use URL_EXERCISE and the food
	 * and nutrition prescription ones use URL_NUTRITION.
	 */
	public static String getDeletedExeDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_DELETE_EXE_DATA;
	}
	
	public static String getDeletedExePrescriptionURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EXERCISE + "/" + GET_DELETE_EXE_PRESCRIPTION;
	}
	
	public static String getDeletedFoodDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_DELETE_FOOD_DATA;
	}
	
	public static String getDeletedNutritionPrescriptionURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_NUTRITION + "/" + GET_DELETE_NUTRITION_PRESCRIPTION;
	}
	
	/**
	 * Sync frame address: <ApiUrl>/<URL_MAIN>/GetSyncFunction.
	 */
	public static String getSyncFrameURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_MAIN + "/" + SYNC_FRAME;
	}
	
	/**
	 * All five easy training builders share URL_EASY_TRAINING and differ only in their last
	 * segment.
	 */
	public static String getExeEasyTrainingDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + GET_EXE_EASY_TRAINING_DATA;
	}
	
	public static String getExeEasyTrainingRawDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + GET_EXE_EASY_TRAINING_RAW_DATA;
	}
	
	public static String getExeEasyTrainingTargetsURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + GET_EXE_EASY_TRAINING_TARGETS;
	}
	
	public static String getSetExeEasyTrainingDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + SET_EXE_EASY_TRAINING_DATA;
	}
	
	public static String getSetExeEasyTrainingTargetsURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/" + ClsApiUrl.URL_EASY_TRAINING + "/" + SET_EXE_EASY_TRAINING_TARGETS;
	}
	
	/**
	 * Reads ApiLogUrl, a separate base from ApiUrl, and uses URL_LOG, so changing the main API
	 * base does not move this address.
	 */
	public static String getSetBluetoothConnectionInfoURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiLogUrl + "/"+ ClsApiUrl.URL_LOG + "/" + SET_DEBUG_WRITE_LOG_BLUETOOTH;
	}
	
	/**
	 * Cardiac, two-minute cardiac measurement and stress builders all use URL_BASAL_MEDICAL; each
	 * Get builder has a matching Set builder next to it.
	 */
	public static String getBasalMedicalCardiacDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/"+ ClsApiUrl.URL_BASAL_MEDICAL + "/" + GET_BASALMEDICAL_CARDIAC_DATA;
	}
	
	public static String getSetBasalMedicalCardiacDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/"+ ClsApiUrl.URL_BASAL_MEDICAL + "/" + SET_BASALMEDICAL_CARDIAC_DATA;
	}
	
	public static String getBasalMedical2MinCardiacDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/"+ ClsApiUrl.URL_BASAL_MEDICAL + "/" + GET_BASALMEDICAL_2MIN_CARDIAC_DATA;
	}
	
	public static String getSetBasalMedical2MinCardiacDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/"+ ClsApiUrl.URL_BASAL_MEDICAL + "/" + SET_BASALMEDICAL_2MIN_CARDIAC_DATA;
	}
	
	public static String getBasalMedicalStressDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/"+ ClsApiUrl.URL_BASAL_MEDICAL + "/" + GET_BASALMEDICAL_STRESS_DATA;
	}
	
	/**
	 * Stress upload address: <ApiUrl>/<URL_BASAL_MEDICAL>/SetStressData.
	 */
	public static String getSetBasalMedicalStressDataURL(Context context)
	{
		return InterfaceSettings.getInstance(context).ApiUrl + "/"+ ClsApiUrl.URL_BASAL_MEDICAL + "/" + SET_BASALMEDICAL_STRESS_DATA;
	}
}
