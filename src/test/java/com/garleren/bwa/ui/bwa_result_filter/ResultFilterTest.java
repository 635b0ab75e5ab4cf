/*
 * Tests of the result-selection screen that the result's date row opens. It lists the results
 * newest first with the shown one checked, and applying another choice returns to the same result
 * screen showing it. Deleting results removes them from the server, from every local result table
 * and from the upload queue; deleting the last one returns to the home screen in its no-result
 * state.
 */
package com.garleren.bwa.ui.bwa_result_filter;

import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.test.Measuring.query;
import static com.garleren.bwa.ui.test.Measuring.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.test.Measuring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ResultFilterTest {
    /**
     * Set by filter so the tests can later check that the same result and home screens are
     * returned to.
     */
    private Activity main, result;

    /**
     * Measures twice, opens the latest result and taps its date row; returns the screen that
     * starts.
     */
    private Activity filter() throws Exception {
        main = Measuring.home();
        Measuring.measureAndBack(58.4);
        Measuring.measureAndBack(60.1);
        result = Measuring.openResult(main);
        result.findViewById(R.id.layoutDateInfo).performClick();
        return AppHost.run(500);
    }

    @Test
    public void dateRowListsTheResultsNewestFirstAndShowsTheOnePicked() throws Exception {
        Activity filter = filter();
        RecyclerView rows = filter.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getChildCount());
        // The first row is the newest measurement: 60.1 kg is 132.5 lbs.
        assertEquals("Weight : 132.5lbs", text(rows.getChildAt(0), R.id.tvDataSelectionWeight));
        assertTrue(rows.getChildAt(0).findViewById(R.id.imgDataSelectionCheck).isSelected());

        rows.getChildAt(1).performClick();
        AppHost.run(100);
        assertFalse(rows.getChildAt(0).findViewById(R.id.imgDataSelectionCheck).isSelected());
        ((BaseHeader) filter.findViewById(R.id.header)).btnHeaderText.performClick();
        assertEquals(result, AppHost.run(500));
        assertEquals("128.8", text(result.findViewById(R.id.graphWT), R.id.tvResultValue));
    }

    @Test
    public void deletedResultsLeaveServerAndPhoneAndTheLastOneClosesTheResults() throws Exception {
        Activity filter = filter();
        // The newest key is read before deleting, so it can be checked against server and tables
        // afterwards.
        String newest = query("SELECT max(UID_DATETIMES) FROM InBody_BCA");
        RecyclerView rows = filter.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1000);
        assertFalse(Measuring.serverHas(newest));
        for (String table : new String[] {"BCA", "ED", "IMP", "LB", "MFA", "WC"}) {
            // query is split on "|", so one value here means one row is left in each of the six
            // tables.
            assertEquals(table, 1, query("SELECT UID_DATETIMES FROM InBody_" + table).split("\\|").length);
        }
        // No pending upload remains for the deleted key.
        assertEquals("", query("SELECT PKValue FROM Sync_Upload WHERE PKValue = '" + newest + "'"));
        // the deleted one was shown: the selection moves to the one left
        assertEquals(1, rows.getChildCount());
        assertTrue(rows.getChildAt(0).findViewById(R.id.imgDataSelectionCheck).isSelected());

        // Deleting the one remaining result raises a further alert before the app closes the
        // results.
        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.run(1000);
        answer(DialogInterface.BUTTON_POSITIVE); // all results deleted
        assertEquals(MainActivity.class, AppHost.run(500).getClass());
        assertEquals("", query("SELECT UID_DATETIMES FROM InBody_BCA"));
        // Home now shows its no-result group.
        assertEquals(View.VISIBLE, main.findViewById(R.id.groupNoResultFold).getVisibility());
    }
}
