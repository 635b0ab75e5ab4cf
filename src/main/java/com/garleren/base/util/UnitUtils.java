/*
 * Reads and persists the preferred weight and height units, and converts values between metric,
 * pounds and feet/inches using ClsMath.CONVERT_LB.
 */
package com.garleren.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.garleren.base.settings.InterfaceSettings;

import java.text.DecimalFormat;
import java.util.Locale;

public class UnitUtils {

    public static String SetUnitWeight(Context context) {
        final InterfaceSettings interfaceSettings = InterfaceSettings.getInstance(context);
        String unitWeight = interfaceSettings.UnitWeight;
        if(unitWeight == null || unitWeight.isEmpty()) {
            Resources res = context.getResources();
            Configuration conf = res.getConfiguration();
            // If no unit is stored, the default is "lbs" only when the configuration locale equals
            // Locale.US exactly, and "kg" otherwise. The result is then written back to settings
            // in every case.
            unitWeight = conf.locale.equals(Locale.US) ? "lbs" : "kg";
        }

        interfaceSettings.UnitWeight = unitWeight;
        interfaceSettings.putStringItem("UnitWeight", interfaceSettings.UnitWeight);

        return unitWeight;
    }

    public static String SetUnitHeight(Context context) {
        final InterfaceSettings interfaceSettings = InterfaceSettings.getInstance(context);
        String unitHeight = interfaceSettings.UnitHeight;
        if(unitHeight == null || unitHeight.isEmpty()) {
            Resources res = context.getResources();
            Configuration conf = res.getConfiguration();
            unitHeight = conf.locale.equals(Locale.US) ? "inch" : "cm";
        }

        interfaceSettings.UnitHeight = unitHeight;
        interfaceSettings.putStringItem("UnitHeight", interfaceSettings.UnitHeight);

        return unitHeight;
    }

    /**
     * For "lbs" the weight is multiplied by CONVERT_LB and rounded to one decimal; any other unit
     * leaves it as given. The output is always formatted with one decimal and a dot, for example
     * "70" in kg gives "70.0".
     */
    public static String ConvertWeight(final String weight, final String unit) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        double value = Double.parseDouble(unit != null && "lbs".equals(unit) ? String.valueOf(Math.round(Float.parseFloat(weight) * 10.0f * ClsMath.CONVERT_LB) / 10.0f) : weight);
        String result = decimalFormat.format(value);

        try {
            result = result.replace(",", ".");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String ConvertLbToKg(Context context, String weight) {
        // Goes through MathUtils.convertFloat, so a comma decimal is accepted here, unlike in
        // ConvertKgToLb.
        float lb = MathUtils.convertFloat(weight);
        float kg = lb / ClsMath.CONVERT_LB;

        String result = String.valueOf(kg);
        try {
            result = result.replace(",", ".");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String ConvertKgToLb(Context context, String weight) {
        float kg = Float.parseFloat(weight);
        float lb = kg * ClsMath.CONVERT_LB;

        String result = String.valueOf(lb);
        try {
            result = result.replace(",", ".");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static double ConvertKgToLbDouble(double weight) {
        // Rounds to one decimal place by scaling by 10, rounding and dividing back.
        return (double) Math.round( weight * 10.0d * ClsMath.CONVERT_LB) / 10.0d;
    }

    /**
     * Leaves the height unchanged unless the stored unit is "inch" and the converted value exceeds
     * 12 inches. For example, 175 cm is 68.897 in, which gives 5 feet and a remainder of 8.9, so
     * the result is 5'8.9".
     */
    public static String ConvertHeight(Context context, final String height) {
        String unit = InterfaceSettings.getInstance(context).UnitHeight;
        if(unit == null || !"inch".equals(unit)) {
            return height;
        }
        float cm = Float.parseFloat(height);
        float inch = cm * 0.39370078f;
        if(inch <= 12.0f) {
            return height;
        }
        float inchRemainder = inch % 12.0f;
        // A remainder that rounds up to 12.0 (for example 71.96 in) is carried into the feet,
        // giving "6'0.0".
        if (Math.round(inchRemainder * 10.0f) / 10.0f == 12.0f) {
            return String.valueOf((int) ((inch / 12.0f) + 1.0f)) + "'" + "0.0";
        }
        return String.valueOf((int) (inch / 12.0f)) + "'" + String.valueOf((float) Math.round(inchRemainder * 10.0f) / 10.0f) + "\"";
    }

    public static String ConvertInchToCm(Context context, String feet, String inch) {
        float cm = 0;
        float ft  = feet.isEmpty()? Float.parseFloat("0") : Float.parseFloat(feet);
        float inc = inch.isEmpty()? Float.parseFloat("0") : Float.parseFloat(inch);

        // Feet and inches are converted to millimetres and divided by 10; empty strings count as
        // 0. For example, 5 ft 8.9 in is (1524+226.06)/10 ≈ 175.0 cm.
        cm = ((ft * 304.8f) + (inc * 25.4f)) / 10.0f;

        return String.valueOf(cm);
    }
}
