/*
 * Runs the app under Robolectric as a member who joined through the sister app, through the
 * consent page shown at that member's first login. The confirm button must stay disabled until
 * five of the checkboxes are ticked. Confirming must then carry on through Login and the sync
 * screen to home. A later relaunch must skip the consent entirely, since the server kept it.
 */
package com.garleren.bwa.ui.login;

import static com.garleren.bwa.ui.Screens.tap;
import static host.AppHost.logIn;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.login_sync.MemberLoginSync;
import com.garleren.bwa.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class LoginInBodyUserTest {

    @Test
    public void memberOfTheOtherAppAgreesToTheTermsOnceThenTheLoginGoesOn() throws Exception {
        AppHost.prepare();
        AppHost.login("KR");
        // a member of data.json, who joined through the sister app
        logIn("01055550000", "inbody1");
        // A sister-app member lands on LoginInBodyUser instead of going straight to the sync
        // screen.
        until(LoginInBodyUser.class);
        // The button is checked before each tap, so it must stay disabled after each of the first
        // four ticks; chkAgree5 is never tapped, yet the button still enables.
        for (int box : new int[] {R.id.chkAgree1, R.id.chkAgree2, R.id.chkAgree3, R.id.chkAgree4, R.id.chkAgree6}) {
            assertFalse(AppHost.current().findViewById(R.id.btnConfirm).isEnabled());
            tap(box);
        }
        assertTrue(AppHost.current().findViewById(R.id.btnConfirm).isEnabled());
        tap(R.id.btnConfirm);
        // until returns the screens passed on the way, in order, ending with the one waited for.
        assertEquals(List.of(Login.class, MemberLoginSync.class, MainActivity.class), until(MainActivity.class));
        // the server keeps the consent: the next start logs in without asking again
        Screens.exit();
        AppHost.launch(AppHost.launcherIntent());
        // Only MainActivity this time: the relaunch shows neither Login nor the consent page.
        assertEquals(List.of(MainActivity.class), until(MainActivity.class));
    }
}
