/*
 * Looks up the Sync_Upload rows for one table name that have IsUpload = 0, on a background thread,
 * and hands them to an uploader. startSelectSyncUploadData stores the UID in a field and starts
 * the AsyncTask with the table name. The task runs the query through the ClsDatabase passed to the
 * constructor. Only InBody_Data_Tables leads to further work: its cursor, the stored UID and the
 * caller's Handler go to ClsUploadInBodyData. For any other name the query still runs and nothing
 * more is done with the cursor.
 */
package com.garleren.base.databasesync;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;

import com.garleren.base.database.ClsDatabase;

public class ClsSelectSyncUploadData {

	private static final String MAIN_BLUETOOTH_CONNECTION_INFO_TABLE = "Main_BluetoothConnectionInfo";
	private static final String INBODY_DATA_TABLES = "InBody_Data_Tables";
	private static final String ACTIVITY_RAW_TABLE = "Exercise_ActivityRawData";
	private static final String EXERCISE_DATA_TABLE = "Exercise_ExerciseData";
	private static final String EXERCISE_USER_RAW_TABLE = "Exercise_ExerciseUserRawData";
	private static final String FOOD_DATA_TABLE = "Nutrition_FoodData";
	private static final String FOOD_PHOTO_TABLE = "Nutrition_FoodPhoto";
	private static final String FOOD_USER_RAW_DATA_TABLE = "Nutrition_FoodUserRawData";
	private static final String SLEEP_DATA_TABLE = "Sleep_SleepData";
	private static final String EXERCISE_TARGETS_TABLE = "Exercise_ExerciseTargets";
	private static final String NUTRITION_TARGETS_TABLE = "Nutrition_NutritionTargets";
	private static final String EXERCISE_EASY_TRAINING_DATA_TABLE = "Exercise_EasyTrainningData";
	private static final String EXERCISE_EASY_TRAINING_TARGETS_TABLE = "Exercise_EasyTrainningTargets";
	private static final String EXERCISE_EASY_TRAINING_RAW_DATA_TABLE = "Exercise_EasyTrainningRawData";
	private static final String BASALMEDICAL_CARDIAC_DATA_TABLE = "BasalMedical_CardiacData";
	private static final String BASALMEDICAL_CARDIAC_MEASURE_DATA_TABLE = "BasalMedical_CardiacMeasureData";
	private static final String BASALMEDICAL_STRESS_DATA_TABLE = "BasalMedical_StressData";

	private final Handler mReceivedHandler;
	private ClsDatabase database;
	private Context mContext;
	private String mUID;

	/**
	 * The database comes from the caller rather than being created here, so this class shares the
	 * caller's instance.
	 */
	public ClsSelectSyncUploadData(Context context,ClsDatabase database,Handler handler) {
		super();
		this.mContext = context;
		this.mReceivedHandler = handler;
		this.database = database;
	}

	public void startSelectSyncUploadData(String UID, String tableName) {		
		// The task reads mUID only when it reaches the InBody branch, so it uses whatever value
		// the field holds at that moment.
		this.mUID = UID;
		new SelectSyncUploadData().execute(tableName);
	}

	private class SelectSyncUploadData extends AsyncTask<String,Integer, Long> {
		protected Long doInBackground(String... arrtableName) {

			// Single quotes are doubled so the table name cannot break out of the SQL literal
			String selectSQL = "Select * from Sync_Upload where TableName = '"+String.valueOf(arrtableName[0]).replace("'", "''")+"' and IsUpload = 0;";
			Cursor cursor = database.recordSelectWithCursor(selectSQL);
			// A null table name matches no branch, and String.valueOf above turns it into the text
			// null, so the query looks for TableName = 'null'.
			if(INBODY_DATA_TABLES.equals(arrtableName[0])){
				
				// The cursor is passed on while still open, with an empty string as the last
				// argument, and this task does nothing further with it.
				new ClsUploadInBodyData(mContext,database,mReceivedHandler).startUploadInBodyData(cursor,mUID,"");

			}

			// The result is always 0, and onPostExecute ignores it; any notice to the caller
			// travels through the Handler given to the uploader.
			return (long) 0;
		}

		protected void onPostExecute(Long nCnt) {
			super.onPreExecute();
		}
	    
		protected void onCancelled() {
			super.onCancelled();
		}
	}
}
