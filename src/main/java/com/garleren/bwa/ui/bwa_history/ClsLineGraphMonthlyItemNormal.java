/*
 * Builds one report row holding a monthly line graph for the non-water measurement types and
 * appends it to the caller's list. The constructor inflates the row layout, sets the title, shows
 * the normal-range legend only for type 1, and gets axis and normal-band bounds from
 * getGraphRange. It then builds a ClsLineGraphMonthlyNormal with those bounds, sizes the texts for
 * the big-text setting, and attaches the row. getGraphRange handles types 1, 3 and 4; type 4 takes
 * a sex-dependent scale from getPBFXRange.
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
import com.garleren.bwa.base.graph.ClsLineGraphMonthlyNormal;

import java.util.HashMap;

public class ClsLineGraphMonthlyItemNormal {
    /**
     * The row's root container and the inner container the graph goes into, both found in the
     * inflated layout during construction.
     */
    private LinearLayout llReportGraphItem, llReportGraphItemContents;

    /**
     * context must be an Activity, because its inflater is reached through a cast; the RL and LR
     * arrays are handed to the graph without being checked here.
     */
    public ClsLineGraphMonthlyItemNormal(Context context, int graph_width, LinearLayout llGraphList,
                                         String title, double[] nGraphValueRL, double[] nGraphValueLR, String unit, String sex, int type, String dateString) {

        // The height is 32% of the width, truncated; for example, 1000 gives 320 pixels.
        int graph_height = (int) (graph_width * 0.32);

        View vItem = ((Activity) context).getLayoutInflater().inflate(R.layout.item_bwa_report_monthlygraphitem_normal, null);
        TextView tvReportGraphItemMainTitle = (TextView) vItem.findViewById(R.id.tvReportGraphItemMainTitle);
        LinearLayout llGraphCategoryNormal = (LinearLayout) vItem.findViewById(R.id.llGraphCategoryNormal);
        TextView tvTitleNormal = (TextView) vItem.findViewById(R.id.tvTitleNormal);

        // 첫번째 항목 제목
        tvReportGraphItemMainTitle.setText(title);

        // 그래프 컨테이너
        llReportGraphItem = (LinearLayout) vItem.findViewById(R.id.llReportGraphItem);
        llReportGraphItemContents = (LinearLayout) vItem.findViewById(R.id.llReportGraphItemContents);

        // The category legend row is shown only for type 1 and is removed from layout with GONE
        // for every other type.
        if (type == 1) {
            llGraphCategoryNormal.setVisibility(View.VISIBLE);
        } else {
            llGraphCategoryNormal.setVisibility(View.GONE);
        }

        // type에 따른 그래프 max, min, normal[0], normal[1]값 설정
        HashMap<String, String> mapRange = getGraphRange(type, sex);

        // 그래프 생성
        ClsLineGraphMonthlyNormal mGraph = new ClsLineGraphMonthlyNormal(context, graph_width, graph_height, nGraphValueRL, nGraphValueLR, unit, mapRange, dateString);

        // Normal 항목 글자 크기 설정
        if(InterfaceSettings.getInstance(context).UseBigTextMode) {
            tvReportGraphItemMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

            tvTitleNormal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        else {
            tvReportGraphItemMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            tvTitleNormal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }

        // 두번째 항목 그래프
        llReportGraphItemContents.addView(mGraph, new ViewGroup.LayoutParams(graph_width, graph_height));

        // 그래프 항목 전체
        try {
            // A failure while attaching is only printed, so the row is left out and construction
            // still returns.
            llGraphList.addView(llReportGraphItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // type에 따른 그래프 max, min, normal[0], normal[1]값 설정
    private HashMap<String, String> getGraphRange(int type, String sex) {
        HashMap<String, String> mapResult = new HashMap<String, String>();

        double[] rangeGraph;

        String strMin = "";
        String strMaxNormal = "";
        String strMinNormal = "";
        String strMax = "";

        switch (type) {
            case 1:
                // Entries 0, 2, 4 and 11 become the axis minimum, band minimum, band maximum and
                // axis maximum: "55.0", "85.0", "115.0" and "220.0".
                rangeGraph = new double[] {55.0F, 70.0F, 85.0F, 100.0F, 115.0F, 130.0F, 145.0F, 160.0F, 175.0F, 190.0F, 205.0F, 220.0F};
                strMin = rangeGraph[0] + "";
                strMinNormal = rangeGraph[2] + "";
                strMaxNormal = rangeGraph[4] + "";
                strMax = rangeGraph[11] + "";
                break;

            case 3:
                // The same index picks give "70.0", "90.0", "110.0" and "180.0".
                rangeGraph = new double[] {70.0F, 80.0F, 90.0F, 100.0F, 110.0F, 120.0F, 130.0F, 140.0F, 150.0F, 160.0F, 170.0F, 180.0F};
                strMin = rangeGraph[0] + "";
                strMinNormal = rangeGraph[2] + "";
                strMaxNormal = rangeGraph[4] + "";
                strMax = rangeGraph[11] + "";
                break;

            case 4:
                // Reads bounds from the sex-dependent scale; for "M" this yields 0, 10, 20 and 55.
                rangeGraph = getPBFXRange(sex);
                strMin = rangeGraph[0] + "";
                strMinNormal = rangeGraph[2] + "";
                strMaxNormal = rangeGraph[4] + "";
                strMax = rangeGraph[11] + "";
                break;
        }

        mapResult.put("GRAPH_MIN", strMin);
        mapResult.put("NORMAL_MIN", strMinNormal);
        mapResult.put("NORMAL_MAX", strMaxNormal);
        mapResult.put("GRAPH_MAX", strMax);

        return mapResult;
    }

    /**
     * Fills 12 slots with (start - 15) + 5 * i, where the start is 15 for "M" and 23 otherwise.
     * The values run from 0 to 55 or from 8 to 63, and sex must not be null.
     */
    private double[] getPBFXRange(String sex) {
        double[] result = new double[12];

        int fInitVal = 23;
        if(sex.equals("M")) fInitVal = 15;

        for(int i=0; i<12; i++) {
            float rangeVal = (fInitVal - 15 + i * 5);
            result[i] = rangeVal;
        }

        return result;
    }
}
