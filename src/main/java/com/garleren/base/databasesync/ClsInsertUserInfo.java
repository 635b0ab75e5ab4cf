/*
 * Copies user profile records from a JSON array into the Main_UserInfo table on an AsyncTask,
 * keyed by UID, and then notifies the caller's Handler. Each call creates a new task. Its
 * doInBackground runs all writes in one transaction, builds each row with makeQueryWithUserInfo,
 * and updates the row with that UID or inserts a new one. The mIsWriteSuccess flag is shared by
 * the task and the row builder. It decides whether the Sync_Download entry for mSN is deleted once
 * the transaction has ended. Message 1 is sent to the Handler after the task finishes, whatever
 * the outcome.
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

public class ClsInsertUserInfo {
	
	private static final String USERINFO_TABLE = "Main_UserInfo";
	private static final int WRITE_SYNC_DATA_DONE = 1;
	private ClsDatabase database;
	/**
	 * Identifies the Sync_Download entry to delete after a fully successful write; it is not used
	 * as a row key in Main_UserInfo.
	 */
	private String mSN;
	private final Handler handler;
	/**
	 * Starts true and is only ever set to false. A failed write, a JSONException in the loop or a
	 * missing field in makeQueryWithUserInfo can each set it, and nothing restores it for a later
	 * call on this instance.
	 */
	private boolean mIsWriteSuccess = true;

	/**
	 * Every constant serves as both the JSON key and the column name. Adding a column means adding
	 * a constant here and a matching put in makeQueryWithUserInfo.
	 */
	class User_Info_TBL_ColumnName{
		public static final String UID 					= "UID";
		public static final String USER_ID 				= "UserID";
		public static final String LOGIN_ID 			= "LoginID";
		public static final String LOGIN_PW 			= "LoginPW";
		public static final String NAME 				= "Name";
		public static final String USER_NICK_NAME 		= "UserNickName";
		public static final String USER_TYPE 			= "UserType";
		public static final String GENDER 				= "Gender";
		public static final String AGE 					= "Age";
		public static final String BIRTHDAY 			= "Birthday";
		public static final String TEL_HP 				= "TelHP";
		public static final String E_MAIL 				= "Email";
		public static final String USER_REG_DATE 		= "UserRegDate";
		public static final String CID 					= "CID";
		public static final String USER_STATE 			= "UserState";
		public static final String USER_PICON 			= "UserPIcon";
		public static final String HEIGHT 				= "Height";
		public static final String WEIGHT 				= "Weight";
		public static final String HR_PERIOD 			= "HRPeriod";
		public static final String PHONE_AUTH_NUMBER 	= "PhoneAuthNumber";
		public static final String CHK_PASS 			= "ChkPass";
		public static final String USER_PRIVATE 		= "UserPrivate";
		public static final String HR_RANK_TYPE 		= "HRRankType";
		public static final String BLOCK 				= "Block";
		public static final String BODY_TYPE 			= "BodyType";
		public static final String COUNTRY_CODE 		= "CountryCode";
		public static final String LANGUAGE_CODE 		= "LangCode";
		public static final String HEALTH_HIS 			= "HealthHis";
		public static final String RANKING_HIS 			= "RankingHis";
		public static final String RANKING_CON 			= "RankingCon";
		public static final String LOGIN_PW_TEMP 		= "LoginPWTemp";
		public static final String USER_HP_ENCRYPT 		= "UserHPEncrypt";
	}
	
	/**
	 * The database, the SN and the Handler are all stored for use by the background task; the
	 * Handler receives the completion message on its own thread.
	 */
	public ClsInsertUserInfo(ClsDatabase database, String mSN, Handler handler) {
		this.database = database;
		this.mSN = mSN;
		this.handler = handler;
	}
	
	/**
	 * Each call creates and starts a new AsyncTask because a task instance can run only once; the
	 * caller must call this where AsyncTask allows execute to be called.
	 */
	public void InsertUserInfo(JSONArray jsonArray){
		new InsertUserInfo().execute(jsonArray);
	}
	
	private class InsertUserInfo extends AsyncTask<JSONArray, Integer, Long>{
		protected Long doInBackground(JSONArray... jsonArrays) {
			JSONArray jsonArray = jsonArrays[0];
			ContentValues userInfoValues = new ContentValues();
			
			try{
				database.beginTransaction();
			
				for (int index = 0; index < jsonArray.length(); index++) {
					JSONObject record = jsonArray.getJSONObject(index);
					// The lookup key is UID, not SN; if UID is absent, getString throws before any
					// value is built and the remaining records are skipped.
					String key = record.getString(User_Info_TBL_ColumnName.UID);
					userInfoValues = (makeQueryWithUserInfo(record));
					
					// Single quotes in the UID are doubled to stay inside the SQL literal, so u'1
					// is searched as 'u''1'.
					String selectQuery = "select " + User_Info_TBL_ColumnName.UID + " from " +
									USERINFO_TABLE + " where " +
									User_Info_TBL_ColumnName.UID + " = '" + key.replace("'", "''") + "';";
					Cursor resultCursor = database.recordSelectWithCursor(selectQuery);
		
					boolean result;
					// A first row means this UID exists, so all thirty-two columns are overwritten
					// by UID; otherwise a new row is inserted.
					if(resultCursor.moveToFirst()){
						String whereClause = User_Info_TBL_ColumnName.UID + " = ?";
						String[] whereArgs = new String[] { "" + key };
						result = database.recordUpdate(USERINFO_TABLE, userInfoValues, whereClause, whereArgs);
					}else{
						result = database.recordInsert(USERINFO_TABLE, userInfoValues);
					}
					// A false result from the database only clears the flag; the loop continues
					// with the next record and the batch still commits.
					if (result == false){
						mIsWriteSuccess = result;
					}
					resultCursor.close();		
				}
				// Skipped when a JSONException is thrown, so the transaction then ends without
				// being marked successful.
				database.setTransactionSuccessful();
	        } catch (JSONException e) {
	            e.printStackTrace();
	            mIsWriteSuccess = false;
			} finally {
				// The transaction ends on every path before the flag is checked, so the
				// Sync_Download cleanup is a separate step outside the transaction.
				database.endTransaction();
				//모든 데이터가 정상적으로 쓰였다면 동기화 다운로드 정보 테이블에서 삭제
				if (mIsWriteSuccess) {
					// Matches the single download entry for this table, Main_UserInfo, and this
					// request's SN.
					String deleteWhereClause = "TableName = ? AND SN = ?";
					String[] deleteWhereArgs = new String[] { USERINFO_TABLE, "" + mSN };
					database.recordDelete("Sync_Download", deleteWhereClause, deleteWhereArgs);
				}
			}
			return 0L;
		}

        protected void onPostExecute(Long result) {
            super.onPreExecute();
            // Runs on the main thread after doInBackground and sends message 1 with no result
            // attached, so success is visible only in Sync_Download.
            handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
        }

        protected void onCancelled() {
            super.onCancelled();
        
        }
	}
	
	/**
	 * Copies the thirty-two fields as strings in declaration order. A missing key stops the copy
	 * at that field and clears mIsWriteSuccess, but the partial values are still returned. The
	 * caller then writes that partial row while the Sync_Download entry is kept.
	 */
	private ContentValues makeQueryWithUserInfo(JSONObject record){
		ContentValues values = new ContentValues();
		
		try {
			values.put(User_Info_TBL_ColumnName.UID 					, record.getString(User_Info_TBL_ColumnName.UID));
			values.put(User_Info_TBL_ColumnName.USER_ID 				, record.getString(User_Info_TBL_ColumnName.USER_ID));
			values.put(User_Info_TBL_ColumnName.LOGIN_ID 				, record.getString(User_Info_TBL_ColumnName.LOGIN_ID));
			values.put(User_Info_TBL_ColumnName.LOGIN_PW 				, record.getString(User_Info_TBL_ColumnName.LOGIN_PW));
			values.put(User_Info_TBL_ColumnName.NAME 					, record.getString(User_Info_TBL_ColumnName.NAME));
			values.put(User_Info_TBL_ColumnName.USER_NICK_NAME 			, record.getString(User_Info_TBL_ColumnName.USER_NICK_NAME));
			values.put(User_Info_TBL_ColumnName.USER_TYPE 				, record.getString(User_Info_TBL_ColumnName.USER_TYPE));
			values.put(User_Info_TBL_ColumnName.GENDER 					, record.getString(User_Info_TBL_ColumnName.GENDER));
			values.put(User_Info_TBL_ColumnName.AGE 					, record.getString(User_Info_TBL_ColumnName.AGE));
			values.put(User_Info_TBL_ColumnName.BIRTHDAY 				, record.getString(User_Info_TBL_ColumnName.BIRTHDAY));
			values.put(User_Info_TBL_ColumnName.TEL_HP 					, record.getString(User_Info_TBL_ColumnName.TEL_HP));
			values.put(User_Info_TBL_ColumnName.E_MAIL 					, record.getString(User_Info_TBL_ColumnName.E_MAIL));
			values.put(User_Info_TBL_ColumnName.USER_REG_DATE 			, record.getString(User_Info_TBL_ColumnName.USER_REG_DATE));
			values.put(User_Info_TBL_ColumnName.CID 					, record.getString(User_Info_TBL_ColumnName.CID));
			values.put(User_Info_TBL_ColumnName.USER_STATE 				, record.getString(User_Info_TBL_ColumnName.USER_STATE));
			values.put(User_Info_TBL_ColumnName.USER_PICON 				, record.getString(User_Info_TBL_ColumnName.USER_PICON));
			values.put(User_Info_TBL_ColumnName.HEIGHT 					, record.getString(User_Info_TBL_ColumnName.HEIGHT));
			values.put(User_Info_TBL_ColumnName.WEIGHT 					, record.getString(User_Info_TBL_ColumnName.WEIGHT));
			values.put(User_Info_TBL_ColumnName.HR_PERIOD 				, record.getString(User_Info_TBL_ColumnName.HR_PERIOD));
			values.put(User_Info_TBL_ColumnName.PHONE_AUTH_NUMBER 		, record.getString(User_Info_TBL_ColumnName.PHONE_AUTH_NUMBER));
			values.put(User_Info_TBL_ColumnName.CHK_PASS 				, record.getString(User_Info_TBL_ColumnName.CHK_PASS));
			values.put(User_Info_TBL_ColumnName.USER_PRIVATE 			, record.getString(User_Info_TBL_ColumnName.USER_PRIVATE));
			values.put(User_Info_TBL_ColumnName.HR_RANK_TYPE 			, record.getString(User_Info_TBL_ColumnName.HR_RANK_TYPE));
			values.put(User_Info_TBL_ColumnName.BLOCK 					, record.getString(User_Info_TBL_ColumnName.BLOCK));
			values.put(User_Info_TBL_ColumnName.BODY_TYPE 				, record.getString(User_Info_TBL_ColumnName.BODY_TYPE));
			values.put(User_Info_TBL_ColumnName.COUNTRY_CODE 			, record.getString(User_Info_TBL_ColumnName.COUNTRY_CODE));
			values.put(User_Info_TBL_ColumnName.LANGUAGE_CODE 			, record.getString(User_Info_TBL_ColumnName.LANGUAGE_CODE));
			values.put(User_Info_TBL_ColumnName.HEALTH_HIS 				, record.getString(User_Info_TBL_ColumnName.HEALTH_HIS));
			values.put(User_Info_TBL_ColumnName.RANKING_HIS 			, record.getString(User_Info_TBL_ColumnName.RANKING_HIS));
			values.put(User_Info_TBL_ColumnName.RANKING_CON 			, record.getString(User_Info_TBL_ColumnName.RANKING_CON));
			values.put(User_Info_TBL_ColumnName.LOGIN_PW_TEMP 			, record.getString(User_Info_TBL_ColumnName.LOGIN_PW_TEMP));
			values.put(User_Info_TBL_ColumnName.USER_HP_ENCRYPT 		, record.getString(User_Info_TBL_ColumnName.USER_HP_ENCRYPT));
		} catch (JSONException e) {
			e.printStackTrace();
			// Called from doInBackground, so this flag is written on the background thread before
			// the finally block reads it.
			mIsWriteSuccess = false;
		}
		
		return values;
	}
}
