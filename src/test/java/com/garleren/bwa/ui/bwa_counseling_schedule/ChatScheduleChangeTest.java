/*
 * Tests of moving and cancelling the booked session from the chat. The float menu's schedule
 * button opens the change screen, which lists free sessions. Choosing one asks for confirmation
 * and then updates the booking shown in the still-open chat. Cancelling asks, reports, and hides
 * the schedule block and button. A booking less than 24 hours ahead makes the schedule button
 * alert instead of opening the change screen.
 */
package com.garleren.bwa.ui.bwa_counseling_schedule;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.home;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.openChat;
import static com.garleren.bwa.ui.bwa_counseling.Counseling.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_counseling_coach.ChatTrainer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;

/** M1's sessions (stubs/backend/data.json): S1 in 3 days is member 100001's, the new account gets S2 in 4 days. */
@Config(qualifiers = "ko-rKR")
@RunWith(RobolectricTestRunner.class)
public class ChatScheduleChangeTest {

    @Test
    public void bookingIsMovedToAFreeSessionThenCancelled() throws Exception {
        ChatTrainer chat = openChat(home());
        // The new account starts booked into S2, four days ahead.
        assertEquals(day(4) + " 14:00 ~ 14:30", booking(chat));

        Activity change = openChange(chat);
        // The booked session is not offered; the free ones are day 5 at 18:00 and today's late
        // slot.
        assertEquals(Arrays.asList(day(5) + " 18:00 ~ 18:30", day(0) + " 23:30 ~ 23:59"), sessions(change));
        choose(change, 0);
        assertEquals(string(R.string.inbodyapp_main_ui_chat_schedule_6), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ChatTrainer.class, AppHost.run(1000).getClass());
        // The chat activity opened at the start now shows the new booking without being reopened.
        assertEquals(day(5) + " 18:00 ~ 18:30", booking(chat));

        change = openChange(chat);
        // After the move, day 4 is free again and day 5 drops out of the list.
        assertEquals(Arrays.asList(day(4) + " 14:00 ~ 14:30", day(0) + " 23:30 ~ 23:59"), sessions(change));
        change.findViewById(R.id.btnCancelSchedule).performClick();
        // The cancel prompt names the current booking in place of #PREV#.
        assertEquals(string(R.string.inbodyapp_main_ui_chat_schedule_5).replace("#PREV#", day(5) + " 18:00 ~ 18:30"), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1000);
        // A second alert reports the cancellation; once it is confirmed, the booking block and the
        // schedule button are both hidden.
        assertEquals(string(R.string.inbodyapp_main_ui_chat_schedule_7), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1000);
        assertFalse(chat.findViewById(R.id.layoutSchedule).isShown());
        assertFalse(chat.findViewById(R.id.btnFloatMenuSchedule).isShown());
    }

    @Test
    public void aBookingLessThan24HoursAheadCannotBeChanged() throws Exception {
        ChatTrainer chat = openChat(home());
        // Index 1 is today's 23:30 slot, which puts the booking under 24 hours away.
        choose(openChange(chat), 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1000);
        assertEquals(day(0) + " 23:30 ~ 23:59", booking(chat));

        // Now the schedule button only alerts, and the chat stays in front.
        tap(chat, R.id.btnFloatMenuSchedule);
        assertEquals(string(R.string.inbodyapp_main_ui_chat_schedule_8), alert());
        assertEquals(ChatTrainer.class, AppHost.run(1000).getClass());
    }

    /**
     * Formats a date as year, zero-padded month and day, then the Korean weekday letter; DayOfWeek
     * ordinal 0 is Monday, so a Monday gets 월 and a Sunday, ordinal 6, gets 일.
     */
    private static String day(int fromToday) {
        LocalDate date = LocalDate.now().plusDays(fromToday);
        return String.format("%d.%02d.%02d (%s)", date.getYear(), date.getMonthValue(), date.getDayOfMonth(), "월화수목금토일".charAt(date.getDayOfWeek().ordinal()));
    }

    private static String booking(ChatTrainer chat) {
        // The block must be visible before its text is read, so a hidden, stale value cannot pass.
        assertTrue(chat.findViewById(R.id.layoutSchedule).isShown());
        return ((TextView) chat.findViewById(R.id.tvScheduleData)).getText().toString();
    }

    private static Activity openChange(ChatTrainer chat) throws InterruptedException {
        tap(chat, R.id.btnFloatMenuSchedule);
        Activity change = AppHost.run(1000);
        assertEquals(ChatScheduleChange.class, change.getClass());
        return change;
    }

    private static List<String> sessions(Activity change) {
        ListView list = change.findViewById(R.id.listView);
        List<String> texts = new ArrayList<>();
        // The loop stops one short of the adapter count, so the last item is left out; it reads
        // child views, so every row must be laid out.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tvScheduleTime)).getText().toString());
        }
        return texts;
    }

    /** Taps a free session and confirms the change. */
    private static void choose(Activity change, int session) throws InterruptedException {
        ListView list = change.findViewById(R.id.listView);
        // The position and the id are both given as the session index.
        list.performItemClick(list.getChildAt(session), session, session);
        // Answers the confirmation prompt that the tap raises.
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1000);
    }
}
