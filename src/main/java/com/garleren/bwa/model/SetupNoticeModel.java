package com.garleren.bwa.model;

import com.garleren.bwa.ui.setup_notice.SetupNoticeVO;

import java.util.ArrayList;

/** Reply of Http.main.getNoticeList: the notices to list. */
public class SetupNoticeModel {
    public boolean IsSuccess;
    /**
     * The notices, in the order they are listed.
     */
    public ArrayList<SetupNoticeVO> Data;
}
