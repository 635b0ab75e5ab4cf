/*
 * Holds one center row: its name and id, a UID, and whether access is granted.
 */
package com.garleren.bwa.ui.setup_data_access;

import java.io.Serializable;

public class DataAccessVO implements Serializable {
    public String CenterName = "";
    public String CenterID = "";
    public String UID = "";
    public boolean IsDataAccessRight = false;
    public boolean IsNoData = false;
}
