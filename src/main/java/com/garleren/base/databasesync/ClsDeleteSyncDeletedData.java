/*
 * Works through the Sync_Deleted table one logical entry at a time. Each pass re-reads the table
 * ordered by SN, joins the chunked payload of the first entry, maps its table name to a numeric
 * sync type and hands both to deleteRecordFromServer. A private handler advances cursorIdx on each
 * DELETE_SYNC_DATA_DONE message and starts the next pass. Once cursorIdx reaches the last row, it
 * forwards DELETE_SYNC_DATA_DONE to the caller's handler instead. The row count is captured only
 * on the first pass, so that first count sets how many steps the handler allows.
 * startDeleteSyncDeletedData starts the first pass.
 */
package com.garleren.base.databasesync;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garleren.base.database.ClsDatabase;

import org.json.JSONArray;
import org.json.JSONException;

public class ClsDeleteSyncDeletedData {

    /**
     * Caller's handler. It receives DELETE_SYNC_DATA_DONE (4) either when the table is empty at
     * the first read or when the private handler has stepped past the last counted row.
     */
    private final Handler handler;

    private ClsDatabase database;
    /**
     * Result of the latest Sync_Deleted query. It is replaced on every pass and is closed only
     * when it held at least one row.
     */
    private Cursor mCursor;
    /**
     * Zero-based progress through the counted rows. It is advanced both by the private handler and
     * by each extra chunk consumed while joining one entry.
     */
    private int cursorIdx = 0;
    /**
     * Number of Sync_Deleted rows seen on the first pass; later passes do not change it.
     */
    private int cursorCount = 0;
    /**
     * Becomes 1 after the first pass, so cursorCount is read only once per object.
     */
    private int cursorCountA = 0;
    private int syncCounter = 0;
    /**
     * These counters are static, so every instance in the process shares them. mDeleteCount grows
     * with each deleteRecordFromServer call, and mDeleteDoneCount grows with each
     * DELETE_SYNC_DATA_DONE handled by the private handler.
     */
    private static int mDeleteCount, mDeleteDoneCount;

    /**
     * Numeric codes returned by getSyncTypeFromTableName. The trailing comments give the matching
     * table names, and the values 19 to 23 are not assigned.
     */
    private class SyncType {
        private static final int USER_INFO_DATA = 0;                	//Main_UserInfo
        private static final int USER_ADVICE = 1;                   	//Main_UserAdvice
        private static final int INBODY_DATA = 2;                   	//InBody_Data_Tables
        private static final int INBODY_INTERPRETATION = 3;         	//InBody_Interpretation
        private static final int EXERCISE_ACTIVITY_RAW_DATA = 4;    	//Exercise_ActivityRawData
        private static final int EXERCISE_DATA = 5;                 	//Exercise_ExerciseData
        private static final int EXERCISE_RAW_DATA = 6;             	//Exercise_ExerciseRawData
        private static final int EXERCISE_NAME_REPLACE = 7;         	//Exercise_ExerciseNameReplace
        private static final int EXERCISE_USER_RAW_DATA = 8;        	//Exercise_ExerciseUserRawData
        private static final int EXERCISE_TARGETS = 9;              	//Exercise_ExerciseTargets
        private static final int FOOD_DATA = 10;                    	//Nutrition_FoodData
        private static final int FOOD_RAW_DATA = 11;                 	//Nutrition_FoodRawData
        private static final int FOOD_NAME_REPLACE = 12;            	//Nutrition_FoodNameReplace
        private static final int FOOD_USER_RAW_DATA = 13;           	//Nutrition_FoodUserRawData
        private static final int NUTRITION_TARGETS = 14;            	//Nutrition_NutritionTargets
        private static final int SLEEP_DATA = 15;                   	//Sleep_SleepData
        private static final int USER_RANK = 16;
        private static final int EXERCISE_PRESCRIPTION = 17;        	//Exercise_Prescription
        private static final int NUTRITION_PRESCRIPTION = 18;        	//Nutrition_Prescription
        // basal medical
        private static final int BASALMEDICAL_CARDIAC_DATA = 24;        //BasalMedical_CardiacData
        private static final int BASALMEDICAL_CARDIAC_MEASURE_DATA = 25;        //BasalMedical_CardiacMeasureData
        private static final int BASALMEDICAL_STRESS_DATA = 26;        //BasalMedical_StressData
    }

    private static final String USERINFO_TABLE = "Main_UserInfo";
    private static final String USER_ADVICE_TABLE = "Main_UserAdvice";
    private static final String INBODY_DATA_TABLES = "InBody_Data_Tables";
    private static final String INTERPRETATION_TABLE = "InBody_Interpretation";
    private static final String ACTIVITY_RAW_TABLE = "Exercise_ActivityRawData";
    private static final String EXERCISE_DATA_TABLE = "Exercise_ExerciseData";
    private static final String EXERCISE_RAW_DATA_TABLE = "Exercise_ExerciseRawData";
    private static final String EXERCISE_NAME_REPLACE_TABLE = "Exercise_ExerciseNameReplace";
    private static final String EXERCISE_USER_RAW_TABLE = "Exercise_ExerciseUserRawData";
    private static final String EXERCISE_TARGETS_TABLE = "Exercise_ExerciseTargets";
    private static final String FOOD_DATA_TABLE = "Nutrition_FoodData";
    private static final String FOOD_RAW_DATA_TABLE = "Nutrition_FoodRawData";
    private static final String FOOD_NAME_REPLACE_TABLE = "Nutrition_FoodNameReplace";
    private static final String FOOD_USER_RAW_DATA_TABLE = "Nutrition_FoodUserRawData";
    private static final String NUTRITION_TARGETS_TABLE = "Nutrition_NutritionTargets";
    private static final String SLEEP_DATA_TABLE = "Sleep_SleepData";
    private static final String BASALMEDICAL_CARDIAC_DATA_TABLE = "BasalMedical_CardiacData";
    private static final String BASALMEDICAL_CARDIAC_MEASURE_DATA_TABLE = "BasalMedical_CardiacMeasureData";
    private static final String BASALMEDICAL_STRESS_DATA_TABLE = "BasalMedical_StressData";
    private static final String EXERCISE_PRESCRIPTION_TABLE = "Exercise_Prescription";
    private static final String NUTRITION_PRESCRIPTION_TABLE = "Nutrition_Prescription";

    /**
     * Same value as ClsFlag.DELETE_SYNC_DATA_DONE. It is used both for messages to the private
     * handler and for the message sent to the caller.
     */
    private static final int DELETE_SYNC_DATA_DONE = 4;


    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates this object, and each later pass runs on that thread.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch(msg.what) {
                case DELETE_SYNC_DATA_DONE: {
                    mDeleteDoneCount++;
                    Log.e("DELETE_SYNC_DATA_DONE", "cursorIdx : " + cursorIdx + ", cursorCount : " + cursorCount);
                    // Stops one short of cursorCount because cursorIdx is zero-based. With
                    // cursorCount 3, messages move cursorIdx from 0 to 1 and from 1 to 2, each
                    // followed by a new pass; at 2 the caller is notified instead.
                    if(cursorIdx < cursorCount-1)
                    {
                        cursorIdx++;
                        // Re-queries the table from the start, so this pass reads whichever row
                        // now has the lowest SN.
                        DeleteSyncDeletedData(database);
                    }
                    else
                        handler.obtainMessage(DELETE_SYNC_DATA_DONE).sendToTarget();
                    break;
                }
            }
        };
    };

    public ClsDeleteSyncDeletedData(Context context, Handler handler){
        // Each instance opens its own ClsDatabase from the given context.
        database = new ClsDatabase(context);
        this.handler = handler;
    }

    public void startDeleteSyncDeletedData(){
        DeleteSyncDeletedData(database);
    }

    /**
     * Column positions follow the table's column order under Select *: 0 is the table name, 3 the
     * number of chunks, 4 one chunk of the payload and 5 the SN.
     */
    private void DeleteSyncDeletedData(ClsDatabase database){
        int seperatedTotalNo = 0;
        String tableNameForReturn = "";
        String deletedData = "";
        String sn = "";
        // Reads the rows stored in Sync_Deleted and joins the split parts of the first entry.
        try {
            // The select runs inside a transaction, and endTransaction in the finally block closes
            // it even when the query throws.
            database.beginTransaction();
            mCursor = database.recordSelectWithCursor("Select * from Sync_Deleted order by SN asc;");
            if(cursorCountA == 0) {
                cursorCount = mCursor.getCount();
                cursorCountA++;
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        deletedData = "";
        // An empty result skips both the joining and the server call. The caller is only notified
        // from this method when cursorCount is 0.
        if(mCursor.moveToFirst()) {
            seperatedTotalNo = mCursor.getInt(3);
            tableNameForReturn = mCursor.getString(0);
            sn = mCursor.getString(5);
            // Joins seperatedTotalNo consecutive rows in SN order, stepping the cursor between
            // chunks but not after the last one. With 3 chunks, rows 0, 1 and 2 are appended, the
            // cursor moves twice and cursorIdx grows by 2. A count of 0 leaves deletedData empty.
            for (int i = 0; i < seperatedTotalNo; i++) {
                if (i == 0) {
                    deletedData += mCursor.getString(4);
                } else {
                    deletedData += mCursor.getString(4);
                }
                if (seperatedTotalNo > 1 && i != seperatedTotalNo - 1) {
                    Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableNameForReturn+","+i+" , "+seperatedTotalNo+" , "+mCursor.getPosition());
                    Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableNameForReturn+","+i+" , "+seperatedTotalNo+" , "+mCursor.getPosition() + " , downloadData"+mCursor.getString(4));
                    mCursor.moveToNext();
                    Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableNameForReturn+","+i+" , "+seperatedTotalNo+" , "+mCursor.getPosition() + " , downloadData"+mCursor.getString(4));
                    cursorIdx++;
                }
            }
            // Any unknown name gives 100, which deleteRecordFromServer takes like any other type.
            int syncType = getSyncTypeFromTableName(tableNameForReturn);
            deleteRecordFromServer(deletedData, syncType, sn);
            Log.e("cursor debugg", tableNameForReturn+" , "+seperatedTotalNo+" , "+mCursor.getPosition());
            mCursor.close();
        }
        // cursorCount is set only on the first pass, so this fires only when Sync_Deleted was
        // empty at that time.
        if(cursorCount == 0) {
            handler.obtainMessage(DELETE_SYNC_DATA_DONE).sendToTarget();

        }
    }

    /**
     * Each test calls equals on the constant rather than on the argument, so a null name falls
     * through to the default of 100 instead of throwing.
     */
    public int getSyncTypeFromTableName(String tableName){
        int syncType;
        if (USERINFO_TABLE.equals(tableName)) {
            syncType = SyncType.USER_INFO_DATA;
        } else if (USER_ADVICE_TABLE.equals(tableName)) {
            syncType = SyncType.USER_ADVICE;
        } else if (INBODY_DATA_TABLES.equals(tableName)) {
            syncType = SyncType.INBODY_DATA;
        } else if (INTERPRETATION_TABLE.equals(tableName)) {
            syncType = SyncType.INBODY_INTERPRETATION;
        } else if (ACTIVITY_RAW_TABLE.equals(tableName)) {
            syncType = SyncType.EXERCISE_ACTIVITY_RAW_DATA;
        } else if (EXERCISE_DATA_TABLE.equals(tableName)) {
            syncType = SyncType.EXERCISE_DATA;
        } else if (EXERCISE_RAW_DATA_TABLE.equals(tableName)) {
            syncType = SyncType.EXERCISE_RAW_DATA;
        } else if (EXERCISE_NAME_REPLACE_TABLE.equals(tableName)) {
            syncType = SyncType.EXERCISE_NAME_REPLACE;
        } else if (EXERCISE_USER_RAW_TABLE.equals(tableName)) {
            syncType = SyncType.EXERCISE_USER_RAW_DATA;
        } else if (EXERCISE_TARGETS_TABLE.equals(tableName)) {
            syncType = SyncType.EXERCISE_TARGETS;
        } else if (FOOD_DATA_TABLE.equals(tableName)) {
            syncType = SyncType.FOOD_DATA;
        } else if (FOOD_RAW_DATA_TABLE.equals(tableName)) {
            syncType = SyncType.FOOD_RAW_DATA;
        } else if (FOOD_NAME_REPLACE_TABLE.equals(tableName)) {
            syncType = SyncType.FOOD_NAME_REPLACE;
        } else if (FOOD_USER_RAW_DATA_TABLE.equals(tableName)) {
            syncType = SyncType.FOOD_USER_RAW_DATA;
        } else if (NUTRITION_TARGETS_TABLE.equals(tableName)) {
            syncType = SyncType.NUTRITION_TARGETS;
        } else if (SLEEP_DATA_TABLE.equals(tableName)) {
            syncType = SyncType.SLEEP_DATA;
        } else if (EXERCISE_PRESCRIPTION_TABLE.equals(tableName)) {
            syncType = SyncType.EXERCISE_PRESCRIPTION;
        } else if (NUTRITION_PRESCRIPTION_TABLE.equals(tableName)) {
            syncType = SyncType.NUTRITION_PRESCRIPTION;
        } else if (BASALMEDICAL_CARDIAC_MEASURE_DATA_TABLE.equals(tableName)) {
            syncType = SyncType.BASALMEDICAL_CARDIAC_MEASURE_DATA;
        } else {
            // Default for every name not matched above.
            syncType = 100;
        }
        return syncType;
    }

    /**
     * Parses the joined payload as a JSON array. A parse failure is printed, and the call still
     * counts toward mDeleteCount.
     */
    public void deleteRecordFromServer(String jsonStr, int syncType, String sn){
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDeleteCount++;
    }


}
