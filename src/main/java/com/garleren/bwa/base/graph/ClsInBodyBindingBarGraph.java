/*
 * Turns body-composition results, which arrive as strings, into bar-graph bitmaps and display text
 * for result views. Each draw method parses its value strings, optionally converts kilograms to
 * pounds, and formats them for display. It parses each level string into a float and builds a
 * ClsBarGraph over a fixed or computed array of gradation boundaries. It then places the rendered
 * bitmap in the first or second slot of the view. Parse failures are caught and printed, so
 * drawing carries on with the raw string or a sentinel level. The only state shared across calls
 * is the injected settings, which supply the weight unit and country code.
 */
package com.garleren.bwa.base.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleren.base.common.Common;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.ClsMath;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_result.BwaResultView;

public class ClsInBodyBindingBarGraph {
    /**
     * Pixel size of every bitmap drawn into a BwaResultView; the two ImageView methods use the
     * view's own size instead.
     */
    private final int nWidth = 675;
    private final int nHeight = 130;

    /**
     * Read on each call, so a changed weight unit or country code takes effect on the next draw.
     */
    private InterfaceSettings m_settings;

    public ClsInBodyBindingBarGraph(InterfaceSettings settings) {
        m_settings = settings;
    }

    public void drawBarGraphWT(Context context, BwaResultView barResultView,
                               String weightLevel, String weightValue) {

        // The kilogram suffix is set first and replaced below only when the pounds setting is
        // active.
        barResultView.setUnitOnTitle(" (kg)");

        if ((m_settings.UnitWeight.equals("lbs"))) {
            barResultView.setUnitOnTitle(" (lbs)");
            weightValue = Common.UnitWeight.ConvertKgToLb(weightValue);
        }
        // A value such as 72.46 becomes "72.5"; if conversion throws, the string keeps its earlier
        // text and is shown as is.
        try {
            weightValue = String.format("%.1f", ClsMath.convertDouble(weightValue));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null, empty, zero or unparsable value shows a dash rather than "0.0".
        if (isNullOrEmpty(weightValue)) {
            barResultView.setValue("-");
        } else {
            barResultView.setValue(weightValue);
        }
        float[] ranges = {55, 70, 85, 100, 115, 130, 145, 160, 175, 190, 205, 220};
        // Float.MIN_VALUE is the smallest positive float, not a negative one; it reaches
        // ClsBarGraph unchanged whenever the level string cannot be converted.
        float data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(weightLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClsBarGraph barGraph = new ClsBarGraph(context, nWidth, nHeight, data, ranges);
        Bitmap imgBitmap = barGraph.drawGraph(false);

        barResultView.setImageBitmap(imgBitmap);
    }

    public void drawBarGraphSMM_BFM(Context context, BwaResultView barResultView,
                                    String smmLevel, String smmValue, String bfmLevel, String bfmValue) {

        // The two titles come from string resources, with the unit appended to each.
        barResultView.setUnitOnTitle(context.getString(R.string.bwa_result_12) + " (kg)");
        barResultView.setUnit2(context.getString(R.string.bwa_result_13) + " (kg)");

        if ((m_settings.UnitWeight.equals("lbs"))) {
            barResultView.setUnitOnTitle(context.getString(R.string.bwa_result_12) + " (lbs)");
            barResultView.setUnit2(context.getString(R.string.bwa_result_13) + " (lbs)");
            smmValue = Common.UnitWeight.ConvertKgToLb(smmValue);
            bfmValue = Common.UnitWeight.ConvertKgToLb(bfmValue);
        }
        // Both values share one try block, so if the SMM value fails to format, the BFM value is
        // left unformatted as well.
        try {
            smmValue = String.format("%.1f", ClsMath.convertDouble(smmValue));
            bfmValue = String.format("%.1f", ClsMath.convertDouble(bfmValue));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dash-or-value choice for both fields depends only on the SMM value, so a valid BFM
        // is hidden when SMM is zero or missing.
        if (isNullOrEmpty(smmValue)) {
            barResultView.setValue("-");
            barResultView.setValue2("-");
        } else {
            barResultView.setValue(smmValue);
            barResultView.setValue2(bfmValue);
        }

        float[] ranges0 = {70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180};
        float data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(smmLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClsBarGraph barGraph = new ClsBarGraph(context, nWidth, nHeight, data, ranges0);
        Bitmap imgBitmap = barGraph.drawGraph(false);

        barResultView.setImageBitmap(imgBitmap);

        // The BFM scale is uneven: steps of 20 up to 100, then steps of 60.
        float[] ranges1 = {40, 60, 80, 100, 160, 220, 280, 340, 400, 460, 520, 580};

        // On a parse failure data stays at Float.MIN_VALUE, as for the SMM bar.
        data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(bfmLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        barGraph = new ClsBarGraph(context, nWidth, nHeight, data, ranges1);
        imgBitmap = barGraph.drawGraph(false);

        barResultView.setImageBitmap2(imgBitmap);
    }

    public void drawBarGraphBMI_PBF(Context context, BwaResultView barResultView,
                                    String bmiLevel, String bmiValue, String pbfLevel, String pbfValue, String obesityLevelValue,
                                    String pbfMin, String pbfMax, String sex) {

        try {
            bmiValue = String.format("%.1f", ClsMath.convertDouble(bmiValue));
            pbfValue = String.format("%.1f", ClsMath.convertDouble(pbfValue));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the weight and SMM methods, the display check is keyed on the BMI level rather
        // than the BMI value.
        if (isNullOrEmpty(bmiLevel)) {
            barResultView.setValue("-");
            barResultView.setValue2("-");
        } else {
            barResultView.setValue(bmiValue);
            barResultView.setValue2(pbfValue);
        }

        float[] gradationRanges = {10, 15, 18.5f, 22, 25, 30, 35, 40, 45, 50, 55, 60};
        // For females the fourth boundary (index 3) is lowered from 22, to 21 when the country
        // code is "81" and to 21.5 otherwise.
        if (sex.equals("F")) {
            if (m_settings.CountryCode.equals("81")) {
                gradationRanges[3] = 21;
            } else {
                gradationRanges[3] = 21.5f;
            }
        }

        float data = Float.MIN_VALUE;

        try {
            data = ClsMath.convertFloat(bmiLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClsBarGraph barGraph = new ClsBarGraph(context, nWidth, nHeight, data, gradationRanges);
        Bitmap imgBitmap = barGraph.drawGraph(false);

        barResultView.setImageBitmap(imgBitmap);

        // PBF scale: three steps below the lower bound, the standard value, then 5-point steps from the upper bound
        float[] pbfGradationRanges = new float[12];
        try {
            String standardValue;
            // A supplied obesity level becomes the standard boundary; otherwise it is 15, or 23
            // for sex "F".
            if (obesityLevelValue != null && !obesityLevelValue.isEmpty()) {
                standardValue = obesityLevelValue;
            } else {
                standardValue = "15";
                if (sex.equals("F")) {
                    standardValue = "23";
                }
            }
            // Without both bounds the outer handler's sex-based default scale applies.
            if (pbfMin != null && !pbfMin.isEmpty()
                    && pbfMax != null && !pbfMax.isEmpty()) {
                float[] ranges = new float[12];
                float fStandard = Float.parseFloat(standardValue);
                float fLower = Float.parseFloat(pbfMin);
                float fUpper = Float.parseFloat(pbfMax);
                // The three lower boundaries end at pbfMin and step down by 5, or by half of
                // pbfMin when it is below 10. For pbfMin 8 the step is 4 and they are 0, 4, 8.
                float step = fLower < 10.0 ? fLower / 2 : 5;
                try {
                    for (int i = 0; i < 3; i++) {
                        ranges[i] = (i - 2) * step + fLower;
                    }
                    // Index 3 holds the standard value, and indices 4 to 11 climb in 5s from
                    // pbfMax. For example, min 10, max 20 and standard 15 give 0, 5, 10, 15, 20,
                    // 25 … 55.
                    ranges[3] = fStandard;
                    for (int i = 0; i < 8; i++) {
                        ranges[i + 4] = i * 5.0f + fUpper;
                    }
                    pbfGradationRanges = ranges;
                } catch (Exception e) {
                    e.printStackTrace();
                    // This inner fallback tests for "M", so any sex other than "M" gets base 23.
                    float base = 23;
                    if (sex.equals("M")) {
                        base = 15;
                    }
                    for (int k = 0; k < 12; k++) {
                        pbfGradationRanges[k] = base - 15 + k * 5.0f;
                    }
                }
            } else {
                // Throwing here sends the missing-bounds case into the same handler as an
                // unparsable standard, min or max.
                throw new NumberFormatException("no PBF bounds");
            }
        }

        catch (NumberFormatException e) {
            e.printStackTrace();
            pbfGradationRanges = new float[12];
            // This outer fallback tests for "F": base 15 gives 0, 5 … 55, and base 23 gives 8, 13
            // … 63.
            int base = sex.equals("F") ? 23 : 15;
            for (int k = 0; k < 12; k++) {
                pbfGradationRanges[k] = base - 15 + k * 5;
            }
        }

        // On failure data stays at Float.MIN_VALUE, as for the BMI bar.
        data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(pbfLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        barGraph = new ClsBarGraph(context, nWidth, nHeight, data, pbfGradationRanges);
        imgBitmap = barGraph.drawGraph(false);

        barResultView.setImageBitmap2(imgBitmap);
    }

    public void drawBarGraphWED(Context context, BwaResultView barResultView,
                                String wedLevel, String wedValue, String wedMin, String wedMax) {
        // An integer parse is used, so text such as "3.0" or an invalid string leaves 0, which is
        // displayed as "0".
        int wedValueTmp = 0;
        try {
            wedValueTmp = Integer.parseInt(wedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        wedValue = String.format("%d", wedValueTmp);
        double ecwTcw = ClsMath.convertDouble(wedLevel);

        barResultView.setUnitOnTitle(" (Level)");
        // The raw level is shown beside the value in parentheses with three decimals, e.g.
        // "(0.385)".
        barResultView.setUnitOnValue("(" + String.format("%.3f", ecwTcw) + ")");
        barResultView.setValue(wedValue);

        float[] ranges;
        // The minimum and maximum strings are turned into a string pair by BWA_Util, then expanded
        // into twelve boundaries by the helper below.
        ranges = getTotalECWRange(BWA_Util.getTotalECWRange(wedMin, wedMax));

        float data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(wedLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClsBarGraph barGraph = new ClsBarGraph(context, nWidth, nHeight, data, ranges);
        // These extra-water bars are drawn with drawGraph(true) and three resource labels, unlike
        // the mass bars, which use drawGraph(false) with no labels.
        barGraph.setGraphText(context.getString(R.string.bwa_result_22), context.getString(R.string.bwa_result_23), context.getString(R.string.bwa_result_24));
        Bitmap imgBitmap = barGraph.drawGraph(true);

        barResultView.setImageBitmap(imgBitmap);
    }

    public void drawBarGraphSegmentalWEDLeg(Context context, BwaResultView barResultView,
                                            String rightWedLevel, String rightWedValue, String leftWedLevel, String leftWedValue, String wedMin, String wedMax, boolean isDrawForArm) {
        // One try block covers both sides, so if the right value fails to parse, the left value is
        // also left as received.
        try {
            int wedValueTmp = Integer.parseInt(rightWedValue);
            rightWedValue = String.format("%d", wedValueTmp);
            wedValueTmp = Integer.parseInt(leftWedValue);
            leftWedValue = String.format("%d", wedValueTmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        barResultView.setValue(rightWedValue);
        barResultView.setValue2(leftWedValue);

        ClsMath.convertDouble(rightWedLevel);
        barResultView.setUnitOnTitle(" (Level)");
        ClsMath.convertDouble(leftWedLevel);
        barResultView.setUnit2(" (Level)");

        float[] ranges;
        // The flag picks the arm or the leg range; both bars reuse the same array.
        if (isDrawForArm) {
            ranges = getTotalECWRange(BWA_Util.getArmECWRange(wedMax, wedMin));
        } else {
            ranges = getTotalECWRange(BWA_Util.getLegECWRange(wedMax, wedMin));
        }

        float data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(rightWedLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClsBarGraph barGraph = new ClsBarGraph(context, nWidth, nHeight, data, ranges);
        barGraph.setGraphText(context.getString(R.string.bwa_result_22), context.getString(R.string.bwa_result_23), context.getString(R.string.bwa_result_24));
        Bitmap imgBitmap = barGraph.drawGraph(true);

        barResultView.setImageBitmap(imgBitmap);

        // On failure data stays at Float.MIN_VALUE, as for the right bar.
        data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(leftWedLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new graph is built for the left bar over the same ranges, and its labels are set again
        // before drawing.
        barGraph = new ClsBarGraph(context, nWidth, nHeight, data, ranges);
        barGraph.setGraphText(context.getString(R.string.bwa_result_22), context.getString(R.string.bwa_result_23), context.getString(R.string.bwa_result_24));
        Bitmap imgBitmap2 = barGraph.drawGraph(true);

        barResultView.setImageBitmap2(imgBitmap2);
    }

    public void drawBarGraphVFL(Context context, BwaResultView barResultView,
                                String vflLevel, String vflValue) {
        try {
            vflValue = String.format("%d", ClsMath.convertDouble(vflValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        barResultView.setValue(vflValue);

        // Eleven boundaries in steps of 2; this bar uses drawVFAGraph rather than drawGraph.
        float[] ranges = {0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20};

        float data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(vflLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClsBarGraph barGraph = new ClsBarGraph(context, nWidth, nHeight, data, ranges);
        Bitmap imgBitmap = barGraph.drawVFAGraph();

        barResultView.setImageBitmap(imgBitmap);
    }

    public void drawBarGraphVFA(Context context, ImageView imgView, String vfaLevel,
                                TextView tvValue, String vfaValue, TextView tvLevel) {
        // The value and level texts are hidden when the value is null, empty, zero or unparsable,
        // and shown otherwise.
        if (isNullOrEmpty(vfaValue)) {
            tvValue.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);
        } else {
            tvValue.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.VISIBLE);
        }

        try {
            vfaValue = String.format("%.1f", ClsMath.convertDouble(vfaValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvValue.setText(vfaValue);

        float[] ranges = {0, 20, 40, 60, 80, 100, 120, 140, 160, 180, 200};

        float data = Float.MIN_VALUE;
        try {
            data = ClsMath.convertFloat(vfaLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A view that has not been laid out yet reports 0 for its size, so a fixed 714×120
        // fallback is used.
        int imgWidth = imgView.getWidth();
        int imgHeight = imgView.getHeight();

        if(imgWidth == 0 || imgHeight == 0) {
            imgWidth =714;
            imgHeight=120;
        }

        ClsBarGraph barGraph;
        barGraph = new ClsBarGraph(context, imgWidth, imgHeight, data, ranges);

        Bitmap imgBitmap = barGraph.drawVFAGraph();
        imgView.setImageBitmap(imgBitmap);
    }

    public void drawBarGraphEmpty(Context context, ImageView imgView, TextView textUpper, TextView textLower)
    {
        // Both texts are cleared, and the graph is built with null ranges and a zero level to draw
        // an empty bar.
        textLower.setText("");
        textUpper.setText("");
        float[] ranges = null;
        float data = 0.0f;

        int imgWidth = imgView.getWidth();
        int imgHeight = imgView.getHeight();

        if(imgWidth == 0 || imgHeight == 0) {
            imgWidth =714;
            imgHeight=120;
        }

        ClsBarGraph barGraph;
        barGraph = new ClsBarGraph(context, imgWidth, imgHeight, data, ranges);

        Bitmap imgBitmap = barGraph.drawGraph(false);
        imgView.setImageBitmap(imgBitmap);
    }

    /**
     * Returns true for null, empty, a value that converts to 0, or one whose conversion throws;
     * only a nonzero numeric string returns false.
     */
    private boolean isNullOrEmpty(String data) {
        boolean outBol = true;
        if (data != null && !data.isEmpty()) {
            try {
                if (ClsMath.convertDouble(data) != 0)
                    outBol = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outBol;
    }

    /**
     * Expects range[0] and range[1] to be parseable floats, taken as a centre (fMin) and a spread
     * (fMax); a parse failure propagates to the caller.
     */
    private float[] getTotalECWRange(String[] range) {
        float[] minMaxs = new float[12];
        float fMin = Float.parseFloat(range[0]);
        float fMax = Float.parseFloat(range[1]);

        // Boundaries 0 to 4 run from fMin − fMax to fMin + 2·fMax in half-spread steps. With 0.36
        // and 0.02 they are 0.34, 0.36, 0.38, 0.39, 0.40.
        float a = fMin - fMax;
        float b = fMin + fMax;
        float c = fMin + (fMax * 2);

        minMaxs[0] = fMin - fMax;
        minMaxs[1] = a + ((b - a) / 2);
        minMaxs[2] = fMin + fMax;
        minMaxs[3] = b + ((c - b) / 2);
        minMaxs[4] = c;

        // The last seven gaps divide the distance from c to the fixed top of 0.46 evenly. With c =
        // 0.40, k ≈ 0.00857, and if c exceeds 0.46, k is negative and the boundaries descend.
        float k = ((float) 0.46 - c) / 7;
        minMaxs[5] = c + k;
        minMaxs[6] = c + 2 * k;
        minMaxs[7] = c + 3 * k;
        minMaxs[8] = c + 4 * k;
        minMaxs[9] = c + 5 * k;
        minMaxs[10] = c + 6 * k;
        minMaxs[11] = (float) 0.46;

        return minMaxs;
    }

}
