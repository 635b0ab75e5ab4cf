/*
 * Shared Handler message codes that mark done, progress and error for the save, write, upload and
 * delete steps of sync.
 */
package com.garleren.base.databasesync;

public class ClsFlag {

	public static final int SAVE_SYNC_DATA_DONE = 0;
	public static final int WRITE_SYNC_DATA_DONE = 1;
	public static final int UPLOAD_SYNC_DATA_DONE = 2;
	/**
	 * Value 4, equal to the delete step's own constant.
	 */
	public static final int DELETE_SYNC_DATA_DONE = 4;
	public static final int SAVE_SYNC_DATA_PROGRESS = 10;
	public static final int WRITE_SYNC_DATA_PROGRESS = 11;
	public static final int UPLOAD_SYNC_DATA_PROGRESS = 12;

	public static final int SAVE_SYNC_DATA_ERROR = 90;
	
	public ClsFlag() {
		super();
	}

}
