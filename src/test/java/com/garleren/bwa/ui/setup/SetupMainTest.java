/*
 * Covers the main settings screen. Each change is saved with the header button and a confirmation
 * alert, after which the app either stays on SetupMain or restarts to home. Auto-login, big-text
 * mode, language, units and the rate-the-app entry are each judged by what the user sees next.
 * Every test starts from a fresh backend account set up by SetupSteps.settings.
 */
package com.garleren.bwa.ui.setup;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.Screens.text;
import static com.garleren.bwa.ui.setup.SetupSteps.answer;
import static com.garleren.bwa.ui.setup.SetupSteps.save;
import static com.garleren.bwa.ui.setup.SetupSteps.settings;
import static com.garleren.bwa.ui.setup.SetupSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.login.Login;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.setup_cs.EmailCS;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SetupMainTest {

    /** Saves the choice on a setting screen, confirms the alert, and lets the app do what follows (for some, restart) until it settles. */
    private static Activity saveAndConfirm() throws InterruptedException {
        // save already lets the app run for a second; the alert must then be the save confirmation
        // before its positive button is pressed.
        save();
        assertEquals(string(R.string.setup_38), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        // 8000 ms leaves room for the restart that language and unit changes cause; the screen
        // returned is whichever one settled on top.
        return AppHost.run(8000);
    }

    @Test
    public void autoLoginOffMakesTheNextStartAskForTheLogin() throws Exception {
        settings("US", "1");
        assertEquals("ON", text(R.id.tvAutoLoginValue));
        tap(R.id.layoutAutoLogin);
        tap(R.id.switchOption1);
        // Auto-login is saved without a restart, so SetupMain stays on top and shows the new
        // value.
        assertTrue(saveAndConfirm() instanceof SetupMain);
        assertEquals("OFF", text(R.id.tvAutoLoginValue));
        // With auto-login off, a new launch from the launcher stops at Login instead of reaching
        // home.
        AppHost.launch(AppHost.launcherIntent());
        assertTrue(AppHost.run(4000) instanceof Login);
    }

    @Test
    public void bigTextModeOffShrinksTheSettingsText() throws Exception {
        settings("US", "1");
        // getTextSize is in pixels; the 0.1 delta absorbs float rounding, and 16 against 14 tells
        // big-text mode on from off.
        assertEquals(16f, ((TextView) AppHost.current().findViewById(R.id.tvLanguageTitle)).getTextSize(), 0.1f);
        tap(R.id.layoutBigTextMode);
        tap(R.id.switchOption1);
        assertTrue(saveAndConfirm() instanceof SetupMain);
        assertEquals("OFF", text(R.id.tvBigTextModeValue));
        assertEquals(14f, ((TextView) AppHost.current().findViewById(R.id.tvLanguageTitle)).getTextSize(), 0.1f);
    }

    @Test
    public void languageChangeRestartsTheAppInIt() throws Exception {
        // The settings screen is kept so the test can prove the language restart destroyed it
        // rather than leaving it under home.
        Activity before = settings("US", "1");
        tap(R.id.layoutLanguage);
        // In the language chooser the first option switches to Korean, and the second, tapped
        // further down, switches back to English.
        tap(R.id.switchOption1);
        Activity home = saveAndConfirm();
        assertTrue(home instanceof MainActivity);
        assertTrue(before.isDestroyed());
        // Korean is checked in several places (locale, home greeting, home menu label, settings
        // header and title), so a partial switch would fail.
        assertEquals(Locale.KOREA, home.getResources().getConfiguration().locale);
        assertTrue(text(R.id.tvMainTitle).endsWith("님, 안녕하세요"));
        assertEquals("설정", text(R.id.tvMainMenu3));
        tap(R.id.tvMainMenu3);
        assertEquals("설정", ((BaseHeader) AppHost.current().findViewById(R.id.header)).tvHeaderTitle.getText().toString());
        assertEquals("언어", text(R.id.tvLanguageTitle));
        assertEquals(string(R.string.setup_60), text(R.id.tvLanguageValue));

        // and back to English
        tap(R.id.layoutLanguage);
        tap(R.id.switchOption2);
        assertTrue(saveAndConfirm() instanceof MainActivity);
        assertTrue(text(R.id.tvMainTitle).startsWith("Hello, "));
        tap(R.id.tvMainMenu3);
        assertEquals("Settings", ((BaseHeader) AppHost.current().findViewById(R.id.header)).tvHeaderTitle.getText().toString());
        assertEquals("Language", text(R.id.tvLanguageTitle));
    }

    @Test
    public void unitChangeRestartsTheAppAndItsScreensShowTheNewUnits() throws Exception {
        settings("US", "1");
        // A US account starts with ft.in/lb/kJ; the three taps that follow pick cm, kg and kcal.
        assertEquals("ft.in/lb/kJ", text(R.id.tvUnitValue));
        tap(R.id.layoutUnit);
        tap(R.id.tvHeightCm);
        tap(R.id.tvWeightKg);
        tap(R.id.tvEnergyKcal);
        assertTrue(saveAndConfirm() instanceof MainActivity);
        assertEquals("kg", text(R.id.tvMainWeightUnit));
        tap(R.id.tvMainMenu3);
        assertEquals("cm/kg/kcal", text(R.id.tvUnitValue));
        tap(R.id.layoutProfile);
        assertTrue(AppHost.current().findViewById(R.id.etHeight).isShown());
        // After the change the profile shows the height in centimetres with one decimal place.
        assertEquals("170.0", text(R.id.etHeight));
    }

    @Test
    public void rateTheAppOpensTheStoreOrTheInquiry() throws Exception {
        settings("US", "1");
        // Outside Korea the inquiry is reached from here only: no customer service menu.
        assertFalse(AppHost.current().findViewById(R.id.tvTopMenu2).isShown());
        tap(R.id.tvTopMenu3);
        assertEquals(string(R.string.setup_19), alert());
        answer(DialogInterface.BUTTON_POSITIVE);
        // AppHost.outside collects the intents sent to other apps; the last one must be the store
        // page for this app's package.
        Intent store = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals("market://details?id=com.garleren.bwa", store.getDataString());
        tap(R.id.tvTopMenu3);
        // The negative button of the same rating alert opens the email inquiry instead of the
        // store.
        assertTrue(answer(DialogInterface.BUTTON_NEGATIVE) instanceof EmailCS);
    }
}
