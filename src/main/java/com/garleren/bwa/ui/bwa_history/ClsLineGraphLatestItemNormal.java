/*
 * Builds one graph card for the latest-measurement history. The constructor inflates the card
 * layout, sets the title and its text size from the big-text setting, and creates a
 * ClsLineGraphLatestNormal from the values, inLL, unit, range map, lastIndex and prgLine. It then
 * appends the card to parentView. getGraphRange turns graphType into four range strings under
 * GRAPH_MIN, NORMAL_MIN, NORMAL_MAX and GRAPH_MAX, with a sex-dependent table for type 4. All work
 * happens in the constructor, and the object keeps only the two card layouts.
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
import com.garleren.bwa.base.graph.ClsLineGraphLatestNormal;

import java.util.HashMap;

public class ClsLineGraphLatestItemNormal {

    /**
     * Type codes a caller passes as graphType; any other value, including 2, gets four empty range
     * strings.
     */
    private static final int BIA_STEP_LENGTH_RATIO = 1;
    private static final int BIA_WEIGHT = 3;
    private static final int BIA_PBF_X = 4;

    private LinearLayout llReportGraphItem;
    private LinearLayout llReportGraphItemContents;

    public ClsLineGraphLatestItemNormal( Context context, int graphWidth, LinearLayout parentView, String title, double[] values, double[] inLL, String unit, String sex,int graphType, int lastIndex, String prgLine, View.OnTouchListener evt) {

        int graphWidth_ = graphWidth;
        // The graph is 32 percent as tall as it is wide, truncated: a width of 1000 gives a height
        // of 320.
        int graphHeight_ = (int)(graphWidth_ * 0.32);

        // context must be an Activity, since the cast throws a ClassCastException otherwise.
        View convertView = ((Activity)context).getLayoutInflater().inflate(R.layout.item_bwa_report_latestgraphitem_normal, null);

        TextView titleTextView = (TextView) convertView.findViewById(R.id.tvReportGraphItemMainTitle);
        LinearLayout llGraphCategoryNormal = (LinearLayout) convertView.findViewById(R.id.llGraphCategoryNormal);
        TextView titleNormal = (TextView) convertView.findViewById(R.id.tvTitleNormal);

        titleTextView.setText(title);
        llReportGraphItem = (LinearLayout) convertView.findViewById(R.id.llReportGraphItem);
        llReportGraphItemContents = (LinearLayout) convertView.findViewById(R.id.llReportGraphItemContents);

        // The normal-category row is shown only for the step-length-ratio type.
        if (graphType == BIA_STEP_LENGTH_RATIO) {
            llGraphCategoryNormal.setVisibility(View.VISIBLE);
        } else {
            llGraphCategoryNormal.setVisibility(View.GONE);
        }

        HashMap<String, String> rangeMinMax = getGraphRange(graphType, sex);

        ClsLineGraphLatestNormal mGraph = new ClsLineGraphLatestNormal(
                context,
                graphWidth_, graphHeight_,
                values, inLL, unit, rangeMinMax, lastIndex, prgLine,
                evt);

        if( InterfaceSettings.getInstance(context).UseBigTextMode){
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            titleNormal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        else {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleNormal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }

        llReportGraphItemContents.addView(mGraph, new ViewGroup.LayoutParams(graphWidth_, graphHeight_));

        // An exception from addView is printed instead of thrown, leaving the card unattached
        // while construction still completes.
        try {
            parentView.addView(llReportGraphItem);
        } catch( Exception exp ) {
            exp.printStackTrace();
        }
    }

    /**
     * Each table has twelve steps, and the range takes indices 0, 2, 4 and 11. For weight this
     * yields "70.0", "90.0", "110.0" and "180.0", because the doubles become strings by
     * concatenation.
     */
    private HashMap<String, String> getGraphRange(int graphType, String sex) {

        HashMap<String, String> ret_val = new HashMap<String, String>();

        String minVal = "";
        String minNml = "";
        String maxNml = "";
        String maxVal = "";

        switch(graphType) {
            case BIA_STEP_LENGTH_RATIO:
                double[] stepLengthRatioRange = {55, 70, 85, 100, 115, 130, 145, 160, 175, 190, 205, 220};
                minVal = "" + stepLengthRatioRange[0];
                minNml = "" + stepLengthRatioRange[2];
                maxNml = "" + stepLengthRatioRange[4];
                maxVal = "" + stepLengthRatioRange[11];
                break;
            case BIA_WEIGHT:
                double[] weightRange = {70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180};
                minVal = "" + weightRange[0];
                minNml = "" + weightRange[2];
                maxNml = "" + weightRange[4];
                maxVal = "" + weightRange[11];

                break;
            case BIA_PBF_X:
                double[] pbfxRange_ = getPBFXRange(sex);
                minVal = "" + pbfxRange_[0];
                minNml = "" + pbfxRange_[2];
                maxNml = "" + pbfxRange_[4];
                maxVal = "" + pbfxRange_[11];

                break;
            default:
                break;
        }

        ret_val.put( "GRAPH_MIN",  minVal);
        ret_val.put( "NORMAL_MIN", minNml);
        ret_val.put( "NORMAL_MAX", maxNml);
        ret_val.put( "GRAPH_MAX",  maxVal);

        return ret_val;
    }

    /**
     * Builds twelve values five apart, starting at the offset minus 15. "M" gives 0 to 55, so the
     * normal range is 10 to 20. Any other string gives 8 to 63, with a normal range of 18 to 28. A
     * null gender throws on equals.
     */
    private double[] getPBFXRange(String gender) {

        double[] ret_val = new double[12];

        int minusOffst = 15;
        if( gender.equals("M"))
            minusOffst = 15;
        else
            minusOffst = 23;

        for( int i = 0; i < 12; i++ ) {
            ret_val[i] = (minusOffst - 15) + (i*5);
        }

        return ret_val;
    }
}
