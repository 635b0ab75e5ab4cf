/*
 * Plain data object for one notice, filled from the server list response and read by the adapter
 * and the click handler.
 */
package com.garleren.bwa.ui.setup_notice;

import java.io.Serializable;

public class SetupNoticeVO implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances compatible as long as the fields stay
     * the same.
     */
    private static final long serialVersionUID = 890179817549586522L;
    public String NoticeID;
    public String NoticeTitle;
    public String NoticeDate;
    public String NoticeDetailUrl;

    public SetupNoticeVO(String NoticeID, String NoticeTitle, String NoticeDate, String NoticeDetailUrl) {
        this.NoticeID = NoticeID;
        this.NoticeTitle = NoticeTitle;
        this.NoticeDate = NoticeDate;
        this.NoticeDetailUrl = NoticeDetailUrl;
    }
}
