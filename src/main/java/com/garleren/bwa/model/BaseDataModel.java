package com.garleren.bwa.model;

/** Server reply of most Http calls: success flag, error code, and a plain string result. */
public class BaseDataModel {
    /**
     * Check IsSuccess before Data. ErrorMsg holds an error code, not text to show.
     */
    public boolean IsSuccess;
    public String ErrorMsg;
    public String Data;
}
