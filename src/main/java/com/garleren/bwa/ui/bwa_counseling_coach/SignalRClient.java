package com.garleren.bwa.ui.bwa_counseling_coach;

import android.content.Context;
import android.util.Log;

import com.garleren.base.settings.InterfaceSettings;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

/**
 * Wraps one SignalR hub connection for a chat room. initialize must run before sendMessage or
 * JoinChatRoom; otherwise mHub is null and the invoke call throws.
 */
public class SignalRClient {

    public static final String hubName = "InBodyChatHub";
    public HubConnection mConnection;
    public HubProxy mHub;

    public void initialize(Context context, String RoomID, String UID){
        // Registers the Android platform component with the SignalR library before the connection
        // is built, so the connection uses the Android-specific components.
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        final String serverUrl = InterfaceSettings.getInstance(context).ApiChatUrl+"/signalr";
        // Sent as the connection query string, so the room and user reach the server on every
        // request. The values are not URL-encoded, so an ID containing '&' or '=' would corrupt
        // the parameters.
        final String queryString = "RoomID="+RoomID+"&UserID="+UID;

        final Logger logger = new Logger() {
            @Override
            public void log(String message, LogLevel logLevel) {
                Log.i("message", message);
            }
        };

        // false means the URL is used as given; the default "/signalr" path is not appended, which
        // is why it is added above.
        mConnection = new HubConnection(serverUrl, queryString, false, logger);
        mHub = mConnection.createHubProxy(hubName);
    }

    public void sendMessage(ChatVO message) {
        try {
            // get() blocks until the server replies, so calling this on the UI thread stalls it.
            // Any failure is logged and rethrown to the caller as an unchecked exception.
            mHub.invoke("SendMessageGroupAll", message).get();
        } catch (Exception e) {
            Log.i("message", "Fail to send message");
            throw new RuntimeException("Fail to send message", e);
        }
    }

    public void JoinChatRoom(String RoomID, String UID){
        try {
            // Also blocks until the server replies. A failure to join the room is rethrown to the
            // caller as an unchecked exception.
            mHub.invoke("JoinChatRoom", RoomID, UID).get();
        } catch (Exception e) {
            Log.i("message", "Fail to send message : ");
            e.printStackTrace();
            throw new RuntimeException("Fail to join chat room", e);
        }
    }
}
