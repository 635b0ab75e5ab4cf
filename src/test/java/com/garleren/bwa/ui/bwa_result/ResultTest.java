/*
 * Tests of the result activity. They cover opening the latest of two results and paging to the
 * earlier one and back, opening a result after a relaunch logs in again, and the explanation
 * toggle. The explanations are fetched once, stored against the result, kept as a setting, and
 * shown again with the backend stopped.
 */
package com.garleren.bwa.ui.bwa_result;

import static com.garleren.bwa.ui.test.Measuring.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.test.Measuring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Test
    public void resultCardOpensTheLatestResultWhichPagesToTheEarlierOneAndBack() throws Exception {
        Activity main = Measuring.home();
        Measuring.measureAndBack(58.4);
        Measuring.measureAndBack(60.1);
        Activity result = Measuring.openResult(main);
        // The pager starts on its first page.
        assertEquals(0, ((ViewPager) result.findViewById(R.id.viewPager)).getCurrentItem());
        // the history page has paging buttons of the same ids
        View page = Measuring.page(result, BWA_ResultFragment.class);
        // a US user: pounds under lbs titles
        assertEquals("Weight (lbs) 132.5", graph(result, R.id.graphWT));
        // The visceral fat level has no unit in its title.
        assertEquals("Visceral Fat Level 6", graph(result, R.id.graphVFL));
        assertEquals("Skeletal Muscle Mass (lbs)", text(result.findViewById(R.id.graphSMM_BFM), R.id.tvGraphTitle));
        assertEquals("Body Fat Mass (lbs)", text(result.findViewById(R.id.graphSMM_BFM), R.id.tvGraphTitle2));
        View prev = page.findViewById(R.id.btnPagePrev), next = page.findViewById(R.id.btnPageNext);
        // The latest result is the last one, so only the previous button is enabled.
        assertTrue(prev.isEnabled());
        assertFalse(next.isEnabled());

        prev.performClick();
        AppHost.run(300);
        // 58.4 kg times about 2.2046 is 128.75, shown as 128.8 lbs; 60.1 kg gives the 132.5 above.
        assertEquals("Weight (lbs) 128.8", graph(result, R.id.graphWT));
        assertFalse(prev.isEnabled());
        assertTrue(next.isEnabled());
        next.performClick();
        AppHost.run(300);
        assertEquals("Weight (lbs) 132.5", graph(result, R.id.graphWT));
    }

    @Test
    public void theResultStillOpensAfterTheLoginSyncOfARelaunch() throws Exception {
        Measuring.home();
        Measuring.measureAndBack(58.4);
        // The app is closed and started again from the launcher; the result measured before must
        // still open once MainActivity is back.
        Screens.exit();
        AppHost.launch(AppHost.launcherIntent());
        AppHost.until(MainActivity.class);
        Activity result = Measuring.openResult(AppHost.run(1000));
        assertEquals("Weight (lbs) 128.8", graph(result, R.id.graphWT));
    }

    @Test
    public void explanationsAreFetchedOnceThenShownFromTheStoredCopy() throws Exception {
        Activity main = Measuring.home();
        Measuring.measureAndBack(58.4);
        Activity result = Measuring.openResult(main);
        View weight = result.findViewById(R.id.graphWT);
        // Explanations start hidden.
        assertEquals(View.GONE, weight.findViewById(R.id.tvResultExplain).getVisibility());

        result.findViewById(R.id.tvExplainOnOff).performClick();
        AppHost.run(1000);
        // The stub's explanation text carries the measured weight as it was entered.
        assertEquals("Weight 58.4: the sum of body water, protein, mineral and body fat.", text(weight, R.id.tvResultExplain));
        assertTrue(weight.findViewById(R.id.tvResultExplain).isShown());
        assertEquals("Visceral fat level 6.", text(result.findViewById(R.id.graphVFL), R.id.tvResultExplain));
        // The stored explanation has the same key as the result it explains.
        assertEquals(Measuring.query("SELECT UID_DATETIMES FROM InBody_BCA"), Measuring.query("SELECT UID_DATETIMES FROM InBody_ResultsExplain"));
        // The toggle's state is kept in InterfaceSettings, turning true here and false on the next
        // tap.
        assertTrue(InterfaceSettings.getInstance(result).InBodyExplainShow);

        result.findViewById(R.id.tvExplainOnOff).performClick();
        AppHost.run(300);
        assertFalse(weight.findViewById(R.id.tvResultExplain).isShown());
        assertFalse(InterfaceSettings.getInstance(result).InBodyExplainShow);

        // With the backend stopped, showing the explanations again can only work from the stored
        // copy.
        Backend.stop();
        result.findViewById(R.id.tvExplainOnOff).performClick();
        AppHost.run(1000);
        assertTrue(weight.findViewById(R.id.tvResultExplain).isShown());
        // The label is looked up in the whole window, because the toggle is not inside the weight
        // graph.
        assertEquals("Hide explanation", text(result.getWindow().getDecorView(), R.id.tvExplainOnOff));
    }

    /**
     * Joins a graph's title and value with a space, e.g. "Weight (lbs) 132.5".
     */
    private static String graph(Activity screen, int id) {
        View graph = screen.findViewById(id);
        return text(graph, R.id.tvGraphTitle) + " " + text(graph, R.id.tvResultValue);
    }
}
