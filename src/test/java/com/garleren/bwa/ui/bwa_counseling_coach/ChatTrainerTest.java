/*
 * Robolectric tests that drive the coach chat screen the way a user does. Each test reaches the
 * main screen or prepares the app host, has the coach push messages, works the chat's views and
 * header buttons, and advances the host with AppHost.run. It then checks what the list shows and
 * what stored() returns. Two tests go below the screen: one renders ChatTrainerAdapter rows
 * directly to see which bubble each message type gets, and one calls CoachImageUtils and the Http
 * coach service against the host to check how image URLs are built and cached. The class holds no
 * fields, so tests share no state of their own.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.settings;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.coachSends;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.coachSendsTo;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.home;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.openChat;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.shown;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.stored;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.util.LanguageUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.CoachImageUtils;
import com.garleren.bwa.ui.bwa_counseling.BWAResultCounseling;
import com.garleren.bwa.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import host.AppHost;

/** Native graphics: the app decodes the camera's picture with ImageDecoder. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ko-rKR")
@RunWith(RobolectricTestRunner.class)
public class ChatTrainerTest {

    /**
     * The coach's first message is pushed before the chat opens, so it can only come from the
     * room's history. The user's message and the coach's reply are sent after the chat is open.
     */
    @Test
    public void chatShowsPastMessagesSendsAndReceivesOverTheHubAndKeepsAllLocally() throws Exception {
        Activity main = home();
        coachSends("MSGTYPE_TEXT", "", "Welcome aboard", "", "");
        ChatTrainer chat = openChat(main);
        ListView list = chat.findViewById(R.id.listViewChatTrainer);
        assertEquals(Arrays.asList("Welcome aboard"), shown(list, R.id.tvTrainerTextMessage));

        ((EditText) chat.findViewById(R.id.etSendMessage)).setText("Hello coach");
        chat.findViewById(R.id.btnChatTrainerSendMessage).performClick();
        // The user's message gets time to go out before the coach answers, so the reply comes
        // after it in both the list and storage.
        AppHost.run(1500);
        coachSends("MSGTYPE_TEXT", "", "Hi there", "", "");

        assertEquals(Arrays.asList("Hello coach"), shown(list, R.id.tvUserTextMessage));
        assertEquals(Arrays.asList("Welcome aboard", "Hi there"), shown(list, R.id.tvTrainerTextMessage));
        String uid = settings().UID;
        // stored() lists the kept messages newest first, each as sender, type and text. The user's
        // own message is kept under the settings UID; the coach's messages carry M1.
        assertEquals(Arrays.asList("M1 MSGTYPE_TEXT Hi there", uid + " MSGTYPE_TEXT Hello coach", "M1 MSGTYPE_TEXT Welcome aboard"), stored());
    }

    /**
     * A message for another member's room (M1_900001) must not appear here. The later message for
     * this room must appear once.
     */
    @Test
    public void afterTheCoachWroteInAnotherRoomEachMessageOfThisRoomShowsOnceAlsoOnReopening() throws Exception {
        Activity main = home();
        coachSendsTo("M1_900001", "MSGTYPE_TEXT", "", "Hello other member", "", "");
        coachSends("MSGTYPE_TEXT", "", "Good morning", "", "");
        ChatTrainer chat = openChat(main);
        assertEquals(Arrays.asList("Good morning"), shown(chat.findViewById(R.id.listViewChatTrainer), R.id.tvTrainerTextMessage));

        // The user leaves for the main screen; the coach writes; the user comes back.
        ((BaseHeader) chat.findViewById(R.id.header)).btnHeaderLeft.performClick();
        ((BaseHeader) AppHost.run(500).findViewById(R.id.header)).btnHeaderLeft.performClick();
        // The first back press leaves the chat; the second is sent to whatever screen AppHost.run
        // returns. The coach writes only after both screens are gone.
        AppHost.run(500);
        coachSends("MSGTYPE_TEXT", "", "Message sent while you were away", "", "");
        // The chat is rebuilt from the current screen. It must list Good morning once more, not
        // twice, and add the message written while it was closed.
        chat = openChat(AppHost.current());
        assertEquals(Arrays.asList("Good morning", "Message sent while you were away"),
                shown(chat.findViewById(R.id.listViewChatTrainer), R.id.tvTrainerTextMessage));
    }

    /**
     * Unlike the previous test, this room has no history of its own when it opens. Each send is
     * followed by a coach reply, so the room ends with four alternating messages.
     */
    @Test
    public void aRoomStartedEmptyShowsEachMessageOnceAfterAVisitToTheContentList() throws Exception {
        Activity main = home();
        coachSendsTo("M1_900001", "MSGTYPE_TEXT", "", "Hello other member", "", "");
        ChatTrainer chat = openChat(main);
        for (String text : new String[] {"Hello coach", "Lunch?"}) {
            ((EditText) chat.findViewById(R.id.etSendMessage)).setText(text);
            chat.findViewById(R.id.btnChatTrainerSendMessage).performClick();
            AppHost.run(1500);
            coachSends("MSGTYPE_TEXT", "", "Re: " + text, "", "");
        }
        ((BaseHeader) chat.findViewById(R.id.header)).btnHeaderRight2.performClick();
        ((BaseHeader) AppHost.run(1000).findViewById(R.id.header)).btnHeaderLeft.performClick();
        // The right2 button leads to another screen and back returns from it. The same ChatTrainer
        // instance is inspected afterwards, so its list must hold each message once after the
        // return.
        AppHost.run(1500);

        // every row of the list, not only those on screen
        List<String> rows = new ArrayList<>();
        ListView list = chat.findViewById(R.id.listViewChatTrainer);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items of any other type are skipped, so only chat messages are compared.
            if (list.getItemAtPosition(i) instanceof ChatVO) {
                rows.add(((ChatVO) list.getItemAtPosition(i)).getMessage());
            }
        }
        assertEquals(Arrays.asList("Hello coach", "Re: Hello coach", "Lunch?", "Re: Lunch?"), rows);
    }

    @Test
    public void albumPhotoAndCameraMealPhotoAreResizedUploadedSentAndShownFromTheImageHost() throws Exception {
        ChatTrainer chat = openChat(home());
        tap(chat, R.id.btnFloatMenuPhoto);
        tap(chat, R.id.btnAlbumPhoto);
        // Peeking leaves the intent in place; the same intent is used below to deliver the
        // gallery's result.
        Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(chat.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            picture(600, 1200).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer, then the preview's send.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Three seconds of host time let the resize, upload and send complete before the list is
        // read.
        chat.findViewById(R.id.tvSend).performClick();
        AppHost.run(3000);
        ListView list = chat.findViewById(R.id.listViewChatTrainer);
        // Robolectric's MediaStore hands the app a 100x100 picture for any gallery Uri: sent as it is.
        assertEquals("100x100", lastImage(list));

        assertTrue(chat.findViewById(R.id.btnFloatMenuFood).isShown());
        tap(chat, R.id.btnFloatMenuFood);
        tap(chat, R.id.btnTakeFood);
        Intent capture = shadowOf(chat).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera writes its picture where the app asked, and answers.
        try (OutputStream out = chat.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture(1200, 1600).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data Intent is null because the picture sits at the EXTRA_OUTPUT Uri the app
        // supplied, where the test wrote it.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        AppHost.run(3000);

        String uid = settings().UID;
        String sent = string(R.string.inbodyapp_main_ui_main_float_menu_41);
        // Newest first: the camera photo went out as MSGTYPE_IMAGETEXT with the float-menu
        // caption, and the album photo as MSGTYPE_IMAGE with the image text resource.
        assertEquals(Arrays.asList(uid + " MSGTYPE_IMAGETEXT " + sent, uid + " MSGTYPE_IMAGE " + string(R.string.inbodyapp_main_ui_chat_trainer_inbody_mgs_image)), stored());
        assertEquals(Arrays.asList(sent), shown(list, R.id.tvImageText));
        // The 1200x1600 camera picture is shown at 600x800, half of each side, which keeps its 3:4
        // ratio.
        assertEquals("600x800", lastImage(list));
    }

    @Test
    public void bellSetsTheCoachsPushPhoneDialsHimAndLeavingDropsTheChat() throws Exception {
        ChatTrainer chat = openChat(home());
        BaseHeader header = chat.findViewById(R.id.header);
        // When the chat opens, the bell starts selected, standing for push turned on.
        assertTrue(header.btnHeaderRight1.isSelected());
        // at 320 dp the title ("Coach Lee") ends before the bell starts
        int[] title = new int[2], bell = new int[2];
        header.tvHeaderTitle.getLocationInWindow(title);
        header.btnHeaderRight1.getLocationInWindow(bell);
        // The title's right edge, its left position plus its width, must not pass the bell's left
        // edge.
        assertTrue(title[0] + header.tvHeaderTitle.getWidth() <= bell[0]);
        header.btnHeaderRight1.performClick();
        AppHost.run(1000);
        // After the click and a second of host time, the bell shows push turned off.
        assertFalse(header.btnHeaderRight1.isSelected());

        tap(chat, R.id.btnFloatMenuPhone);
        Intent dial = shadowOf(chat).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone button hands the coach's number to the dialer as a tel: URI instead of calling
        // directly.
        assertEquals("tel:0212345678", dial.getDataString());

        // Back to the main screen and in again: the server kept the push off.
        header.btnHeaderLeft.performClick();
        ((BaseHeader) AppHost.run(500).findViewById(R.id.header)).btnHeaderLeft.performClick();
        chat = openChat(AppHost.run(500));
        header = chat.findViewById(R.id.header);
        // A new ChatTrainer reads the push setting again. An unselected bell here therefore means
        // the off state was kept, not just left over from the old view.
        assertFalse(header.btnHeaderRight1.isSelected());

        header.btnHeaderRight3.performClick();
        // The right3 button first asks for confirmation with the inbodyapp_main_chat_1 text. A
        // positive answer leaves the chat for BWAResultCounseling.
        assertEquals(string(R.string.inbodyapp_main_chat_1), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        Activity counseling = AppHost.run(1000);
        assertEquals(BWAResultCounseling.class, counseling.getClass());
        ((BaseHeader) counseling.findViewById(R.id.header)).btnHeaderLeft.performClick();
        Activity main = AppHost.run(500);
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.tvMainMenu2).performClick();
        // Back on the main screen, the second menu opens a list that must now be empty.
        assertEquals(0, ((ListView) AppHost.run(1000).findViewById(R.id.listView)).getCount());
    }

    @Test
    public void aMessageTheHubNeverTakesIsNeitherShownNorKept() throws Exception {
        ChatTrainer chat = openChat(home());
        // With the backend stopped, the send that follows cannot reach the hub.
        Backend.stop();
        ((EditText) chat.findViewById(R.id.etSendMessage)).setText("Are you there?");
        chat.findViewById(R.id.btnChatTrainerSendMessage).performClick();
        AppHost.run(1500);

        // On failure the chat stays open and a toast reports it. Neither the list nor local
        // storage gets the message.
        assertEquals(ChatTrainer.class, AppHost.current().getClass());
        assertEquals("Failed to send message", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(chat.findViewById(R.id.listViewChatTrainer), R.id.tvUserTextMessage).isEmpty());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void eachMessageTypeGetsItsOwnBubble() throws Exception {
        // Only the host is prepared here, with no activity. LanguageUtils gets the application's
        // resources before the adapter is built on that application.
        AppHost.prepare();
        Application app = RuntimeEnvironment.getApplication();
        LanguageUtils.setResources(app);
        ArrayList<ChatVO> messages = new ArrayList<>(Arrays.asList(
                message("MSGTYPE_NOTICE", "", "U1"), message("MSGTYPE_TEXT", "", "U1"), message("MSGTYPE_TEXT", "", "M1"),
                message("MSGTYPE_OTHER", "", "M1"), message("MSGTYPE_FILEURL", "CONTENT_MEMO", "U1"),
                message("MSGTYPE_FILEURL", "CONTENT_FOODMENU", "M1"), message("MSGTYPE_FILEURL", "CONTENT_OTHER", "M1"),
                message("MSGTYPE_IMAGE", "CONTENT_IMAGE", "U1"), message("MSGTYPE_IMAGETEXT", "CONTENT_FOODIMAGE", "M1")));
        ChatTrainerAdapter adapter = new ChatTrainerAdapter(app, messages, "Coach Lee");
        // Each row is checked against these six layouts. Every visible one is recorded, with a
        // note when the trainer text view is gone.
        int[] bubbles = {R.id.layoutNotice, R.id.layoutUserText, R.id.layoutTrainerText, R.id.layoutTrainerContent, R.id.layoutUserImage, R.id.layoutTest};
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            View row = adapter.getView(i, null, new ListView(app));
            for (int bubble : bubbles) {
                if (row.findViewById(bubble).getVisibility() == View.VISIBLE) {
                    shown.add(app.getResources().getResourceEntryName(bubble)
                            + (row.findViewById(R.id.tvTrainerTextMessage).getVisibility() == View.GONE ? " without text" : ""));
                }
            }
        }
        // There are nine entries for nine messages, so each row shows exactly one bubble. An
        // unknown type from the coach falls to trainer text. The user's own FILEURL shows as user
        // text, the food menu as trainer content, and other content as layoutTest. The coach's
        // food image uses the trainer bubble with its text hidden.
        assertEquals(Arrays.asList("layoutNotice", "layoutUserText", "layoutTrainerText", "layoutTrainerText", "layoutUserText",
                "layoutTrainerContent", "layoutTest", "layoutUserImage", "layoutTrainerText without text"), shown);
    }

    @Test
    public void imageUrlsAreReRootedOnTheImageHostAndKeptInTheirFolder() throws Exception {
        String host = AppHost.prepare();
        Application app = RuntimeEnvironment.getApplication();
        // A picture the coach uploaded to the member's room (member 100001 of data.json).
        String uploaded = Http.coach(app, host).saveAttachImage(host, "M1_100001", "100001",
                CoachImageUtils.getBase64ImageString(picture(30, 20))).execute().body().Data;
        // The file name is everything after the last slash of the returned URL.
        String name = uploaded.substring(uploaded.lastIndexOf('/') + 1);
        assertEquals(host + "/inbodychat-attachimage/" + name, uploaded);

        // A full URL and a bare name both resolve to the attach-image folder for CONTENT_IMAGE.
        // CONTENT_BODYTYPE puts the same name under healthreport-bodytypeimage.
        assertEquals(uploaded, CoachImageUtils.makeImageUrlAndFileName(app, uploaded, "CONTENT_IMAGE").url);
        assertEquals(uploaded, CoachImageUtils.makeImageUrlAndFileName(app, name, "CONTENT_IMAGE").url);
        assertEquals(host + "/healthreport-bodytypeimage/" + name, CoachImageUtils.makeImageUrlAndFileName(app, name, "CONTENT_BODYTYPE").url);
        // One kept from an earlier image host (before a change of country) is re-rooted by its own file name.
        assertEquals(uploaded, CoachImageUtils.makeImageUrlAndFileName(app, "https://old-images.example/inbodychat-attachimage/" + name, "CONTENT_IMAGE").url);

        // Shown from the image host by its bare name, and kept under its folder for the next time.
        ImageView view = new ImageView(app);
        CoachImageUtils.getChatDownloadImage(app, name, view, "CONTENT_IMAGE", true, null);
        AppHost.run(2000);
        // A width of 30 matches the uploaded 30x20 picture, so the view shows the image that was
        // fetched from the host.
        assertEquals(30, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // The downloaded file is cached under the app's files directory, in a subfolder named like
        // the URL's folder.
        assertTrue(new File(app.getFilesDir(), "inbodychat-attachimage/" + name).exists());
    }

    /** The size of the last picture the chat shows of the user's. */
    private static String lastImage(ListView list) {
        // Only child views are scanned, so only rows currently laid out are seen. The size of the
        // last visible user image wins, and the result is null when there is none.
        String size = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.imgUserImage);
            // Rows without imgUserImage give null and are skipped, as are images that are not
            // shown.
            if (image != null && image.isShown()) {
                Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
                size = shown.getWidth() + "x" + shown.getHeight();
            }
        }
        return size;
    }

    private static Bitmap picture(int width, int height) {
        // A solid-colour ARGB_8888 bitmap of the requested size serves as image data for the
        // upload and camera steps.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        return bitmap;
    }

    private static ChatVO message(String type, String contentType, String sender) {
        // Every message belongs to manager M1 and user U1, so only the sender decides whose side a
        // bubble is on. The message text equals its type, and all share one send time and the
        // image name x.png.
        ChatVO vo = new ChatVO();
        vo.setManagerID("M1");
        vo.setUID("U1");
        vo.setSenderID(sender);
        vo.setMessageType(type);
        vo.setMessageContentType(contentType);
        vo.setMessageSendTime("2024-05-01T10:00:00.000");
        vo.setMessage(type);
        vo.setImageURL("x.png");
        return vo;
    }
}
