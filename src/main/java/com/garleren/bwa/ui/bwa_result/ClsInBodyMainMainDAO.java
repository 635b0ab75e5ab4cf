/*
 * Reads and writes InBody measurement records in a local SQLite database through ClsDatabase, and
 * turns joined rows into ClsInBodyMainMainVO and other value objects. Most lookups join InBody_BCA
 * to the ED, LB, MFA and WC tables on UID_DATETIMES and pick a single row by DATETIMES ordering.
 * When the nation code is 82 or 86 and the expert flag is empty, they are limited to the caller's
 * AppUID. Most public methods put a fresh ClsDatabase into the shared field on entry. The rest use
 * whatever instance the constructor or the previous call left there. Marking a result as read
 * queues it in Sync_Upload, and SyncUploadInBodyData hands that queue to ClsUploadInBodyData.
 */
package com.garleren.bwa.ui.bwa_result;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Handler;

import com.garleren.base.common.Common;
import com.garleren.base.database.ClsDatabase;
import com.garleren.base.databasesync.ClsUploadInBodyData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class ClsInBodyMainMainDAO {
	/**
	 * Shared connection, replaced by most methods on entry. The methods that don't replace it act
	 * on whichever instance the constructor or the last call stored.
	 */
	private ClsDatabase clsDatabase = null;
	private Context mContext = null;
	/**
	 * A null context makes the constructor return early, so both fields stay null for every later
	 * call.
	 */
	public ClsInBodyMainMainDAO(Context context) {
		super();
		if (context == null) {
			return;
		}
		mContext = context;
		this.clsDatabase = new ClsDatabase(context);
	}

	/**
	 * Finds one record for any user by time. An empty datetime gives the newest record. With up
	 * null it gives the exact match. With up false it gives the nearest earlier record, and with
	 * up true the nearest later one. Example with rows at T1<T2<T3 and datetime T2: null gives T2,
	 * false gives T1, true gives T3. Returns null when nothing matches. datetime must be non-null.
	 */
	public ClsInBodyMainMainVO selectInBodyMainMain(String datetime,
													Boolean up) {
		clsDatabase=new ClsDatabase(mContext);

		ClsInBodyMainMainVO result = new ClsInBodyMainMainVO();
		String cursorSelectQuery = "";
		cursorSelectQuery = "SELECT A.UID_DATETIMES, A.DATETIMES, A.WT, E.PWT, E.SMM, E.PSMM, A.BFM, E.PBFM, E.PBF, "
				+ "B.WED, D.INLL, D.PINLL, E.BMI, F.VFALevel, F.VFA, A.EQUIP, A.ReadGraph, F.Age, F.Sex, F.ETYPE3, F.HT, D.LRA, D.LLA, D.LT, "
				+ "D.LRL, D.LLL, D.FRA, D.FLA, D.FT, D.FRL, D.FLL, D.PLRL, D.PLLL "
				+ "FROM InBody_BCA A "
				+ "INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES "
				+ "INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES "
				+ "INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES "
				+ "INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES "
				+ "WHERE 1=1 ";

		if(datetime.isEmpty())
		{
			cursorSelectQuery += "ORDER BY A.DATETIMES DESC LIMIT 1;";
		}
		else if(!datetime.isEmpty() && up == null)
		{
			cursorSelectQuery += "AND A.DATETIMES = " + sqlLiteral(datetime) + " ORDER BY A.DATETIMES DESC LIMIT 1;";
		}
		else if(!up)
		{
			cursorSelectQuery += "AND A.DATETIMES < " + sqlLiteral(datetime) + " ORDER BY A.DATETIMES DESC LIMIT 1;";
		}
		else if(up)
		{
			// Ascending order makes LIMIT 1 pick the closest later record rather than the newest
			// one overall.
			cursorSelectQuery += "AND A.DATETIMES > " + sqlLiteral(datetime) + " ORDER BY A.DATETIMES LIMIT 1;";
		}

		Cursor cursor = clsDatabase
				.recordSelectWithCursor(cursorSelectQuery);
		if (cursor == null || cursor.getCount() == 0) {
			return null;
		}
		// The query returns at most one row, so moving to the last row positions the cursor on it.
		cursor.moveToLast();

		result = mappingInBodyMainMain(result, cursor);
		clsDatabase.close();
		return result;
	}
	/**
	 * Same navigation as the two-argument overload, but it also selects PFATNEW, OLD_PROGRAM, the
	 * IPBF range, BMR, the segmental WED columns and the customer columns. It does not select HT,
	 * so the mapper leaves height unset. ISEXPERT must be non-null.
	 */
	public ClsInBodyMainMainVO selectInBodyMainMain(String datetime,
													Boolean up, String AppUID, String NATION, String ISEXPERT) {
		clsDatabase=new ClsDatabase(mContext);
		boolean isKorea	= ("82".equals(NATION)	|| "86".equals(NATION)) ? true : false;//韓國or中國
		boolean ExpertCertification = (!ISEXPERT.isEmpty())?true : false;//Expert認證過
		ClsInBodyMainMainVO result = new ClsInBodyMainMainVO();
		String cursorSelectQuery = "";
		// Example: NATION "82" and ISEXPERT "" give WHERE A.AppUID = 'uid', which keeps only that
		// user's records. NATION "1", or any non-empty ISEXPERT, gives WHERE 1=1, which covers all
		// users. Both forms end in a space so the appended AND or ORDER BY clause parses.
		String sqlWhere			= ((isKorea) && (ExpertCertification == false) ) ? ("WHERE A.AppUID = " + sqlLiteral(AppUID) + " ") : "WHERE 1=1 ";

		cursorSelectQuery = "SELECT A.UID_DATETIMES, A.DATETIMES, A.WT, E.PWT, E.SMM, E.PSMM, A.BFM, E.PBFM, E.PFATNEW, E.PBF, "
				+ "B.WED, D.INLL, D.PINLL, E.BMI, F.VFALevel, F.VFA, A.EQUIP, A.ReadGraph, F.Age, F.Sex, F.ETYPE3, A.OLD_PROGRAM, D.LRA, D.LLA, D.LT, "
				+ "D.LRL, D.LLL, D.FRA, D.FLA, D.FT, D.FRL, D.FLL, D.PLRL, D.PLLL, E.IPBF, E.PBF_MIN, E.PBF_MAX, F.BMR, B.WEDRA, B.WEDLA, B.WEDT, B.WEDLL, B.WEDRL, A.CustomerName, A.CustomerID "
				+ "FROM InBody_BCA A "
				+ "INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES "
				+ "INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES "
				+ "INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES "
				+ "INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES "
				+ sqlWhere;

		if(datetime.isEmpty())
		{
			cursorSelectQuery += "ORDER BY A.DATETIMES DESC LIMIT 1;";
		}
		else if(!datetime.isEmpty() && up == null)
		{
			cursorSelectQuery += "AND A.DATETIMES = " + sqlLiteral(datetime) + " ORDER BY A.DATETIMES DESC LIMIT 1;";
		}
		else if(!up)
		{
			cursorSelectQuery += "AND A.DATETIMES < " + sqlLiteral(datetime) + " ORDER BY A.DATETIMES DESC LIMIT 1;";
		}
		else if(up)
		{
			cursorSelectQuery += "AND A.DATETIMES > " + sqlLiteral(datetime) + " ORDER BY A.DATETIMES LIMIT 1;";
		}

		Cursor cursor = clsDatabase
				.recordSelectWithCursor(cursorSelectQuery);
		if (cursor == null || cursor.getCount() == 0) {
			return null;
		}
		cursor.moveToLast();

		result = mappingInBodyMainMain(result, cursor);

		clsDatabase.close();

		return result;

	}

	/**
	 * Returns the newest record under the same AppUID rule, with uid used as the AppUID. The
	 * reduced column list leaves most optional fields unset. Returns null when there are no rows.
	 */
	public ClsInBodyMainMainVO selectInBodyRefash(String uid, String NATION, String ISEXPERT) {
		clsDatabase = new ClsDatabase(mContext);

		ClsInBodyMainMainVO result = new ClsInBodyMainMainVO();
		String cursorSelectQuery = "";
		boolean isKorea	= ("82".equals(NATION)	|| "86".equals(NATION)) ? true : false;//韓國or中國
		boolean ExpertCertification = (!ISEXPERT.isEmpty())?true : false;
		String sqlWhere	= ((isKorea) && (ExpertCertification == false) ) ? ("WHERE A.AppUID = " + sqlLiteral(uid) + " ") : "WHERE 1=1 ";


		// Columns missing from this SELECT make mappingInBodyMainMain's unguarded reads depend on
		// how the cursor treats an index of -1. Any exception there stops the remaining setters.
		cursorSelectQuery = "SELECT A.UID_DATETIMES, A.DATETIMES, A.WT, E.PWT, E.SMM, E.PSMM, A.BFM, E.PBFM, E.PBF, "
				+ "B.WED, D.INLL, D.PINLL, E.BMI, F.VFALevel, F.VFA, A.EQUIP, A.ReadGraph "
				+ "FROM InBody_BCA A "
				+ "INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES "
				+ "INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES "
				+ "INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES "
				+ "INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES "
				+ sqlWhere
				+ "Order by A.DATETIMES DESC LIMIT 1;";

		Cursor cursor = clsDatabase
				.recordSelectWithCursor(cursorSelectQuery);
		if (cursor == null || cursor.getCount() == 0) {
			return null;
		}
		cursor.moveToLast();

		result = mappingInBodyMainMain(result, cursor);

		clsDatabase.close();

		return result;

	}

	/**
	 * Copies the current cursor row into result by column name and returns the same object.
	 * Columns that only some queries select are read behind getColumnIndex checks, which lets all
	 * three lookups share this mapper. Any exception in the outer block skips the setters after
	 * it, but the partly filled result is still returned.
	 */
	private ClsInBodyMainMainVO mappingInBodyMainMain(
			ClsInBodyMainMainVO result, Cursor cursor) {
		clsDatabase=new ClsDatabase(mContext);

		try {

			result.setUID_DATETIMES(cursor.getString(cursor
					.getColumnIndex("UID_DATETIMES")));
			result.setDATETIMES(cursor.getString(cursor
					.getColumnIndex("DATETIMES")));
			result.setWT(cursor.getString(cursor.getColumnIndex("WT")));
			result.setPWT(cursor.getString(cursor.getColumnIndex("PWT")));
			result.setSMM(cursor.getString(cursor.getColumnIndex("SMM")));
			result.setPSMM(cursor.getString(cursor.getColumnIndex("PSMM")));
			result.setBFM(cursor.getString(cursor.getColumnIndex("BFM")));
			result.setPBFM(cursor.getString(cursor.getColumnIndex("PBFM")));
			// PFATNEW is selected only by the five-argument overload of selectInBodyMainMain.
			if(-1 != cursor.getColumnIndex("PFATNEW"))	{
				result.setPFATNEW(cursor.getString(cursor.getColumnIndex("PFATNEW")));
			}
			result.setPBF(cursor.getString(cursor.getColumnIndex("PBF")));
			result.setWED(cursor.getString(cursor.getColumnIndex("WED")));
			result.setEVAL_LL(cursor.getString(cursor.getColumnIndex("INLL")));
			result.setPINLL(cursor.getString(cursor.getColumnIndex("PINLL")));
			result.setVFL(cursor.getString(cursor.getColumnIndex("VFALevel")));
			result.setVFA(cursor.getString(cursor.getColumnIndex("VFA")));
			result.setBMI(cursor.getString(cursor.getColumnIndex("BMI")));

			result.setEquip(cursor.getString(cursor.getColumnIndex("EQUIP")));
			result.setReadGraph(cursor.getString(cursor
					.getColumnIndex("ReadGraph")));
			result.setAge(cursor.getString(cursor.getColumnIndex("AGE")));
			result.setGender(cursor.getString(cursor.getColumnIndex("SEX")));
			result.setETYPE3(cursor.getString(cursor.getColumnIndex("ETYPE3")));

			result.setLRA(cursor.getString(cursor.getColumnIndex("LRA")));
			result.setLLA(cursor.getString(cursor.getColumnIndex("LLA")));
			result.setLT(cursor.getString(cursor.getColumnIndex("LT")));
			result.setLRL(cursor.getString(cursor.getColumnIndex("LRL")));
			result.setLLL(cursor.getString(cursor.getColumnIndex("LLL")));

			result.setFRA(cursor.getString(cursor.getColumnIndex("FRA")));
			result.setFLA(cursor.getString(cursor.getColumnIndex("FLA")));
			result.setFT(cursor.getString(cursor.getColumnIndex("FT")));
			result.setFRL(cursor.getString(cursor.getColumnIndex("FRL")));
			result.setFLL(cursor.getString(cursor.getColumnIndex("FLL")));

			result.setPLRL(cursor.getString(cursor.getColumnIndex("PLRL")));
			result.setPLLL(cursor.getString(cursor.getColumnIndex("PLLL")));
			
			// The five segmental WED columns are always selected together, so the presence of
			// WEDRA stands for all of them.
			if(-1 != cursor.getColumnIndex("WEDRA"))	{
				result.setWEDRA(cursor.getString(cursor.getColumnIndex("WEDRA")));
				result.setWEDLA(cursor.getString(cursor.getColumnIndex("WEDLA")));
				result.setWEDT(cursor.getString(cursor.getColumnIndex("WEDT")));
				result.setWEDLL(cursor.getString(cursor.getColumnIndex("WEDLL")));
				result.setWEDRL(cursor.getString(cursor.getColumnIndex("WEDRL")));
			}

			//客戶識別碼與名字 (只有部分查詢含這些欄位)
			if(-1 != cursor.getColumnIndex("CustomerName"))	{
				result.setCustomerName(cursor.getString(cursor.getColumnIndex("CustomerName")));
			}

			if(-1 != cursor.getColumnIndex("CustomerID"))	{
				result.setCustomerID(cursor.getString(cursor.getColumnIndex("CustomerID")));
			}

			//查詢有身高欄位時補身高資料
			if(-1 != cursor.getColumnIndex("HT"))	{
				result.setHT(cursor.getString(cursor.getColumnIndex("HT")));
			}

			// Separate try, so a failed read of the IPBF group does not stop the BMR and
			// OLD_PROGRAM reads that follow.
			try {
				result.setIPBF(cursor.getString(cursor.getColumnIndex("IPBF")));
				result.setPBF_MIN(cursor.getString(cursor.getColumnIndex("PBF_MIN")));
				result.setPBF_MAX(cursor.getString(cursor.getColumnIndex("PBF_MAX")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			result.setBMR(cursor.getString(cursor.getColumnIndex("BMR")));
			result.setOLD_PROGRAM(cursor.getString(cursor.getColumnIndex("OLD_PROGRAM")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Writes weight into the Main_UserInfo row whose UID matches. A failure is printed and
	 * swallowed, and the connection is closed in every case.
	 */
	public void updateMainUserInfoWeight(String mainUID, String weight) {
		clsDatabase = new ClsDatabase(mContext);
		ContentValues data = new ContentValues();
		data.put("Weight", weight);

		String[] where = { mainUID };
		try {
			clsDatabase.recordUpdate("Main_UserInfo", data, "UID=?",
					where);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			clsDatabase.close();
		}
	}

	/**
	 * Returns HealthReportItem values in SN order as an array sized to the row count, or null when
	 * the table is empty. The loop reads the current row and then advances, so it visits each row
	 * exactly once.
	 */
	public String[] selectInBodyHealthReportItemIndex() {
		clsDatabase = new ClsDatabase(mContext);
		Cursor cursor = clsDatabase.recordSelectWithCursor("SELECT HealthReportItem FROM InBody_HealthReportItemIndex"
				+ " Order BY SN");

		if (cursor.getCount() == 0) {
			return null;
		}
		cursor.moveToFirst();

		String[] result = new String[cursor.getCount()];

		for (int i = 0; i < result.length; i++) {
			result[i] = cursor.getString(cursor.getColumnIndex("HealthReportItem"));
			cursor.moveToNext();
		}

		clsDatabase.close();

		return result;
	}

	/**
	 * Builds a map from the upper-cased Equip value to the 27 report settings of each
	 * InBody_HealthReportDefaultSet row, for the language chosen by
	 * Common.Util.setReportDefaultSetLanguage. Returns null when no row matches that language.
	 */
	public HashMap<String, String[]> selectInBodyHealthReportDefaultSet(String currentLanguageCode, String userLanguageCode) {
		clsDatabase = new ClsDatabase(mContext);

		String sql = "SELECT * FROM InBody_HealthReportDefaultSet WHERE Language = "
				+ sqlLiteral(Common.Util.setReportDefaultSetLanguage(currentLanguageCode, userLanguageCode)) + " ";
		sql += "Order BY SN";

		Cursor cursor = clsDatabase.recordSelectWithCursor(sql);

		if (cursor.getCount() == 0) {
			return null;
		}
		cursor.moveToFirst();

		// Each entry minus 2 is a column position in the SELECT * result, so positions 3 through
		// 29 are read. For example, 5 maps to column 3 and 31 to column 29. This depends on the
		// table's column order.
		int reportItemIndex[] = {5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
				15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
				25, 26, 27, 28, 29, 30, 31};
		String[] keys = new String[cursor.getCount()];
		HashMap<String, String[]> result = new HashMap<String, String[]>();

		for (int j = 0; j < keys.length; j++) {
			keys[j] = cursor.getString(cursor.getColumnIndex("Equip"));

			String values[] = new String[reportItemIndex.length];
			for (int i = 0; i < reportItemIndex.length; i++) {
				// Looking up the index from the name resolves to the first column with that name,
				// which is position k itself when column names are unique.
				values[i] = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(reportItemIndex[i] - 2)));
			}
			// Upper-casing the key merges Equip values that differ only in case. The later row in
			// SN order overwrites the earlier one.
			result.put(keys[j].toUpperCase(), values);

			cursor.moveToNext();
		}

		clsDatabase.close();

		return result;
	}

	/**
	 * Sets ReadGraph to "True" on the InBody_BCA record and then makes sure Sync_Upload holds an
	 * IsUpload 0 entry for it. That entry is what SyncUploadInBodyData later picks up. Errors are
	 * printed and swallowed, and the connection is closed in finally.
	 */
	public void updateReadGraph(String UID_DATETIMES) {
		clsDatabase = new ClsDatabase(mContext);
		ContentValues data = new ContentValues();
		data.put("ReadGraph", "True");

		String[] where = { UID_DATETIMES };
		String where2 = "UID_DATETIMES=?";
		try {
			clsDatabase.recordUpdate("InBody_BCA", data, where2,
					where);

			ContentValues data2 = new ContentValues();
			data2.put("TableName", "InBody_Data_Tables");
			data2.put("PKValue", UID_DATETIMES);
			data2.put("IsUpload", "0");

			String ResultQuery = "select PKValue from Sync_Upload where PKValue = "
					+ sqlLiteral(UID_DATETIMES)
					+ " and TableName = 'InBody_Data_Tables'";
			Cursor cursor2 = clsDatabase.rawQuery(ResultQuery);

			// Checking first keeps a single queue row per record. An existing row is reset to
			// IsUpload 0, so a record already uploaded is queued again.
			if (cursor2.getCount() == 0) {
				clsDatabase.recordInsert("Sync_Upload", data2);
			} else {
				String where3 = "TableName = ? and PKValue = ?";
				String[] where4 = { "InBody_Data_Tables", UID_DATETIMES };

				clsDatabase.recordUpdate("Sync_Upload", data2, where3 , where4);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			clsDatabase.close();
		}

	}

	/**
	 * Sets only the ReadGraph flag. Unlike updateReadGraph, it adds no Sync_Upload entry.
	 */
	public void updateReadGraphStage1(String UID_DATETIMES) {
		clsDatabase = new ClsDatabase(mContext);
		ContentValues data = new ContentValues();
		data.put("ReadGraph", "True");

		String[] where = { UID_DATETIMES };
		String where2 = "UID_DATETIMES=?";
		try {
			clsDatabase.recordUpdate("InBody_BCA", data, where2,
					where);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			clsDatabase.close();
		}

	}

	/**
	 * Selects the pending InBody_Data_Tables rows in Sync_Upload and returns silently when there
	 * are none. Otherwise it places the cursor on the last pending row and passes it, with this
	 * connection, to ClsUploadInBodyData. The method does not close the connection. The context
	 * parameter shadows the field.
	 */
	public void SyncUploadInBodyData(final Context mContext,
			final Handler mHandler, final String UID_DATETIMES,
			final String mAlertTag) {
		clsDatabase = new ClsDatabase(mContext);

		String SelectHandleQuery = "Select * from Sync_Upload "
				+ "Where TableName = 'InBody_Data_Tables' and IsUpload = 0;";

		Cursor cursor1 = clsDatabase.recordSelectWithCursor(SelectHandleQuery);

		if (cursor1.getCount() == 0) {
			return;
		}
		cursor1.moveToLast();

		ClsUploadInBodyData clsUploadInBodyData = new ClsUploadInBodyData(
				mContext, clsDatabase, mHandler);
		clsUploadInBodyData.startUploadInBodyData(cursor1, UID_DATETIMES,
				mAlertTag);

	}

	/**
	 * Marks every Sync_Upload row of the given table as uploaded (IsUpload 1). It uses the
	 * instance already in the field, so a ClsDatabase must have been stored there before the call.
	 * It closes that instance afterwards.
	 */
	public void updateSyncUpload(String TableName) {
		ContentValues data3 = new ContentValues();
		data3.put("IsUpload", "1");
		String where3 = "TableName = ?";
		String[] where4 = { TableName };

		clsDatabase.recordUpdate("Sync_Upload", data3, where3, where4);
		clsDatabase.close();
	}

	/**
	 *	取得最後的InBody測量資料
	 *
	 * @param DEVICE_NAME 	機型
	 * @param useLastDevice 使用同一台機型(用IMEI)
	 * @param MODEL_NO 		InBody的編號(目前沒用到)
	 * @param LastTestHour 	可以識別的最後測量資料 "小時"
	 */
	public ClsInBodyMainMainVO getExpertDeviceInBodyData(
			String AppUID,String DEVICE_NAME,
			String MODEL_NO, String LastTestHour,
			String IMEI, boolean useLastDevice,
			String NATION, String ISEXPERT) {
		// Finds the newest record taken within the last LastTestHour hours that passes the
		// equipment filter and, if requested, the serial filter. It uses the same AppUID rule as
		// the lookups above and returns null when nothing qualifies.
		clsDatabase=new ClsDatabase(mContext);

		int iLastTestHour = 1;
		try {
			Integer.parseInt(MODEL_NO);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// When LastTestHour is not a number, the window falls back to two hours.
		try {
			iLastTestHour = Integer.parseInt(LastTestHour);
		} catch (Exception e) {
			iLastTestHour = 2;
			e.printStackTrace();
		}

		// The cutoff is now minus the window, in yyyyMMddHHmmss form. DATETIMES is compared to it
		// as text, so the test is chronological only when DATETIMES is stored in the same 14-digit
		// form. Example: LastTestHour "3" keeps records at or after three hours before now.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.HOUR_OF_DAY, iLastTestHour * -1);

		SimpleDateFormat sf1 = new SimpleDateFormat("yyyyMMddHHmmss");
		String LastTestHourDateTime = sf1.format(calendar.getTime());

		// Default filter that excludes the listed equipment codes. It is replaced entirely when
		// DEVICE_NAME names devices.
		String EQUIPWhere = " A.EQUIP != 'Etc' and A.EQUIP != 'ETC' and A.EQUIP != 'Band' and A.EQUIP != 'BAND' and A.EQUIP != 'BAND2' and A.EQUIP != 'H20B' and A.EQUIP != 'H20A' and A.EQUIP != 'H20' and A.EQUIP != 'ON' and A.EQUIP != '120'";

		try {
			// DEVICE_NAME is a semicolon-separated list, and the text "null" counts as absent.
			// Example: "A;B" becomes " ( A.EQUIP = 'A' OR A.EQUIP = 'B' ) ".
			if (DEVICE_NAME != null && !DEVICE_NAME.isEmpty()
					&& !DEVICE_NAME.equals("null")) {
				String[] Temps = DEVICE_NAME.split(";");
				String Temp = "";
				for (int i = 0; i < Temps.length; i++) {
					if (i != 0) {
						Temp = Temp + " OR ";
					}
					Temp = Temp + "A.EQUIP = " + sqlLiteral(Temps[i]);
				}
				Temp = " ( " + Temp + " ) ";
				EQUIPWhere = Temp;
			}
		} catch (Exception e) {

		}
		try {
			// The serial list is added with AND, so a record must match both the equipment filter
			// and one of the serials. This happens only when useLastDevice is set.
			if (useLastDevice && IMEI != null && !IMEI.isEmpty()
					&& !IMEI.equals("null")) {
				String TempsIMEI = "";
				String[] SplitIMEI = IMEI.split(";");

				for (int i = 0; i < SplitIMEI.length; i++) {
					if (i != 0) {
						TempsIMEI = TempsIMEI + " OR ";
					}
					TempsIMEI = TempsIMEI + "A.EQUIP_SERIAL = "
							+ sqlLiteral(SplitIMEI[i]);
				}

				EQUIPWhere += " AND ( " + TempsIMEI + " ) ";
			}
		} catch (Exception e) {

		}

		ClsInBodyMainMainVO result = new ClsInBodyMainMainVO();
		String cursorSelectQuery = "";
		boolean isKorea	= ("82".equals(NATION)	|| "86".equals(NATION)) ? true : false;//韓國or中國
		boolean ExpertCertification = (!ISEXPERT.isEmpty())?true : false;//Expert認證過

		String sqlWhere			=  ((isKorea) && (ExpertCertification == false) )? ("WHERE A.AppUID = " + sqlLiteral(AppUID) + " ") : "WHERE 1=1 ";

		// This SELECT has no VFA, IPBF, BMR or segmental WED columns, which is why it is mapped by
		// the calibration mapper rather than mappingInBodyMainMain.
		cursorSelectQuery = "SELECT A.UID_DATETIMES, A.DATETIMES, A.WT, E.PWT, E.SMM, E.PSMM, A.BFM, E.PBFM, E.PBF, E.PFATNEW, "
				+ "B.WED, D.INLL, D.PINLL, E.BMI, F.VFALevel, A.EQUIP, A.ReadGraph, F.Age, F.Sex, F.ETYPE3, D.LRA, D.LLA, D.LT, "
				+ "D.LRL, D.LLL, D.FRA, D.FLA, D.FT, D.FRL, D.FLL, D.PLRL, D.PLLL, F.HT "
				+ "FROM InBody_BCA A "
				+ "INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES "
				+ "INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES "
				+ "INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES "
				+ "INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES "
				+ sqlWhere
				+ "AND " + EQUIPWhere + " " + "and A.DATETIMES >= '"
				+ LastTestHourDateTime + "' " + "Order by A.DATETIMES DESC LIMIT 1;";

		Cursor cursor = clsDatabase
				.recordSelectWithCursor(cursorSelectQuery);

		if (cursor == null || cursor.getCount() == 0) {
			return null;
		}
		cursor.moveToLast();

		result = mappingInBodyMainMainCalibration(result, cursor);

		clsDatabase.close();
		return result;
	}

	/**
	 * Narrower version of mappingInBodyMainMain for getExpertDeviceInBodyData. PFATNEW is read
	 * without a check because that query always selects it. Only HT is optional here, and any
	 * exception skips the setters that follow it.
	 */
	private ClsInBodyMainMainVO mappingInBodyMainMainCalibration(
			ClsInBodyMainMainVO result, Cursor cursor) {
		clsDatabase=new ClsDatabase(mContext);

		try {
			result.setUID_DATETIMES(cursor.getString(cursor
					.getColumnIndex("UID_DATETIMES")));
			result.setDATETIMES(cursor.getString(cursor
					.getColumnIndex("DATETIMES")));
			result.setWT(cursor.getString(cursor.getColumnIndex("WT")));
			result.setPWT(cursor.getString(cursor.getColumnIndex("PWT")));
			result.setSMM(cursor.getString(cursor.getColumnIndex("SMM")));
			result.setPSMM(cursor.getString(cursor.getColumnIndex("PSMM")));
			result.setBFM(cursor.getString(cursor.getColumnIndex("BFM")));
			result.setPBFM(cursor.getString(cursor.getColumnIndex("PBFM")));
			result.setPFATNEW(cursor.getString(cursor.getColumnIndex("PFATNEW")));
			result.setPBF(cursor.getString(cursor.getColumnIndex("PBF")));
			result.setWED(cursor.getString(cursor.getColumnIndex("WED")));
			result.setEVAL_LL(cursor.getString(cursor.getColumnIndex("INLL")));
			result.setPINLL(cursor.getString(cursor.getColumnIndex("PINLL")));
			result.setVFL(cursor.getString(cursor.getColumnIndex("VFALevel")));
			result.setBMI(cursor.getString(cursor.getColumnIndex("BMI")));

			result.setEquip(cursor.getString(cursor.getColumnIndex("EQUIP")));
			result.setReadGraph(cursor.getString(cursor
					.getColumnIndex("ReadGraph")));
			result.setAge(cursor.getString(cursor.getColumnIndex("AGE")));
			result.setGender(cursor.getString(cursor.getColumnIndex("SEX")));
			result.setETYPE3(cursor.getString(cursor.getColumnIndex("ETYPE3")));

			result.setLRA(cursor.getString(cursor.getColumnIndex("LRA")));
			result.setLLA(cursor.getString(cursor.getColumnIndex("LLA")));
			result.setLT(cursor.getString(cursor.getColumnIndex("LT")));
			result.setLRL(cursor.getString(cursor.getColumnIndex("LRL")));
			result.setLLL(cursor.getString(cursor.getColumnIndex("LLL")));

			result.setFRA(cursor.getString(cursor.getColumnIndex("FRA")));
			result.setFLA(cursor.getString(cursor.getColumnIndex("FLA")));
			result.setFT(cursor.getString(cursor.getColumnIndex("FT")));
			result.setFRL(cursor.getString(cursor.getColumnIndex("FRL")));
			result.setFLL(cursor.getString(cursor.getColumnIndex("FLL")));

			result.setPLRL(cursor.getString(cursor.getColumnIndex("PLRL")));
			result.setPLLL(cursor.getString(cursor.getColumnIndex("PLLL")));

			//查詢有身高欄位時補身高資料
			if(-1 != cursor.getColumnIndex("HT"))	{
				result.setHT(cursor.getString(cursor.getColumnIndex("HT")));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Writes height into the matching Main_UserInfo row using the instance already in the field,
	 * then closes that instance. Errors are printed and swallowed.
	 */
	public void updateUserInfoSetUpdateUserInfo(String mainUID, String height) {
		ContentValues data = new ContentValues();
		data.put("Height", height);
		String[] where = { mainUID };

		try {
			clsDatabase.recordUpdate("Main_UserInfo", data, "UID=?",
					where);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			clsDatabase.close();
		}
	}

	/**
	 * Returns the ManagerID on the most recent Main_ChatTrainer message, or "" when there are
	 * none. It uses the field's current instance.
	 */
	public String selectLastCoachInfo() {

		String sql = "SELECT ManagerID FROM Main_ChatTrainer ORDER BY MessageSendTime DESC Limit 1";
		Cursor cursor = clsDatabase.recordSelectWithCursor(sql);

		if (cursor == null || cursor.getCount() == 0) {
			return "";
		}
		cursor.moveToFirst();

		return cursor.getString(0);
	}
	
	/**
	 * Turns both null and the literal text "null" into "". The constant-first equals call handles
	 * null safely.
	 */
	private String getStringFromCursor(String s) {
		if ("null".equals(s) || s == null) {
			return "";
		}
		return s;
	}

	/**
	 * String.valueOf turns null into the text "null" before quoting. sqlEscapeString wraps the
	 * value in single quotes and doubles any embedded quote, so O'Neil becomes 'O''Neil'.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * Returns the DATETIMES of the user's records whose EQUIP contains ON2, oldest first. The list
	 * is empty when there are none.
	 */
	public ArrayList<String> selectInBodyDatetimes(String UID, String NATION) {
		clsDatabase = new ClsDatabase(mContext);
		ArrayList<String> Datetimes = new ArrayList<String>();

		String sqlWhere = "WHERE AppUID = " + sqlLiteral(UID) + " AND EQUIP like '%ON2%' ";
		String cursorSelectQuery = "SELECT DATETIMES "
				+ "FROM InBody_BCA "
				+ sqlWhere
				+ " Order BY DATETIMES";

		Cursor cursor = clsDatabase.recordSelectWithCursor(cursorSelectQuery);

		if (cursor == null || cursor.getCount() == 0) {
			return Datetimes;
		}
		cursor.moveToFirst();

		// A do-while is used because moveToFirst already sits on a row, since the count is
		// non-zero.
		do {
			Datetimes.add(cursor.getString(0));
		} while (cursor.moveToNext());
		clsDatabase.close();
		return Datetimes;
	}
	
	/**
	 * Counts InBody_BCA records: all of them for an expert (non-empty ISEXPERT), otherwise only
	 * the user's. The count comes back as text and stays "0" only when no cursor is returned.
	 */
	public String selectInBodyCount(String UID, String ISEXPERT) {
		clsDatabase = new ClsDatabase(mContext);
		String sqlWhere			= (ISEXPERT.isEmpty() == false) ? "WHERE 1=1 " : ("WHERE AppUID = " + sqlLiteral(UID));

		String cursorSelectQuery = "SELECT Count(DATETIMES) "
				+ "FROM InBody_BCA "
				+ sqlWhere;

		Cursor cursor = clsDatabase.recordSelectWithCursor(cursorSelectQuery);

		String count = "0";
		if(cursor != null) {
			cursor.moveToFirst();
			count = cursor.getString(0);
		}

		clsDatabase.close();
		return count;
	}

	/**
	 * Lists the user's ON2 records newest first, with weight and WED joined from InBody_ED. Each
	 * item's final flag starts as false. It uses the field's current instance, and the list is
	 * empty when nothing matches.
	 */
	public ArrayList<BWA_ResultDataFilterVO> selectInBodyResults(String UID) {
		ArrayList<BWA_ResultDataFilterVO> resultList = new ArrayList<BWA_ResultDataFilterVO>();

		String sqlWhere = "WHERE A.AppUID = " + sqlLiteral(UID) + " AND EQUIP LIKE '%ON2%' ";

		String sql = "SELECT A.UID_DATETIMES, A.DATETIMES, A.WT, E.WED, A.EQUIP "
				+ "FROM InBody_BCA A "
				+ "INNER JOIN InBody_ED E ON A.UID_DATETIMES = E.UID_DATETIMES "
				+ sqlWhere
				+ "Order by A.DATETIMES DESC";

		Cursor cursor = clsDatabase.recordSelectWithCursor(sql);

		if (cursor == null || cursor.getCount() == 0) {
			return resultList;
		}

		cursor.moveToFirst();

		do {
			BWA_ResultDataFilterVO vo = new BWA_ResultDataFilterVO(
					cursor.getString(cursor.getColumnIndex("UID_DATETIMES")),
					cursor.getString(cursor.getColumnIndex("DATETIMES")),
					cursor.getString(cursor.getColumnIndex("WT")),
					cursor.getString(cursor.getColumnIndex("WED")),
					cursor.getString(cursor.getColumnIndex("EQUIP")),
					false
			);
			resultList.add(vo);
		} while (cursor.moveToNext());
		clsDatabase.close();

		return resultList;
	}

	/**
	 * Returns the cached explanation texts for one record, matched on all five keys. Returns null
	 * when no row matches.
	 */
	public InBodyResultExplainVO getExpain(String datetime, String version, String country, String language, String unit) {
		clsDatabase = new ClsDatabase(mContext);
		InBodyResultExplainVO result = null;
		String cursorSelectQuery = "SELECT Explanation_WT, Explanation_MFA, Explanation_OA, Explanation_SLA, Explanation_ETA, Explanation_VFA, Explanation_WED_LEG, Explanation_WED_ARM "
				+ "FROM InBody_ResultsExplain "
				+ "WHERE "
				+ "UID_DATETIMES = " + sqlLiteral(datetime) + " AND "
				+ "InBodyExplainVersion = " + sqlLiteral(version) + " AND "
				+ "CountryCode = " + sqlLiteral(country) + " AND "
				+ "LanguageCode = " + sqlLiteral(language) + " AND "
				+ "Unit = " + sqlLiteral(unit);

		Cursor cursor = clsDatabase.recordSelectWithCursor(cursorSelectQuery);

		if (cursor != null && cursor.getCount() != 0) {
			cursor.moveToFirst();
			result = new InBodyResultExplainVO();
			result.Explanation_WT = cursor.getString(cursor.getColumnIndex("Explanation_WT"));
			result.Explanation_MFA = cursor.getString(cursor.getColumnIndex("Explanation_MFA"));
			result.Explanation_OA = cursor.getString(cursor.getColumnIndex("Explanation_OA"));
			result.Explanation_SLA = cursor.getString(cursor.getColumnIndex("Explanation_SLA"));
			result.Explanation_ETA = cursor.getString(cursor.getColumnIndex("Explanation_ETA"));
			result.Explanation_VFA = cursor.getString(cursor.getColumnIndex("Explanation_VFA"));
			result.Explanation_WED_LEG = cursor.getString(cursor.getColumnIndex("Explanation_WED_LEG"));
			result.Explanation_WED_ARM = cursor.getString(cursor.getColumnIndex("Explanation_WED_ARM"));
		}
		clsDatabase.close();

		return result;
	}

	/**
	 * Stores one explanation row and returns recordInsert's result. The argument order (lang,
	 * country, unit, version) differs from getExpain's (version, country, language, unit), so
	 * callers must map them carefully.
	 */
	public boolean insertResultExplain(String datetime, String eWT, String eMFA, String eOA, String eSLA, String eETA, String eVFA, String eWEDLEG, String eWEDARM, String lang, String country, String unit, String version) {
		clsDatabase = new ClsDatabase(mContext);
		ContentValues values = new ContentValues();
		values.put("UID_DATETIMES", datetime);
		values.put("CountryCode", country);
		values.put("LanguageCode", lang);
		values.put("Unit", unit);
		values.put("InBodyExplainVersion", version);
		values.put("Explanation_WT", eWT);
		values.put("Explanation_MFA", eMFA);
		values.put("Explanation_OA", eOA);
		values.put("Explanation_SLA", eSLA);
		values.put("Explanation_ETA", eETA);
		values.put("Explanation_VFA", eVFA);
		values.put("Explanation_WED_LEG", eWEDLEG);
		values.put("Explanation_WED_ARM", eWEDARM);

		boolean result = clsDatabase.recordInsert("InBody_ResultsExplain", values);
		clsDatabase.close();

		return result;
	}

	/**
	 * Counts every InBody_BCA row, for all users, by the size of the result set. It uses the
	 * field's current instance and returns 0 when no cursor is returned.
	 */
	public int getInBodyDataCount() {
		Cursor cursor = clsDatabase.recordSelectWithCursor("SELECT DATETIMES "
				+ "FROM InBody_BCA");

		if (cursor != null) {
			return cursor.getCount();
		} else {
			return 0;
		}
	}
	
	/**
	 * Deletes one measurement from the six InBody tables and its Sync_Upload queue row. Each
	 * assignment overwrites boolTemp, so the return value reflects only the InBody_WC delete. An
	 * exception ends the sequence silently and returns the last value stored.
	 */
	public boolean deleteData(Context mContext, String UID_DATETIMES) {

		boolean boolTemp = false;
		clsDatabase = new ClsDatabase(mContext);

		try {	
			// The "" + concatenation turns a null UID_DATETIMES into the text "null" instead of
			// passing null as the argument.
			boolTemp = clsDatabase.recordDelete("InBody_BCA",
					"UID_DATETIMES=?", new String[] { "" + UID_DATETIMES });

			boolTemp = clsDatabase.recordDelete("InBody_ED",
					"UID_DATETIMES=?", new String[] { "" + UID_DATETIMES });

			boolTemp = clsDatabase.recordDelete("InBody_IMP",
					"UID_DATETIMES=?", new String[] { "" + UID_DATETIMES });

			boolTemp = clsDatabase.recordDelete("InBody_LB",
					"UID_DATETIMES=?", new String[] { "" + UID_DATETIMES });

			boolTemp = clsDatabase.recordDelete("InBody_MFA",
					"UID_DATETIMES=?", new String[] { "" + UID_DATETIMES });

			boolTemp = clsDatabase.recordDelete("InBody_WC",
					"UID_DATETIMES=?", new String[] { "" + UID_DATETIMES });

			clsDatabase.recordDelete("Sync_Upload",
					"TableName = ? and PKValue = ?", new String[] {
							"InBody_Data_Tables", UID_DATETIMES });

			clsDatabase.close();

		} catch (Exception ex) {

		}

		return boolTemp;
	}
}
