/*
 * Local database access for the login flow: it reads one user row by login ID into an
 * InterfaceUser, writes the user data of a LoginModel into Main_UserInfo, clears the local user,
 * measurement and sync tables, and queues InBody rows for upload. Every database method goes
 * through the one ClsDatabase built in the constructor, and most of them close it when done. The
 * sync methods work as a pair: insertAllInBodyDataToSyncUpload writes pending Sync_Upload rows
 * with IsUpload 0, and CheckUploadTable lists the distinct table names that still have such rows.
 * getContentValueFromObject is a separate reflection helper that needs no database.
 */
package com.garleren.bwa.ui.login;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.user_interface.InterfaceUser;
import com.garleren.bwa.model.LoginModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ClsLoginDAO {

	/**
	 * Stays null when the constructor gets a null context, and every method except
	 * getContentValueFromObject then fails with a NullPointerException.
	 */
	private ClsDatabase clsDatabase = null;

	public ClsLoginDAO(Context context) {
		if(context == null) return;
		this.clsDatabase = new ClsDatabase(context);
	}

	public InterfaceUser selectAUserByLoginID(String loginID) {
		
		// 작은따옴표 이스케이프 (SQL 문자열 리터럴)
		String escapedLoginID = loginID == null ? null : loginID.replace("'", "''");
		// With the quote doubling, an input such as o'brien becomes o''brien inside the literal. A
		// null login ID is concatenated as the text null, so it matches only a stored login ID of
		// that text.
		String query = "SELECT * FROM Main_UserInfo WHERE LoginID = '"
				+ escapedLoginID + "' ";
		
		Cursor cursor = clsDatabase.recordSelectWithCursor(query);
		InterfaceUser interfaceUser = null;

		if (cursor.getCount() == 0) {
			return null;
		}

		// Only the first row is read, so if several rows share a login ID the others are ignored.
		if (cursor.moveToFirst()) {
			interfaceUser = new InterfaceUser();
			interfaceUser.UID = cursor.getString(cursor.getColumnIndex("UID"));
			interfaceUser.UserID = cursor.getString(cursor
					.getColumnIndex("UserID"));
			interfaceUser.LoginID = cursor.getString(cursor
					.getColumnIndex("LoginID"));
			interfaceUser.LoginPW = cursor.getString(cursor
					.getColumnIndex("LoginPW"));
			interfaceUser.Name = cursor.getString(cursor.getColumnIndex("Name"));
			interfaceUser.UserNickName = cursor.getString(cursor.getColumnIndex("UserNickName"));
			interfaceUser.UserType = cursor.getString(cursor.getColumnIndex("UserType"));
			interfaceUser.Gender = cursor.getString(cursor.getColumnIndex("Gender"));
			interfaceUser.Age = cursor.getString(cursor.getColumnIndex("Age"));
			interfaceUser.Birthday = cursor.getString(cursor.getColumnIndex("Birthday"));
			interfaceUser.TelHP = cursor.getString(cursor.getColumnIndex("TelHP"));
			interfaceUser.Email = cursor.getString(cursor.getColumnIndex("Email"));
			interfaceUser.UserRegDate = cursor.getString(cursor.getColumnIndex("UserRegDate"));
			interfaceUser.CID = cursor.getString(cursor.getColumnIndex("CID"));
			interfaceUser.UserState = cursor.getString(cursor.getColumnIndex("UserState"));
			interfaceUser.UserPIcon = cursor.getString(cursor.getColumnIndex("UserPIcon"));
			interfaceUser.Height = cursor.getString(cursor.getColumnIndex("Height"));
			interfaceUser.Weight = cursor.getString(cursor.getColumnIndex("Weight"));
			interfaceUser.HRPeriod = cursor.getString(cursor.getColumnIndex("HRPeriod"));
			interfaceUser.PhoneAuthNumber = cursor.getString(cursor.getColumnIndex("PhoneAuthNumber"));
			// A flag reads true when stored as 1 or as "true" in any letter case. Null or any
			// other value reads as false.
			interfaceUser.ChkPass = InterfaceUser.readFlag(cursor, "ChkPass");
			interfaceUser.UserPrivate = InterfaceUser.readFlag(cursor, "UserPrivate");
			interfaceUser.HRRankType = cursor.getString(cursor.getColumnIndex("HRRankType"));
			interfaceUser.Block = InterfaceUser.readFlag(cursor, "Block");
			interfaceUser.BodyType = cursor.getString(cursor.getColumnIndex("BodyType"));
			interfaceUser.CountryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
			interfaceUser.LangCode = cursor.getString(cursor.getColumnIndex("LangCode"));
			interfaceUser.HealthHis = InterfaceUser.readFlag(cursor, "HealthHis");
			interfaceUser.RankingHis = InterfaceUser.readFlag(cursor, "RankingHis");
			interfaceUser.RankingCon = cursor.getString(cursor.getColumnIndex("RankingCon"));
			interfaceUser.LoginPWTemp = cursor.getString(cursor.getColumnIndex("LoginPWTemp"));
			interfaceUser.UserHPEncrypt = cursor.getString(cursor.getColumnIndex("UserHPEncrypt"));
			interfaceUser.WebSendAgree = InterfaceUser.readFlag(cursor, "WebSendAgree");
		}
		
		// The database is closed only after every column has been copied, because the cursor comes
		// from it.
		clsDatabase.close();
		
		return interfaceUser;
	}

	public void deleteAllDataInLocalDB() {

		// Each of the seventeen calls passes no condition and no arguments, so every row of that
		// table is removed rather than one user's rows.
		clsDatabase.recordDelete("Main_UserInfo", null, null);
		clsDatabase.recordDelete("Main_UserAdvice", null, null);
		clsDatabase.recordDelete("Main_UserRanking", null, null);

		clsDatabase.recordDelete("InBody_MFA", null, null);
		clsDatabase.recordDelete("InBody_BCA", null, null);
		clsDatabase.recordDelete("InBody_ED", null, null);
		clsDatabase.recordDelete("InBody_IMP", null, null);
		clsDatabase.recordDelete("InBody_LB", null, null);
		clsDatabase.recordDelete("InBody_WC", null, null);
		clsDatabase.recordDelete("InBody_Ranking", null, null);
		clsDatabase.recordDelete("InBody_ResultsExplain", null, null);
		clsDatabase.recordDelete("InBody_Interpretation", null, null);
		clsDatabase.recordDelete("Main_BluetoothConnectionInfo", null, null);
		clsDatabase.recordDelete("Main_ChatTrainer", null, null);

		clsDatabase.recordDelete("Sync_Download", null, null);
		clsDatabase.recordDelete("Sync_Deleted", null, null);
		clsDatabase.recordDelete("Sync_Upload", null, null);

		// The database is closed once, after all the deletes.
		clsDatabase.close();
	}

	/**
	 * @누가 : UserInfo Table 에 Insert
	 * */
	public boolean insertClsVariableBaseUserInfoData(LoginModel model) {
		
		// Holds whatever recordInsert reports and stays false until the insert has run.
		boolean result = false;
		ContentValues values = new ContentValues();
		values.put("UID", model.Data.UID);
		values.put("UserID", model.Data.UserID);
		values.put("LoginID", model.Data.LoginID);
		values.put("LoginPW", model.Data.LoginPW);
		values.put("Name", model.Data.Name);
		values.put("UserNickName", model.Data.UserNickName);
		values.put("UserType", model.Data.UserType);
		values.put("Gender", model.Data.Gender);
		values.put("Age", model.Data.Age);
		values.put("Birthday", model.Data.Birthday);
		values.put("TelHP", model.Data.LoginID);
		values.put("Email", model.Data.Email);
		values.put("UserRegDate", model.Data.UserRegDate);
		values.put("CID", model.Data.CID);
		// The stored state is always this fixed code, whatever state the model carries.
		values.put("UserState", "U1_02");
		values.put("Height", model.Data.Height);
		values.put("Weight", model.Data.Weight);
		values.put("HRPeriod", model.Data.HRPeriod);
		values.put("PhoneAuthNumber", model.Data.PhoneAuthNumber);
		// The flags are stored as Boolean values, and readFlag in selectAUserByLoginID accepts
		// them when read back as 1 or as true.
		values.put("ChkPass", Boolean.valueOf(model.Data.ChkPass));
		values.put("UserPrivate", Boolean.valueOf(model.Data.UserPrivate));
		values.put("HRRankType", model.Data.HRRankType);
		values.put("Block", Boolean.valueOf(model.Data.Block));
		values.put("BodyType", model.Data.BodyType);
		values.put("CountryCode", model.Data.CountryCode);
		values.put("LangCode", model.Data.LangCode);
		values.put("HealthHis", Boolean.valueOf(model.Data.HealthHis));
		values.put("RankingHis", Boolean.valueOf(model.Data.RankingHis));
		values.put("RankingCon", model.Data.RankingCon);
		values.put("LoginPWTemp", model.Data.LoginPWTemp);
		values.put("UserHPEncrypt", model.Data.UserHPEncrypt);

		// Inserts exactly one row per call; the method does not check whether the login ID is
		// already present.
		result = clsDatabase.recordInsert("Main_UserInfo", values);
		
		clsDatabase.close();
		
		return result;
	}
	
	/**
	 * Builds a ContentValues keyed by field name from an object's getters. Fields declared in
	 * superclasses are not visited, since only getDeclaredFields of the runtime class is read.
	 */
	public ContentValues getContentValueFromObject(Object objArg) {

		ContentValues contentValues = new ContentValues();

		Field[] fields = objArg.getClass().getDeclaredFields();

		String methodName = "";

		for (Field field : fields) {
			Object data = null;
			String fieldName = field.getName();
			try {
				// A field named height gives getHeight; when no public no-argument method of that
				// name exists, the catch below retries with isHeight.
				methodName = "get"
						+ fieldName.substring(0, 1).toUpperCase()
						+ fieldName
								.substring(1, field.getName().length());
				Method m = objArg.getClass().getMethod(methodName);

				data = m.invoke(objArg);
			} catch (Exception e) {
				try {
					methodName = "is"
							+ fieldName.substring(0, 1).toUpperCase()
							+ fieldName
									.substring(1, field.getName().length());
					Method m = objArg.getClass().getMethod(methodName);

					data = m.invoke(objArg);
				} catch (Exception e2) {
					// For a field named serialVersionUID both getSerialVersionUID and
					// isSerialVersionUID fail, and the trace for that expected miss is not
					// printed.
					if (!methodName.equals("isSerialVersionUID")) {
						e2.printStackTrace();
					}
				}
			}

			// A value of any type not tested here, and a null value from a missing getter, is left
			// out, so the key is absent instead of holding null.
			if (data instanceof Boolean) {
				contentValues.put(fieldName, (Boolean) data);
			} else if (data instanceof Byte) {
				contentValues.put(fieldName, (Byte) data);
			} else if (data instanceof byte[]) {
				contentValues.put(fieldName, (byte[]) data);
			} else if (data instanceof Double) {
				contentValues.put(fieldName, (Double) data);
			} else if (data instanceof Float) {
				contentValues.put(fieldName, (Float) data);
			} else if (data instanceof Integer) {
				contentValues.put(fieldName, (Integer) data);
			} else if (data instanceof Long) {
				contentValues.put(fieldName, (Long) data);
			} else if (data instanceof Short) {
				contentValues.put(fieldName, (Short) data);
			} else if (data instanceof String) {
				contentValues.put(fieldName, (String) data);
			}
		}

		return contentValues;
	}

	/**
	 * @누가 : Sync_Upload Update 할 PK Check
	 * @어디 : Sync_Upload
	 * @무엇을 : String[]
	 * */
	public String[] CheckUploadTable(){
		
		// Selects each table name that still has at least one row with IsUpload 0, sorted by name,
		// with duplicates removed by DISTINCT.
		Cursor cusor = clsDatabase.recordSelectWithCursor("SELECT DISTINCT TableName FROM Sync_Upload "
				+ "WHERE IsUpload = 0 ORDER BY TableName ASC");
		
		String sTableNames = "";
		
		if(cusor.moveToFirst()){
			do{
				// Joins the names with commas so that the split below turns them back into an
				// array; with rows A and B the text becomes A,B.
				if(sTableNames.length() == 0){
					sTableNames += cusor.getString(0);
				}else{
					sTableNames += "," + cusor.getString(0);
				}
			}while(cusor.moveToNext());
		}
		
		cusor.close();
		
		// With no matching rows the text is empty, and splitting it gives a one-element array
		// holding an empty string, not an empty array.
		return sTableNames.split(",");
		
	}
	
	/**
	 * @누가 : InBody Data Table Count
	 * @어디 : InBody_BCA, InBody_MFA, InBody_IMP, InBody_ED, InBody_LB, InBody_WC
	 * @무엇을 : String[]
	 * */
	public String[] checkInBodyDataTablesCount() {
		
		// Slots in order: 0 BCA, 1 MFA, 2 IMP, 3 ED, 4 LB, 5 WC.
		String[] counts = new String[6];
		
		// Six scalar subqueries in one SELECT return a single row with one count column each, so
		// one query reads all six tables.
		StringBuilder querySB = new StringBuilder();
		querySB.append("SELECT ");
		querySB.append("(SELECT COUNT(*) FROM InBody_BCA) BCA_COUNT, ");
		querySB.append("(SELECT COUNT(*) FROM InBody_MFA) MFA_COUNT, ");
		querySB.append("(SELECT COUNT(*) FROM InBody_IMP) IMP_COUNT, ");
		querySB.append("(SELECT COUNT(*) FROM InBody_ED) ED_COUNT, ");
		querySB.append("(SELECT COUNT(*) FROM InBody_LB) LB_COUNT, ");
		querySB.append("(SELECT COUNT(*) FROM InBody_WC) WC_COUNT");
		
		String query = querySB.toString();
		
		Cursor cursor = clsDatabase.recordSelectWithCursor(query);
		
		if (cursor.getCount() == 0) {
			return null;
		}

		if (cursor.moveToFirst()) {

			// Each count is read as text, for example a table holding three rows gives the string
			// 3.
			String BCA_COUNT = cursor.getString(cursor.getColumnIndex("BCA_COUNT"));
			String MFA_COUNT = cursor.getString(cursor.getColumnIndex("MFA_COUNT"));
			String IMP_COUNT = cursor.getString(cursor.getColumnIndex("IMP_COUNT"));
			String ED_COUNT = cursor.getString(cursor.getColumnIndex("ED_COUNT"));
			String LB_COUNT = cursor.getString(cursor.getColumnIndex("LB_COUNT"));
			String WC_COUNT = cursor.getString(cursor.getColumnIndex("WC_COUNT"));
			
			counts[0] = BCA_COUNT;
			counts[1] = MFA_COUNT;
			counts[2] = IMP_COUNT;
			counts[3] = ED_COUNT;
			counts[4] = LB_COUNT;
			counts[5] = WC_COUNT;
			
		}

		clsDatabase.close();
		
		return counts;
	}

	/**
	 * @누가 : Sync_Upload 테이블에 InBody Data Table 을 모두 저장할수 있도록 설정정보 등록
	 * @어디 : InBody_BCA
	 * @무엇을 : Sync_Upload
	 * */
	public boolean insertAllInBodyDataToSyncUpload(){
		
		try {
			// Reads the key of every InBody_BCA row; each key becomes one pending upload entry.
			Cursor cursor = clsDatabase.recordSelectWithCursor("Select UID_DATETIMES From InBody_BCA");
			
			if (cursor.getCount() == 0) {
				// An empty table counts as success and nothing is queued; the finally block still
				// closes the database on this return.
				return true;
			}else{
				if (cursor.moveToFirst()) {
					
					// Earlier InBody_Data_Tables entries are removed first, so calling this twice
					// does not queue each key twice.
					clsDatabase.recordDelete("Sync_Upload", "TableName = ?", new String[] {"InBody_Data_Tables"});
					
					do{
						String PKValue = cursor.getString(cursor.getColumnIndex("UID_DATETIMES"));
						
						ContentValues values = new ContentValues();
						values.put("TableName", "InBody_Data_Tables");
						values.put("PKValue", PKValue);
						// IsUpload 0 marks the entry as pending, which is the condition
						// CheckUploadTable selects on, so this name then appears in its result.
						values.put("IsUpload", "0");
						
						clsDatabase.recordInsert("Sync_Upload", values);
						
					}while(cursor.moveToNext());
					
				}
			}
			
		} catch (Exception e) {
			// Any failure is only printed, and the method still returns true; rows inserted before
			// the failure stay in Sync_Upload.
			e.printStackTrace();
		}finally{
			clsDatabase.close();
		}
		return true;
	}
	
}
