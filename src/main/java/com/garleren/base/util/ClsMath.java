/*
 * Parses numbers from text that may use a comma as the decimal mark, converts weights to pounds
 * and formats values for display. Parse failures are caught and logged, giving 0 or the input text
 * back.
 */
package com.garleren.base.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ClsMath {

    public static final float CONVERT_LB = 2.204667f;

    public static float convertFloat(String value) {

        float ret = 0f;

        try {
            // A comma becomes a point, so "72,5" parses as 72.5, but "1,234.5" becomes "1.234.5"
            // and yields 0. Null input also lands in the catch and gives 0.
            String _value = value.replace(",", ".");
            ret = Float.parseFloat(_value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static double convertDouble(String value) {

        double ret = 0;

        try {
            String temp = value.replace(",", ".");
            ret = Double.parseDouble(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String ConvertWeight(String value, final String unit) {

        if(unit != null && "lbs".equals(unit)) {
            // Example: "70" gives 70 × 2.204667 = 154.327. Times 10 and rounded, that is 1543,
            // then divided by 10, 154.3.
            float v = (Math.round(convertFloat(value) * CONVERT_LB * 10.0f) / 10.0f);
            value = String.valueOf(v);
        }

        // DecimalFormat follows the default locale and can print a comma, which the replace below
        // turns back into a point. So "70" becomes "70.0".
        DecimalFormat df = new DecimalFormat("0.0");
        value = df.format(convertDouble(value));
        try {
            value = value.replace(",", ".");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static double convertRound(double convertDouble, double pow) {
        // pow is the scale: convertRound(3.14159, 100) rounds 314.159 to 314 and returns 3.14.
        return Math.round(convertDouble * pow ) / pow;
    }

    public static String convertCurrency(int number) {
        String num = String.valueOf(number);
        NumberFormat fmt = NumberFormat.getInstance();
        // An int has at most ten digits, so this limit never shortens a value.
        fmt.setMaximumIntegerDigits(10);
        return fmt.format(number);
    }

    public static String convertCurrency(String number) {

        String result = number;

        try {
            int i = Integer.parseInt(number);
            result = convertCurrency(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String convertCurrencyWithSign(String number) {

        String result = number;

        try {
            int i = Integer.parseInt(number);
            result = convertCurrency(i);
            // Only positive values get a plus sign. Zero stays as formatted, negatives keep their
            // minus, and text such as "1.5" that fails parseInt is returned unchanged.
            if(i > 0){
                result = "+" + result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
