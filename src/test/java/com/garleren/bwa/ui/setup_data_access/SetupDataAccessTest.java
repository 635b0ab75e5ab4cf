/*
 * Checks the data access screen, which lists the account's registered centers with one switch
 * each. Flipping a switch grants or revokes that center's right on the backend, which the test
 * reads back from the center list. The second test launches the app the way a tapped push notice
 * would. A coach chat notice brings no prompt. A data access notice makes home ask for consent,
 * then opens the screen with the notice's link loaded and clears the pending flag.
 */
package com.garleren.bwa.ui.setup_data_access;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.setup.SetupSteps.answer;
import static com.garleren.bwa.ui.setup.SetupSteps.post;
import static com.garleren.bwa.ui.setup.SetupSteps.settings;
import static com.garleren.bwa.ui.setup.SetupSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.main.MainActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SetupDataAccessTest {

    /**
     * RecyclerView creates its rows only during layout, so measuring and laying it out at 1080 by
     * 1920 makes the row views exist before getChildAt reads them.
     */
    private static Switch center(int row) {
        RecyclerView list = AppHost.current().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The switch carries the center's name as its text.
        return list.getChildAt(row).findViewById(R.id.switchCenter);
    }

    /** The centers' rights on the backend, "C1=false,C2=true". */
    private static String serverRights() throws Exception {
        // The UID comes from the app's own settings, so the backend is asked about the account
        // that is logged in.
        String uid = InterfaceSettings.getInstance(AppHost.current()).UID;
        StringBuilder rights = new StringBuilder();
        for (JsonElement c : post("/InBody_v3/GetRegisteredCenterList", "UID=" + uid).getAsJsonArray("Data")) {
            // Centers are joined in the order the backend lists them, each as CenterID=flag, so
            // the expected strings also fix that order.
            rights.append(rights.length() > 0 ? "," : "").append(c.getAsJsonObject().get("CenterID").getAsString())
                    .append('=').append(c.getAsJsonObject().get("IsDataAccessRight").getAsBoolean());
        }
        return rights.toString();
    }

    @Test
    public void centersAreListedAndEachRightIsGrantedAndRevokedOnTheServer() throws Exception {
        settings("US", "1");
        tap(R.id.layoutDataAccess);
        AppHost.run(500);
        // On the fresh backend the first center starts with its right off and the second with its
        // right on.
        assertEquals("Center Seoul", center(0).getText().toString());
        assertFalse(center(0).isChecked());
        assertTrue(center(1).isChecked());
        // Opened from settings, the screen shows no web page; a page is expected only when a
        // notice supplies a link.
        assertFalse(AppHost.current().findViewById(R.id.webView).isShown());

        center(0).performClick();
        AppHost.run(500);
        assertTrue(center(0).isChecked());
        // The change is checked on the server, not only on the switch, after half a second for the
        // request to go through.
        assertEquals("C1=true,C2=true", serverRights());
        center(1).performClick();
        AppHost.run(500);
        assertFalse(center(1).isChecked());
        assertEquals("C1=true,C2=false", serverRights());
    }

    @Test
    public void aDataAccessNoticeTapMakesTheHomeScreenAskForConsentAgainAndOpenTheLink() throws Exception {
        settings("US", "1");
        // A coach chat notice tapped in the tray brings no prompt.
        AppHost.launch(AppHost.launcherIntent().putExtra("Type", "COACH_CHAT").putExtra("RoomID", "M1_1"));
        AppHost.run(8000);
        assertEquals(null, alert());
        // IsNeedDataAccess stays off: only a data access notice is expected to bring up a consent
        // prompt.
        assertFalse(InterfaceSettings.getInstance(AppHost.current()).IsNeedDataAccess);
        String link = System.getProperty("bwa.server") + "/Html/DataAccess/request.html";
        // The tray's notification starts the app with the push's data; Android hands strings over as
        // copies of their own, not the app's constants.
        AppHost.launch(AppHost.launcherIntent().putExtra("Type", new String("DATA_ACCESS")).putExtra("RendingWebLink", link));
        Activity home = AppHost.run(8000);
        assertTrue(home instanceof MainActivity);
        // Home asks for consent with the data access text.
        assertEquals(string(R.string.inbody_data_access_right_5), alert());
        Activity access = answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(access instanceof SetupDataAccessActivity);
        AppHost.run(500);
        // The link from the notice's RendingWebLink extra must be the page loaded in the screen's
        // web view.
        assertEquals(link, shadowOf((WebView) access.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Center Seoul", center(0).getText().toString());
        // Opening the screen clears the pending data access flag.
        assertFalse(InterfaceSettings.getInstance(access).IsNeedDataAccess);
    }
}
