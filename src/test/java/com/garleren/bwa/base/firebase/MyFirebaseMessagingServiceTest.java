package com.garleren.bwa.base.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleren.bwa.NotifySupport;
import com.garleren.bwa.ui.bwa_counseling.CoachVO;
import com.garleren.bwa.ui.bwa_counseling.Counseling;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatTrainer;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.setup_data_access.SetupDataAccessActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * What an open chat would receive on LOCAL_BROADCAST_CHAT_PUSH.
     */
    private final List<Intent> chats = new ArrayList<>();
    private BroadcastReceiver chat;

    /** Job 52: a coach's chat push with IsPushOn notifies, tells an open chat, and its tap opens counselling for that room. */
    @Test
    public void coachChatPushNotifiesAndTapOpensCounseling() throws Exception {
        NotifySupport.home();
        String room = Counseling.room();
        push(chat(room, "true"), new RemoteMessage.Notification("Coach Lee", "See you at ten", null));
        // The open chat is told which room the message belongs to.
        assertEquals(room, chats.get(0).getStringExtra("RoomID"));
        // Chat pushes post under NOTIFICATION_ID, data-access pushes under NOTIFICATION_CHANGE and
        // plain pushes under 0.
        Notification posted = NotifySupport.posted(MyFirebaseMessagingService.NOTIFICATION_ID);
        assertEquals("Coach Lee", posted.extras.getString(Notification.EXTRA_TITLE));

        // Counselling opens that room's chat as soon as the coach list comes.
        Activity screen = NotifySupport.tap(posted);
        assertEquals(ChatTrainer.class, screen.getClass());
        // The chat opened is the pushed room's, carried in CoachVO.
        assertEquals(room, ((CoachVO) screen.getIntent().getSerializableExtra("CoachVO")).getRoomID());
    }

    /** Job 53: a data-access request notifies; its tap opens the data-access screen with the request's page. */
    @Test
    public void dataAccessPushNotifiesAndTapOpensDataAccess() throws Exception {
        NotifySupport.home();
        Map<String, String> data = new HashMap<>();
        data.put("Type", "DATA_ACCESS");
        data.put("RendingWebLink", "https://center.example/request");
        // RendingWebLink reaches the screen as DataAccessLink, and Type as pushType.
        push(data, new RemoteMessage.Notification("Data access", "Center Seoul asks to see your results.", null));

        Activity screen = NotifySupport.tap(NotifySupport.posted(MyFirebaseMessagingService.NOTIFICATION_CHANGE));
        assertEquals(SetupDataAccessActivity.class, screen.getClass());
        assertEquals("https://center.example/request", screen.getIntent().getStringExtra("DataAccessLink"));
        assertEquals("DATA_ACCESS", screen.getIntent().getStringExtra("pushType"));
        // A data-access push is not a chat, so no open chat is told.
        assertTrue(chats.isEmpty());
    }

    /** Job 54: a push with only a notification block posts it under the app's name; its tap opens the home screen. */
    @Test
    public void plainPushNotifiesAndTapOpensHome() throws Exception {
        Activity home = NotifySupport.home();
        push(null, new RemoteMessage.Notification("News", "New firmware for your scale.", null));
        Notification posted = NotifySupport.posted(0);
        // The title is the app's name, not the push's "News"; the body is kept.
        assertEquals("BWA", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New firmware for your scale.", posted.extras.getString(Notification.EXTRA_TEXT));

        Activity screen = NotifySupport.tap(posted);
        assertEquals(MainActivity.class, screen.getClass());
        // The tap opens a new MainActivity rather than returning to the one already open.
        assertNotSame(home, screen);
    }

    /**
     * The chat push rules: IsPushOn other than "true" only tells the open chat; the same room and
     * message again within 500 ms is dropped whole, later it counts again; another message isn't held back.
     */
    @Test
    public void chatPushIsPushOnAndRepeatsWithin500ms() throws Exception {
        NotifySupport.home();
        push(chat("R1", "false"), new RemoteMessage.Notification("Coach", "Drink more", null));
        // With IsPushOn "false" nothing is posted, but the open chat is still told.
        assertNull(NotifySupport.posted(MyFirebaseMessagingService.NOTIFICATION_ID));
        assertEquals(1, chats.size());
        push(chat("R1", "false"), new RemoteMessage.Notification("Coach", "Drink more", null));
        // The same room and message within 500 ms is dropped whole, broadcast included.
        assertEquals(1, chats.size());
        Thread.sleep(600); // the service times pushes by the wall clock
        push(chat("R1", "true"), new RemoteMessage.Notification("Coach", "Drink more", null));
        // After the window the repeat counts again and, with IsPushOn "true", is posted.
        assertEquals(2, chats.size());
        push(chat("R1", "true"), new RemoteMessage.Notification("Coach", "Sleep well", null));
        assertEquals(3, chats.size());
        // A different message right away isn't held back; it replaces the text under the same id.
        assertEquals("Sleep well", NotifySupport.posted(MyFirebaseMessagingService.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TEXT));
    }

    /** Logged out (no stored password), chat and data-access pushes are ignored. */
    @Test
    public void pushesIgnoredWhenLoggedOut() throws Exception {
        // A backend with no account or login, so no password is stored.
        AppHost.prepare();
        push(chat("R2", "true"), new RemoteMessage.Notification("Coach", "Hello", null));
        Map<String, String> data = new HashMap<>();
        data.put("Type", "DATA_ACCESS");
        push(data, new RemoteMessage.Notification("Data access", "A request", null));
        assertTrue(chats.isEmpty());
        // Nothing at all is posted.
        assertTrue(shadowOf(NotifySupport.notificationManager()).getAllNotifications().isEmpty());
    }

    private static Map<String, String> chat(String room, String isPushOn) {
        Map<String, String> data = new HashMap<>();
        data.put("Type", "COACH_CHAT");
        data.put("RoomID", room);
        data.put("IsPushOn", isPushOn);
        return data;
    }

    /** Google's part: the push arrives at the app's messaging service (while an open chat listens). */
    private void push(Map<String, String> data, RemoteMessage.Notification notification) {
        // Registered once, on the first push of the test, so every push in it lands in the same
        // list.
        if (chat == null) {
            chat = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    chats.add(intent);
                }
            };
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(chat, new IntentFilter("LOCAL_BROADCAST_CHAT_PUSH"));
        }
        // Each push goes to a new service instance, so the 500 ms rule has to hold across
        // instances.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data, notification));
        // Lets broadcasts and the notification post run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
