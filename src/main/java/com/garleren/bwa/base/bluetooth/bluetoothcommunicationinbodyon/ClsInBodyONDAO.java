/*
 * Stores one measurement result, handed in as ContentValues, as a row in each of six tables, and
 * tracks pending uploads in Sync_Upload. The columns written depend on EQUIP: keys shared by all
 * devices are always copied, while "ON" and "ON2" each add or swap their own sets. Numeric fields
 * are formatted as text with Locale.US, so the decimal separator is always a dot. All methods use
 * the shared clsDatabase field. insertInBodyONResult closes it after the six inserts, and
 * SyncUploadInBody replaces it with a fresh instance before starting an upload.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.databasesync.ClsUploadInBodyData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ClsInBodyONDAO {
	/**
	 * Opened by the constructor; null when the instance was built without a context.
	 */
	private ClsDatabase clsDatabase;
	public ClsInBodyONDAO(Context context){
		clsDatabase = null;
		// A null context returns before any database is opened, leaving clsDatabase null.
		if (context == null)
			return;
		
		clsDatabase = new ClsDatabase(context);
	}
	
	/**
	 * Runs the six table inserts in a fixed order, then closes the database. Any exception, such
	 * as a NullPointerException from a missing EQUIP key, skips the remaining inserts and the
	 * close, and is only printed.
	 */
	public void insertInBodyONResult(ContentValues recordValue) {
		try {
			insertBCA(recordValue);
			insertED(recordValue);
			insertIMP(recordValue);
			insertLB(recordValue);
			insertMFA(recordValue);
			insertWC(recordValue);
			clsDatabase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void insertBCA(ContentValues recordValue_BCA) {	
		ContentValues values = new ContentValues(); 
		/*Common */
		values.put("UID_DATETIMES", recordValue_BCA.getAsString("UID_DATETIMES"));
		values.put("DATETIMES", recordValue_BCA.getAsString("DATETIMES"));
		values.put("UID", recordValue_BCA.getAsString("UID"));
		// Weight keeps two decimals while the other common values keep one; e.g. 72.456 becomes
		// "72.46".
		values.put("WT", String.format(Locale.US, "%.2f", recordValue_BCA.getAsDouble("WT")));
		values.put("BFM", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("BFM")));
		values.put("BFM_MAX", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("BFM_MAX")));
		values.put("BFM_MIN", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("BFM_MIN")));
		values.put("EQUIP", recordValue_BCA.getAsString("EQUIP"));
		values.put("FFM",  String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("FFM")));
		values.put("FFMI", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("FFMI")));
		values.put("IBFM", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("IBFM")));
		// ReadGraph starts as "False". DataInsertDate is the local time of insertion, formatted as
		// yyyy-MM-dd HH:mm, not the measurement time.
		values.put("ReadGraph", "False");
		values.put("DataInsertDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()));
		// AppUID repeats the UID value.
		values.put("AppUID", recordValue_BCA.getAsString("UID"));
		/*ON2 */
		if(recordValue_BCA.getAsString("EQUIP").equals("ON2")){
			values.put("TBW", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("intbw")));
			values.put("TBW_MAX", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("intbw_high")));
			values.put("TBW_MIN", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("intbw_low")));
			values.put("ICW", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("inicw")));
			values.put("ICW_MAX", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("inicw_high")));
			values.put("ICW_MIN", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("inicw_low")));
			values.put("ECW", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("inecw")));
			values.put("ECW_MAX", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("inecw_high")));
			values.put("ECW_MIN", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("inecw_low")));
			values.put("BSMI", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("insmi")));
			values.put("SLM", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("slm")));
			values.put("SLM_MIN", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("slm_min")));
			values.put("SLM_MAX", String.format(Locale.US, "%.1f", recordValue_BCA.getAsDouble("slm_max")));
		}

		clsDatabase.recordInsert("InBody_BCA", values);
	}
	
	/**
	 * The InBody_ED row carries only the two key columns unless EQUIP is "ON2", which adds six
	 * values copied as strings without formatting.
	 */
	public void insertED(ContentValues recordValue_ED) {
		ContentValues values = new ContentValues(); 

		/*Common */
		values.put("UID_DATETIMES", recordValue_ED.getAsString("UID_DATETIMES"));
		values.put("DATETIMES", recordValue_ED.getAsString("DATETIMES"));

		/*ON2 */
		if(recordValue_ED.getAsString("EQUIP").equals("ON2")){
			values.put("WED", recordValue_ED.getAsString("WED"));
			values.put("WEDRA", recordValue_ED.getAsString("WEDRA"));
			values.put("WEDLA", recordValue_ED.getAsString("WEDLA"));
			values.put("WEDT", recordValue_ED.getAsString("WEDT"));
			values.put("WEDLL", recordValue_ED.getAsString("WEDLL"));
			values.put("WEDRL", recordValue_ED.getAsString("WEDRL"));
		}

		clsDatabase.recordInsert("InBody_ED", values);
	}
	
	/**
	 * Values are copied as strings without reformatting. Any EQUIP other than "ON" or "ON2" leaves
	 * only the two key columns.
	 */
	public void insertIMP(ContentValues recordValue_IMP) {
		ContentValues values = new ContentValues(); 
		
		/*Common */	
		values.put("UID_DATETIMES", recordValue_IMP.getAsString("UID_DATETIMES"));
		values.put("DATETIMES", recordValue_IMP.getAsString("DATETIMES"));
		
		/*ON 20Khz, 100Khz */
		if(recordValue_IMP.getAsString("EQUIP").equals("ON")){
			values.put("IRA20", recordValue_IMP.getAsString("IRA20"));
			values.put("ILA20", recordValue_IMP.getAsString("ILA20"));
			values.put("IT20", recordValue_IMP.getAsString("IT20"));
			values.put("IRL20", recordValue_IMP.getAsString("IRL20"));
			values.put("ILL20", recordValue_IMP.getAsString("ILL20"));
			values.put("IRA100", recordValue_IMP.getAsString("IRA100"));
			values.put("ILA100", recordValue_IMP.getAsString("ILA100"));
			values.put("IT100", recordValue_IMP.getAsString("IT100"));
			values.put("IRL100", recordValue_IMP.getAsString("IRL100"));
			values.put("ILL100", recordValue_IMP.getAsString("ILL100"));
		}
		
		/*ON2 5, 50, 250Khz*/
		if(recordValue_IMP.getAsString("EQUIP").equals("ON2")){
			values.put("IRA5", recordValue_IMP.getAsString("IRA5"));
			values.put("ILA5", recordValue_IMP.getAsString("ILA5"));
			values.put("IT5", recordValue_IMP.getAsString("IT5"));
			values.put("IRL5", recordValue_IMP.getAsString("IRL5"));
			values.put("ILL5", recordValue_IMP.getAsString("ILL5"));
			values.put("IRA50", recordValue_IMP.getAsString("IRA50"));
			values.put("ILA50", recordValue_IMP.getAsString("ILA50"));
			values.put("IT50", recordValue_IMP.getAsString("IT50"));
			values.put("IRL50", recordValue_IMP.getAsString("IRL50"));
			values.put("ILL50", recordValue_IMP.getAsString("ILL50"));
			values.put("IRA250", recordValue_IMP.getAsString("IRA250"));
			values.put("ILA250", recordValue_IMP.getAsString("ILA250"));
			values.put("IT250", recordValue_IMP.getAsString("IT250"));
			values.put("IRL250", recordValue_IMP.getAsString("IRL250"));
			values.put("ILL250", recordValue_IMP.getAsString("ILL250"));
		}
		
		clsDatabase.recordInsert("InBody_IMP", values);
	}
	
	public void insertLB(ContentValues recordValue_LB) {
		ContentValues values = new ContentValues(); 
		
		/*Common */
		values.put("UID_DATETIMES", recordValue_LB.getAsString("UID_DATETIMES"));
		values.put("DATETIMES", recordValue_LB.getAsString("DATETIMES"));

		values.put("LRA", String.format(Locale.US, "%.2f", recordValue_LB.getAsDouble("LRA")));
		values.put("LLA",String.format(Locale.US, "%.2f", recordValue_LB.getAsDouble("LLA")));
		values.put("LT",String.format(Locale.US, "%.2f", recordValue_LB.getAsDouble("LT")));		
		values.put("LRL",String.format(Locale.US, "%.2f", recordValue_LB.getAsDouble("LRL")));		
		values.put("LLL",String.format(Locale.US, "%.2f", recordValue_LB.getAsDouble("LLL")));
		// INLL is not read from the input but computed as LRL plus LLL, e.g. 9.5 and 9.7 give
		// "19.20". Both keys must exist, because the sum unboxes them.
		values.put("INLL",String.format(Locale.US, "%.2f", recordValue_LB.getAsDouble("LRL")+recordValue_LB.getAsDouble("LLL")));
		values.put("PINLL",String.format(Locale.US, "%.1f", recordValue_LB.getAsDouble("PINLL")));
		values.put("PLRL",String.format(Locale.US, "%.1f", recordValue_LB.getAsDouble("PLRL")));
		values.put("PLLL",String.format(Locale.US, "%.1f", recordValue_LB.getAsDouble("PLLL")));
		
		/*ON2 */
		if(recordValue_LB.getAsString("EQUIP").equals("ON2")){
			values.put("PLRA",String.format(Locale.US, "%.1f", recordValue_LB.getAsDouble("pwinlra")));
			values.put("PLLA",String.format(Locale.US, "%.1f", recordValue_LB.getAsDouble("pwinlla")));
			values.put("PLT",String.format(Locale.US, "%.1f", recordValue_LB.getAsDouble("pwinlt")));
			values.put("PLRL",String.format(Locale.US, "%.1f", recordValue_LB.getAsDouble("pwinlrl")));
			values.put("PLLL",String.format(Locale.US, "%.1f", recordValue_LB.getAsDouble("pwinlll")));
		}
		clsDatabase.recordInsert("InBody_LB", values);
	}
	
	/**
	 * Writes InBody_MFA; most values keep one decimal, while IWHR and the WHR columns keep two.
	 */
	public void insertMFA(ContentValues recordValue_MFA) {
		ContentValues values = new ContentValues(); 
		
		values.put("UID_DATETIMES",  recordValue_MFA.getAsString("UID_DATETIMES"));
		values.put("DATETIMES", recordValue_MFA.getAsString("DATETIMES"));
		
		values.put("BMI", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("BMI")));
		values.put("BMI_MAX", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("BMI_MAX")));
		values.put("BMI_MIN",String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("BMI_MIN")));
		values.put("IBMI",String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("IBMI")));
		values.put("IFFM",String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("IFFM")));
		values.put("IPBF",String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("IPBF")));
		values.put("IWHR",String.format(Locale.US, "%.2f", recordValue_MFA.getAsDouble("IWHR")));
		values.put("PBF",String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("PBF")));
		values.put("PBF_MAX", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("PBF_MAX")));
		values.put("PBF_MIN", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("PBF_MIN")));
		values.put("PBFM", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("PBFM")));
		values.put("PSMM", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("PSMM")));
		values.put("PWT",String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("PWT")));
		values.put("SMM",String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("SMM")));
		values.put("SMM_MAX", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("SMM_MAX")));
		values.put("SMM_MIN", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("SMM_MIN")));

		// For "ON2", WHR and its limits come from lower-case in-keys; every other EQUIP uses
		// same-named keys. The column set is the same either way.
		if(recordValue_MFA.getAsString("EQUIP").equals("ON2")){
			values.put("WHR", String.format(Locale.US, "%.2f", recordValue_MFA.getAsDouble("inwhr")));
			values.put("WHR_MAX", String.format(Locale.US, "%.2f", recordValue_MFA.getAsDouble("inwhr_high")));
			values.put("WHR_MIN", String.format(Locale.US, "%.2f", recordValue_MFA.getAsDouble("inwhr_low")));
		}
		else {
			values.put("WHR", String.format(Locale.US, "%.2f", recordValue_MFA.getAsDouble("WHR")));
			values.put("WHR_MAX", String.format(Locale.US, "%.2f", recordValue_MFA.getAsDouble("WHR_MAX")));
			values.put("WHR_MIN",String.format(Locale.US, "%.2f", recordValue_MFA.getAsDouble("WHR_MIN")));
		}	
		
		values.put("WT_MAX", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("WT_MAX")));
		values.put("WT_MIN", String.format(Locale.US, "%.1f", recordValue_MFA.getAsDouble("WT_MIN")));
		clsDatabase.recordInsert("InBody_MFA", values);
	}
	
	/**
	 * Writes InBody_WC. BMR, FS, the BMR limits and VFALevel are formatted with no decimals,
	 * rounding half up, e.g. 1523.5 gives "1524".
	 */
	public void insertWC(ContentValues recordValue_WC) {
		ContentValues values = new ContentValues(); 
		values.put("UID_DATETIMES", recordValue_WC.getAsString("UID_DATETIMES"));
		values.put("DATETIMES", recordValue_WC.getAsString("DATETIMES"));
		
		// ODK is written only for "ON2"; BMR and FS come from differently named source keys per
		// device.
		if(recordValue_WC.getAsString("EQUIP").equals("ON2")){
			values.put("BMR", String.format(Locale.US, "%.0f", recordValue_WC.getAsDouble("inbmr")));
			values.put("FS", String.format(Locale.US, "%.0f", recordValue_WC.getAsDouble("fs")));
			values.put("ODK", String.format(Locale.US, "%.1f", recordValue_WC.getAsDouble("odk")));
		}
		else{
			values.put("BMR", String.format(Locale.US, "%.0f", recordValue_WC.getAsDouble("BMR")));
			values.put("FS",String.format(Locale.US, "%.0f", recordValue_WC.getAsDouble("FS")));
		}

		values.put("BMR_MAX", String.format(Locale.US, "%.0f", recordValue_WC.getAsDouble("BMR_MAX")));
		values.put("BMR_MIN",String.format(Locale.US, "%.0f", recordValue_WC.getAsDouble("BMR_MIN")));
		values.put("FC", String.format(Locale.US, "%.1f", recordValue_WC.getAsDouble("FC")));
		values.put("HT", String.format(Locale.US, "%.1f", recordValue_WC.getAsDouble("HT")));
		values.put("AGE",String.format(Locale.US, "%.1f", recordValue_WC.getAsDouble("AGE")));
		values.put("SEX",  recordValue_WC.getAsString("SEX"));
		// Score and rank values are stored as Double objects rather than formatted text.
		values.put("FSRank",  recordValue_WC.getAsDouble("FSRank"));
		values.put("HScore",  recordValue_WC.getAsDouble("HScore"));
		values.put("HScoreNew",  recordValue_WC.getAsDouble("HScoreNew"));
		values.put("HScorePrev",  recordValue_WC.getAsDouble("HScorePrev"));
		values.put("MC",  String.format(Locale.US, "%.1f",recordValue_WC.getAsDouble("MC")));
		values.put("MScore",  recordValue_WC.getAsDouble("MScore"));
		values.put("MScorePrev",  recordValue_WC.getAsDouble("MScorePrev"));
		values.put("SScore",  recordValue_WC.getAsDouble("SScore"));
		values.put("SScorePrev",  recordValue_WC.getAsDouble("SScorePrev"));
		values.put("VFALevel",  String.format(Locale.US, "%.0f", recordValue_WC.getAsDouble("VFALevel")));
		values.put("WC",  String.format(Locale.US, "%.1f",recordValue_WC.getAsDouble("WC")));
		// flag and ResultChild are fixed at 0 and false for every new row; ETYPE3 is copied as
		// given.
		values.put("flag",  0);
		values.put("ResultChild", false);
		values.put("ETYPE3", recordValue_WC.getAsString("ETYPE3"));

		clsDatabase.recordInsert("InBody_WC", values);		
	}
	
	/**
	 * Inserts the caller's values into Sync_Upload unchanged.
	 */
	public void insertSyncUpload(ContentValues values)
    {
		clsDatabase.recordInsert("Sync_Upload", values);
    }
	
	/**
	 * Marks every Sync_Upload row whose TableName equals the argument as uploaded. The name is
	 * bound as a query parameter rather than joined into the SQL text.
	 */
	public void updateSyncUpload(String tableName)
    {
    	ContentValues values = new ContentValues();
		
		values.put("IsUpload", "1");
		String[] whereArgs = new String[] { tableName };
		clsDatabase.recordUpdate("Sync_Upload", values, "TableName = ?", whereArgs);	
    }
	
	/**
	 * Looks for Sync_Upload rows of 'InBody_Data_Tables' not yet uploaded. If any exist, it hands
	 * the cursor, key and host to ClsUploadInBodyData.
	 */
	public void SyncUploadInBody(Context context, Handler handler, String keyValue, String hostValue)
	{	
		Cursor cursor = clsDatabase.recordSelectWithCursor("Select * from Sync_Upload " +
				"where TableName = 'InBody_Data_Tables' and IsUpload = 0;");
		
		// With no pending row, no upload is started.
		if (cursor.getCount() == 0)
	    	return;

		// The cursor is positioned on the last matching row before being passed on.
		cursor.moveToLast();
		// The field is replaced with a fresh ClsDatabase for the given context, and this new
		// instance is the one shared with the uploader. The query above ran on the previous
		// instance.
		clsDatabase = new ClsDatabase(context);
		
    	final ClsUploadInBodyData clsUploadInBodyData = new ClsUploadInBodyData(context, clsDatabase, handler);
		clsUploadInBodyData.startUploadInBodyData(cursor, keyValue, hostValue);			
	}		
}
