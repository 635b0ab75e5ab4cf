/*
 * Both calls share this shape: the success flag, and the centres as DataAccessVO entries in Data.
 */
package com.garleren.bwa.model;

import com.garleren.bwa.ui.setup_data_access.DataAccessVO;

import java.util.ArrayList;

/** Reply of Http.inbody.getRegisteredCenterList and setCenterDataAccessRight. */
public class RegisteredCenterModel {
    public boolean IsSuccess;
    public ArrayList<DataAccessVO> Data;
}
