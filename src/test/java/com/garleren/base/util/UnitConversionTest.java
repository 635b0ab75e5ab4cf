/*
 * Checks unit formatting under Robolectric. Weights go through ClsMath in the chosen unit at one
 * decimal, with a comma accepted as the decimal point. Heights go through UnitUtils, which reads
 * the height unit from the InterfaceSettings instance, so the test sets UnitHeight on that
 * instance before converting.
 */
package com.garleren.base.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garleren.base.BaseTestSupport;
import com.garleren.base.settings.InterfaceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionTest {

    @Test
    public void weightIsShownInTheChosenUnitToOneDecimal() {
        // 70 kg times about 2.2046 is 154.32 lb, shown as 154.3.
        assertEquals("154.3", ClsMath.ConvertWeight("70", "lbs"));
        // The comma is read as a decimal point, so 72.46 rounds to 72.5.
        assertEquals("72.5", ClsMath.ConvertWeight("72,46", "kg"));
        assertEquals(72.5f, ClsMath.convertFloat("72,5"), 0f);
        // Unparseable text gives 0.0 rather than an exception.
        assertEquals(0.0, ClsMath.convertDouble("abc"), 0.0);
    }

    @Test
    public void heightIsShownInFeetAndInchesOnlyForInch() {
        BaseTestSupport.dropSingletons();
        Context context = RuntimeEnvironment.getApplication();
        InterfaceSettings settings = InterfaceSettings.getInstance(context);
        settings.UnitHeight = "inch";
        // 175 cm is 68.90 in, which is 5 feet and 8.9 inches, with foot and inch marks.
        assertEquals("5'8.9\"", UnitUtils.ConvertHeight(context, "175"));
        // 182.8 cm is 71.97 in: the inches round up to 12 and carry into the next foot.
        assertEquals("6'0.0", UnitUtils.ConvertHeight(context, "182.8").replace("\"", ""));
        // A value of 30 comes back as given, without conversion.
        assertEquals("30", UnitUtils.ConvertHeight(context, "30"));
        // 5 ft 9 in is 69 in, and 69 times 2.54 is 175.26 cm.
        assertEquals("175.26", UnitUtils.ConvertInchToCm(context, "5", "9"));
        // With cm chosen, the height is returned as entered.
        settings.UnitHeight = "cm";
        assertEquals("175", UnitUtils.ConvertHeight(context, "175"));
    }
}
