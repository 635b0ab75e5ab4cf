/*
 * Writes one log text per call into the LogQuery column of the Main_ServerLog table, through a
 * ClsDatabase built from the context passed to the constructor.
 */
package com.garleren.base.common;

import android.content.ContentValues;
import android.content.Context;

import com.garleren.base.database.ClsDatabase;

public class ClsDAO {
	// Variable
	private ClsDatabase clsDatabase = null;
	
	/********************************************************************************
	 * Constructor
	********************************************************************************/
	public ClsDAO(Context context) {
		// A null context leaves clsDatabase null, so insertServerData needs an instance built with
		// a non-null context.
		if(context == null)	return;
		clsDatabase = new ClsDatabase(context);
	}
	
	/********************************************************************************
	 * Server Data
	********************************************************************************/
	public void insertServerData(String theLogQuery) {
      ContentValues params = new ContentValues();
      params.put("LogQuery", theLogQuery);
      clsDatabase.recordInsert("Main_ServerLog", params);
		// The database is closed right after every insert, so each call leaves it closed.
		clsDatabase.close();
	}
	
}
