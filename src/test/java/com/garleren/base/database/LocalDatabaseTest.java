/*
 * Feeds ClsInsertInBodyData one generated download item against a real ClsDatabase, waits for its
 * handler to report 1, then inspects the tables. The first test expects the measurement to read
 * back through ClsInterfaceInBody and the Sync_Download row to be gone. The second queues an
 * upload for a stored measurement, resends the measurement with IsDeleted "true", and expects the
 * section tables and Sync_Upload emptied. Singletons are dropped before each test so the database
 * and settings are rebuilt.
 */
package com.garleren.base.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garleren.base.BaseTestSupport;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyBCA;
import com.garleren.base.databasesync.ClsInsertInBodyData;
import com.garleren.base.interfacebaseinbody.ClsInterfaceInBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    /**
     * Section keys of the item and suffixes of the InBody_ tables; measurement builds one section
     * per entry.
     */
    private static final String[] SECTIONS = {"BCA", "ED", "IMP", "LB", "WC", "MFA", "Ranking"};
    /**
     * The UID_DATETIMES key of user u1, also used as the PKValue of the queued upload.
     */
    private static final String KEY = "u1_20240102100000";
    private static final String DATETIMES = "2024-01-02 10:00:00";

    private Context context;
    private ClsDatabase db;

    @Before
    public void open() {
        BaseTestSupport.dropSingletons();
        context = RuntimeEnvironment.getApplication();
        db = new ClsDatabase(context);
    }

    @Test
    public void syncedMeasurementReadsBackAndClearsItsDownload() throws Exception {
        ContentValues download = new ContentValues();
        download.put("TableName", "InBody_Data_Tables");
        // SN 7 is the same value as the "7" given to ClsInsertInBodyData in insert.
        download.put("SN", 7);
        db.recordInsert("Sync_Download", download);

        insert(measurement("0"));

        ClsVariableInBodyAppInBodyBCA bca = new ClsInterfaceInBody(context).selectAllData("u1", "1", "").getClsVariableInBodyAppInBodyBCA();
        assertEquals(KEY, bca.getUID_DATETIMES());
        assertEquals(DATETIMES, bca.getDATETIMES());
        assertEquals(72.5, bca.getWT(), 0.0);
        assertEquals(0, count("Sync_Download"));
    }

    @Test
    public void deletedRecordRemovesRowsAndPendingUpload() throws Exception {
        insert(measurement("0"));
        assertEquals(1, count("InBody_BCA"));
        ContentValues upload = new ContentValues();
        upload.put("TableName", "InBody_Data_Tables");
        upload.put("PKValue", KEY);
        db.recordInsert("Sync_Upload", upload);

        insert(measurement("true"));

        // Only the first six sections are counted; Ranking, the seventh, is left out.
        for (int i = 0; i < 6; i++) {
            assertEquals(SECTIONS[i], 0, count("InBody_" + SECTIONS[i]));
        }
        assertEquals(0, count("Sync_Upload"));
    }

    private void insert(JSONArray data) throws InterruptedException {
        Object[] box = new Object[1];
        new ClsInsertInBodyData(db, "7", BaseTestSupport.handler(box)).InsertInBodyData(data);
        // The handler stores msg.what when obj is null; if nothing arrives within 1000 rounds of
        // about 10 ms, await returns null and this assert fails.
        assertEquals(1, BaseTestSupport.await(box));
    }

    /** One download item as the server sends it: a section per table with a value for each of its columns. */
    private JSONArray measurement(String isDeleted) throws Exception {
        JSONObject item = new JSONObject().put("UID", "u1").put("UID_DATETIMES", KEY);
        for (String section : SECTIONS) {
            JSONObject values = new JSONObject();
            Cursor columns = db.rawQuery("PRAGMA table_info(InBody_" + section + ")");
            while (columns.moveToNext()) {
                // Each column gets "1" under its own name and in upper case, so the insert finds a
                // value whichever case it looks up.
                values.put(columns.getString(1), "1").put(columns.getString(1).toUpperCase(), "1");
            }
            columns.close();
            // The shared fields are put after the loop, so they replace the "1" filler for those
            // keys.
            item.put(section, values.put("DATETIMES", DATETIMES).put("Datetimes", DATETIMES)
                    .put("UserID", "u1").put("ViewHealthReport", "1").put("WEB_SEND", "1"));
        }
        // Only BCA carries IsDeleted and the weight 72.5 that the first test reads back.
        item.getJSONObject("BCA").put("IsDeleted", isDeleted).put("WT", "72.5");
        return new JSONArray().put(item);
    }

    private int count(String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }
}
