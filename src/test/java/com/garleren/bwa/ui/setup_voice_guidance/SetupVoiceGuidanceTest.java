/*
 * Turns voice guidance on through the settings screens, then measures and checks the exact list of
 * sounds played. Measuring.home clears Measuring.played and records every source MediaPlayer is
 * given, so equality with the list also means no other sound was played during setup or
 * measurement.
 */
package com.garleren.bwa.ui.setup_voice_guidance;

import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.test.Measuring.sound;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.setup.SetupMain;
import com.garleren.bwa.ui.test.Measuring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SetupVoiceGuidanceTest {

    @Test
    public void voiceGuidanceTurnedOnSpeaksEachStepOfTheNextMeasurement() throws Exception {
        Measuring.home().findViewById(R.id.tvMainMenu3).performClick();
        AppHost.run(500).findViewById(R.id.layoutVoiceGuidance).performClick();
        Activity voice = AppHost.run(500);
        // Toggles the option on; the header's text button saves, and the alert's positive answer
        // returns to SetupMain.
        voice.findViewById(R.id.switchOption1).performClick();
        ((BaseHeader) voice.findViewById(R.id.header)).btnHeaderText.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Activity setup = AppHost.run(500);
        assertEquals(SetupMain.class, setup.getClass());
        // Closes SetupMain before the measurement begins.
        setup.finish();
        AppHost.run(500);

        Measuring.measure(Measuring.scale(58.4));
        // hands on the grips, start, 60 to 90 %, done
        assertEquals(List.of(sound(R.raw.last), sound(R.raw.start), sound(R.raw.measuring4), sound(R.raw.measuring4),
                sound(R.raw.measuring4), sound(R.raw.measuring4), sound(R.raw.finish)), Measuring.played);
    }
}
