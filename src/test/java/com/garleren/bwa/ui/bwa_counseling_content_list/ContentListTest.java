/*
 * Tests of the chat's content list. The coach sends three content messages and one plain text; the
 * list opened from the chat header's second right button then counts the content per kind, lists
 * it, and opens each item in its own viewer. To open an item, the test picks a filter from the
 * header's panel.
 */
package com.garleren.bwa.ui.bwa_counseling_content_list;

import static com.garleren.bwa.ui.Screens.settings;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.coachSends;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.home;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.openChat;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatContentExplainView;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatContentView;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatTrainer;
import com.garleren.bwa.ui.bwa_counseling_coach.ContentFoodMenu;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;

@Config(qualifiers = "ko-rKR")
@RunWith(RobolectricTestRunner.class)
public class ContentListTest {

    @Test
    public void sharedContentIsCountedFilteredAndOpensInItsViewer() throws Exception {
        ChatTrainer chat = openChat(home());
        String url = settings().ApiUrl;
        // Three file-URL messages of different content types are sent; the body-type one carries
        // an image name instead of a link.
        coachSends("MSGTYPE_FILEURL", "CONTENT_FOODMENU", "Your plan", "", url + "/Content/FoodMenu/1.json");
        coachSends("MSGTYPE_FILEURL", "CONTENT_EXPLAIN", "How to read it", "", url + "/Html/BWA/help-bwa-test.html");
        coachSends("MSGTYPE_FILEURL", "CONTENT_BODYTYPE", "Your body type", "body.png", "");
        // A plain text message, sent so that the counts show it is left out.
        coachSends("MSGTYPE_TEXT", "", "See you", "", "");
        ((BaseHeader) chat.findViewById(R.id.header)).btnHeaderRight2.performClick();
        Activity content = AppHost.run(1000);
        assertEquals(ContentList.class, content.getClass());

        // The count ids and the expected values line up by index: 3 items in all, because the text
        // message is not counted, and 0 images, because none was sent with an image content type.
        int[] counts = {R.id.tvAllCount, R.id.tvImageCount, R.id.tvFoodMenuCount, R.id.tvExplainCount, R.id.tvBodyTypeCount};
        String[] expected = {"3", "0", "1", "1", "1"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(expected[i], ((TextView) content.findViewById(counts[i])).getText().toString());
        }
        ListView list = content.findViewById(R.id.listViewContent);
        String bodyType = string(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_bodytype), explain = string(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_explain),
                mealPlan = string(R.string.inbodyapp_main_ui_chat_trainer_inbody_content_food_menu);
        // Newest first, so the sending order is reversed.
        assertEquals(Arrays.asList(bodyType, explain, mealPlan), shown(list, R.id.tvContentName));

        assertEquals(ContentFoodMenu.class, open(content, R.id.layoutFoodMenu, mealPlan).getClass());
        // The third visible title of the opened meal plan is the same rice row as in the food-menu
        // test.
        assertEquals(Arrays.asList("Rice 1bowl"), shown(AppHost.current().findViewById(R.id.listView), R.id.tvTitle).subList(2, 3));
        assertEquals(ChatContentExplainView.class, open(content, R.id.layoutExplain, explain).getClass());
        assertEquals(ChatContentView.class, open(content, R.id.layoutBodyType, bodyType).getClass());
        // The body-type viewer's header title is the message text.
        assertEquals("Your body type", ((BaseHeader) AppHost.current().findViewById(R.id.header)).tvHeaderTitle.getText().toString());
    }

    /** Back on the list, picks a filter from the header's panel and opens its one item. */
    private static Activity open(Activity content, int filter, String name) throws InterruptedException {
        // From the second call on, the previous viewer is still in front, so its back button is
        // tapped to return to the list first.
        if (AppHost.current() != content) {
            ((BaseHeader) AppHost.current().findViewById(R.id.header)).btnHeaderLeft.performClick();
            AppHost.run(500);
        }
        ((BaseHeader) content.findViewById(R.id.header)).layoutTitle.performClick();
        content.findViewById(filter).performClick();
        AppHost.run(100);
        ListView list = content.findViewById(R.id.listViewContent);
        // After filtering, the header takes the filter's name, and exactly one named row is shown.
        assertEquals(name, ((BaseHeader) content.findViewById(R.id.header)).tvHeaderTitle.getText().toString());
        assertEquals(Arrays.asList(name), shown(list, R.id.tvContentName));
        // The single item is tapped at child index 1; the row at index 0 shows no visible name.
        list.getChildAt(1).findViewById(R.id.layoutContent).performClick();
        return AppHost.run(2000);
    }
}
