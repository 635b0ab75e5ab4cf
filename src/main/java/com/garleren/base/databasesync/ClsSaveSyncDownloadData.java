/*
 * Stores one downloaded payload for a named table in the Sync_Download table, off the UI thread,
 * and tells the caller's Handler when it is done. SaveSyncDownloadData packs the table name and
 * the payload into a two-element JSONArray for the AsyncTask. The task's background step splits
 * the payload into chunks and inserts one row per chunk inside a single transaction. Each row
 * carries the shared time token, its chunk index and the chunk total, so the pieces can be joined
 * again in order. The Handler gets message 0 after the insert step, even when the payload was
 * empty and no row was inserted.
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

public class ClsSaveSyncDownloadData {

	private static final String SYNC_DOWNLOAD_TABLE = "Sync_Download";
	/**
	 * Value of the message sent to the caller's Handler once the insert step has finished.
	 */
	private static final int SAVE_SYNC_DATA_DONE = 0;
	
	/**
	 * Column names for each chunk row, filled in by makeValuesWithDownloadData.
	 */
	class Sync_Download_TBL_ColumnName{

		public static final String TABLE_NAME = "TableName";
		public static final String DATETIME = "Datetime";
		public static final String SEPERATED_NO = "SeperatedNo";
		public static final String SEPERATED_TOTAL_NO = "SeperatedTotalNo";
		public static final String DOWNLOAD_DATA = "DownloadData";
	}
	
	private final Handler mHandler;
	private ClsDatabase database;
	
	public ClsSaveSyncDownloadData(Context context,Handler handler) {
		
		// Each instance creates its own ClsDatabase from the given context.
		this.database = new ClsDatabase(context);

		this.mHandler = handler;
	}
	
	public void SaveSyncDownloadData(String tableName, String downloadData) {

		// Index 0 holds the table name and index 1 the payload; doInBackground reads them back by
		// these positions.
		JSONArray messageObj = new JSONArray();
		messageObj.put(tableName);
		messageObj.put(downloadData);

		new SaveSyncDownloadData().execute(messageObj);
	}
	
	private class SaveSyncDownloadData extends AsyncTask<JSONArray,Integer, Long> {
		protected Long doInBackground(JSONArray... arrjsonMessage) {

			JSONArray messageObj = arrjsonMessage[0];
			String tableName = "";
			String downloadDataStr= "";
			// HH is the 24-hour field, so a save at 01:00 and one at 13:00 on the same day get
			// different tokens.
			String saveDateToken = (new SimpleDateFormat( "yyyyMMddHHmmss")).format(new Date());
			
			// If either read fails, the stack trace is printed and the variable stays empty, so a
			// failed payload read yields zero chunks.
			try {
				tableName = messageObj.getString(0);
				downloadDataStr = messageObj.getString(1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Large payloads are split into chunks of at most 1,000,000 characters
			StringBuilder downloadData = new StringBuilder(downloadDataStr);
			int length = downloadData.length();
		    int len = 1000000;
		    ContentValues addValues= null;
			// Ceiling division: 2,500,000 characters give 2 + 1 = 3 chunks covering [0,1M),
			// [1M,2M) and [2M,2.5M); exactly 2,000,000 give 2; an empty payload gives 0, and the
			// loop inserts nothing.
			int SeperatedTotalNo = length/len + ((length % len > 0) ? 1 : 0);
			try {
				// setTransactionSuccessful is reached only after every chunk has been inserted,
				// while endTransaction runs in finally either way.
				database.beginTransaction();
			    for(int i=0; i < SeperatedTotalNo; i++)  {
					// The last chunk ends at length rather than len*(i+1), which would pass the
					// end whenever the payload is not a multiple of len.
					if(i==SeperatedTotalNo-1){
						downloadDataStr = downloadData.substring(len * i,length);
					}else{
						downloadDataStr = downloadData.substring(len * i, len *(i+1));
					}
					addValues = makeValuesWithDownloadData(tableName,saveDateToken,i, SeperatedTotalNo, downloadDataStr);  				    		
					database.recordInsert(SYNC_DOWNLOAD_TABLE, addValues);
			    }
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}

			return (long) 0;
		}

		protected void onPostExecute(Long nCnt) {
			super.onPreExecute();
			// Runs on the UI thread after doInBackground returns; the Handler receives neither the
			// row count nor the task result.
			mHandler.obtainMessage(SAVE_SYNC_DATA_DONE).sendToTarget();
		}
	    
		protected void onCancelled() {
			super.onCancelled();
		}
	}
	
	/**
	 * Builds one Sync_Download row; seperatedNo is the zero-based chunk index and seperatedTotalNo
	 * the count worked out in the loop.
	 */
	private ContentValues makeValuesWithDownloadData( String tableName,String datetime, int seperatedNo, int seperatedTotalNo, String downloadData) {

		ContentValues addValues = new ContentValues();
		addValues.put(Sync_Download_TBL_ColumnName.TABLE_NAME, tableName);
		addValues.put(Sync_Download_TBL_ColumnName.DATETIME, datetime);
		addValues.put(Sync_Download_TBL_ColumnName.SEPERATED_NO, seperatedNo);
		addValues.put(Sync_Download_TBL_ColumnName.SEPERATED_TOTAL_NO, seperatedTotalNo);
		addValues.put(Sync_Download_TBL_ColumnName.DOWNLOAD_DATA, downloadData);
		return addValues;
	}	
}
