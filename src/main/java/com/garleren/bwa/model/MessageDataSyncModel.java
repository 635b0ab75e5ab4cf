package com.garleren.bwa.model;

import com.garleren.bwa.ui.bwa_counseling_coach.ChatVO;

import java.util.ArrayList;

/** Reply of Http.coach.messageDataSync: chat messages newer than the room's sync mark. */
public class MessageDataSyncModel {
    public boolean IsSuccess;
    public Data Data;

    public static class Data {
        /**
         * The sync mark for the room's next request, so messages already fetched are not asked for
         * again.
         */
        public String SyncDatetime;
        public ArrayList<ChatVO> Data;
    }
}
