/*
 * Tests leaving the membership. The user goes from settings, through a confirm alert and a first
 * step, to the code step. There a wrong code brings an alert, and the code the backend last issued
 * deletes the account, wipes the user's local data and settings, and restarts at Login, after
 * which the account can no longer log in. A second test deletes the account on the server first,
 * so the app's own delete is refused and the app must close its loading dialog and show the
 * network error.
 */
package com.garleren.bwa.ui.setup_leave_member;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.db;
import static com.garleren.bwa.ui.Screens.settings;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.Screens.tap;
import static com.garleren.bwa.ui.Screens.type;
import static com.garleren.bwa.ui.setup.SetupSteps.post;
import static host.AppHost.logIn;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.login.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SetupSectorMemberLeaveTest {

    /** From home through the settings menu to the code step of leaving. */
    private static void toTheCodeStep() throws Exception {
        AppHost.prepare();
        AppHost.account("2015550123", "Secret12", "1");
        AppHost.home("2015550123", "Secret12", "US");
        tap(R.id.tvMainMenu3);
        AppHost.run(300);
        tap(R.id.layoutLeaveMember);
        // Confirms the leave alert; the tap on the button labelled OK then passes the first step.
        answer(AlertDialog.BUTTON_POSITIVE);
        tap("OK");
        // until waits until the code entry step is on top.
        until(SetupSectorMemberLeaveAuthStep2.class);
    }

    @Test
    public void leavingWithTheCodeDeletesTheAccountAndThisPhonesDataThenRestarts() throws Exception {
        toTheCodeStep();
        // A code that was never issued is refused with the setup_55 alert; the field is retyped
        // once that alert is answered.
        type(R.id.etAuthNumber, "000000");
        tap("OK");
        assertEquals(string(R.string.setup_55), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Backend.lastCode gives the code the test backend last issued for this number, as the
        // user would read it from their message.
        type(R.id.etAuthNumber, Backend.lastCode("2015550123"));
        tap("OK");
        until(Login.class);
        // no error after the account is gone: the push unregistration that follows is accepted
        assertNull(alert());
        // db returns each count as text; joining the two checks in one assertion that the user
        // table and the interpretation table are both empty.
        assertEquals("0 0", db("SELECT count(*) FROM Main_UserInfo") + " " + db("SELECT count(*) FROM InBody_Interpretation"));
        // Both items must be present and empty, because a missing item would give "?".
        assertEquals("", settings().getStringItem("UID", "?") + settings().getStringItem("LoginID", "?"));
        logIn("2015550123", "Secret12");
        AppHost.run(1000);
        // The backend no longer knows the account, so logging in with the old password brings the
        // member_112 alert.
        assertEquals(string(R.string.member_112), alert());
    }

    @Test
    public void aRefusedDeleteClosesTheLoadingBarAndAlerts() throws Exception {
        toTheCodeStep();
        // the account was deleted elsewhere meanwhile: the server refuses this delete
        post("/Main/SetDeleteUserInfo", "UID=" + settings().getStringItem("UID", ""));
        // The code is still valid; only the delete call itself is refused.
        type(R.id.etAuthNumber, Backend.lastCode("2015550123"));
        tap("OK");
        AppHost.run(1000);
        assertEquals(string(R.string.network_error_2), alert());
        // Once the error alert is up, no ProgressDialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}
