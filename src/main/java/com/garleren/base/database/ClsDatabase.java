/*
 * Wraps one SQLite database for the app. The constructor opens it. Every query, insert, update,
 * delete and DDL method, and beginTransaction, first reopens the connection through the shared
 * open helper if it has been closed. Failures are caught and returned as false or null rather than
 * thrown, except that recordInsert lets non-SQLite exceptions through. The latest cursor is kept
 * in a field so close() can release it along with the database. Transactions run as
 * beginTransaction, the writes, setTransactionSuccessful, then endTransaction, all on the same
 * connection.
 */
package com.garleren.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 데이터베이스 관련 클래스
 */
public class ClsDatabase {
	private DatabaseOpenHelper opener;
	private Context mContext;

	private Cursor cursor;
	private SQLiteDatabase db;

	public ClsDatabase(Context context) {
		boolean bopen = false;
		int iRetry = 0;
		// Makes up to five attempts, pausing one second after each failure; after the fifth
		// failure the loop ends and the constructor returns without throwing.
		while (bopen == false && iRetry < 5) {
			try {
				mContext = context;
				opener = DatabaseOpenHelper.getInstance(context);
				db = opener.getWritableDatabase();
				File file = context.getDatabasePath("InBodyDB_V1");
				if (!file.exists()) Log.d("Database","Not Found");
				else Log.d("Database","Found");
				// When the file exists at the context's database path, the helper's handle is
				// replaced by one opened directly in read-write mode; if that open throws
				// SQLiteException, the helper's writable handle is taken again.
				if(file.exists()) {
					try {
						String path = file.getPath();
						Log.d("Database",path);
						db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
					} catch (SQLiteException sqle) {
						db = opener.getWritableDatabase();
					}
				}
				bopen = true;

			} catch (Exception e) {
				iRetry++;
				e.printStackTrace();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/*
	 * 새로운 테이블 생성 - 테이블명 - 생성 컬럼명 - 컬럼타입 - 기본값 - NULL 금지 에러 발생시 exception 처리함.
	 */
	public boolean tableCreate(String sql) {

		boolean returnvalue = true;

		try {
			if(!db.isOpen()) {
				db = opener.getWritableDatabase();
			}

			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			returnvalue = false;
		}

		return returnvalue;
	}

	/**
	 * 테이블수정
	 * @param sql
	 * @return
	 */
	public boolean tableAlter(String sql) {

		boolean returnvalue = true;

		try {
			if(!db.isOpen()) {
				db = opener.getWritableDatabase();
			}

			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			returnvalue = false;
		}

		return returnvalue;
	}

	/**
	 * 테이블 삭제 - 테이블명 - 에러 발생시 exception 처리함.
	 */
	public boolean tableDrop(String sTableName) {
		// IF EXISTS makes dropping a table that is not there succeed, so the method returns true
		// in that case.
		String sql = "drop table if exists " + sTableName;
		boolean returnvalue = true;
		try {
			if(!db.isOpen()) {
				db = opener.getWritableDatabase();
			}
			db.execSQL(sql);

		} catch (Exception e) {
			e.printStackTrace();
			returnvalue = false;
		}

		return returnvalue;
	}

	/**
	 * 데이타 저장 - 테이블명 - values : 컬럼명, 컬럼타입 - 에러 발생시 exception 처리함.
	 ***/
	public boolean recordInsert(String table, ContentValues values) {
		boolean returnvalue = true;

		try {
			if(!db.isOpen()) {
				db = opener.getWritableDatabase();
			}

			// insertOrThrow reports constraint and other SQLite failures as SQLiteException, which
			// maps to false; any other runtime exception propagates to the caller.
			db.insertOrThrow(table, null, values);
		} catch (SQLiteException e) {
			e.printStackTrace();
			returnvalue = false;
		}

		return returnvalue;
	}

	/*
	 * 테이블에서 검색하는 부분
	 */
	public Cursor recordSelectWithCursor(String sql) {
		return recordSelectWithCursor(sql, null);
	}

	/**
	 * The cursor is also stored in the shared field so close() can release it, but each later
	 * query replaces that field; on any exception this returns null.
	 */
	public Cursor recordSelectWithCursor(String sql, String[] selectionArgs) {
		try {
			if(!db.isOpen()) {
				db = opener.getReadableDatabase();
			}

			cursor = db.rawQuery(sql, selectionArgs);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return cursor;
	}

	/*
	 * 테이블에서 검색하는 부분
	 */
	public JSONArray recordSelectWithJSONArray(String sql) {
		// A null result means the query failed, while a query with no rows yields an empty array;
		// the conversion also closes the cursor and the database, and the next call reopens the
		// database.
		JSONArray jsonArray = new JSONArray();

		try {
			if(!db.isOpen()) {
				db = opener.getReadableDatabase();
			}

			cursor = db.rawQuery(sql, null);
			jsonArray = convertCursorToJSONArray(cursor);
		} catch (Exception e) {
			e.printStackTrace();
			jsonArray = null;
		}

		return jsonArray;
	}

	/**
	 * 테이블에서 삭제하는 부분 - 테이블명 - whereClause : 조건절 ex) where name=? - whereArgs : 조건 값 -
	 * 에러 발생시 exception 처리함.
	 */
	public boolean recordDelete(String table, String whereClause,String[] whereArgs)
	{
		boolean returnvalue = true;

		try {
			if(!db.isOpen()) {
				db = opener.getWritableDatabase();
			}

			// The count of deleted rows is discarded, so the method returns true even when no row
			// matched.
			db.delete(table, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
			returnvalue = false;
		}

		return returnvalue;
	}

	public boolean recordUpdate(String table, ContentValues values, String whereClause, String[] whereArgs) {
		boolean returnvalue = true;

		try {
			if(!db.isOpen()) {
				db = opener.getWritableDatabase();
			}
			db.update(table, values, whereClause, whereArgs);

		} catch (Exception e) {
			e.printStackTrace();
			writeServerLog(e, "recordUpdate : " + table + " / " + whereClause);
			returnvalue = false;
		}

		return returnvalue;
	}

	/*
	 * 테이블에서 검색하는 부분
	 */
	public Cursor rawQuery(String sql) {
		try {
			if(!db.isOpen()) {
				db = opener.getReadableDatabase();
			}

			cursor = db.rawQuery(sql, null);
		} catch (Exception e) {
			e.printStackTrace();
			writeServerLog(e, "rawQuery : " + sql);
			cursor = null;
		}

		return cursor;
	}

	public boolean execSQL(String sql) {
		boolean returnValue = true;

		try {
			if(!db.isOpen()) {
				db = opener.getWritableDatabase();
			}

			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			writeServerLog(e, "execSQL : " + sql);
			returnValue = false;
		}

		return returnValue;
	}

	/* 종료때 해제 시킴. */
	public void close() {
		// Closes the last cursor kept by a query, then the database; methods called afterwards
		// reopen it through the helper.
		if (cursor != null)
			cursor.close();
		db.close();
	}

	/**
	 * Column types map to JSON as follows: INTEGER is read with getLong, FLOAT as a double,
	 * BLOB as byte[]. NULL columns are omitted from the row object.
	 * Closes the cursor and the database once all rows are read.
	 */
	private JSONArray convertCursorToJSONArray(Cursor cursor) {
		JSONArray resultSet = new JSONArray();

		try {
			// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
			// adds no rows.
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				int totalColumn = cursor.getColumnCount();
				JSONObject rowObject = new JSONObject();

				for( int i=0 ;  i< totalColumn ; i++ )
				{
					if( cursor.getColumnName(i) != null )
					{
						try
						{
							switch (cursor.getType(i))
							{
								case Cursor.FIELD_TYPE_STRING :        rowObject.put(cursor.getColumnName(i), cursor.getString(i));     break;
								case Cursor.FIELD_TYPE_INTEGER :       rowObject.put(cursor.getColumnName(i), cursor.getLong(i));    break;
								case Cursor.FIELD_TYPE_FLOAT :         rowObject.put(cursor.getColumnName(i), cursor.getDouble(i)); break;
								case Cursor.FIELD_TYPE_BLOB :          rowObject.put(cursor.getColumnName(i), cursor.getBlob(i));     break;
							}
						}
						catch ( Exception e )
						{
							e.printStackTrace();
						}
					}
				}
				resultSet.put(rowObject);
				cursor.moveToNext();
			}
			// Closes the cursor held in the field, which is the one passed in when called from
			// recordSelectWithJSONArray, and then the database. If an exception occurs before this
			// line, the rows gathered so far are returned and nothing is closed.
			close();
		}
		catch (Exception e) {
			writeServerLog(e, "convertCursorToJSONArray");
		}

		return resultSet;
	}

	public void beginTransaction() {
		try {
			if(!db.isOpen()) {
				db = opener.getWritableDatabase();
			}
			db.beginTransaction();
		} catch (Exception e) {
			writeServerLog(e, "beginTransaction");
		}
	}
	/**
	 * Marks the open transaction for commit; without this call, endTransaction rolls back every
	 * write made since beginTransaction. Neither this method nor endTransaction reopens a closed
	 * database, so a close between the calls makes them fail and log.
	 */
	public void setTransactionSuccessful() {
		try {
			db.setTransactionSuccessful();
		} catch (Exception e) {
			writeServerLog(e, "setTransactionSuccessful");
		}
	}
	public void endTransaction() {
		try {
			db.endTransaction();
		} catch (Exception e) {
			writeServerLog(e, "endTransaction");
		}
	}

	private void writeServerLog(Exception e, String addInfo) {
		try {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(bao);
			e.printStackTrace( ps );
			bao.toString();
		}
		catch( Exception writeError )
		{
			writeError.toString();
		}
	}
}
