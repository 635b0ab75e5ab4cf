/*
 * Holds one chat message as a set of string properties, each starting as an empty string rather
 * than null. The COLUMN_ constants repeat the property names as table column names. The DAO in
 * this package looks up each cursor column by these constants and passes the value to the matching
 * setter, so a property, its constant and the table column must stay in step.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import java.io.Serializable;

public class ChatVO implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across compatible changes to the class;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -2570845648641328239L;

    /**
     * Row key of the message; the DAO orders and pages by it. Only setSN fills it, since neither
     * constructor assigns it.
     */
    private String SN = "";
    private String ManagerID = "";
    private String UID = "";
    private String RoomID = "";
    private String SenderID = "";
    private String SenderName = "";
    private String MessageType = "";
    private String MessageContentType = "";
    private String MessageContentSubType = "";
    private String MessageSendTime = "";
    private String Message = "";
    private String ImageURL = "";
    private String LinkURL = "";


    /**
     * Read by the DAO as the names passed to getColumnIndex, so each must equal a column of the
     * chat table exactly.
     */
    public static String COLUMN_SN = "SN";
    public static String COLUMN_MANAGER_ID = "ManagerID";
    public static String COLUMN_UID = "UID";
    public static String COLUMN_ROOM_ID = "RoomID";
    public static String COLUMN_SENDER_ID = "SenderID";
    public static String COLUMN_SENDER_NAME = "SenderName";
    public static String COLUMN_MESSAGE_TYPE = "MessageType";
    public static String COLUMN_MESSAGE_CONTENT_TYPE = "MessageContentType";
    public static String COLUMN_MESSAGE_CONTENT_SUB_TYPE = "MessageContentSubType";
    public static String COLUMN_MESSAGE_SEND_TIME = "MessageSendTime";
    public static String COLUMN_MESSAGE = "Message";
    public static String COLUMN_IMAGE_URL = "ImageURL";
    public static String COLUMN_LINK_URL = "LinkURL";

    /**
     * Resets every field except SN to an empty string, which the field initializers already did,
     * so a new instance has no null property.
     */
    public ChatVO() {
        this.ManagerID = "";
        this.UID = "";
        this.RoomID = "";
        this.SenderID = "";
        this.SenderName = "";
        this.MessageType = "";
        this.MessageContentType = "";
        this.MessageContentSubType = "";
        this.MessageSendTime = "";
        this.Message = "";
        this.ImageURL = "";
        this.LinkURL = "";
    }


    /**
     * Copies each argument as given, null included, and leaves SN at its empty default; call setSN
     * to give the message its key.
     */
    public ChatVO(String ManagerID,
                  String UID,
                  String RoomID,
                  String SenderID,
                  String SenderName,
                  String MessageType,
                  String MessageContentType,
                  String MessageContentSubType,
                  String MessageSendTime,
                  String Message,
                  String ImageURL,
                  String LinkURL) {
        this.ManagerID = ManagerID;
        this.UID = UID;
        this.RoomID = RoomID;
        this.SenderID = SenderID;
        this.SenderName = SenderName;
        this.MessageType = MessageType;
        this.MessageContentType = MessageContentType;
        this.MessageContentSubType = MessageContentSubType;
        this.MessageSendTime = MessageSendTime;
        this.Message = Message;
        this.ImageURL = ImageURL;
        this.LinkURL = LinkURL;
    }

    /**
     * Returned as a string; the DAO appends it unquoted into a numeric comparison when paging, so
     * it should hold digits or be empty.
     */
    public String getSN() {
        return SN;
    }

    /**
     * Accepts null as well; nothing here restores the empty-string default.
     */
    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getManagerID() {
        return ManagerID;
    }

    public void setManagerID(String ManagerID) {
        this.ManagerID = ManagerID;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getSenderID() {
        return SenderID;
    }

    public void setSenderID(String SenderID) {
        this.SenderID = SenderID;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String SenderName) {
        this.SenderName = SenderName;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String MessageType) {
        this.MessageType = MessageType;
    }

    public String getMessageContentType() {
        return MessageContentType;
    }

    public void setMessageContentType(String MessageContentType) {
        this.MessageContentType = MessageContentType;
    }

    public String getMessageContentSubType() {
        return MessageContentSubType;
    }

    public void setMessageContentSubType(String MessageContentSubType) {
        this.MessageContentSubType = MessageContentSubType;
    }

    public String getMessageSendTime() {
        return MessageSendTime;
    }

    public void setMessageSendTime(String MessageSendTime) {
        this.MessageSendTime = MessageSendTime;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getLinkURL() {
        return LinkURL;
    }

    public void setLinkURL(String LinkURL) {
        this.LinkURL = LinkURL;
    }
}
