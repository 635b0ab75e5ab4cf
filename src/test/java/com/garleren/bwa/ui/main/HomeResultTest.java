/*
 * Measures through Measuring and checks the home screen's result card afterwards. Before any
 * result the card shows an empty state; after one it shows the date, the weight with its unit, and
 * the WED value. Locale qualifiers vary the run: pounds in the US, kilograms in GB, and a
 * decimal-comma locale whose values must still be stored with points. Two tests also open the
 * result page, and one follows it to the history page's graph.
 */
package com.garleren.bwa.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.garleren.bwa.R;
import com.garleren.bwa.base.graph.ClsLineGraphLatestWED;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.bwa_history.BWA_History;
import com.garleren.bwa.ui.bwa_main.BWA_Main;
import com.garleren.bwa.ui.test.Measuring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The latest result on the home screen's card (the narrow "Fold" card on a phone under 390 dp). */
@RunWith(RobolectricTestRunner.class)
public class HomeResultTest {

    @Test
    public void cardShowsTheLatestResultInPoundsInTheUs() throws Exception {
        // Measuring.home with no country gives the US home screen, as the pounds below show.
        Activity main = Measuring.home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.groupNoResultFold).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.groupResultExistFold).getVisibility());

        Measuring.measureAndBack(70.0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.groupResultExistFold).getVisibility());
        // The card's date is today's in yyyy.MM.dd, since the measurement was just taken.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), text(main, R.id.tvMainResultDatetimeFold));
        // 70.0 kg in pounds: 70.0 × 2.20462 is about 154.32, shown with one decimal as 154.3.
        assertEquals("154.3 (lb)", text(main, R.id.tvMainValueWeightFold) + " " + text(main, R.id.tvMainWeightUnitFold));
        assertEquals("0.386", text(main, R.id.tvMainValueWEDFold));
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void weightsAreInKilogramsOutsideTheUs() throws Exception {
        // With the GB country the same 70.0 stays in kilograms.
        Activity main = Measuring.home("GB");
        Measuring.measureAndBack(70.0);
        assertEquals("70.0 (kg)", text(main, R.id.tvMainValueWeightFold) + " " + text(main, R.id.tvMainWeightUnitFold));

        // The card opens BWA_Main, whose weight graph must show the same 70.0.
        Activity result = Measuring.openResult(main);
        assertEquals(BWA_Main.class, result.getClass());
        assertEquals("70.0", Measuring.text(result.findViewById(R.id.graphWT), R.id.tvResultValue));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void aMeasurementOnAPhoneThatWritesDecimalCommasIsStoredWithPointsAndShown() throws Exception {
        Activity main = Measuring.home("DE");
        Measuring.measureAndBack(63.7);
        // Under de-DE the weight is still stored as 63.7 with a point, and BFM_MIN must be digits,
        // a point and one digit, never a comma.
        assertEquals("63.7", Measuring.query("SELECT WT FROM InBody_BCA"));
        assertTrue(Measuring.query("SELECT BFM_MIN FROM InBody_BCA").matches("\\d+\\.\\d"));
        // On screen the same weight follows the locale and shows a comma.
        assertEquals("63,7 (kg)", text(main, R.id.tvMainValueWeightFold) + " " + text(main, R.id.tvMainWeightUnitFold));

        // History's latest ECW ratio graph draws the level the result page shows
        Activity result = Measuring.openResult(main);
        // The WED level text the result page shows is read from its graph.
        String level = Measuring.text(result.findViewById(R.id.graphWED), R.id.tvResultValue);
        View history = Measuring.page(result, BWA_History.class);
        List<String> drawn = Screens.drawn(Screens.find(history.findViewById(R.id.llGraph), v -> v instanceof ClsLineGraphLatestWED));
        // One label drawn by the history page's ClsLineGraphLatestWED must start with "Level",
        // that value and " ("; the drawn labels go into the failure message.
        assertTrue(drawn.toString(), drawn.stream().anyMatch(t -> t.startsWith("Level" + level + " (")));
    }

    /**
     * Reads a view's text anywhere in the activity's window by searching from its decor view.
     */
    private static String text(Activity screen, int id) {
        return Measuring.text(screen.getWindow().getDecorView(), id);
    }
}
