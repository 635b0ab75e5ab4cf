/*
 * Serializable record for one notification, filled by the response model and read by the list
 * adapter and the notification screen.
 */
package com.garleren.bwa.ui.notification;

import java.io.Serializable;

public class NotificationVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized class identity stable across recompiles.
     */
    private static final long serialVersionUID = -5413423779349261570L;

    /**
     * Set by the notification screen to the item's absolute position in the loaded list.
     */
    public int      Index           = 0;

    public String   CUID            = "";
    public String   ChallengeID     = "";
    public String   Content         = "";
    public String   Data            = "";
    /**
     * The only string field that starts as null instead of an empty string.
     */
    public String   DataID          = null;
    public String   Datetime        = "";
    public String   ImageLogoURL    = "";
    public String   NotiDatetime    = "";
    public String   NotiID          = "";
    public String   NotiIconUrl     = "";
    public String   NotiMessage     = "";
    public String   NotiSendMessage = "";
    public String   NotiTitle       = "";
    public String   PushType        = "";
    public String   RendingCode     = "";   // 뜨는 조건....(CHALL_WEBLINK이면 RendingWebLink 경로로 이동, DATA_ACCESS_REQUEST_WEBLINK이면 RendingWebLink로 이동)
    public String   RendingWebLink  = "";
    public String   Title           = "";
    public String   UID             = "";
    public String   LogCode         = "";
}
