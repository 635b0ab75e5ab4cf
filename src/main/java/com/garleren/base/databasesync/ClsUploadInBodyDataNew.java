/*
 * Sends locally stored measurement records to a server in batches of up to 20 and marks each
 * accepted record as uploaded in Sync_Upload. startUploadInBodyData copies record keys from a
 * caller's cursor into m_arrUIDDatetimes and starts UploadInBodyData, whose background step joins
 * six InBody_ tables per key and builds JSON array text through makeSendJsonArray. onPostExecute
 * passes that text to SendData, which posts it. responseResult reads the server's IsSuccess, calls
 * updateSyncUpload and starts the next batch until all keys are used. The index fields are shared
 * by the worker and main threads, and only one batch is in flight at a time.
 */
package com.garleren.base.databasesync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.network.ClsServerRequest;
import com.garleren.base.responsecode.ClsResponseCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance drives one upload run at a time. startUploadInBodyData resets the key array and the
 * three index fields, and each batch then advances them. Starting a second run before
 * UPLOAD_SYNC_TABLE_DATA_DONE reaches the caller's handler overwrites positions that the running
 * batch still reads and updates.
 */
public class ClsUploadInBodyDataNew {

    /**
     * Passed to ClsDatabaseSyncUrl for the upload address and to ClsServerRequest for the POST,
     * and kept for the life of the instance.
     */
    private Context mContext = null;
    /**
     * Source of the joined record rows in doInBackground and target of the IsUpload updates in
     * updateSyncUpload.
     */
    private ClsDatabase database = null;

    /**
     * Sent as the UID field of every request body by SendData and set again on each call to
     * startUploadInBodyData. When it is null, putOpt leaves the field out of the body.
     */
    private String mUID = null;
    /**
     * Switches responseResult into a single-reply mode. When this is non-null and non-empty, the
     * first server reply goes straight to the caller's handler, with no flagging and no further
     * batches. It is also sent as SyncDatetime only in that case.
     */
    private String mSyncDatetime = null;

    /**
     * Caller's handler that receives UPLOAD_SYNC_TABLE_DATA_DONE when a run stops: by finishing,
     * by a failed read of the key cursor, by a failed request or by an unreadable reply. In
     * SyncDatetime mode the message carries the reply StringBuilder as its obj; on the other paths
     * obj is left null.
     */
    private final Handler mReceivedHandler;

    /**
     * These text forms are written into the JSON for flag fields such as ReadGraph, IBSynk and
     * IsBandCalibration. They are also used to compare the reply's IsSuccess string, which must be
     * exactly "true" for a batch to count as accepted.
     */
    private static final String TRUE = "true";
    private static final String FALSE = "false";


    /**
     * Sent as msg.what on every path that ends a run, so the receiving handler has to compare
     * against 3 to recognize the end.
     */
    private static final int UPLOAD_SYNC_TABLE_DATA_DONE = 3;

    /**
     * Number of keys read from the caller's cursor and the length of m_arrUIDDatetimes. The run is
     * complete when m_nNowInBodyDataIndex reaches this value.
     */
    private int m_nInBodyDataTotalCount = 0;
    /**
     * Index of the next key to send. doInBackground advances it once per key, so it stays within 0
     * to m_nInBodyDataTotalCount and does not move back during a run.
     */
    private int m_nNowInBodyDataIndex = 0;
    /**
     * Index of the first key in the batch built most recently, copied from m_nNowInBodyDataIndex
     * at the start of doInBackground. With m_nNowInBodyDataIndex it bounds the half-open range
     * that updateSyncUpload flags.
     */
    private int m_nStartInBodyDataIndex = 0;
    /**
     * Record keys in cursor order. doInBackground sets a slot to null when its key matches no
     * joined row, which makes updateSyncUpload skip it; the other slots stay unchanged for the
     * whole run.
     */
    private String[] m_arrUIDDatetimes = null;

    /**
     * Only stores its arguments; no upload begins until startUploadInBodyData is called.
     */
    public ClsUploadInBodyDataNew(Context context, ClsDatabase database, Handler mReceivedHandler) {
        this.mContext = context;
        this.mReceivedHandler = mReceivedHandler;
        this.database = database;
    }

    /**
     * Starts a run: the cursor's rows become a list of keys, and the first batch starts on a
     * background thread. The key must be in the cursor's second column. The cursor is closed here,
     * so the caller must not use it afterwards. Because this calls AsyncTask.execute, it belongs
     * on the main thread, which is also where the reply handling later runs.
     */
    public void startUploadInBodyData(Cursor pCursor, String mUID, String mSyncDatetime) {

        // Stored in fields because SendData and responseResult read them for every later batch of
        // this run rather than receiving them as parameters.
        this.mUID = mUID;
        this.mSyncDatetime = mSyncDatetime;
        Cursor cursor = pCursor;
        // getCount fixes the array size before the walk, so the loop below cannot write past the
        // end. An empty cursor gives a zero-length array.
        m_nInBodyDataTotalCount = cursor.getCount();
        m_arrUIDDatetimes = new String[m_nInBodyDataTotalCount];

        // Both indices return to 0, so a second run on the same instance starts from its own first
        // key and not from where the last run stopped.
        m_nNowInBodyDataIndex = 0;
        m_nStartInBodyDataIndex = 0;
        try {
            int nIndex = 0;
            // moveToFirst returns false for an empty cursor and the loop is skipped. Otherwise
            // each row's key goes into the next slot in order.
            if (cursor.moveToFirst()) {
                do {
                    // Column index 1, the cursor's second column, is taken as the record key.
                    // nIndex matches the row position because moveToNext visits each row once.
                    m_arrUIDDatetimes[nIndex] = cursor.getString(1);
                    nIndex++;
                } while (cursor.moveToNext());
            }
            // Closed only after every key is copied, since the later batches read the array and
            // not the cursor.
            cursor.close();
        }catch (Exception e) {
            e.printStackTrace();
            // A failure while reading keys ends the run at once: the caller gets the done message
            // with no obj, and no request is sent.
            mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();
            return;
        }

        // doInBackground ignores the array passed to execute and works from the fields directly.
        // With zero keys the task still runs, and the request's Data is just "]".
        new UploadInBodyData().execute(m_arrUIDDatetimes);
    }

    /**
     * Appends one JSON object per cursor row to strJsonArray and returns the longer text. The
     * array is left open so that several calls can add to it, and doInBackground adds the closing
     * bracket once a batch is done. Every value is written as a quoted string with no type
     * conversion, in the group order BCA, ED, IMP, LB, WC, MFA.
     */
    private String makeSendJsonArray(Cursor cursor, String strJsonArray, String strGroup) {
        String strResult = strJsonArray;
        if (cursor.moveToFirst()) {
            do {
                // The first object of a batch opens the array, and each later one is preceded by a
                // comma. For example, two rows give "[{...}}" and then "[{...}},{...}}", and
                // doInBackground later appends "]".
                if (strResult.length() == 0)
                    strResult += "[";
                else
                    strResult += ",";

                //BCA
                String strJsonEB = "{";
                // The three key fields appear first at the top level and are repeated inside BCA.
                // Every joined table is matched on the same UID_DATETIMES, so whichever duplicate
                // UID_DATETIMES column getColumnIndex finds in the joined row holds the same
                // value.
                strJsonEB += "\"" + "UID" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID"))) + "\",";
                strJsonEB += "\"" + "UID_DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\",";
                strJsonEB += "\"" + "DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\",";
                strJsonEB += "\"" + "BCA" + "\":{";
                strJsonEB += "\"" + "UID_DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\",";
                strJsonEB += "\"" + "DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\",";
                strJsonEB += "\"" + "UID" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID"))) + "\",";
                // The JSON name differs from the column it reads: UserID is filled from USERID.
                // Later fields do the same, such as FSRANK from FSRank and the ALGLE names from
                // Algle columns, so a rename has to keep both spellings in step.
                strJsonEB += "\"" + "UserID" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("USERID"))) + "\",";
                strJsonEB += "\"" + "WT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WT"))) + "\",";
                strJsonEB += "\"" + "ICW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICW"))) + "\",";
                strJsonEB += "\"" + "ICW_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICW_MIN"))) + "\",";
                strJsonEB += "\"" + "ICW_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICW_MAX"))) + "\",";
                strJsonEB += "\"" + "IICW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICW"))) + "\",";
                strJsonEB += "\"" + "ECW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECW"))) + "\",";
                strJsonEB += "\"" + "ECW_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECW_MIN"))) + "\",";
                strJsonEB += "\"" + "ECW_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECW_MAX"))) + "\",";
                strJsonEB += "\"" + "IECW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECW"))) + "\",";
                strJsonEB += "\"" + "TBW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TBW"))) + "\",";
                strJsonEB += "\"" + "TBW_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TBW_MIN"))) + "\",";
                strJsonEB += "\"" + "TBW_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TBW_MAX"))) + "\",";
                strJsonEB += "\"" + "ITBW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ITBW"))) + "\",";
                strJsonEB += "\"" + "PROTEIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PROTEIN"))) + "\",";
                strJsonEB += "\"" + "PROTEIN_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PROTEIN_MIN"))) + "\",";
                strJsonEB += "\"" + "PROTEIN_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PROTEIN_MAX"))) + "\",";
                strJsonEB += "\"" + "IPROTEIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IPROTEIN"))) + "\",";
                strJsonEB += "\"" + "MINERAL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MINERAL"))) + "\",";
                strJsonEB += "\"" + "MINERAL_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MINERAL_MIN"))) + "\",";
                strJsonEB += "\"" + "MINERAL_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MINERAL_MAX"))) + "\",";
                strJsonEB += "\"" + "IMINERAL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IMINERAL"))) + "\",";
                strJsonEB += "\"" + "BFM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BFM"))) + "\",";
                strJsonEB += "\"" + "BFM_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BFM_MIN"))) + "\",";
                strJsonEB += "\"" + "BFM_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BFM_MAX"))) + "\",";
                strJsonEB += "\"" + "IBFM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBFM"))) + "\",";
                strJsonEB += "\"" + "SLM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SLM"))) + "\",";
                strJsonEB += "\"" + "SLM_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SLM_MIN"))) + "\",";
                strJsonEB += "\"" + "SLM_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SLM_MAX"))) + "\",";
                strJsonEB += "\"" + "FFM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FFM"))) + "\",";
                strJsonEB += "\"" + "FFM_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FFM_MIN"))) + "\",";
                strJsonEB += "\"" + "FFM_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FFM_MAX"))) + "\",";
                strJsonEB += "\"" + "EQUIP" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EQUIP"))) + "\",";
                strJsonEB += "\"" + "UNIT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UNIT"))) + "\",";
                // IBSynk is not read from the row; every record goes out with the text "false".
                strJsonEB += "\"" + "IBSynk" + "\":\"" + FALSE + "\",";
                // Only a stored "0" maps to "false". Any other content becomes "true", including a
                // null column, which getStringFromCursor first turns into "".
                strJsonEB += "\"" + "ReadGraph" + "\":\"" + ("0".equals(getStringFromCursor(cursor.getString(cursor.getColumnIndex("ReadGraph"))))?FALSE:TRUE) + "\",";
                strJsonEB += "\"" + "EQUIP_SERIAL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EQUIP_SERIAL"))) + "\",";
                // The raw measurement text keeps its commas, unlike the other values, because
                // getStringFromCursorNoReplace skips the comma-to-period step. A null or "null"
                // value still becomes an empty string.
                strJsonEB += "\"" + "RAW_Data" + "\":\"" + getStringFromCursorNoReplace(cursor.getString(cursor.getColumnIndex("RAW_Data"))) + "\",";
                strJsonEB += "\"" + "CID" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CID"))) + "\",";
                strJsonEB += "\"" + "DIGITAL_VERSION" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DIGITAL_VERSION"))) + "\",";
                strJsonEB += "\"" + "ICWRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWRA"))) + "\",";
                strJsonEB += "\"" + "ICWLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWLA"))) + "\",";
                strJsonEB += "\"" + "ICWTR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWTR"))) + "\",";
                strJsonEB += "\"" + "ICWRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWRL"))) + "\",";
                strJsonEB += "\"" + "ICWLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWLL"))) + "\",";
                strJsonEB += "\"" + "ECWRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWRA"))) + "\",";
                strJsonEB += "\"" + "ECWLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWLA"))) + "\",";
                strJsonEB += "\"" + "ECWTR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWTR"))) + "\",";
                strJsonEB += "\"" + "ECWRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWRL"))) + "\",";
                strJsonEB += "\"" + "ECWLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWLL"))) + "\",";
                strJsonEB += "\"" + "IICWRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRA"))) + "\",";
                strJsonEB += "\"" + "IICWTR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWTR"))) + "\",";
                strJsonEB += "\"" + "IICWRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRL"))) + "\",";
                strJsonEB += "\"" + "IECWRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRA"))) + "\",";
                strJsonEB += "\"" + "IECWTR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWTR"))) + "\",";
                strJsonEB += "\"" + "IECWRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRL"))) + "\",";
                strJsonEB += "\"" + "PLEAN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLEAN"))) + "\",";
                strJsonEB += "\"" + "IICWRA_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRA_MIN"))) + "\",";
                strJsonEB += "\"" + "IICWRA_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRA_MAX"))) + "\",";
                strJsonEB += "\"" + "IICWTR_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWTR_MIN"))) + "\",";
                strJsonEB += "\"" + "IICWTR_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWTR_MAX"))) + "\",";
                strJsonEB += "\"" + "IICWRT_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRT_MAX"))) + "\",";
                strJsonEB += "\"" + "IICWRL_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRL_MIN"))) + "\",";
                strJsonEB += "\"" + "IICWRL_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRL_MAX"))) + "\",";
                strJsonEB += "\"" + "IECWRA_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRA_MIN"))) + "\",";
                strJsonEB += "\"" + "IECWRA_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRA_MAX"))) + "\",";
                strJsonEB += "\"" + "IECWTR_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWTR_MIN"))) + "\",";
                strJsonEB += "\"" + "IECWTR_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWTR_MAX"))) + "\",";
                strJsonEB += "\"" + "IECWRL_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRL_MIN"))) + "\",";
                strJsonEB += "\"" + "IECWRL_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRL_MAX"))) + "\",";
                strJsonEB += "\"" + "INDRY_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INDRY_MIN"))) + "\",";
                strJsonEB += "\"" + "INDRY_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INDRY_MAX"))) + "\",";
                strJsonEB += "\"" + "EVENT_CODE" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EVENT_CODE"))) + "\",";
                strJsonEB += "\"" + "EVENT_PART" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EVENT_PART"))) + "\",";
                strJsonEB += "\"" + "EVENT_COUNT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EVENT_COUNT"))) + "\",";
                strJsonEB += "\"" + "OLD_PROGRAM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("OLD_PROGRAM"))) + "\",";
                strJsonEB += "\"" + "FFMI" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FFMI"))) + "\",";
                strJsonEB += "\"" + "BFMI" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BFMI"))) + "\",";
                strJsonEB += "\"" + "ANALOG_VERSION" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ANALOG_VERSION"))) + "\",";
                strJsonEB += "\"" + "WebSendType" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WebSendType"))) + "\",";
                strJsonEB += "\"" + "DataInsertDate" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DataInsertDate"))) + "\",";
                // Two stored forms mean false here, "0" and "false"; anything else, including an
                // empty value, is sent as "true". The column is read twice, once for each
                // comparison.
                strJsonEB += "\"" + "IsBandCalibration" + "\":\"" + ("0".equals(getStringFromCursor(cursor.getString(cursor.getColumnIndex("IsBandCalibration")))) || FALSE.equals(getStringFromCursor(cursor.getString(cursor.getColumnIndex("IsBandCalibration"))))?FALSE:TRUE) + "\",";
                strJsonEB += "\"" + "DataType" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DataType"))) + "\",";
                // The last BCA field closes the BCA object with "},". The ED block starts with its
                // own key rather than a separator, so it follows directly inside the same record
                // object.
                strJsonEB += "\"" + "BSMI" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BSMI"))) + "\"},";
                strResult += strJsonEB;

                //ED
                String strJsonED = "\"" + "ED" + "\":{";
                // From here on, each nested group repeats UID_DATETIMES and writes the timestamp
                // under the key Datetimes, read from the DATETIMES column, while BCA used the
                // upper-case DATETIMES key.
                strJsonED += "\"" + "UID_DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\",";
                // This line also appends FED after Datetimes, so FED precedes WED in the ED
                // object.
                strJsonED += "\"" + "Datetimes" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\",";                strJsonED += "\"" + "FED" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FED"))) + "\",";
                strJsonED += "\"" + "WED" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WED"))) + "\",";
                strJsonED += "\"" + "FEDRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDRA"))) + "\",";
                strJsonED += "\"" + "FEDLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDLA"))) + "\",";
                strJsonED += "\"" + "FEDT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDT"))) + "\",";
                strJsonED += "\"" + "FEDRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDRL"))) + "\",";
                strJsonED += "\"" + "FEDLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDLL"))) + "\",";
                strJsonED += "\"" + "WEDRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDRA"))) + "\",";
                strJsonED += "\"" + "WEDLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDLA"))) + "\",";
                strJsonED += "\"" + "WEDT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDT"))) + "\",";
                strJsonED += "\"" + "WEDLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDLL"))) + "\",";
                strJsonED += "\"" + "WEDRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDRL"))) + "\",";
                strJsonED += "\"" + "NECK" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("NECK"))) + "\",";
                strJsonED += "\"" + "CHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CHEST"))) + "\",";
                strJsonED += "\"" + "ABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ABD"))) + "\",";
                strJsonED += "\"" + "HIP" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HIP"))) + "\",";
                strJsonED += "\"" + "ACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ACR"))) + "\",";
                strJsonED += "\"" + "ACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ACL"))) + "\",";
                strJsonED += "\"" + "THIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("THIGHR"))) + "\",";
                strJsonED += "\"" + "THIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("THIGHL"))) + "\",";
                strJsonED += "\"" + "AMC" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AMC"))) + "\",";
                strJsonED += "\"" + "COFRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("COFRA"))) + "\",";
                strJsonED += "\"" + "CORCOFLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CORCOFLA"))) + "\",";
                strJsonED += "\"" + "CORCALF" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CORCALF"))) + "\",";
                strJsonED += "\"" + "COLCALF" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("COLCALF"))) + "\",";
                strJsonED += "\"" + "CCHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CCHEST"))) + "\",";
                strJsonED += "\"" + "CABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CABD"))) + "\",";
                strJsonED += "\"" + "CACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CACR"))) + "\",";
                strJsonED += "\"" + "CACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CACL"))) + "\",";
                strJsonED += "\"" + "CTHIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CTHIGHR"))) + "\",";
                strJsonED += "\"" + "CTHIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CTHIGHL"))) + "\",";
                strJsonED += "\"" + "FCHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FCHEST"))) + "\",";
                strJsonED += "\"" + "FABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FABD"))) + "\",";
                strJsonED += "\"" + "FACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FACR"))) + "\",";
                strJsonED += "\"" + "FACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FACL"))) + "\",";
                strJsonED += "\"" + "FTHIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FTHIGHR"))) + "\",";
                strJsonED += "\"" + "FTHIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FTHIGHL"))) + "\",";
                strJsonED += "\"" + "ICCHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICCHEST"))) + "\",";
                strJsonED += "\"" + "ICABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICABD"))) + "\",";
                strJsonED += "\"" + "ICACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICACR"))) + "\",";
                strJsonED += "\"" + "ICACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICACL"))) + "\",";
                strJsonED += "\"" + "ICTHIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICTHIGHR"))) + "\",";
                strJsonED += "\"" + "ICTHIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICTHIGHL"))) + "\",";
                strJsonED += "\"" + "IFCHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFCHEST"))) + "\",";
                strJsonED += "\"" + "IFABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFABD"))) + "\",";
                strJsonED += "\"" + "IFACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFACR"))) + "\",";
                strJsonED += "\"" + "IFACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFACL"))) + "\",";
                strJsonED += "\"" + "IFTHIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFTHIGHR"))) + "\",";
                strJsonED += "\"" + "IFTHIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFTHIGHL"))) + "\",";
                strJsonED += "\"" + "INECK" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INECK"))) + "\",";
                strJsonED += "\"" + "ICHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICHEST"))) + "\",";
                strJsonED += "\"" + "IABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IABD"))) + "\",";
                strJsonED += "\"" + "IHIP" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IHIP"))) + "\",";
                strJsonED += "\"" + "IACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IACR"))) + "\",";
                strJsonED += "\"" + "IACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IACL"))) + "\",";
                strJsonED += "\"" + "ITHIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ITHIGHR"))) + "\",";
                strJsonED += "\"" + "ITHIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ITHIGHL"))) + "\",";
                strJsonED += "\"" + "DCCHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCCHEST"))) + "\",";
                strJsonED += "\"" + "DCABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCABD"))) + "\",";
                strJsonED += "\"" + "DCACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCACR"))) + "\",";
                strJsonED += "\"" + "DCACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCACL"))) + "\",";
                strJsonED += "\"" + "DCTHIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCTHIGHR"))) + "\",";
                strJsonED += "\"" + "DCTHIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCTHIGHL"))) + "\",";
                strJsonED += "\"" + "DFCHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFCHEST"))) + "\",";
                strJsonED += "\"" + "DFABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFABD"))) + "\",";
                strJsonED += "\"" + "DFACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFACR"))) + "\",";
                strJsonED += "\"" + "DFACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFACL"))) + "\",";
                strJsonED += "\"" + "DFTHIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFTHIGHR"))) + "\",";
                strJsonED += "\"" + "DFTHIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFTHIGHL"))) + "\",";
                strJsonED += "\"" + "DNECK" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DNECK"))) + "\",";
                strJsonED += "\"" + "DCHEST" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCHEST"))) + "\",";
                strJsonED += "\"" + "DABD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DABD"))) + "\",";
                strJsonED += "\"" + "DHIP" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DHIP"))) + "\",";
                strJsonED += "\"" + "DACR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DACR"))) + "\",";
                strJsonED += "\"" + "DACL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DACL"))) + "\",";
                strJsonED += "\"" + "DTHIGHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DTHIGHR"))) + "\",";
                strJsonED += "\"" + "DTHIGHL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DTHIGHL"))) + "\",";
                strJsonED += "\"" + "WAIST_RANGE" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WAIST_RANGE"))) + "\",";
                strJsonED += "\"" + "CIRCALF" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CIRCALF"))) + "\",";
                strJsonED += "\"" + "INFRCALF" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INFRCALF"))) + "\",";
                strJsonED += "\"" + "CILCALF" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CILCALF"))) + "\",";
                strJsonED += "\"" + "INFLCALF" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INFLCALF"))) + "\",";
                // FIGURE_STANDARD ends the ED object with "}," and leaves the record object open
                // for IMP.
                strJsonED += "\"" + "FIGURE_STANDARD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FIGURE_STANDARD"))) + "\"},";
                strResult += strJsonED;

                //IMP
                String strJsonIMP = "\"" + "IMP" + "\":{";
                // IMP copies each column under its own name, including the lower-case x keys, so
                // every JSON key in this group matches its column exactly, case included.
                strJsonIMP += "\"" + "UID_DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\",";
                strJsonIMP += "\"" + "Datetimes" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\",";
                strJsonIMP += "\"" + "IRA1" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA1"))) + "\",";
                strJsonIMP += "\"" + "ILA1" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA1"))) + "\",";
                strJsonIMP += "\"" + "IT1" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT1"))) + "\",";
                strJsonIMP += "\"" + "IRL1" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL1"))) + "\",";
                strJsonIMP += "\"" + "ILL1" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL1"))) + "\",";
                strJsonIMP += "\"" + "IRA5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA5"))) + "\",";
                strJsonIMP += "\"" + "ILA5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA5"))) + "\",";
                strJsonIMP += "\"" + "IT5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT5"))) + "\",";
                strJsonIMP += "\"" + "IRL5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL5"))) + "\",";
                strJsonIMP += "\"" + "ILL5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL5"))) + "\",";
                strJsonIMP += "\"" + "IRA50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA50"))) + "\",";
                strJsonIMP += "\"" + "ILA50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA50"))) + "\",";
                strJsonIMP += "\"" + "IT50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT50"))) + "\",";
                strJsonIMP += "\"" + "IRL50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL50"))) + "\",";
                strJsonIMP += "\"" + "ILL50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL50"))) + "\",";
                strJsonIMP += "\"" + "IRA250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA250"))) + "\",";
                strJsonIMP += "\"" + "ILA250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA250"))) + "\",";
                strJsonIMP += "\"" + "IT250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT250"))) + "\",";
                strJsonIMP += "\"" + "IRL250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL250"))) + "\",";
                strJsonIMP += "\"" + "ILL250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL250"))) + "\",";
                strJsonIMP += "\"" + "IRA500" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA500"))) + "\",";
                strJsonIMP += "\"" + "ILA500" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA500"))) + "\",";
                strJsonIMP += "\"" + "IT500" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT500"))) + "\",";
                strJsonIMP += "\"" + "IRL500" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL500"))) + "\",";
                strJsonIMP += "\"" + "ILL500" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL500"))) + "\",";
                strJsonIMP += "\"" + "IRA1M" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA1M"))) + "\",";
                strJsonIMP += "\"" + "ILA1M" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA1M"))) + "\",";
                strJsonIMP += "\"" + "IT1M" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT1M"))) + "\",";
                strJsonIMP += "\"" + "IRL1M" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL1M"))) + "\",";
                strJsonIMP += "\"" + "ILL1M" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL1M"))) + "\",";
                strJsonIMP += "\"" + "xra5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xra5"))) + "\",";
                strJsonIMP += "\"" + "xla5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xla5"))) + "\",";
                strJsonIMP += "\"" + "xtr5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xtr5"))) + "\",";
                strJsonIMP += "\"" + "xrl5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xrl5"))) + "\",";
                strJsonIMP += "\"" + "xll5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xll5"))) + "\",";
                strJsonIMP += "\"" + "xra50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xra50"))) + "\",";
                strJsonIMP += "\"" + "xla50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xla50"))) + "\",";
                strJsonIMP += "\"" + "xtr50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xtr50"))) + "\",";
                strJsonIMP += "\"" + "xrl50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xrl50"))) + "\",";
                strJsonIMP += "\"" + "xll50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xll50"))) + "\",";
                strJsonIMP += "\"" + "xra250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xra250"))) + "\",";
                strJsonIMP += "\"" + "xla250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xla250"))) + "\",";
                strJsonIMP += "\"" + "xtr250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xtr250"))) + "\",";
                strJsonIMP += "\"" + "xrl250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xrl250"))) + "\",";
                strJsonIMP += "\"" + "xll250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xll250"))) + "\",";
                strJsonIMP += "\"" + "IRA20" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA20"))) + "\",";
                strJsonIMP += "\"" + "ILA20" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA20"))) + "\",";
                strJsonIMP += "\"" + "IT20" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT20"))) + "\",";
                strJsonIMP += "\"" + "IRL20" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL20"))) + "\",";
                strJsonIMP += "\"" + "ILL20" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL20"))) + "\",";
                strJsonIMP += "\"" + "IRA100" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA100"))) + "\",";
                strJsonIMP += "\"" + "ILA100" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA100"))) + "\",";
                strJsonIMP += "\"" + "IT100" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT100"))) + "\",";
                strJsonIMP += "\"" + "IRL100" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL100"))) + "\",";
                strJsonIMP += "\"" + "ILL100" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL100"))) + "\",";
                strJsonIMP += "\"" + "RERA5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERA5"))) + "\",";
                strJsonIMP += "\"" + "RELA5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELA5"))) + "\",";
                strJsonIMP += "\"" + "RET5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RET5"))) + "\",";
                strJsonIMP += "\"" + "RERL5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERL5"))) + "\",";
                strJsonIMP += "\"" + "RELL5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELL5"))) + "\",";
                strJsonIMP += "\"" + "RERA50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERA50"))) + "\",";
                strJsonIMP += "\"" + "RELA50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELA50"))) + "\",";
                strJsonIMP += "\"" + "RET50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RET50"))) + "\",";
                strJsonIMP += "\"" + "RERL50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERL50"))) + "\",";
                strJsonIMP += "\"" + "RELL50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELL50"))) + "\",";
                strJsonIMP += "\"" + "RERA250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERA250"))) + "\",";
                strJsonIMP += "\"" + "RELA250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELA250"))) + "\",";
                strJsonIMP += "\"" + "RET250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RET250"))) + "\",";
                strJsonIMP += "\"" + "RERL250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERL250"))) + "\",";
                // RELL250 closes IMP with "},". Only MFA's closer also ends the record object.
                strJsonIMP += "\"" + "RELL250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELL250"))) + "\"},";
                strResult += strJsonIMP;

                //LB
                String strJsonLB = "\"" + "LB" + "\":{";
                // LB mixes direct copies with renamed keys. The ALGLE entries take their values
                // from columns spelled Algle, so a change to those column names has to be made in
                // these lookup strings as well.
                strJsonLB += "\"" + "UID_DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\",";
                strJsonLB += "\"" + "Datetimes" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\",";
                strJsonLB += "\"" + "LRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRA"))) + "\",";
                strJsonLB += "\"" + "PLRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLRA"))) + "\",";
                strJsonLB += "\"" + "PILRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILRA"))) + "\",";
                strJsonLB += "\"" + "LLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LLA"))) + "\",";
                strJsonLB += "\"" + "PLLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLLA"))) + "\",";
                strJsonLB += "\"" + "PILLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILLA"))) + "\",";
                strJsonLB += "\"" + "LT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LT"))) + "\",";
                strJsonLB += "\"" + "PLT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLT"))) + "\",";
                strJsonLB += "\"" + "PILT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILT"))) + "\",";
                strJsonLB += "\"" + "LRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRL"))) + "\",";
                strJsonLB += "\"" + "PLRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLRL"))) + "\",";
                strJsonLB += "\"" + "PILRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILRL"))) + "\",";
                strJsonLB += "\"" + "LLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LLL"))) + "\",";
                strJsonLB += "\"" + "PLLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLLL"))) + "\",";
                strJsonLB += "\"" + "PILLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILLL"))) + "\",";
                strJsonLB += "\"" + "PWLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PWLA"))) + "\",";
                strJsonLB += "\"" + "PWLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PWLL"))) + "\",";
                strJsonLB += "\"" + "DIFFARM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DIFFARM"))) + "\",";
                strJsonLB += "\"" + "DIFFLEG" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DIFFLEG"))) + "\",";
                strJsonLB += "\"" + "DIFFHI" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DIFFHI"))) + "\",";
                strJsonLB += "\"" + "VFALEG" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("VFALEG"))) + "\",";
                strJsonLB += "\"" + "FRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FRA"))) + "\",";
                strJsonLB += "\"" + "FLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FLA"))) + "\",";
                strJsonLB += "\"" + "FT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FT"))) + "\",";
                strJsonLB += "\"" + "FRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FRL"))) + "\",";
                strJsonLB += "\"" + "FLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FLL"))) + "\",";
                strJsonLB += "\"" + "PFRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFRA"))) + "\",";
                strJsonLB += "\"" + "PFLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFLA"))) + "\",";
                strJsonLB += "\"" + "PFT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFT"))) + "\",";
                strJsonLB += "\"" + "PFRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFRL"))) + "\",";
                strJsonLB += "\"" + "PFLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFLL"))) + "\",";
                strJsonLB += "\"" + "PBFRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFRA"))) + "\",";
                strJsonLB += "\"" + "PBFLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFLA"))) + "\",";
                strJsonLB += "\"" + "PBFT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFT"))) + "\",";
                strJsonLB += "\"" + "PBFRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFRL"))) + "\",";
                strJsonLB += "\"" + "PBFLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFLL"))) + "\",";
                strJsonLB += "\"" + "PBFIRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFIRA"))) + "\",";
                strJsonLB += "\"" + "PBFILA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFILA"))) + "\",";
                strJsonLB += "\"" + "PBFIT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFIT"))) + "\",";
                strJsonLB += "\"" + "PBFIRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFIRL"))) + "\",";
                strJsonLB += "\"" + "PBFILL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFILL"))) + "\",";
                strJsonLB += "\"" + "WWRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRA"))) + "\",";
                strJsonLB += "\"" + "WWLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWLA"))) + "\",";
                strJsonLB += "\"" + "WWT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWT"))) + "\",";
                strJsonLB += "\"" + "WWRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRL"))) + "\",";
                strJsonLB += "\"" + "WWLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWLL"))) + "\",";
                strJsonLB += "\"" + "IWRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWRA"))) + "\",";
                strJsonLB += "\"" + "IWTR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWTR"))) + "\",";
                strJsonLB += "\"" + "IWRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWRL"))) + "\",";
                strJsonLB += "\"" + "ILRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILRA"))) + "\",";
                strJsonLB += "\"" + "ILT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILT"))) + "\",";
                strJsonLB += "\"" + "ILRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILRL"))) + "\",";
                strJsonLB += "\"" + "PINWRA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWRA"))) + "\",";
                strJsonLB += "\"" + "PINWLA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWLA"))) + "\",";
                strJsonLB += "\"" + "PINWT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWT"))) + "\",";
                strJsonLB += "\"" + "PINWRL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWRL"))) + "\",";
                strJsonLB += "\"" + "PINWLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWLL"))) + "\",";
                // The JSON key is upper case while the column lookup uses the mixed-case name
                // AlgleRA5; the next fourteen lines follow the same pattern.
                strJsonLB += "\"" + "ALGLERA5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRA5"))) + "\",";
                strJsonLB += "\"" + "ALGLELA5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLA5"))) + "\",";
                strJsonLB += "\"" + "ALGLET5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleT5"))) + "\",";
                strJsonLB += "\"" + "ALGLERL5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRL5"))) + "\",";
                strJsonLB += "\"" + "ALGLELL5" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLL5"))) + "\",";
                strJsonLB += "\"" + "ALGLERA50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRA50"))) + "\",";
                strJsonLB += "\"" + "ALGLELA50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLA50"))) + "\",";
                strJsonLB += "\"" + "ALGLET50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleT50"))) + "\",";
                strJsonLB += "\"" + "ALGLERL50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRL50"))) + "\",";
                strJsonLB += "\"" + "ALGLELL50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLL50"))) + "\",";
                strJsonLB += "\"" + "ALGLERA250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRA250"))) + "\",";
                strJsonLB += "\"" + "ALGLELA250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLA250"))) + "\",";
                strJsonLB += "\"" + "ALGLET250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleT250"))) + "\",";
                strJsonLB += "\"" + "ALGLERL250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRL250"))) + "\",";
                strJsonLB += "\"" + "ALGLELL250" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLL250"))) + "\",";
                strJsonLB += "\"" + "TBWFFM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TBWFFM"))) + "\",";
                strJsonLB += "\"" + "PINLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINLL"))) + "\",";
                strJsonLB += "\"" + "INLL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INLL"))) + "\",";
                strJsonLB += "\"" + "EVAL_LL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EVAL_LL"))) + "\",";
                strJsonLB += "\"" + "LRA_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRA_MIN"))) + "\",";
                strJsonLB += "\"" + "LRA_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRA_MAX"))) + "\",";
                strJsonLB += "\"" + "LT_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LT_MIN"))) + "\",";
                strJsonLB += "\"" + "LT_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LT_MAX"))) + "\",";
                strJsonLB += "\"" + "LRL_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRL_MIN"))) + "\",";
                strJsonLB += "\"" + "LRL_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRL_MAX"))) + "\",";
                strJsonLB += "\"" + "WWRA_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRA_MIN"))) + "\",";
                strJsonLB += "\"" + "WWRA_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRA_MAX"))) + "\",";
                strJsonLB += "\"" + "WWT_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWT_MIN"))) + "\",";
                strJsonLB += "\"" + "WWT_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWT_MAX"))) + "\",";
                strJsonLB += "\"" + "WWRL_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRL_MIN"))) + "\",";
                strJsonLB += "\"" + "WWRL_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRL_MAX"))) + "\",";
                strJsonLB += "\"" + "PWSTR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PWSTR"))) + "\",";
                strJsonLB += "\"" + "WWTOT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWTOT"))) + "\",";
                // WBPA50 ends LB with "}," so that WC follows.
                strJsonLB += "\"" + "WBPA50" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WBPA50"))) + "\"},";
                strResult += strJsonLB;

                //WC
                String strJsonWC = "\"" + "WC" + "\":{";
                // WC includes text fields such as BcaMent, BalMent and HWMent. These pass through
                // getStringFromCursor like the numbers, so any comma inside those texts is sent as
                // a period.
                strJsonWC += "\"" + "UID_DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\",";
                strJsonWC += "\"" + "Datetimes" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\",";
                strJsonWC += "\"" + "TW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TW"))) + "\",";
                strJsonWC += "\"" + "WC" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WC"))) + "\",";
                strJsonWC += "\"" + "FC" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FC"))) + "\",";
                strJsonWC += "\"" + "MC" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MC"))) + "\",";
                strJsonWC += "\"" + "FS" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FS"))) + "\",";
                strJsonWC += "\"" + "VFA" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("VFA"))) + "\",";
                strJsonWC += "\"" + "HT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HT"))) + "\",";
                strJsonWC += "\"" + "AGE" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AGE"))) + "\",";
                strJsonWC += "\"" + "SEX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SEX"))) + "\",";
                strJsonWC += "\"" + "IHT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IHT"))) + "\",";
                strJsonWC += "\"" + "OBESITY" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("OBESITY"))) + "\",";
                strJsonWC += "\"" + "BMC" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMC"))) + "\",";
                strJsonWC += "\"" + "BMR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMR"))) + "\",";
                strJsonWC += "\"" + "BCM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BCM"))) + "\",";
                strJsonWC += "\"" + "IBCM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBCM"))) + "\",";
                strJsonWC += "\"" + "IBMC" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBMC"))) + "\",";
                strJsonWC += "\"" + "BSD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BSD"))) + "\",";
                strJsonWC += "\"" + "BD" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BD"))) + "\",";
                strJsonWC += "\"" + "OD_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("OD_MIN"))) + "\",";
                strJsonWC += "\"" + "OD_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("OD_MAX"))) + "\",";
                strJsonWC += "\"" + "BCM_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BCM_MIN"))) + "\",";
                strJsonWC += "\"" + "BCM_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BCM_MAX"))) + "\",";
                strJsonWC += "\"" + "BMR_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMR_MIN"))) + "\",";
                strJsonWC += "\"" + "BMR_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMR_MAX"))) + "\",";
                strJsonWC += "\"" + "BMC_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMC_MIN"))) + "\",";
                strJsonWC += "\"" + "BMC_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMC_MAX"))) + "\",";
                strJsonWC += "\"" + "RBMR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RBMR"))) + "\",";
                strJsonWC += "\"" + "BcaMent" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BcaMent"))) + "\",";
                strJsonWC += "\"" + "BalMent" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BalMent"))) + "\",";
                strJsonWC += "\"" + "HWMent" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HWMent"))) + "\",";
                strJsonWC += "\"" + "ODK" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ODK"))) + "\",";
                strJsonWC += "\"" + "TOT_SCORE" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TOT_SCORE"))) + "\",";
                strJsonWC += "\"" + "DM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DM"))) + "\",";
                strJsonWC += "\"" + "ETYPE1" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ETYPE1"))) + "\",";
                strJsonWC += "\"" + "ETYPE2" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ETYPE2"))) + "\",";
                strJsonWC += "\"" + "ETYPE3" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ETYPE3"))) + "\",";
                // The key FSRANK is filled from the column FSRank.
                strJsonWC += "\"" + "FSRANK" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FSRank"))) + "\",";
                strJsonWC += "\"" + "VFALevel" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("VFALevel"))) + "\",";
                strJsonWC += "\"" + "MScore" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MScore"))) + "\",";
                strJsonWC += "\"" + "HScore" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HScore"))) + "\",";
                strJsonWC += "\"" + "SScore" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SScore"))) + "\",";
                strJsonWC += "\"" + "flag" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("flag"))) + "\",";
                strJsonWC += "\"" + "MScorePrev" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MScorePrev"))) + "\",";
                strJsonWC += "\"" + "HScorePrev" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HScorePrev"))) + "\",";
                strJsonWC += "\"" + "SScorePrev" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SScorePrev"))) + "\",";
                strJsonWC += "\"" + "HScoreNew" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HScoreNew"))) + "\",";
                strJsonWC += "\"" + "DW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DW"))) + "\",";
                // ResultChild closes WC with "}," so that MFA, the last group, follows.
                strJsonWC += "\"" + "ResultChild" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ResultChild"))) + "\"},";
                strResult += strJsonWC;

                //MFA
                String strJsonMFA = "\"" + "MFA" + "\":{";
                // MFA is the final group of each record and the only one whose closing also ends
                // the record object.
                strJsonMFA += "\"" + "UID_DATETIMES" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\",";
                strJsonMFA += "\"" + "Datetimes" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\",";
                strJsonMFA += "\"" + "PWT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PWT"))) + "\",";
                strJsonMFA += "\"" + "WT_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WT_MIN"))) + "\",";
                strJsonMFA += "\"" + "WT_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WT_MAX"))) + "\",";
                strJsonMFA += "\"" + "IWT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWT"))) + "\",";
                strJsonMFA += "\"" + "SMM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SMM"))) + "\",";
                strJsonMFA += "\"" + "PSMM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PSMM"))) + "\",";
                strJsonMFA += "\"" + "SMM_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SMM_MIN"))) + "\",";
                strJsonMFA += "\"" + "SMM_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SMM_MAX"))) + "\",";
                strJsonMFA += "\"" + "ISMM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ISMM"))) + "\",";
                strJsonMFA += "\"" + "PBFM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFM"))) + "\",";
                strJsonMFA += "\"" + "PBFM_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFM_MIN"))) + "\",";
                strJsonMFA += "\"" + "PBFM_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFM_MAX"))) + "\",";
                strJsonMFA += "\"" + "BMI" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMI"))) + "\",";
                strJsonMFA += "\"" + "BMI_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMI_MIN"))) + "\",";
                strJsonMFA += "\"" + "BMI_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMI_MAX"))) + "\",";
                strJsonMFA += "\"" + "IBMI" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBMI"))) + "\",";
                strJsonMFA += "\"" + "PBF" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBF"))) + "\",";
                strJsonMFA += "\"" + "PBF_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBF_MIN"))) + "\",";
                strJsonMFA += "\"" + "PBF_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBF_MAX"))) + "\",";
                strJsonMFA += "\"" + "IPBF" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IPBF"))) + "\",";
                strJsonMFA += "\"" + "WHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WHR"))) + "\",";
                strJsonMFA += "\"" + "WHR_MIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WHR_MIN"))) + "\",";
                strJsonMFA += "\"" + "WHR_MAX" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WHR_MAX"))) + "\",";
                strJsonMFA += "\"" + "IWHR" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWHR"))) + "\",";
                strJsonMFA += "\"" + "PFAT" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFAT"))) + "\",";
                strJsonMFA += "\"" + "PFATNEW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFATNEW"))) + "\",";
                strJsonMFA += "\"" + "PMINERAL" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PMINERAL"))) + "\",";
                strJsonMFA += "\"" + "PPROTEIN" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PPROTEIN"))) + "\",";
                strJsonMFA += "\"" + "PTBW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PTBW"))) + "\",";
                strJsonMFA += "\"" + "PFFM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFFM"))) + "\",";
                strJsonMFA += "\"" + "ISLM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ISLM"))) + "\",";
                strJsonMFA += "\"" + "IFFM" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFFM"))) + "\",";
                strJsonMFA += "\"" + "PICW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PICW"))) + "\",";
                strJsonMFA += "\"" + "PECW" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PECW"))) + "\",";
                strJsonMFA += "\"" + "BMI_MAX2" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMI_MAX2"))) + "\",";
                // The closing "}}" ends both the MFA object and the record object opened with "{"
                // before BCA, so each row yields one balanced element of the array.
                strJsonMFA += "\"" + "IBMI2" + "\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBMI2"))) + "\"}}";
                strResult += strJsonMFA;
            } while (cursor.moveToNext());
        }
        // The cursor passed in is closed after all its rows are written.
        cursor.close();

        // Returns the input unchanged when the cursor has no rows. This is how a key with no
        // joined row adds nothing to the batch text.
        return strResult;
    }


    /**
     * Builds one batch off the main thread and hands its JSON text to SendData on the main thread.
     * responseResult creates a new instance for each batch, since an AsyncTask instance can be
     * executed only once.
     */
    private class UploadInBodyData extends AsyncTask<String[], Integer, String> {
        /**
         * Takes keys from m_nNowInBodyDataIndex onward, one query per key, until 20 have been
         * taken or the list ends. With 45 keys the batches cover 0-19, 20-39 and 40-44. Keys with
         * no joined row still count toward the 20, so a batch can hold fewer records.
         */
        @Override
        protected String doInBackground(String[]... arrUIDDatetime) {
            // Starts empty so that makeSendJsonArray opens the array with "[" on the first row
            // found.
            String strResultJson = "";

            try {
                // Counts keys taken in this batch, found or not, up to 20.
                int nCount = 0;

                String strQuery = "";
                Cursor recordIndexData = null;
                // Records where this batch starts before the index moves, so that updateSyncUpload
                // can later flag exactly the keys this batch took.
                m_nStartInBodyDataIndex = m_nNowInBodyDataIndex;
                strResultJson = "";
                // Upload at most 20 records per request
                while (nCount != 20 && m_nNowInBodyDataIndex != m_nInBodyDataTotalCount) {
                    // Each key is looked up on its own, joining BCA with ED, IMP, LB, MFA and WC
                    // on UID_DATETIMES; a record missing from any of the six tables gives no row.
                    // Single quotes inside the key are doubled so that it stays one SQL string
                    // literal; for example, a'b becomes 'a''b'.
                    strQuery = "Select * From InBody_BCA A"
                            + " INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES"
                            + " INNER JOIN InBody_IMP C ON A.UID_DATETIMES = C.UID_DATETIMES"
                            + " INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES"
                            + " INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES"
                            + " INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES"
                            + " WHERE A.UID_DATETIMES = '" + String.valueOf(m_arrUIDDatetimes[ m_nNowInBodyDataIndex ]).replace("'", "''") + "';";

                    // The returned cursor is first checked with getCount and then read and closed
                    // by makeSendJsonArray.
                    recordIndexData = database.recordSelectWithCursor(strQuery);
                    // A key with no joined row is not sent, so it is cleared here and left
                    // unflagged by updateSyncUpload.
                    if (recordIndexData.getCount() == 0)
                        m_arrUIDDatetimes[ m_nNowInBodyDataIndex ] = null;
                    // The batch text built so far is passed in and returned longer, so records
                    // keep the key order of m_arrUIDDatetimes.
                    strResultJson = makeSendJsonArray(recordIndexData, strResultJson, "");
                    recordIndexData.close();
                    // Both counters move even for a key that produced no row, so a batch consumes
                    // up to 20 keys rather than 20 records.
                    nCount++;
                    m_nNowInBodyDataIndex++;
                }
                // Closes the array. If no key in the batch produced a row, the text is only "]",
                // and it is still sent.
                strResultJson = strResultJson + "]";

            } catch (Exception e) {
                // A failure inside the loop is only printed. The text built so far, without its
                // closing bracket, is returned and sent, and the indices keep whatever progress
                // was made.
                e.printStackTrace();
            }

            return strResultJson;
        }

        /**
         * Runs on the main thread after doInBackground, so the index fields written on the worker
         * thread are visible here and in the reply handling that follows.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPreExecute();
            // Every batch goes to SendData, including an empty or partial one; nothing here checks
            // the text.
            SendData(result);
        }

        /**
         * Cancelling only runs the default behavior. No request is sent, and nothing in this class
         * posts the done message on this path.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Posts one batch and routes the reply back to responseResult. The body is a JSON object whose
     * Data member holds the batch as a string and not as a nested array, so the array text arrives
     * escaped inside that string.
     */
    public void SendData(String strData) {
        // The address is looked up from the context again for each batch.
        String strUrl = ClsDatabaseSyncUrl.getSetInBodyDataURL(mContext);
        // Created with no explicit Looper, so it binds to the thread calling SendData. Since that
        // is the main thread via onPostExecute, responseResult also runs there. msg.obj must be a
        // ClsResponseCode, or the cast fails.
        Handler mHandlerResulsts = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The response object is passed on unchanged; responseResult decides between
                // success and failure.
                responseResult((ClsResponseCode) msg.obj);
            }
        };

        // A fresh object is built for each batch; Data, UID and the optional SyncDatetime make up
        // the whole body.
        JSONObject obj = new JSONObject();
        try {
            // putOpt skips a null value, so a null Data or UID is left out of the body instead of
            // being sent as JSON null.
            obj.putOpt("Data", strData);
            obj.putOpt("UID", mUID);
            // SyncDatetime is added only when non-empty, the same test responseResult uses to
            // choose its mode.
            if(mSyncDatetime != null && !mSyncDatetime.isEmpty())
                obj.putOpt("SyncDatetime", mSyncDatetime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The serialized object is handed to byPost as a StringBuilder and the request is started;
        // the reply arrives later through mHandlerResulsts.
        StringBuilder sb = new StringBuilder(obj.toString());
        ClsServerRequest mHttpRequest = new ClsServerRequest();
        mHttpRequest.byPost(mContext, mHandlerResulsts, strUrl, sb).start();
    }


    /**
     * Decides after each reply whether the run continues. Only a successful response whose JSON
     * has IsSuccess equal to "true" marks the batch's keys as uploaded. Any other IsSuccess still
     * moves on to the next batch, so the keys of a refused batch keep IsUpload 0. Every path that
     * ends the run posts UPLOAD_SYNC_TABLE_DATA_DONE.
     */
    public void responseResult(ClsResponseCode response) {
        if (response.isSuccess()) {
            String strResult = FALSE;
            // For a successful response the reply body is read from getData as a StringBuilder;
            // this cast happens before the try block below.
            StringBuilder builder = (StringBuilder)response.getData();
            try {
                JSONObject obj = new JSONObject(builder.toString());
                // getString throws JSONException when IsSuccess is absent. Control then goes to
                // the catch below, which ends the run.
                strResult = obj.getString("IsSuccess");
                // In SyncDatetime mode the reply body goes to the caller as msg.obj whatever
                // IsSuccess says, and the run stops after this first batch. updateSyncUpload is
                // not called, and no further task is started.
                if(this.mSyncDatetime != null && !this.mSyncDatetime.isEmpty()) {
                    mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE, builder).sendToTarget();
                }
                else if (TRUE.equals(strResult)) {
                    // Equality means doInBackground has used the last key. With 45 keys this holds
                    // after the batch ending at index 44.
                    if (m_nNowInBodyDataIndex == m_nInBodyDataTotalCount) {
                        // The final batch is flagged before the caller is told the run is done, so
                        // the caller sees Sync_Upload already updated.
                        updateSyncUpload();
                        mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();
                    } else {
                        // updateSyncUpload must run before the new task starts. doInBackground
                        // resets m_nStartInBodyDataIndex on the worker thread, and that would
                        // shift the range being flagged.
                        updateSyncUpload();
                        new UploadInBodyData().execute(m_arrUIDDatetimes);
                    }
                } else {
                    // Refused batch: nothing is flagged and the batch is not resent. The run
                    // either ends or moves on to the keys after it.
                    if (m_nNowInBodyDataIndex == m_nInBodyDataTotalCount) {
                        mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();
                    } else {
                        new UploadInBodyData().execute(m_arrUIDDatetimes);
                    }
                }
            } catch (Exception e) {
                // A body that is not JSON or lacks IsSuccess ends the run with the done message
                // and no obj.
                mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();
                e.printStackTrace();
            }
        }
        else
        {
            // A failed request ends the run with no retry. The current batch and every later key
            // keep IsUpload 0, while batches accepted earlier stay flagged.
            mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();
        }
    }

    /**
     * Flags every sent key of the last batch, the range [m_nStartInBodyDataIndex,
     * m_nNowInBodyDataIndex), as uploaded in Sync_Upload. For example, with start 20 and now 40,
     * the sent keys among 20 to 39 are flagged.
     */
    public void updateSyncUpload()
    {
        // Rows in Sync_Upload are matched by this table name together with the key in PKValue.
        String strTableName = "InBody_Data_Tables";
        // The update moves IsUpload from "0" to "1", and both values are passed as strings.
        String strIsUpload = "1";

        // The range is half-open, so the slot at m_nNowInBodyDataIndex, which is the first key of
        // the next batch, is not touched.
        for(int i=m_nStartInBodyDataIndex; i<m_nNowInBodyDataIndex; i++) {
            if (m_arrUIDDatetimes[i] == null)
                continue;
            ContentValues values = new ContentValues();
            values.put("IsUpload", strIsUpload);

            // Requiring IsUpload = 0 in the filter means a repeated call changes nothing, because
            // rows already set to 1 no longer match.
            String strPending = "0";
            String[] whereArgs = {strTableName, strPending, m_arrUIDDatetimes[i]};
            // One update is issued per key, with the table name, the "0" filter value and the key
            // bound in that order to the three placeholders.
            database.recordUpdate("Sync_Upload", values, "TableName = ? and IsUpload = ? and PKValue = ?", whereArgs);
        }
    }



    /**
     * Prepares a cursor value for the JSON text. Both null and the literal text "null" become "",
     * and every comma becomes a period, so "72,4" is sent as "72.4" and "1,234.5" as "1.234.5".
     */
    public String getStringFromCursor(String strData)
    {
        String strReturn = "";
        strReturn = strData;

        // The "null".equals test comes first, so a Java null input reaches the second test instead
        // of throwing. Either way the result is "" before replace runs.
        if("null".equals(strReturn) ||strReturn == null)
            strReturn = "";

        // Applied to every occurrence, so a value with several commas has all of them changed.
        strReturn = strReturn.replace(",",".");

        return strReturn;
    }

    /**
     * Uses the same null handling as getStringFromCursor but keeps commas as stored. In this class
     * it is used only for RAW_Data.
     */
    public String getStringFromCursorNoReplace(String strData)
    {
        String strReturn = "";
        strReturn = strData;

        // Null and the literal text "null" both become "", so the quoted JSON value is empty
        // rather than the word null.
        if("null".equals(strReturn) ||strReturn == null)
            strReturn = "";

        return strReturn;
    }
}
