/*
 * Walks scale calibration from the home screen: settings, the calibration entry, the start page,
 * then the simulated scale moving through the guide, first-measure, second-measure, ongoing and
 * complete fragments. Each step is awaited by polling which fragment fills the content container.
 * One test expects the screen to close back to SetupMain, with the calibration flag off and
 * nothing stored in InBody_BCA. The other sets the scale's calibration end reply so that the
 * sunlight failure alert appears.
 */
package com.garleren.bwa.ui.setup_calibration;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.setup.SetupMain;
import com.garleren.bwa.ui.test.Measuring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import scale.Scale;

@RunWith(RobolectricTestRunner.class)
public class SetupCalibrationTest {

    @Test
    public void calibrationWalksItsStepsWithTheScaleAndCloses() throws Exception {
        Activity calibration = toSecondMeasure(new Scale(true, "2.07", -40));
        calibration.findViewById(R.id.frg_calibration_second_measure_btn_ok).performClick();
        await(calibration, CalibrationOngoingFragment.class);
        await(calibration, CalibrationCompleteFragment.class);
        // the complete page closes the screen after 3 s (of the phone's own time)
        for (int t = 0; t < 300 && AppHost.current() == calibration; t++) {
            AppHost.run(100);
        }
        assertEquals(SetupMain.class, AppHost.current().getClass());
        // The calibration flag in the settings is expected to be off once calibration completes.
        assertFalse(InterfaceSettings.getInstance(calibration).Calibration);
        // Calibration measurements are not expected to be kept as results: the query is expected
        // to find no UID_DATETIMES.
        assertEquals("", Measuring.query("SELECT UID_DATETIMES FROM InBody_BCA"));
    }

    @Test
    public void calibrationInSunlightShowsTheSunlightFailure() throws Exception {
        Scale scale = new Scale(true, "2.07", -40);
        // This calibration end reply is the one the test expects the app to report as the sunlight
        // failure.
        scale.calibrationEnd = 0x33;
        toSecondMeasure(scale).findViewById(R.id.frg_calibration_second_measure_btn_ok).performClick();
        // Polls for up to 20 s; alert returns null while no alert is shown.
        for (int t = 0; t < 200 && alert() == null; t++) {
            AppHost.run(100);
        }
        assertEquals(string(R.string.viewmore_calibration_sunlight_error_desc), alert());
        answer(AlertDialog.BUTTON_NEGATIVE);
    }

    /** From home: settings, calibration, start, then the scale's first measurement. */
    private static Activity toSecondMeasure(Scale scale) throws Exception {
        Measuring.home().findViewById(R.id.tvMainMenu3).performClick();
        AppHost.run(500).findViewById(R.id.layoutCalibration).performClick();
        Activity calibration = AppHost.run(500);
        calibration.findViewById(R.id.frg_calibration_start_btn_start).performClick();
        AppHost.run(300);
        assertEquals(CalibrationGuideFragment.class, step(calibration));

        // The simulated user steps on the scale, which moves the guide page on to the first
        // measurement.
        scale.stepOn();
        await(calibration, CalibrationFirstMeasureFragment.class);
        calibration.findViewById(R.id.frg_calibration_first_measure_btn_next).performClick();
        await(calibration, CalibrationSecondMeasureFragment.class);
        return calibration;
    }

    private static Class<?> step(Activity screen) {
        // Returns the class of the fragment now in the calibration content container, or null
        // before any fragment is added.
        Fragment step = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.act_calibration_fragment_content);
        return step == null ? null : step.getClass();
    }

    private static void await(Activity screen, Class<?> step) throws InterruptedException {
        // Polls every 100 ms for up to 200 rounds (20 s); if the step never comes, the assertion
        // fails and names both the expected and the actual step.
        for (int t = 0; t < 200 && step(screen) != step; t++) {
            AppHost.run(100);
        }
        assertEquals(step, step(screen));
    }
}
