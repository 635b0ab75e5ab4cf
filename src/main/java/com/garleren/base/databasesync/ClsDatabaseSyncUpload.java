/*
 * Uploads pending sync rows one table at a time and reports to a caller's Handler. SyncUpload
 * collects the distinct table names in Sync_Upload still marked IsUpload = 0 and hands the first
 * to ClsSelectSyncUploadData with the internal handler. Each UPLOAD_SYNC_TABLE_DATA_DONE on that
 * handler advances a shared index, posts progress and starts the next table. After the last table,
 * or when nothing is pending, it closes the database and sends UPLOAD_SYNC_DATA_DONE to the
 * caller.
 */
package com.garleren.base.databasesync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.garleren.base.database.ClsDatabase;

public class ClsDatabaseSyncUpload
{
	/**
	 * What value sent to the caller's handler when the upload run ends.
	 */
	private static final int UPLOAD_SYNC_DATA_DONE				= 2;
	/**
	 * What value expected on mHandler once one table has been uploaded.
	 */
	private static final int UPLOAD_SYNC_TABLE_DATA_DONE		= 3;
	
	/**
	 * Position in mTableNameArray of the table being uploaded; mHandler advances it.
	 */
	private int mTableNameArrayIndex = 0;
	private String mUID;
	private String[] mTableNameArray;
	private ClsSelectSyncUploadData mSelectSyncUploadData;
	private ClsDatabase database;
	private Context mContext;
	private final Handler mReceivedHandler;
	
	public ClsDatabaseSyncUpload(Context context, Handler handler)
	{
		mContext = context;
		mReceivedHandler = handler;
		database = new ClsDatabase(mContext);
    	// mHandler is set by a field initializer, which runs before this constructor body, so it
    	// is already non-null here.
    	mSelectSyncUploadData = new ClsSelectSyncUploadData(context, database, mHandler);
	}
	
	public void SyncUpload(String uid)
	{
		mUID = uid;
		mTableNameArray = CheckUploadTable();
		if ( mTableNameArray.length > 0 )
		{
	        // With no pending rows the joined text is empty, and "".split(",") yields one empty
	        // element, so this check catches the nothing-to-upload case.
	        if ( mTableNameArray[0].length() > 0 )
	        	UploadTableData(mTableNameArray);
	        else
	        {	
	        	database.close();
	        	mReceivedHandler.obtainMessage( UPLOAD_SYNC_DATA_DONE ).sendToTarget();
	        }
		}
		else
		{
        	database.close();
        	mReceivedHandler.obtainMessage( UPLOAD_SYNC_DATA_DONE ).sendToTarget();
		}
	}
	
	private String[] CheckUploadTable()
	{
		Cursor cursor;
		String tableNameText = "";
		
    	cursor = database.recordSelectWithCursor("Select DISTINCT TableName from Sync_Upload where IsUpload = 0 order by TableName asc;");
        if ( cursor.moveToFirst() )
        {	
        	do
        	{
	        	if ( tableNameText.length() == 0 )
	        		tableNameText += cursor.getString(0);
	        	else
	        		tableNameText += "," + cursor.getString(0);
	        	
        	}while(cursor.moveToNext());
        }
        
       	cursor.close();
       	
       	return tableNameText.split(",");
	}
	
	/**
	 * Built without a Looper argument, so messages are handled on the Looper of the thread that
	 * constructs this object.
	 */
	private final Handler mHandler = new Handler()
	{
        public void handleMessage(Message modelMsg)
        {
        	switch (modelMsg.what)
        	{
        		case UPLOAD_SYNC_TABLE_DATA_DONE:
        			mTableNameArrayIndex++;
        			
        			// 업로드 진행률: 90 ~ 100
        			int progress = (int)((10.0/mTableNameArray.length)*mTableNameArrayIndex) + 90;
        			// arg1 carries the progress value.
        			mReceivedHandler.obtainMessage( ClsFlag.UPLOAD_SYNC_DATA_PROGRESS, progress, 0 ).sendToTarget();
        			
        			if ( mTableNameArrayIndex < mTableNameArray.length )
        				UploadTableData(mTableNameArray);
        			else
        			{
        				mReceivedHandler.obtainMessage( UPLOAD_SYNC_DATA_DONE ).sendToTarget();
        				database.close();
        			}
        			
        			break;
        	}
        }
	};
	
	private void UploadTableData(String[] tableName)
	{
    	mSelectSyncUploadData.startSelectSyncUploadData
		(
			mUID,
			tableName[mTableNameArrayIndex]
		);
	}
	
	/**
	 * Marks every row of the given table that is still at IsUpload 0 as uploaded.
	 */
	public void updateSyncUpload(String tableName)
	{
		ContentValues values = new ContentValues();
        values.put("IsUpload", "1");

        String strFilter = "TableName = ? and IsUpload = ?";
        String[] args = {tableName, "0"};

        database.recordUpdate("Sync_Upload", values, strFilter, args );
	}
}
