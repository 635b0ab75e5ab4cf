/*
 * Builds one report row that shows a body-part water graph for a single chosen measurement, and
 * appends it to the caller's list. The constructor does everything in order. It compares the
 * chosen measurement with the one before it through BWA_Util to get an evaluation text, and it
 * gets a difference-from-normal text for the chosen measurement. It then asks getGraphRange for
 * the axis and normal-band bounds, builds a ClsLineGraphLatestWEDPart with them, sizes the title
 * for the big-text setting, and attaches the row. getGraphRange turns the numeric type into four
 * bound strings; for type 4 it derives them from getPBFXRange.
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
import com.garleren.bwa.base.graph.ClsLineGraphLatestWEDPart;

import java.util.HashMap;

public class ClsLineGraphLatestItemWEDPart {
    /**
     * The row's root container and the inner container that receives the graph view; both are
     * looked up in the inflated layout by the constructor.
     */
    private LinearLayout llReportGraphItem, llReportGraphItemContents;

    /**
     * nGraphValueRL and nGraphValueLR are read at compare_test_num, so that index must exist in
     * both arrays; when it is above 0, index compare_test_num - 1 is read too. context must be an
     * Activity.
     */
    public ClsLineGraphLatestItemWEDPart(Context context, int graph_width, LinearLayout llGraphList,
                                         String title, double[] nGraphValueRL, double[] nGraphValueLR, String unit, String gender, String otherInfo, int type, int compare_test_num,
                                         String strOrgDate, View.OnTouchListener onTouchListener) {

        // The graph is always 32% as tall as it is wide, truncated to whole pixels; a width of
        // 1080 gives 345.6, stored as 345.
        int graph_height = (int) (graph_width * 0.32);

        // The cast needs an Activity to reach its inflater, and any other Context type throws
        // ClassCastException. The layout is inflated with no parent, so it is not attached
        // anywhere until the addView calls below.
        View vItem = ((Activity) context).getLayoutInflater().inflate(R.layout.item_bwa_report_latestgraphitem_wedpart, null);
        TextView tvReportGraphItemMainTitle = (TextView) vItem.findViewById(R.id.tvReportGraphItemMainTitle);
        TextView tvReportGraphItemEval = (TextView) vItem.findViewById(R.id.tvReportGraphItemEval);
        TextView tvReportGraphItemDiff = (TextView) vItem.findViewById(R.id.tvReportGraphItemDiff);

        // 첫번째 항목 제목
        tvReportGraphItemMainTitle.setText(title);

        // When compare_test_num is 0 there is no earlier measurement, so both means stay empty and
        // are passed to the evaluation helper unchanged.
        String prevMean = "";
        String lastMean = "";

        String val1;
        String val2;

        // Evaluation, Different Weights From The Last Measurement

        if (compare_test_num > 0) {

            // Doubles are turned into strings here and parsed back as floats below, so the means
            // are computed in float precision.
            val1 = nGraphValueRL[compare_test_num - 1] + "";
            val2 = nGraphValueRL[compare_test_num] + "";
            String valL1 = nGraphValueLR[compare_test_num - 1] + "";
            String valL2 = nGraphValueLR[compare_test_num] + "";

            // Each value is the mean of the RL and LR readings for one measurement, e.g. 0.38 and
            // 0.40 give 0.39. prevMean holds the earlier one and lastMean the current one.
            prevMean = (Float.parseFloat(val1) + Float.parseFloat(valL1))/2 + "";
            lastMean = (Float.parseFloat(val2) + Float.parseFloat(valL2))/2 + "";
        }

        String strEval = "";
        // Only type 5 uses the plain ECW evaluation; every other type, including unknown ones,
        // falls through to the arm variant.
        if(type == 5)
            strEval = BWA_Util.getEvalDiffECW(context, prevMean, lastMean);
        else
            strEval = BWA_Util.getEvalDiffECWArm(context, prevMean, lastMean);
        tvReportGraphItemEval.setText(strEval);

        // Body Ratio Difference VS Normal

        val1 = nGraphValueRL[compare_test_num] + "";
        String valL1 = nGraphValueLR[compare_test_num] + "";

        String strNormalDiff = "";

        if(type == 5)
            strNormalDiff = BWA_Util.getNormalDiffECWLeg(context, val1, valL1);
        else
            strNormalDiff = BWA_Util.getNormalDiffECWArm(context, val1, valL1);

        tvReportGraphItemDiff.setText(strNormalDiff);

        // 그래프 컨테이너
        llReportGraphItem = (LinearLayout) vItem.findViewById(R.id.llReportGraphItem);
        llReportGraphItemContents = (LinearLayout) vItem.findViewById(R.id.llReportGraphItemContents);

        // 그래프 범위 조회
        HashMap<String, String> mapRange = getGraphRange(type, gender, otherInfo);

        // 그래프 생성
        ClsLineGraphLatestWEDPart mGraph;

        // type == 5 is the only case in which the graph receives true for its flag argument; all
        // other types pass false.
        mGraph = new ClsLineGraphLatestWEDPart(context, graph_width, graph_height, nGraphValueRL, nGraphValueLR, unit, mapRange,
                compare_test_num, strOrgDate, type == 5, onTouchListener);

        // The big-text setting is read once at construction, so changing it later does not resize
        // rows that are already built.
        if(InterfaceSettings.getInstance(context).UseBigTextMode) {
            tvReportGraphItemMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
        else {
            tvReportGraphItemMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        // 두번째 항목 그래프
        llReportGraphItemContents.addView(mGraph, new ViewGroup.LayoutParams(graph_width, graph_height));

        // 그래프 항목 전체
        try {
            // Any exception while attaching is printed and swallowed, so the row is then simply
            // absent from the list and the constructor still returns normally.
            llGraphList.addView(llReportGraphItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 그래프 범위 조회
    private HashMap<String, String> getGraphRange(int type, String sex, String otherInfo) {
        HashMap<String, String> mapResult = new HashMap<String, String>();

        double[] rangeGraph;

        String strMin = "";
        String strMaxNormal = "";
        String strMinNormal = "";
        String strMax = "";

        switch (type) {
            case 1:
                // The axis runs from entry 0 to entry 11 and the normal band from entry 2 to entry
                // 4, giving "55.0", "85.0", "115.0" and "220.0"; the float literals are widened to
                // double before formatting.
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

                // The axis is fixed at 0.35 to 0.43 whatever the computed band is.
                strMax = "0.43";
                strMin = "0.35";

                float fMaxNormal = fMid + fMarginRange;
                float fMinNomal = fMid - fMarginRange;

                strMaxNormal = fMaxNormal + "";
                strMinNormal = fMinNomal + "";
                break;

            case 3:
                // The same index picks as type 1 give an axis of 70 to 180 and a band of 90 to
                // 110.
                rangeGraph = new double[] {70.0F, 80.0F, 90.0F, 100.0F, 110.0F, 120.0F, 130.0F, 140.0F, 150.0F, 160.0F, 170.0F, 180.0F};
                strMin = rangeGraph[0] + "";
                strMinNormal = rangeGraph[2] + "";
                strMaxNormal = rangeGraph[4] + "";
                strMax = rangeGraph[11] + "";
                break;

            // PBFX
            case 4:
                // Uses the same 0, 2, 4 and 11 indices on the sex-dependent scale from
                // getPBFXRange.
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
     * Builds 12 values in steps of 5, starting at 0 for "M" and at 8 for anything else. For "M"
     * the type-4 bounds are therefore 0, 10, 20 and 55, and otherwise they are 8, 18, 28 and 63.
     * sex must not be null because equals is called on it.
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
