/*
 * Tests of the history page reached after measuring through the Measuring helpers. The first test
 * checks that the recent graph and tabs appear, that the monthly view pages back from the current
 * month, and that the detail button opens a chosen earlier result. The second checks that a GB
 * user's monthly weight graph draws kilograms.
 */
package com.garleren.bwa.ui.bwa_history;

import static com.garleren.bwa.ui.test.Measuring.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.base.graph.ClsLineGraphMonthlyNormal;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.bwa_result.BWA_ResultActivity;
import com.garleren.bwa.ui.test.Measuring;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyGraphsTheLatestAndMonthlyResultsAndOpensTheSelectedOne() throws Exception {
        Measuring.home();
        // Two measurements; the second stays on its screens, and the history page is taken from
        // there.
        Measuring.measureAndBack(58.4);
        Measuring.measure(Measuring.scale(60.1));
        Activity history = AppHost.current();
        View page = Measuring.page(history, BWA_History.class);
        TabLayout tabs = page.findViewById(R.id.tabs);
        assertFalse(((ViewGroup) page.findViewById(R.id.llGraph)).getChildCount() == 0);
        // With two results, tab 1 has a label and is selected as the latest, while tab 2 has no
        // text.
        assertTrue(tabs.getTabAt(1).getText().length() > 0);
        assertEquals(0, tabs.getTabAt(2).getText().length());
        assertEquals(1, tabs.getSelectedTabPosition());

        page.findViewById(R.id.tvMonthly).performClick();
        Calendar month = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("yyyy.MM").format(month.getTime()), text(page, R.id.tvPageContent));
        // The current month is the last page, so next starts disabled; going back one month
        // enables it.
        assertFalse(page.findViewById(R.id.btnPageNext).isEnabled());
        page.findViewById(R.id.btnPagePrev).performClick();
        month.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy.MM").format(month.getTime()), text(page, R.id.tvPageContent));
        assertTrue(page.findViewById(R.id.btnPageNext).isEnabled());

        page.findViewById(R.id.tvRecent).performClick();
        // Tab 0 is the earlier result, so the detail button opens the 58.4 measurement, shown as
        // 128.8 lbs.
        tabs.getTabAt(0).select();
        page.findViewById(R.id.btnDetail).performClick();
        Activity past = AppHost.run(500);
        assertEquals(BWA_ResultActivity.class, past.getClass());
        assertEquals("128.8", text(past.findViewById(R.id.graphWT), R.id.tvResultValue));
        // When a result is opened from history, its date row is hidden.
        assertEquals(View.GONE, past.findViewById(R.id.layoutDateInfo).getVisibility());
        // The header title is rebuilt from the earliest key: characters 0–4 are the year, 4–6 the
        // month, 6–8 the day, 8–10 the hour and 10–12 the minutes, giving "yyyy.MM.dd HH:mm".
        String key = Measuring.query("SELECT min(DATETIMES) FROM InBody_BCA");
        assertEquals(key.substring(0, 4) + "." + key.substring(4, 6) + "." + key.substring(6, 8) + " " + key.substring(8, 10) + ":"
                + key.substring(10, 12), ((BaseHeader) past.findViewById(R.id.header)).tvHeaderTitle.getText().toString());
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void monthlyWeightGraphsOfAKilogramUserShowKilograms() throws Exception {
        Measuring.home("GB");
        Measuring.measure(Measuring.scale(70.0));
        View page = Measuring.page(AppHost.current(), BWA_History.class);
        page.findViewById(R.id.tvMonthly).performClick();
        // Collects the texts that the monthly line graph drew; the list is passed as the failure
        // message so it shows if the check fails.
        List<String> weight = Screens.drawn(Screens.find(page.findViewById(R.id.llGraph), v -> v instanceof ClsLineGraphMonthlyNormal));
        assertTrue(weight.toString(), weight.contains("70.0kg"));
    }
}
