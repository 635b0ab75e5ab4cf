/*
 * Loads one complete body-composition result from local SQLite tables into a single
 * ClsVariableInBody, and lists the tables that still hold rows waiting to upload. The InBody_BCA
 * read comes first and decides which result is used: either the newest row for one AppUID or the
 * newest row in the whole table, depending on the data-view code and the status. That row's
 * UID_DATETIMES then keys the reads of InBody_ED, InBody_IMP, InBody_LB, InBody_MFA and InBody_WC,
 * each of which copies at most one row, column by column, into its own value object. All six reads
 * share the instance's single ClsDatabase, and each one closes it before returning.
 * CheckUploadTable works on its own, turning the distinct table names of unsent Sync_Upload rows
 * into a string array.
 */
package com.garleren.bwa.ui.login_sync;

import android.content.Context;
import android.database.Cursor;

import com.garleren.base.baseinbodydata.ClsVariableInBody;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyBCA;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyED;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyIMP;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyLB;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyMFA;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyWC;
import com.garleren.base.database.ClsDatabase;

/**
 * Reads the most recent stored measurement, its InBody_BCA row and the other InBody_* rows with the
 * same UID_DATETIMES, and assembles them into one ClsVariableInBody. It also lists tables with
 * pending upload rows.
 */
public class ClsMemberLoginSyncDao {

    /**
     * The one database handle used by every method in the class. It stays null when the
     * constructor received a null context, and every query method below dereferences it without
     * checking, so such an instance can't run any read.
     */
    private ClsDatabase db = null;

    /**
     * Only creates the ClsDatabase and runs no query. The first database access happens in
     * whichever getter, or CheckUploadTable, the caller invokes first.
     */
    public ClsMemberLoginSyncDao(Context p_context) {
        // A null context returns early and leaves db null. Callers must pass a real context before
        // using any method below.
        if (p_context == null) return;

        // One ClsDatabase per DAO instance. Every getter calls close on it when done, and the next
        // getter in getALastClsVariableInBody then queries through this same object again.
        this.db = new ClsDatabase(p_context);
    }

    //region A:인바디 데이터 하나씩 가져오기/////////////////////////////////////////////
    public ClsVariableInBody getALastClsVariableInBody(String p_InBodyID, String p_DataView, String status) {
        // The container is created before any query runs, so the method never returns null even
        // when no table has a matching row; it is filled only through the six setters below.
        ClsVariableInBody v_ClsVariableInBody = new ClsVariableInBody();
        // This read must come first, because its UID_DATETIMES is the only link to the rows in the
        // other five tables. The three arguments affect only which BCA row is chosen (see the
        // query in getAClsVariableInBodyAppInBodyBCA); none of them reaches the later reads.
        ClsVariableInBodyAppInBodyBCA v_ClsVariableInBodyAppInBodyBCA = getAClsVariableInBodyAppInBodyBCA(p_InBodyID, p_DataView, status);
        // Each of the five follow-up reads filters on this same UID_DATETIMES, so the parts
        // assembled here describe one measurement. If the BCA read found no row, its loop never
        // ran, and the key passed on is whatever a freshly built ClsVariableInBodyAppInBodyBCA
        // holds.
        ClsVariableInBodyAppInBodyED v_ClsVariableInBodyAppInBodyED = getAClsVariableInBodyAppInBodyED(v_ClsVariableInBodyAppInBodyBCA.getUID_DATETIMES());
        // Like every getter, this one runs its own query and closes db before returning. The six
        // reads are therefore separate round trips, one per table, rather than one joined query.
        ClsVariableInBodyAppInBodyIMP v_ClsVariableInBodyAppInBodyIMP = getAClsVariableInBodyAppInBodyIMP(v_ClsVariableInBodyAppInBodyBCA.getUID_DATETIMES());
        // Only the BCA read has to come first. None of these five depends on another's result, so
        // their order among themselves doesn't matter.
        ClsVariableInBodyAppInBodyLB v_ClsVariableInBodyAppInBodyLB = getAClsVariableInBodyAppInBodyLB(v_ClsVariableInBodyAppInBodyBCA.getUID_DATETIMES());
        // When several MFA rows share the key, the getter keeps only the one with the newest
        // DATETIMES, the same rule every follow-up read uses.
        ClsVariableInBodyAppInBodyMFA v_ClsVariableInBodyAppInBodyMFA = getAClsVariableInBodyAppInBodyMFA(v_ClsVariableInBodyAppInBodyBCA.getUID_DATETIMES());
        // The WC read is last, but nothing depends on that position; it uses only the BCA key
        // computed above.
        ClsVariableInBodyAppInBodyWC v_ClsVariableInBodyAppInBodyWC = getAClsVariableInBodyAppInBodyWC(v_ClsVariableInBodyAppInBodyBCA.getUID_DATETIMES());
        // The setters only attach the objects read above. A part whose table had no matching row
        // is still attached, as an object whose fields were never set, not as null.
        v_ClsVariableInBody.setClsVariableInBodyAppInBodyBCA(v_ClsVariableInBodyAppInBodyBCA);
        v_ClsVariableInBody.setClsVariableInBodyAppInBodyED(v_ClsVariableInBodyAppInBodyED);
        v_ClsVariableInBody.setClsVariableInBodyAppInBodyIMP(v_ClsVariableInBodyAppInBodyIMP);
        v_ClsVariableInBody.setClsVariableInBodyAppInBodyLB(v_ClsVariableInBodyAppInBodyLB);
        v_ClsVariableInBody.setClsVariableInBodyAppInBodyMFA(v_ClsVariableInBodyAppInBodyMFA);
        v_ClsVariableInBody.setClsVariableInBodyAppInBodyWC(v_ClsVariableInBodyAppInBodyWC);

        // The caller gets all six parts back with no flag for which reads found a row. A part
        // whose UID_DATETIMES was never filled shows that its table had nothing for this key.
        return v_ClsVariableInBody;
    }

    /**
     * Chooses the single BCA row that defines the measurement. With p_DataView "86" or "82" and an
     * empty status, only rows whose AppUID equals p_InBodyID are considered. Any other combination
     * drops the filter, so the newest row in the whole table is taken and p_InBodyID is ignored.
     * Example: view "82" with status "" filters on AppUID, while view "82" with status "x", or any
     * other view, uses WHERE 1=1.
     */
    public ClsVariableInBodyAppInBodyBCA getAClsVariableInBodyAppInBodyBCA(String p_InBodyID, String p_DataView, String status) {
        // Since && binds tighter than ?:, the test reads as (view is 86 or 82) and status is
        // empty. && short-circuits, so status.isEmpty() runs only for those two views, and a null
        // status throws only there. The id is written into the SQL text rather than bound, with
        // each single quote doubled so it stays one string literal: ab'c becomes 'ab''c'.
        // String.valueOf turns a null id into the text null. Both branches end with ORDER BY
        // DATETIMES DESC LIMIT 1, so the newest matching row wins.
        String sql = "select * from InBody_BCA " +
                (("86".equals(p_DataView) || "82".equals(p_DataView)) && status.isEmpty() ? "WHERE AppUID = '" + String.valueOf(p_InBodyID).replace("'", "''") + "'" : "WHERE 1=1 ") + " Order by DATETIMES DESC LIMIT 1;";

        // Created before the query, so an empty result or a null cursor still returns a non-null
        // object with nothing copied into it.
        ClsVariableInBodyAppInBodyBCA v_ClsVariableInBodyAppInBodyBCA = new ClsVariableInBodyAppInBodyBCA();
        // Runs the SQL string built above with no bound arguments. The five follow-up getters, by
        // contrast, pass their key as a ? parameter.
        Cursor v_cursor = this.db.recordSelectWithCursor(sql);
        // A null cursor skips the copy entirely and falls through to the close, returning the
        // empty object.
        if (v_cursor != null) {
            // LIMIT 1 means the body runs at most once. Without that limit, each later row would
            // overwrite every field and the last row read would win.
            while (v_cursor.moveToNext()) {
                // Each column is found by name, so the order of these setter calls and the table's
                // column order don't matter. A column missing from the table makes getColumnIndex
                // return -1, and the getter call that follows then fails. UID_DATETIMES read here
                // becomes the key for the five follow-up reads.
                v_ClsVariableInBodyAppInBodyBCA.setUID_DATETIMES(v_cursor.getString(v_cursor.getColumnIndex("UID_DATETIMES")));              // UID_DATETIMES
                // DATETIMES is the column the query sorts on, read as text. Which row counts as
                // newest therefore follows SQLite's ordering of the stored values, not any parsed
                // date.
                v_ClsVariableInBodyAppInBodyBCA.setDATETIMES(v_cursor.getString(v_cursor.getColumnIndex("DATETIMES")));                        // DATETIMES
                v_ClsVariableInBodyAppInBodyBCA.setUID(v_cursor.getString(v_cursor.getColumnIndex("UID")));                                    // UID
                v_ClsVariableInBodyAppInBodyBCA.setUSERID(v_cursor.getString(v_cursor.getColumnIndex("USERID")));                              // USERID
                // Numeric columns go through getDouble. For a SQLite cursor an SQL NULL reads back
                // as 0.0, so an unset measurement and a real zero look the same on the returned
                // object.
                v_ClsVariableInBodyAppInBodyBCA.setWT(v_cursor.getDouble(v_cursor.getColumnIndex("WT")));                                      // WT
                v_ClsVariableInBodyAppInBodyBCA.setICW(v_cursor.getDouble(v_cursor.getColumnIndex("ICW")));                                    // ICW
                v_ClsVariableInBodyAppInBodyBCA.setICW_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("ICW_MIN")));                            // ICW_MIN
                v_ClsVariableInBodyAppInBodyBCA.setICW_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("ICW_MAX")));                            // ICW_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIICW(v_cursor.getDouble(v_cursor.getColumnIndex("IICW")));                                  // IICW
                v_ClsVariableInBodyAppInBodyBCA.setECW(v_cursor.getDouble(v_cursor.getColumnIndex("ECW")));                                    // ECW
                v_ClsVariableInBodyAppInBodyBCA.setECW_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("ECW_MIN")));                            // ECW_MIN
                v_ClsVariableInBodyAppInBodyBCA.setECW_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("ECW_MAX")));                            // ECW_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIECW(v_cursor.getDouble(v_cursor.getColumnIndex("IECW")));                                  // IECW
                v_ClsVariableInBodyAppInBodyBCA.setTBW(v_cursor.getDouble(v_cursor.getColumnIndex("TBW")));                                    // TBW
                v_ClsVariableInBodyAppInBodyBCA.setTBW_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("TBW_MIN")));                            // TBW_MIN
                v_ClsVariableInBodyAppInBodyBCA.setTBW_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("TBW_MAX")));                            // TBW_MAX
                v_ClsVariableInBodyAppInBodyBCA.setITBW(v_cursor.getDouble(v_cursor.getColumnIndex("ITBW")));                                  // ITBW
                v_ClsVariableInBodyAppInBodyBCA.setPROTEIN(v_cursor.getDouble(v_cursor.getColumnIndex("PROTEIN")));                            // PROTEIN
                v_ClsVariableInBodyAppInBodyBCA.setPROTEIN_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("PROTEIN_MIN")));                        // PROTEIN_MIN
                v_ClsVariableInBodyAppInBodyBCA.setPROTEIN_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("PROTEIN_MAX")));                        // PROTEIN_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIPROTEIN(v_cursor.getDouble(v_cursor.getColumnIndex("IPROTEIN")));                          // IPROTEIN
                v_ClsVariableInBodyAppInBodyBCA.setMINERAL(v_cursor.getDouble(v_cursor.getColumnIndex("MINERAL")));                            // MINERAL
                v_ClsVariableInBodyAppInBodyBCA.setMINERAL_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("MINERAL_MIN")));                        // MINERAL_MIN
                v_ClsVariableInBodyAppInBodyBCA.setMINERAL_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("MINERAL_MAX")));                        // MINERAL_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIMINERAL(v_cursor.getDouble(v_cursor.getColumnIndex("IMINERAL")));                          // IMINERAL
                v_ClsVariableInBodyAppInBodyBCA.setBFM(v_cursor.getDouble(v_cursor.getColumnIndex("BFM")));                                    // BFM
                v_ClsVariableInBodyAppInBodyBCA.setBFM_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("BFM_MIN")));                            // BFM_MIN
                v_ClsVariableInBodyAppInBodyBCA.setBFM_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("BFM_MAX")));                            // BFM_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIBFM(v_cursor.getDouble(v_cursor.getColumnIndex("IBFM")));                                  // IBFM
                v_ClsVariableInBodyAppInBodyBCA.setSLM(v_cursor.getDouble(v_cursor.getColumnIndex("SLM")));                                    // SLM
                v_ClsVariableInBodyAppInBodyBCA.setSLM_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("SLM_MIN")));                            // SLM_MIN
                v_ClsVariableInBodyAppInBodyBCA.setSLM_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("SLM_MAX")));                            // SLM_MAX
                v_ClsVariableInBodyAppInBodyBCA.setFFM(v_cursor.getDouble(v_cursor.getColumnIndex("FFM")));                                    // FFM
                v_ClsVariableInBodyAppInBodyBCA.setFFM_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("FFM_MIN")));                            // FFM_MIN
                v_ClsVariableInBodyAppInBodyBCA.setFFM_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("FFM_MAX")));                            // FFM_MAX
                // EQUIP is read as text, while UNIT just below is read as a double. Each cursor
                // getter has to fit the setter's parameter type, so changing a column's storage
                // type means changing both sides.
                v_ClsVariableInBodyAppInBodyBCA.setEQUIP(v_cursor.getString(v_cursor.getColumnIndex("EQUIP")));                                // EQUIP
                v_ClsVariableInBodyAppInBodyBCA.setUNIT(v_cursor.getDouble(v_cursor.getColumnIndex("UNIT")));                                  // UNIT
                // IBSynk and ReadGraph are read with getInt, which gives 0 for SQL NULL, so a
                // missing value can't be told apart from a stored 0 on the object.
                v_ClsVariableInBodyAppInBodyBCA.setIBSynk(v_cursor.getInt(v_cursor.getColumnIndex("IBSynk")));                                   // IBSynk
                v_ClsVariableInBodyAppInBodyBCA.setReadGraph(v_cursor.getInt(v_cursor.getColumnIndex("ReadGraph")));                             // ReadGraph
                v_ClsVariableInBodyAppInBodyBCA.setEQUIP_SERIAL(v_cursor.getString(v_cursor.getColumnIndex("EQUIP_SERIAL")));           // EQUIP_SERIAL
                // RAW_Data and the other text columns use getString, which returns null for SQL
                // NULL. These fields can therefore be null on the returned object, while numeric
                // fields default to zero instead.
                v_ClsVariableInBodyAppInBodyBCA.setRAW_Data(v_cursor.getString(v_cursor.getColumnIndex("RAW_Data")));                    // RAW_Data
                v_ClsVariableInBodyAppInBodyBCA.setCID(v_cursor.getString(v_cursor.getColumnIndex("CID")));                                    // CID
                v_ClsVariableInBodyAppInBodyBCA.setDIGITAL_VERSION(v_cursor.getString(v_cursor.getColumnIndex("DIGITAL_VERSION"))); // DIGITAL_VERSION
                v_ClsVariableInBodyAppInBodyBCA.setICWRA(v_cursor.getDouble(v_cursor.getColumnIndex("ICWRA")));                                // ICWRA
                v_ClsVariableInBodyAppInBodyBCA.setICWLA(v_cursor.getDouble(v_cursor.getColumnIndex("ICWLA")));                                // ICWLA
                v_ClsVariableInBodyAppInBodyBCA.setICWTR(v_cursor.getDouble(v_cursor.getColumnIndex("ICWTR")));                                // ICWTR
                v_ClsVariableInBodyAppInBodyBCA.setICWRL(v_cursor.getDouble(v_cursor.getColumnIndex("ICWRL")));                                // ICWRL
                v_ClsVariableInBodyAppInBodyBCA.setICWLL(v_cursor.getDouble(v_cursor.getColumnIndex("ICWLL")));                                // ICWLL
                v_ClsVariableInBodyAppInBodyBCA.setECWRA(v_cursor.getDouble(v_cursor.getColumnIndex("ECWRA")));                                // ECWRA
                v_ClsVariableInBodyAppInBodyBCA.setECWLA(v_cursor.getDouble(v_cursor.getColumnIndex("ECWLA")));                                // ECWLA
                v_ClsVariableInBodyAppInBodyBCA.setECWTR(v_cursor.getDouble(v_cursor.getColumnIndex("ECWTR")));                                // ECWTR
                v_ClsVariableInBodyAppInBodyBCA.setECWRL(v_cursor.getDouble(v_cursor.getColumnIndex("ECWRL")));                                // ECWRL
                v_ClsVariableInBodyAppInBodyBCA.setECWLL(v_cursor.getDouble(v_cursor.getColumnIndex("ECWLL")));                                // ECWLL
                v_ClsVariableInBodyAppInBodyBCA.setIICWRA(v_cursor.getDouble(v_cursor.getColumnIndex("IICWRA")));                              // IICWRA
                v_ClsVariableInBodyAppInBodyBCA.setIICWTR(v_cursor.getDouble(v_cursor.getColumnIndex("IICWTR")));                              // IICWTR
                v_ClsVariableInBodyAppInBodyBCA.setIICWRL(v_cursor.getDouble(v_cursor.getColumnIndex("IICWRL")));                              // IICWRL
                v_ClsVariableInBodyAppInBodyBCA.setIECWRA(v_cursor.getDouble(v_cursor.getColumnIndex("IECWRA")));                              // IECWRA
                v_ClsVariableInBodyAppInBodyBCA.setIECWTR(v_cursor.getDouble(v_cursor.getColumnIndex("IECWTR")));                              // IECWTR
                v_ClsVariableInBodyAppInBodyBCA.setIECWRL(v_cursor.getDouble(v_cursor.getColumnIndex("IECWRL")));                              // IECWRL
                v_ClsVariableInBodyAppInBodyBCA.setPLEAN(v_cursor.getDouble(v_cursor.getColumnIndex("PLEAN")));                                // PLEAN
                v_ClsVariableInBodyAppInBodyBCA.setIICWRA_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("IICWRA_MIN")));                        // IICWRA_MIN
                v_ClsVariableInBodyAppInBodyBCA.setIICWRA_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("IICWRA_MAX")));                        // IICWRA_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIICWTR_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("IICWTR_MIN")));                        // IICWTR_MIN
                v_ClsVariableInBodyAppInBodyBCA.setIICWTR_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("IICWTR_MAX")));                        // IICWTR_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIICWRT_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("IICWRT_MAX")));                        // IICWRT_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIICWRL_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("IICWRL_MIN")));                        // IICWRL_MIN
                v_ClsVariableInBodyAppInBodyBCA.setIICWRL_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("IICWRL_MAX")));                        // IICWRL_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIECWRA_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("IECWRA_MIN")));                        // IECWRA_MIN
                v_ClsVariableInBodyAppInBodyBCA.setIECWRA_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("IECWRA_MAX")));                        // IECWRA_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIECWTR_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("IECWTR_MIN")));                        // IECWTR_MIN
                v_ClsVariableInBodyAppInBodyBCA.setIECWTR_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("IECWTR_MAX")));                        // IECWTR_MAX
                v_ClsVariableInBodyAppInBodyBCA.setIECWRL_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("IECWRL_MIN")));                        // IECWRL_MIN
                v_ClsVariableInBodyAppInBodyBCA.setIECWRL_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("IECWRL_MAX")));                        // IECWRL_MAX
                v_ClsVariableInBodyAppInBodyBCA.setINDRY_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("INDRY_MIN")));                          // INDRY_MIN
                v_ClsVariableInBodyAppInBodyBCA.setINDRY_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("INDRY_MAX")));                          // INDRY_MAX
                // EVENT_CODE, EVENT_PART and EVENT_COUNT are read as text. A numeric value stored
                // in any of them reaches the object as its string form.
                v_ClsVariableInBodyAppInBodyBCA.setEVENT_CODE(v_cursor.getString(v_cursor.getColumnIndex("EVENT_CODE")));                      // EVENT_CODE
                v_ClsVariableInBodyAppInBodyBCA.setEVENT_PART(v_cursor.getString(v_cursor.getColumnIndex("EVENT_PART")));                      // EVENT_PART
                v_ClsVariableInBodyAppInBodyBCA.setEVENT_COUNT(v_cursor.getString(v_cursor.getColumnIndex("EVENT_COUNT")));                     // EVENT_COUNT
                v_ClsVariableInBodyAppInBodyBCA.setOLD_PROGRAM(v_cursor.getString(v_cursor.getColumnIndex("OLD_PROGRAM")));                     // OLD_PROGRAM
                v_ClsVariableInBodyAppInBodyBCA.setFFMI(v_cursor.getDouble(v_cursor.getColumnIndex("FFMI")));                                  // FFMI
                v_ClsVariableInBodyAppInBodyBCA.setBFMI(v_cursor.getDouble(v_cursor.getColumnIndex("BFMI")));                                  // BFMI
                v_ClsVariableInBodyAppInBodyBCA.setANALOG_VERSION(v_cursor.getString(v_cursor.getColumnIndex("ANALOG_VERSION")));               // ANALOG_VERSION
                // WebSendType, DataInsertDate and DataType end the row. Like every column here
                // they are copied exactly as stored, with no parsing or checking in this method.
                v_ClsVariableInBodyAppInBodyBCA.setWebSendType(v_cursor.getString(v_cursor.getColumnIndex("WebSendType")));                     // WebSendType
                v_ClsVariableInBodyAppInBodyBCA.setDataInsertDate(v_cursor.getString(v_cursor.getColumnIndex("DataInsertDate")));               // DataInsertDate
                v_ClsVariableInBodyAppInBodyBCA.setDataType(v_cursor.getString(v_cursor.getColumnIndex("DataType")));                           // DataType
            }
        }

        // Closes the shared db whether or not a row was found. getALastClsVariableInBody calls the
        // next getter on this same db object right afterwards.
        this.db.close();

        // Returns the filled object, or the untouched one when nothing matched.
        return v_ClsVariableInBodyAppInBodyBCA;
    }

    /**
     * Returns the InBody_ED row whose UID_DATETIMES is p_InBodyID, or an empty object when none is
     * found.
     */
    public ClsVariableInBodyAppInBodyED getAClsVariableInBodyAppInBodyED(String p_InBodyID) {
        // Created first, so a missing ED row yields an empty object rather than null.
        ClsVariableInBodyAppInBodyED v_ClsVariableInBodyAppInBodyED = new ClsVariableInBodyAppInBodyED();
        // The value compared with UID_DATETIMES is the key taken from the BCA row, which is what
        // getALastClsVariableInBody passes. It is bound as a ? argument, so no quote doubling is
        // needed here. DESC with LIMIT 1 keeps only the newest row when several share one key.
        Cursor v_cursor = this.db.recordSelectWithCursor("select * from InBody_ED " +
                "where UID_DATETIMES = ? Order by DATETIMES DESC LIMIT 1;", new String[] { p_InBodyID });

        // A null cursor skips the copy, and the empty object goes back after db is closed.
        if (v_cursor != null) {
            while (v_cursor.moveToNext()) {
                // As in the BCA read, each column is fetched by name. Apart from the two key
                // columns, every ED column is numeric and read as a double, so SQL NULL becomes
                // 0.0.
                v_ClsVariableInBodyAppInBodyED.setUID_DATETIMES(v_cursor.getString(v_cursor.getColumnIndex("UID_DATETIMES")));       // UID_DATETIMES
                v_ClsVariableInBodyAppInBodyED.setDATETIMES(v_cursor.getString(v_cursor.getColumnIndex("DATETIMES")));                 // DATETIMES
                v_ClsVariableInBodyAppInBodyED.setFED(v_cursor.getDouble(v_cursor.getColumnIndex("FED")));                             // FED
                v_ClsVariableInBodyAppInBodyED.setWED(v_cursor.getDouble(v_cursor.getColumnIndex("WED")));                             // WED
                v_ClsVariableInBodyAppInBodyED.setFEDRA(v_cursor.getDouble(v_cursor.getColumnIndex("FEDRA")));                         // FEDRA
                v_ClsVariableInBodyAppInBodyED.setFEDLA(v_cursor.getDouble(v_cursor.getColumnIndex("FEDLA")));                         // FEDLA
                v_ClsVariableInBodyAppInBodyED.setFEDT(v_cursor.getDouble(v_cursor.getColumnIndex("FEDT")));                           // FEDT
                v_ClsVariableInBodyAppInBodyED.setFEDRL(v_cursor.getDouble(v_cursor.getColumnIndex("FEDRL")));                         // FEDRL
                v_ClsVariableInBodyAppInBodyED.setFEDLL(v_cursor.getDouble(v_cursor.getColumnIndex("FEDLL")));                         // FEDLL
                v_ClsVariableInBodyAppInBodyED.setWEDRA(v_cursor.getDouble(v_cursor.getColumnIndex("WEDRA")));                         // WEDRA
                v_ClsVariableInBodyAppInBodyED.setWEDLA(v_cursor.getDouble(v_cursor.getColumnIndex("WEDLA")));                         // WEDLA
                v_ClsVariableInBodyAppInBodyED.setWEDT(v_cursor.getDouble(v_cursor.getColumnIndex("WEDT")));                           // WEDT
                // WEDLL is read before WEDRL, unlike the FED group's order above. The order
                // changes nothing, because each value goes to its own setter by name.
                v_ClsVariableInBodyAppInBodyED.setWEDLL(v_cursor.getDouble(v_cursor.getColumnIndex("WEDLL")));                         // WEDLL
                v_ClsVariableInBodyAppInBodyED.setWEDRL(v_cursor.getDouble(v_cursor.getColumnIndex("WEDRL")));                         // WEDRL
                v_ClsVariableInBodyAppInBodyED.setNECK(v_cursor.getDouble(v_cursor.getColumnIndex("NECK")));                           // NECK
                v_ClsVariableInBodyAppInBodyED.setCHEST(v_cursor.getDouble(v_cursor.getColumnIndex("CHEST")));                         // CHEST
                v_ClsVariableInBodyAppInBodyED.setABD(v_cursor.getDouble(v_cursor.getColumnIndex("ABD")));                             // ABD
                v_ClsVariableInBodyAppInBodyED.setHIP(v_cursor.getDouble(v_cursor.getColumnIndex("HIP")));                             // HIP
                v_ClsVariableInBodyAppInBodyED.setACR(v_cursor.getDouble(v_cursor.getColumnIndex("ACR")));                             // ACR
                v_ClsVariableInBodyAppInBodyED.setACL(v_cursor.getDouble(v_cursor.getColumnIndex("ACL")));                             // ACL
                v_ClsVariableInBodyAppInBodyED.setTHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("THIGHR")));                       // THIGHR
                v_ClsVariableInBodyAppInBodyED.setTHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("THIGHL")));                       // THIGHL
                v_ClsVariableInBodyAppInBodyED.setAMC(v_cursor.getDouble(v_cursor.getColumnIndex("AMC")));                             // AMC
                v_ClsVariableInBodyAppInBodyED.setCOFRA(v_cursor.getDouble(v_cursor.getColumnIndex("COFRA")));                         // COFRA
                v_ClsVariableInBodyAppInBodyED.setCORCOFLA(v_cursor.getDouble(v_cursor.getColumnIndex("CORCOFLA")));                   // CORCOFLA
                v_ClsVariableInBodyAppInBodyED.setCORCALF(v_cursor.getDouble(v_cursor.getColumnIndex("CORCALF")));                     // CORCALF
                v_ClsVariableInBodyAppInBodyED.setCOLCALF(v_cursor.getDouble(v_cursor.getColumnIndex("COLCALF")));                     // COLCALF
                v_ClsVariableInBodyAppInBodyED.setCCHEST(v_cursor.getDouble(v_cursor.getColumnIndex("CCHEST")));                       // CCHEST
                v_ClsVariableInBodyAppInBodyED.setCABD(v_cursor.getDouble(v_cursor.getColumnIndex("CABD")));                           // CABD
                v_ClsVariableInBodyAppInBodyED.setCACR(v_cursor.getDouble(v_cursor.getColumnIndex("CACR")));                           // CACR
                v_ClsVariableInBodyAppInBodyED.setCACL(v_cursor.getDouble(v_cursor.getColumnIndex("CACL")));                           // CACL
                v_ClsVariableInBodyAppInBodyED.setCTHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("CTHIGHR")));                     // CTHIGHR
                v_ClsVariableInBodyAppInBodyED.setCTHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("CTHIGHL")));                     // CTHIGHL
                v_ClsVariableInBodyAppInBodyED.setFCHEST(v_cursor.getDouble(v_cursor.getColumnIndex("FCHEST")));                       // FCHEST
                v_ClsVariableInBodyAppInBodyED.setFABD(v_cursor.getDouble(v_cursor.getColumnIndex("FABD")));                           // FABD
                v_ClsVariableInBodyAppInBodyED.setFACR(v_cursor.getDouble(v_cursor.getColumnIndex("FACR")));                           // FACR
                v_ClsVariableInBodyAppInBodyED.setFACL(v_cursor.getDouble(v_cursor.getColumnIndex("FACL")));                           // FACL
                v_ClsVariableInBodyAppInBodyED.setFTHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("FTHIGHR")));                     // FTHIGHR
                v_ClsVariableInBodyAppInBodyED.setFTHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("FTHIGHL")));                     // FTHIGHL
                v_ClsVariableInBodyAppInBodyED.setICCHEST(v_cursor.getDouble(v_cursor.getColumnIndex("ICCHEST")));                     // ICCHEST
                v_ClsVariableInBodyAppInBodyED.setICABD(v_cursor.getDouble(v_cursor.getColumnIndex("ICABD")));                         // ICABD
                v_ClsVariableInBodyAppInBodyED.setICACR(v_cursor.getDouble(v_cursor.getColumnIndex("ICACR")));                         // ICACR
                v_ClsVariableInBodyAppInBodyED.setICACL(v_cursor.getDouble(v_cursor.getColumnIndex("ICACL")));                         // ICACL
                v_ClsVariableInBodyAppInBodyED.setICTHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("ICTHIGHR")));                   // ICTHIGHR
                v_ClsVariableInBodyAppInBodyED.setICTHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("ICTHIGHL")));                   // ICTHIGHL
                v_ClsVariableInBodyAppInBodyED.setIFCHEST(v_cursor.getDouble(v_cursor.getColumnIndex("IFCHEST")));                     // IFCHEST
                v_ClsVariableInBodyAppInBodyED.setIFABD(v_cursor.getDouble(v_cursor.getColumnIndex("IFABD")));                         // IFABD
                v_ClsVariableInBodyAppInBodyED.setIFACR(v_cursor.getDouble(v_cursor.getColumnIndex("IFACR")));                         // IFACR
                v_ClsVariableInBodyAppInBodyED.setIFACL(v_cursor.getDouble(v_cursor.getColumnIndex("IFACL")));                         // IFACL
                v_ClsVariableInBodyAppInBodyED.setIFTHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("IFTHIGHR")));                   // IFTHIGHR
                v_ClsVariableInBodyAppInBodyED.setIFTHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("IFTHIGHL")));                   // IFTHIGHL
                v_ClsVariableInBodyAppInBodyED.setINECK(v_cursor.getDouble(v_cursor.getColumnIndex("INECK")));                         // INECK
                v_ClsVariableInBodyAppInBodyED.setICHEST(v_cursor.getDouble(v_cursor.getColumnIndex("ICHEST")));                       // ICHEST
                v_ClsVariableInBodyAppInBodyED.setIABD(v_cursor.getDouble(v_cursor.getColumnIndex("IABD")));                           // IABD
                v_ClsVariableInBodyAppInBodyED.setIHIP(v_cursor.getDouble(v_cursor.getColumnIndex("IHIP")));                           // IHIP
                v_ClsVariableInBodyAppInBodyED.setIACR(v_cursor.getDouble(v_cursor.getColumnIndex("IACR")));                           // IACR
                v_ClsVariableInBodyAppInBodyED.setIACL(v_cursor.getDouble(v_cursor.getColumnIndex("IACL")));                           // IACL
                v_ClsVariableInBodyAppInBodyED.setITHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("ITHIGHR")));                     // ITHIGHR
                v_ClsVariableInBodyAppInBodyED.setITHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("ITHIGHL")));                     // ITHIGHL
                v_ClsVariableInBodyAppInBodyED.setDCCHEST(v_cursor.getDouble(v_cursor.getColumnIndex("DCCHEST")));                     // DCCHEST
                v_ClsVariableInBodyAppInBodyED.setDCABD(v_cursor.getDouble(v_cursor.getColumnIndex("DCABD")));                         // DCABD
                v_ClsVariableInBodyAppInBodyED.setDCACR(v_cursor.getDouble(v_cursor.getColumnIndex("DCACR")));                         // DCACR
                v_ClsVariableInBodyAppInBodyED.setDCACL(v_cursor.getDouble(v_cursor.getColumnIndex("DCACL")));                         // DCACL
                v_ClsVariableInBodyAppInBodyED.setDCTHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("DCTHIGHR")));                   // DCTHIGHR
                v_ClsVariableInBodyAppInBodyED.setDCTHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("DCTHIGHL")));                   // DCTHIGHL
                v_ClsVariableInBodyAppInBodyED.setDFCHEST(v_cursor.getDouble(v_cursor.getColumnIndex("DFCHEST")));                     // DFCHEST
                v_ClsVariableInBodyAppInBodyED.setDFABD(v_cursor.getDouble(v_cursor.getColumnIndex("DFABD")));                         // DFABD
                v_ClsVariableInBodyAppInBodyED.setDFACR(v_cursor.getDouble(v_cursor.getColumnIndex("DFACR")));                         // DFACR
                v_ClsVariableInBodyAppInBodyED.setDFACL(v_cursor.getDouble(v_cursor.getColumnIndex("DFACL")));                         // DFACL
                v_ClsVariableInBodyAppInBodyED.setDFTHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("DFTHIGHR")));                   // DFTHIGHR
                v_ClsVariableInBodyAppInBodyED.setDFTHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("DFTHIGHL")));                   // DFTHIGHL
                v_ClsVariableInBodyAppInBodyED.setDNECK(v_cursor.getDouble(v_cursor.getColumnIndex("DNECK")));                         // DNECK
                v_ClsVariableInBodyAppInBodyED.setDCHEST(v_cursor.getDouble(v_cursor.getColumnIndex("DCHEST")));                       // DCHEST
                v_ClsVariableInBodyAppInBodyED.setDABD(v_cursor.getDouble(v_cursor.getColumnIndex("DABD")));                           // DABD
                v_ClsVariableInBodyAppInBodyED.setDHIP(v_cursor.getDouble(v_cursor.getColumnIndex("DHIP")));                           // DHIP
                v_ClsVariableInBodyAppInBodyED.setDACR(v_cursor.getDouble(v_cursor.getColumnIndex("DACR")));                           // DACR
                v_ClsVariableInBodyAppInBodyED.setDACL(v_cursor.getDouble(v_cursor.getColumnIndex("DACL")));                           // DACL
                v_ClsVariableInBodyAppInBodyED.setDTHIGHR(v_cursor.getDouble(v_cursor.getColumnIndex("DTHIGHR")));                     // DTHIGHR
                v_ClsVariableInBodyAppInBodyED.setDTHIGHL(v_cursor.getDouble(v_cursor.getColumnIndex("DTHIGHL")));                     // DTHIGHL
                // WAIST_RANGE through FIGURE_STANDARD are the last columns copied. Because the
                // query selects every column, a new ED column is ignored unless a matching line is
                // added here and a field exists on the value object.
                v_ClsVariableInBodyAppInBodyED.setWAIST_RANGE(v_cursor.getDouble(v_cursor.getColumnIndex("WAIST_RANGE")));             // WAIST_RANGE
                v_ClsVariableInBodyAppInBodyED.setCIRCALF(v_cursor.getDouble(v_cursor.getColumnIndex("CIRCALF")));                     // CIRCALF
                v_ClsVariableInBodyAppInBodyED.setINFRCALF(v_cursor.getDouble(v_cursor.getColumnIndex("INFRCALF")));                   // INFRCALF
                v_ClsVariableInBodyAppInBodyED.setCILCALF(v_cursor.getDouble(v_cursor.getColumnIndex("CILCALF")));                     // CILCALF
                v_ClsVariableInBodyAppInBodyED.setINFLCALF(v_cursor.getDouble(v_cursor.getColumnIndex("INFLCALF")));                   // INFLCALF
                v_ClsVariableInBodyAppInBodyED.setFIGURE_STANDARD(v_cursor.getDouble(v_cursor.getColumnIndex("FIGURE_STANDARD")));     // FIGURE_STANDARD
            }
        }

        // Closed on both the found and not-found paths before returning.
        this.db.close();

        // The caller cannot tell a missing row from this result except through the fields that
        // were left unset.
        return v_ClsVariableInBodyAppInBodyED;
    }

    /**
     * Returns the InBody_IMP row whose UID_DATETIMES is p_InBodyID, or an empty object when none is
     * found.
     */
    public ClsVariableInBodyAppInBodyIMP getAClsVariableInBodyAppInBodyIMP(String p_InBodyID) {
        // Created first so that an empty result still returns a usable object.
        ClsVariableInBodyAppInBodyIMP v_ClsVariableInBodyAppInBodyIMP = new ClsVariableInBodyAppInBodyIMP();
        // Same key, binding and newest-row rule as the ED read. Only the table name and the copied
        // columns differ.
        Cursor v_cursor = this.db.recordSelectWithCursor("select * from InBody_IMP " +
                "where UID_DATETIMES = ? Order by DATETIMES DESC LIMIT 1;", new String[] { p_InBodyID });

        // A null cursor leaves the object empty.
        if (v_cursor != null) {
            while (v_cursor.moveToNext()) {
                // All columns after the two keys are doubles. Values are grouped by a body-part
                // prefix and a numeric suffix, and each one is copied as stored.
                v_ClsVariableInBodyAppInBodyIMP.setUID_DATETIMES(v_cursor.getString(v_cursor.getColumnIndex("UID_DATETIMES"))); // UID_DATETIMES
                v_ClsVariableInBodyAppInBodyIMP.setDATETIMES(v_cursor.getString(v_cursor.getColumnIndex("DATETIMES")));           // DATETIMES
                v_ClsVariableInBodyAppInBodyIMP.setIRA1(v_cursor.getDouble(v_cursor.getColumnIndex("IRA1")));                   // IRA1
                v_ClsVariableInBodyAppInBodyIMP.setILA1(v_cursor.getDouble(v_cursor.getColumnIndex("ILA1")));                   // ILA1
                v_ClsVariableInBodyAppInBodyIMP.setIT1(v_cursor.getDouble(v_cursor.getColumnIndex("IT1")));                     // IT1
                v_ClsVariableInBodyAppInBodyIMP.setIRL1(v_cursor.getDouble(v_cursor.getColumnIndex("IRL1")));                   // IRL1
                v_ClsVariableInBodyAppInBodyIMP.setILL1(v_cursor.getDouble(v_cursor.getColumnIndex("ILL1")));                   // ILL1
                v_ClsVariableInBodyAppInBodyIMP.setIRA5(v_cursor.getDouble(v_cursor.getColumnIndex("IRA5")));                   // IRA5
                v_ClsVariableInBodyAppInBodyIMP.setILA5(v_cursor.getDouble(v_cursor.getColumnIndex("ILA5")));                   // ILA5
                v_ClsVariableInBodyAppInBodyIMP.setIT5(v_cursor.getDouble(v_cursor.getColumnIndex("IT5")));                     // IT5
                v_ClsVariableInBodyAppInBodyIMP.setIRL5(v_cursor.getDouble(v_cursor.getColumnIndex("IRL5")));                   // IRL5
                v_ClsVariableInBodyAppInBodyIMP.setILL5(v_cursor.getDouble(v_cursor.getColumnIndex("ILL5")));                   // ILL5
                v_ClsVariableInBodyAppInBodyIMP.setIRA50(v_cursor.getDouble(v_cursor.getColumnIndex("IRA50")));                 // IRA50
                v_ClsVariableInBodyAppInBodyIMP.setILA50(v_cursor.getDouble(v_cursor.getColumnIndex("ILA50")));                 // ILA50
                v_ClsVariableInBodyAppInBodyIMP.setIT50(v_cursor.getDouble(v_cursor.getColumnIndex("IT50")));                   // IT50
                v_ClsVariableInBodyAppInBodyIMP.setIRL50(v_cursor.getDouble(v_cursor.getColumnIndex("IRL50")));                 // IRL50
                v_ClsVariableInBodyAppInBodyIMP.setILL50(v_cursor.getDouble(v_cursor.getColumnIndex("ILL50")));                 // ILL50
                v_ClsVariableInBodyAppInBodyIMP.setIRA250(v_cursor.getDouble(v_cursor.getColumnIndex("IRA250")));               // IRA250
                v_ClsVariableInBodyAppInBodyIMP.setILA250(v_cursor.getDouble(v_cursor.getColumnIndex("ILA250")));               // ILA250
                v_ClsVariableInBodyAppInBodyIMP.setIT250(v_cursor.getDouble(v_cursor.getColumnIndex("IT250")));                 // IT250
                v_ClsVariableInBodyAppInBodyIMP.setIRL250(v_cursor.getDouble(v_cursor.getColumnIndex("IRL250")));               // IRL250
                v_ClsVariableInBodyAppInBodyIMP.setILL250(v_cursor.getDouble(v_cursor.getColumnIndex("ILL250")));               // ILL250
                v_ClsVariableInBodyAppInBodyIMP.setIRA500(v_cursor.getDouble(v_cursor.getColumnIndex("IRA500")));               // IRA500
                v_ClsVariableInBodyAppInBodyIMP.setILA500(v_cursor.getDouble(v_cursor.getColumnIndex("ILA500")));               // ILA500
                v_ClsVariableInBodyAppInBodyIMP.setIT500(v_cursor.getDouble(v_cursor.getColumnIndex("IT500")));                 // IT500
                v_ClsVariableInBodyAppInBodyIMP.setIRL500(v_cursor.getDouble(v_cursor.getColumnIndex("IRL500")));               // IRL500
                v_ClsVariableInBodyAppInBodyIMP.setILL500(v_cursor.getDouble(v_cursor.getColumnIndex("ILL500")));               // ILL500
                v_ClsVariableInBodyAppInBodyIMP.setIRA1M(v_cursor.getDouble(v_cursor.getColumnIndex("IRA1M")));                 // IRA1M
                v_ClsVariableInBodyAppInBodyIMP.setILA1M(v_cursor.getDouble(v_cursor.getColumnIndex("ILA1M")));                 // ILA1M
                v_ClsVariableInBodyAppInBodyIMP.setIT1M(v_cursor.getDouble(v_cursor.getColumnIndex("IT1M")));                   // IT1M
                v_ClsVariableInBodyAppInBodyIMP.setIRL1M(v_cursor.getDouble(v_cursor.getColumnIndex("IRL1M")));                 // IRL1M
                v_ClsVariableInBodyAppInBodyIMP.setILL1M(v_cursor.getDouble(v_cursor.getColumnIndex("ILL1M")));                 // ILL1M
                // The lower-case x-prefixed columns are looked up by the names written here and
                // passed to setters spelled with a capital X. Renaming either side means changing
                // the string here as well.
                v_ClsVariableInBodyAppInBodyIMP.setXra5(v_cursor.getDouble(v_cursor.getColumnIndex("xra5")));                   // xra5
                v_ClsVariableInBodyAppInBodyIMP.setXla5(v_cursor.getDouble(v_cursor.getColumnIndex("xla5")));                   // xla5
                v_ClsVariableInBodyAppInBodyIMP.setXtr5(v_cursor.getDouble(v_cursor.getColumnIndex("xtr5")));                   // xtr5
                v_ClsVariableInBodyAppInBodyIMP.setXrl5(v_cursor.getDouble(v_cursor.getColumnIndex("xrl5")));                   // xrl5
                v_ClsVariableInBodyAppInBodyIMP.setXll5(v_cursor.getDouble(v_cursor.getColumnIndex("xll5")));                   // xll5
                v_ClsVariableInBodyAppInBodyIMP.setXra50(v_cursor.getDouble(v_cursor.getColumnIndex("xra50")));                 // xra50
                v_ClsVariableInBodyAppInBodyIMP.setXla50(v_cursor.getDouble(v_cursor.getColumnIndex("xla50")));                 // xla50
                v_ClsVariableInBodyAppInBodyIMP.setXtr50(v_cursor.getDouble(v_cursor.getColumnIndex("xtr50")));                 // xtr50
                v_ClsVariableInBodyAppInBodyIMP.setXrl50(v_cursor.getDouble(v_cursor.getColumnIndex("xrl50")));                 // xrl50
                v_ClsVariableInBodyAppInBodyIMP.setXll50(v_cursor.getDouble(v_cursor.getColumnIndex("xll50")));                 // xll50
                v_ClsVariableInBodyAppInBodyIMP.setXra250(v_cursor.getDouble(v_cursor.getColumnIndex("xra250")));               // xra250
                v_ClsVariableInBodyAppInBodyIMP.setXla250(v_cursor.getDouble(v_cursor.getColumnIndex("xla250")));               // xla250
                v_ClsVariableInBodyAppInBodyIMP.setXtr250(v_cursor.getDouble(v_cursor.getColumnIndex("xtr250")));               // xtr250
                v_ClsVariableInBodyAppInBodyIMP.setXrl250(v_cursor.getDouble(v_cursor.getColumnIndex("xrl250")));               // xrl250
                v_ClsVariableInBodyAppInBodyIMP.setXll250(v_cursor.getDouble(v_cursor.getColumnIndex("xll250")));               // xll250
                // The 20 and 100 groups follow the same five-part pattern as the groups above and
                // are read the same way.
                v_ClsVariableInBodyAppInBodyIMP.setIRA20(v_cursor.getDouble(v_cursor.getColumnIndex("IRA20")));                 // IRA20
                v_ClsVariableInBodyAppInBodyIMP.setILA20(v_cursor.getDouble(v_cursor.getColumnIndex("ILA20")));                 // ILA20
                v_ClsVariableInBodyAppInBodyIMP.setIT20(v_cursor.getDouble(v_cursor.getColumnIndex("IT20")));                   // IT20
                v_ClsVariableInBodyAppInBodyIMP.setIRL20(v_cursor.getDouble(v_cursor.getColumnIndex("IRL20")));                 // IRL20
                v_ClsVariableInBodyAppInBodyIMP.setILL20(v_cursor.getDouble(v_cursor.getColumnIndex("ILL20")));                 // ILL20
                v_ClsVariableInBodyAppInBodyIMP.setIRA100(v_cursor.getDouble(v_cursor.getColumnIndex("IRA100")));               // IRA100
                v_ClsVariableInBodyAppInBodyIMP.setILA100(v_cursor.getDouble(v_cursor.getColumnIndex("ILA100")));               // ILA100
                v_ClsVariableInBodyAppInBodyIMP.setIT100(v_cursor.getDouble(v_cursor.getColumnIndex("IT100")));                 // IT100
                v_ClsVariableInBodyAppInBodyIMP.setIRL100(v_cursor.getDouble(v_cursor.getColumnIndex("IRL100")));               // IRL100
                v_ClsVariableInBodyAppInBodyIMP.setILL100(v_cursor.getDouble(v_cursor.getColumnIndex("ILL100")));               // ILL100
                v_ClsVariableInBodyAppInBodyIMP.setRERA5(v_cursor.getDouble(v_cursor.getColumnIndex("RERA5")));                 // RERA5
                v_ClsVariableInBodyAppInBodyIMP.setRELA5(v_cursor.getDouble(v_cursor.getColumnIndex("RELA5")));                 // RELA5
                v_ClsVariableInBodyAppInBodyIMP.setRET5(v_cursor.getDouble(v_cursor.getColumnIndex("RET5")));                   // RET5
                v_ClsVariableInBodyAppInBodyIMP.setRERL5(v_cursor.getDouble(v_cursor.getColumnIndex("RERL5")));                 // RERL5
                v_ClsVariableInBodyAppInBodyIMP.setRELL5(v_cursor.getDouble(v_cursor.getColumnIndex("RELL5")));                 // RELL5
                v_ClsVariableInBodyAppInBodyIMP.setRERA50(v_cursor.getDouble(v_cursor.getColumnIndex("RERA50")));               // RERA50
                v_ClsVariableInBodyAppInBodyIMP.setRELA50(v_cursor.getDouble(v_cursor.getColumnIndex("RELA50")));               // RELA50
                v_ClsVariableInBodyAppInBodyIMP.setRET50(v_cursor.getDouble(v_cursor.getColumnIndex("RET50")));                 // RET50
                v_ClsVariableInBodyAppInBodyIMP.setRERL50(v_cursor.getDouble(v_cursor.getColumnIndex("RERL50")));               // RERL50
                v_ClsVariableInBodyAppInBodyIMP.setRELL50(v_cursor.getDouble(v_cursor.getColumnIndex("RELL50")));               // RELL50
                // The 250 group here is fetched in a different order from the 5 and 50 groups.
                // Each value is found by name and set through its own setter, so the order has no
                // effect.
                v_ClsVariableInBodyAppInBodyIMP.setRERA250(v_cursor.getDouble(v_cursor.getColumnIndex("RERA250")));             // RERA250
                v_ClsVariableInBodyAppInBodyIMP.setRERL250(v_cursor.getDouble(v_cursor.getColumnIndex("RERL250")));             // RERL250
                v_ClsVariableInBodyAppInBodyIMP.setRET250(v_cursor.getDouble(v_cursor.getColumnIndex("RET250")));               // RET250
                v_ClsVariableInBodyAppInBodyIMP.setRELL250(v_cursor.getDouble(v_cursor.getColumnIndex("RELL250")));             // RELL250
                v_ClsVariableInBodyAppInBodyIMP.setRELA250(v_cursor.getDouble(v_cursor.getColumnIndex("RELA250")));             // RELA250
            }
        }

        // Closes the shared db before returning, as every getter does.
        this.db.close();

        return v_ClsVariableInBodyAppInBodyIMP;
    }

    /**
     * Returns the InBody_LB row whose UID_DATETIMES is p_InBodyID, or an empty object when none is
     * found.
     */
    public ClsVariableInBodyAppInBodyLB getAClsVariableInBodyAppInBodyLB(String p_InBodyID) {
        // Created first so that a missing LB row gives an empty object rather than null.
        ClsVariableInBodyAppInBodyLB v_ClsVariableInBodyAppInBodyLB = new ClsVariableInBodyAppInBodyLB();
        // Same bound-key, newest-first, single-row query as the other follow-up reads, run against
        // InBody_LB.
        Cursor v_cursor = this.db.recordSelectWithCursor("select * from InBody_LB " +
                "where UID_DATETIMES = ? Order by DATETIMES DESC LIMIT 1;", new String[] { p_InBodyID });

        // A null cursor skips the copy loop.
        if (v_cursor != null) {
            while (v_cursor.moveToNext()) {
                // Every LB column after the key pair is read as a double, so SQL NULL becomes 0.0
                // across this whole block.
                v_ClsVariableInBodyAppInBodyLB.setUID_DATETIMES(v_cursor.getString(v_cursor.getColumnIndex("UID_DATETIMES")));       // UID_DATETIMES
                v_ClsVariableInBodyAppInBodyLB.setDATETIMES(v_cursor.getString(v_cursor.getColumnIndex("DATETIMES")));                 // DATETIMES
                v_ClsVariableInBodyAppInBodyLB.setLRA(v_cursor.getDouble(v_cursor.getColumnIndex("LRA")));                             // LRA
                v_ClsVariableInBodyAppInBodyLB.setPLRA(v_cursor.getDouble(v_cursor.getColumnIndex("PLRA")));                           // PLRA
                v_ClsVariableInBodyAppInBodyLB.setPILRA(v_cursor.getDouble(v_cursor.getColumnIndex("PILRA")));                         // PILRA
                v_ClsVariableInBodyAppInBodyLB.setLLA(v_cursor.getDouble(v_cursor.getColumnIndex("LLA")));                             // LLA
                v_ClsVariableInBodyAppInBodyLB.setPLLA(v_cursor.getDouble(v_cursor.getColumnIndex("PLLA")));                           // PLLA
                v_ClsVariableInBodyAppInBodyLB.setPILLA(v_cursor.getDouble(v_cursor.getColumnIndex("PILLA")));                         // PILLA
                v_ClsVariableInBodyAppInBodyLB.setLT(v_cursor.getDouble(v_cursor.getColumnIndex("LT")));                               // LT
                v_ClsVariableInBodyAppInBodyLB.setPLT(v_cursor.getDouble(v_cursor.getColumnIndex("PLT")));                             // PLT
                v_ClsVariableInBodyAppInBodyLB.setPILT(v_cursor.getDouble(v_cursor.getColumnIndex("PILT")));                           // PILT
                v_ClsVariableInBodyAppInBodyLB.setLRL(v_cursor.getDouble(v_cursor.getColumnIndex("LRL")));                             // LRL
                v_ClsVariableInBodyAppInBodyLB.setPLRL(v_cursor.getDouble(v_cursor.getColumnIndex("PLRL")));                           // PLRL
                v_ClsVariableInBodyAppInBodyLB.setPILRL(v_cursor.getDouble(v_cursor.getColumnIndex("PILRL")));                         // PILRL
                v_ClsVariableInBodyAppInBodyLB.setLLL(v_cursor.getDouble(v_cursor.getColumnIndex("LLL")));                             // LLL
                v_ClsVariableInBodyAppInBodyLB.setPLLL(v_cursor.getDouble(v_cursor.getColumnIndex("PLLL")));                           // PLLL
                v_ClsVariableInBodyAppInBodyLB.setPILLL(v_cursor.getDouble(v_cursor.getColumnIndex("PILLL")));                         // PILLL
                v_ClsVariableInBodyAppInBodyLB.setPWLA(v_cursor.getDouble(v_cursor.getColumnIndex("PWLA")));                           // PWLA
                v_ClsVariableInBodyAppInBodyLB.setPWLL(v_cursor.getDouble(v_cursor.getColumnIndex("PWLL")));                           // PWLL
                v_ClsVariableInBodyAppInBodyLB.setDIFFARM(v_cursor.getDouble(v_cursor.getColumnIndex("DIFFARM")));                     // DIFFARM
                v_ClsVariableInBodyAppInBodyLB.setDIFFLEG(v_cursor.getDouble(v_cursor.getColumnIndex("DIFFLEG")));                     // DIFFLEG
                v_ClsVariableInBodyAppInBodyLB.setDIFFHI(v_cursor.getDouble(v_cursor.getColumnIndex("DIFFHI")));                       // DIFFHI
                v_ClsVariableInBodyAppInBodyLB.setVFALEG(v_cursor.getDouble(v_cursor.getColumnIndex("VFALEG")));                       // VFALEG
                v_ClsVariableInBodyAppInBodyLB.setFRA(v_cursor.getDouble(v_cursor.getColumnIndex("FRA")));                             // FRA
                v_ClsVariableInBodyAppInBodyLB.setFLA(v_cursor.getDouble(v_cursor.getColumnIndex("FLA")));                             // FLA
                v_ClsVariableInBodyAppInBodyLB.setFT(v_cursor.getDouble(v_cursor.getColumnIndex("FT")));                               // FT
                v_ClsVariableInBodyAppInBodyLB.setFRL(v_cursor.getDouble(v_cursor.getColumnIndex("FRL")));                             // FRL
                v_ClsVariableInBodyAppInBodyLB.setFLL(v_cursor.getDouble(v_cursor.getColumnIndex("FLL")));                             // FLL
                v_ClsVariableInBodyAppInBodyLB.setPFRA(v_cursor.getDouble(v_cursor.getColumnIndex("PFRA")));                           // PFRA
                v_ClsVariableInBodyAppInBodyLB.setPFLA(v_cursor.getDouble(v_cursor.getColumnIndex("PFLA")));                           // PFLA
                v_ClsVariableInBodyAppInBodyLB.setPFT(v_cursor.getDouble(v_cursor.getColumnIndex("PFT")));                             // PFT
                v_ClsVariableInBodyAppInBodyLB.setPFRL(v_cursor.getDouble(v_cursor.getColumnIndex("PFRL")));                           // PFRL
                v_ClsVariableInBodyAppInBodyLB.setPFLL(v_cursor.getDouble(v_cursor.getColumnIndex("PFLL")));                           // PFLL
                v_ClsVariableInBodyAppInBodyLB.setPBFRA(v_cursor.getDouble(v_cursor.getColumnIndex("PBFRA")));                         // PBFRA
                v_ClsVariableInBodyAppInBodyLB.setPBFLA(v_cursor.getDouble(v_cursor.getColumnIndex("PBFLA")));                         // PBFLA
                v_ClsVariableInBodyAppInBodyLB.setPBFT(v_cursor.getDouble(v_cursor.getColumnIndex("PBFT")));                           // PBFT
                v_ClsVariableInBodyAppInBodyLB.setPBFRL(v_cursor.getDouble(v_cursor.getColumnIndex("PBFRL")));                         // PBFRL
                v_ClsVariableInBodyAppInBodyLB.setPBFLL(v_cursor.getDouble(v_cursor.getColumnIndex("PBFLL")));                         // PBFLL
                v_ClsVariableInBodyAppInBodyLB.setPBFIRA(v_cursor.getDouble(v_cursor.getColumnIndex("PBFIRA")));                       // PBFIRA
                v_ClsVariableInBodyAppInBodyLB.setPBFILA(v_cursor.getDouble(v_cursor.getColumnIndex("PBFILA")));                       // PBFILA
                v_ClsVariableInBodyAppInBodyLB.setPBFIT(v_cursor.getDouble(v_cursor.getColumnIndex("PBFIT")));                         // PBFIT
                v_ClsVariableInBodyAppInBodyLB.setPBFIRL(v_cursor.getDouble(v_cursor.getColumnIndex("PBFIRL")));                       // PBFIRL
                v_ClsVariableInBodyAppInBodyLB.setPBFILL(v_cursor.getDouble(v_cursor.getColumnIndex("PBFILL")));                       // PBFILL
                v_ClsVariableInBodyAppInBodyLB.setWWRA(v_cursor.getDouble(v_cursor.getColumnIndex("WWRA")));                           // WWRA
                v_ClsVariableInBodyAppInBodyLB.setWWLA(v_cursor.getDouble(v_cursor.getColumnIndex("WWLA")));                           // WWLA
                v_ClsVariableInBodyAppInBodyLB.setWWT(v_cursor.getDouble(v_cursor.getColumnIndex("WWT")));                             // WWT
                v_ClsVariableInBodyAppInBodyLB.setWWRL(v_cursor.getDouble(v_cursor.getColumnIndex("WWRL")));                           // WWRL
                v_ClsVariableInBodyAppInBodyLB.setWWLL(v_cursor.getDouble(v_cursor.getColumnIndex("WWLL")));                           // WWLL
                v_ClsVariableInBodyAppInBodyLB.setIWRA(v_cursor.getDouble(v_cursor.getColumnIndex("IWRA")));                           // IWRA
                v_ClsVariableInBodyAppInBodyLB.setIWTR(v_cursor.getDouble(v_cursor.getColumnIndex("IWTR")));                           // IWTR
                v_ClsVariableInBodyAppInBodyLB.setIWRL(v_cursor.getDouble(v_cursor.getColumnIndex("IWRL")));                           // IWRL
                v_ClsVariableInBodyAppInBodyLB.setILRA(v_cursor.getDouble(v_cursor.getColumnIndex("ILRA")));                           // ILRA
                v_ClsVariableInBodyAppInBodyLB.setILT(v_cursor.getDouble(v_cursor.getColumnIndex("ILT")));                             // ILT
                v_ClsVariableInBodyAppInBodyLB.setILRL(v_cursor.getDouble(v_cursor.getColumnIndex("ILRL")));                           // ILRL
                v_ClsVariableInBodyAppInBodyLB.setPINWRA(v_cursor.getDouble(v_cursor.getColumnIndex("PINWRA")));                       // PINWRA
                v_ClsVariableInBodyAppInBodyLB.setPINWLA(v_cursor.getDouble(v_cursor.getColumnIndex("PINWLA")));                       // PINWLA
                v_ClsVariableInBodyAppInBodyLB.setPINWT(v_cursor.getDouble(v_cursor.getColumnIndex("PINWT")));                         // PINWT
                v_ClsVariableInBodyAppInBodyLB.setPINWRL(v_cursor.getDouble(v_cursor.getColumnIndex("PINWRL")));                       // PINWRL
                v_ClsVariableInBodyAppInBodyLB.setPINWLL(v_cursor.getDouble(v_cursor.getColumnIndex("PINWLL")));                       // PINWLL
                // The Algle columns come in 5, 50 and 250 groups with five parts each, read by
                // name like the impedance columns. All fifteen are doubles.
                v_ClsVariableInBodyAppInBodyLB.setAlgleRA5(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleRA5")));                   // AlgleRA5
                v_ClsVariableInBodyAppInBodyLB.setAlgleLA5(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleLA5")));                   // AlgleLA5
                v_ClsVariableInBodyAppInBodyLB.setAlgleT5(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleT5")));                     // AlgleT5
                v_ClsVariableInBodyAppInBodyLB.setAlgleRL5(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleRL5")));                   // AlgleRL5
                v_ClsVariableInBodyAppInBodyLB.setAlgleLL5(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleLL5")));                   // AlgleLL5
                v_ClsVariableInBodyAppInBodyLB.setAlgleRA50(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleRA50")));                 // AlgleRA50
                v_ClsVariableInBodyAppInBodyLB.setAlgleLA50(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleLA50")));                 // AlgleLA50
                v_ClsVariableInBodyAppInBodyLB.setAlgleT50(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleT50")));                   // AlgleT50
                v_ClsVariableInBodyAppInBodyLB.setAlgleRL50(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleRL50")));                 // AlgleRL50
                v_ClsVariableInBodyAppInBodyLB.setAlgleLL50(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleLL50")));                 // AlgleLL50
                v_ClsVariableInBodyAppInBodyLB.setAlgleRA250(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleRA250")));               // AlgleRA250
                v_ClsVariableInBodyAppInBodyLB.setAlgleLA250(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleLA250")));               // AlgleLA250
                v_ClsVariableInBodyAppInBodyLB.setAlgleT250(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleT250")));                 // AlgleT250
                v_ClsVariableInBodyAppInBodyLB.setAlgleRL250(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleRL250")));               // AlgleRL250
                v_ClsVariableInBodyAppInBodyLB.setAlgleLL250(v_cursor.getDouble(v_cursor.getColumnIndex("AlgleLL250")));               // AlgleLL250
                v_ClsVariableInBodyAppInBodyLB.setTBWFFM(v_cursor.getDouble(v_cursor.getColumnIndex("TBWFFM")));                       // TBWFFM
                v_ClsVariableInBodyAppInBodyLB.setPINLL(v_cursor.getDouble(v_cursor.getColumnIndex("PINLL")));                         // PINLL
                v_ClsVariableInBodyAppInBodyLB.setINLL(v_cursor.getDouble(v_cursor.getColumnIndex("INLL")));                           // INLL
                v_ClsVariableInBodyAppInBodyLB.setEVAL_LL(v_cursor.getDouble(v_cursor.getColumnIndex("EVAL_LL")));                     // EVAL_LL
                // The _MIN and _MAX columns are copied as plain values. Nothing here compares them
                // with the main value or checks that MIN is at most MAX.
                v_ClsVariableInBodyAppInBodyLB.setLRA_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("LRA_MIN")));                     // LRA_MIN
                v_ClsVariableInBodyAppInBodyLB.setLRA_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("LRA_MAX")));                     // LRA_MAX
                v_ClsVariableInBodyAppInBodyLB.setLT_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("LT_MIN")));                       // LT_MIN
                v_ClsVariableInBodyAppInBodyLB.setLT_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("LT_MAX")));                       // LT_MAX
                v_ClsVariableInBodyAppInBodyLB.setLRL_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("LRL_MIN")));                     // LRL_MIN
                v_ClsVariableInBodyAppInBodyLB.setLRL_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("LRL_MAX")));                     // LRL_MAX
                v_ClsVariableInBodyAppInBodyLB.setWWRA_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("WWRA_MIN")));                   // WWRA_MIN
                v_ClsVariableInBodyAppInBodyLB.setWWRA_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("WWRA_MAX")));                   // WWRA_MAX
                v_ClsVariableInBodyAppInBodyLB.setWWT_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("WWT_MIN")));                     // WWT_MIN
                v_ClsVariableInBodyAppInBodyLB.setWWT_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("WWT_MAX")));                     // WWT_MAX
                v_ClsVariableInBodyAppInBodyLB.setWWRL_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("WWRL_MIN")));                   // WWRL_MIN
                v_ClsVariableInBodyAppInBodyLB.setWWRL_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("WWRL_MAX")));                   // WWRL_MAX
                v_ClsVariableInBodyAppInBodyLB.setPWSTR(v_cursor.getDouble(v_cursor.getColumnIndex("PWSTR")));                         // PWSTR
                v_ClsVariableInBodyAppInBodyLB.setWWTOT(v_cursor.getDouble(v_cursor.getColumnIndex("WWTOT")));                         // WWTOT
                // WBPA50 is the last LB column copied. Any other column in the table is fetched by
                // select * and then ignored.
                v_ClsVariableInBodyAppInBodyLB.setWBPA50(v_cursor.getDouble(v_cursor.getColumnIndex("WBPA50")));                       // WBPA50
            }
        }

        // Closes the shared db before returning.
        this.db.close();

        return v_ClsVariableInBodyAppInBodyLB;
    }

    /**
     * Returns the InBody_MFA row whose UID_DATETIMES is p_InBodyID, or an empty object when none is
     * found.
     */
    public ClsVariableInBodyAppInBodyMFA getAClsVariableInBodyAppInBodyMFA(String p_InBodyID) {
        // Created first, so an absent MFA row yields an empty object.
        ClsVariableInBodyAppInBodyMFA v_ClsVariableInBodyAppInBodyMFA = new ClsVariableInBodyAppInBodyMFA();
        // Keyed the same way as the other follow-up reads, on the UID_DATETIMES passed in from the
        // BCA row.
        Cursor v_cursor = this.db.recordSelectWithCursor("select * from InBody_MFA " +
                "where UID_DATETIMES = ? Order by DATETIMES DESC LIMIT 1;", new String[] { p_InBodyID });

        // Without a cursor, nothing is copied.
        if (v_cursor != null) {
            while (v_cursor.moveToNext()) {
                // After the key pair, every MFA column is read as a double, with SQL NULL giving
                // 0.0.
                v_ClsVariableInBodyAppInBodyMFA.setUID_DATETIMES(v_cursor.getString(v_cursor.getColumnIndex("UID_DATETIMES")));    // UID_DATETIMES
                v_ClsVariableInBodyAppInBodyMFA.setDATETIMES(v_cursor.getString(v_cursor.getColumnIndex("DATETIMES")));              // DATETIMES
                v_ClsVariableInBodyAppInBodyMFA.setPWT(v_cursor.getDouble(v_cursor.getColumnIndex("PWT")));                         // PWT
                v_ClsVariableInBodyAppInBodyMFA.setWT_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("WT_MIN")));                      // WT_MIN
                v_ClsVariableInBodyAppInBodyMFA.setWT_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("WT_MAX")));                      // WT_MAX
                v_ClsVariableInBodyAppInBodyMFA.setIWT(v_cursor.getDouble(v_cursor.getColumnIndex("IWT")));                            // IWT
                v_ClsVariableInBodyAppInBodyMFA.setSMM(v_cursor.getDouble(v_cursor.getColumnIndex("SMM")));                            // SMM
                v_ClsVariableInBodyAppInBodyMFA.setPSMM(v_cursor.getDouble(v_cursor.getColumnIndex("PSMM")));                          // PSMM
                v_ClsVariableInBodyAppInBodyMFA.setSMM_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("SMM_MIN")));                    // SMM_MIN
                v_ClsVariableInBodyAppInBodyMFA.setSMM_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("SMM_MAX")));                    // SMM_MAX
                v_ClsVariableInBodyAppInBodyMFA.setISMM(v_cursor.getDouble(v_cursor.getColumnIndex("ISMM")));                          // ISMM
                v_ClsVariableInBodyAppInBodyMFA.setPBFM(v_cursor.getDouble(v_cursor.getColumnIndex("PBFM")));                          // PBFM
                v_ClsVariableInBodyAppInBodyMFA.setPBFM_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("PBFM_MIN")));                  // PBFM_MIN
                v_ClsVariableInBodyAppInBodyMFA.setPBFM_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("PBFM_MAX")));                  // PBFM_MAX
                v_ClsVariableInBodyAppInBodyMFA.setBMI(v_cursor.getDouble(v_cursor.getColumnIndex("BMI")));                            // BMI
                v_ClsVariableInBodyAppInBodyMFA.setBMI_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("BMI_MIN")));                    // BMI_MIN
                v_ClsVariableInBodyAppInBodyMFA.setBMI_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("BMI_MAX")));                    // BMI_MAX
                v_ClsVariableInBodyAppInBodyMFA.setIBMI(v_cursor.getDouble(v_cursor.getColumnIndex("IBMI")));                          // IBMI
                v_ClsVariableInBodyAppInBodyMFA.setPBF(v_cursor.getDouble(v_cursor.getColumnIndex("PBF")));                            // PBF
                v_ClsVariableInBodyAppInBodyMFA.setPBF_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("PBF_MIN")));                    // PBF_MIN
                v_ClsVariableInBodyAppInBodyMFA.setPBF_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("PBF_MAX")));                    // PBF_MAX
                v_ClsVariableInBodyAppInBodyMFA.setIPBF(v_cursor.getDouble(v_cursor.getColumnIndex("IPBF")));                          // IPBF
                v_ClsVariableInBodyAppInBodyMFA.setWHR(v_cursor.getDouble(v_cursor.getColumnIndex("WHR")));                            // WHR
                v_ClsVariableInBodyAppInBodyMFA.setWHR_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("WHR_MIN")));                    // WHR_MIN
                v_ClsVariableInBodyAppInBodyMFA.setWHR_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("WHR_MAX")));                    // WHR_MAX
                v_ClsVariableInBodyAppInBodyMFA.setIWHR(v_cursor.getDouble(v_cursor.getColumnIndex("IWHR")));                          // IWHR
                v_ClsVariableInBodyAppInBodyMFA.setPFAT(v_cursor.getDouble(v_cursor.getColumnIndex("PFAT")));                          // PFAT
                v_ClsVariableInBodyAppInBodyMFA.setPFATNEW(v_cursor.getDouble(v_cursor.getColumnIndex("PFATNEW")));                    // PFATNEW
                v_ClsVariableInBodyAppInBodyMFA.setPMINERAL(v_cursor.getDouble(v_cursor.getColumnIndex("PMINERAL")));                  // PMINERAL
                v_ClsVariableInBodyAppInBodyMFA.setPPROTEIN(v_cursor.getDouble(v_cursor.getColumnIndex("PPROTEIN")));                  // PPROTEIN
                v_ClsVariableInBodyAppInBodyMFA.setPTBW(v_cursor.getDouble(v_cursor.getColumnIndex("PTBW")));                          // PTBW
                v_ClsVariableInBodyAppInBodyMFA.setPFFM(v_cursor.getDouble(v_cursor.getColumnIndex("PFFM")));                          // PFFM
                v_ClsVariableInBodyAppInBodyMFA.setISLM(v_cursor.getDouble(v_cursor.getColumnIndex("ISLM")));                          // ISLM
                v_ClsVariableInBodyAppInBodyMFA.setIFFM(v_cursor.getDouble(v_cursor.getColumnIndex("IFFM")));                          // IFFM
                v_ClsVariableInBodyAppInBodyMFA.setPICW(v_cursor.getDouble(v_cursor.getColumnIndex("PICW")));                          // PICW
                v_ClsVariableInBodyAppInBodyMFA.setPECW(v_cursor.getDouble(v_cursor.getColumnIndex("PECW")));                          // PECW
                // BMI_MAX2 and IBMI2 are separate columns with their own setters, read alongside
                // BMI_MAX and IBMI rather than in place of them.
                v_ClsVariableInBodyAppInBodyMFA.setBMI_MAX2(v_cursor.getDouble(v_cursor.getColumnIndex("BMI_MAX2")));                  // BMI_MAX2
                v_ClsVariableInBodyAppInBodyMFA.setIBMI2(v_cursor.getDouble(v_cursor.getColumnIndex("IBMI2")));                        // IBMI2
            }
        }

        // Closes the shared db before returning.
        this.db.close();

        return v_ClsVariableInBodyAppInBodyMFA;
    }

    /**
     * Returns the InBody_WC row whose UID_DATETIMES is p_InBodyID, or an empty object when none is
     * found.
     */
    public ClsVariableInBodyAppInBodyWC getAClsVariableInBodyAppInBodyWC(String p_InBodyID) {
        // Created first, so an absent WC row yields an empty object.
        ClsVariableInBodyAppInBodyWC v_ClsVariableInBodyAppInBodyWC = new ClsVariableInBodyAppInBodyWC();
        // Last of the five keyed reads, with the same bound parameter and newest-row ordering as
        // the others.
        Cursor v_cursor = this.db.recordSelectWithCursor("select * from InBody_WC " +
                "where UID_DATETIMES = ? Order by DATETIMES DESC LIMIT 1;", new String[] { p_InBodyID });

        // A null cursor leaves the object unfilled.
        if (v_cursor != null) {
            while (v_cursor.moveToNext()) {
                // This table mixes types: SEX, the three Ment columns and the ETYPE columns are
                // text, ResultChild is an int, and everything else is read as a double.
                v_ClsVariableInBodyAppInBodyWC.setUID_DATETIMES(v_cursor.getString(v_cursor.getColumnIndex("UID_DATETIMES")));    // UID_DATETIMES
                v_ClsVariableInBodyAppInBodyWC.setDATETIMES(v_cursor.getString(v_cursor.getColumnIndex("DATETIMES")));              // DATETIMES
                v_ClsVariableInBodyAppInBodyWC.setTW(v_cursor.getDouble(v_cursor.getColumnIndex("TW")));                            // TW
                v_ClsVariableInBodyAppInBodyWC.setWC(v_cursor.getDouble(v_cursor.getColumnIndex("WC")));                            // WC
                v_ClsVariableInBodyAppInBodyWC.setFC(v_cursor.getDouble(v_cursor.getColumnIndex("FC")));                            // FC
                v_ClsVariableInBodyAppInBodyWC.setMC(v_cursor.getDouble(v_cursor.getColumnIndex("MC")));                            // MC
                v_ClsVariableInBodyAppInBodyWC.setFS(v_cursor.getDouble(v_cursor.getColumnIndex("FS")));                            // FS
                v_ClsVariableInBodyAppInBodyWC.setVFA(v_cursor.getDouble(v_cursor.getColumnIndex("VFA")));                          // VFA
                v_ClsVariableInBodyAppInBodyWC.setHT(v_cursor.getDouble(v_cursor.getColumnIndex("HT")));                            // HT
                v_ClsVariableInBodyAppInBodyWC.setAGE(v_cursor.getDouble(v_cursor.getColumnIndex("AGE")));                          // AGE
                // SEX is read with getString, so an SQL NULL leaves it null instead of a default.
                v_ClsVariableInBodyAppInBodyWC.setSEX(v_cursor.getString(v_cursor.getColumnIndex("SEX")));                        // SEX
                v_ClsVariableInBodyAppInBodyWC.setIHT(v_cursor.getDouble(v_cursor.getColumnIndex("IHT")));                          // IHT
                v_ClsVariableInBodyAppInBodyWC.setOBESITY(v_cursor.getDouble(v_cursor.getColumnIndex("OBESITY")));                      // OBESITY
                v_ClsVariableInBodyAppInBodyWC.setBMC(v_cursor.getDouble(v_cursor.getColumnIndex("BMC")));                            // BMC
                v_ClsVariableInBodyAppInBodyWC.setBMR(v_cursor.getDouble(v_cursor.getColumnIndex("BMR")));                            // BMR
                v_ClsVariableInBodyAppInBodyWC.setBCM(v_cursor.getDouble(v_cursor.getColumnIndex("BCM")));                            // BCM
                v_ClsVariableInBodyAppInBodyWC.setIBCM(v_cursor.getDouble(v_cursor.getColumnIndex("IBCM")));                          // IBCM
                v_ClsVariableInBodyAppInBodyWC.setIBMC(v_cursor.getDouble(v_cursor.getColumnIndex("IBMC")));                          // IBMC
                v_ClsVariableInBodyAppInBodyWC.setBSD(v_cursor.getDouble(v_cursor.getColumnIndex("BSD")));                            // BSD
                v_ClsVariableInBodyAppInBodyWC.setBD(v_cursor.getDouble(v_cursor.getColumnIndex("BD")));                              // BD
                v_ClsVariableInBodyAppInBodyWC.setOD_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("OD_MIN")));                        // OD_MIN
                v_ClsVariableInBodyAppInBodyWC.setOD_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("OD_MAX")));                        // OD_MAX
                v_ClsVariableInBodyAppInBodyWC.setBCM_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("BCM_MIN")));                      // BCM_MIN
                v_ClsVariableInBodyAppInBodyWC.setBCM_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("BCM_MAX")));                      // BCM_MAX
                v_ClsVariableInBodyAppInBodyWC.setBMR_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("BMR_MIN")));                      // BMR_MIN
                v_ClsVariableInBodyAppInBodyWC.setBMR_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("BMR_MAX")));                      // BMR_MAX
                v_ClsVariableInBodyAppInBodyWC.setBMC_MIN(v_cursor.getDouble(v_cursor.getColumnIndex("BMC_MIN")));                      // BMC_MIN
                v_ClsVariableInBodyAppInBodyWC.setBMC_MAX(v_cursor.getDouble(v_cursor.getColumnIndex("BMC_MAX")));                      // BMC_MAX
                v_ClsVariableInBodyAppInBodyWC.setRBMR(v_cursor.getDouble(v_cursor.getColumnIndex("RBMR")));                          // RBMR
                // BcaMent, BalMent and HWMent are text and are copied as stored, with null for SQL
                // NULL.
                v_ClsVariableInBodyAppInBodyWC.setBcaMent(v_cursor.getString(v_cursor.getColumnIndex("BcaMent")));                    // BcaMent
                v_ClsVariableInBodyAppInBodyWC.setBalMent(v_cursor.getString(v_cursor.getColumnIndex("BalMent")));                    // BalMent
                v_ClsVariableInBodyAppInBodyWC.setHWMent(v_cursor.getString(v_cursor.getColumnIndex("HWMent")));                      // HWMent
                v_ClsVariableInBodyAppInBodyWC.setODK(v_cursor.getDouble(v_cursor.getColumnIndex("ODK")));                            // ODK
                v_ClsVariableInBodyAppInBodyWC.setTOT_SCORE(v_cursor.getDouble(v_cursor.getColumnIndex("TOT_SCORE")));                  // TOT_SCORE
                v_ClsVariableInBodyAppInBodyWC.setDM(v_cursor.getDouble(v_cursor.getColumnIndex("DM")));                            // DM
                v_ClsVariableInBodyAppInBodyWC.setETYPE1(v_cursor.getString(v_cursor.getColumnIndex("ETYPE1")));                      // ETYPE1
                v_ClsVariableInBodyAppInBodyWC.setETYPE2(v_cursor.getString(v_cursor.getColumnIndex("ETYPE2")));                      // ETYPE2
                v_ClsVariableInBodyAppInBodyWC.setETYPE3(v_cursor.getString(v_cursor.getColumnIndex("ETYPE3")));                      // ETYPE3
                v_ClsVariableInBodyAppInBodyWC.setFSRank(v_cursor.getDouble(v_cursor.getColumnIndex("FSRank")));                       // FSRank
                v_ClsVariableInBodyAppInBodyWC.setVFALevel(v_cursor.getDouble(v_cursor.getColumnIndex("VFALevel")));                     // VFALevel
                v_ClsVariableInBodyAppInBodyWC.setMScore(v_cursor.getDouble(v_cursor.getColumnIndex("MScore")));                       // MScore
                v_ClsVariableInBodyAppInBodyWC.setHScore(v_cursor.getDouble(v_cursor.getColumnIndex("HScore")));                       // HScore
                v_ClsVariableInBodyAppInBodyWC.setSScore(v_cursor.getDouble(v_cursor.getColumnIndex("SScore")));                       // SScore
                // The column is named flag in lower case and is looked up by that exact string;
                // renaming the column means changing it here as well.
                v_ClsVariableInBodyAppInBodyWC.setFlag(v_cursor.getDouble(v_cursor.getColumnIndex("flag")));                         // flag
                v_ClsVariableInBodyAppInBodyWC.setMScorePrev(v_cursor.getDouble(v_cursor.getColumnIndex("MScorePrev")));                 // MScorePrev
                v_ClsVariableInBodyAppInBodyWC.setHScorePrev(v_cursor.getDouble(v_cursor.getColumnIndex("HScorePrev")));                 // HScorePrev
                v_ClsVariableInBodyAppInBodyWC.setSScorePrev(v_cursor.getDouble(v_cursor.getColumnIndex("SScorePrev")));                 // SScorePrev
                v_ClsVariableInBodyAppInBodyWC.setHScoreNew(v_cursor.getDouble(v_cursor.getColumnIndex("HScoreNew")));                   // HScoreNew
                v_ClsVariableInBodyAppInBodyWC.setDW(v_cursor.getDouble(v_cursor.getColumnIndex("DW")));                            // DW
                // ResultChild is read with getInt, so SQL NULL becomes 0.
                v_ClsVariableInBodyAppInBodyWC.setResultChild(v_cursor.getInt(v_cursor.getColumnIndex("ResultChild")));                 // ResultChild
            }
        }

        // Closes the shared db at the end of the last read that getALastClsVariableInBody makes.
        this.db.close();

        return v_ClsVariableInBodyAppInBodyWC;
    }
    //endregion

    public String[] CheckUploadTable() {
        // Names are joined into one comma-separated string and split apart at the end. Starting
        // from an empty string lets the first name go in without a leading comma.
        String ret = "";
        // Sync_Upload 테이블에서 테이블 중복제거 후 목록 불러오기
        Cursor v_cursor = this.db.recordSelectWithCursor("SELECT DISTINCT TableName FROM Sync_Upload WHERE IsUpload = 0 ORDER BY TableName ASC");
        // The query yields each TableName that has at least one Sync_Upload row with IsUpload = 0,
        // listed once each because of DISTINCT and sorted ascending. On an empty result
        // moveToFirst returns false, so the loop is skipped and ret stays empty.
        if (v_cursor.moveToFirst()) {
            do {
                // The whole ternary is the right-hand side of +=, so the first name is appended
                // bare and each later one gets a leading comma. Example: rows InBody_BCA then
                // InBody_ED make ret InBody_BCA, then InBody_BCA,InBody_ED.
                ret += ret.length() == 0 ? v_cursor.getString(0) : "," + v_cursor.getString(0);
            } while (v_cursor.moveToNext());
        }
        // The cursor is closed after the last name is read. Unlike the getters, this method does
        // not call close on db.
        v_cursor.close();

        // Splitting recovers the names, so InBody_BCA,InBody_ED becomes a two-element array. With
        // no pending rows ret is empty, and "".split(",") returns a one-element array holding an
        // empty string rather than an empty array, so callers must check for that. A table name
        // that itself contains a comma would come back as two entries.
        return ret.split(",");
    }
}
