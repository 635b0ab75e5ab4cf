/*
 * Writes server data staged in the Sync_Download table into local tables, one logical record per
 * round, and reports progress to the caller's handler. A round reads the rows in SN order and
 * skips every row whose SN is at or below mLastSN. It then joins the text fragments of the next
 * record and passes it to a type-specific insert helper. Each helper is given mHandler and sends
 * DONE when it finishes, and mHandler then starts the next round. The rounds share cursorIdx,
 * cursorCount and mLastSN, so one instance drives one pass through the table.
 */
package com.garleren.bwa.ui.login_sync;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.databasesync.ClsInsertInBodyData;
import com.garleren.base.databasesync.ClsInsertInBodyHealthReportDefaultSet;
import com.garleren.base.databasesync.ClsInsertInBodyHealthReportItemIndex;
import com.garleren.base.databasesync.ClsInsertInBodyInterpretation;
import com.garleren.base.databasesync.ClsInsertUserAdvice;
import com.garleren.base.databasesync.ClsInsertUserInfo;
import com.garleren.base.databasesync.ClsInsertUserRank;

import org.json.JSONArray;
import org.json.JSONException;

public class ClsWriteSyncDownloadData {
	//Data Table
	private final static String USERINFO_TABLE 	= "Main_UserInfo";			//다운받은 유저 정보를 본단말 유저 정보테이블에 기록함
	/**
	 * Each name must equal column 0 of a Sync_Download row exactly, because
	 * getSyncTypeFromTableName compares with equals.
	 */
	private final static String USER_ADVICE_TABLE 	= "Main_UserAdvice";
	private final static String INBODY_DATA_TABLES	= "InBody_Data_Tables";
	private final static String INBODY_HEALTHREPORT_DEFAULT_SET_TABLE	= "InBody_HealthReportDefaultSet";
	private final static String INBODY_HEALTHREPORT_ITEM_INDEX	= "InBody_HealthReportItemIndex";
	private final static String INTERPRETATION_TABLE = "InBody_Interpretation";
	private final static String ACTIVITY_RAW_TABLE  = "Exercise_ActivityRawData";
	private final static String EXERCISE_DATA_TABLE = "Exercise_ExerciseData";
	private final static String EXERCISE_RAW_DATA_TABLE  = "Exercise_ExerciseRawData";
	private final static String EXERCISE_NAME_REPLACE_TABLE = "Exercise_ExerciseNameReplace";
	private final static String EXERCISE_USER_RAW_TABLE = "Exercise_ExerciseUserRawData";
	private final static String EXERCISE_TARGETS_TABLE = "Exercise_ExerciseTargets";
	private final static String EXERCISE_PRESCRIPTION_TABLE = "Exercise_Prescription";
	private final static String FOOD_DATA_TABLE = "Nutrition_FoodData";
	private final static String FOOD_RAW_DATA_TABLE = "Nutrition_FoodRawData";
	private final static String FOOD_NAME_REPLACE_TABLE = "Nutrition_FoodNameReplace";
	private final static String FOOD_USER_RAW_DATA_TABLE = "Nutrition_FoodUserRawData";
	private final static String NUTRITION_TARGETS_TABLE  = "Nutrition_NutritionTargets";
	private final static String NUTRITION_PRESCRIPTION_TABLE = "Nutrition_Prescription";
	private final static String SLEEP_DATA_TABLE 	= "Sleep_SleepData";
	private final static String EXERCISE_EASY_TRAINING_DATA_TABLE = "Exercise_EasyTrainningData";
	private final static String EXERCISE_EASY_TRAINING_RAW_DATA_TABLE = "Exercise_EasyTrainningRawData";
	private final static String EXERCISE_EASY_TRAINING_TARGETS_TABLE = "Exercise_EasyTrainningTargets";
	private final static String BASALMEDICAL_CARDIAC_DATA_TABLE = "BasalMedical_CardiacData";
	private final static String BASALMEDICAL_CARDIAC_MEASURE_DATA_TABLE = "BasalMedical_CardiacMeasureData";
	private final static String BASALMEDICAL_STRESS_DATA_TABLE = "BasalMedical_StressData";

	//SYNC TYPE
	private class SyncType{
		/**
		 * These values are the switch labels in insertRecordFromServer; the 100 returned for an
		 * unknown table matches none of them and falls to the default branch.
		 */
		private final static int USER_INFO_DATA 				= 0;
		private final static int USER_ADVICE					= 1;
		private final static int INBODY_DATA 					= 2;
		private final static int INBODY_INTERPRETATION			= 3;
		private final static int EXERCISE_ACTIVITY_RAW_DATA		= 4;
		private final static int EXERCISE_DATA 					= 5;
		private final static int EXERCISE_RAW_DATA 				= 6;
		private final static int EXERCISE_NAME_REPLACE			= 7;
		private final static int EXERCISE_USER_RAW_DATA			= 8;
		private final static int EXERCISE_TARGETS				= 9;
		private final static int FOOD_DATA						=10;
		private final static int FOOD_RAW_DATA					=11;
		private final static int FOOD_NAME_REPLACE				=12;
		private final static int FOOD_USER_RAW_DATA				=13;
		private final static int NUTRITION_TARGETS				=14;
		private final static int SLEEP_DATA						=15;
		private final static int USER_RANK                      =16;
		private final static int EXERCISE_PRESCRIPTION			=17;
		private final static int NUTRITION_PRESCRIPTION			=18;
		private final static int INBODY_HEALTHREPORT_SET		=19;
		private final static int INBODY_HEALTHREPORT_INDEX		=20;
		private final static int EXERCISE_EASY_TRAINING_DATA	= 21;
		private final static int EXERCISE_EASY_TRAINING_RAW_DATA = 22;
		private final static int EXERCISE_EASY_TRAINING_TARGETS = 23;

		private final static int BASALMEDICAL_CARDIAC_DATA		= 24;
		private final static int BASALMEDICAL_CARDIAC_MEASURE_DATA = 25;
		private final static int BASALMEDICAL_STRESS_DATA		= 26;
	}

	//SERVER SYNC TYPE 
	private static final int WRITE_SYNC_DATA_DONE = 1;
	private static final int WRITE_SYNC_DATA_FAIL = 2;
	/**
	 * Message code sent to the caller's handler with arg1 set to the number of rows consumed so
	 * far.
	 */
	private static final int WRITE_SYNC_DATA_PROGRESS = 11;

	private static int mWriteDoneCount = 0;
	private static int mWriteCount = 0; 
	/**
	 * Message code sent to the caller's handler once per instance, with the Sync_Download row
	 * count as arg1.
	 */
	private final int TOTAL_WRITE_COUNT_FLAG = 102;
	
	private ClsDatabase database;
	private Context mContext;

	/**
	 * Caller's handler; it receives the row total, progress messages and the final DONE.
	 */
	private final Handler handler;

	private Cursor mCursor = null;
	
	/**
	 * Index of the last row consumed; it advances once per extra fragment and once per finished
	 * record.
	 */
	private int cursorIdx = 0;
	// SN of the last Sync_Download row read; a row still there at or before it was not written.
	private long mLastSN = -1;
	/**
	 * Row count taken in the first round only, so it stays fixed while helpers delete rows during
	 * later rounds.
	 */
	private int cursorCount = 0;
	/**
	 * Guard that stops the count from being taken and sent again in later rounds.
	 */
	private int cursorCountA = 0;
	private int syncState = 0;

	/**
	 * Each instance opens its own ClsDatabase, but mWriteDoneCount and mWriteCount are static and
	 * shared by all instances.
	 */
	public ClsWriteSyncDownloadData(Context context, Handler handler)
	{
		this.mContext = context;
		database = new ClsDatabase(context);    
		this.handler = handler;
	}
	
 
	/**
	 * No state is reset here, so a second call on the same instance sends no new total and resumes
	 * after mLastSN.
	 */
	public void startWriteSyncDownloadData(){
		Log.d("Test", "startWriteSyncDownloadData");
		// This call resolves to the private method, not to the inner AsyncTask class of the same
		// name, so the first round runs on the calling thread.
		this.WriteSyncDownloadData(this.database);
	}
	
	private class WriteSyncDownloadData  extends AsyncTask<ClsDatabase, Integer, Long> {

		/**
		 * Handles every row in one pass inside one transaction, with fragments ordered by Datetime
		 * and then SeperatedNo.
		 */
		@Override
		protected Long doInBackground(ClsDatabase... database) {			
			try
			{
				database[0].beginTransaction();

				Cursor cr = database[0].recordSelectWithCursor("Select * from Sync_Download order by Datetime asc, SeperatedNo asc;");
				String downloadData = "";
				String userUID = "";
				int seperatedTotalNo = 0;
				String tableName = "";

				if(cr.moveToFirst()){
					do{    					   					
						tableName = cr.getString(0);
						userUID = cr.getString(1);  
						seperatedTotalNo = cr.getInt(3);
						for(int i=0;i<seperatedTotalNo; i++)
						{
							if(i==0)
								downloadData =  cr.getString(4);								    						
							else 
								downloadData +=  cr.getString(4);
							if(seperatedTotalNo > 1 && i!=seperatedTotalNo-1){
								Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName + "," + i + " , " + seperatedTotalNo + " , "+cr.getPosition());
								cr.moveToNext();
							}
						}
						int m_syncType = getSyncTypeFromTableName(tableName);									
						insertRecordFromServer(downloadData, m_syncType, userUID);								

						Log.e("cursor debugg", tableName + " , " + seperatedTotalNo + " , "+cr.getPosition());
					}
					while (cr.moveToNext());
				}
				cr.close();
				database[0].setTransactionSuccessful();
			} finally {
				database[0].endTransaction();				
				database[0] = null;
			}

			return 0L;    	
		} 

		@Override
		protected void onPostExecute(Long result) {
			super.onPreExecute();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}


	}
	
	/**
	 * The no-argument Handler constructor binds mHandler to the Looper of the thread that builds
	 * this object, so each round after the first runs on that thread.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Only DONE advances the chain; messages with any other what are dropped.
			if(msg.what==WRITE_SYNC_DATA_DONE)
			{	
				mWriteDoneCount++;
				// arg1 is cursorIdx + 1, the number of rows consumed; for example, after a
				// single-row first record cursorIdx is 0 and progress 1 is sent.
				handler.obtainMessage(WRITE_SYNC_DATA_PROGRESS, (cursorIdx+1), 0).sendToTarget();
				
				// For example, with three single-row records and cursorCount 3, the DONE replies
				// move cursorIdx to 1 and then 2, and the third reply fails 2 < 2 and sends the
				// final DONE.
				if(cursorIdx<cursorCount-1){
					try{
						cursorIdx++;
						WriteSyncDownloadData(database);
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
					handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
				}
			}
		}
	};
	
	/**
	 * Each call processes a single logical record, the first row after the last one read in SN order. The
	 * next record is triggered only when the insert helper sends DONE to mHandler.
	 */
	private void WriteSyncDownloadData(ClsDatabase database){
		
		Cursor cr;
		String downloadData = "";
		String userUID = "";
		int seperatedTotalNo = 0;
		String tableName = "";

		// The transaction wraps only the query and the count; the cursor is read after it has
		// ended.
		try{
			database.beginTransaction();
			// The fragment loop below depends on this order placing the parts of one record on
			// consecutive rows.
			cr = database.recordSelectWithCursor("Select * from Sync_Download order by SN asc;");

			if(cursorCountA==0){
				cursorCount = cr.getCount();
				handler.obtainMessage(TOTAL_WRITE_COUNT_FLAG, cursorCount, 0).sendToTarget();
				cursorCountA++;
			}

			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();				
		}

		// Written rows are deleted by their insert helper, so a round starts at the first row after
		// the last one read; rows left in place (failed, or of a table with no insert) are passed.
		boolean hasRow = cr.moveToFirst();
		while (hasRow && cr.getLong(5) <= mLastSN) hasRow = cr.moveToNext();
		// Column 0 names the target table, column 3 gives the fragment count and column 4 holds
		// the fragment text.
		if(hasRow){
			tableName = cr.getString(0);
			userUID = cr.getString(5);  
			seperatedTotalNo = cr.getInt(3);
			// For example, with a count of 3 the loop takes row A, moves to B and appends it, then
			// moves to C and appends it, so the cursor stops on C.
			for(int i=0;i<seperatedTotalNo; i++){						
				if(i==0)
					downloadData =  cr.getString(4);							    						
				else 
					downloadData +=  cr.getString(4);
				if(seperatedTotalNo > 1 && i!=seperatedTotalNo-1){
					Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName + "," + i + " , " + seperatedTotalNo + " , "+cr.getPosition());
					Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName + "," + i + " , " + seperatedTotalNo + " , "+cr.getPosition() + " , downloadData" + cr.getString(4));
					cr.moveToNext();
					Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName + "," + i + " , " + seperatedTotalNo + " , "+cr.getPosition() + " , downloadData" + cr.getString(4));
					// Counting extra fragments keeps progress and the end test in mHandler counted
					// in rows rather than records.
					cursorIdx++;
				}
			}
			// The SN is taken from the last fragment's row, so the next round skips every fragment
			// of this record.
			mLastSN = cr.getLong(5);
			int m_syncType = getSyncTypeFromTableName(tableName);                                   
			insertRecordFromServer(downloadData, m_syncType, userUID);                                      					
			Log.e("cursor debugg", tableName + " , " + seperatedTotalNo + " , "+cr.getPosition());
			cr.close();
		}
		// With an empty table no helper will ever reply, so DONE is sent to the caller directly.
		if(cursorCount==0){
			handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
		}
	}
	
	/**
	 * The constant is on the left of equals, so a null name matches nothing; any unmatched name
	 * returns 100, and no table name maps to USER_RANK.
	 */
	public int getSyncTypeFromTableName(String tableName){
		
		if(USERINFO_TABLE.equals(tableName))							return SyncType.USER_INFO_DATA;    		
		if(USER_ADVICE_TABLE.equals(tableName))							return SyncType.USER_ADVICE;  
		if(INBODY_DATA_TABLES.equals(tableName))				 		return SyncType.INBODY_DATA;
		if(INBODY_HEALTHREPORT_DEFAULT_SET_TABLE.equals(tableName))		return SyncType.INBODY_HEALTHREPORT_SET;
		if(INBODY_HEALTHREPORT_ITEM_INDEX.equals(tableName))			return SyncType.INBODY_HEALTHREPORT_INDEX;
		if(INTERPRETATION_TABLE.equals(tableName))						return SyncType.INBODY_INTERPRETATION;
		if(ACTIVITY_RAW_TABLE.equals(tableName))						return SyncType.EXERCISE_ACTIVITY_RAW_DATA; 
		if(EXERCISE_DATA_TABLE.equals(tableName))					 	return SyncType.EXERCISE_DATA;    	
		if(EXERCISE_RAW_DATA_TABLE.equals(tableName))					return SyncType.EXERCISE_RAW_DATA;    		
		if(EXERCISE_NAME_REPLACE_TABLE.equals(tableName))				return SyncType.EXERCISE_NAME_REPLACE;    		
		if(EXERCISE_USER_RAW_TABLE.equals(tableName))			 		return SyncType.EXERCISE_USER_RAW_DATA;             		  		
		if(EXERCISE_TARGETS_TABLE.equals(tableName))					return SyncType.EXERCISE_TARGETS;    		
		if(FOOD_DATA_TABLE.equals(tableName))							return SyncType.FOOD_DATA;     	
		if(FOOD_RAW_DATA_TABLE.equals(tableName))						return SyncType.FOOD_RAW_DATA; 
		if(FOOD_NAME_REPLACE_TABLE.equals(tableName))					return SyncType.FOOD_NAME_REPLACE;    		
		if(FOOD_USER_RAW_DATA_TABLE.equals(tableName))					return SyncType.FOOD_USER_RAW_DATA;    		
		if(NUTRITION_TARGETS_TABLE.equals(tableName))					return SyncType.NUTRITION_TARGETS;    		
		if(SLEEP_DATA_TABLE.equals(tableName))							return SyncType.SLEEP_DATA;    		
		if(EXERCISE_PRESCRIPTION_TABLE.equals(tableName))				return SyncType.EXERCISE_PRESCRIPTION;    		
		if(NUTRITION_PRESCRIPTION_TABLE.equals(tableName))				return SyncType.NUTRITION_PRESCRIPTION;

		if(EXERCISE_EASY_TRAINING_DATA_TABLE.equals(tableName))			return SyncType.EXERCISE_EASY_TRAINING_DATA;
		if(EXERCISE_EASY_TRAINING_RAW_DATA_TABLE.equals(tableName))		return SyncType.EXERCISE_EASY_TRAINING_RAW_DATA;
		if(EXERCISE_EASY_TRAINING_TARGETS_TABLE.equals(tableName))		return SyncType.EXERCISE_EASY_TRAINING_TARGETS;
		
		if(BASALMEDICAL_CARDIAC_DATA_TABLE.equals(tableName)) 			return SyncType.BASALMEDICAL_CARDIAC_DATA;
		if(BASALMEDICAL_CARDIAC_MEASURE_DATA_TABLE.equals(tableName)) 	return SyncType.BASALMEDICAL_CARDIAC_MEASURE_DATA;
		if(BASALMEDICAL_STRESS_DATA_TABLE.equals(tableName)) 			return SyncType.BASALMEDICAL_STRESS_DATA;

		return 100;
	}
	//SYNC_DOWNLOAD删除
	public void deleteSyncDownload()
	{
		database.recordDelete("Sync_Download", null, null);
	}
	//Sync_Download表内容数据写入表
	public void insertRecordFromServer(String downloadData, int syncType, String userUID)
	{
		JSONArray jArray = null;
		try {
			// If parsing fails, jArray stays null and is still passed on, because the counter and
			// the dispatch below run regardless.
			jArray = new JSONArray(downloadData);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		// Counts every call, including calls for types that write nothing.
		mWriteCount++;
		// Only the user and InBody types below are written. All other SyncType values write
		// nothing and only report DONE to mHandler so the next row is processed.
		switch(syncType){
			case SyncType.USER_INFO_DATA:	 		
				new ClsInsertUserInfo		(this.database, userUID, mHandler).InsertUserInfo(jArray);  
				break; 	
			case SyncType.USER_ADVICE:	 		
				new ClsInsertUserAdvice		(this.database, userUID, mHandler).InsertUserAdvice(jArray);  
				break; 			
			// getSyncTypeFromTableName never returns USER_RANK, so this case runs only when a
			// caller passes 16 directly.
			case SyncType.USER_RANK: 		
				new ClsInsertUserRank       (this.database, userUID, mHandler).InsertUserRank(jArray);  
				break;  
			case SyncType.INBODY_DATA:    	
				new ClsInsertInBodyData		    	(this.database, userUID, mHandler).InsertInBodyData(jArray);
				break;  
			case SyncType.INBODY_HEALTHREPORT_SET:
				new ClsInsertInBodyHealthReportDefaultSet(this.database, userUID, mHandler).InsertInBodyHealthReportDefaultSet(jArray);
				break;
			case SyncType.INBODY_HEALTHREPORT_INDEX:
				new ClsInsertInBodyHealthReportItemIndex(this.database, userUID, mHandler).InsertInBodyHealthReportItemIndex(jArray);
				break;
			case SyncType.INBODY_INTERPRETATION:    	
				new ClsInsertInBodyInterpretation   (this.database, userUID, mHandler).InsertInBodyInterpretation(jArray);  
				break;    
			default:
				// Here the row stays in Sync_Download, and the next round passes over it through
				// mLastSN.
				mHandler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
				break;
        }
		
			
	}

}
