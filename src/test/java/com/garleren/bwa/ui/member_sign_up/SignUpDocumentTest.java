/*
 * Opens each of the six terms links on the consent page a sister-app member meets at login. Each
 * link must open a page with the matching title, and its WebView must load the matching page from
 * the test server. The server must answer that URL with 200, and the header's back button must
 * return to the consent page before the next link.
 */
package com.garleren.bwa.ui.member_sign_up;

import static com.garleren.bwa.ui.Screens.tap;
import static host.AppHost.logIn;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.login.LoginInBodyUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SignUpDocumentTest {

    @Test
    public void eachTermsLinkOpensItsPageFromTheServer() throws Exception {
        // prepare returns the test server's base URL, which every page URL below must start with.
        String server = AppHost.prepare();
        AppHost.login("KR");
        logIn("01055550000", "inbody1");
        until(LoginInBodyUser.class);
        // links, titles and pages are parallel arrays: index i pairs a link with the title and
        // page name it must show.
        int[] links = {R.id.tvAgreeView1, R.id.tvAgreeView2, R.id.tvAgreeView3, R.id.tvAgreeView4, R.id.tvAgreeView5, R.id.tvAgreeView6};
        int[] titles = {R.string.member_80, R.string.member_81, R.string.member_82, R.string.member_83, R.string.member_84, R.string.member_85};
        String[] pages = {"terms-of-use", "personal-information-collection-agreement", "sensitive-information-agreement",
                "location-information-agreement", "receive-marketing-information-agreement", "personal-information-processing-agreement"};
        for (int i = 0; i < links.length; i++) {
            tap(links[i]);
            BaseHeader header = AppHost.run(300).findViewById(R.id.header);
            assertEquals(AppHost.current().getString(titles[i]), header.tvHeaderTitle.getText().toString());
            String url = shadowOf((WebView) AppHost.current().findViewById(R.id.webView)).getLastLoadedUrl();
            // For the first link that is the server URL plus /Html/BWA/bwa-terms-of-use.html.
            assertEquals(server + "/Html/BWA/bwa-" + pages[i] + ".html", url);
            // the test loads the page as the WebView would
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
            // The header's left button goes back, and a short run lets the consent page come back
            // before the next link.
            header.btnHeaderLeft.performClick();
            assertEquals(LoginInBodyUser.class, AppHost.run(300).getClass());
        }
    }
}
