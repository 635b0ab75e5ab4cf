/*
 * Checks customer service for a Korean account, where the menu is shown. Three information pages
 * each open SetupFAQ with their own title and web page, and each returns to SetupCS through the
 * header's back button. The email inquiry checks its contact and text before sending.
 */
package com.garleren.bwa.ui.setup_cs;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.Screens.type;
import static com.garleren.bwa.ui.setup.SetupSteps.answer;
import static com.garleren.bwa.ui.setup.SetupSteps.settings;
import static com.garleren.bwa.ui.setup.SetupSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SetupCSTest {

    @Test
    public void customerServiceShowsTheFaqTroubleshootingAndAboutTheTestPages() throws Exception {
        settings("KR", "82");
        tap(R.id.tvTopMenu2);
        // Each row pairs a menu entry with the page title it should show; urls holds the page
        // names in the same order.
        int[][] pages = {{R.id.tvFAQ, R.string.setup_26}, {R.id.tvTroubleShooting, R.string.setup_27}, {R.id.tvAboutTest, R.string.setup_28}};
        String[] urls = {"inquiry-frequently-questions", "inquiry-bwaon-solution", "inquiry-bwa-test"};
        for (int i = 0; i < pages.length; i++) {
            Activity page = tap(pages[i][0]);
            assertTrue(page instanceof SetupFAQ);
            assertEquals(string(pages[i][1]), ((BaseHeader) page.findViewById(R.id.header)).tvHeaderTitle.getText().toString());
            // Each page loads its HTML file from the test backend, whose address is the bwa.server
            // system property.
            assertEquals(System.getProperty("bwa.server") + "/Html/BWA/" + urls[i] + ".html",
                    shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            ((BaseHeader) page.findViewById(R.id.header)).btnHeaderLeft.performClick();
            // The back button must return to the customer service menu, so the next entry can be
            // tapped.
            assertTrue(AppHost.run(300) instanceof SetupCS);
        }
    }

    @Test
    public void anInquiryNeedsAnEmailContactAndAText() throws Exception {
        settings("KR", "82");
        tap(R.id.tvTopMenu2);
        tap(R.id.tvEmailCS);
        // An address with no dot after the @ is not accepted, so the send button stays disabled.
        type(R.id.etContact, "ann@example");
        assertFalse(AppHost.current().findViewById(R.id.btnSend).isEnabled());
        type(R.id.etContact, "ann@example.org");
        // Text of spaces only counts as empty, so sending it brings the setup_35 alert.
        type(R.id.etInquiry, "  ");
        tap(R.id.btnSend);
        assertEquals(string(R.string.setup_35), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        type(R.id.etInquiry, "The scale is not found.");
        tap(R.id.btnSend);
        assertEquals(string(R.string.setup_36), alert());
        // After a successful send, confirming the alert leaves the user on the customer service
        // menu.
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE) instanceof SetupCS);
    }
}
