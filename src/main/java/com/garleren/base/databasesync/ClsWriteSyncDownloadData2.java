/*
 * Reads the rows queued in the Sync_Download table and writes their contents into the local
 * database. An AsyncTask walks the rows inside one transaction and joins the pieces of each split
 * payload into one string. It maps the row's table name to a SyncType value and passes the parsed
 * JSONArray to a per-type insert class, with mHandler as that class's callback. Each dispatched
 * insert raises mWriteCount, and each WRITE_SYNC_DATA_DONE message on mHandler raises
 * mWriteDoneCount. Once the task has finished and the two counts are equal, WRITE_SYNC_DATA_DONE
 * goes to the caller's handler. Call startWriteSyncDownloadData to begin a run.
 */
package com.garleren.base.databasesync;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garleren.base.database.ClsDatabase;

import org.json.JSONArray;
import org.json.JSONException;

public class ClsWriteSyncDownloadData2 {
	/**
	 * Opened in the constructor and handed to every insert class. The task clears only its own
	 * array slot, so this field keeps the same database across runs.
	 */
	private ClsDatabase database = null;
	/**
	 * Caller's handler. It receives one WRITE_SYNC_DATA_DONE per run, once every dispatched insert
	 * has reported back.
	 */
	private final Handler handler;
	/**
	 * These message codes serve both for messages arriving on mHandler and for the one sent on to
	 * the caller's handler.
	 */
	private static final int WRITE_SYNC_DATA_DONE = 1;
	private static final int WRITE_SYNC_DATA_FAIL = 2;
	
	private static final String INBODY_DATA_TABLES = "InBody_Data_Tables";
	private static final String INTERPRETATION_TABLE = "InBody_Interpretation";
	
	private static final String EXERCISE_DATA_TABLE = "Exercise_ExerciseData";
	private static final String EXERCISE_RAW_DATA_TABLE = "Exercise_ExerciseRawData";
	private static final String EXERCISE_USER_RAW_TABLE = "Exercise_ExerciseUserRawData";
	private static final String EXERCISE_NAME_REPLACE_TABLE = "Exercise_ExerciseNameReplace";
	private static final String ACTIVITY_RAW_TABLE = "Exercise_ActivityRawData";
	private static final String EXERCISE_TARGETS_TABLE = "Exercise_ExerciseTargets";
	
	
	private static final String FOOD_RAW_DATA_TABLE = "Nutrition_FoodRawData";
	private static final String FOOD_DATA_TABLE = "Nutrition_FoodData";
	private static final String FOOD_NAME_REPLACE_TABLE = "Nutrition_FoodNameReplace";
	private static final String FOOD_USER_RAW_DATA_TABLE = "Nutrition_FoodUserRawData";
	private static final String NUTRITION_TARGETS_TABLE = "Nutrition_NutritionTargets";
	
	
	private static final String USERINFO_TABLE = "Main_UserInfo";
	private static final String USER_ADVICE_TABLE = "Main_UserAdvice";
	
	private static final String SLEEP_DATA_TABLE = "Sleep_SleepData";
	
	/**
	 * Static, so the counts are shared by every instance; each run resets them when it starts.
	 */
	private static int mWriteCount = 0;
	private static int mWriteDoneCount = 0;
	// Set on the main thread once the worker has started every insert and the transaction has ended.
	private boolean mAllStarted = false;
	
	/**
	 * Type numbers are the case labels in insertRecordFromServer. A table name that
	 * getSyncTypeFromTableName does not list gets 100 instead, which falls to the default branch.
	 */
	private class SyncType
	{
		private static final int USER_INFO_DATA = 0; 
		private static final int USER_ADVICE = 1; 
		private static final int INBODY_DATA = 2;
		private static final int INBODY_INTERPRETATION = 3;
		private static final int EXERCISE_ACTIVITY_RAW_DATA = 4;
		private static final int EXERCISE_DATA = 5;
		private static final int EXERCISE_RAW_DATA = 6;
		private static final int EXERCISE_NAME_REPLACE = 7;
		private static final int EXERCISE_USER_RAW_DATA = 8;
		private static final int EXERCISE_TARGETS = 9;
		private static final int FOOD_DATA = 10;
		private static final int FOOD_RAW_DATA = 11;
		private static final int FOOD_NAME_REPLACE = 12;
		private static final int FOOD_USER_RAW_DATA = 13;
		private static final int NUTRITION_TARGETS = 14;
		private static final int SLEEP_DATA = 15;
		private static final int USER_RANK = 16;
	}

	/**
	 * Runs the whole read-and-dispatch loop off the main thread and always returns 0L.
	 * onPostExecute then runs on the main thread.
	 */
	private class WriteSyncDownloadData extends AsyncTask<ClsDatabase, Integer, Long>{
		@Override
		protected Long doInBackground(ClsDatabase... database) {
			try{
				// Every insert started from this loop runs inside this transaction. endTransaction
				// in the finally block commits only if setTransactionSuccessful was reached.
				database[0].beginTransaction();
				// Sorting by Datetime and then SeperatedNo keeps the pieces of one payload next to
				// each other and in order, which the joining loop below relies on. The code reads
				// columns by index: 0 is the table name, 1 the user id, 3 the piece count and 4
				// the piece text.
				Cursor cursor = database[0].recordSelectWithCursor("Select * from Sync_Download order by Datetime asc, SeperatedNo asc;");
				String recordsString ="";
				String userID;
				if (cursor.moveToFirst()){
					do{
							
						String tableName = cursor.getString(0);
						userID = cursor.getString(1);
						int seperatedTotalNo = cursor.getInt(3);
						// 여러 행으로 나뉘어 저장된 데이터를 하나의 문자열로 합친다.
						for(int i=0;i<seperatedTotalNo;i++)
						{
							if (i==0){
								recordsString = cursor.getString(4);
							}else{
								recordsString = recordsString+cursor.getString(4);
							}
							
							// The cursor moves inside the loop only between pieces, so the
							// do-while's moveToNext steps past the last piece. For example, with a
							// count of 3 the loop reads piece one, moves, appends piece two,
							// moves, and appends piece three without moving. With a count of 0 the
							// loop body never runs, so recordsString still holds the previous
							// group's text.
							if (seperatedTotalNo>1)
							if (i!=seperatedTotalNo-1)
							{
								Log.e("cursor debugg","seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName+","+i+" , "+seperatedTotalNo+" , "+cursor.getPosition());
								cursor.moveToNext();
							}
						}
						
						int syncType = getSyncTypeFromTableName(tableName);
						insertRecordFromServer(recordsString, syncType,userID);
						Log.d("cursor debugg",tableName +  " , " +seperatedTotalNo +" , "+cursor.getPosition());
						
					}while(cursor.moveToNext());
				}
					
				cursor.close();
				// Reached only if no exception was thrown while reading or dispatching.
				database[0].setTransactionSuccessful();
			}
			finally
			{
				database[0].endTransaction();
				database[0] = null;
			}
			return 0L;
		}
		
		@Override
		protected void onPostExecute(Long result) {
			super.onPreExecute();
			mAllStarted = true;
			if (mWriteCount==mWriteDoneCount)
				handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
			
		}
		@Override
		protected void onCancelled() {
			super.onCancelled();
			

		}		
	}
	
	public ClsWriteSyncDownloadData2(Context mContext, Handler handler) {
		this.database = new ClsDatabase(mContext);
		this.handler = handler;
	}
	

	/**
	 * The counters are static, so they are reset here before each run.
	 */
	public void startWriteSyncDownloadData(){
		mWriteCount = 0;
		mWriteDoneCount = 0;
		mAllStarted = false;
		WriteSyncDownloadData task = new WriteSyncDownloadData();
    	task.execute(database);
	}

	//테이블명을 받아 해당하는 동기화 타입 Index값을 반환한다. 
	public int getSyncTypeFromTableName(String tableName){
		// equals is called on the constant, so a null table name matches nothing and falls through
		// to 100.
		if (USERINFO_TABLE.equals(tableName))
			return SyncType.USER_INFO_DATA;
		
		if (USER_ADVICE_TABLE.equals(tableName))
			return SyncType.USER_ADVICE;
		
		if (INBODY_DATA_TABLES.equals(tableName))
			return SyncType.INBODY_DATA;
		
		if (INTERPRETATION_TABLE.equals(tableName))
			return SyncType.INBODY_INTERPRETATION;
		
		if (ACTIVITY_RAW_TABLE.equals(tableName))
			return SyncType.EXERCISE_ACTIVITY_RAW_DATA;
		
		if (EXERCISE_DATA_TABLE.equals(tableName))
			return SyncType.EXERCISE_DATA;
		
		if (EXERCISE_RAW_DATA_TABLE.equals(tableName))
			return SyncType.EXERCISE_RAW_DATA;
		
		if (EXERCISE_NAME_REPLACE_TABLE.equals(tableName))
			return SyncType.EXERCISE_NAME_REPLACE;
		
		if (EXERCISE_USER_RAW_TABLE.equals(tableName))
			return SyncType.EXERCISE_USER_RAW_DATA;

		if (EXERCISE_TARGETS_TABLE.equals(tableName))
			return SyncType.EXERCISE_TARGETS;

		if (FOOD_DATA_TABLE.equals(tableName))
			return SyncType.FOOD_DATA;

		if (FOOD_RAW_DATA_TABLE.equals(tableName))
			return SyncType.FOOD_RAW_DATA;

		if (FOOD_NAME_REPLACE_TABLE.equals(tableName))
			return SyncType.FOOD_NAME_REPLACE;

		if (FOOD_USER_RAW_DATA_TABLE.equals(tableName))
			return SyncType.FOOD_USER_RAW_DATA;

		if (NUTRITION_TARGETS_TABLE.equals(tableName))
			return SyncType.NUTRITION_TARGETS;

		if (SLEEP_DATA_TABLE.equals(tableName))
			return SyncType.SLEEP_DATA;
		
		
		return 100;
	}

	/**
	 * If recordsString is not valid JSON, the stack trace is printed and jsonArray stays null. It
	 * is then passed to the insert class unchanged.
	 */
	public void insertRecordFromServer( String recordsString,int syncType, String userID){
		JSONArray jsonArray = null;
		
		try {
			jsonArray = new JSONArray(recordsString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Counted before the switch; payload types with no case never report done, so the
		// default branch takes their count back.
		mWriteCount++;
		
		// Only five types have a case. Every other value, including 100, goes to the default
		// branch and undoes the count.
		switch(syncType){
		case SyncType.USER_INFO_DATA:
		{
			new ClsInsertUserInfo(database,userID,mHandler).InsertUserInfo(jsonArray);
			break;
		}
		case SyncType.USER_ADVICE: 
		{
			new ClsInsertUserAdvice(database,userID,mHandler).InsertUserAdvice(jsonArray);
			break;
		}
		case SyncType.INBODY_DATA:
		{
			new ClsInsertInBodyData(database,userID,mHandler).InsertInBodyData(jsonArray);
			break;
		}
		case SyncType.INBODY_INTERPRETATION:
		{
			new ClsInsertInBodyInterpretation(database,userID,mHandler).InsertInBodyInterpretation(jsonArray);
			break;
		}		
		case SyncType.USER_RANK:
		{
			new ClsInsertUserRank(database,userID,mHandler).InsertUserRank(jsonArray);
			break;
		}
		default:
			mWriteCount--;
			break;
		}
	}
	/**
	 * Created with the no-argument Handler constructor when the instance is built, so it uses the
	 * Looper of the constructing thread. The done message is sent on only after mAllStarted is
	 * set. This stops the two counts from matching early while the worker is still dispatching.
	 */
	private final Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case WRITE_SYNC_DATA_DONE:
					mWriteDoneCount++;
					Log.d("WRITE_SYNC_DATA_DONE" ,""+mWriteDoneCount );
					if (mAllStarted && mWriteCount==mWriteDoneCount)
					{
						handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
					}
					break;			
				case WRITE_SYNC_DATA_FAIL:
					break;
	
			}
		}
	};
	
}
