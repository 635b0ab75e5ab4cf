/*
 * Writes a batch of downloaded measurement records into seven local tables on an AsyncTask worker
 * thread, then sends a message to a Handler. Each array element holds UID, UID_DATETIMES and seven
 * nested sections. doInBackground visits the sections in INBODY_TABLE_ARRAY order, has makeQuery
 * turn each one into ContentValues, and updates the row keyed by UID_DATETIMES or inserts it if
 * none exists. A BCA section flagged as deleted instead removes that key's rows and its pending
 * upload entry. The loop hands the current UID and UID_DATETIMES to the builders through instance
 * fields, so a builder must run only after they are set. A run with no recorded failure clears
 * this SN's Sync_Download entry.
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

/**
 * One instance keeps its database, serial number, handler and write-success flag across every
 * batch passed to InsertInBodyData. Its per-record fields are overwritten as each record is
 * processed. Two tasks running on the same instance at once would share and overwrite UID,
 * UID_Datetimes and mIsWriteSuccess.
 */
public class ClsInsertInBodyData {

	/**
	 * The position of each table here is the index j that doInBackground and makeQuery switch on.
	 * Index 0 is BCA and index 6 is Ranking, so reordering this array without changing both
	 * switches would send one section's values to another table. The delete path names indices 0
	 * to 5 explicitly.
	 */
	private static final String[] INBODY_TABLE_ARRAY = {TableName.BCA_TABLE, TableName.ED_TABLE, TableName.IMP_TABLE, TableName.LB_TABLE, TableName.WC_TABLE, TableName.MFA_TABLE, TableName.RANKING_TABLE};
	
	/**
	 * Every select, insert, update, delete and transaction call in this class goes through this
	 * caller-supplied wrapper. The background task uses it off the main thread.
	 */
	private ClsDatabase database;
	/**
	 * Holds the top-level UID of the record now being processed. makeQueryWithBCA and
	 * makeQueryWithRanking copy it into their rows instead of reading it from the section JSON. It
	 * is empty until the first record is read.
	 */
	private String UID = "";
	/**
	 * Holds the key of the record now being processed. It is used in the existence check, in the
	 * update and delete where clauses, and as the UID_DATETIMES column that each builder writes.
	 * Because of this, it must be assigned before makeQuery is called.
	 */
	private String UID_Datetimes = "";
	/**
	 * Starts true and turns false when any insert or update returns false or a JSONException
	 * aborts the batch. Nothing in this class sets it back to true, so after one failure later
	 * batches on the same instance also skip the Sync_Download cleanup.
	 */
	private boolean mIsWriteSuccess = true;
	/**
	 * Serial number that selects the Sync_Download row to remove after a successful batch. If it
	 * is null, the concatenation in doInBackground turns it into the text "null".
	 */
	private String mSN;
	
	/**
	 * Receives the completion message from onPostExecute. The message is handled on the thread of
	 * this Handler's Looper.
	 */
	private final Handler handler;
	
	/**
	 * The only message 'what' this class sends. It is posted once per finished task, whether or
	 * not the writes succeeded.
	 */
	private static final int WRITE_SYNC_DATA_DONE = 1;
	
	/**
	 * Only stores the three references. No database or network work happens until InsertInBodyData
	 * is called.
	 */
	public ClsInsertInBodyData(ClsDatabase sql_Web_Database, String sn, Handler handler) {
		
		database = sql_Web_Database;
		mSN = sn;
		this.handler = handler;
	}
	
	/**
	 * Returns at once, and the writes happen later on a worker thread. A new AsyncTask is created
	 * on each call because an AsyncTask instance can be executed only once, and execute must be
	 * called from the main thread.
	 */
	public void InsertInBodyData(JSONArray jArray){
		
		new InsertInBodyData().execute(jArray);

	}
	
	/**
	 * The generic types are JSONArray input, Integer progress and Long result. publishProgress is
	 * never called here, and the Long result is always 0, so only completion itself carries
	 * meaning to the caller.
	 */
	private class InsertInBodyData extends AsyncTask<JSONArray, Integer, Long>{

		/**
		 * Runs the whole batch inside one database transaction. Reading a required key such as
		 * UID, UID_DATETIMES, a section object or IsDeleted throws JSONException, which aborts the
		 * rest of the batch, skips setTransactionSuccessful and clears the success flag. A failed
		 * insert or update only clears the flag, and processing continues.
		 */
		@Override
		protected Long doInBackground(JSONArray... jArray) {
			
			// Declared outside both loops, so it keeps the section read by the current switch case
			// until the next case replaces it. Each iteration of j assigns it before makeQuery
			// reads it.
			JSONObject jObj = null;
			// Only the first varargs element is processed, and any further arrays passed to
			// execute are ignored. Calling execute with no argument would make this index out of
			// bounds.
			JSONArray array = jArray[0];
			// This initial instance is replaced by makeQuery's result for every table, so it only
			// gives the variable a value before the loop.
			ContentValues updateValues = new ContentValues();
			
			try {
				
				// All records of the batch share this one transaction. The matching endTransaction
				// is in the finally block, so it runs even when a JSONException breaks out of the
				// loop.
				database.beginTransaction();
				
				// With an empty array, no rows are touched, yet the transaction is still marked
				// successful and, if the flag is true, the Sync_Download entry is still removed.
				for(int i = 0; i< array.length(); i++){
					
					JSONObject jItem = array.getJSONObject(i);
					// getString throws if UID is absent, which ends the whole batch at this
					// record. Records already written in this run stay inside the same unfinished
					// transaction.
					UID = jItem.getString("UID");
					// This assignment has to come before the inner loop because both the existence
					// query and every builder read UID_Datetimes from the field, not from jItem.
					UID_Datetimes = jItem.getString("UID_DATETIMES");
					
					// Seven passes, one per table, in array order. The BCA pass comes first so
					// that a deleted record can stop the loop before any other section is read.
					for(int j=0; j < INBODY_TABLE_ARRAY.length; j++){
						
						// Each case only selects the nested JSON object for table j. The actual
						// column mapping happens later in makeQuery with the same index.
						switch (j) {
						case 0:
							// A record missing its "BCA" object, or having a non-object value
							// there, throws and aborts the batch before any of this record's
							// tables are written.
							jObj = jItem.getJSONObject("BCA");
							// IsDeleted is read as a string, so a JSON boolean true arrives as
							// "true" and a number 1 arrives as "1". A missing key throws and
							// aborts the batch.
							String isDeleted = jObj.getString("IsDeleted");
							
							// Only the exact spellings "True", "true" and "1" mean deleted. Values
							// such as "TRUE", "yes" or "0" fall through to the normal upsert of
							// all seven sections.
							if(isDeleted != null && (isDeleted.equals("True") || isDeleted.equals("true") || isDeleted.equals("1"))) {
								// A bound argument is used here, so the key needs no quote
								// escaping, unlike the hand-built select below.
								String[] whereArgs = {UID_Datetimes};
								// Deletes the key's rows from indices 0 through 5, that is BCA,
								// ED, IMP, LB, WC and MFA. The return values of recordDelete are
								// ignored and do not affect mIsWriteSuccess.
								database.recordDelete(INBODY_TABLE_ARRAY[0], "UID_DATETIMES = ?", whereArgs);
								database.recordDelete(INBODY_TABLE_ARRAY[1], "UID_DATETIMES = ?", whereArgs);
								database.recordDelete(INBODY_TABLE_ARRAY[2], "UID_DATETIMES = ?", whereArgs);
								database.recordDelete(INBODY_TABLE_ARRAY[3], "UID_DATETIMES = ?", whereArgs);
								database.recordDelete(INBODY_TABLE_ARRAY[4], "UID_DATETIMES = ?", whereArgs);
								database.recordDelete(INBODY_TABLE_ARRAY[5], "UID_DATETIMES = ?", whereArgs);
								
								// The same variable is reused with two arguments: the record key
								// as PKValue and the fixed table-group name under which pending
								// uploads are recorded.
								whereArgs = new String[]{UID_Datetimes, "InBody_Data_Tables"};
								// Removes any queued upload of this record, so a record deleted on
								// the server is not sent back up later.
								database.recordDelete("Sync_Upload", "PKValue = ? and TableName = ?", whereArgs);
								
								// deleted record: skip the remaining tables
								j = 6;
								// Trace: j is 6 here, continue runs j++ making it 7, and 7 <
								// INBODY_TABLE_ARRAY.length (7) is false, so the inner loop ends.
								// If the array gained or lost tables, the assignment to 6 would
								// have to change with it.
								continue;
							}
							// A BCA section that is not deleted leaves the switch with jObj set
							// and continues to the shared upsert code below for table 0.
							break;
						case 1:
							// For cases 1 to 6, a missing section key throws JSONException and
							// abandons the rest of the batch, including records after this one.
							jObj = jItem.getJSONObject("ED");
							break;
						case 2:
							jObj = jItem.getJSONObject("IMP");
							break;
						case 3:
							jObj = jItem.getJSONObject("LB");
							break;
						case 4:
							jObj = jItem.getJSONObject("WC");
							break;
						case 5:
							jObj = jItem.getJSONObject("MFA");
							break;
						case 6:
							// Ranking is the seventh and last section. It is reached only for
							// records that were not deleted.
							jObj = jItem.getJSONObject("Ranking");
							break;
						}
						// Set by whichever of update or insert runs. The value is only checked to
						// clear the shared success flag.
						boolean isWritten = false;
						// Builds a plain-text existence check on the key column of table j, with
						// no bound arguments.
						StringBuffer sb = new StringBuffer();
						sb.append("select UID_DATETIMES");
						sb.append(" from " + INBODY_TABLE_ARRAY[j]);
						// Single quotes are doubled so that the key stays one SQL string literal.
						// For example, a key 12'34 becomes '12''34' in the query.
						sb.append(" where UID_DATETIMES = '" + UID_Datetimes.replace("'", "''") + "';");
						
						// Any row with the same key counts as existing. The cursor must be closed
						// at the end of this iteration, which happens after the write below.
						Cursor cursor = database.recordSelectWithCursor(sb.toString());
						// Built before the branch because both the update and the insert use the
						// same values. The call relies on UID and UID_Datetimes already holding
						// this record's values.
						updateValues = makeQuery(jObj, j);
						
						// moveToFirst returns false on an empty cursor, which sends a new key to
						// the insert branch. An existing key is updated in place, so a record
						// downloaded twice does not create duplicate rows.
						if(cursor.moveToFirst()){
							// Appending an empty string to the key only converts it to text. The
							// update matches every row with this key.
							String[] whereArgs = {UID_Datetimes + ""};
							isWritten = database.recordUpdate(INBODY_TABLE_ARRAY[j], updateValues,
									"UID_DATETIMES = ?", whereArgs);
						}else {
							// Inserts the builder's values as a new row. If a builder stopped
							// early on a missing key, this row has only the columns put before
							// that key.
							isWritten = database.recordInsert(INBODY_TABLE_ARRAY[j], updateValues);
						}
						// Only clears the flag and never sets it. One failed write among many
						// leaves it false for this and every later batch on the instance, but the
						// loop keeps going.
						if(isWritten == false) mIsWriteSuccess = isWritten;
						// Closed only after the write has finished. The cursor is not needed for
						// the update or insert, but it is still open during them.
						cursor.close();
					}
				}
				
				// Reached only when no JSONException was thrown. Writes that returned false do not
				// prevent this, so the other writes of the batch are kept together with the partly
				// failed ones.
				database.setTransactionSuccessful();
				
			} catch (JSONException e) {
				
				e.printStackTrace();
				// Marking the failure here keeps the finally block from clearing the Sync_Download
				// entry, so that this SN's download entry remains in place after a parse error.
				mIsWriteSuccess = false;
				
			}finally {
				
				// Always paired with the beginTransaction above. Without setTransactionSuccessful
				// having been called, the transaction ends without being marked successful.
				database.endTransaction();
				
				// Runs after endTransaction, so this delete is not part of the batch transaction.
				// It is skipped whenever any write or parse in this or an earlier batch on this
				// instance failed.
				if(mIsWriteSuccess){
					// The table group and serial number together identify the entry to delete. A
					// null mSN becomes the text "null" here.
					String[] whereArgs = {"InBody_Data_Tables", mSN + ""};
					database.recordDelete("Sync_Download", "TableName = ? AND SN = ?", whereArgs);
				}
			}
			// Always returns zero. Success or failure is tracked only in mIsWriteSuccess, and
			// onPostExecute does not read this result.
			return (long) 0;
		}
		
		@Override
		protected void onPostExecute(Long result) {
			super.onPreExecute();
			
			// The message carries only what = WRITE_SYNC_DATA_DONE, with no arguments or object,
			// so the receiver cannot tell from it whether the batch succeeded.
			handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			
		}
		
	}
	
	/**
	 * Maps table index num to its column builder, using the same numbering as INBODY_TABLE_ARRAY.
	 * Any index outside 0 to 6 returns the empty ContentValues created here, and inserting that
	 * would write no columns.
	 */
	private ContentValues makeQuery(JSONObject json, int num){
		ContentValues values = new ContentValues();
		
		switch (num) {
		case 0:
			values = makeQueryWithBCA(json, num);
			break;
		case 1:
			values = makeQueryWithED(json, num);
			break;
		case 2:
			values = makeQueryWithIMP(json, num);
			break;
		case 3:
			values = makeQueryWithLB(json, num);
			break;
		case 4:
			values = makeQueryWithWC(json, num);
			break;
		case 5:
			values = makeQueryWithMFA(json, num);
			break;
		case 6:
			values = makeQueryWithRanking(json, num);
			break;
		default:
			break;
		}
		return values;
	}
	
	/**
	 * Copies the BCA section into column values. The key and UID come from the instance fields,
	 * and the rest comes from the JSON, mostly under the same names as the columns. The first
	 * missing required key throws into the outer catch, which is empty, so the method returns only
	 * the columns put before that key and the caller still writes them.
	 */
	private ContentValues makeQueryWithBCA(JSONObject json, int num){
		
		ContentValues values = new ContentValues();
		
		try {
			
			// Taken from the field set by doInBackground, not from the section, so the row key
			// always matches the key used in the existence check and the where clause.
			values.put(BCA_TBL_ColumnName.UID_DATETIMES, UID_Datetimes);
			values.put(BCA_TBL_ColumnName.DATETIMES, json.getString("DATETIMES"));
			// The BCA row stores the record's top-level UID, read from the shared field.
			values.put(BCA_TBL_ColumnName.UID, UID);
			values.put(BCA_TBL_ColumnName.USER_ID, json.getString("UserID"));
			values.put(BCA_TBL_ColumnName.WT, json.getString("WT"));
			values.put(BCA_TBL_ColumnName.ICW, json.getString("ICW"));
			values.put(BCA_TBL_ColumnName.ICW_MIN, json.getString("ICW_MIN"));
			values.put(BCA_TBL_ColumnName.ICW_MAX, json.getString("ICW_MAX"));
			values.put(BCA_TBL_ColumnName.IICW, json.getString("IICW"));
			values.put(BCA_TBL_ColumnName.ECW, json.getString("ECW"));
			values.put(BCA_TBL_ColumnName.ECW_MIN, json.getString("ECW_MIN"));
			values.put(BCA_TBL_ColumnName.ECW_MAX, json.getString("ECW_MAX"));
			values.put(BCA_TBL_ColumnName.IECW, json.getString("IECW"));
			values.put(BCA_TBL_ColumnName.TBW, json.getString("TBW"));
			values.put(BCA_TBL_ColumnName.TBW_MIN, json.getString("TBW_MIN"));
			values.put(BCA_TBL_ColumnName.TBW_MAX, json.getString("TBW_MAX"));
			values.put(BCA_TBL_ColumnName.ITBW, json.getString("ITBW"));
			values.put(BCA_TBL_ColumnName.PROTEIN, json.getString("PROTEIN"));
			values.put(BCA_TBL_ColumnName.PROTEIN_MIN, json.getString("PROTEIN_MIN"));
			values.put(BCA_TBL_ColumnName.PROTEIN_MAX, json.getString("PROTEIN_MAX"));
			values.put(BCA_TBL_ColumnName.IPROTEIN, json.getString("IPROTEIN"));
			values.put(BCA_TBL_ColumnName.MINERAL, json.getString("MINERAL"));
			values.put(BCA_TBL_ColumnName.MINERAL_MIN, json.getString("MINERAL_MIN"));
			values.put(BCA_TBL_ColumnName.MINERAL_MAX, json.getString("MINERAL_MAX"));
			values.put(BCA_TBL_ColumnName.IMINERAL, json.getString("IMINERAL"));
			values.put(BCA_TBL_ColumnName.BFM, json.getString("BFM"));
			values.put(BCA_TBL_ColumnName.BFM_MIN, json.getString("BFM_MIN"));
			values.put(BCA_TBL_ColumnName.BFM_MAX, json.getString("BFM_MAX"));
			values.put(BCA_TBL_ColumnName.IBFM, json.getString("IBFM"));
			values.put(BCA_TBL_ColumnName.SLM, json.getString("SLM"));
			values.put(BCA_TBL_ColumnName.SLM_MIN, json.getString("SLM_MIN"));
			values.put(BCA_TBL_ColumnName.SLM_MAX, json.getString("SLM_MAX"));
			values.put(BCA_TBL_ColumnName.FFM, json.getString("FFM"));
			values.put(BCA_TBL_ColumnName.FFM_MIN, json.getString("FFM_MIN"));
			values.put(BCA_TBL_ColumnName.FFM_MAX, json.getString("FFM_MAX"));
			values.put(BCA_TBL_ColumnName.EQUIP, json.getString("EQUIP"));
			values.put(BCA_TBL_ColumnName.UNIT, json.getString("UNIT"));
			values.put(BCA_TBL_ColumnName.IBSYNK, json.getString("IBSynk"));
			// The JSON key ViewHealthReport is stored in the column named ReadGraph (READGRAPH),
			// so the JSON and column names differ here.
			values.put(BCA_TBL_ColumnName.READGRAPH, json.getString("ViewHealthReport"));
			values.put(BCA_TBL_ColumnName.EQUIP_SERIAL, json.getString("EQUIP_SERIAL"));
			values.put(BCA_TBL_ColumnName.DIGITAL_VERSION, json.getString("DIGITAL_VERSION"));
			values.put(BCA_TBL_ColumnName.ICWRA, json.getString("ICWRA"));
			values.put(BCA_TBL_ColumnName.ICWLA, json.getString("ICWLA"));
			values.put(BCA_TBL_ColumnName.ICWTR, json.getString("ICWTR"));
			values.put(BCA_TBL_ColumnName.ICWRL, json.getString("ICWRL"));
			values.put(BCA_TBL_ColumnName.ICWLL, json.getString("ICWLL"));
			values.put(BCA_TBL_ColumnName.ECWRA, json.getString("ECWRA"));
			values.put(BCA_TBL_ColumnName.ECWLA, json.getString("ECWLA"));
			values.put(BCA_TBL_ColumnName.ECWTR, json.getString("ECWTR"));
			values.put(BCA_TBL_ColumnName.ECWRL, json.getString("ECWRL"));
			values.put(BCA_TBL_ColumnName.ECWLL, json.getString("ECWLL"));
			values.put(BCA_TBL_ColumnName.IICWRA, json.getString("IICWRA"));
			values.put(BCA_TBL_ColumnName.IICWTR, json.getString("IICWTR"));
			values.put(BCA_TBL_ColumnName.IICWRL, json.getString("IICWRL"));
			values.put(BCA_TBL_ColumnName.IECWRA, json.getString("IECWRA"));
			values.put(BCA_TBL_ColumnName.IECWTR, json.getString("IECWTR"));
			values.put(BCA_TBL_ColumnName.IECWRL, json.getString("IECWRL"));
			values.put(BCA_TBL_ColumnName.PLEAN, json.getString("PLEAN"));
			values.put(BCA_TBL_ColumnName.IICWRA_MIN, json.getString("IICWRA_MIN"));
			values.put(BCA_TBL_ColumnName.IICWRA_MAX, json.getString("IICWRA_MAX"));
			values.put(BCA_TBL_ColumnName.IICWTR_MIN, json.getString("IICWTR_MIN"));
			values.put(BCA_TBL_ColumnName.IICWTR_MAX, json.getString("IICWTR_MAX"));
			values.put(BCA_TBL_ColumnName.IICWRL_MIN, json.getString("IICWRL_MIN"));
			values.put(BCA_TBL_ColumnName.IICWRL_MAX, json.getString("IICWRL_MAX"));
			values.put(BCA_TBL_ColumnName.IECWRA_MIN, json.getString("IECWRA_MIN"));
			values.put(BCA_TBL_ColumnName.IECWRA_MAX, json.getString("IECWRA_MAX"));
			values.put(BCA_TBL_ColumnName.IECWTR_MIN, json.getString("IECWTR_MIN"));
			values.put(BCA_TBL_ColumnName.IECWTR_MAX, json.getString("IECWTR_MAX"));
			values.put(BCA_TBL_ColumnName.IECWRL_MIN, json.getString("IECWRL_MIN"));
			values.put(BCA_TBL_ColumnName.IECWRL_MAX, json.getString("IECWRL_MAX"));
			values.put(BCA_TBL_ColumnName.INDRY_MIN, json.getString("INDRY_MIN"));
			values.put(BCA_TBL_ColumnName.INDRY_MAX, json.getString("INDRY_MAX"));
			values.put(BCA_TBL_ColumnName.EVENT_CODE, json.getString("EVENT_CODE"));
			values.put(BCA_TBL_ColumnName.EVENT_PART, json.getString("EVENT_PART"));
			values.put(BCA_TBL_ColumnName.EVENT_COUNT, json.getString("EVENT_COUNT"));
			values.put(BCA_TBL_ColumnName.OLD_PROGRAM, json.getString("OLD_PROGRAM"));
			values.put(BCA_TBL_ColumnName.FFMI, json.getString("FFMI"));
			values.put(BCA_TBL_ColumnName.BFMI, json.getString("BFMI"));
			values.put(BCA_TBL_ColumnName.ANALOG_VERSION, json.getString("ANALOG_VERSION"));
			// The JSON key WEB_SEND is stored in the WebSendType column (WEBSEND_TYPE).
			values.put(BCA_TBL_ColumnName.WEBSEND_TYPE, json.getString("WEB_SEND"));
			// CustomerName is still required: if it is missing, the method returns here without
			// the optional fields below.
			values.put(BCA_TBL_ColumnName.CUSTOMER_NAME, json.getString("CustomerName"));

			// This inner try catches any Exception, so a missing CustomerID only prints a stack
			// trace and the method goes on to IsBandCalibration, AppUID and BSMI.
			try {
				if(json.getString("CustomerID") != null)
					values.put(BCA_TBL_ColumnName.CUSTOMER_ID, json.getString("CustomerID"));
			}catch (Exception e){
				e.printStackTrace();
			}

			// Unlike CustomerID, this read is in the outer try. A missing IsBandCalibration throws
			// past AppUID and BSMI, so those two are left out of the returned values.
			if(json.getString("IsBandCalibration") != null)
				values.put(BCA_TBL_ColumnName.IS_BAND_CALIBRATION, json.getString("IsBandCalibration"));

			// A missing AppUID ends the method here, so BSMI is also left out.
			if(json.getString("AppUID") != null)
				values.put(BCA_TBL_ColumnName.App_UID, json.getString("AppUID"));
			
			if(json.getString("BSMI") != null)
				values.put(BCA_TBL_ColumnName.BSMI, json.getString("BSMI"));
			
		} catch (JSONException e) {
		} 

		// May be partial, as explained above. No error reaches the caller, because the
		// JSONException is swallowed by the empty catch.
		return values;
	}
	
	/**
	 * Copies the ED section. This section uses the JSON key "Datetimes", while BCA uses
	 * "DATETIMES". There is no UID column. The first missing key ends the method, and the values
	 * put so far are returned.
	 */
	private ContentValues makeQueryWithED(JSONObject json, int num){
		
		ContentValues values = new ContentValues();
		
		try {
			values.put(ED_TBL_ColumnName.UID_DATETIMES, UID_Datetimes);
			// Written to the "Datetimes" column name defined in ED_TBL_ColumnName.
			values.put(ED_TBL_ColumnName.DATETIMES, json.getString("Datetimes"));
			values.put(ED_TBL_ColumnName.FED, json.getString("FED"));
			values.put(ED_TBL_ColumnName.WED, json.getString("WED"));
			values.put(ED_TBL_ColumnName.FEDRA, json.getString("FEDRA"));
			values.put(ED_TBL_ColumnName.FEDLA, json.getString("FEDLA"));
			values.put(ED_TBL_ColumnName.FEDT, json.getString("FEDT"));
			values.put(ED_TBL_ColumnName.FEDRL, json.getString("FEDRL"));
			values.put(ED_TBL_ColumnName.FEDLL, json.getString("FEDLL"));
			values.put(ED_TBL_ColumnName.WEDRA, json.getString("WEDRA"));
			values.put(ED_TBL_ColumnName.WEDLA, json.getString("WEDLA"));
			values.put(ED_TBL_ColumnName.WEDT, json.getString("WEDT"));
			values.put(ED_TBL_ColumnName.WEDLL, json.getString("WEDLL"));
			values.put(ED_TBL_ColumnName.WEDRL, json.getString("WEDRL"));
			values.put(ED_TBL_ColumnName.NECK, json.getString("NECK"));
			values.put(ED_TBL_ColumnName.CHEST, json.getString("CHEST"));
			values.put(ED_TBL_ColumnName.ABD, json.getString("ABD"));
			values.put(ED_TBL_ColumnName.HIP, json.getString("HIP"));
			values.put(ED_TBL_ColumnName.ACR, json.getString("ACR"));
			values.put(ED_TBL_ColumnName.ACL, json.getString("ACL"));
			values.put(ED_TBL_ColumnName.THIGHR, json.getString("THIGHR"));
			values.put(ED_TBL_ColumnName.THIGHL, json.getString("THIGHL"));
			values.put(ED_TBL_ColumnName.AMC, json.getString("AMC"));
			values.put(ED_TBL_ColumnName.COFRA, json.getString("COFRA"));
			values.put(ED_TBL_ColumnName.CORCOFLA, json.getString("CORCOFLA"));
			values.put(ED_TBL_ColumnName.CORCALF, json.getString("CORCALF"));
			values.put(ED_TBL_ColumnName.COLCALF, json.getString("COLCALF"));
			values.put(ED_TBL_ColumnName.CCHEST, json.getString("CCHEST"));
			values.put(ED_TBL_ColumnName.CABD, json.getString("CABD"));
			values.put(ED_TBL_ColumnName.CACR, json.getString("CACR"));
			values.put(ED_TBL_ColumnName.CACL, json.getString("CACL"));
			values.put(ED_TBL_ColumnName.CTHIGHR, json.getString("CTHIGHR"));
			values.put(ED_TBL_ColumnName.CTHIGHL, json.getString("CTHIGHL"));
			values.put(ED_TBL_ColumnName.FCHEST, json.getString("FCHEST"));
			values.put(ED_TBL_ColumnName.FABD, json.getString("FABD"));
			values.put(ED_TBL_ColumnName.FACR, json.getString("FACR"));
			values.put(ED_TBL_ColumnName.FACL, json.getString("FACL"));
			values.put(ED_TBL_ColumnName.FTHIGHR, json.getString("FTHIGHR"));
			values.put(ED_TBL_ColumnName.FTHIGHL, json.getString("FTHIGHL"));
			values.put(ED_TBL_ColumnName.ICCHEST, json.getString("ICCHEST"));
			values.put(ED_TBL_ColumnName.ICABD, json.getString("ICABD"));
			values.put(ED_TBL_ColumnName.ICACR, json.getString("ICACR"));
			values.put(ED_TBL_ColumnName.ICACL, json.getString("ICACL"));
			values.put(ED_TBL_ColumnName.ICTHIGHR, json.getString("ICTHIGHR"));
			values.put(ED_TBL_ColumnName.ICTHIGHL, json.getString("ICTHIGHL"));
			values.put(ED_TBL_ColumnName.IFCHEST, json.getString("IFCHEST"));
			values.put(ED_TBL_ColumnName.IFABD, json.getString("IFABD"));
			values.put(ED_TBL_ColumnName.IFACR, json.getString("IFACR"));
			values.put(ED_TBL_ColumnName.IFACL, json.getString("IFACL"));
			values.put(ED_TBL_ColumnName.IFTHIGHR, json.getString("IFTHIGHR"));
			values.put(ED_TBL_ColumnName.IFTHIGHL, json.getString("IFTHIGHL"));
			values.put(ED_TBL_ColumnName.INECK, json.getString("INECK"));
			values.put(ED_TBL_ColumnName.ICHEST, json.getString("ICHEST"));
			values.put(ED_TBL_ColumnName.IABD, json.getString("IABD"));
			values.put(ED_TBL_ColumnName.IHIP, json.getString("IHIP"));
			values.put(ED_TBL_ColumnName.IACR, json.getString("IACR"));
			values.put(ED_TBL_ColumnName.IACL, json.getString("IACL"));
			values.put(ED_TBL_ColumnName.ITHIGHR, json.getString("ITHIGHR"));
			values.put(ED_TBL_ColumnName.ITHIGHL, json.getString("ITHIGHL"));
			values.put(ED_TBL_ColumnName.DCCHEST, json.getString("DCCHEST"));
			values.put(ED_TBL_ColumnName.DCABD, json.getString("DCABD"));
			values.put(ED_TBL_ColumnName.DCACR, json.getString("DCACR"));
			values.put(ED_TBL_ColumnName.DCACL, json.getString("DCACL"));
			values.put(ED_TBL_ColumnName.DCTHIGHR, json.getString("DCTHIGHR"));
			values.put(ED_TBL_ColumnName.DCTHIGHL, json.getString("DCTHIGHL"));
			values.put(ED_TBL_ColumnName.DFCHEST, json.getString("DFCHEST"));
			values.put(ED_TBL_ColumnName.DFABD, json.getString("DFABD"));
			values.put(ED_TBL_ColumnName.DFACR, json.getString("DFACR"));
			values.put(ED_TBL_ColumnName.DFACL, json.getString("DFACL"));
			values.put(ED_TBL_ColumnName.DFTHIGHR, json.getString("DFTHIGHR"));
			values.put(ED_TBL_ColumnName.DFTHIGHL, json.getString("DFTHIGHL"));
			values.put(ED_TBL_ColumnName.DNECK, json.getString("DNECK"));
			values.put(ED_TBL_ColumnName.DCHEST, json.getString("DCHEST"));
			values.put(ED_TBL_ColumnName.DABD, json.getString("DABD"));
			values.put(ED_TBL_ColumnName.DHIP, json.getString("DHIP"));
			values.put(ED_TBL_ColumnName.DACR, json.getString("DACR"));
			values.put(ED_TBL_ColumnName.DACL, json.getString("DACL"));
			values.put(ED_TBL_ColumnName.DTHIGHR, json.getString("DTHIGHR"));
			values.put(ED_TBL_ColumnName.DTHIGHL, json.getString("DTHIGHL"));
			values.put(ED_TBL_ColumnName.WAIST_RANGE, json.getString("WAIST_RANGE"));
			values.put(ED_TBL_ColumnName.CIRCALF, json.getString("CIRCALF"));
			values.put(ED_TBL_ColumnName.INFRCALF, json.getString("INFRCALF"));
			values.put(ED_TBL_ColumnName.CILCALF, json.getString("CILCALF"));
			values.put(ED_TBL_ColumnName.INFLCALF, json.getString("INFLCALF"));
			// Last field. A section missing only FIGURE_STANDARD still yields every other ED
			// column.
			values.put(ED_TBL_ColumnName.FIGURE_STANDARD, json.getString("FIGURE_STANDARD"));
			
		} catch (JSONException e) {
		}
		
		// Returns whatever was put before any exception. The caller cannot tell a full set of
		// values from a partial one.
		return values;
	}
	
	/**
	 * Copies the IMP section. Most keys are upper case, but the x-prefixed group is read and
	 * stored in lower case. Stopping at the first missing key leaves the later columns out.
	 */
	private ContentValues makeQueryWithIMP(JSONObject json, int num){
		
		ContentValues values = new ContentValues();
		
		try {
			values.put(IMP_TBL_ColumnName.UID_DATETIMES, UID_Datetimes);
			values.put(IMP_TBL_ColumnName.DATETIMES, json.getString("Datetimes"));
			values.put(IMP_TBL_ColumnName.IRA1, json.getString("IRA1"));
			values.put(IMP_TBL_ColumnName.ILA1, json.getString("ILA1"));
			values.put(IMP_TBL_ColumnName.IT1, json.getString("IT1"));
			values.put(IMP_TBL_ColumnName.IRL1, json.getString("IRL1"));
			values.put(IMP_TBL_ColumnName.ILL1, json.getString("ILL1"));
			values.put(IMP_TBL_ColumnName.IRA5, json.getString("IRA5"));
			values.put(IMP_TBL_ColumnName.ILA5, json.getString("ILA5"));
			values.put(IMP_TBL_ColumnName.IT5, json.getString("IT5"));
			values.put(IMP_TBL_ColumnName.IRL5, json.getString("IRL5"));
			values.put(IMP_TBL_ColumnName.ILL5, json.getString("ILL5"));
			values.put(IMP_TBL_ColumnName.IRA50, json.getString("IRA50"));
			values.put(IMP_TBL_ColumnName.ILA50, json.getString("ILA50"));
			values.put(IMP_TBL_ColumnName.IT50, json.getString("IT50"));
			values.put(IMP_TBL_ColumnName.IRL50, json.getString("IRL50"));
			values.put(IMP_TBL_ColumnName.ILL50, json.getString("ILL50"));
			values.put(IMP_TBL_ColumnName.IRA250, json.getString("IRA250"));
			values.put(IMP_TBL_ColumnName.ILA250, json.getString("ILA250"));
			values.put(IMP_TBL_ColumnName.IT250, json.getString("IT250"));
			values.put(IMP_TBL_ColumnName.IRL250, json.getString("IRL250"));
			values.put(IMP_TBL_ColumnName.ILL250, json.getString("ILL250"));
			values.put(IMP_TBL_ColumnName.IRA500, json.getString("IRA500"));
			values.put(IMP_TBL_ColumnName.ILA500, json.getString("ILA500"));
			values.put(IMP_TBL_ColumnName.IT500, json.getString("IT500"));
			values.put(IMP_TBL_ColumnName.IRL500, json.getString("IRL500"));
			values.put(IMP_TBL_ColumnName.ILL500, json.getString("ILL500"));
			values.put(IMP_TBL_ColumnName.IRA1M, json.getString("IRA1M"));
			values.put(IMP_TBL_ColumnName.ILA1M, json.getString("ILA1M"));
			values.put(IMP_TBL_ColumnName.IT1M, json.getString("IT1M"));
			values.put(IMP_TBL_ColumnName.IRL1M, json.getString("IRL1M"));
			values.put(IMP_TBL_ColumnName.ILL1M, json.getString("ILL1M"));
			// These keys are lower case both in the JSON and in IMP_TBL_ColumnName, so the exact
			// case has to be kept on both sides.
			values.put(IMP_TBL_ColumnName.XRA5, json.getString("xra5"));
			values.put(IMP_TBL_ColumnName.XLA5, json.getString("xla5"));
			values.put(IMP_TBL_ColumnName.XTR5, json.getString("xtr5"));
			values.put(IMP_TBL_ColumnName.XRL5, json.getString("xrl5"));
			values.put(IMP_TBL_ColumnName.XLL5, json.getString("xll5"));
			values.put(IMP_TBL_ColumnName.XRA50, json.getString("xra50"));
			values.put(IMP_TBL_ColumnName.XLA50, json.getString("xla50"));
			values.put(IMP_TBL_ColumnName.XTR50, json.getString("xtr50"));
			values.put(IMP_TBL_ColumnName.XRL50, json.getString("xrl50"));
			values.put(IMP_TBL_ColumnName.XLL50, json.getString("xll50"));
			values.put(IMP_TBL_ColumnName.XRA250, json.getString("xra250"));
			values.put(IMP_TBL_ColumnName.XLA250, json.getString("xla250"));
			values.put(IMP_TBL_ColumnName.XTR250, json.getString("xtr250"));
			values.put(IMP_TBL_ColumnName.XRL250, json.getString("xrl250"));
			values.put(IMP_TBL_ColumnName.XLL250, json.getString("xll250"));
			values.put(IMP_TBL_ColumnName.IRA20, json.getString("IRA20"));
			values.put(IMP_TBL_ColumnName.ILA20, json.getString("ILA20"));
			values.put(IMP_TBL_ColumnName.IT20, json.getString("IT20"));
			values.put(IMP_TBL_ColumnName.IRL20, json.getString("IRL20"));
			values.put(IMP_TBL_ColumnName.ILL20, json.getString("ILL20"));
			values.put(IMP_TBL_ColumnName.IRA100, json.getString("IRA100"));
			values.put(IMP_TBL_ColumnName.ILA100, json.getString("ILA100"));
			values.put(IMP_TBL_ColumnName.IT100, json.getString("IT100"));
			values.put(IMP_TBL_ColumnName.IRL100, json.getString("IRL100"));
			values.put(IMP_TBL_ColumnName.ILL100, json.getString("ILL100"));
			values.put(IMP_TBL_ColumnName.RERA5, json.getString("RERA5"));
			values.put(IMP_TBL_ColumnName.RELA5, json.getString("RELA5"));
			values.put(IMP_TBL_ColumnName.RET5, json.getString("RET5"));
			values.put(IMP_TBL_ColumnName.RERL5, json.getString("RERL5"));
			values.put(IMP_TBL_ColumnName.RELL5, json.getString("RELL5"));
			values.put(IMP_TBL_ColumnName.RERA50, json.getString("RERA50"));
			values.put(IMP_TBL_ColumnName.RELA50, json.getString("RELA50"));
			values.put(IMP_TBL_ColumnName.RET50, json.getString("RET50"));
			values.put(IMP_TBL_ColumnName.RERL50, json.getString("RERL50"));
			values.put(IMP_TBL_ColumnName.RELL50, json.getString("RELL50"));
			// In this group RERL250 is read before RELA250, unlike the earlier groups. The order
			// of puts only decides which columns are left out when a key is missing.
			values.put(IMP_TBL_ColumnName.RERA250, json.getString("RERA250"));
			values.put(IMP_TBL_ColumnName.RERL250, json.getString("RERL250"));
			values.put(IMP_TBL_ColumnName.RET250, json.getString("RET250"));
			values.put(IMP_TBL_ColumnName.RELL250, json.getString("RELL250"));
			values.put(IMP_TBL_ColumnName.RELA250, json.getString("RELA250"));
			
		} catch (JSONException e) {
		}
		
		
		// Returns the values put before any missing key ended the try block.
		return values;
	}
	
	/**
	 * Copies the LB section, each JSON key to the column of the same name. The key comes from the
	 * shared field, and a missing JSON key ends the method with the columns put so far.
	 */
	private ContentValues makeQueryWithLB(JSONObject json, int num){
		
		ContentValues values = new ContentValues();
		
		try {
			values.put(LB_TBL_ColumnName.UID_DATETIMES, UID_Datetimes);
			// As in the other non-BCA sections, the timestamp key is spelled "Datetimes".
			values.put(LB_TBL_ColumnName.DATETIMES, json.getString("Datetimes"));
			values.put(LB_TBL_ColumnName.LRA, json.getString("LRA"));
			values.put(LB_TBL_ColumnName.PLRA, json.getString("PLRA"));
			values.put(LB_TBL_ColumnName.PILRA, json.getString("PILRA"));
			values.put(LB_TBL_ColumnName.LLA, json.getString("LLA"));
			values.put(LB_TBL_ColumnName.PLLA, json.getString("PLLA"));
			values.put(LB_TBL_ColumnName.PILLA, json.getString("PILLA"));
			values.put(LB_TBL_ColumnName.LT, json.getString("LT"));
			values.put(LB_TBL_ColumnName.PLT, json.getString("PLT"));
			values.put(LB_TBL_ColumnName.PILT, json.getString("PILT"));
			values.put(LB_TBL_ColumnName.LRL, json.getString("LRL"));
			values.put(LB_TBL_ColumnName.PLRL, json.getString("PLRL"));
			values.put(LB_TBL_ColumnName.PILRL, json.getString("PILRL"));
			values.put(LB_TBL_ColumnName.LLL, json.getString("LLL"));
			values.put(LB_TBL_ColumnName.PLLL, json.getString("PLLL"));
			values.put(LB_TBL_ColumnName.PILLL, json.getString("PILLL"));
			values.put(LB_TBL_ColumnName.PWLA, json.getString("PWLA"));
			values.put(LB_TBL_ColumnName.PWLL, json.getString("PWLL"));
			values.put(LB_TBL_ColumnName.DIFFARM, json.getString("DIFFARM"));
			values.put(LB_TBL_ColumnName.DIFFLEG, json.getString("DIFFLEG"));
			values.put(LB_TBL_ColumnName.DIFFHI, json.getString("DIFFHI"));
			values.put(LB_TBL_ColumnName.VFALEG, json.getString("VFALEG"));
			values.put(LB_TBL_ColumnName.FRA, json.getString("FRA"));
			values.put(LB_TBL_ColumnName.FLA, json.getString("FLA"));
			values.put(LB_TBL_ColumnName.FT, json.getString("FT"));
			values.put(LB_TBL_ColumnName.FRL, json.getString("FRL"));
			values.put(LB_TBL_ColumnName.FLL, json.getString("FLL"));
			values.put(LB_TBL_ColumnName.PFRA, json.getString("PFRA"));
			values.put(LB_TBL_ColumnName.PFLA, json.getString("PFLA"));
			values.put(LB_TBL_ColumnName.PFT, json.getString("PFT"));
			values.put(LB_TBL_ColumnName.PFRL, json.getString("PFRL"));
			values.put(LB_TBL_ColumnName.PFLL, json.getString("PFLL"));
			values.put(LB_TBL_ColumnName.PBFRA, json.getString("PBFRA"));
			values.put(LB_TBL_ColumnName.PBFLA, json.getString("PBFLA"));
			values.put(LB_TBL_ColumnName.PBFT, json.getString("PBFT"));
			values.put(LB_TBL_ColumnName.PBFRL, json.getString("PBFRL"));
			values.put(LB_TBL_ColumnName.PBFLL, json.getString("PBFLL"));
			values.put(LB_TBL_ColumnName.PBFIRA, json.getString("PBFIRA"));
			values.put(LB_TBL_ColumnName.PBFILA, json.getString("PBFILA"));
			values.put(LB_TBL_ColumnName.PBFIT, json.getString("PBFIT"));
			values.put(LB_TBL_ColumnName.PBFIRL, json.getString("PBFIRL"));
			values.put(LB_TBL_ColumnName.PBFILL, json.getString("PBFILL"));
			values.put(LB_TBL_ColumnName.WWRA, json.getString("WWRA"));
			values.put(LB_TBL_ColumnName.WWLA, json.getString("WWLA"));
			values.put(LB_TBL_ColumnName.WWT, json.getString("WWT"));
			values.put(LB_TBL_ColumnName.WWRL, json.getString("WWRL"));
			values.put(LB_TBL_ColumnName.WWLL, json.getString("WWLL"));
			values.put(LB_TBL_ColumnName.IWRA, json.getString("IWRA"));
			values.put(LB_TBL_ColumnName.IWTR, json.getString("IWTR"));
			values.put(LB_TBL_ColumnName.IWRL, json.getString("IWRL"));
			values.put(LB_TBL_ColumnName.ILRA, json.getString("ILRA"));
			values.put(LB_TBL_ColumnName.ILT, json.getString("ILT"));
			values.put(LB_TBL_ColumnName.ILRL, json.getString("ILRL"));
			values.put(LB_TBL_ColumnName.PINWRA, json.getString("PINWRA"));
			values.put(LB_TBL_ColumnName.PINWLA, json.getString("PINWLA"));
			values.put(LB_TBL_ColumnName.PINWT, json.getString("PINWT"));
			values.put(LB_TBL_ColumnName.PINWRL, json.getString("PINWRL"));
			values.put(LB_TBL_ColumnName.PINWLL, json.getString("PINWLL"));
			values.put(LB_TBL_ColumnName.ALGLERA5, json.getString("ALGLERA5"));
			values.put(LB_TBL_ColumnName.ALGLELA5, json.getString("ALGLELA5"));
			values.put(LB_TBL_ColumnName.ALGLET5, json.getString("ALGLET5"));
			values.put(LB_TBL_ColumnName.ALGLERL5, json.getString("ALGLERL5"));
			values.put(LB_TBL_ColumnName.ALGLELL5, json.getString("ALGLELL5"));
			values.put(LB_TBL_ColumnName.ALGLERA50, json.getString("ALGLERA50"));
			values.put(LB_TBL_ColumnName.ALGLELA50, json.getString("ALGLELA50"));
			values.put(LB_TBL_ColumnName.ALGLET50, json.getString("ALGLET50"));
			values.put(LB_TBL_ColumnName.ALGLERL50, json.getString("ALGLERL50"));
			values.put(LB_TBL_ColumnName.ALGLELL50, json.getString("ALGLELL50"));
			values.put(LB_TBL_ColumnName.ALGLERA250, json.getString("ALGLERA250"));
			values.put(LB_TBL_ColumnName.ALGLELA250, json.getString("ALGLELA250"));
			values.put(LB_TBL_ColumnName.ALGLET250, json.getString("ALGLET250"));
			values.put(LB_TBL_ColumnName.ALGLERL250, json.getString("ALGLERL250"));
			values.put(LB_TBL_ColumnName.ALGLELL250, json.getString("ALGLELL250"));
			values.put(LB_TBL_ColumnName.TBWFFM, json.getString("TBWFFM"));
			values.put(LB_TBL_ColumnName.PINLL, json.getString("PINLL"));
			values.put(LB_TBL_ColumnName.INLL, json.getString("INLL"));
			values.put(LB_TBL_ColumnName.EVAL_LL, json.getString("EVAL_LL"));
			values.put(LB_TBL_ColumnName.LRA_MIN, json.getString("LRA_MIN"));
			values.put(LB_TBL_ColumnName.LRA_MAX, json.getString("LRA_MAX"));
			values.put(LB_TBL_ColumnName.LT_MIN, json.getString("LT_MIN"));
			values.put(LB_TBL_ColumnName.LT_MAX, json.getString("LT_MAX"));
			values.put(LB_TBL_ColumnName.LRL_MIN, json.getString("LRL_MIN"));
			values.put(LB_TBL_ColumnName.LRL_MAX, json.getString("LRL_MAX"));
			values.put(LB_TBL_ColumnName.WWRA_MIN, json.getString("WWRA_MIN"));
			values.put(LB_TBL_ColumnName.WWRA_MAX, json.getString("WWRA_MAX"));
			values.put(LB_TBL_ColumnName.WWT_MIN, json.getString("WWT_MIN"));
			values.put(LB_TBL_ColumnName.WWT_MAX, json.getString("WWT_MAX"));
			values.put(LB_TBL_ColumnName.WWRL_MIN, json.getString("WWRL_MIN"));
			values.put(LB_TBL_ColumnName.WWRL_MAX, json.getString("WWRL_MAX"));
			values.put(LB_TBL_ColumnName.PWSTR, json.getString("PWSTR"));
			values.put(LB_TBL_ColumnName.WWTOT, json.getString("WWTOT"));
			// Last LB field. Its absence alone costs only this column.
			values.put(LB_TBL_ColumnName.WBPA50, json.getString("WBPA50"));
			
		} catch (JSONException e) {
		}
		
		// The returned values may be partial, as in the other builders.
		return values;
	}
	
	/**
	 * Copies the WC section. A few JSON keys are mixed-case, for example BcaMent, VFALevel, MScore
	 * and the lower-case flag, and each is stored under a column of identical text.
	 */
	private ContentValues makeQueryWithWC(JSONObject json, int num){
		
		ContentValues values = new ContentValues();
		
		try {
			values.put(WC_TBL_ColumnName.UID_DATETIMES, UID_Datetimes);
			values.put(WC_TBL_ColumnName.DATETIMES, json.getString("Datetimes"));
			values.put(WC_TBL_ColumnName.TW, json.getString("TW"));
			values.put(WC_TBL_ColumnName.WC, json.getString("WC"));
			values.put(WC_TBL_ColumnName.FC, json.getString("FC"));
			values.put(WC_TBL_ColumnName.MC, json.getString("MC"));
			values.put(WC_TBL_ColumnName.FS, json.getString("FS"));
			values.put(WC_TBL_ColumnName.VFA, json.getString("VFA"));
			values.put(WC_TBL_ColumnName.HT, json.getString("HT"));
			values.put(WC_TBL_ColumnName.AGE, json.getString("AGE"));
			values.put(WC_TBL_ColumnName.SEX, json.getString("SEX"));
			values.put(WC_TBL_ColumnName.IHT, json.getString("IHT"));
			values.put(WC_TBL_ColumnName.OBESITY, json.getString("OBESITY"));
			values.put(WC_TBL_ColumnName.BMC, json.getString("BMC"));
			values.put(WC_TBL_ColumnName.BMR, json.getString("BMR"));
			values.put(WC_TBL_ColumnName.BCM, json.getString("BCM"));
			values.put(WC_TBL_ColumnName.IBCM, json.getString("IBCM"));
			values.put(WC_TBL_ColumnName.IBMC, json.getString("IBMC"));
			values.put(WC_TBL_ColumnName.BSD, json.getString("BSD"));
			values.put(WC_TBL_ColumnName.BD, json.getString("BD"));
			values.put(WC_TBL_ColumnName.OD_MIN, json.getString("OD_MIN"));
			values.put(WC_TBL_ColumnName.OD_MAX, json.getString("OD_MAX"));
			values.put(WC_TBL_ColumnName.BCM_MIN, json.getString("BCM_MIN"));
			values.put(WC_TBL_ColumnName.BCM_MAX, json.getString("BCM_MAX"));
			values.put(WC_TBL_ColumnName.BMR_MIN, json.getString("BMR_MIN"));
			values.put(WC_TBL_ColumnName.BMR_MAX, json.getString("BMR_MAX"));
			values.put(WC_TBL_ColumnName.BMC_MIN, json.getString("BMC_MIN"));
			values.put(WC_TBL_ColumnName.BMC_MAX, json.getString("BMC_MAX"));
			values.put(WC_TBL_ColumnName.RBMR, json.getString("RBMR"));
			// The constant is named BCA_MENT, but both the key and the column are "BcaMent".
			values.put(WC_TBL_ColumnName.BCA_MENT, json.getString("BcaMent"));
			values.put(WC_TBL_ColumnName.BAL_MENT, json.getString("BalMent"));
			values.put(WC_TBL_ColumnName.HW_MENT, json.getString("HWMent"));
			values.put(WC_TBL_ColumnName.ODK, json.getString("ODK"));
			values.put(WC_TBL_ColumnName.TOT_SCORE, json.getString("TOT_SCORE"));
			values.put(WC_TBL_ColumnName.DM, json.getString("DM"));
			values.put(WC_TBL_ColumnName.ETYPE1, json.getString("ETYPE1"));
			values.put(WC_TBL_ColumnName.ETYPE2, json.getString("ETYPE2"));
			values.put(WC_TBL_ColumnName.ETYPE3, json.getString("ETYPE3"));
			values.put(WC_TBL_ColumnName.FS_RANK, json.getString("FSRANK"));
			values.put(WC_TBL_ColumnName.VFA_LEVEL, json.getString("VFALevel"));
			values.put(WC_TBL_ColumnName.MSCORE, json.getString("MScore"));
			values.put(WC_TBL_ColumnName.HSCORE, json.getString("HScore"));
			values.put(WC_TBL_ColumnName.SSCORE, json.getString("SScore"));
			// The key and the column are both the lower-case "flag".
			values.put(WC_TBL_ColumnName.FLAG, json.getString("flag"));
			values.put(WC_TBL_ColumnName.MSCORE_PREV, json.getString("MScorePrev"));
			values.put(WC_TBL_ColumnName.HSCORE_PREV, json.getString("HScorePrev"));
			values.put(WC_TBL_ColumnName.SSCORE_PREV, json.getString("SScorePrev"));
			values.put(WC_TBL_ColumnName.HSCORE_NEW, json.getString("HScoreNew"));
			values.put(WC_TBL_ColumnName.DW, json.getString("DW"));
			values.put(WC_TBL_ColumnName.RESULT_CHILD, json.getString("ResultChild"));
			
		} catch (JSONException e) {
		}
		
		// Returns the values put before any missing key.
		return values;
	}
	
	/**
	 * Copies the MFA section, each key to the column of the same name. Both BMI_MAX and BMI_MAX2
	 * exist and are separate columns.
	 */
	private ContentValues makeQueryWithMFA(JSONObject json, int num){
		
		ContentValues values = new ContentValues();
		
		try {
			values.put(MFA_TBL_ColumnName.UID_DATETIMES, UID_Datetimes);
			values.put(MFA_TBL_ColumnName.DATETIMES, json.getString("Datetimes"));
			values.put(MFA_TBL_ColumnName.PWT, json.getString("PWT"));
			values.put(MFA_TBL_ColumnName.WT_MIN, json.getString("WT_MIN"));
			values.put(MFA_TBL_ColumnName.WT_MAX, json.getString("WT_MAX"));
			values.put(MFA_TBL_ColumnName.IWT, json.getString("IWT"));
			values.put(MFA_TBL_ColumnName.SMM, json.getString("SMM"));
			values.put(MFA_TBL_ColumnName.PSMM, json.getString("PSMM"));
			values.put(MFA_TBL_ColumnName.SMM_MIN, json.getString("SMM_MIN"));
			values.put(MFA_TBL_ColumnName.SMM_MAX, json.getString("SMM_MAX"));
			values.put(MFA_TBL_ColumnName.ISMM, json.getString("ISMM"));
			values.put(MFA_TBL_ColumnName.PBFM, json.getString("PBFM"));
			values.put(MFA_TBL_ColumnName.PBFM_MIN, json.getString("PBFM_MIN"));
			values.put(MFA_TBL_ColumnName.PBFM_MAX, json.getString("PBFM_MAX"));
			values.put(MFA_TBL_ColumnName.BMI, json.getString("BMI"));
			values.put(MFA_TBL_ColumnName.BMI_MIN, json.getString("BMI_MIN"));
			values.put(MFA_TBL_ColumnName.BMI_MAX, json.getString("BMI_MAX"));
			values.put(MFA_TBL_ColumnName.IBMI, json.getString("IBMI"));
			values.put(MFA_TBL_ColumnName.PBF, json.getString("PBF"));
			values.put(MFA_TBL_ColumnName.PBF_MIN, json.getString("PBF_MIN"));
			values.put(MFA_TBL_ColumnName.PBF_MAX, json.getString("PBF_MAX"));
			values.put(MFA_TBL_ColumnName.IPBF, json.getString("IPBF"));
			values.put(MFA_TBL_ColumnName.WHR, json.getString("WHR"));
			values.put(MFA_TBL_ColumnName.WHR_MIN, json.getString("WHR_MIN"));
			values.put(MFA_TBL_ColumnName.WHR_MAX, json.getString("WHR_MAX"));
			values.put(MFA_TBL_ColumnName.IWHR, json.getString("IWHR"));
			values.put(MFA_TBL_ColumnName.PFAT, json.getString("PFAT"));
			values.put(MFA_TBL_ColumnName.PFATNEW, json.getString("PFATNEW"));
			values.put(MFA_TBL_ColumnName.PMINERAL, json.getString("PMINERAL"));
			values.put(MFA_TBL_ColumnName.PPROTEIN, json.getString("PPROTEIN"));
			values.put(MFA_TBL_ColumnName.PTBW, json.getString("PTBW"));
			values.put(MFA_TBL_ColumnName.PFFM, json.getString("PFFM"));
			values.put(MFA_TBL_ColumnName.ISLM, json.getString("ISLM"));
			values.put(MFA_TBL_ColumnName.IFFM, json.getString("IFFM"));
			values.put(MFA_TBL_ColumnName.PICW, json.getString("PICW"));
			values.put(MFA_TBL_ColumnName.PECW, json.getString("PECW"));
			// BMI_MAX2 and IBMI2 come last, so a section without them still yields the earlier MFA
			// columns.
			values.put(MFA_TBL_ColumnName.BMI_MAX2, json.getString("BMI_MAX2"));
			values.put(MFA_TBL_ColumnName.IBMI2, json.getString("IBMI2"));
			
		} catch (JSONException e) {
		}
		
		// Returns the values put before any missing key.
		return values;
	}
	
	/**
	 * Copies the Ranking section. Like BCA, it stores the shared UID as well as the key, and it
	 * reads the timestamp under the upper-case "DATETIMES".
	 */
	private ContentValues makeQueryWithRanking(JSONObject json, int num){
		
		ContentValues values = new ContentValues();
		
		try {
			values.put(Ranking_TBL_ColumnName.UID_DATETIMES, UID_Datetimes);
			// Taken from the field set by doInBackground, not from the Ranking JSON.
			values.put(Ranking_TBL_ColumnName.UID, UID);
			values.put(Ranking_TBL_ColumnName.DATETIMES, json.getString("DATETIMES"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_ALL_TOTAL_MEMBER, json.getString("HealthRankAllTotalMember"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_ALL_MY_RANK, json.getString("HealthRankAllMyRank"));
			// The constant is named HEALTH_RANK_ALL_MY_PERCENT, but the key and the column are
			// "HealthRankAllMyRankPercent", which has the same shape as the other
			// *_MY_RANK_PERCENT entries.
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_ALL_MY_PERCENT, json.getString("HealthRankAllMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_ALL_MY_RANK_TOP, json.getString("HealthRankAllMyRankTop"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_AGE_TOTAL_MEMBER, json.getString("HealthRankAgeTotalMember"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_AGE_MY_RANK, json.getString("HealthRankAgeMyRank"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_AGE_MY_RANK_PERCENT, json.getString("HealthRankAgeMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_AGE_MY_RANK_TOP, json.getString("HealthRankAgeMyRankTop"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_SEX_TOTAL_MEMBER, json.getString("HealthRankSexTotalMember"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_SEX_MY_RANK, json.getString("HealthRankSexMyRank"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_SEX_MY_RANK_PERCENT, json.getString("HealthRankSexMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.HEALTH_RANK_SEX_MY_RANK_TOP, json.getString("HealthRankSexMyRankTop"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_ALL_TOTAL_MEMBER, json.getString("SlimRankAllTotalMember"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_ALL_MY_RANK, json.getString("SlimRankAllMyRank"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_ALL_MY_RANK_PERCENT, json.getString("SlimRankAllMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_ALL_MY_RANK_TOP, json.getString("SlimRankAllMyRankTop"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_AGE_TOTAL_MEMBER, json.getString("SlimRankAgeTotalMember"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_AGE_MY_RANK, json.getString("SlimRankAgeMyRank"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_AGE_MY_RANK_PERCENT, json.getString("SlimRankAgeMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_AGE_MY_RANK_TOP, json.getString("SlimRankAgeMyRankTop"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_SEX_TOTAL_MEMBER, json.getString("SlimRankSexTotalMember"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_SEX_MY_RANK, json.getString("SlimRankSexMyRank"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_SEX_MY_RANK_PERCENT, json.getString("SlimRankSexMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.SLIM_RANK_SEX_MY_RANK_TOP, json.getString("SlimRankSexMyRankTop"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_ALL_TOTAL_MEMBER, json.getString("MuscleRankAllTotalMember"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_ALL_MY_RANK, json.getString("MuscleRankAllMyRank"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_ALL_MY_RANK_PERCENT, json.getString("MuscleRankAllMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_ALL_MY_RANK_TOP, json.getString("MuscleRankAllMyRankTop"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_AGE_TOTAL_MEMBER, json.getString("MuscleRankAgeTotalMember"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_AGE_MY_RANK, json.getString("MuscleRankAgeMyRank"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_AGE_MY_RANK_PERCENT, json.getString("MuscleRankAgeMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_AGE_MY_RANK_TOP, json.getString("MuscleRankAgeMyRankTop"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_SEX_TOTAL_MEMBER, json.getString("MuscleRankSexTotalMember"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_SEX_MY_RANK, json.getString("MuscleRankSexMyRank"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_SEX_MY_RANK_PERCENT, json.getString("MuscleRankSexMyRankPercent"));
			values.put(Ranking_TBL_ColumnName.MUSCLE_RANK_SEX_MY_RANK_TOP, json.getString("MuscleRankSexMyRankTop"));
			// ReadGraph here is read directly from the Ranking JSON, while the BCA ReadGraph
			// column is filled from ViewHealthReport.
			values.put(Ranking_TBL_ColumnName.READ_GRAPH, json.getString("ReadGraph"));
			
		} catch (JSONException e) {
		}
		
		// Returns the values put before any missing key.
		return values;
	}
	
	/**
	 * Physical table names. The names "InBody_Data_Tables" used for Sync_Upload and Sync_Download
	 * are a separate literal in doInBackground and are not defined here.
	 */
	private class TableName {
		
		private static final String BCA_TABLE = "InBody_BCA";
		private static final String ED_TABLE = "InBody_ED";
		private static final String IMP_TABLE = "InBody_IMP";
		private static final String LB_TABLE = "InBody_LB";
		private static final String WC_TABLE = "InBody_WC";
		private static final String MFA_TABLE = "InBody_MFA";
		private static final String RANKING_TABLE = "InBody_Ranking";
		
	}
	
	/**
	 * Column names for the BCA table, referenced statically from makeQueryWithBCA. It is a
	 * non-static inner class, but its fields are compile-time constants, so they can be used
	 * without an outer instance.
	 */
	public class BCA_TBL_ColumnName {
		
		public static final String CID = "CID";
		public static final String UID_DATETIMES = "UID_DATETIMES";
		/**
		 * Upper-case DATETIMES here, while the ED, IMP, LB, WC and MFA classes use "Datetimes".
		 */
		public static final String DATETIMES = "DATETIMES";
		public static final String UID = "UID";
		public static final String DATA_TYPE = "DataType";
		
		public static final String USER_ID = "UserID";
		public static final String WT = "WT";
		public static final String ICW = "ICW";
		public static final String ICW_MIN = "ICW_MIN";
		public static final String ICW_MAX= "ICW_MAX";
		public static final String IICW = "IICW";
		public static final String ECW = "ECW";
		public static final String ECW_MIN = "ECW_MIN";
		public static final String ECW_MAX = "ECW_MAX";
		public static final String IECW = "IECW";
		public static final String TBW = "TBW";
		public static final String TBW_MIN = "TBW_MIN";
		public static final String TBW_MAX = "TBW_MAX";
		public static final String ITBW = "ITBW";
		public static final String PROTEIN = "PROTEIN";
		public static final String PROTEIN_MIN = "PROTEIN_MIN";
		public static final String PROTEIN_MAX = "PROTEIN_MAX";
		public static final String IPROTEIN = "IPROTEIN";
		public static final String MINERAL = "MINERAL";
		public static final String MINERAL_MIN = "MINERAL_MIN";
		public static final String MINERAL_MAX = "MINERAL_MAX";
		public static final String IMINERAL = "IMINERAL";
		public static final String BFM = "BFM";
		public static final String BFM_MIN = "BFM_MIN";
		public static final String BFM_MAX = "BFM_MAX";
		public static final String IBFM = "IBFM";
		public static final String SLM = "SLM";
		public static final String SLM_MIN = "SLM_MIN";
		public static final String SLM_MAX = "SLM_MAX";
		public static final String FFM = "FFM";
		public static final String FFM_MIN = "FFM_MIN";
		public static final String FFM_MAX = "FFM_MAX";
		public static final String EQUIP = "EQUIP";
		public static final String UNIT = "UNIT";
		public static final String IBSYNK = "IBSynk";
		/**
		 * Filled from the JSON key ViewHealthReport, not from a key named ReadGraph.
		 */
		public static final String READGRAPH = "ReadGraph";
		public static final String EQUIP_SERIAL = "EQUIP_SERIAL";
		public static final String DIGITAL_VERSION = "DIGITAL_VERSION";
		public static final String ICWRA = "ICWRA";
		public static final String ICWLA = "ICWLA";
		public static final String ICWTR = "ICWTR";
		public static final String ICWRL = "ICWRL";
		public static final String ICWLL = "ICWLL";
		public static final String ECWRA = "ECWRA";
		public static final String ECWLA = "ECWLA";
		public static final String ECWTR = "ECWTR";
		public static final String ECWRL = "ECWRL";
		public static final String ECWLL = "ECWLL";
		public static final String IICWRA = "IICWRA";
		public static final String IICWTR = "IICWTR";
		public static final String IICWRL = "IICWRL";
		public static final String IECWRA = "IECWRA";
		public static final String IECWTR = "IECWTR";
		public static final String IECWRL = "IECWRL";
		public static final String PLEAN = "PLEAN";
		public static final String IICWRA_MIN = "IICWRA_MIN";
		public static final String IICWRA_MAX = "IICWRA_MAX";
		public static final String IICWTR_MIN = "IICWTR_MIN";
		public static final String IICWTR_MAX = "IICWTR_MAX";
		public static final String IICWRL_MIN = "IICWRL_MIN";
		public static final String IICWRL_MAX = "IICWRL_MAX";
		public static final String IICWRT_MAX = "IICWRT_MAX";
		public static final String IECWRA_MIN = "IECWRA_MIN";
		public static final String IECWRA_MAX = "IECWRA_MAX";
		public static final String IECWTR_MIN = "IECWTR_MIN";
		public static final String IECWTR_MAX = "IECWTR_MAX";
		public static final String IECWRL_MIN = "IECWRL_MIN";
		public static final String IECWRL_MAX = "IECWRL_MAX";
		public static final String INDRY_MIN = "INDRY_MIN";
		public static final String INDRY_MAX = "INDRY_MAX";
		public static final String EVENT_CODE = "EVENT_CODE";
		public static final String EVENT_PART = "EVENT_PART";
		public static final String EVENT_COUNT = "EVENT_COUNT";
		public static final String OLD_PROGRAM = "OLD_PROGRAM";
		public static final String FFMI = "FFMI";
		public static final String BFMI = "BFMI";
		public static final String ANALOG_VERSION = "ANALOG_VERSION";
		/**
		 * Filled from the JSON key WEB_SEND.
		 */
		public static final String WEBSEND_TYPE = "WebSendType";
		public static final String CUSTOMER_NAME = "CustomerName";
		/**
		 * The only BCA column written inside its own try block, so its absence does not stop the
		 * fields after it.
		 */
		public static final String CUSTOMER_ID = "CustomerID";
		public static final String IS_BAND_CALIBRATION = "IsBandCalibration";
		public static final String App_UID = "AppUID";
		public static final String IS_REPORT_SELECTION = "IsReportSelection";
		public static final String DATA_INSERT_DATE = "DataInsertDate";
		public static final String RAW_DATA = "RAW_Data";
		public static final String BSMI = "BSMI";
		
	}
	
	/**
	 * Column names for the ED table. UID_DATETIMES is the key that the existence check and the
	 * update where clause match on.
	 */
	public class ED_TBL_ColumnName {
		
		public static final String UID_DATETIMES = "UID_DATETIMES";
		/**
		 * Mixed-case "Datetimes", matching the JSON key that makeQueryWithED reads.
		 */
		public static final String DATETIMES = "Datetimes";
		public static final String FED = "FED";
		public static final String WED = "WED";
		public static final String FEDRA = "FEDRA";
		public static final String FEDLA = "FEDLA";
		public static final String FEDT = "FEDT";
		public static final String FEDRL = "FEDRL";
		public static final String FEDLL = "FEDLL";
		public static final String WEDRA = "WEDRA";
		public static final String WEDLA = "WEDLA";
		public static final String WEDT = "WEDT";
		public static final String WEDLL = "WEDLL";
		public static final String WEDRL = "WEDRL";
		public static final String NECK = "NECK";
		public static final String CHEST = "CHEST";
		public static final String ABD  = "ABD";
		public static final String HIP = "HIP";
		public static final String ACR  = "ACR";
		public static final String ACL = "ACL";
		public static final String THIGHR = "THIGHR";
		public static final String THIGHL = "THIGHL";
		public static final String AMC = "AMC";
		public static final String COFRA = "COFRA";
		public static final String CORCOFLA = "CORCOFLA";
		public static final String CORCALF = "CORCALF";
		public static final String COLCALF = "COLCALF";
		public static final String CCHEST = "CCHEST";
		public static final String CABD = "CABD";
		public static final String CACR = "CACR";
		public static final String CACL = "CACL";
		public static final String CTHIGHR = "CTHIGHR";
		public static final String CTHIGHL = "CTHIGHL";
		public static final String FCHEST = "FCHEST";
		public static final String FABD = "FABD";
		public static final String FACR = "FACR";
		public static final String FACL = "FACL";
		public static final String FTHIGHR = "FTHIGHR";
		public static final String FTHIGHL = "FTHIGHL";
		public static final String ICCHEST = "ICCHEST";
		public static final String ICABD = "ICABD";
		public static final String ICACR = "ICACR";
		public static final String ICACL = "ICACL";
		public static final String ICTHIGHR = "ICTHIGHR";
		public static final String ICTHIGHL = "ICTHIGHL";
		public static final String IFCHEST = "IFCHEST";
		public static final String IFABD = "IFABD";
		public static final String IFACR = "IFACR";
		public static final String IFACL = "IFACL";
		public static final String IFTHIGHR = "IFTHIGHR";
		public static final String IFTHIGHL = "IFTHIGHL";
		public static final String INECK = "INECK";
		public static final String ICHEST = "ICHEST";
		public static final String IABD = "IABD";
		public static final String IHIP = "IHIP";
		public static final String IACR = "IACR";
		public static final String IACL  = "IACL";
		public static final String ITHIGHR = "ITHIGHR";
		public static final String ITHIGHL = "ITHIGHL";
		public static final String DCCHEST = "DCCHEST";
		public static final String DCABD = "DCABD";
		public static final String DCACR = "DCACR";
		public static final String DCACL = "DCACL";
		public static final String DCTHIGHR = "DCTHIGHR";
		public static final String DCTHIGHL = "DCTHIGHL";
		public static final String DFCHEST = "DFCHEST";
		public static final String DFABD = "DFABD";
		public static final String DFACR = "DFACR";
		public static final String DFACL  = "DFACL";
		public static final String DFTHIGHR = "DFTHIGHR";
		public static final String DFTHIGHL = "DFTHIGHL";
		public static final String DNECK = "DNECK";
		public static final String DCHEST = "DCHEST";
		public static final String DABD = "DABD";
		public static final String DHIP  = "DHIP";
		public static final String DACR  = "DACR";
		public static final String DACL  = "DACL";
		public static final String DTHIGHR = "DTHIGHR";
		public static final String DTHIGHL = "DTHIGHL";
		public static final String WAIST_RANGE = "WAIST_RANGE";
		public static final String CIRCALF = "CIRCALF";
		public static final String INFRCALF = "INFRCALF";
		public static final String CILCALF = "CILCALF";
		public static final String INFLCALF = "INFLCALF";
		public static final String FIGURE_STANDARD = "FIGURE_STANDARD";
		
	}
	
	/**
	 * Column names for the IMP table, each equal to the JSON key it is filled from.
	 */
	public class IMP_TBL_ColumnName {
		
		public static final String UID_DATETIMES = "UID_DATETIMES";
		public static final String DATETIMES = "Datetimes";
		public static final String IRA1 = "IRA1";
		public static final String ILA1 = "ILA1";
		public static final String IT1 = "IT1";
		public static final String IRL1 = "IRL1";
		public static final String ILL1 = "ILL1";
		public static final String IRA5 = "IRA5";
		public static final String ILA5 = "ILA5";
		public static final String IT5 = "IT5";
		public static final String IRL5 = "IRL5";
		public static final String ILL5 = "ILL5";
		public static final String IRA50 = "IRA50";
		public static final String ILA50 = "ILA50";
		public static final String IT50 = "IT50";
		public static final String IRL50 = "IRL50";
		public static final String ILL50 = "ILL50";
		public static final String IRA250 = "IRA250";
		public static final String ILA250 = "ILA250";
		public static final String IT250 = "IT250";
		public static final String IRL250 = "IRL250";
		public static final String ILL250 = "ILL250";
		public static final String IRA500 = "IRA500";
		public static final String ILA500 = "ILA500";
		public static final String IT500 = "IT500";
		public static final String IRL500 = "IRL500";
		public static final String ILL500 = "ILL500";
		public static final String IRA1M = "IRA1M";
		public static final String ILA1M = "ILA1M";
		public static final String IT1M = "IT1M";
		public static final String IRL1M = "IRL1M";
		public static final String ILL1M = "ILL1M";
		/**
		 * Lower-case column names. makeQueryWithIMP reads JSON keys with the same lower-case text.
		 */
		public static final String XRA5 = "xra5";
		public static final String XLA5 = "xla5";
		public static final String XTR5 = "xtr5";
		public static final String XRL5 = "xrl5";
		public static final String XLL5 = "xll5";
		public static final String XRA50 = "xra50";
		public static final String XLA50 = "xla50";
		public static final String XTR50 = "xtr50";
		public static final String XRL50 = "xrl50";
		public static final String XLL50 = "xll50";
		public static final String XRA250 = "xra250";
		public static final String XLA250 = "xla250";
		public static final String XTR250 = "xtr250";
		public static final String XRL250 = "xrl250";
		public static final String XLL250 = "xll250";
		public static final String IRA20 = "IRA20";
		public static final String ILA20 = "ILA20";
		public static final String IT20 = "IT20";
		public static final String IRL20 = "IRL20";
		public static final String ILL20 = "ILL20";
		public static final String IRA100 = "IRA100";
		public static final String ILA100 = "ILA100";
		public static final String IT100 = "IT100";
		public static final String IRL100 = "IRL100";
		public static final String ILL100 = "ILL100";
		public static final String RERA5 = "RERA5";
		public static final String RELA5 = "RELA5";
		public static final String RET5 = "RET5";
		public static final String RERL5 = "RERL5";
		public static final String RELL5 = "RELL5";
		public static final String RERA50 = "RERA50";
		public static final String RELA50 = "RELA50";
		public static final String RET50 = "RET50";
		public static final String RERL50 = "RERL50";
		public static final String RELL50 = "RELL50";
		public static final String RERA250 = "RERA250";
		public static final String RERL250 = "RERL250";
		public static final String RET250 = "RET250";
		public static final String RELL250 = "RELL250";
		public static final String RELA250 = "RELA250";
		
	}
	
	/**
	 * Column names for the LB table, each matching the JSON key of the same text.
	 */
	public class LB_TBL_ColumnName {
		
		public static final String UID_DATETIMES = "UID_DATETIMES";
		public static final String DATETIMES = "Datetimes";
		public static final String LRA = "LRA";
		public static final String PLRA = "PLRA";
		public static final String PILRA = "PILRA";
		public static final String LLA = "LLA";
		public static final String PLLA = "PLLA";
		public static final String PILLA = "PILLA";
		public static final String LT  = "LT";
		public static final String PLT = "PLT";
		public static final String PILT = "PILT";
		public static final String LRL = "LRL";
		public static final String PLRL = "PLRL";
		public static final String PILRL = "PILRL";
		public static final String LLL = "LLL";
		public static final String PLLL = "PLLL";
		public static final String PILLL = "PILLL";
		public static final String PWLA = "PWLA";
		public static final String PWLL = "PWLL";
		public static final String DIFFARM = "DIFFARM";
		public static final String DIFFLEG = "DIFFLEG";
		public static final String DIFFHI = "DIFFHI";
		public static final String VFALEG = "VFALEG";
		public static final String FRA = "FRA";
		public static final String FLA = "FLA";
		public static final String FT = "FT";
		public static final String FRL = "FRL";
		public static final String FLL = "FLL";
		public static final String PFRA = "PFRA";
		public static final String PFLA = "PFLA";
		public static final String PFT = "PFT";
		public static final String PFRL = "PFRL";
		public static final String PFLL = "PFLL";
		public static final String PBFRA = "PBFRA";
		public static final String PBFLA = "PBFLA";
		public static final String PBFT = "PBFT";
		public static final String PBFRL = "PBFRL";
		public static final String PBFLL = "PBFLL";
		public static final String PBFIRA = "PBFIRA";
		public static final String PBFILA = "PBFILA";
		public static final String PBFIT = "PBFIT";
		public static final String PBFIRL = "PBFIRL";
		public static final String PBFILL = "PBFILL";
		public static final String WWRA = "WWRA";
		public static final String WWLA = "WWLA";
		public static final String WWT = "WWT";
		public static final String WWRL = "WWRL";
		public static final String WWLL = "WWLL";
		public static final String IWRA = "IWRA";
		public static final String IWTR = "IWTR";
		public static final String IWRL = "IWRL";
		public static final String ILRA = "ILRA";
		public static final String ILT = "ILT";
		public static final String ILRL = "ILRL";
		public static final String PINWRA = "PINWRA";
		public static final String PINWLA = "PINWLA";
		public static final String PINWT = "PINWT";
		public static final String PINWRL = "PINWRL";
		public static final String PINWLL = "PINWLL";
		public static final String ALGLERA5 = "ALGLERA5";
		public static final String ALGLELA5 = "ALGLELA5";
		public static final String ALGLET5 = "ALGLET5";
		public static final String ALGLERL5 = "ALGLERL5";
		public static final String ALGLELL5 = "ALGLELL5";
		public static final String ALGLERA50 = "ALGLERA50";
		public static final String ALGLELA50 = "ALGLELA50";
		public static final String ALGLET50 = "ALGLET50";
		public static final String ALGLERL50 = "ALGLERL50";
		public static final String ALGLELL50 = "ALGLELL50";
		public static final String ALGLERA250 = "ALGLERA250";
		public static final String ALGLELA250 = "ALGLELA250";
		public static final String ALGLET250 = "ALGLET250";
		public static final String ALGLERL250 = "ALGLERL250";
		public static final String ALGLELL250 = "ALGLELL250";
		public static final String TBWFFM = "TBWFFM";
		public static final String PINLL = "PINLL";
		public static final String INLL = "INLL";
		public static final String EVAL_LL = "EVAL_LL";
		public static final String LRA_MIN = "LRA_MIN";
		public static final String LRA_MAX = "LRA_MAX";
		public static final String LT_MIN = "LT_MIN";
		public static final String LT_MAX = "LT_MAX";
		public static final String LRL_MIN = "LRL_MIN";
		public static final String LRL_MAX = "LRL_MAX";
		public static final String WWRA_MIN = "WWRA_MIN";
		public static final String WWRA_MAX = "WWRA_MAX";
		public static final String WWT_MIN = "WWT_MIN";
		public static final String WWT_MAX = "WWT_MAX";
		public static final String WWRL_MIN = "WWRL_MIN";
		public static final String WWRL_MAX = "WWRL_MAX";
		public static final String PWSTR = "PWSTR";
		public static final String WWTOT = "WWTOT";
		public static final String WBPA50 = "WBPA50";
		
	}
	
	/**
	 * Column names for the WC table. Several values are mixed-case and differ from their constant
	 * names, for example FS_RANK is "FSRANK".
	 */
	public class WC_TBL_ColumnName {
		
		public static final String UID_DATETIMES = "UID_DATETIMES";
		public static final String DATETIMES = "Datetimes";
		public static final String TW = "TW";
		public static final String WC = "WC";
		public static final String FC = "FC";
		public static final String MC = "MC";
		public static final String FS = "FS";
		public static final String VFA = "VFA";
		public static final String HT = "HT";
		public static final String AGE = "AGE";
		public static final String SEX = "SEX";
		public static final String IHT = "IHT";
		public static final String OBESITY = "OBESITY";
		public static final String BMC = "BMC";
		public static final String BMR = "BMR";
		public static final String BCM = "BCM";
		public static final String IBCM = "IBCM";
		public static final String IBMC = "IBMC";
		public static final String BSD = "BSD";
		public static final String BD = "BD";
		public static final String OD_MIN = "OD_MIN";
		public static final String OD_MAX = "OD_MAX";
		public static final String BCM_MIN = "BCM_MIN";
		public static final String BCM_MAX = "BCM_MAX";
		public static final String BMR_MIN = "BMR_MIN";
		public static final String BMR_MAX = "BMR_MAX";
		public static final String BMC_MIN = "BMC_MIN";
		public static final String BMC_MAX = "BMC_MAX";
		public static final String RBMR = "RBMR";
		public static final String BCA_MENT = "BcaMent";
		public static final String BAL_MENT = "BalMent";
		public static final String HW_MENT = "HWMent";
		public static final String ODK = "ODK";
		public static final String TOT_SCORE = "TOT_SCORE";
		public static final String DM = "DM";
		public static final String ETYPE1 = "ETYPE1";
		public static final String ETYPE2 = "ETYPE2";
		public static final String ETYPE3 = "ETYPE3";
		/**
		 * The constant has an underscore, but the value "FSRANK" does not, which matches the JSON
		 * key used in makeQueryWithWC.
		 */
		public static final String FS_RANK ="FSRANK";
		public static final String VFA_LEVEL = "VFALevel";
		public static final String MSCORE = "MScore";
		public static final String HSCORE = "HScore";
		public static final String SSCORE = "SScore";
		public static final String FLAG = "flag";
		public static final String MSCORE_PREV = "MScorePrev";
		public static final String HSCORE_PREV = "HScorePrev";
		public static final String SSCORE_PREV = "SScorePrev";
		public static final String HSCORE_NEW = "HScoreNew";
		public static final String DW = "DW";
		public static final String RESULT_CHILD = "ResultChild";
		
	}
	
	/**
	 * Column names for the MFA table, each matching the JSON key it is filled from.
	 */
	public class MFA_TBL_ColumnName {
		
		public static final String UID_DATETIMES = "UID_DATETIMES";
		public static final String DATETIMES = "Datetimes";
		public static final String PWT = "PWT";
		public static final String WT_MIN = "WT_MIN";
		public static final String WT_MAX = "WT_MAX";
		public static final String IWT = "IWT";
		public static final String SMM = "SMM";
		public static final String PSMM = "PSMM";
		public static final String SMM_MIN = "SMM_MIN";
		public static final String SMM_MAX = "SMM_MAX";
		public static final String ISMM = "ISMM";
		public static final String PBFM = "PBFM";
		public static final String PBFM_MIN = "PBFM_MIN";
		public static final String PBFM_MAX = "PBFM_MAX";
		public static final String BMI = "BMI";
		public static final String BMI_MIN = "BMI_MIN";
		public static final String BMI_MAX = "BMI_MAX";
		public static final String IBMI = "IBMI";
		public static final String PBF = "PBF";
		public static final String PBF_MIN  = "PBF_MIN";
		public static final String PBF_MAX = "PBF_MAX";
		public static final String IPBF = "IPBF";
		public static final String WHR = "WHR";
		public static final String WHR_MIN = "WHR_MIN";
		public static final String WHR_MAX = "WHR_MAX";
		public static final String IWHR = "IWHR";
		public static final String PFAT = "PFAT";
		public static final String PFATNEW = "PFATNEW";
		public static final String PMINERAL = "PMINERAL";
		public static final String PPROTEIN = "PPROTEIN";
		public static final String PTBW = "PTBW";
		public static final String PFFM = "PFFM";
		public static final String ISLM = "ISLM";
		public static final String IFFM = "IFFM";
		public static final String PICW = "PICW";
		public static final String PECW = "PECW";
		public static final String BMI_MAX2 = "BMI_MAX2";
		public static final String IBMI2 = "IBMI2";
		
	}
	
	/**
	 * Package-private, unlike the other column classes, but used the same way. It is the only
	 * section class apart from BCA that has a UID column.
	 */
	class Ranking_TBL_ColumnName {
		
		public static final String UID_DATETIMES = "UID_DATETIMES";
		public static final String UID = "UID";
		public static final String DATETIMES = "DATETIMES";
		public static final String HEALTH_RANK_ALL_TOTAL_MEMBER = "HealthRankAllTotalMember";
		public static final String HEALTH_RANK_ALL_MY_RANK = "HealthRankAllMyRank";
		/**
		 * The constant name omits RANK, but its value matches the JSON key
		 * HealthRankAllMyRankPercent.
		 */
		public static final String HEALTH_RANK_ALL_MY_PERCENT = "HealthRankAllMyRankPercent";
		public static final String HEALTH_RANK_ALL_MY_RANK_TOP = "HealthRankAllMyRankTop";
		public static final String HEALTH_RANK_AGE_TOTAL_MEMBER = "HealthRankAgeTotalMember";
		public static final String HEALTH_RANK_AGE_MY_RANK = "HealthRankAgeMyRank";
		public static final String HEALTH_RANK_AGE_MY_RANK_PERCENT = "HealthRankAgeMyRankPercent";
		public static final String HEALTH_RANK_AGE_MY_RANK_TOP = "HealthRankAgeMyRankTop";
		public static final String HEALTH_RANK_SEX_TOTAL_MEMBER = "HealthRankSexTotalMember";
		public static final String HEALTH_RANK_SEX_MY_RANK = "HealthRankSexMyRank";
		public static final String HEALTH_RANK_SEX_MY_RANK_PERCENT = "HealthRankSexMyRankPercent";
		public static final String HEALTH_RANK_SEX_MY_RANK_TOP = "HealthRankSexMyRankTop";
		public static final String SLIM_RANK_ALL_TOTAL_MEMBER = "SlimRankAllTotalMember";
		public static final String SLIM_RANK_ALL_MY_RANK = "SlimRankAllMyRank";
		public static final String SLIM_RANK_ALL_MY_RANK_PERCENT = "SlimRankAllMyRankPercent";
		public static final String SLIM_RANK_ALL_MY_RANK_TOP = "SlimRankAllMyRankTop";
		public static final String SLIM_RANK_AGE_TOTAL_MEMBER = "SlimRankAgeTotalMember";
		public static final String SLIM_RANK_AGE_MY_RANK = "SlimRankAgeMyRank";
		public static final String SLIM_RANK_AGE_MY_RANK_PERCENT = "SlimRankAgeMyRankPercent";
		public static final String SLIM_RANK_AGE_MY_RANK_TOP = "SlimRankAgeMyRankTop";
		public static final String SLIM_RANK_SEX_TOTAL_MEMBER = "SlimRankSexTotalMember";
		public static final String SLIM_RANK_SEX_MY_RANK = "SlimRankSexMyRank";
		public static final String SLIM_RANK_SEX_MY_RANK_PERCENT = "SlimRankSexMyRankPercent";
		public static final String SLIM_RANK_SEX_MY_RANK_TOP = "SlimRankSexMyRankTop";
		public static final String MUSCLE_RANK_ALL_TOTAL_MEMBER = "MuscleRankAllTotalMember";
		public static final String MUSCLE_RANK_ALL_MY_RANK = "MuscleRankAllMyRank";
		public static final String MUSCLE_RANK_ALL_MY_RANK_PERCENT = "MuscleRankAllMyRankPercent";
		public static final String MUSCLE_RANK_ALL_MY_RANK_TOP = "MuscleRankAllMyRankTop";
		public static final String MUSCLE_RANK_AGE_TOTAL_MEMBER = "MuscleRankAgeTotalMember";
		public static final String MUSCLE_RANK_AGE_MY_RANK = "MuscleRankAgeMyRank";
		public static final String MUSCLE_RANK_AGE_MY_RANK_PERCENT = "MuscleRankAgeMyRankPercent";
		public static final String MUSCLE_RANK_AGE_MY_RANK_TOP = "MuscleRankAgeMyRankTop";
		public static final String MUSCLE_RANK_SEX_TOTAL_MEMBER = "MuscleRankSexTotalMember";
		public static final String MUSCLE_RANK_SEX_MY_RANK = "MuscleRankSexMyRank";
		public static final String MUSCLE_RANK_SEX_MY_RANK_PERCENT = "MuscleRankSexMyRankPercent";
		public static final String MUSCLE_RANK_SEX_MY_RANK_TOP = "MuscleRankSexMyRankTop";
		/**
		 * The same column text as BCA's READGRAPH, but in the Ranking table it is filled from the
		 * Ranking JSON key ReadGraph.
		 */
		public static final String READ_GRAPH = "ReadGraph";
		
	}
	
}
