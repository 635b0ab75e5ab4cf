/*
 * Reads and writes chat messages in the Main_ChatTrainer table through one ClsDatabase opened from
 * the given Context. Queries are built as SQL strings, with RoomID passed through escapeSql, and
 * run through recordSelectWithCursor. Each result row is copied into a ChatVO using the column
 * constants that ChatVO defines, and every query method closes its cursor before returning. The
 * close and transaction calls pass straight through to that same ClsDatabase, so all calls on one
 * instance share a single handle.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garleren.base.database.ClsDatabase;

import java.util.ArrayList;

/**
 * 채팅관련 DAO
 */

public class ClsChatDAO {
    /**
     * Stays null when the constructor gets a null Context; every method below dereferences it, so
     * the DAO needs a non-null Context.
     */
    private ClsDatabase clsDatabase = null;

    public ClsChatDAO(Context context) {
        if(context == null)
            return;

        clsDatabase = new ClsDatabase(context);
    }

    //닫기
    public void closeDatabase(){
        this.clsDatabase.close();
    }

    /**
     * Begin, mark successful and end all act on the handle that insertChatData uses, so inserts
     * issued between them go through that same handle.
     */
    public void beginTransaction(){
        this.clsDatabase.beginTransaction();
    }

    public void setTransactionSuccessful(){
        this.clsDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.clsDatabase.endTransaction();
    }


    //채팅내용 삽입
    public void insertChatData(ContentValues contentValues, final String senderID, String roomID, String messageSendTime) {
        // Inserts the ContentValues as one row, with its keys used as column names.
        this.clsDatabase.recordInsert("Main_ChatTrainer", contentValues);
    }


    //채팅 메시지 선택
    public ArrayList<ChatVO> selectChatData(final String RoomID, final String SN, int limitCount) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("");
        selectSql.append("SELECT * FROM " + "Main_ChatTrainer");
        // A room name such as O'Neil stays inside its quoted literal because escapeSql doubles the
        // quote.
        selectSql.append(" WHERE RoomID = '" + escapeSql(RoomID) + "'");

        // An empty SN returns the newest rows; otherwise only rows older than that key are
        // returned. For SN "120" and limitCount 20, the query yields up to 20 rows with SN 119 and
        // below, newest first. SN must not be null, because isEmpty is called on it.
        if (!SN.isEmpty()) {
            selectSql.append(" AND SN < " + SN);
        }

        selectSql.append(" ORDER BY SN DESC");
        // In SQLite, LIMIT 0 returns no rows and a negative limit sets no upper bound.
        selectSql.append(" LIMIT " + limitCount);

        Cursor cursor = this.clsDatabase.recordSelectWithCursor(selectSql.toString());
        ArrayList<ChatVO> arrayList = new ArrayList<>();

        // A null or empty cursor gives an empty list, never null, and the cursor is closed first.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return arrayList;
        }

        while (cursor.moveToNext()) {
            ChatVO chatVO = new ChatVO();
            // Columns are found by name, so SELECT * must return every ChatVO column;
            // getColumnIndex gives -1 for a missing one.
            chatVO.setSN(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_SN)));
            chatVO.setManagerID(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MANAGER_ID)));
            chatVO.setUID(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_UID)));
            chatVO.setRoomID(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_ROOM_ID)));
            chatVO.setSenderID(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_SENDER_ID)));
            chatVO.setSenderName(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_SENDER_NAME)));
            chatVO.setMessageType(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE_TYPE)));
            chatVO.setMessageContentType(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE_CONTENT_TYPE)));
            chatVO.setMessageContentSubType(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE_CONTENT_SUB_TYPE)));
            chatVO.setMessageSendTime(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE_SEND_TIME)));
            chatVO.setMessage(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE)));
            chatVO.setImageURL(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_IMAGE_URL)));
            chatVO.setLinkURL(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_LINK_URL)));

            arrayList.add(chatVO);
        }

        cursor.close();
        return arrayList;
    }

    //채팅 마지막 동기화 시간 조회
    public String selectLastDatetimes(final String RoomID) {
        // Returns SyncDateTimes of the room's row with the highest SN, or an empty string when the
        // room has no rows.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append(" SELECT ");
        selectSql.append(" SyncDateTimes ");
        selectSql.append(" FROM ");
        selectSql.append("Main_ChatTrainer");
        selectSql.append(" WHERE RoomID = '" + escapeSql(RoomID) + "'");
        selectSql.append(" ORDER BY SN DESC");
        selectSql.append(" LIMIT 1");

        Cursor cursor = this.clsDatabase.recordSelectWithCursor(selectSql.toString());

        if (cursor==null || cursor.getCount()==0) {
            if (cursor != null) cursor.close();
            return "";
        } else {
            cursor.moveToFirst();
            // Index 0 is the only selected column, SyncDateTimes.
            String syncDateTimes = cursor.getString(0);
            cursor.close();
            return syncDateTimes;
        }
    }

    //채팅내용 조회 : 파일, 사진, 이미지+텍스트
    public ArrayList<ChatVO> selectContent(String RoomID) {
        // Unlike selectChatData, there is no SN bound and no LIMIT, so every matching row of the
        // room is loaded at once, newest first.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("");
        selectSql.append("SELECT * FROM " + "Main_ChatTrainer");
        selectSql.append(" WHERE RoomID = '" + escapeSql(RoomID) + "'");
        selectSql.append(" AND (MessageType = 'MSGTYPE_FILEURL' OR MessageType = 'MSGTYPE_IMAGE' OR MessageType = 'MSGTYPE_IMAGETEXT')");
        selectSql.append(" ORDER BY SN DESC");

        Cursor cursor = this.clsDatabase.recordSelectWithCursor(selectSql.toString());
        ArrayList<ChatVO> arrayList = new ArrayList<>();

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return arrayList;
        }

        while (cursor.moveToNext()) {
            ChatVO chatVO = new ChatVO();
            chatVO.setSN(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_SN)));
            chatVO.setManagerID(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MANAGER_ID)));
            chatVO.setUID(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_UID)));
            chatVO.setRoomID(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_ROOM_ID)));
            chatVO.setSenderID(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_SENDER_ID)));
            chatVO.setSenderName(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_SENDER_NAME)));
            chatVO.setMessageType(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE_TYPE)));
            chatVO.setMessageContentType(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE_CONTENT_TYPE)));
            chatVO.setMessageContentSubType(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE_CONTENT_SUB_TYPE)));
            chatVO.setMessageSendTime(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE_SEND_TIME)));
            chatVO.setMessage(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_MESSAGE)));
            chatVO.setImageURL(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_IMAGE_URL)));
            chatVO.setLinkURL(cursor.getString(cursor.getColumnIndex(ChatVO.COLUMN_LINK_URL)));

            arrayList.add(chatVO);
        }

        cursor.close();
        return arrayList;
    }

    //SQL 문자열 리터럴용 작은따옴표 이스케이프
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil and stays one literal. A null
        // passes through, and the caller's concatenation then writes the text null, giving RoomID
        // = 'null'.
        return value == null ? null : value.replace("'", "''");
    }

}
