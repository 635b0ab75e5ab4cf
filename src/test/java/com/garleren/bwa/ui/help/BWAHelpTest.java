/*
 * Tests that the help screen opens with two web pages: on the test page when opened from home's
 * menu, and on the result-items page when opened from a result's help button.
 */
package com.garleren.bwa.ui.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.test.Measuring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class BWAHelpTest {

    @Test
    public void helpShowsItsTwoPagesOnTheTestPageFromHomeAndTheResultPageFromAResult() throws Exception {
        Activity main = Measuring.home();
        // The stub server's address comes from the bwa.server system property.
        String server = System.getProperty("bwa.server");
        // big text is the default
        main.findViewById(R.id.tvMainMenu1).performClick();
        Activity help = AppHost.run(500);
        assertEquals(BWAHelp.class, help.getClass());
        // Pages load from the English folder with fsize=20, the big-text default.
        assertEquals(server + "/Html/BWA_en/help-bwa-test.html?fsize=20", page(help, 0));
        assertEquals(server + "/Html/BWA_en/help-bwa-resultitem.html?fsize=20", page(help, 1));
        assertEquals(0, ((ViewPager) help.findViewById(R.id.viewPager)).getCurrentItem());
        // Help is finished before measuring, so the next help screen is a new one.
        help.finish();

        AppHost.run(500);
        Measuring.measureAndBack(58.4);
        Measuring.openResult(main).findViewById(R.id.tvResultHelp).performClick();
        help = AppHost.run(500);
        assertEquals(BWAHelp.class, help.getClass());
        assertEquals(1, ((ViewPager) help.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private static String page(Activity help, int index) {
        // Reads the last URL loaded into the WebView of the fragment at this index; the fragment
        // order must match the page order.
        WebView web = ((FragmentActivity) help).getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.webView);
        return shadowOf(web).getLastLoadedUrl();
    }
}
