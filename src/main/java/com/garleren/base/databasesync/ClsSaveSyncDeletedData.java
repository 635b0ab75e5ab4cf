/*
 * Saves a table name with a block of deleted-data text into the Sync_Deleted table on an
 * AsyncTask, split into numbered chunks, and then signals the Handler. The public method packs
 * both strings into a JSONArray for the task. doInBackground stamps one timestamp, cuts the text
 * into pieces of at most 1000000 characters, and inserts one row per piece inside a single
 * transaction. Message 0 is sent when the task ends.
 */
package com.garleren.base.databasesync;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garleren.base.database.ClsDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class ClsSaveSyncDeletedData {
	
	private static final String SYNC_DELETED_TABLE = "Sync_Deleted";
	/**
	 * Code 0 lets the Handler tell this save apart from the insert classes, which post 1.
	 */
	private static final int SAVE_SYNC_DATA_DONE = 0;
	private ClsDatabase database;
	private final Handler mHandler;
	
	class Sync_Deleted_TBL_ColumnName{
		public static final String TABLE_NAME = "TableName";
		public static final String DATETIME = "Datetime";
		public static final String SEPERATED_NO = "SeperatedNo";
		public static final String SEPERATED_TOTAL_NO = "SeperatedTotalNo";
		public static final String DELETED_DATA = "DeletedData";
	}
	
	/**
	 * Opens its own ClsDatabase from the given Context rather than receiving one.
	 */
	public ClsSaveSyncDeletedData(Context context, Handler handler){
		database = new ClsDatabase(context);
		mHandler = handler;
	}
	
	/**
	 * Packs both strings into one JSONArray because the task takes a single parameter type: index
	 * 0 holds the table name and index 1 holds the data.
	 */
	public void SaveSyncDeletedData(String tableName, String deletedData){
		JSONArray paramArray = new JSONArray();
		paramArray.put(tableName);
		paramArray.put(deletedData);
		
		new SaveSyncDeletedData().execute(paramArray);
	}
	
	private class SaveSyncDeletedData extends AsyncTask<JSONArray, Integer, Long>{
		protected Long doInBackground(JSONArray... jsonArrays) {
			JSONArray jsonArray = jsonArrays[0];
			// Taken once per task in the default time zone, so every chunk of one call shares the
			// same Datetime value, such as 20240101120000 for noon.
			SimpleDateFormat tempFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			String datetime = tempFormat.format(new Date());
			String tableName = "";
			String deletedData = "";
			
			// If either read fails, both strings can stay empty, which gives zero chunks and no
			// inserted row.
			try {
				tableName = jsonArray.getString(0);
				deletedData = jsonArray.getString(1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			StringBuilder mdata = new StringBuilder(deletedData);
	
			int dataSize = mdata.length();
			ContentValues values = new ContentValues();
			
			// data is stored in chunks of at most 1000000 characters
			int seperatedTotal = dataSize / 1000000 + ((dataSize % 1000000 > 0) ? 1 : 0);
			
			try{
				database.beginTransaction();
				
				// For 2,500,000 characters the total is 2 + 1 = 3, giving chunks [0, 1000000),
				// [1000000, 2000000) and [2000000, 2500000). Exactly 2,000,000 characters gives 2
				// full chunks.
				for(int seperated = 0; seperated < seperatedTotal; seperated++){
					String dataStr;
					// The last chunk ends at dataSize because it may be shorter than 1000000
					// characters.
					if(seperated == seperatedTotal - 1){
						dataStr = mdata.substring(seperated * 1000000, dataSize);
					}else{
						dataStr = mdata.substring(seperated * 1000000, (seperated + 1) * 1000000);
					}
					values = makeValuesWithDownloadData(tableName, datetime, seperated, seperatedTotal, dataStr);
					// The insert result is not checked, so a failed chunk neither stops the loop
					// nor prevents the commit.
					database.recordInsert(SYNC_DELETED_TABLE, values);
				}
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
			return 0L;
		}

        protected void onPostExecute(Long result) {
            super.onPreExecute();
            // Sent after the transaction, and also when zero chunks were written.
            mHandler.obtainMessage(SAVE_SYNC_DATA_DONE).sendToTarget();
        }

        protected void onCancelled() {
            super.onCancelled();
        
        }
	}

	/**
	 * SeperatedNo counts from 0 up to seperatedTotal − 1, so the chunks can be put back in order
	 * by SeperatedNo for a given TableName and Datetime.
	 */
	private ContentValues makeValuesWithDownloadData(String tableName, String datetime, int seperatedNo, int seperatedTotal, String mdata){
		ContentValues values = new ContentValues();
		
		values.put(Sync_Deleted_TBL_ColumnName.TABLE_NAME, tableName);
		values.put(Sync_Deleted_TBL_ColumnName.DATETIME, datetime);
		values.put(Sync_Deleted_TBL_ColumnName.SEPERATED_NO, seperatedNo);
		values.put(Sync_Deleted_TBL_ColumnName.SEPERATED_TOTAL_NO, seperatedTotal);
		values.put(Sync_Deleted_TBL_ColumnName.DELETED_DATA, mdata);
		
		return values;
	}
}
