/*
 * Runs startup checks on the local SQLite database through ClsDatabase: whether App_Days has rows,
 * filling it with day strings 01 to 31 when empty, and adding a BSMI column to InBody_BCA when its
 * schema lacks one. The context passed in must be non-null, since each method uses clsDatabase,
 * which otherwise stays null.
 */
package com.garleren.bwa.ui.intro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garleren.base.database.ClsDatabase;

import org.json.JSONArray;

public class ClsIntroDao {

    private ClsDatabase clsDatabase = null;

    public ClsIntroDao(Context context) {
        if(context == null) return;

        clsDatabase = new ClsDatabase(context);
    }

    // App_Days 데이터가 없으면 01 ~ 31 일자를 채워 넣는다.
    public void insertAppDays(){
        // Only one row is fetched; the result serves purely to test whether the table is empty.
        String strSQL = "Select * From App_Days ORDER BY Days desc limit 1;";
        JSONArray jsonArray = clsDatabase.recordSelectWithJSONArray(strSQL);

        if(jsonArray == null || jsonArray.length() == 0) {
            for(int i = 1; i <= 31; i++) {
                ContentValues contentValues = new ContentValues();
                // Zero-padded two-digit text, so 1 is stored as "01" and 31 as "31".
                contentValues.put("Days", String.format("%02d", i));
                clsDatabase.recordInsert("App_Days", contentValues);
            }
        }
        clsDatabase.close();
    }

    // App_Days Table 유/무 확인
    public boolean checkAppDays(){
        boolean isCheckAppDays = false;
        String strSQL = "select * From App_Days";

        Cursor cursor = clsDatabase.rawQuery(strSQL);

        if(cursor != null) if(cursor.getCount() != 0) isCheckAppDays = true;

        clsDatabase.close();

        return isCheckAppDays;
    }

    //  InBody_BCA 테이블에 BSMI 컬럼 확인 없을시 추가
    public void checkInBodyBCATableColumnBSMI() {
        // sqlite_master keeps each table's CREATE statement text; LIKE '%BSMI%' matches when that
        // text mentions BSMI anywhere, so no row means the column is absent.
        String strSQL = "SELECT sql FROM sqlite_master WHERE name='InBody_BCA' AND sql LIKE '%BSMI%'";
        Cursor cursor = clsDatabase.rawQuery(strSQL);

        if(cursor == null || cursor.getCount() == 0) {
            String strAlterSQL = "ALTER TABLE InBody_BCA ADD COLUMN BSMI REAL";
            clsDatabase.execSQL(strAlterSQL);
        }
    }
}
