package com.garleren.bwa.ui.bwa_counseling;

import static com.garleren.bwa.ui.Screens.settings;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatTrainer;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatVO;
import com.garleren.bwa.ui.bwa_counseling_coach.ClsChatDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import host.AppHost;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

/**
 * Shared by the counselling tests: a Korean user's way from the app's start to the chat with the
 * coach M1 of stubs/backend/data.json, the coach's side of the chat hub, and the taps a user makes.
 */
public final class Counseling {
    /**
     * The one account every test signs up and logs in with. home() creates it again after
     * AppHost.prepare(), so each test starts with no chat history of its own.
     */
    private static final String PHONE = "01012345678";
    private static final String PASSWORD = "water1234";

    private Counseling() {
    }

    /** A new account (booked into M1's first free session), logged in from the launcher: MainActivity. */
    public static Activity home() throws Exception {
        AppHost.prepare();
        AppHost.account(PHONE, PASSWORD, "82");
        return AppHost.home(PHONE, PASSWORD, "KR");
    }

    /** From MainActivity, its counselling menu and the coach's row: the chat with M1. */
    public static ChatTrainer openChat(Activity main) throws Exception {
        main.findViewById(R.id.tvMainMenu2).performClick();
        // run(1000) returns whatever activity is in front after a second, which must be the
        // counselling list. The cast below fails if anything other than the chat is in front after
        // two more seconds.
        pickCoach(AppHost.run(1000));
        return (ChatTrainer) AppHost.run(2000);
    }

    /** Taps the coach's row on the counselling list. */
    public static void pickCoach(Activity counseling) {
        ListView list = counseling.findViewById(R.id.listView);
        // Taps child 0 only, so M1 must be the first laid-out row. getChildAt(0) is null if the
        // list has drawn no rows.
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    /**
     * For example, UID 100001 gives the room "M1_100001".
     */
    public static String room() {
        return "M1_" + settings().UID;
    }

    /** The coach M1 sends a message into the user's room over its own hub connection; the app then has 1.5 s. */
    public static void coachSends(String type, String contentType, String message, String imageUrl, String linkUrl) throws Exception {
        coachSendsTo(room(), type, contentType, message, imageUrl, linkUrl);
    }

    /** As coachSends, into this room ("M1_" and the member's UID). */
    public static void coachSendsTo(String room, String type, String contentType, String message, String imageUrl, String linkUrl) throws Exception {
        // Connects as UserID=M1 so the hub sees the coach, not the app's user. The empty lambda
        // drops the client's log output.
        HubConnection connection = new HubConnection(settings().ApiChatUrl + "/signalr", "RoomID=" + room + "&UserID=M1", false, (m, level) -> { });
        HubProxy hub = connection.createHubProxy("InBodyChatHub");
        connection.start().get();
        Map<String, String> m = new HashMap<>();
        m.put("ManagerID", "M1");
        // substring(3) strips the three-character "M1_", so "M1_100001" gives UID "100001". It
        // only holds for room ids of that form.
        m.put("UID", room.substring(3));
        m.put("RoomID", room);
        m.put("SenderID", "M1");
        m.put("SenderName", "Coach Lee");
        m.put("MessageType", type);
        m.put("MessageContentType", contentType);
        m.put("Message", message);
        m.put("ImageURL", imageUrl);
        m.put("LinkURL", linkUrl);
        // get() waits until the hub has taken the call; stopping the connection before that could
        // lose the message.
        hub.invoke("SendMessageGroupAll", m).get();
        connection.stop();
        // Callers assert right after this returns, so the app's receiving and drawing must fit in
        // these 1.5 s.
        AppHost.run(1500);
    }

    /** Taps a FloatButtonView of the chat's float menu (its round button). */
    public static void tap(Activity screen, int floatButton) {
        screen.findViewById(floatButton).findViewById(R.id.btnAction).performClick();
    }

    /** The texts of the views with this id that the list's rows show. */
    public static List<String> shown(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out rows are children, so rows scrolled off screen are missed. A view with the
        // id that is not a TextView fails the cast.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The room's messages in the app's chat table, newest first: "SenderID MessageType Message". */
    public static List<String> stored() {
        List<String> rows = new ArrayList<>();
        ClsChatDAO dao = new ClsChatDAO(RuntimeEnvironment.getApplication());
        for (ChatVO m : dao.selectChatData(room(), "", 100)) {
            rows.add(m.getSenderID() + " " + m.getMessageType() + " " + m.getMessage());
        }
        // Closed on every call, so each call opens the table afresh.
        dao.closeDatabase();
        return rows;
    }
}
