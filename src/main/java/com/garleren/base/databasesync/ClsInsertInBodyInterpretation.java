/*
 * Copies interpretation records from a JSON array into the InBody_Interpretation table on an
 * AsyncTask, then signals the caller's Handler. Each call starts a new task. Its doInBackground
 * does all writes in one database transaction, builds each row with
 * makeQueryWithInBodyInterpretation, and updates or inserts depending on whether the SN is already
 * stored. The shared mIsWriteSuccess flag decides whether the Sync_Download entry for mSN is
 * deleted after the transaction ends. The Handler gets message 1 when the task finishes, whether
 * or not the writes succeeded.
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

public class ClsInsertInBodyInterpretation {
	
	private static final String INTERPRETATION_TABLE = "InBody_Interpretation";
	/**
	 * The what value posted to the Handler once the background write ends; the receiving Handler
	 * must react to code 1.
	 */
	private static final int WRITE_SYNC_DATA_DONE = 1;
	private ClsDatabase database;
	private String mSN;
	private final Handler handler;
	/**
	 * Starts true and is only ever set to false, by a failed write or a JSON error; no code sets
	 * it back to true, so it carries over between tasks started from the same instance.
	 */
	private boolean mIsWriteSuccess = true;
	
	/**
	 * Each constant is used both as the JSON key read from a record and as the column it is
	 * written to, so the downloaded names must equal the table's column names.
	 */
	class Interpretation_TBL_ColumnName{
		public static final String SN = "SN";
		public static final String TYPE = "Type";
		public static final String SMM_BFM = "SMMBFM";
		public static final String GENDER = "Gender";
		public static final String AGE_CODE = "AgeCode";
		public static final String MENT = "Ment";
	}

	public ClsInsertInBodyInterpretation(ClsDatabase database, String mSN, Handler handler) {
		this.database = database;
		this.mSN = mSN;
		this.handler = handler;
	}
	
	/**
	 * A new AsyncTask is created on every call because an AsyncTask instance can run only once;
	 * the array reaches doInBackground as its first vararg.
	 */
	public void InsertInBodyInterpretation(JSONArray jsonArray){
		new InsertInBodyInterpretation().execute(jsonArray);
	}
	
	private class InsertInBodyInterpretation extends AsyncTask<JSONArray, Integer, Long>{
		protected Long doInBackground(JSONArray... jsonArrays) {
			JSONArray jsonArray = jsonArrays[0];
			ContentValues interpretationValues = new ContentValues();
			
			try{
				database.beginTransaction();
			
				for (int index = 0; index < jsonArray.length(); index++) {
					
					//기존 데이터 삭제
					String whereClause = "1 = ?";
					// With the clause "1 = ?" and the argument "1", this delete matches every row
					// of the table, and it runs again on each pass before the current record is
					// written.
					String[] whereArgs = new String[] { "1" };
					database.recordDelete(INTERPRETATION_TABLE, whereClause, whereArgs);
					
					//데이터 추가
					JSONObject record = jsonArray.getJSONObject(index);
					// getString throws JSONException if SN is absent, which leaves the loop before
					// setTransactionSuccessful is reached.
					String key = record.getString(Interpretation_TBL_ColumnName.SN);
					interpretationValues = (makeQueryWithInBodyInterpretation(record));
					
					// Single quotes in the key are doubled, so ab'c becomes ab''c and stays inside
					// the SQL string literal.
					String selectQuery = "select " + Interpretation_TBL_ColumnName.SN + " from " +
									INTERPRETATION_TABLE + " where " +
									Interpretation_TBL_ColumnName.SN + " = '" + key.replace("'", "''") + "';";
					Cursor resultCursor = database.recordSelectWithCursor(selectQuery);
		
					boolean result;
					// A first row means the SN is already stored, so that row is updated by SN;
					// otherwise the values are inserted as a new row.
					if(resultCursor.moveToFirst()){
						whereClause = Interpretation_TBL_ColumnName.SN + " = ?";
						whereArgs = new String[] {"" + key};
						result = database.recordUpdate(INTERPRETATION_TABLE, interpretationValues, whereClause, whereArgs);
					}else{
						result = database.recordInsert(INTERPRETATION_TABLE, interpretationValues);
					}
					// A failed write only clears the flag; the loop continues and the transaction
					// is still marked successful, so only the Sync_Download cleanup is skipped.
					if (result == false){
						mIsWriteSuccess = result;
					}
					resultCursor.close();
				}
				database.setTransactionSuccessful();
	        } catch (JSONException e) {
	            e.printStackTrace();
	            mIsWriteSuccess = false;
			} finally {
				// Runs on every path, so the Sync_Download delete below always happens after the
				// transaction has ended and outside it.
				database.endTransaction();
				//모든 데이터가 정상적으로 쓰였다면 동기화 다운로드 정보 테이블에서 삭제
				if (mIsWriteSuccess) {
					String deleteWhereClause = "TableName = ? AND SN = ?";
					String[] deleteWhereArgs = new String[] { INTERPRETATION_TABLE, "" + mSN };
					database.recordDelete("Sync_Download", deleteWhereClause, deleteWhereArgs);
				}
			}
			return 0L;
		}

        protected void onPostExecute(Long result) {
            super.onPreExecute();
            // Runs on the main thread after doInBackground and posts message 1 with no payload, so
            // the result is visible only in the tables.
            handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
        }

        protected void onCancelled() {
            super.onCancelled();
        
        }
	}
	
	/**
	 * Copies the six fields as strings in order. If a key is missing, copying stops at that field
	 * and the values put so far are returned with no error, so the caller can write a partial row.
	 */
	private ContentValues makeQueryWithInBodyInterpretation(JSONObject record){
		ContentValues values = new ContentValues();
		
		try {
			values.put(Interpretation_TBL_ColumnName.SN 			, record.getString(Interpretation_TBL_ColumnName.SN));
			values.put(Interpretation_TBL_ColumnName.TYPE 			, record.getString(Interpretation_TBL_ColumnName.TYPE));
			values.put(Interpretation_TBL_ColumnName.SMM_BFM 		, record.getString(Interpretation_TBL_ColumnName.SMM_BFM));
			values.put(Interpretation_TBL_ColumnName.GENDER 		, record.getString(Interpretation_TBL_ColumnName.GENDER));
			values.put(Interpretation_TBL_ColumnName.AGE_CODE 		, record.getString(Interpretation_TBL_ColumnName.AGE_CODE));
			values.put(Interpretation_TBL_ColumnName.MENT 			, record.getString(Interpretation_TBL_ColumnName.MENT));
		} catch (JSONException e) {}
		
		return values;
	}
}
