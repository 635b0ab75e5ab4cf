/*
 * Rebuilds the records held in Sync_Download and writes each one through a per-table insert class,
 * one record at a time, reporting progress and completion to the caller's Handler.
 * startWriteSyncDownloadData reads the first record. Each insert class, or the switch's default
 * branch, posts WRITE_SYNC_DATA_DONE to the internal mHandler, which moves cursorIdx on and reads
 * the next record. A record's chunks are joined by walking seperatedTotalNo consecutive rows, and
 * mLastSN keeps the position between reads. cursorIdx, cursorCount and mLastSN are shared by these
 * steps, so one pass is expected per instance.
 */
package com.garleren.base.databasesync;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garleren.base.database.ClsDatabase;

import org.json.JSONArray;
import org.json.JSONException;

public class ClsWriteSyncDownloadData {
	private static final String NUTRITION_TARGETS_TABLE = "Nutrition_NutritionTargets";
	private static final String FOOD_USER_RAW_DATA_TABLE = "Nutrition_FoodUserRawData";
	private static final String FOOD_NAME_REPLACE_TABLE = "Nutrition_FoodNameReplace";
	private static final String FOOD_RAW_DATA_TABLE = "Nutrition_FoodRawData";
	private static final String FOOD_DATA_TABLE = "Nutrition_FoodData";
	private static final String EXERCISE_TARGETS_TABLE = "Exercise_ExerciseTargets";
	private static final String EXERCISE_USER_RAW_TABLE = "Exercise_ExerciseUserRawData";
	private static final String EXERCISE_NAME_REPLACE_TABLE = "Exercise_ExerciseNameReplace";
	private static final String EXERCISE_RAW_DATA_TABLE = "Exercise_ExerciseRawData";
	private static final String EXERCISE_DATA_TABLE = "Exercise_ExerciseData";
	private static final String ACTIVITY_RAW_TABLE = "Exercise_ActivityRawData";
	private static final String INTERPRETATION_TABLE = "InBody_Interpretation";
	private static final String INBODY_HEALTHREPORT_DEFAULT_SET_TABLE = "InBody_HealthReportDefaultSet";
	private static final String INBODY_HEALTHREPORT_ITEM_INDEX = "InBody_HealthReportItemIndex";
	private static final String INBODY_DATA_TABLES = "InBody_Data_Tables";
	private static final String USER_ADVICE_TABLE = "Main_UserAdvice";
	private static final String USERINFO_TABLE = "Main_UserInfo";
	private static final String EXERCISE_PRESCRIPTION_TABLE = "Exercise_Prescription";
	private static final String NUTRITION_PRESCRIPTION_TABLE = "Nutrition_Prescription";
	private static final String SLEEP_DATA_TABLE = "Sleep_SleepData";
	/**
	 * Codes sent to the caller's Handler; mHandler itself acts only on WRITE_SYNC_DATA_DONE.
	 */
	private static final int WRITE_SYNC_DATA_DONE = 1;
	private static final int WRITE_SYNC_DATA_FAIL = 2;
	private static final int WRITE_SYNC_DATA_PROGRESS = 11;

	/**
	 * Static, so both counts are shared by every instance and keep rising across passes;
	 * mWriteCount rises once per record given to insertRecordFromServer, and mWriteDoneCount once
	 * per DONE reaching mHandler.
	 */
	private static int mWriteCount;
	private static int mWriteDoneCount;
	private Cursor mCursor;
	/**
	 * Counts rows, not records, because the chunk loop also advances it for each extra chunk row.
	 */
	private int cursorIdx = 0;
	// SN of the last Sync_Download row read; a row still there at or before it was not written.
	private long mLastSN = -1;
	/**
	 * Row count from the first read only; cursorCountA keeps it fixed, so later reads do not move
	 * the end point.
	 */
	private int cursorCount = 0;
	private int cursorCountA = 0;
	private int a = 0;
	private Context mContext;
	private ClsDatabase database;
	private final Handler handler;

	// Each finished insert continues with the next Sync_Download record and reports progress
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == WRITE_SYNC_DATA_DONE){
				mWriteDoneCount++;
				// With rows A1, A2 (one record in two chunks) and B, cursorCount is 3. Reading A
				// leaves cursorIdx at 1; the first DONE raises it to 2 and reads B; the second
				// DONE finds 2 < 2 false and reports DONE to the caller.
				if(cursorIdx < cursorCount - 1){
					cursorIdx++;
					WriteSyncDownloadData(database);
					try{
						// Maps progress into the range 45 to 89: with cursorCount 10 and cursorIdx
						// 4, 45.0 / 10 * 4 = 18, giving 63. The next record has already been
						// requested before this message is sent.
						int progress = (int) (45.0 / cursorCount * cursorIdx) + 45;
						handler.obtainMessage(WRITE_SYNC_DATA_PROGRESS, progress, 0).sendToTarget();
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
					handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
				}
			}
		}
	};

	public ClsWriteSyncDownloadData(Context context,Handler handler) {
		this.mContext = context;
		this.database = new ClsDatabase(context);
		this.handler = handler;
	}

	public void startWriteSyncDownloadData() {
		Log.d("Test", "startWriteSyncDownloadData");
		WriteSyncDownloadData(database);
	}

	/**
	 * Each call reads Sync_Download again and takes the first row after the last one read, so
	 * advancing does not depend on the processed rows having been removed from the table.
	 */
	private void WriteSyncDownloadData(ClsDatabase database) {
		Cursor cursor;
		try{
			// Only the query sits inside the transaction; the cursor is read after endTransaction.
			database.beginTransaction();
			cursor = database.recordSelectWithCursor("Select * from Sync_Download order by SN asc;");
			if(cursorCountA == 0){
				cursorCount = cursor.getCount();
				cursorCountA++;
			}
			database.setTransactionSuccessful();
		}finally{
			database.endTransaction();
		}

		StringBuilder downloadData = new StringBuilder("");
		// Rows left in place (failed, or of a table with no insert) are passed over.
		boolean hasRow = cursor.moveToFirst();
		while (hasRow && cursor.getLong(5) <= mLastSN) hasRow = cursor.moveToNext();
		// mLastSN starts at -1, so the first call skips nothing unless column 5 holds a negative
		// value; later calls start after the last row of the previous record.
		if(hasRow){
			String tableName = cursor.getString(0);
			// datetime comes from column 5, the same column the skip loop above reads as the row
			// position.
			String datetime = cursor.getString(5);
			int seperatedTotalNo = cursor.getInt(3);

			// Takes the first row found as chunk 0, with the record's other chunks directly after
			// it in SN order. Each pass appends the current row's column 4 and then steps to the
			// next row, except after the last chunk, so three chunks append three rows and move
			// twice.
			for(int i=0;i<seperatedTotalNo;i++){
				if(i==0){
					downloadData.append(cursor.getString(4));
				}else{
					downloadData.append(cursor.getString(4));
				}
				if(seperatedTotalNo>1&&i!=seperatedTotalNo-1){
					Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName+","+i+" , "+seperatedTotalNo+" , "+cursor.getPosition());
					Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName+","+i+" , "+seperatedTotalNo+" , "+cursor.getPosition()+" , downloadData"+cursor.getString(4));
					cursor.moveToNext();
					Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName+","+i+" , "+seperatedTotalNo+" , "+cursor.getPosition()+" , downloadData"+cursor.getString(4));
					cursorIdx++;
				}
			}

			// Read after the chunk loop, so this is the last chunk's row, and the next call skips
			// the whole record.
			mLastSN = cursor.getLong(5);
			int syncType = getSyncTypeFromTableName(tableName);
			insertRecordFromServer(downloadData.toString(),syncType,datetime);
			Log.e("cursor debugg", tableName+" , "+seperatedTotalNo+" , "+cursor.getPosition());
			cursor.close();
		}
		// cursorCount is 0 only when the first read found no rows; the caller then gets DONE
		// straight away, and mHandler is never involved.
		if(cursorCount == 0){
			handler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
		}
	}

	/**
	 * Exact, case-sensitive match on the stored table name. Any other name, including null, gives
	 * 100, which matches no SyncType code and so reaches the switch's default branch.
	 */
	public int getSyncTypeFromTableName(String tableName) {
		if(USERINFO_TABLE.equals(tableName)){
			return SyncType.USER_INFO_DATA;
		}
		if(USER_ADVICE_TABLE.equals(tableName)){
			return SyncType.USER_ADVICE;
		}
		if(INBODY_DATA_TABLES.equals(tableName)){
			return SyncType.INBODY_DATA;
		}
		if(INBODY_HEALTHREPORT_DEFAULT_SET_TABLE.equals(tableName)){
			return SyncType.INBODY_HEALTHREPORT_SET;
		}
		if(INBODY_HEALTHREPORT_ITEM_INDEX.equals(tableName)){
			return SyncType.INBODY_HEALTHREPORT_INDEX;
		}
		if(INTERPRETATION_TABLE.equals(tableName)){
			return SyncType.INBODY_INTERPRETATION;
		}
		if(ACTIVITY_RAW_TABLE.equals(tableName)){
			return SyncType.EXERCISE_ACTIVITY_RAW_DATA;
		}
		if(EXERCISE_DATA_TABLE.equals(tableName)){
			return SyncType.EXERCISE_DATA;
		}
		if(EXERCISE_RAW_DATA_TABLE.equals(tableName)){
			return SyncType.EXERCISE_RAW_DATA;
		}
		if(EXERCISE_NAME_REPLACE_TABLE.equals(tableName)){
			return SyncType.EXERCISE_NAME_REPLACE;
		}
		if(EXERCISE_USER_RAW_TABLE.equals(tableName)){
			return SyncType.EXERCISE_USER_RAW_DATA;
		}
		if(EXERCISE_TARGETS_TABLE.equals(tableName)){
			return SyncType.EXERCISE_TARGETS;
		}
		if(FOOD_DATA_TABLE.equals(tableName)){
			return SyncType.FOOD_DATA;
		}
		if(FOOD_RAW_DATA_TABLE.equals(tableName)){
			return SyncType.FOOD_RAW_DATA;
		}
		if(FOOD_NAME_REPLACE_TABLE.equals(tableName)){
			return SyncType.FOOD_NAME_REPLACE;
		}
		if(FOOD_USER_RAW_DATA_TABLE.equals(tableName)){
			return SyncType.FOOD_USER_RAW_DATA;
		}
		if(NUTRITION_TARGETS_TABLE.equals(tableName)){
			return SyncType.NUTRITION_TARGETS;
		}
		if(SLEEP_DATA_TABLE.equals(tableName)){
			return SyncType.SLEEP_DATA;
		}
		if(EXERCISE_PRESCRIPTION_TABLE.equals(tableName)){
			return SyncType.EXERCISE_PRESCRIPTION;
		}
		if(NUTRITION_PRESCRIPTION_TABLE.equals(tableName)){
			return SyncType.NUTRITION_PRESCRIPTION;
		}
		return 100;
	}

	public void deleteSyncDownload() {
		// Both filter arguments are null, so no row condition is passed.
		database.recordDelete("Sync_Download", null, null);
	}

	/**
	 * A payload that is not a JSON array leaves jsonArray null, and that null is still handed to
	 * the matching insert class.
	 */
	public void insertRecordFromServer(String downloadData, int syncType, String datetime) {
		JSONArray jsonArray;
		try{
			jsonArray = new JSONArray(downloadData);
		}catch(JSONException e){
			e.printStackTrace();
			jsonArray = null;
		}
		// The counter rises even when the type has no insert case, and then DONE is posted
		// directly.
		mWriteCount++;

		// Types with a case here post back to mHandler from their insert class; other mapped
		// types, such as exercise and food, are skipped and post DONE directly.
		switch(syncType){
			case SyncType.USER_INFO_DATA:
				new ClsInsertUserInfo(database, datetime, mHandler).InsertUserInfo(jsonArray);
				break;
			case SyncType.USER_ADVICE:
				new ClsInsertUserAdvice(database, datetime, mHandler).InsertUserAdvice(jsonArray);
				break;
			case SyncType.INBODY_DATA:
				new ClsInsertInBodyData(database, datetime, mHandler).InsertInBodyData(jsonArray);
				break;
			case SyncType.INBODY_INTERPRETATION:
				new ClsInsertInBodyInterpretation(database, datetime, mHandler).InsertInBodyInterpretation(jsonArray);
				break;
			// getSyncTypeFromTableName never returns 16, so this case is reached only when a
			// caller passes the code directly.
			case SyncType.USER_RANK:
				new ClsInsertUserRank(database, datetime, mHandler).InsertUserRank(jsonArray);
				break;
			case SyncType.INBODY_HEALTHREPORT_SET:
				new ClsInsertInBodyHealthReportDefaultSet(database, datetime, mHandler).InsertInBodyHealthReportDefaultSet(jsonArray);
				break;
			case SyncType.INBODY_HEALTHREPORT_INDEX:
				new ClsInsertInBodyHealthReportItemIndex(database, datetime, mHandler).InsertInBodyHealthReportItemIndex(jsonArray);
				break;
			default:
				// Posted to mHandler rather than to the caller, so an unhandled type still
				// advances to the next record.
				mHandler.obtainMessage(WRITE_SYNC_DATA_DONE).sendToTarget();
				break;
		}
	}

	/**
	 * Unlike the method of the same name, this task reads every row ordered by Datetime and
	 * SeperatedNo and writes all records in one background pass inside a single transaction,
	 * taking datetime from column 1.
	 */
	private class WriteSyncDownloadData extends AsyncTask<ClsDatabase,Integer, Long> {
		protected Long doInBackground(ClsDatabase... args) {
			try{
				args[0].beginTransaction();

				String selectSQL = "Select * from Sync_Download order by Datetime asc, SeperatedNo asc;";
				Cursor cursor = args[0].recordSelectWithCursor(selectSQL);
				String tableName = "";
				String datetime = "";
				String downloadData = "";
				int seperatedTotalNo = 0;
				int syncType = 0;
				if(cursor.moveToFirst()){
					do{
						tableName = cursor.getString(0);
						datetime = cursor.getString(1);
						seperatedTotalNo = cursor.getInt(3);

						// Uses the same chunk walk; the outer do-while then steps past the last
						// chunk, so each iteration starts at a record's first row.
						for(int i=0;i<seperatedTotalNo;i++){
							if(i==0){
								downloadData = cursor.getString(4);
							}else{
								downloadData = downloadData + cursor.getString(4);
							}
							if(seperatedTotalNo>1&&i!=seperatedTotalNo-1){
								Log.e("cursor debugg", "seperatedTotalNo>1&&i!=seperatedTotalNo-1 "+tableName+","+i+" , "+seperatedTotalNo+" , "+cursor.getPosition());
								cursor.moveToNext();
							}
						}

						syncType = getSyncTypeFromTableName(tableName);
						insertRecordFromServer(downloadData,syncType,datetime);
						Log.e("cursor debugg", tableName+" , "+seperatedTotalNo+" , "+cursor.getPosition());
					}while(cursor.moveToNext());
				}
				cursor.close();
				args[0].setTransactionSuccessful();
			}finally{
				args[0].endTransaction();
				// Clears only the varargs array slot; the ClsDatabase object itself is left as it
				// was.
				args[0] = null;
			}
			return (long) 0;
		}

		protected void onPostExecute(Long nCnt) {
			super.onPreExecute();
		}

		protected void onCancelled() {
			super.onCancelled();
		}
	}

	/**
	 * Codes 0 to 20 returned by getSyncTypeFromTableName and switched on in
	 * insertRecordFromServer; names with no code get 100 instead.
	 */
	private class SyncType {
		private static final int USER_INFO_DATA = 0;
		private static final int USER_ADVICE = 1;
		private static final int INBODY_DATA = 2;
		private static final int INBODY_INTERPRETATION = 3;
		private static final int EXERCISE_ACTIVITY_RAW_DATA = 4;
		private static final int EXERCISE_DATA = 5;
		private static final int EXERCISE_RAW_DATA = 6;
		private static final int EXERCISE_NAME_REPLACE = 7;
		private static final int EXERCISE_USER_RAW_DATA = 8;
		private static final int EXERCISE_TARGETS = 9;
		private static final int FOOD_DATA = 10;
		private static final int FOOD_RAW_DATA = 11;
		private static final int FOOD_NAME_REPLACE = 12;
		private static final int FOOD_USER_RAW_DATA = 13;
		private static final int NUTRITION_TARGETS = 14;
		private static final int SLEEP_DATA = 15;
		private static final int USER_RANK = 16;
		private static final int EXERCISE_PRESCRIPTION = 17;
		private static final int NUTRITION_PRESCRIPTION = 18;
		private static final int INBODY_HEALTHREPORT_SET = 19;
		private static final int INBODY_HEALTHREPORT_INDEX = 20;
	}
}
