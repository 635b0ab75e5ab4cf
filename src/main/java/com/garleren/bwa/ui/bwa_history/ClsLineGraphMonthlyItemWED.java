/*
 * Builds one report row holding a monthly line graph for any of six measurement types, including
 * whole-body, leg and arm water ratios, and appends it to the caller's list. The constructor
 * inflates the row layout, sets the title, and gets axis and normal-band bounds from
 * getGraphRange. It then builds a ClsLineGraphMonthlyWED with those bounds and the date string,
 * sizes the title for the big-text setting, and attaches the row. getGraphRange uses fixed tables
 * for types 1 and 3, getPBFXRange for type 4, and BWA_Util range helpers for types 2, 5 and 6.
 */
package com.garleren.bwa.ui.bwa_history;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.base.graph.BWA_Util;
import com.garleren.bwa.base.graph.ClsLineGraphMonthlyWED;

import java.util.HashMap;

public class ClsLineGraphMonthlyItemWED {
    /**
     * The inflated row's root and its inner graph container, assigned once in the constructor.
     */
    private LinearLayout llReportGraphItem, llReportGraphItemContents;

    /**
     * context must be an Activity for the inflater cast to succeed; sex and otherInfo are used
     * only to pick the bounds.
     */
    public ClsLineGraphMonthlyItemWED(Context context, int graph_width, LinearLayout llGraphList,
                                      String title, double[] nGraphValueRL, double[] nGraphValueLR, String unit, String sex, String otherInfo, int type, String dateString) {

        // The height is width × 0.32, truncated to an int; a width of 1080 gives 345 pixels.
        int graph_height = (int) (graph_width * 0.32);

        // Inflating with a null parent leaves the row detached until the addView at the end of the
        // constructor.
        View vItem = ((Activity) context).getLayoutInflater().inflate(R.layout.item_bwa_report_monthlygraphitem_wed, null);
        TextView tvReportGraphItemMainTitle = (TextView) vItem.findViewById(R.id.tvReportGraphItemMainTitle);

        // 첫번째 항목 제목
        tvReportGraphItemMainTitle.setText(title);

        // 그래프 컨테이너
        llReportGraphItem = (LinearLayout) vItem.findViewById(R.id.llReportGraphItem);
        llReportGraphItemContents = (LinearLayout) vItem.findViewById(R.id.llReportGraphItemContents);

        // type에 따른 그래프 max, min, normal[0], normal[1]값 설정
        HashMap<String, String> mapRange = getGraphRange(type, sex, otherInfo);

        // 그래프 생성
        ClsLineGraphMonthlyWED mGraph = new ClsLineGraphMonthlyWED(context, graph_width, graph_height, nGraphValueRL, nGraphValueLR, unit, mapRange, dateString);

        // The title is 24 dip in big-text mode and 16 dip otherwise, decided once when the row is
        // built.
        if(InterfaceSettings.getInstance(context).UseBigTextMode) {
            tvReportGraphItemMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }
        else {
            tvReportGraphItemMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        // 두번째 항목 그래프
        llReportGraphItemContents.addView(mGraph, new ViewGroup.LayoutParams(graph_width, graph_height));

        // 그래프 항목 전체
        try {
            // An exception here is printed and swallowed, so the row is then missing from the list
            // without any error reaching the caller.
            llGraphList.addView(llReportGraphItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // type에 따른 그래프 max, min, normal[0], normal[1]값 설정
    private HashMap<String, String> getGraphRange(int type, String sex, String otherInfo) {
        HashMap<String, String> mapResult = new HashMap<String, String>();

        double[] rangeGraph;

        String strMin = "";
        String strMaxNormal = "";
        String strMinNormal = "";
        String strMax = "";

        switch (type) {
            case 1:
                // Indices 0, 2, 4 and 11 give an axis of 55 to 220 and a normal band of 85 to 115,
                // formatted as double strings such as "55.0".
                rangeGraph = new double[] {55.0F, 70.0F, 85.0F, 100.0F, 115.0F, 130.0F, 145.0F, 160.0F, 175.0F, 190.0F, 205.0F, 220.0F};
                strMin = rangeGraph[0] + "";
                strMinNormal = rangeGraph[2] + "";
                strMaxNormal = rangeGraph[4] + "";
                strMax = rangeGraph[11] + "";
                break;

            // 세포외수분(ECW)
            case 2:
                // 그래프 값 산출
                String[] strMarginRange = BWA_Util.getTotalECWRange(otherInfo, sex);

                float fMid = Float.parseFloat(strMarginRange[0]);
                float fMarginRange = Float.parseFloat(strMarginRange[1]);

                // The axis stays fixed at 0.35 to 0.43 for every water-ratio type, whatever band
                // the helper yields.
                strMax = "0.43";
                strMin = "0.35";

                float fMaxNormal = fMid + fMarginRange;
                float fMinNomal = fMid - fMarginRange;

                strMaxNormal = fMaxNormal + "";
                strMinNormal = fMinNomal + "";
                break;

            case 3:
                // Gives an axis of 70 to 180 with a band of 90 to 110.
                rangeGraph = new double[] {70.0F, 80.0F, 90.0F, 100.0F, 110.0F, 120.0F, 130.0F, 140.0F, 150.0F, 160.0F, 170.0F, 180.0F};
                strMin = rangeGraph[0] + "";
                strMinNormal = rangeGraph[2] + "";
                strMaxNormal = rangeGraph[4] + "";
                strMax = rangeGraph[11] + "";
                break;

            case 4:
                // Uses the sex-dependent scale; for a value other than "M" the bounds are 8, 18,
                // 28 and 63.
                rangeGraph = getPBFXRange(sex);
                strMin = rangeGraph[0] + "";
                strMinNormal = rangeGraph[2] + "";
                strMaxNormal = rangeGraph[4] + "";
                strMax = rangeGraph[11] + "";
                break;

            // 다리 ECW(Leg ECW)
            case 5:
                // 그래프 값 산출
                strMarginRange = BWA_Util.getLegECWRange(sex, otherInfo);

                fMid = Float.parseFloat(strMarginRange[0]);
                fMarginRange = Float.parseFloat(strMarginRange[1]);

                strMax = "0.43";
                strMin = "0.35";

                fMaxNormal = fMid + fMarginRange;
                fMinNomal = fMid - fMarginRange;

                strMaxNormal = fMaxNormal + "";
                strMinNormal = fMinNomal + "";
                break;

            // 팔 ECW(Arm ECW)
            case 6:
                // 그래프 값 산출
                strMarginRange = BWA_Util.getArmECWRange(sex, otherInfo);

                fMid = Float.parseFloat(strMarginRange[0]);
                fMarginRange = Float.parseFloat(strMarginRange[1]);

                strMax = "0.43";
                strMin = "0.35";

                fMaxNormal = fMid + fMarginRange;
                fMinNomal = fMid - fMarginRange;

                strMaxNormal = fMaxNormal + "";
                strMinNormal = fMinNomal + "";
                break;
        }

        mapResult.put("GRAPH_MIN", strMin);
        mapResult.put("NORMAL_MIN", strMinNormal);
        mapResult.put("NORMAL_MAX", strMaxNormal);
        mapResult.put("GRAPH_MAX", strMax);

        return mapResult;
    }

    /**
     * Produces 12 steps of 5, starting from 0 when sex equals "M" and from 8 otherwise; a null sex
     * throws on the equals call.
     */
    private double[] getPBFXRange(String sex) {
        double[] result = new double[12];

        int fInitVal = 23;
        if (sex.equals("M")) fInitVal = 15;

        for (int i = 0; i < 12; i++) {
            float rangeVal = (fInitVal - 15 + i * 5);
            result[i] = rangeVal;
        }

        return result;
    }
}
