/*
 * Opens the tutorial from the home screen's start test button and pages through it with the next
 * and previous arrows, checking the pager position, the page indicator and the arrows' visibility
 * at both ends, then leaves through the header's left button back to MainActivity.
 */
package com.garleren.bwa.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.test.Measuring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void startTestShowsFourTutorialPagesAndStartsNoMeasurement() throws Exception {
        Measuring.home().findViewById(R.id.btnStartTestFold).performClick();
        Activity tutorial = AppHost.run(500);
        assertEquals(Tutorial.class, tutorial.getClass());
        ViewPager pages = tutorial.findViewById(R.id.viewPager);
        assertFalse(tutorial.findViewById(R.id.imgTutorialPrev).isShown());
        // Indexed like the pager: indicators[page] is the dot for pager item page.
        int[] indicators = {R.id.imgPage1, R.id.imgPage2, R.id.imgPage3, R.id.imgPage4};
        // Starts at 1 because the tutorial opens on item 0; three taps reach item 3, the last of
        // four pages.
        for (int page = 1; page < 4; page++) {
            tutorial.findViewById(R.id.imgTutorialNext).performClick();
            AppHost.run(300);
            assertEquals(page, pages.getCurrentItem());
            assertTrue(tutorial.findViewById(indicators[page]).isSelected());
            assertFalse(tutorial.findViewById(indicators[page - 1]).isSelected());
        }
        // On the last page the next arrow is hidden, as the previous arrow was on the first.
        assertFalse(tutorial.findViewById(R.id.imgTutorialNext).isShown());
        tutorial.findViewById(R.id.imgTutorialPrev).performClick();
        AppHost.run(300);
        assertEquals(2, pages.getCurrentItem());

        ((BaseHeader) tutorial.findViewById(R.id.header)).btnHeaderLeft.performClick();
        // Leaving returns to MainActivity rather than to a measuring screen.
        assertEquals(MainActivity.class, AppHost.run(3000).getClass());
    }
}
