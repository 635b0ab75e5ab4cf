/*
 * Updates the stored password of a local user row through ClsDatabase, closing the database after
 * the update whether or not it succeeded.
 */
package com.garleren.bwa.ui.setup;

import android.content.ContentValues;
import android.content.Context;

import com.garleren.base.database.ClsDatabase;

public class ClsSetupDAO {

    private ClsDatabase clsDatabase = null;

    public ClsSetupDAO(Context context) {
        // With a null context no database object is created and clsDatabase stays null.
        if (context != null) {
            clsDatabase = new ClsDatabase(context);
        }
    }

    /**
     * Stores password_str as LoginPW on rows whose UID equals cuid_str; if no row matches, nothing
     * changes.
     */
    public void updateMainUserInfoPassword(String cuid_str, String password_str) {
        ContentValues updateRowValue = new ContentValues();
        updateRowValue.put("LoginPW", password_str);

        String whereClause = "UID=?";
        // The UID is passed as a bound argument for the "?" placeholder rather than joined into
        // the SQL text.
        String[] whereArgs = new String[] { cuid_str };

        try {
            clsDatabase.recordUpdate("Main_UserInfo", updateRowValue, whereClause, whereArgs);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after the update and after any caught exception.
            clsDatabase.close();
        }
    }

}
