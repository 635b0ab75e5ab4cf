/*
 * Writes a downloaded JSON array of health-report item entries into InBody_HealthReportItemIndex
 * on a background AsyncTask. Each object's Item decides between updating the existing rows for
 * that item and inserting a new row, all in one transaction. After a fully successful batch, the
 * Sync_Download entry for this table and the constructor's SN is removed. WRITE_SYNC_DATA_DONE is
 * then posted to the caller's handler when the task finishes.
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

public class ClsInsertInBodyHealthReportItemIndex {

    class InBody_Health_Report_Item_Index_TBL_ColumnName{
        public static final String SN = "SN";
        public static final String HEALTHREPORT_ITEM = "HealthReportItem";
        public static final String HEALTHREPORT_NAME = "HealthReportName";
    }

    private static final String INBODY_HEALTHREPORT_ITEM_INDEX = "InBody_HealthReportItemIndex";

    private static final int WRITE_SYNC_DATA_DONE = 1;

    private String mSN;
    private ClsDatabase database;
    /**
     * Set false by any failed write or JSON error and never reset for this object.
     */
    private boolean mIsWriteSuccess = true;

    private final Handler handler;

    public ClsInsertInBodyHealthReportItemIndex(ClsDatabase database, String sn, Handler handler){
        this.database = database;
        mSN = sn;

        this.handler = handler;
    }

    public void InsertInBodyHealthReportItemIndex( JSONArray jsonArray ){
        new InsertInBodyHealthReportItemIndex().execute(jsonArray);
    }

    private class InsertInBodyHealthReportItemIndex extends AsyncTask<JSONArray, Integer, Long> {

        @Override
        protected Long doInBackground(JSONArray... params) {

            JSONArray jsonArray = params[0];
            ContentValues values = new ContentValues();

            try {

                database.beginTransaction();

                for(int i=0; i<jsonArray.length(); ++i)
                {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // The result is discarded, but getString still throws when SN is missing,
                    // which aborts the batch.
                    obj.getString("SN");

                    String iItem = obj.getString("Item");

                    // Unlike the Item read above, a missing Name raises nothing here, so the
                    // object is still written.
                    values = makeQueryWithInsertInBodyHealthReportItemIndex(obj);

                    // quotes are doubled so the value stays an SQL string literal
                    String selectSql = "select " + InBody_Health_Report_Item_Index_TBL_ColumnName.SN + " from "
                            + INBODY_HEALTHREPORT_ITEM_INDEX + " where "
                            + InBody_Health_Report_Item_Index_TBL_ColumnName.HEALTHREPORT_ITEM + " = '" + iItem.replace("'", "''") + "';" ;

                    Cursor cursor = database.recordSelectWithCursor(selectSql);

                    boolean bResult = false;
                    // Existing rows for this item are updated through bound arguments; otherwise a
                    // new row is inserted.
                    if(cursor.moveToFirst())
                    {
                        String whereColumn = InBody_Health_Report_Item_Index_TBL_ColumnName.HEALTHREPORT_ITEM + " = ?";
                        String[] whereValue = {""+iItem};

                        bResult = database.recordUpdate(INBODY_HEALTHREPORT_ITEM_INDEX, values, whereColumn, whereValue);
                    }
                    else
                    {

                        bResult = database.recordInsert(INBODY_HEALTHREPORT_ITEM_INDEX, values);
                    }

                    if( !bResult ) mIsWriteSuccess = false;

                    cursor.close();
                }
                database.setTransactionSuccessful();

            } catch (JSONException e) {
                // A JSON error skips setTransactionSuccessful and keeps the Sync_Download entry.
                e.printStackTrace();
                mIsWriteSuccess = false;
            } finally {
                database.endTransaction();
                if( mIsWriteSuccess )
                {
                    String whereColumn = "TableName" + " = ? AND " + "SN" + " = ?";
                    String whereValue[] = {""+INBODY_HEALTHREPORT_ITEM_INDEX, ""+mSN};

                    database.recordDelete("Sync_Download", whereColumn, whereValue);
                }
            }

            return 0L;
        }

        @Override
        protected void onPostExecute(Long dtime) {
            super.onPreExecute();

            // Posted whatever the outcome. A cancelled task never gets here.
            handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Fills HealthReportItem and HealthReportName. If Name is missing, the exception is swallowed
     * and the values hold only HealthReportItem. An update then leaves the stored name unchanged,
     * and an insert leaves the name out.
     */
    private ContentValues makeQueryWithInsertInBodyHealthReportItemIndex(JSONObject jsonObj){

        ContentValues values = new ContentValues();

        try {
            values.put(InBody_Health_Report_Item_Index_TBL_ColumnName.HEALTHREPORT_ITEM, jsonObj.getString("Item"));
            values.put(InBody_Health_Report_Item_Index_TBL_ColumnName.HEALTHREPORT_NAME, jsonObj.getString("Name"));

        } catch (JSONException e) {
        }

        return values;
    }
}
