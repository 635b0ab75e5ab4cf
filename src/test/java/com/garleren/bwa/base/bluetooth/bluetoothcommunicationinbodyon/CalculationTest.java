package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ClsInBodyMainMainCalculation as the host runs it on a result: GetMinMaxValue, then GetRankingValue. */
@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

    @Test
    public void idealsDependOnSexAndOnChildhood() {
        assertEquals("15.0|10.0|20.0|22|18.5|23|0.85", ideals(calc("M", 175, 70, 15, 33, 30, "ON")));
        assertEquals("23.0|18.0|28.0|21|18.5|23|0.80", ideals(calc("F", 160, 55, 25, 22, 30, "ON")));
        // a 12-year-old girl: ideal fat from the age table, ideal BMI from the height table (150 cm: 19.6) +-3
        assertEquals("20.0|15.0|25.0|19.6|16.6|22.6|0.80", ideals(calc("F", 150, 40, 22, 16, 12, "ON")));
    }

    @Test
    public void adultMuscleRangeIsTheHeightRowsIdealPlusMinusTenPercent() {
        // 168.5 cm: the 168 cm row, 29.36 for a man and 25.12 for a woman
        assertEquals("26.4|32.3", muscle(calc("M", 168.5, 65, 15, 30, 30, "ON")));
        assertEquals("22.6|27.6", muscle(calc("F", 168.5, 60, 25, 24, 30, "ON")));
    }

    @Test
    public void fatAndMuscleChangeFollowLeanAndFatAgainstIdeal() {
        // 200 cm man: ideal weight 88, ideal lean 74.8, ideal fat 13.2
        assertEquals("-5.9|0", change(calc("M", 200, 100, 20, 40, 30, "ON"))); // 13.2 * 80 / 74.8 - 20
        assertEquals("3.0|0", change(calc("M", 200, 85, 10, 40, 30, "ON"))); // lean enough, light: 88 - 85
        assertEquals("0|0", change(calc("M", 200, 95, 10, 40, 30, "ON"))); // lean enough, heavy enough
        assertEquals("-2.8|10.8", change(calc("M", 200, 80, 20, 40, 30, "ON"))); // short of lean
    }

    @Test
    public void scoresWeightSurplusFatByBmiAndSkipUnmeasuredOrOddMuscle() {
        ContentValues man = calc("M", 200, 100, 20, 40, 30, "ON2");
        // muscle 1.3 + 80 + fat -6.8 / 4 * 3 (BMI 25 within 5 over 23); 90 - 2 * (25 - 20.5) + 15 - 20; 5.2 + 80 - 1.5 * 6.8
        assertEquals(76.2, man.getAsDouble("MScore"), 1e-9);
        assertEquals(76.0, man.getAsDouble("SScore"), 1e-9);
        assertEquals(75.0, man.getAsDouble("FSRank"), 1e-9);
        assertEquals(1.5, calc("M", 200, 88, 20, 40, 30, "ON2").getAsDouble("value"), 0);
        assertEquals(4, calc("M", 200, 144, 20, 40, 30, "ON2").getAsDouble("value"), 0);
        assertEquals(0.5, calc("M", 200, 85, 10, 40, 30, "ON2").getAsDouble("value"), 0);

        // "Etc" with muscle under 0.4 of lean keeps its scores as previous ones only
        ContentValues odd = calc("M", 200, 100, 20, 30, 30, "Etc");
        assertEquals("0.0|76.2", odd.getAsDouble("MScore") + "|" + Math.round(odd.getAsDouble("MScorePrev") * 10) / 10.0);
        assertFalse(calc("M", 200, 100, 20, 40, 30, "H20").containsKey("MScore"));
        assertFalse(calc("M", 200, 100, 20, 40, 0, "ON2").containsKey("MScore"));
    }

    private static ContentValues calc(String sex, double ht, double wt, double pbf, double smm, double age, String equip) {
        ContentValues cv = new ContentValues();
        cv.put("SEX", sex);
        cv.put("HT", ht);
        cv.put("WT", wt);
        cv.put("PBF", pbf);
        cv.put("SMM", smm);
        cv.put("AGE", age);
        cv.put("EQUIP", equip);
        ClsInBodyMainMainCalculation calculation = new ClsInBodyMainMainCalculation();
        return calculation.GetRankingValue(calculation.GetMinMaxValue(cv));
    }

    private static String ideals(ContentValues cv) {
        return String.join("|", cv.getAsString("IPBF"), cv.getAsString("PBF_MIN"), cv.getAsString("PBF_MAX"),
                cv.getAsString("IBMI"), cv.getAsString("BMI_MIN"), cv.getAsString("BMI_MAX"), cv.getAsString("IWHR"));
    }

    private static String muscle(ContentValues cv) {
        return cv.getAsString("SMM_MIN") + "|" + cv.getAsString("SMM_MAX");
    }

    private static String change(ContentValues cv) {
        return cv.getAsString("FC") + "|" + cv.getAsString("MC");
    }
}
