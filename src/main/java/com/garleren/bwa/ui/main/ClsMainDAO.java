package com.garleren.bwa.ui.main;

import android.content.Context;

import com.garleren.bwa.ui.bwa_main.ClsBWA_DAO;
import com.garleren.bwa.ui.bwa_main.InBodyVO;

/**
 * The main screen's reads: ClsBWA_DAO's query for the newest measurement, cut to what the
 * dashboard shows.
 */
public class ClsMainDAO extends ClsBWA_DAO {

    public ClsMainDAO(Context context) {
        super(context);
    }

    /** The newest measurement, or null when there is none. */
    public DashbordVO selectBWA_Data() {
        // Returns null before touching the result, so callers must handle a user with no
        // measurement.
        InBodyVO inBody = selectBWA_InBodyData("");
        if (inBody == null) {
            return null;
        }
        // Only these three values reach the dashboard, copied as strings without unit conversion.
        DashbordVO vo = new DashbordVO();
        vo.Datetimes = inBody.DATETIMES;
        vo.WT = inBody.WT;
        vo.WED = inBody.WED;
        return vo;
    }
}
