/*
 * Uploads locally queued sync changes one table at a time. SyncUpload reads the distinct table
 * names in Sync_Upload that still have IsUpload = 0, reports how many there are to the caller's
 * handler, and passes the first one to ClsSelectSyncUploadData. That helper is given this class's
 * own mHandler. Each UPLOAD_SYNC_TABLE_DATA_DONE message that arrives there advances
 * mTableNameArrayIndex, posts a progress message and starts the next table, so tables are handled
 * strictly one after another. When the last table finishes, or when nothing is pending at all, the
 * caller gets UPLOAD_SYNC_DATA_DONE and the shared database is closed.
 */
package com.garleren.bwa.ui.login_sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.databasesync.ClsFlag;
import com.garleren.base.databasesync.ClsSelectSyncUploadData;

public class ClsDatabaseSyncUpload {
    /**
     * Codes 2 and 103 are posted to the caller's handler. Code 3 is only checked for on the
     * internal mHandler.
     */
    private static final int UPLOAD_SYNC_DATA_DONE = 2;
    private static final int UPLOAD_SYNC_TABLE_DATA_DONE = 3;
    private static final int TOTAL_UPLOAD_COUNT_FLAG = 103;
    private ClsDatabase database;
    private ClsSelectSyncUploadData mSelectSyncUploadData;
    private Context mContext;
    private String[] mTableNameArray;
    private int mTableNameArrayIndex = 0;
    private String mUID;
    private final Handler mReceivedHandler;

    public ClsDatabaseSyncUpload(Context context, Handler SyncUploadSyncReceivedHandler) {
        this.mContext = context;
        this.mReceivedHandler = SyncUploadSyncReceivedHandler;
        this.database = new ClsDatabase(context);
        this.mSelectSyncUploadData = new ClsSelectSyncUploadData(this.mContext, this.database, this.mHandler);
    }

    public void SyncUpload(String uid) {
        this.mUID = uid;
        this.mTableNameArray = CheckUploadTable();
        // Splitting an empty string yields a one-element array holding "". The empty-first-entry
        // test is therefore what detects that no rows were pending.
        if (this.mTableNameArray.length <= 0 || this.mTableNameArray[0].length() <= 0) {
            database.close();
            this.mReceivedHandler.obtainMessage(UPLOAD_SYNC_DATA_DONE).sendToTarget();
            return;
        }
        // arg1 carries the table count so the caller can scale progress. For example, with three
        // pending tables the caller sees 103 with arg1 = 3, then progress messages with arg1 1, 2
        // and 3, then 2.
        this.mReceivedHandler.obtainMessage(TOTAL_UPLOAD_COUNT_FLAG, this.mTableNameArray.length, 0).sendToTarget();
        UploadTableData(this.mTableNameArray);
    }

    private String[] CheckUploadTable() {
        String TableName = "";
        // DISTINCT lists each table once, however many rows it has queued. The ascending order
        // fixes the upload sequence.
        Cursor cur = this.database.recordSelectWithCursor("Select DISTINCT TableName from Sync_Upload where IsUpload = 0 order by TableName asc;");
        if (cur.moveToFirst()) {
            do {
                if (TableName.length() == 0) {
                    TableName = TableName + cur.getString(0);
                } else {
                    TableName = TableName + "," + cur.getString(0);
                }
            } while (cur.moveToNext());
        }
        cur.close();
        return TableName.split(",");
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * object. Construction must therefore happen on a thread with a Looper, and handleMessage runs
     * on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPLOAD_SYNC_TABLE_DATA_DONE) {
                // The index is incremented before the bounds check. With three tables, the third
                // completion makes it 3, which is not below 3, so the finish branch runs instead
                // of another upload.
                ClsDatabaseSyncUpload.this.mTableNameArrayIndex = ClsDatabaseSyncUpload.this.mTableNameArrayIndex + 1;
                int currentIndex = ClsDatabaseSyncUpload.this.mTableNameArrayIndex;
                Log.d("Sync Percent", "Update Count : " + currentIndex + " / " + ClsDatabaseSyncUpload.this.mTableNameArray.length);
                ClsDatabaseSyncUpload.this.mReceivedHandler.obtainMessage(ClsFlag.UPLOAD_SYNC_DATA_PROGRESS, currentIndex, 0).sendToTarget();
                if (ClsDatabaseSyncUpload.this.mTableNameArrayIndex < ClsDatabaseSyncUpload.this.mTableNameArray.length) {
                    ClsDatabaseSyncUpload.this.UploadTableData(ClsDatabaseSyncUpload.this.mTableNameArray);
                    return;
                }
                ClsDatabaseSyncUpload.this.mReceivedHandler.obtainMessage(UPLOAD_SYNC_DATA_DONE).sendToTarget();
                ClsDatabaseSyncUpload.this.database.close();
            }
        }
    };

    private void UploadTableData(String[] tableNames) {
        this.mSelectSyncUploadData.startSelectSyncUploadData(this.mUID, tableNames[this.mTableNameArrayIndex]);
    }

    public void updateSyncUpload(String tableName) {
        ContentValues insertValues = new ContentValues();
        insertValues.put("IsUpload", "1");
        // Every row for that table still at "0" is flipped in one update. Rows already at "1" are
        // left out by the where clause.
        this.database.recordUpdate("Sync_Upload", insertValues, "TableName = ? and IsUpload = ?", new String[]{tableName, "0"});
    }
}
