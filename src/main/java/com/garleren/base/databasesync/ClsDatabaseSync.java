/*
 * Turns a server sync response into JSON. The constructor opens a database handle from the given
 * Context. insertRecordFromServer reads the response body held by a ClsResponseCode as text,
 * parses it as a JSON object and looks up its "Data" array.
 */
package com.garleren.base.databasesync;

import android.content.Context;

import com.garleren.base.database.ClsDatabase;
import com.garleren.base.responsecode.ClsResponseCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 서버로부터 받은 동기화 데이터를 처리.
 */
public class ClsDatabaseSync
{
	/**
	 * Opened once in the constructor from the caller's Context.
	 */
	private ClsDatabase database;
	
	/**
	 * SyncType.*
	 * 서버로부터 데이터를 저장할 타입.
	 */
	private class SyncType
	{
		/**
		 * Insert type codes 0 to 16 that callers pass as insertType; the class is private, so only
		 * this outer class can name them.
		 */
		private static final int USER_INFO_DATA = 0;
		private static final int USER_ADVICE = 1;
		private static final int INBODY_DATA = 2;
		private static final int INBODY_INTERPRETATION = 3;
		private final static int EXERCISE_ACTIVITY_RAW_DATA = 4;
		private final static int EXERCISE_DATA = 5;
		private final static int EXERCISE_RAW_DATA = 6;
		private final static int EXERCISE_NAME_REPLACE = 7;
		private final static int EXERCISE_USER_RAW_DATA = 8;
		private final static int EXERCISE_TARGETS = 9;
		private final static int FOOD_DATA = 10;
		private final static int FOOD_RAW_DATA = 11;
		private final static int FOOD_NAME_REPLACE = 12;
		private final static int FOOD_USER_RAW_DATA = 13;
		private final static int NUTRITION_TARGETS = 14;
		private final static int SLEEP_DATA = 15;
		private final static int USER_RANK = 16;
	}

	/**
	 * ClsDatabaseSync 생성자.
	 * @param context Context.
	 */
	public ClsDatabaseSync(Context context)
	{
		database = new ClsDatabase(context);
	}
	
	/**
	 * @brief insertRecordFromServer
	 * 서버 응답의 "Data" 배열을 파싱.
	 * @param responseCode ClsResponseCode
	 * @param insertType SyncType.*
	 */
	public void insertRecordFromServer(ClsResponseCode responseCode, int insertType)
	{
		// The response data must be a StringBuilder; any other type throws ClassCastException
		// here, which the catch below does not handle.
		StringBuilder responseData = (StringBuilder) responseCode.getData();
		try
		{
			JSONObject jsonObject = new JSONObject( responseData.toString() );
			// Throws JSONException when "Data" is missing or is not an array, as the line above
			// does for malformed text.
			jsonObject.getJSONArray("Data");
		}
		catch (JSONException e)
		{
			// Parse errors are only printed, so the method returns normally either way.
			e.printStackTrace();
		}
	}
}
