/*
 * Walks from the home screen through the counselling menu entry to a coach's chat under the Korean
 * locale. Counseling's helpers supply the home screen, the coach pick and the expected room id.
 * AppHost.run lets the app run and returns the screen on top, which is how each next activity is
 * reached.
 */
package com.garleren.bwa.ui.bwa_counseling;

import static com.garleren.bwa.ui.bwa_counseling.Counseling.home;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.pickCoach;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.room;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatTrainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;

/**
 * Resources resolve for the ko-rKR locale, yet the coach's name shows as given.
 */
@Config(qualifiers = "ko-rKR")
@RunWith(RobolectricTestRunner.class)
public class BWAResultCounselingTest {

    @Test
    public void counsellingFromTheMainMenuListsTheCoachAndOpensTheChatWithHim() throws Exception {
        home().findViewById(R.id.tvMainMenu2).performClick();
        // One second of app time lets the coach list load before it is read.
        Activity counseling = AppHost.run(1000);
        assertEquals(BWAResultCounseling.class, counseling.getClass());
        ListView coaches = counseling.findViewById(R.id.listView);
        // Exactly one coach is listed, and its row is a plain TextView.
        assertEquals(1, coaches.getCount());
        assertEquals("Coach Lee", ((TextView) coaches.getChildAt(0)).getText().toString());

        pickCoach(counseling);
        // After the pick, two seconds give the chat screen time to open.
        ChatTrainer chat = (ChatTrainer) AppHost.run(2000);
        assertEquals("Coach Lee", ((BaseHeader) chat.findViewById(R.id.header)).tvHeaderTitle.getText().toString());
        // The chat's CoachVO extra carries the same room id that Counseling.room() gives.
        assertEquals(room(), ((CoachVO) chat.getIntent().getSerializableExtra("CoachVO")).getRoomID());
    }
}
