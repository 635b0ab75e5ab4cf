package com.garleren.bwa.model;

import com.garleren.bwa.ui.notification.NotificationVO;

import java.util.ArrayList;

/** Reply of Http.challenge.getChallengeNotification: one page of notifications and the total. */
public class NotificationModel {
    public boolean IsSuccess;
    public Data Data;

    public static class Data {
        /**
         * TotalCount covers all pages; Data holds one page, so it can be shorter.
         */
        public int TotalCount;
        public ArrayList<NotificationVO> Data;
    }
}
