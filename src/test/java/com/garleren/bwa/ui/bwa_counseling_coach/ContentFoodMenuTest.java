/*
 * Robolectric tests of the meal-plan screen that opens from a coach's CONTENT_FOODMENU message in
 * the chat. Each test logs in a Korean account, opens the chat with M1 through Counseling, has the
 * coach send a file-URL message pointing at a JSON plan on the stub API, taps its balloon and
 * drives the screen that starts. One test follows a plan that loads: it checks the plan's rows,
 * that saving writes one picture and that a media scan is broadcast for it. The other uses a plan
 * address that fails to load and checks the save's failure alert.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.settings;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.coachSends;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.home;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.openChat;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.AppHost;

/** Native graphics: the saved meal plan is a real picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ko-rKR")
@RunWith(RobolectricTestRunner.class)
public class ContentFoodMenuTest {

    @Test
    public void mealPlanFromTheChatIsListedAndSavedAsAPictureInTheGallery() throws Exception {
        ChatTrainer chat = openChat(home());
        // The image URL is left empty and the plan's address goes in the link field, the last
        // argument of coachSends.
        coachSends("MSGTYPE_FILEURL", "CONTENT_FOODMENU", "Your plan", "", settings().ApiUrl + "/Content/FoodMenu/1.json");
        ListView messages = chat.findViewById(R.id.listViewChatTrainer);
        // The balloon shows the content kind's name from resources, not the message text "Your
        // plan".
        assertEquals(Arrays.asList(string(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_food_menu)), shown(messages, R.id.tvContentName));
        messages.getChildAt(0).findViewById(R.id.layoutBalloon).performClick();
        Activity menu = AppHost.run(2000);
        assertEquals(ContentFoodMenu.class, menu.getClass());

        ListView list = menu.findViewById(R.id.listView);
        // shown skips hidden views, so these are the first four visible titles: the day's total,
        // the breakfast header, its rice item and a note; subList(0, 4) needs at least four rows
        // to be laid out.
        assertEquals(Arrays.asList(string(R.string.common_total) + " ", string(R.string.common_breakfast) + " ", "Rice 1bowl", "Drink a glass of water first. "), shown(list, R.id.tvTitle).subList(0, 4));
        // the day's total, breakfast's total, then its rice
        assertEquals(Arrays.asList("450 kcal", "300 kcal", "300 kcal"), shown(list, R.id.tvKcal).subList(0, 3));

        // Save is the header's second right-hand button, cast to TextView so that its label can be
        // compared.
        TextView save = (TextView) ((BaseHeader) menu.findViewById(R.id.header)).btnHeaderRight2;
        assertEquals(string(R.string.header_save), save.getText().toString());
        save.performClick();
        assertEquals(string(R.string.inbodyapp_main_ui_chat_trainer_6), alert());
        // The picture is looked for in a GarleRen folder under public Pictures, and exactly one
        // file is expected there, so nothing from another run may remain.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarleRen").listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The picture is as wide as the list.
        assertEquals(list.getWidth(), picture.getWidth());
        // The height check is loose because rows differ in height: with a first row of 100 px and
        // 10 adapter items, the picture must be taller than 500 px.
        assertTrue(picture.getHeight() > list.getChildAt(0).getHeight() * list.getAdapter().getCount() / 2);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be the media-scanner request, and it must be for that very file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
        assertEquals(Uri.fromFile(saved[0]), broadcasts.get(broadcasts.size() - 1).getData());

        // Confirming the save alert leaves the plan screen and goes back to the chat.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ChatTrainer.class, AppHost.run(500).getClass());
    }

    @Test
    public void savingAPlanThatFailedToLoadReportsTheFailure() throws Exception {
        ChatTrainer chat = openChat(home());
        // Same steps as above, but the link points at a plan that does not load.
        coachSends("MSGTYPE_FILEURL", "CONTENT_FOODMENU", "Your plan", "", settings().ApiUrl + "/Content/FoodMenu/404.json");
        ((ListView) chat.findViewById(R.id.listViewChatTrainer)).getChildAt(0).findViewById(R.id.layoutBalloon).performClick();
        Activity menu = AppHost.run(2000);
        ((BaseHeader) menu.findViewById(R.id.header)).btnHeaderRight2.performClick();
        // A failed save shows a different alert string from the successful one.
        assertEquals(string(R.string.inbodyapp_main_ui_chat_trainer_7), alert());
    }
}
