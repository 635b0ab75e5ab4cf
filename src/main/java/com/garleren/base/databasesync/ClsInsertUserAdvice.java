/*
 * Copies counsel-advice records from a JSON array into the Main_UserAdvice table on an AsyncTask,
 * then notifies the caller's Handler. Each call to the public method starts a new task. Its
 * doInBackground wraps all writes in one transaction, turns each JSON object into a row with
 * makeQueryWithUserAdvice, and updates the row with the same SN or inserts a new one. The shared
 * mIsWriteSuccess flag controls whether the Sync_Download entry for mSN is deleted after the
 * transaction. Message 1 reaches the Handler when the task ends, on success and on failure.
 */
package com.garleren.base.databasesync;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;

import com.garleren.base.database.ClsDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClsInsertUserAdvice {
	
	private static final String USER_ADVICE_TABLE = "Main_UserAdvice";
	private static final int WRITE_SYNC_DATA_DONE = 1;
	private ClsDatabase database;
	private String mSN;
	private final Handler handler;
	/**
	 * Initialised true and only ever set to false, by a failed insert or update or by a
	 * JSONException; it is never set back to true for later calls on this instance.
	 */
	private boolean mIsWriteSuccess = true;

	/**
	 * The same constant names the JSON key and the column, so UID_Datetime reads the key
	 * UID_DATETIMES and also writes to a column of that name.
	 */
	class User_Advice_TBL_ColumnName{
		public static final String SN 				= "SN";
		public static final String UID_Datetime 	= "UID_DATETIMES";
		public static final String UID 				= "UID";
		public static final String COUNSEL_COMMENT 	= "CounselComment";
		public static final String COUNSEL_REG_DATE = "CounselRegDate";
		public static final String TYPE 			= "Type";
		public static final String ETC 				= "Etc";
		public static final String THREAD 			= "Thread";
		public static final String DEPTH 			= "Depth";
		public static final String READ_CNT_UID 	= "ReadCntUID";
		public static final String SEQ 				= "Seq";
		public static final String COMPANY_NAME 	= "CompanyName";
		
	}
	
	public ClsInsertUserAdvice(ClsDatabase database, String mSN, Handler handler) {
		this.database = database;
		this.mSN = mSN;
		this.handler = handler;
	}
	
	/**
	 * A fresh task is created on each call because an AsyncTask instance can execute only once.
	 */
	public void InsertUserAdvice(JSONArray jsonArray){
		new InsertUserAdvice().execute(jsonArray);
	}
	
	private class InsertUserAdvice extends AsyncTask<JSONArray, Integer, Long>{
		protected Long doInBackground(JSONArray... jsonArrays) {
			JSONArray jsonArray = jsonArrays[0];
			ContentValues userAdviceValues = new ContentValues();
			
			try{
				database.beginTransaction();
			
				for (int index = 0; index < jsonArray.length(); index++) {
					// getJSONObject throws if the element is not an object, which abandons the
					// remaining records.
					JSONObject record = jsonArray.getJSONObject(index);
					String key = record.getString(User_Advice_TBL_ColumnName.SN);
					userAdviceValues = (makeQueryWithUserAdvice(record));
					
					// Doubling single quotes keeps the SN inside the SQL literal, for example 12'3
					// becomes 12''3.
					String selectQuery = "select " + User_Advice_TBL_ColumnName.SN + " from " +
									USER_ADVICE_TABLE + " where " +
									User_Advice_TBL_ColumnName.SN + " = '" + key.replace("'", "''") + "';";
					Cursor resultCursor = database.recordSelectWithCursor(selectQuery);
		
					boolean result;
					// An existing row with this SN is overwritten with all twelve columns; with no
					// match the record is inserted.
					if(resultCursor.moveToFirst()){
						String whereClause = User_Advice_TBL_ColumnName.SN + " = ?";
						String[] whereArgs = new String[] { "" + key };
						result = database.recordUpdate(USER_ADVICE_TABLE, userAdviceValues, whereClause, whereArgs);
					}else{
						result = database.recordInsert(USER_ADVICE_TABLE, userAdviceValues);
					}
					// A false result only clears the flag; later records are still written and the
					// transaction still commits.
					if (result == false){
						mIsWriteSuccess = result;
					}
					resultCursor.close();		
				}
				// Reached only when no JSONException was thrown, even if some writes returned
				// false.
				database.setTransactionSuccessful();
	        } catch (JSONException e) {
	            e.printStackTrace();
	            mIsWriteSuccess = false;
			} finally {
				// Ends the transaction on every path; the Sync_Download delete below runs
				// afterwards and is not part of it.
				database.endTransaction();
				//모든 데이터가 정상적으로 쓰였다면 동기화 다운로드 정보 테이블에서 삭제
				if (mIsWriteSuccess) {
					String deleteWhereClause = "TableName = ? AND SN = ?";
					// Removes only the download entry whose TableName is Main_UserAdvice and whose
					// SN equals mSN.
					String[] deleteWhereArgs = new String[] { USER_ADVICE_TABLE, "" + mSN };
					database.recordDelete("Sync_Download", deleteWhereClause, deleteWhereArgs);
				}
			}
			return 0L;
		}

        protected void onPostExecute(Long result) {
            super.onPreExecute();
            // Runs on the main thread after the background work and posts message 1 without saying
            // whether the writes succeeded.
            handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
        }

        protected void onCancelled() {
            super.onCancelled();
        
        }
	}
	
	/**
	 * Puts the twelve fields as strings in declaration order. A missing key stops the copy at that
	 * field and returns the partial values silently, so that record is written with only the
	 * columns read before the gap.
	 */
	private ContentValues makeQueryWithUserAdvice(JSONObject record){
		ContentValues values = new ContentValues();
		
		try {
			values.put(User_Advice_TBL_ColumnName.SN 				, record.getString(User_Advice_TBL_ColumnName.SN));
			values.put(User_Advice_TBL_ColumnName.UID_Datetime 		, record.getString(User_Advice_TBL_ColumnName.UID_Datetime));
			values.put(User_Advice_TBL_ColumnName.UID 				, record.getString(User_Advice_TBL_ColumnName.UID));
			values.put(User_Advice_TBL_ColumnName.COUNSEL_COMMENT 	, record.getString(User_Advice_TBL_ColumnName.COUNSEL_COMMENT));
			values.put(User_Advice_TBL_ColumnName.COUNSEL_REG_DATE 	, record.getString(User_Advice_TBL_ColumnName.COUNSEL_REG_DATE));
			values.put(User_Advice_TBL_ColumnName.TYPE 				, record.getString(User_Advice_TBL_ColumnName.TYPE));
			values.put(User_Advice_TBL_ColumnName.ETC 				, record.getString(User_Advice_TBL_ColumnName.ETC));
			values.put(User_Advice_TBL_ColumnName.THREAD 			, record.getString(User_Advice_TBL_ColumnName.THREAD));
			values.put(User_Advice_TBL_ColumnName.DEPTH 			, record.getString(User_Advice_TBL_ColumnName.DEPTH));
			values.put(User_Advice_TBL_ColumnName.READ_CNT_UID 		, record.getString(User_Advice_TBL_ColumnName.READ_CNT_UID));
			values.put(User_Advice_TBL_ColumnName.SEQ 				, record.getString(User_Advice_TBL_ColumnName.SEQ));
			values.put(User_Advice_TBL_ColumnName.COMPANY_NAME 		, record.getString(User_Advice_TBL_ColumnName.COMPANY_NAME));
		} catch (JSONException e) {}
		
		return values;
	}
}
