/*
 * Writes a downloaded JSON array of InBody health-report default settings into
 * InBody_HealthReportDefaultSet on a background AsyncTask. Each object becomes ContentValues and
 * is either written over any rows with the same Language and Equip or inserted as a new row, all
 * inside one transaction. When every item succeeds, the Sync_Download entry for this table and the
 * SN given at construction is removed. In every case, WRITE_SYNC_DATA_DONE is posted to the
 * caller's handler when the task finishes.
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

public class ClsInsertInBodyHealthReportDefaultSet {

    /**
     * Column names of the target table. SN is used only to select existing rows and is never
     * written from the JSON.
     */
    class InBody_Health_Report_Default_Set_TBL_ColumnName{
        public static final String SN = "SN";
        public static final String LANGUAGE = "Language";
        public static final String EQUIP = "Equip";
        public static final String WT = "WT";
        public static final String SLM = "SLM";
        public static final String SMM = "SMM";
        public static final String LBM = "LBM";
        public static final String BFM = "BFM";
        public static final String PBF = "PBF";
        public static final String ECW_TBW = "ECW_TBW";
        public static final String SEG_ECW_TBW = "SEG_ECW_TBW";
        public static final String TBW = "TBW";
        public static final String ICW = "ICW";
        public static final String ECW = "ECW";
        public static final String SEG_TBW = "SEG_TBW";
        public static final String SEG_ICW = "SEG_ICW";
        public static final String SEG_ECW = "SEG_ECW";
        public static final String DLM = "DLM";
        public static final String PROTEIN = "PROTEIN";
        public static final String MINERAL = "MINERAL";
        public static final String BMC = "BMC";
        public static final String FFM = "FFM";
        public static final String SEG_SLM = "SEG_SLM";
        public static final String LLM = "LLM";
        public static final String BMI = "BMI";
        public static final String BMR = "BMR";
        public static final String WHR = "WHR";
        public static final String VFL = "VFL";
        public static final String VFA = "VFA";
        public static final String TBW_FFM = "TBW_FFM";
    }

    private static final String INBODY_HEALTH_REPORT_DEFAULT_SET_TABLE = "InBody_HealthReportDefaultSet";

    /**
     * Same value as ClsFlag.WRITE_SYNC_DATA_DONE.
     */
    private static final int WRITE_SYNC_DATA_DONE = 1;

    /**
     * SN of the Sync_Download entry that is removed after a fully successful write.
     */
    private String mSN;
    private ClsDatabase database;
    /**
     * Starts true and is set false by any failed write or JSON error. Nothing resets it, so once
     * it is false it stays false for later batches on this object.
     */
    private boolean mIsWriteSuccess = true;

    private final Handler handler;

    public ClsInsertInBodyHealthReportDefaultSet(ClsDatabase database, String sn, Handler handler){
        this.database = database;
        mSN = sn;

        this.handler = handler;
    }

    /**
     * Starts the task and returns at once; the handler message signals when it has finished.
     */
    public void InsertInBodyHealthReportDefaultSet( JSONArray jsonArray ){
        new InBodyHealthReportDefaultSet().execute(jsonArray);
    }

    private class InBodyHealthReportDefaultSet extends AsyncTask<JSONArray, Integer, Long> {

        @Override
        protected Long doInBackground(JSONArray... params) {

            JSONArray jsonArray = params[0];
            ContentValues values = new ContentValues();

            try {

                database.beginTransaction();

                // An empty array runs no iterations, marks an empty transaction successful and
                // still removes the Sync_Download entry.
                for(int i=0; i<jsonArray.length(); ++i)
                {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // The value is discarded, but getString throws when SN is absent, so every
                    // object must carry it.
                    obj.getString("SN");

                    // getString throws on a missing key, which aborts the whole batch through the
                    // catch below.
                    String iLang = obj.getString("Lang");
                    String iEquip = obj.getString("Equip");

                    // If a column key is missing, the catch in
                    // makeQueryWithInBodyHealthReportDefaultSet returns null and the item fails
                    // like any other missing field.
                    values = makeQueryWithInBodyHealthReportDefaultSet(obj);
                    if (values == null) throw new JSONException("Missing column value");

                    // quotes are doubled so the values stay SQL string literals
                    String selectSql = "select " + InBody_Health_Report_Default_Set_TBL_ColumnName.SN + " from "
                            + INBODY_HEALTH_REPORT_DEFAULT_SET_TABLE + " where "
                            + InBody_Health_Report_Default_Set_TBL_ColumnName.LANGUAGE + " = '" + iLang.replace("'", "''") + "' AND "
                            + InBody_Health_Report_Default_Set_TBL_ColumnName.EQUIP + " = '" + iEquip.replace("'", "''") + "';" ;

                    // Only whether a row exists matters here; the selected SN is never read.
                    Cursor cursor = database.recordSelectWithCursor(selectSql);

                    boolean bResult = false;
                    if(cursor.moveToFirst())
                    {
                        // The update binds Language and Equip as arguments, so no quote doubling
                        // is needed on this path.
                        String whereColumn = InBody_Health_Report_Default_Set_TBL_ColumnName.LANGUAGE + " = ? AND " + InBody_Health_Report_Default_Set_TBL_ColumnName.EQUIP + " = ?";
                        String[] whereValue = {""+iLang, ""+iEquip};

                        bResult = database.recordUpdate(INBODY_HEALTH_REPORT_DEFAULT_SET_TABLE, values, whereColumn, whereValue);
                    }
                    else
                    {

                        bResult = database.recordInsert(INBODY_HEALTH_REPORT_DEFAULT_SET_TABLE, values);
                    }

                    // A failed write marks the batch as failed, but later items are still written
                    // and the transaction is still marked successful; only the Sync_Download
                    // cleanup is skipped.
                    if( !bResult ) mIsWriteSuccess = false;

                    cursor.close();
                }
                database.setTransactionSuccessful();

            } catch (JSONException e) {
                // Any JSON error skips setTransactionSuccessful, so the transaction ends without
                // being marked successful.
                e.printStackTrace();
                mIsWriteSuccess = false;
            } finally {
                // endTransaction runs first, so the Sync_Download delete below happens outside the
                // transaction.
                database.endTransaction();
                if( mIsWriteSuccess )
                {
                    String whereColumn = "TableName" + " = ? AND " + "SN" + " = ?";
                    String whereValue[] = {""+INBODY_HEALTH_REPORT_DEFAULT_SET_TABLE, ""+mSN};

                    database.recordDelete("Sync_Download", whereColumn, whereValue);
                }
            }

            // The return value says nothing about success, and onPostExecute does not use it.
            return 0L;
        }

        @Override
        protected void onPostExecute(Long dtime) {
            super.onPreExecute();

            // Sent on the main thread whatever the outcome. The message carries no success flag;
            // success shows only in whether the Sync_Download row was removed.
            handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
        }

        /**
         * When the task is cancelled, AsyncTask calls this instead of onPostExecute, so no message
         * reaches the handler.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Stops at the first missing key and returns null.
     */
    private ContentValues makeQueryWithInBodyHealthReportDefaultSet(JSONObject jsonObj){

        // JSON keys match the column names except Lang, which goes to Language. 29 values are put,
        // and SN is not among them.
        ContentValues values = new ContentValues();

        try {
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.LANGUAGE, jsonObj.getString("Lang"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.EQUIP, jsonObj.getString("Equip"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.WT, jsonObj.getString("WT"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.SLM, jsonObj.getString("SLM"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.SMM, jsonObj.getString("SMM"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.LBM, jsonObj.getString("LBM"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.BFM, jsonObj.getString("BFM"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.PBF, jsonObj.getString("PBF"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.ECW_TBW, jsonObj.getString("ECW_TBW"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.SEG_ECW_TBW, jsonObj.getString("SEG_ECW_TBW"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.TBW, jsonObj.getString("TBW"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.ICW, jsonObj.getString("ICW"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.ECW, jsonObj.getString("ECW"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.SEG_TBW, jsonObj.getString("SEG_TBW"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.SEG_ICW, jsonObj.getString("SEG_ICW"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.SEG_ECW, jsonObj.getString("SEG_ECW"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.DLM, jsonObj.getString("DLM"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.PROTEIN, jsonObj.getString("PROTEIN"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.MINERAL, jsonObj.getString("MINERAL"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.BMC, jsonObj.getString("BMC"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.FFM, jsonObj.getString("FFM"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.SEG_SLM, jsonObj.getString("SEG_SLM"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.LLM, jsonObj.getString("LLM"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.BMI, jsonObj.getString("BMI"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.BMR, jsonObj.getString("BMR"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.WHR, jsonObj.getString("WHR"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.VFL, jsonObj.getString("VFL"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.VFA, jsonObj.getString("VFA"));
            values.put(InBody_Health_Report_Default_Set_TBL_ColumnName.TBW_FFM, jsonObj.getString("TBW_FFM"));
        } catch (JSONException e) {
            // Any values put before the missing key are dropped along with the null result.
            return null;
        }

        return values;
    }
}
