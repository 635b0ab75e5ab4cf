/*
 * Copies ranking records from a JSON array into the Main_UserRanking table on an AsyncTask, keyed
 * by SN, and then signals the caller's Handler. Each call starts a new task. Its doInBackground
 * wraps the batch in one transaction and gets each row from makeQueryWithUserRank, which returns
 * null for an incomplete record. It updates or inserts every complete record. The shared
 * mIsWriteSuccess flag records any skipped or failed record and decides whether the Sync_Download
 * entry for mSN is deleted after the transaction. Message 1 goes to the Handler when the task
 * ends.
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

public class ClsInsertUserRank {
	
	private static final String USER_RANK_TABLE = "Main_UserRanking";
	private static final int WRITE_SYNC_DATA_DONE = 1;
	private ClsDatabase database;
	private String mSN;
	private final Handler handler;
	/**
	 * Only ever changed from true to false, by a skipped record, a failed write or a
	 * JSONException; it is never reset for a later call on this instance.
	 */
	private boolean mIsWriteSuccess = true;

	/**
	 * Each name is both the JSON key read and the column written, so the downloaded keys must
	 * match the table's columns exactly.
	 */
	class User_Rank_TBL_ColumnName{
		public static final String SN 								= "SN";
		public static final String UID 								= "UID";
		public static final String FRIEND_UID 						= "FriendUID";
		public static final String NICK_NAME 						= "NickName";
		public static final String ACTIVITY_DATE 					= "ActivityDate";
		public static final String INBODY_DATE 						= "InBodyDate";
		public static final String ACTIVITY_STEP 					= "ActivityStep";
		public static final String INBODY_SCORE 					= "InBodyScore";
		public static final String IS_SHARE_INBODY_RANK_MY 			= "IsShareInBodyRankMy";
		public static final String IS_SHARE_INBODY_RANK_FRIEND 		= "IsShareInBodyRankFriend";
		public static final String IS_SHARE_ACTIVITY_RANK_MY 		= "IsShareActivityRankMy";
		public static final String IS_SHARE_ACTIVITY_RANK_FRIEND 	= "IsShareActivityRankFriend";
	}
	
	public ClsInsertUserRank(ClsDatabase database, String mSN, Handler handler) {
		this.database = database;
		this.mSN = mSN;
		this.handler = handler;
	}
	
	/**
	 * A new task per call, since an AsyncTask can be executed only once.
	 */
	public void InsertUserRank(JSONArray jsonArray){
		new InsertUserRank().execute(jsonArray);
	}
	
	private class InsertUserRank extends AsyncTask<JSONArray, Integer, Long>{
		protected Long doInBackground(JSONArray... jsonArrays) {
			JSONArray jsonArray = jsonArrays[0];
			ContentValues hrRankValues = new ContentValues();
			
			try{
				database.beginTransaction();
			
				for (int index = 0; index < jsonArray.length(); index++) {
					JSONObject record = jsonArray.getJSONObject(index);
					// SN is read before the values are built, so a record without SN throws here
					// and ends the whole loop instead of being skipped.
					String key = record.getString(User_Rank_TBL_ColumnName.SN);
					hrRankValues = (makeQueryWithUserRank(record));
					// An incomplete record is skipped and keeps the Sync_Download entry.
					if (hrRankValues == null) {
						mIsWriteSuccess = false;
						continue;
					}
					
					// Doubling single quotes keeps the SN inside the SQL literal, for example a'b
					// becomes a''b.
					String selectQuery = "select " + User_Rank_TBL_ColumnName.SN + " from " +
									USER_RANK_TABLE + " where " +
									User_Rank_TBL_ColumnName.SN + " = '" + key.replace("'", "''") + "';";
					Cursor resultCursor = database.recordSelectWithCursor(selectQuery);
		
					boolean result;
					// If the SN is found, its row is updated with all twelve columns; otherwise
					// the record is inserted.
					if(resultCursor.moveToFirst()){
						String whereClause = User_Rank_TBL_ColumnName.SN + " = ?";
						String[] whereArgs = new String[] { "" + key };
						result = database.recordUpdate(USER_RANK_TABLE, hrRankValues, whereClause, whereArgs);
					}else{
						result = database.recordInsert(USER_RANK_TABLE, hrRankValues);
					}
					// A failed write only clears the flag; the remaining records are still
					// processed.
					if (result == false){
						mIsWriteSuccess = result;
					}
					resultCursor.close();		
				}
				// Still reached when records were skipped as null or failed to write, so the rows
				// that were written commit while the flag keeps the Sync_Download entry.
				database.setTransactionSuccessful();
	        } catch (JSONException e) {
	            e.printStackTrace();
	            mIsWriteSuccess = false;
			} finally {
				// Runs on every path; the Sync_Download delete that follows is not part of the
				// transaction.
				database.endTransaction();
				//모든 데이터가 정상적으로 쓰였다면 동기화 다운로드 정보 테이블에서 삭제
				if (mIsWriteSuccess) {
					String deleteWhereClause = "TableName = ? AND SN = ?";
					String[] deleteWhereArgs = new String[] { USER_RANK_TABLE, "" + mSN };
					database.recordDelete("Sync_Download", deleteWhereClause, deleteWhereArgs);
				}
			}
			return 0L;
		}

        protected void onPostExecute(Long result) {
            super.onPreExecute();
            // Posted from the main thread after doInBackground with code 1 only, so the Handler
            // cannot tell success from failure through it.
            handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
        }

        protected void onCancelled() {
            super.onCancelled();
        
        }
	}
	
	/**
	 * Copies twelve ranking fields. The share flags and scores are stored as text. A missing key
	 * makes it return null.
	 */
	private ContentValues makeQueryWithUserRank(JSONObject record){
		// Created fresh on each call, so setting it to null below affects only this record.
		ContentValues values = new ContentValues();
		
		try {
			values.put(User_Rank_TBL_ColumnName.SN 								, record.getString(User_Rank_TBL_ColumnName.SN));
			values.put(User_Rank_TBL_ColumnName.UID 							, record.getString(User_Rank_TBL_ColumnName.UID));
			values.put(User_Rank_TBL_ColumnName.FRIEND_UID 						, record.getString(User_Rank_TBL_ColumnName.FRIEND_UID));
			values.put(User_Rank_TBL_ColumnName.NICK_NAME 						, record.getString(User_Rank_TBL_ColumnName.NICK_NAME));
			values.put(User_Rank_TBL_ColumnName.ACTIVITY_DATE 					, record.getString(User_Rank_TBL_ColumnName.ACTIVITY_DATE));
			values.put(User_Rank_TBL_ColumnName.INBODY_DATE 					, record.getString(User_Rank_TBL_ColumnName.INBODY_DATE));
			values.put(User_Rank_TBL_ColumnName.ACTIVITY_STEP 					, record.getString(User_Rank_TBL_ColumnName.ACTIVITY_STEP));
			values.put(User_Rank_TBL_ColumnName.INBODY_SCORE 					, record.getString(User_Rank_TBL_ColumnName.INBODY_SCORE));
			values.put(User_Rank_TBL_ColumnName.IS_SHARE_INBODY_RANK_MY 		, record.getString(User_Rank_TBL_ColumnName.IS_SHARE_INBODY_RANK_MY));
			values.put(User_Rank_TBL_ColumnName.IS_SHARE_INBODY_RANK_FRIEND 	, record.getString(User_Rank_TBL_ColumnName.IS_SHARE_INBODY_RANK_FRIEND));
			values.put(User_Rank_TBL_ColumnName.IS_SHARE_ACTIVITY_RANK_MY 		, record.getString(User_Rank_TBL_ColumnName.IS_SHARE_ACTIVITY_RANK_MY));
			values.put(User_Rank_TBL_ColumnName.IS_SHARE_ACTIVITY_RANK_FRIEND 	, record.getString(User_Rank_TBL_ColumnName.IS_SHARE_ACTIVITY_RANK_FRIEND));
		} catch (JSONException e) {
			// Dropping the partly filled values makes the caller skip the whole record rather than
			// write only some of its columns.
			values = null;
		}
		
		return values;
	}
}
