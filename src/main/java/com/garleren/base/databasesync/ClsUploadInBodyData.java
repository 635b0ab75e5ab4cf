/*
 * Uploads stored InBody measurement records to the server in one POST and reports the outcome to a
 * Handler supplied by the caller. startUploadInBodyData saves the UID and sync datetime, then
 * starts an AsyncTask. Its background step walks the caller's cursor, runs a six-table join query
 * for each UID_DATETIMES key, and builds one JSON array string by hand through makeSendJsonArray.
 * Back on the main thread, SendData wraps that string with the UID and an optional SyncDatetime
 * and posts it. A local Handler then reads the reply, may mark pending Sync_Upload rows as
 * uploaded, and in every reply path sends UPLOAD_SYNC_TABLE_DATA_DONE to the receiver.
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
 * 서버 인바디 데이타 업로드
 */
public class ClsUploadInBodyData {
    /**
     * The what value of every message this class sends to mReceivedHandler, whether the upload
     * worked, failed or threw. The receiver tells the outcomes apart only by the attached obj: in
     * sync-datetime mode it is the reply StringBuilder, and otherwise there is none. The code
     * stays the same in every case.
     */
    private static final int UPLOAD_SYNC_TABLE_DATA_DONE = 3;

    /**
     * Text written into the JSON for the boolean-like fields IBSynk, ReadGraph and
     * IsBandCalibration, and also compared with the server reply. The values are lower-case
     * strings, so the JSON carries them quoted, as in "ReadGraph":"false", not as JSON booleans.
     */
    private static final String FALSE = "false";
    /**
     * Counterpart of FALSE. responseSuccess compares the reply's IsSuccess text with this exact
     * lower-case string, so a reply of "True" or "1" does not count as success.
     */
    private static final String TRUE = "true";

    /**
     * Used on two threads: doInBackground uses it to run the join query for each record, and
     * updateSyncUpload uses it on the reply handler's thread to mark Sync_Upload rows.
     */
    private ClsDatabase database;
    /**
     * Needed both to look up the upload URL and to start the POST request in SendData.
     */
    private Context mContext;
    /**
     * Set by startUploadInBodyData and read later in SendData as the UID field of the request. It
     * lives on the instance, so a second start call made before the first request is built
     * replaces the value that the first upload sends.
     */
    private String mUID;
    /**
     * Chooses the reply mode. When it is non-null and non-empty, it is sent as SyncDatetime and
     * the raw reply is passed to the receiver without touching Sync_Upload. When it is null or
     * empty, the key is left out and a successful reply marks Sync_Upload rows as uploaded. Like
     * mUID, it is read after the background step ends, so its value must stay the same until the
     * reply is handled.
     */
    private String mSyncDatetime;

    /**
     * The caller's Handler that receives the UPLOAD_SYNC_TABLE_DATA_DONE messages. Each message
     * runs on that handler's own thread, so the caller decides where results are handled.
     */
    private final Handler mReceivedHandler;

    /**
     * Only stores its arguments, and no query or request happens until startUploadInBodyData is
     * called. The instance can start later uploads too, because each call creates a new task and
     * the values for each upload live in mUID and mSyncDatetime.
     */
    public ClsUploadInBodyData(Context context, ClsDatabase database, Handler mReceivedHandler) {
        super();
        mContext = context;
        this.mReceivedHandler = mReceivedHandler;
        this.database = database;
    }

    /**
     * 인바디 데이타 업로드
     */
    public void startUploadInBodyData(Cursor cursor, String uid, String syncDatetime) {
        // Stored before the task starts because SendData and the reply handler run later, after
        // doInBackground, and have no other way to get the UID.
        mUID = uid;
        // An empty string behaves like null here. SendData and responseSuccess both test for null
        // and isEmpty, so "" selects the mode without a sync datetime.
        mSyncDatetime = syncDatetime;

        // A new AsyncTask is built on every call because an AsyncTask instance can run only once.
        // execute must be called from the main thread, and this method returns at once. The cursor
        // must have UID_DATETIMES in its second column, and the task closes it after the last row
        // has been read, so the caller must not close or reuse it.
        new UploadInBodyData().execute(cursor);
    }

    /**
     * 인바디 데이타 보낼 Json 배열 만들기
     */
    private String makeSendJsonArray(Cursor cursor, String sendJsonArray, String action) {
        // Appends every row of the given cursor to the array text passed in and returns the longer
        // string. The caller passes the same string through repeated calls, one per record. If the
        // cursor has no row, moveToFirst returns false and the input string comes back unchanged,
        // though the cursor is still closed. The opening bracket and the separators are chosen
        // from the string's length, not from a counter, so the first row found in the whole upload
        // opens the array.
        if (cursor.moveToFirst()) // 데이터가 있으면
            do {
                // Worked example with two rows over two calls. The first row sees an empty string
                // and writes "[" and then its object. The second sees a non-empty string and
                // writes "," first, giving "[{...},{...}". The closing "]" is not written here;
                // the background task adds it after the last record.
                sendJsonArray += sendJsonArray.length() == 0 ? "[" : ",";

                // Values are JSON-escaped by the getStringFromCursor helpers before they are
                // concatenated. Every value is emitted as a quoted
                // string, including numeric columns, and nulls become "". The same joined row
                // supplies the top-level keys and the BCA, ED, IMP, LB, WC and MFA sub-objects.
                // UID_DATETIMES and DATETIMES are therefore repeated in each sub-object.
                sendJsonArray += "{\"UID\":\"" + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID")))
                        + "\"," + "\"UID_DATETIMES\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\","
                        + "\"DATETIMES\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\","
                        + "\"BCA\":{" + "\"UID_DATETIMES\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\","
                        + "\"DATETIMES\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\","
                        + "\"UID\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID"))) + "\","
                        + "\"UserID\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("USERID"))) + "\","
                        + "\"WT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WT"))) + "\","
                        + "\"ICW\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICW"))) + "\","
                        + "\"ICW_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICW_MIN"))) + "\","
                        + "\"ICW_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICW_MAX"))) + "\","
                        + "\"IICW\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICW"))) + "\","
                        + "\"ECW\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECW"))) + "\","
                        + "\"ECW_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECW_MIN"))) + "\","
                        + "\"ECW_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECW_MAX"))) + "\","
                        + "\"IECW\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECW"))) + "\","
                        + "\"TBW\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TBW"))) + "\","
                        + "\"TBW_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TBW_MIN"))) + "\","
                        + "\"TBW_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TBW_MAX"))) + "\","
                        + "\"ITBW\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ITBW"))) + "\","
                        + "\"PROTEIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PROTEIN"))) + "\","
                        + "\"PROTEIN_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PROTEIN_MIN"))) + "\","
                        + "\"PROTEIN_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PROTEIN_MAX"))) + "\","
                        + "\"IPROTEIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IPROTEIN"))) + "\","
                        + "\"MINERAL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MINERAL"))) + "\","
                        + "\"MINERAL_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MINERAL_MIN"))) + "\","
                        + "\"MINERAL_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MINERAL_MAX"))) + "\","
                        + "\"IMINERAL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IMINERAL"))) + "\","
                        + "\"BFM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BFM"))) + "\","
                        + "\"BFM_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BFM_MIN"))) + "\","
                        + "\"BFM_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BFM_MAX"))) + "\","
                        + "\"IBFM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBFM"))) + "\","
                        + "\"SLM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SLM"))) + "\","
                        + "\"SLM_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SLM_MIN"))) + "\","
                        + "\"SLM_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SLM_MAX"))) + "\","
                        + "\"FFM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FFM"))) + "\","
                        + "\"FFM_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FFM_MIN"))) + "\","
                        + "\"FFM_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FFM_MAX"))) + "\","
                        + "\"EQUIP\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EQUIP"))) + "\","
                        + "\"UNIT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UNIT"))) + "\","
                        + "\"IBSynk\":\"" + FALSE + "\","
                        + "\"ReadGraph\":\""
                        + ("0".equals(getStringFromCursor(cursor.getString(cursor.getColumnIndex("ReadGraph")))) ? FALSE : TRUE) + "\","
                        + "\"EQUIP_SERIAL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EQUIP_SERIAL"))) + "\","
                        + "\"RAW_Data\":\""
                        + getStringFromCursorNoReplace(cursor.getString(cursor.getColumnIndex("RAW_Data")))
                        + "\","
                        + "\"CID\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CID"))) + "\","
                        + "\"DIGITAL_VERSION\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DIGITAL_VERSION"))) + "\","
                        + "\"ICWRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWRA"))) + "\","
                        + "\"ICWLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWLA"))) + "\","
                        + "\"ICWTR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWTR"))) + "\","
                        + "\"ICWRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWRL"))) + "\","
                        + "\"ICWLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICWLL"))) + "\","
                        + "\"ECWRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWRA"))) + "\","
                        + "\"ECWLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWLA"))) + "\","
                        + "\"ECWTR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWTR"))) + "\","
                        + "\"ECWRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWRL"))) + "\","
                        + "\"ECWLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ECWLL"))) + "\","
                        + "\"IICWRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRA"))) + "\","
                        + "\"IICWTR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWTR"))) + "\","
                        + "\"IICWRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRL"))) + "\","
                        + "\"IECWRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRA"))) + "\","
                        + "\"IECWTR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWTR"))) + "\","
                        + "\"IECWRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRL"))) + "\","
                        + "\"PLEAN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLEAN"))) + "\","
                        + "\"IICWRA_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRA_MIN")))
                        + "\","
                        + "\"IICWRA_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRA_MAX")))
                        + "\","
                        + "\"IICWTR_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWTR_MIN"))) + "\","
                        + "\"IICWTR_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWTR_MAX"))) + "\","
                        + "\"IICWRT_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRT_MAX"))) + "\","
                        + "\"IICWRL_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRL_MIN"))) + "\","
                        + "\"IICWRL_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IICWRL_MAX"))) + "\","
                        + "\"IECWRA_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRA_MIN"))) + "\","
                        + "\"IECWRA_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRA_MAX"))) + "\","
                        + "\"IECWTR_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWTR_MIN"))) + "\","
                        + "\"IECWTR_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWTR_MAX"))) + "\","
                        + "\"IECWRL_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRL_MIN"))) + "\","
                        + "\"IECWRL_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IECWRL_MAX"))) + "\","
                        + "\"INDRY_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INDRY_MIN"))) + "\","
                        + "\"INDRY_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INDRY_MAX"))) + "\","
                        + "\"EVENT_CODE\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EVENT_CODE"))) + "\","
                        + "\"EVENT_PART\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EVENT_PART"))) + "\","
                        + "\"EVENT_COUNT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EVENT_COUNT"))) + "\","
                        + "\"OLD_PROGRAM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("OLD_PROGRAM"))) + "\","
                        + "\"FFMI\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FFMI"))) + "\","
                        + "\"BFMI\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BFMI"))) + "\","
                        + "\"ANALOG_VERSION\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ANALOG_VERSION")))
                        + "\","
                        + "\"WebSendType\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WebSendType"))) + "\","
                        + "\"DataInsertDate\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DataInsertDate")))
                        + "\","
                        + "\"IsBandCalibration\":\""
                        + ((("0".equals(getStringFromCursor(cursor.getString(cursor
                        .getColumnIndex("IsBandCalibration")))))  || (FALSE.equals(getStringFromCursor(cursor
                        .getString(cursor.getColumnIndex("IsBandCalibration"))))))? FALSE : TRUE) + "\","
                        + "\"DataType\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DataType"))) + "\","
                        + "\"BSMI\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BSMI"))) + "\"},"

                        + "\"ED\":{" + "\"UID_DATETIMES\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\","
                        + "\"Datetimes\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\","
                        + "\"FED\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FED"))) + "\","
                        + "\"WED\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WED"))) + "\","
                        + "\"FEDRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDRA"))) + "\","
                        + "\"FEDLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDLA"))) + "\","
                        + "\"FEDT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDT"))) + "\","
                        + "\"FEDRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDRL"))) + "\","
                        + "\"FEDLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FEDLL"))) + "\","
                        + "\"WEDRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDRA"))) + "\","
                        + "\"WEDLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDLA"))) + "\","
                        + "\"WEDT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDT"))) + "\","
                        + "\"WEDLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDLL"))) + "\","
                        + "\"WEDRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WEDRL"))) + "\","
                        + "\"NECK\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("NECK"))) + "\","
                        + "\"CHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CHEST"))) + "\","
                        + "\"ABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ABD"))) + "\","
                        + "\"HIP\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HIP"))) + "\","
                        + "\"ACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ACR"))) + "\","
                        + "\"ACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ACL"))) + "\","
                        + "\"THIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("THIGHR"))) + "\","
                        + "\"THIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("THIGHL"))) + "\","
                        + "\"AMC\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AMC"))) + "\","
                        + "\"COFRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("COFRA"))) + "\","
                        + "\"CORCOFLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CORCOFLA"))) + "\","
                        + "\"CORCALF\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CORCALF"))) + "\","
                        + "\"COLCALF\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("COLCALF"))) + "\","
                        + "\"CCHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CCHEST"))) + "\","
                        + "\"CABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CABD"))) + "\","
                        + "\"CACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CACR"))) + "\","
                        + "\"CACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CACL"))) + "\","
                        + "\"CTHIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CTHIGHR"))) + "\","
                        + "\"CTHIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CTHIGHL"))) + "\","
                        + "\"FCHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FCHEST"))) + "\","
                        + "\"FABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FABD"))) + "\","
                        + "\"FACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FACR"))) + "\","
                        + "\"FACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FACL"))) + "\","
                        + "\"FTHIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FTHIGHR"))) + "\","
                        + "\"FTHIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FTHIGHL"))) + "\","
                        + "\"ICCHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICCHEST"))) + "\","
                        + "\"ICABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICABD"))) + "\","
                        + "\"ICACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICACR"))) + "\","
                        + "\"ICACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICACL"))) + "\","
                        + "\"ICTHIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICTHIGHR"))) + "\","
                        + "\"ICTHIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICTHIGHL"))) + "\","
                        + "\"IFCHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFCHEST"))) + "\","
                        + "\"IFABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFABD"))) + "\","
                        + "\"IFACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFACR"))) + "\","
                        + "\"IFACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFACL"))) + "\","
                        + "\"IFTHIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFTHIGHR"))) + "\","
                        + "\"IFTHIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFTHIGHL"))) + "\","
                        + "\"INECK\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INECK"))) + "\","
                        + "\"ICHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ICHEST"))) + "\","
                        + "\"IABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IABD"))) + "\","
                        + "\"IHIP\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IHIP"))) + "\","
                        + "\"IACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IACR"))) + "\","
                        + "\"IACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IACL"))) + "\","
                        + "\"ITHIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ITHIGHR"))) + "\","
                        + "\"ITHIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ITHIGHL"))) + "\","
                        + "\"DCCHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCCHEST"))) + "\","
                        + "\"DCABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCABD"))) + "\","
                        + "\"DCACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCACR"))) + "\","
                        + "\"DCACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCACL"))) + "\","
                        + "\"DCTHIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCTHIGHR"))) + "\","
                        + "\"DCTHIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCTHIGHL"))) + "\","
                        + "\"DFCHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFCHEST"))) + "\","
                        + "\"DFABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFABD"))) + "\","
                        + "\"DFACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFACR"))) + "\","
                        + "\"DFACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFACL"))) + "\","
                        + "\"DFTHIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFTHIGHR"))) + "\","
                        + "\"DFTHIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DFTHIGHL"))) + "\","
                        + "\"DNECK\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DNECK"))) + "\","
                        + "\"DCHEST\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DCHEST"))) + "\","
                        + "\"DABD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DABD"))) + "\","
                        + "\"DHIP\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DHIP"))) + "\","
                        + "\"DACR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DACR"))) + "\","
                        + "\"DACL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DACL"))) + "\","
                        + "\"DTHIGHR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DTHIGHR"))) + "\","
                        + "\"DTHIGHL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DTHIGHL"))) + "\","
                        + "\"WAIST_RANGE\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WAIST_RANGE"))) + "\","
                        + "\"CIRCALF\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CIRCALF"))) + "\","
                        + "\"INFRCALF\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INFRCALF"))) + "\","
                        + "\"CILCALF\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("CILCALF"))) + "\","
                        + "\"INFLCALF\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INFLCALF"))) + "\","
                        + "\"FIGURE_STANDARD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FIGURE_STANDARD"))) + "\"},"

                        + "\"IMP\":{" + "\"UID_DATETIMES\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\","
                        + "\"Datetimes\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\","
                        + "\"IRA1\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA1"))) + "\","
                        + "\"ILA1\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA1"))) + "\","
                        + "\"IT1\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT1"))) + "\","
                        + "\"IRL1\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL1"))) + "\","
                        + "\"ILL1\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL1"))) + "\","
                        + "\"IRA5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA5"))) + "\","
                        + "\"ILA5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA5"))) + "\","
                        + "\"IT5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT5"))) + "\","
                        + "\"IRL5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL5"))) + "\","
                        + "\"ILL5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL5"))) + "\","
                        + "\"IRA50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA50"))) + "\","
                        + "\"ILA50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA50"))) + "\","
                        + "\"IT50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT50"))) + "\","
                        + "\"IRL50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL50"))) + "\","
                        + "\"ILL50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL50"))) + "\","
                        + "\"IRA250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA250"))) + "\","
                        + "\"ILA250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA250"))) + "\","
                        + "\"IT250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT250")))  + "\","
                        + "\"IRL250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL250"))) + "\","
                        + "\"ILL250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL250"))) + "\","
                        + "\"IRA500\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA500"))) + "\","
                        + "\"ILA500\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA500")))  + "\","
                        + "\"IT500\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT500"))) + "\","
                        + "\"IRL500\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL500"))) + "\","
                        + "\"ILL500\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL500"))) + "\","
                        + "\"IRA1M\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA1M"))) + "\","
                        + "\"ILA1M\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA1M"))) + "\","
                        + "\"IT1M\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT1M"))) + "\","
                        + "\"IRL1M\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL1M"))) + "\","
                        + "\"ILL1M\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL1M"))) + "\","
                        + "\"xra5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xra5"))) + "\","
                        + "\"xla5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xla5"))) + "\","
                        + "\"xtr5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xtr5"))) + "\","
                        + "\"xrl5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xrl5"))) + "\","
                        + "\"xll5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xll5"))) + "\","
                        + "\"xra50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xra50"))) + "\","
                        + "\"xla50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xla50"))) + "\","
                        + "\"xtr50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xtr50")))  + "\","
                        + "\"xrl50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xrl50")))  + "\","
                        + "\"xll50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xll50")))  + "\","
                        + "\"xra250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xra250")))  + "\","
                        + "\"xla250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xla250")))  + "\","
                        + "\"xtr250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xtr250"))) + "\","
                        + "\"xrl250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xrl250")))  + "\","
                        + "\"xll250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("xll250"))) + "\","
                        + "\"IRA20\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA20"))) + "\","
                        + "\"ILA20\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA20"))) + "\","
                        + "\"IT20\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT20"))) + "\","
                        + "\"IRL20\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL20"))) + "\","
                        + "\"ILL20\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL20"))) + "\","
                        + "\"IRA100\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRA100"))) + "\","
                        + "\"ILA100\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILA100"))) + "\","
                        + "\"IT100\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IT100"))) + "\","
                        + "\"IRL100\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IRL100"))) + "\","
                        + "\"ILL100\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILL100"))) + "\","
                        + "\"RERA5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERA5"))) + "\","
                        + "\"RELA5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELA5"))) + "\","
                        + "\"RET5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RET5"))) + "\","
                        + "\"RERL5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERL5")))+ "\","
                        + "\"RELL5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELL5"))) + "\","
                        + "\"RERA50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERA50"))) + "\","
                        + "\"RELA50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELA50"))) + "\","
                        + "\"RET50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RET50"))) + "\","
                        + "\"RERL50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERL50"))) + "\","
                        + "\"RELL50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELL50"))) + "\","
                        + "\"RERA250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERA250"))) + "\","
                        + "\"RELA250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELA250")))  + "\","
                        + "\"RET250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RET250")))  + "\","
                        + "\"RERL250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RERL250"))) + "\","
                        + "\"RELL250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RELL250"))) + "\"},"

                        + "\"LB\":{" + "\"UID_DATETIMES\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\","
                        + "\"Datetimes\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\","
                        + "\"LRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRA"))) + "\","
                        + "\"PLRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLRA"))) + "\","
                        + "\"PILRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILRA"))) + "\","
                        + "\"LLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LLA"))) + "\","
                        + "\"PLLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLLA"))) + "\","
                        + "\"PILLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILLA"))) + "\","
                        + "\"LT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LT"))) + "\","
                        + "\"PLT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLT"))) + "\","
                        + "\"PILT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILT"))) + "\","
                        + "\"LRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRL"))) + "\","
                        + "\"PLRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLRL"))) + "\","
                        + "\"PILRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILRL"))) + "\","
                        + "\"LLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LLL"))) + "\","
                        + "\"PLLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PLLL"))) + "\","
                        + "\"PILLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PILLL"))) + "\","
                        + "\"PWLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PWLA"))) + "\","
                        + "\"PWLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PWLL"))) + "\","
                        + "\"DIFFARM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DIFFARM"))) + "\","
                        + "\"DIFFLEG\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DIFFLEG"))) + "\","
                        + "\"DIFFHI\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DIFFHI"))) + "\","
                        + "\"VFALEG\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("VFALEG"))) + "\","
                        + "\"FRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FRA"))) + "\","
                        + "\"FLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FLA"))) + "\","
                        + "\"FT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FT"))) + "\","
                        + "\"FRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FRL"))) + "\","
                        + "\"FLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FLL"))) + "\","
                        + "\"PFRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFRA"))) + "\","
                        + "\"PFLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFLA"))) + "\","
                        + "\"PFT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFT"))) + "\","
                        + "\"PFRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFRL"))) + "\","
                        + "\"PFLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFLL"))) + "\","
                        + "\"PBFRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFRA"))) + "\","
                        + "\"PBFLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFLA"))) + "\","
                        + "\"PBFT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFT"))) + "\","
                        + "\"PBFRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFRL"))) + "\","
                        + "\"PBFLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFLL"))) + "\","
                        + "\"PBFIRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFIRA"))) + "\","
                        + "\"PBFILA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFILA"))) + "\","
                        + "\"PBFIT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFIT"))) + "\","
                        + "\"PBFIRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFIRL"))) + "\","
                        + "\"PBFILL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFILL"))) + "\","
                        + "\"WWRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRA"))) + "\","
                        + "\"WWLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWLA"))) + "\","
                        + "\"WWT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWT"))) + "\","
                        + "\"WWRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRL"))) + "\","
                        + "\"WWLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWLL"))) + "\","
                        + "\"IWRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWRA"))) + "\","
                        + "\"IWTR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWTR"))) + "\","
                        + "\"IWRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWRL"))) + "\","
                        + "\"ILRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILRA"))) + "\","
                        + "\"ILT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILT"))) + "\","
                        + "\"ILRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ILRL"))) + "\","
                        + "\"PINWRA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWRA"))) + "\","
                        + "\"PINWLA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWLA"))) + "\","
                        + "\"PINWT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWT"))) + "\","
                        + "\"PINWRL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWRL"))) + "\","
                        + "\"PINWLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINWLL"))) + "\","
                        + "\"ALGLERA5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRA5"))) + "\","
                        + "\"ALGLELA5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLA5"))) + "\","
                        + "\"ALGLET5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleT5"))) + "\","
                        + "\"ALGLERL5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRL5"))) + "\","
                        + "\"ALGLELL5\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLL5"))) + "\","
                        + "\"ALGLERA50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRA50"))) + "\","
                        + "\"ALGLELA50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLA50"))) + "\","
                        + "\"ALGLET50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleT50"))) + "\","
                        + "\"ALGLERL50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRL50"))) + "\","
                        + "\"ALGLELL50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLL50"))) + "\","
                        + "\"ALGLERA250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRA250"))) + "\","
                        + "\"ALGLELA250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLA250"))) + "\","
                        + "\"ALGLET250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleT250"))) + "\","
                        + "\"ALGLERL250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleRL250"))) + "\","
                        + "\"ALGLELL250\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AlgleLL250"))) + "\","
                        + "\"TBWFFM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TBWFFM")))  + "\","
                        + "\"PINLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PINLL"))) + "\","
                        + "\"INLL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("INLL")))  + "\","
                        + "\"EVAL_LL\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("EVAL_LL")))  + "\","
                        + "\"LRA_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRA_MIN")))  + "\","
                        + "\"LRA_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRA_MAX")))  + "\","
                        + "\"LT_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LT_MIN")))  + "\","
                        + "\"LT_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LT_MAX")))  + "\","
                        + "\"LRL_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRL_MIN")))  + "\","
                        + "\"LRL_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("LRL_MAX")))  + "\","
                        + "\"WWRA_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRA_MIN")))  + "\","
                        + "\"WWRA_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRA_MAX")))  + "\","
                        + "\"WWT_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWT_MIN")))  + "\","
                        + "\"WWT_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWT_MAX")))  + "\","
                        + "\"WWRL_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRL_MIN")))  + "\","
                        + "\"WWRL_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWRL_MAX")))  + "\","
                        + "\"PWSTR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PWSTR")))  + "\","
                        + "\"WWTOT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WWTOT")))  + "\","
                        + "\"WBPA50\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WBPA50"))) + "\"},"

                        + "\"WC\":{" + "\"UID_DATETIMES\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES"))) + "\","
                        + "\"Datetimes\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES"))) + "\","
                        + "\"TW\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TW"))) + "\","
                        + "\"WC\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WC"))) + "\","
                        + "\"FC\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FC"))) + "\","
                        + "\"MC\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MC"))) + "\","
                        + "\"FS\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FS"))) + "\","
                        + "\"VFA\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("VFA"))) + "\","
                        + "\"HT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HT"))) + "\","
                        + "\"AGE\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("AGE"))) + "\","
                        + "\"SEX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SEX"))) + "\","
                        + "\"IHT\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IHT"))) + "\","
                        + "\"OBESITY\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("OBESITY"))) + "\","
                        + "\"BMC\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMC"))) + "\","
                        + "\"BMR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMR"))) + "\","
                        + "\"BCM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BCM"))) + "\","
                        + "\"IBCM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBCM"))) + "\","
                        + "\"IBMC\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBMC"))) + "\","
                        + "\"BSD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BSD"))) + "\","
                        + "\"BD\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BD"))) + "\","
                        + "\"OD_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("OD_MIN"))) + "\","
                        + "\"OD_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("OD_MAX"))) + "\","
                        + "\"BCM_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BCM_MIN"))) + "\","
                        + "\"BCM_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BCM_MAX"))) + "\","
                        + "\"BMR_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMR_MIN"))) + "\","
                        + "\"BMR_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMR_MAX"))) + "\","
                        + "\"BMC_MIN\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMC_MIN"))) + "\","
                        + "\"BMC_MAX\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMC_MAX"))) + "\","
                        + "\"RBMR\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("RBMR"))) + "\","
                        + "\"BcaMent\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BcaMent"))) + "\","
                        + "\"BalMent\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BalMent"))) + "\","
                        + "\"HWMent\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HWMent"))) + "\","
                        + "\"ODK\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ODK"))) + "\","
                        + "\"TOT_SCORE\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("TOT_SCORE"))) + "\","
                        + "\"DM\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DM"))) + "\","
                        + "\"ETYPE1\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ETYPE1"))) + "\","
                        + "\"ETYPE2\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ETYPE2"))) + "\","
                        + "\"ETYPE3\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ETYPE3"))) + "\","
                        + "\"FSRANK\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("FSRank"))) + "\","
                        + "\"VFALevel\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("VFALevel"))) + "\","
                        + "\"MScore\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MScore"))) + "\","
                        + "\"HScore\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HScore"))) + "\","
                        + "\"SScore\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SScore"))) + "\","
                        + "\"flag\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("flag"))) + "\","
                        + "\"MScorePrev\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("MScorePrev"))) + "\","
                        + "\"HScorePrev\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HScorePrev"))) + "\","
                        + "\"SScorePrev\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SScorePrev"))) + "\","
                        + "\"HScoreNew\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("HScoreNew"))) + "\","
                        + "\"DW\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DW"))) + "\","
                        + "\"ResultChild\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ResultChild"))) + "\"},";
                // Second statement of the same row object. The WC sub-object above ends with "},",
                // so MFA follows directly as the last member, and its own literal closes only the
                // MFA object. As in the other parts, the keys are written by hand. Several keys
                // differ in spelling or case from the column they read, for example FSRANK from
                // FSRank and ALGLERA5 from AlgleRA5, so renaming a column means changing the
                // getColumnIndex argument, not the key.
                sendJsonArray += "\"MFA\":{"
                        + "\""
                        + "UID_DATETIMES"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("UID_DATETIMES")))
                        + "\","
                        + "\""
                        + "Datetimes"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("DATETIMES")))
                        + "\","
                        + "\""
                        + "PWT"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PWT"))) + "\","
                        + "\""
                        + "WT_MIN"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WT_MIN")))
                        + "\","
                        + "\""
                        + "WT_MAX"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WT_MAX")))
                        + "\","
                        + "\""
                        + "IWT"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWT"))) + "\","
                        + "\""
                        + "SMM"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SMM"))) + "\","
                        + "\""
                        + "PSMM"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PSMM"))) + "\","
                        + "\""
                        + "SMM_MIN"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SMM_MIN")))
                        + "\","
                        + "\""
                        + "SMM_MAX"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("SMM_MAX")))
                        + "\","
                        + "\""
                        + "ISMM"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ISMM"))) + "\","
                        + "\""
                        + "PBFM"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFM"))) + "\","
                        + "\""
                        + "PBFM_MIN"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFM_MIN")))
                        + "\","
                        + "\""
                        + "PBFM_MAX"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBFM_MAX")))
                        + "\","
                        + "\""
                        + "BMI"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMI"))) + "\","
                        + "\""
                        + "BMI_MIN"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMI_MIN")))
                        + "\","
                        + "\""
                        + "BMI_MAX"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMI_MAX")))
                        + "\","
                        + "\""
                        + "IBMI"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBMI"))) + "\","
                        + "\""
                        + "PBF"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBF"))) + "\","
                        + "\""
                        + "PBF_MIN"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBF_MIN")))
                        + "\","
                        + "\""
                        + "PBF_MAX"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PBF_MAX")))
                        + "\","
                        + "\""
                        + "IPBF"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IPBF"))) + "\","
                        + "\""
                        + "WHR"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WHR"))) + "\","
                        + "\""
                        + "WHR_MIN"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WHR_MIN"))) + "\","
                        + "\""
                        + "WHR_MAX"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("WHR_MAX"))) + "\","
                        + "\""
                        + "IWHR"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IWHR"))) + "\","
                        + "\""
                        + "PFAT"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFAT"))) + "\","
                        + "\""
                        + "PFATNEW"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFATNEW"))) + "\","
                        + "\""
                        + "PMINERAL"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PMINERAL")))
                        + "\","
                        + "\""
                        + "PPROTEIN"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PPROTEIN")))
                        + "\","
                        + "\""
                        + "PTBW"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PTBW"))) + "\","
                        + "\""
                        + "PFFM"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PFFM"))) + "\","
                        + "\""
                        + "ISLM"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("ISLM"))) + "\","
                        + "\""
                        + "IFFM"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IFFM"))) + "\","
                        + "\""
                        + "PICW"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PICW"))) + "\","
                        + "\""
                        + "PECW"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("PECW"))) + "\","
                        + "\""
                        + "BMI_MAX2"
                        + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("BMI_MAX2")))
                        + "\"," + "\""
                        + "IBMI2" + "\":\""
                        + getStringFromCursor(cursor.getString(cursor.getColumnIndex("IBMI2"))) + "\"}";

                // Closes the row object opened with {"UID": at the top. After the MFA closing
                // brace and this one, the text is ready for either a comma from the next row or
                // the final bracket.
                sendJsonArray += "}";

            } while (cursor.moveToNext()); // 다음 데이터가 있으면

        // The method closes the cursor it was given, so after it returns the caller cannot read
        // that cursor again.
        cursor.close();

        // Returns the input text with this cursor's rows appended. The closing bracket is still
        // missing and is added by the caller.
        return sendJsonArray;
    }

    /**
     * 인바디 데이타 보내기
     */
    public void SendData(String dataArray) {
        // The endpoint is looked up from the context on every send through the sync URL helper; it
        // is not stored in a field.
        String requestUrl = ClsDatabaseSyncUrl.getSetInBodyDataURL(mContext);

        // A Handler made with the no-argument constructor binds to the Looper of the thread
        // running SendData. When SendData is reached from onPostExecute, that is the main thread,
        // so reply handling and updateSyncUpload run there. handleMessage expects msg.obj to be a
        // ClsResponseCode.
        final Handler handler = new Handler() {
            // Branches on isSuccess of the delivered response code, and only the success branch
            // looks at the reply body.
            @Override
            public void handleMessage(Message msg) {
                // Replies that are not successful still notify mReceivedHandler, without an
                // attached object, so the receiver gets UPLOAD_SYNC_TABLE_DATA_DONE for every reply.
                if (((ClsResponseCode) msg.obj).isSuccess())
                    responseSuccess((ClsResponseCode) msg.obj);
                else
                    mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();
            }

            // Reads the reply body as JSON and picks one of three outcomes. In sync-datetime mode
            // it forwards the body to the receiver. Otherwise, IsSuccess equal to "true" marks
            // Sync_Upload rows uploaded before notifying, and any other value only notifies.
            // Parsing errors, a missing IsSuccess key or a null body fall into the catch, which
            // still sends the done message, so the receiver hears back once per reply.
            private void responseSuccess(ClsResponseCode code) {
                // Set to null so it is definitely assigned even when the cast below throws. In
                // that case obj.toString() in the next block throws and the flow ends in that
                // block's catch.
                StringBuilder obj = null;
                String isSucessString;
                try {
                    // The reply body is expected to be a StringBuilder. Any other type raises
                    // ClassCastException, which is only printed here and leaves obj null.
                    obj = (StringBuilder) code.getData();
                } catch (Exception e1) {
                    // Printing is the only handling, and processing goes on into the parse step
                    // with obj still null.
                    e1.printStackTrace();
                }
                try {
                    // A body that is not a JSON object, for example an HTML error page or an empty
                    // string, throws JSONException here and goes to the catch.
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    // This is read before the mode check below. So even in sync-datetime mode, a
                    // reply without the IsSuccess key throws JSONException, and the receiver gets
                    // the done message without the body.
                    isSucessString = jsonObject.getString("IsSuccess");
                    // Sync-datetime mode takes priority over IsSuccess. The body goes to the
                    // receiver whatever IsSuccess says, and nothing is written to Sync_Upload in
                    // this mode.
                    if (mSyncDatetime != null && !mSyncDatetime.isEmpty()) {

                        // obj is attached as the message obj, which lets the receiver tell this
                        // case from the others, where no obj is attached.
                        mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE, obj).sendToTarget();

                    } else if (TRUE.equals(isSucessString)) {
                        // The update call comes before the done message, so the receiver is
                        // notified only after updateSyncUpload has returned.
                        updateSyncUpload();

                        // This is the same message, with no obj, that the failure paths send. In
                        // this mode the receiver learns of success only by reading Sync_Upload,
                        // not from the message.
                        mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();
                    } else {
                        // The server answered, but IsSuccess is not "true" (for example "false").
                        // The receiver is still notified, and Sync_Upload rows keep IsUpload at 0.
                        mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();
                    }
                } catch (Exception e) {
                    // Covers a null or non-JSON body, a missing IsSuccess, and any exception
                    // thrown by updateSyncUpload. The message is sent without the body, before the
                    // stack trace is printed.
                    mReceivedHandler.obtainMessage(UPLOAD_SYNC_TABLE_DATA_DONE).sendToTarget();

                    e.printStackTrace();
                }
            }
        };

        // Request body wrapper, built separately from the hand-made array text so that org.json
        // quotes the outer keys and values.
        JSONObject jsonParam = new JSONObject();
        try {
            // The array is stored as a string value, not parsed into a JSONArray. In the posted
            // text it therefore appears quoted, with its inner double quotes escaped a second time
            // as backslash-quote, and the receiving side has to parse that string to get the
            // records.
            jsonParam.putOpt("Data", dataArray);
            // putOpt skips a null value, so a null mUID leaves the UID key out rather than sending
            // JSON null.
            jsonParam.putOpt("UID", mUID);

            // The key is added only in sync-datetime mode. responseSuccess applies the same
            // null-and-empty test, so the request and the reply handling agree on the mode as long
            // as mSyncDatetime does not change in between.
            if ((mSyncDatetime != null) && !mSyncDatetime.isEmpty()) {
                jsonParam.putOpt("SyncDatetime", mSyncDatetime);
            }
        } catch (JSONException e) {
            // A JSONException from putOpt is only printed, and the request still goes out with
            // whatever keys were added before it.
            e.printStackTrace();
        }

        // The serialized body is passed as a StringBuilder, which is the content type that byPost
        // takes here.
        StringBuilder contents = new StringBuilder(jsonParam.toString());

        ClsServerRequest act = new ClsServerRequest();
        // Starts the POST. The reply comes back later as a message to handler, so SendData returns
        // before any response and reports nothing directly.
        act.byPost(mContext, handler, requestUrl, contents).start();
    }

    /**
     * 인바디 데이타 업로드 클래스
     */
    private class UploadInBodyData extends AsyncTask<Cursor, Integer, String> {
        /**
         * Holds no state of its own. It reads the database field and calls makeSendJsonArray and
         * SendData on the enclosing instance.
         */
        public UploadInBodyData() {
            super();
        }

        /**
         * Runs off the main thread. For each row of the caller's cursor, it runs one join query
         * keyed by UID_DATETIMES, passes the result to makeSendJsonArray, and finally closes the
         * array. Only the first cursor argument is used. The result is the complete JSON array
         * text, or "[]" when no record matched.
         */
        @Override
        protected String doInBackground(Cursor... getCursors) {
            String selectQuery;
            // Starts empty so that makeSendJsonArray writes the opening bracket for the first row
            // it finds. The same variable collects every record.
            String sendDataArray = "";
            // Holds the current record's key, escaped for SQL, for the query built in this
            // iteration only.
            String tempUid_DateTimes;

            // One try covers the whole loop, so an exception on any record stops the remaining
            // records and returns the text built so far. That text is still passed to SendData.
            try {
                // An empty cursor from the caller skips the loop entirely, and the array becomes
                // "[]".
                if (getCursors[0].moveToFirst())
                    // 데이터가 있으면
                    do {
                        // Column 1 is read by position, not by name, so the caller's query must
                        // put UID_DATETIMES second. A null value puts the text null into the
                        // literal below, which matches only a key that is literally that text.
                        tempUid_DateTimes = getCursors[0].getString(1);
                        // 작은따옴표 이스케이프
                        if (tempUid_DateTimes != null) {
                            // Doubling each single quote keeps the value inside the SQL string
                            // literal built below. A key such as ab'cd becomes ab''cd, which
                            // SQLite reads back as ab'cd.
                            tempUid_DateTimes = tempUid_DateTimes.replace("'", "''");
                        }

                        // Each record must exist in all six InBody tables. With inner joins, a key
                        // missing from any one of them gives an empty result, and that record is
                        // left out of the upload without an error. The select-star result carries
                        // the columns of all six tables in one row, which is why makeSendJsonArray
                        // can read every sub-object's fields from a single cursor position.
                        selectQuery = "Select * From InBody_BCA A INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES INNER JOIN InBody_IMP C ON A.UID_DATETIMES = C.UID_DATETIMES INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES WHERE A.UID_DATETIMES = '"
                                + tempUid_DateTimes + "';";

                        // One cursor is opened per record and released within the same iteration.
                        Cursor SyncDatabaseSyncCursor = database.recordSelectWithCursor(selectQuery);

                        // 만들어 놓은 SQL로 데이터를 SELECT
                        sendDataArray = makeSendJsonArray(SyncDatabaseSyncCursor, sendDataArray, "");
                        SyncDatabaseSyncCursor.close();

                    } while (getCursors[0].moveToNext());

                // The closing bracket is added once, after all records, and this matches the
                // single "[" that makeSendJsonArray opens. With no record, an empty array is sent.
                sendDataArray += sendDataArray.length() == 0 ? "[]" : "]";
                // The caller's cursor is closed here, after the last record has been read.
                getCursors[0].close();

            } catch (Exception e) {
                // Errors are only printed and are not reported to the receiver here. The receiver
                // hears back only through SendData's reply handling.
                e.printStackTrace();
            }
            // Returns the accumulated array text, which SendData receives as the Data value.
            return sendDataArray;
        }

        /**
         * Runs on the main thread with the text from doInBackground, so the request and its
         * Handler are created on that thread.
         */
        @Override
        protected void onPostExecute(String sendDataArray) {
            super.onPreExecute();

            // Sent even when the array is "[]", so an upload with no matching records still makes
            // one request and produces one done message.
            SendData(sendDataArray);
        }

        /**
         * When the task is cancelled, onPostExecute is not called. In that case no request is sent
         * and the receiver gets no UPLOAD_SYNC_TABLE_DATA_DONE message.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * 인바디 데이타테이블 업데이트.
     */
    public void updateSyncUpload() {
        // Marks the pending InBody entries in Sync_Upload as uploaded. It is called only after a
        // reply with IsSuccess "true" outside sync-datetime mode.
        ContentValues updateValues = new ContentValues();
        // IsUpload is written as the text "1", and the filter below matches it against the text
        // "0".
        updateValues.put("IsUpload", "1");

        // Both conditions are bound through whereArgs rather than concatenated, so the table name
        // and the flag need no quoting.
        String whereClause = "TableName = ? and IsUpload = ?";
        // The update covers every Sync_Upload row for InBody_Data_Tables whose IsUpload is 0, not
        // only the records in this upload. Rows already at 1 are left alone, so calling it again
        // changes nothing further.
        String[] whereArgs = new String[] { "InBody_Data_Tables", "0" };

        // Runs on the thread that handles the reply, which is the main thread when SendData was
        // started from onPostExecute.
        database.recordUpdate("Sync_Upload", updateValues, whereClause, whereArgs);
    }

    /**
     * 테이터 문자열 변환
     */
    public String getStringFromCursor(String data) {
        // Normalises a column value for the JSON text. Java null and the literal text "null" both
        // become an empty string, so a missing value is sent as "" and never as null.
        if ("null".equals(data) || (data == null)) {
            data = "";
        }
        // Every comma becomes a period, in numbers and text alike: "65,3" becomes "65.3" and "a,b"
        // becomes "a.b". RAW_Data goes through getStringFromCursorNoReplace instead, so its commas
        // are kept.
        data = data.replace(",", ".");
        // Escaping comes after the replacement, so the returned text can be placed between the
        // caller's own double quotes without breaking the JSON.
        return escapeJsonValue(data);
    }

    /**
     * Returns the escaped body of a JSON string without its surrounding quotes, so callers write
     * the quotes themselves around it.
     */
    private String escapeJsonValue(String data) {
        // JSONObject.quote adds the surrounding double quotes and escapes backslashes, double
        // quotes and control characters. For the input a"b it returns the text a\"b wrapped in
        // quotes.
        String quoted = JSONObject.quote(data);
        // Drops the first and last characters, which are the quotes that quote added. For a"b this
        // leaves a\"b, and an empty input, quoted as just two quote characters, becomes an empty
        // string.
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Same null handling and escaping as getStringFromCursor, but without the comma-to-period
     * step. makeSendJsonArray uses it only for RAW_Data, so that column's commas reach the server
     * unchanged.
     */
    public String getStringFromCursorNoReplace(String data) {
        if ("null".equals(data) || (data == null)) {
            data = "";
        }
        return escapeJsonValue(data);
    }

}
