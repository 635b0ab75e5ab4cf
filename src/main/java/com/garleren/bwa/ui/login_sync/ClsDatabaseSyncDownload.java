/*
 * Downloads one or more users' data from the server into local storage as a chain of asynchronous
 * POST requests, driven by messages to one internal Handler. A semicolon-separated uid string is
 * split into a list. For each uid, a frame request returns the functions (tables) to fetch and a
 * sync datetime, and each function is then paged by CurrentIndex until its computed cycle count is
 * reached. Each SAVE_SYNC_DATA_DONE advances the page, then the function, then the uid, and
 * reports progress on a 0 to 45 scale to the caller's Handler. After the last uid the caller gets
 * SAVE_SYNC_DATA_DONE with the server's sync datetime, then a delete-then-write pass, a write-only
 * pass, or WRITE_SYNC_DATA_DONE at once if nothing was fetched.
 */
package com.garleren.bwa.ui.login_sync;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garleren.base.databasesync.ClsDeleteSyncDeletedData;
import com.garleren.base.databasesync.ClsFlag;
import com.garleren.base.databasesync.ClsSaveSyncDeletedData;
import com.garleren.base.databasesync.ClsSaveSyncDownloadData;
import com.garleren.base.network.ClsServerRequest;
import com.garleren.base.responsecode.ClsResponseCode;
import com.garleren.base.settings.InterfaceSettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClsDatabaseSyncDownload {
    Context mContext;
    InterfaceSettings m_settings;

    /**
     * Index into the frame's Function array of the function being fetched; reset to 0 once every
     * function for a uid is done.
     */
    private int mSyncTableIdx = 0;
    /**
     * The uid currently being synced, taken from m_arrlistNeedSyncUID at m_nNeedSyncNowIdx.
     */
    private String mUID = "";
    private final String NONE_SYNCE_DATETIME = "2990-01-01 11:11:11";
    private final String INIT_SYNC_DATETIME = "1990-01-01 11:11:11";


    /**
     * TotalDataCount of the current function, read only on its first page so later pages reuse the
     * same value.
     */
    private int mTotalDataCount = 0;
    /**
     * Number of pages for the current function, a ceiling division of mTotalDataCount by that
     * function's page size; mNowDataCycleIdx runs from 0 to this minus one.
     */
    private int mTotalDataCycleCount = 0;
    private int mNowDataCycleIdx = 0;

    /**
     * Static, so every instance of this class shares it. It holds the number of functions in the
     * current uid's frame.
     */
    private static int mSaveCount;
    private static int mSaveDoneCount;
    private JSONArray mJsonArray = null;
    private ClsSaveSyncDownloadData mSaveSyncDownloadData;
    private ClsWriteSyncDownloadData mWriteSyncDownloadData;
    private String mLangCountryCode = "ko-KR";
    /**
     * Sum of mSaveCount over all uids in one run; zero at the end means no function was listed, so
     * the write pass is skipped.
     */
    private static int m_nTotalSaveCount;

    /**
     * True when LoginSyncDatetime still equals INIT_SYNC_DATETIME; a first sync writes without the
     * delete pass.
     */
    private boolean mbIsFirstSyncData = false;
    private ClsSaveSyncDeletedData mSaveSyncDeletedData;
    private ClsDeleteSyncDeletedData mDeleteSyncDeletedData;

    /**
     * The uids to sync, in input order; m_nNeedSyncNowIdx walks it and m_nNeedSyncTotalCount is
     * its size.
     */
    private ArrayList<String> m_arrlistNeedSyncUID = new ArrayList<>();
    private int m_nNeedSyncTotalCount = 0;
    private int m_nNeedSyncNowIdx = 0;

    /**
     * Running progress value; it is capped at 45 whenever it is sent to the caller.
     */
    private float mDownloadPercent = 0.0f;
    /**
     * Progress share of one uid. It starts at 45 and is divided by the uid count, e.g. 45 / 3 = 15
     * for three uids.
     */
    private float mDownloadPercentFrameTotal = 45.0f;
    /**
     * One function's share of the uid share, e.g. 15 / 3 = 5 for three functions; with no
     * functions it is the whole uid share.
     */
    private float mDownloadPercentFramePart = 0;
    /**
     * One page's share of the function share, e.g. 5 / 2 = 2.5 for a two-page function.
     */
    private float mDownloadPercentFrameDetailPart = 0;

    private String m_strMemberMainUID = "";

    private int m_nFrameCount = 0;
    private int m_nFunctionCount = 0;


    final private static int SYNC_CHECK_FRAME = 0;
    final private static int SYNC_GET_DATA = 1;

    private final static int TOTAL_DOWNLOAD_COUNT_FLAG = 101;
    private final static int TOTAL_WRITE_COUNT_FLAG = 102;

    private final static String USERINFO_TABLE = "Main_UserInfo";
    private final static String USER_ADVICE_TABLE = "Main_UserAdvice";

    private final static String INBODY_DATA_TABLES = "InBody_Data_Tables";
    private final static String INTERPRETATION_TABLE = "InBody_Interpretation";
    private final static String INBODY_HEALTHREPORT_DEFAULT_SET_TABLE = "InBody_HealthReportDefaultSet";
    private final static String INBODY_HEALTHREPORT_ITEM_INDEX = "InBody_HealthReportItemIndex";

    private final static String EXERCISE_DATA_TABLE = "Exercise_ExerciseData";
    private final static String EXERCISE_TARGETS_TABLE = "Exercise_ExerciseTargets";
    private final static String ACTIVITY_RAW_TABLE = "Exercise_ActivityRawData";
    private final static String EXERCISE_RAW_DATA_TABLE = "Exercise_ExerciseRawData";
    private final static String EXERCISE_USER_RAW_TABLE = "Exercise_ExerciseUserRawData";
    private final static String EXERCISE_NAME_REPLACE_TABLE = "Exercise_ExerciseNameReplace";
    private final static String EXERCISE_PRESCRIPTION_TABLE = "Exercise_Prescription";
    private final static String EXERCISE_EASY_TRAINING_DATA_TABLE = "Exercise_EasyTrainningData";
    private final static String EXERCISE_EASY_TRAINING_TARGETS_TABLE = "Exercise_EasyTrainningTargets";
    private final static String EXERCISE_EASY_TRAINING_RAW_DATA_TABLE = "Exercise_EasyTrainningRawData";

    private final static String FOOD_DATA_TABLE = "Nutrition_FoodData";
    private final static String FOOD_NAME_REPLACE_TABLE = "Nutrition_FoodNameReplace";
    private final static String FOOD_RAW_DATA_TABLE = "Nutrition_FoodRawData";
    private final static String FOOD_USER_RAW_DATA_TABLE = "Nutrition_FoodUserRawData";
    private final static String NUTRITION_PRESCRIPTION_TABLE = "Nutrition_Prescription";
    private final static String NUTRITION_TARGETS_TABLE = "Nutrition_NutritionTargets";

    private final static String SLEEP_DATA_TABLE = "Sleep_SleepData";

    private final static String BASALMEDICAL_CARDIAC_DATA_TABLE = "BasalMedical_CardiacData";
    private final static String BASALMEDICAL_STRESS_DATA_TABLE = "BasalMedical_StressData";
    private final static String BASALMEDICAL_CARDIAC_MEASURE_DATA_TABLE = "BasalMedical_CardiacMeasureData";

    private String receivedSyncDatetime;
    /**
     * Created when the object is built, so the no-argument Handler binds to that thread's Looper;
     * the save, write and delete helpers are all given this Handler.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case ClsFlag.SAVE_SYNC_DATA_DONE:
                    // Advance to the next data cycle, then the next table, then the next uid
                    if(mNowDataCycleIdx < mTotalDataCycleCount-1){
                        if(mDownloadPercentFrameDetailPart != 0) {
                            mDownloadPercent += mDownloadPercentFrameDetailPart;
                            mReceivedHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_PROGRESS, (int)(mDownloadPercent >= 45.0f ? 45.0f : mDownloadPercent), 0).sendToTarget();
                        }
                        mNowDataCycleIdx++;
                        getServerData(mJsonArray, mUID);
                    } else {
                        // Last page: a function that set no page share (the empty-frame case) adds
                        // the whole function share instead, so the uid's full share is still
                        // counted.
                        if (mDownloadPercentFrameDetailPart != 0) {
                            mDownloadPercent += mDownloadPercentFrameDetailPart;
                        } else {
                            mDownloadPercent += mDownloadPercentFramePart;
                        }
                        mReceivedHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_PROGRESS, (int) (mDownloadPercent >= 45.0f ? 45.0f : mDownloadPercent), 0).sendToTarget();
                        mNowDataCycleIdx = 0;
                        // Move to the next function in the same frame; mNowDataCycleIdx was
                        // already reset so it starts from page 0.
                        if (mSyncTableIdx < mSaveCount - 1) {
                            mSyncTableIdx++;
                            getServerData(mJsonArray, mUID);
                        } else {
                            // All functions for this uid are done: count them before mSaveCount is
                            // cleared for the next frame.
                            m_nTotalSaveCount += mSaveCount;
                            mSyncTableIdx = 0;
                            mSaveCount = 0;
                            // More uids remain, so a new frame request is made, which loads that
                            // uid's function list from scratch.
                            if(m_nNeedSyncNowIdx < m_nNeedSyncTotalCount-1) {
                                m_nNeedSyncNowIdx++;
                                mUID = m_arrlistNeedSyncUID.get(m_nNeedSyncNowIdx);
                                callServer(SYNC_CHECK_FRAME);
                            } else {
                                // Every uid is done: the caller gets the sync datetime from the
                                // last frame response before the write stage starts.
                                mReceivedHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE, receivedSyncDatetime).sendToTarget();

                                if (m_nTotalSaveCount == 0) {
                                    mReceivedHandler.obtainMessage(ClsFlag.WRITE_SYNC_DATA_DONE).sendToTarget();
                                } else if(!mbIsFirstSyncData) {
                                    deleteSyncDownloadData();
                                } else {
                                    writeSyncDownloadData();
                                }
                                // Cleared so a following run starts its count from zero.
                                m_nTotalSaveCount = 0;
                            }
                        }
                    }
                    break;
                case ClsFlag.WRITE_SYNC_DATA_DONE:
                    mReceivedHandler.obtainMessage(ClsFlag.WRITE_SYNC_DATA_DONE).sendToTarget();
                    break;
                // Second step of the non-first-sync path started in deleteSyncDownloadData.
                case ClsFlag.DELETE_SYNC_DATA_DONE:
                    writeSyncDownloadData();
                    break;
                // The write helper's progress value in arg1 is passed on unchanged.
                case ClsFlag.WRITE_SYNC_DATA_PROGRESS:
                    mReceivedHandler.obtainMessage(ClsFlag.WRITE_SYNC_DATA_PROGRESS, msg.arg1, 0).sendToTarget();
                    break;
                case TOTAL_WRITE_COUNT_FLAG:
                    mReceivedHandler.obtainMessage(TOTAL_WRITE_COUNT_FLAG, msg.arg1, 0).sendToTarget();
                    break;
            }
        }
    };

    private final Handler mReceivedHandler;

    /**
     * Context and the caller's Handler are kept; the caller's Handler receives progress, done and
     * error messages, and the helpers report back to mHandler.
     */
    public ClsDatabaseSyncDownload(Context Context, Handler handler) {
        mSaveSyncDownloadData = new ClsSaveSyncDownloadData(Context, mHandler);
        mWriteSyncDownloadData = new ClsWriteSyncDownloadData(Context, mHandler);

        mSaveSyncDeletedData = new ClsSaveSyncDeletedData(Context, mHandler);
        mDeleteSyncDeletedData = new ClsDeleteSyncDeletedData(Context, mHandler);
        mReceivedHandler = handler;
        mContext = Context;

        m_settings = InterfaceSettings.getInstance(Context);
    }

    /**
     * Entry point: stores the language code used in every request body, then starts the uid loop.
     */
    public void SyncDownload(String uid, String languageCountryCode, String memberMainUID){
        m_strMemberMainUID = memberMainUID;

        mLangCountryCode = languageCountryCode;
        CheckFrame(uid);
    }

    /**
     * Always returns an empty string; the work is started asynchronously and results arrive as
     * messages.
     */
    public String CheckFrame(String uid) {
        makeNeedSyncUIDInfo(uid);
        return "";
    }

    /**
     * Splits on ';' and skips empty pieces, e.g. "a;;b;" gives ["a", "b"] and a count of 2; a
     * string with no ';' is used whole as one uid.
     */
    private void makeNeedSyncUIDInfo(String uid) {
        m_arrlistNeedSyncUID = new ArrayList<>();

        m_nNeedSyncTotalCount = 0;
        m_nNeedSyncNowIdx = 0;

        if(uid.contains(";")) {
            String[] uidGroup = uid.split(";");
            for(int i = 0; i < uidGroup.length; i++) {
                String contents = uidGroup[i];
                if(contents == null || contents.isEmpty()) {
                    continue;
                }
                m_nNeedSyncTotalCount++;
                m_arrlistNeedSyncUID.add(contents);
            }
        } else {
            m_arrlistNeedSyncUID.add(uid);
            m_nNeedSyncTotalCount = 1;
        }

        // Divides the current value, which starts at 45, so each uid gets an equal share of the
        // progress scale.
        mDownloadPercentFrameTotal = mDownloadPercentFrameTotal / m_nNeedSyncTotalCount;

        mUID = m_arrlistNeedSyncUID.get(m_nNeedSyncNowIdx);
        callServer(SYNC_CHECK_FRAME);
    }

    /**
     * Only SYNC_CHECK_FRAME sends anything; any other value returns without a request.
     */
    private void callServer(int sendMsg) {
            if (sendMsg == SYNC_CHECK_FRAME) {
            // Settings are fetched again so the datetimes read below reflect values stored since
            // construction.
            m_settings = InterfaceSettings.getInstance(mContext);

            // An empty stored InBody datetime is sent as INIT_SYNC_DATETIME.
            String inbodySyncDatetime = (m_settings.SyncDatetimeInBody.isEmpty() ? INIT_SYNC_DATETIME : m_settings.SyncDatetimeInBody);
            String exerciseSyncDatetime = m_settings.SyncDatetimeExercise;
            String foodSyncDatetime = m_settings.SyncDatetimeNutrition;
            String sleepSyncDatetime = m_settings.SyncDatetimeSleep;
            String cardiacSyncDatetime = m_settings.SyncDatetimeCardiac;

            // A login datetime equal to INIT_SYNC_DATETIME marks a first sync; the InBody datetime
            // is then reset to the initial value and stored under "SYNC_DATETIME_INBODY".
            if(m_settings.LoginSyncDatetime.equals(INIT_SYNC_DATETIME)) {
                mbIsFirstSyncData = true;

                m_settings.SyncDatetimeInBody = INIT_SYNC_DATETIME;
                m_settings.putStringItem("SYNC_DATETIME_INBODY", m_settings.SyncDatetimeInBody);

                inbodySyncDatetime = m_settings.SyncDatetimeInBody;
            } else {
                mbIsFirstSyncData = false;
            }

            String countryCode = m_settings.CountryCode;
            String language = m_settings.Language;

            // Only main and InBody data are synced; the other categories are pushed out of range
            exerciseSyncDatetime = NONE_SYNCE_DATETIME;
            foodSyncDatetime = NONE_SYNCE_DATETIME;
            sleepSyncDatetime = NONE_SYNCE_DATETIME;
            cardiacSyncDatetime = NONE_SYNCE_DATETIME;

            // These two fields limit the frame to the Main and InBody types for MAIN users.
            String sendSyncType = "\"SyncType\":\"Main;InBody;\"";
            String sendUserInfoTypeData = "\"UserType\":\"MAIN\"";

            String syncFunctionUrl = ClsDatabaseSyncUrl.getSyncFunctionPart(mContext);
            // The request body is built by string concatenation, so each value is inserted as is
            // between quotes.
            String fixedTableParams = "{\"uid\":\"" + mUID + "\",\"SyncDatetime\":\"" + m_settings.LoginSyncDatetime + "\",\"SyncDatetimeInBody\":\"" + inbodySyncDatetime + "\",\"SyncDatetimeExercise\":\"" + exerciseSyncDatetime + "\",\"SyncDatetimeNutrition\":\"" + foodSyncDatetime + "\",\"SyncDatetimeSleep\":\"" + sleepSyncDatetime + "\",\"SyncDatetimeCardiac\":\"" + cardiacSyncDatetime + "\",\"Language\":\"" + mLangCountryCode + "\","+sendSyncType + "," + sendUserInfoTypeData + "}";
            StringBuilder params = new StringBuilder(fixedTableParams);

            ClsServerRequest serverRequest = new ClsServerRequest();
            // Each response message is taken as a ClsResponseCode and handled in mode 0 with the
            // uid current at reply time.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ClsResponseCode responseCode = (ClsResponseCode)msg.obj;
                    responseResult(responseCode, 0, mUID, "");
                }
            };

            serverRequest.byPost(mContext, handler, syncFunctionUrl, params).start();
        }
    }

    /**
     * Mode 0 handles a frame response and mode 1 handles one data page for the named function; any
     * failed response deletes downloaded data through the write helper and sends
     * SAVE_SYNC_DATA_ERROR to the caller.
     */
    public void responseResult(ClsResponseCode responseCode, int nRequestMode, String uid, String sendMethodName) {
        if(responseCode.isSuccess()) {
            JSONObject jObject = null;

            StringBuilder receivedData = (StringBuilder) responseCode.getData();

            if (nRequestMode == 0) {
                try {
                    // The frame reply is expected as
                    // {"Data":{"Function":[...],"SyncDatetime":...}}; the datetime is kept for the
                    // final done message.
                    jObject = new JSONObject(receivedData.toString()).getJSONObject("Data");
                    JSONArray jArray = jObject.getJSONArray("Function");
                    receivedSyncDatetime = jObject.get("SyncDatetime").toString();

                    m_nFunctionCount = jArray.length();
                    Log.d("Test", "jsonArray : " + m_nFunctionCount);
                    m_nFrameCount++;
                    // With no functions, the uid's whole share is used as the function share and
                    // the done case moves straight to the next uid.
                    if (m_nFunctionCount == 0) {
                        mTotalDataCycleCount = 0;
                        mDownloadPercentFrameDetailPart = 0;
                        mDownloadPercentFramePart = mDownloadPercentFrameTotal;
                        mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
                    } else {
                        getServerData(jArray, uid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nRequestMode == 1) {
                // Stays null if the body is not an object with a "Data" array; each branch then
                // posts done itself so the loop still advances.
                JSONArray responseJSONArray = null;
                try {
                    jObject = new JSONObject(receivedData.toString());
                    responseJSONArray = jObject.getJSONArray("Data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each known function name is saved into its own table; the save helper was given
                // mHandler, where the next page or function is started.
                if ("GetUserInfo".equals(sendMethodName)) {
                    if (responseJSONArray != null) {
                        mSaveSyncDownloadData.SaveSyncDownloadData(USERINFO_TABLE, responseJSONArray.toString());
                    } else {
                        mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
                    }
                } else if("GetAdviceData".equals(sendMethodName)) {
                    if(responseJSONArray != null) {
                        mSaveSyncDownloadData.SaveSyncDownloadData(USER_ADVICE_TABLE, responseJSONArray.toString());
                    } else {
                        mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
                    }
                } else if ("GetInBodyData".equals(sendMethodName)) {
                    if(responseJSONArray != null) {
                        mSaveSyncDownloadData.SaveSyncDownloadData(INBODY_DATA_TABLES, responseJSONArray.toString());
                    } else {
                        mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
                    }
                }  else if("BindInBodyItemDefaultSet".equals(sendMethodName)){
                    if(responseJSONArray != null) {
                        mSaveSyncDownloadData.SaveSyncDownloadData(INBODY_HEALTHREPORT_DEFAULT_SET_TABLE, responseJSONArray.toString());
                    } else {
                        mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
                    }
                }  else if("BindInBodyItemDefaultIndex".equals(sendMethodName)){
                    if(responseJSONArray != null) {
                        mSaveSyncDownloadData.SaveSyncDownloadData(INBODY_HEALTHREPORT_ITEM_INDEX, responseJSONArray.toString());
                    } else {
                        mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
                    }
                } else if ("GetInBodyInterpretation".equals(sendMethodName)) {
                    if(responseJSONArray != null) {
                        mSaveSyncDownloadData.SaveSyncDownloadData(INTERPRETATION_TABLE, responseJSONArray.toString());
                    } else {
                        mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
                    }
                }
            }

        } else {
            // Called before the error message so data already downloaded is handled before the
            // caller hears of the failure.
            mWriteSyncDownloadData.deleteSyncDownload();
            mReceivedHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_ERROR).sendToTarget();
        }
    }

    /**
     * Requests one page of the function at mSyncTableIdx. It sets the page count and progress
     * shares used by the done case in mHandler, and keeps dataArray in mJsonArray so that case can
     * call back with the same array.
     */
    public void getServerData(JSONArray dataArray, String uid) {
        String url = "";
        String params = "";
        JSONObject jObject = null;
        int sendNumberPerData = 0;
        if(dataArray == null) {
            mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
        }

        InterfaceSettings settings = InterfaceSettings.getInstance(mContext);
        Handler saveHandler = new Handler();

        // Recomputed on every page, so mDownloadPercentFramePart stays the same across the pages
        // of one frame.
        mSaveCount = dataArray.length();
        mDownloadPercentFramePart = (mSaveCount == 0 ? mDownloadPercentFrameTotal : mDownloadPercentFrameTotal / mSaveCount);
        String funcName = "";
        mJsonArray = dataArray;
        String receiveSyncDatetime = settings.LoginSyncDatetime;

        try {
            // A parse failure leaves funcName empty, which falls to the final else and counts as
            // one finished cycle.
            jObject = new JSONObject(dataArray.get(mSyncTableIdx).toString());
            funcName = jObject.getString("FunctionName");

            if (mNowDataCycleIdx == 0) {
                mTotalDataCount = Integer.parseInt(jObject.getString("TotalDataCount"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mDownloadPercentFrameDetailPart = 0;
        if("GetUserInfo".equals(funcName)) {
            mTotalDataCycleCount = 1;

            saveHandler = makeSyncGetHandler(funcName);
            url = ClsDatabaseSyncUrl.getUserInfoURL(mContext);

            mDownloadPercentFrameDetailPart = mDownloadPercentFramePart / mTotalDataCycleCount;
            sendNumberPerData = 100;
        } else if("GetAdviceData".equals(funcName)) {
            // Page size 500 with a ceiling division, e.g. 1201 rows gives 2 + 1 = 3 pages,
            // requested with CurrentIndex 0, 1 and 2.
            mTotalDataCycleCount = (mTotalDataCount/ 500) + (mTotalDataCount % 500 == 0 ? 0 : 1);

            saveHandler = makeSyncGetHandler(funcName);
            url = ClsDatabaseSyncUrl.getAdviceDataURL(mContext);

            mDownloadPercentFrameDetailPart = mDownloadPercentFramePart / mTotalDataCycleCount;
            sendNumberPerData = 500;
        } else if("GetInBodyData".equals(funcName)) {

            // Page size 20: 45 rows gives 2 + 1 = 3 pages; a count of 0 gives 0 pages, and the
            // share below is then divided by zero.
            mTotalDataCycleCount = (mTotalDataCount/ 20) + (mTotalDataCount % 20 == 0 ? 0 : 1);

            saveHandler = makeSyncGetHandler(funcName);
            url = ClsDatabaseSyncUrl.getInBodyDataURL(mContext);

            mDownloadPercentFrameDetailPart = mDownloadPercentFramePart / mTotalDataCycleCount;
            sendNumberPerData = 20;
        } else if("BindInBodyItemDefaultSet".equals(funcName)){
            mTotalDataCycleCount = (mTotalDataCount/ 150) + (mTotalDataCount % 150 == 0 ? 0 : 1);

            saveHandler = makeSyncGetHandler(funcName);
            url = ClsDatabaseSyncUrl.getInBodyHealthReportSetURL(mContext);

            mDownloadPercentFrameDetailPart = mDownloadPercentFramePart / mTotalDataCycleCount;
            sendNumberPerData = 150;
        } else if("BindInBodyItemDefaultIndex".equals(funcName)){
            mTotalDataCycleCount = (mTotalDataCount/ 100) + (mTotalDataCount % 100 == 0 ? 0 : 1);

            saveHandler = makeSyncGetHandler(funcName);
            url = ClsDatabaseSyncUrl.getInBodyHealthReportIndexURL(mContext);

            mDownloadPercentFrameDetailPart = mDownloadPercentFramePart / mTotalDataCycleCount;
            sendNumberPerData = 100;
        } else if ((funcName.equals("GetInBodyInterpretation"))) {
            // A count of exactly 6696 makes no request; the function is counted as one finished
            // cycle.
            if(mTotalDataCount == 6696) {
                mTotalDataCycleCount = 1;
                mDownloadPercentFrameDetailPart = mDownloadPercentFramePart / mTotalDataCycleCount;
                mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
                return;
            }

            mTotalDataCycleCount = (mTotalDataCount/ 1000) + (mTotalDataCount % 1000 == 0 ? 0 : 1);

            saveHandler = makeSyncGetHandler(funcName);
            url = ClsDatabaseSyncUrl.getInBodyInterpretationURL(mContext);

            mDownloadPercentFrameDetailPart = mDownloadPercentFramePart / mTotalDataCycleCount;
            sendNumberPerData =1000;
        } else {
            // Functions without a handled table are counted as one completed cycle.
            mTotalDataCycleCount = 1;
            mDownloadPercentFrameDetailPart = mDownloadPercentFramePart / mTotalDataCycleCount;
            mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
            return;
        }

        // Matched case-insensitively on "/INBODY/"; such URLs send the InBody sync datetime, all
        // others send the login sync datetime.
        if(url.toUpperCase().contains("/INBODY/")) {
            receiveSyncDatetime = settings.SyncDatetimeInBody;
        }

        Log.e("Test", "url : " + url.replace(settings.ApiUrl,"") + " / SyncDatetime : " + receiveSyncDatetime);
        // NumberPerData and CurrentIndex let the server return one page; CurrentIndex is the page
        // number, not a row offset.
        params = "{\"uid\":\"" + uid + "\",\"syncDatetime\":\"" + receiveSyncDatetime + "\",\"NumberPerData\":\"" + sendNumberPerData + "\",\"CurrentIndex\":\"" + mNowDataCycleIdx + "\",\"Language\":\"" + mLangCountryCode + "\",\"RegAppType\":\"BWA\"}";
        StringBuilder sendValue = new StringBuilder(params);

        ClsServerRequest serverRequest = new ClsServerRequest();
        // The reply reaches saveHandler, which calls responseResult in mode 1 with this function's
        // name.
        serverRequest.byPost(mContext, saveHandler, url, sendValue).start();

        if(mJsonArray.length() == 0) {
            mHandler.obtainMessage(ClsFlag.SAVE_SYNC_DATA_DONE).sendToTarget();
        }
    }

    /**
     * Captures the function name so a later reply can be routed to the right table; the uid is not
     * needed in mode 1 and is passed empty.
     */
    public Handler makeSyncGetHandler(final String sendMethodName) {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ClsResponseCode responseCode = (ClsResponseCode)msg.obj;
                responseResult(responseCode, 1, "", sendMethodName);
            }
        };
    }

    /**
     * Starts the write helper, which sends its progress, total count and done messages to
     * mHandler, where they are passed on to the caller.
     */
    public void writeSyncDownloadData() {
        Log.d("writeData", "mSaveCount : " + mSaveCount + ", mSaveDoneCount : " + mSaveDoneCount);

        mWriteSyncDownloadData.startWriteSyncDownloadData();
    }

    /**
     * Starts the delete helper; its DELETE_SYNC_DATA_DONE message to mHandler then starts
     * writeSyncDownloadData.
     */
    public void deleteSyncDownloadData() {
        mDeleteSyncDeletedData.startDeleteSyncDeletedData();
    }
}
