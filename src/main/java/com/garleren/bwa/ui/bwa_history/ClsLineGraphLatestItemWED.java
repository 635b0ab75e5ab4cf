/*
 * Builds one graph card for a water-ratio history the same way as the normal card, using a
 * ClsLineGraphLatestWED as the graph. It also shows an evaluation text that
 * BWA_Util.getEvalDiffECW derives from the previous and latest values. For the total, arm and leg
 * water volume types, the normal range comes from BWA_Util ranges computed from height and sex.
 * For those types the graph bounds stay at the defaults set in getGraphRange.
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
import com.garleren.bwa.base.graph.ClsLineGraphLatestWED;

import java.util.HashMap;

public class ClsLineGraphLatestItemWED {

    /**
     * Codes 1, 3 and 4 use the same tables as ClsLineGraphLatestItemNormal; 2, 5 and 6 take their
     * normal range from BWA_Util.
     */
    private static final int BIA_STEP_LENGTH_RATIO = 1;
    private static final int BIA_WATER_VOLUME = 2;
    private static final int BIA_WEIGHT = 3;
    private static final int BIA_PBF_X = 4;
    private static final int BIA_LEG_WATER_VOLUME = 5;
    private static final int BIA_ARM_WATER_VOLUME = 6;

    private LinearLayout llReportGraphItem;
    private LinearLayout llReportGraphItemContents;

    public ClsLineGraphLatestItemWED(Context context, int graphWidth, LinearLayout parentView, String title, double[] values, double[] inLL, String unit,
                                     String gender, String height, int graghType, int lastIndex, String prgLine, View.OnTouchListener evt) {

        int graphWidth_ = graphWidth;
        // Height is 32 percent of the width, truncated to an int.
        int graphHeight_ = (int)(graphWidth_ * 0.32);

        // context must be an Activity, or the cast throws.
        View convertView = ((Activity)context).getLayoutInflater().inflate(R.layout.item_bwa_report_latestgraphitem_wed, null);

        TextView titleTextView = (TextView) convertView.findViewById(R.id.tvReportGraphItemMainTitle);
        TextView evalTextView = (TextView) convertView.findViewById(R.id.tvReportGraphItemEval);

        titleTextView.setText(title);
        String prevStr = "";
        String lastStr = "";

        // lastIndex indexes values and must be below its length; the previous value is read only
        // when lastIndex is at least 1. For values {0.38, 0.39} and lastIndex 1, prevStr is "0.38"
        // and lastStr is "0.39". For lastIndex 0 both stay empty.
        if (lastIndex > 0) {
            prevStr = values[lastIndex-1] + "";
            lastStr = values[lastIndex] + "";
        }

        evalTextView.setText(BWA_Util.getEvalDiffECW(context,prevStr,lastStr));
        llReportGraphItem = (LinearLayout) convertView.findViewById(R.id.llReportGraphItem);
        llReportGraphItemContents = (LinearLayout) convertView.findViewById(R.id.llReportGraphItemContents);

        HashMap<String, String> rangeMinMax = getGraphRange(graghType, gender, height);

        ClsLineGraphLatestWED mGraph = new ClsLineGraphLatestWED( context,
                graphWidth_, graphHeight_,
                values, inLL, unit, rangeMinMax, lastIndex, prgLine,
                evt);

        // Only the title text size follows the big-text setting in this card.
        if( InterfaceSettings.getInstance(context).UseBigTextMode){
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
        else {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        llReportGraphItemContents.addView(mGraph, new ViewGroup.LayoutParams(graphWidth_, graphHeight_));
        // An exception from addView is printed, so the card may stay unattached without failing
        // construction.
        try {
            parentView.addView(llReportGraphItem);
        } catch( Exception exp ) {
            exp.printStackTrace();
        }
    }

    private HashMap<String, String> getGraphRange(int graphType, String sex, String height) {

        HashMap<String, String> ret_val = new HashMap<String, String>();

        // The three water volume types keep these graph bounds because they set only the normal
        // range; the default branch clears them.
        String minVal = "0.35";
        String minNml = "";
        String maxNml = "";
        String maxVal = "0.43";

    switch(graphType) {
        case BIA_STEP_LENGTH_RATIO:
            double[] stepLengthRatioRange = {55, 70, 85, 100, 115, 130, 145, 160, 175, 190, 205, 220};
            minVal = "" + stepLengthRatioRange[0];
            minNml = "" + stepLengthRatioRange[2];
            maxNml = "" + stepLengthRatioRange[4];
            maxVal = "" + stepLengthRatioRange[11];
            break;
        case BIA_WATER_VOLUME:
            // Argument order is height then sex here, but sex then height for the arm and leg
            // helpers below.
            String[] totalWatersRange_ = BWA_Util.getTotalECWRange(height, sex);

            // Element 0 is the middle of the normal range and element 1 its half-width: "0.39" and
            // "0.01" give bounds of about 0.38 and 0.40. Float.parseFloat throws
            // NumberFormatException on a non-numeric element, and that exception is not caught
            // here.
            float nmlMid = Float.parseFloat(totalWatersRange_[0]);
            float nmlSide = Float.parseFloat(totalWatersRange_[1]);
            minNml = "" + (nmlMid - nmlSide);
            maxNml = "" + (nmlMid + nmlSide);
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
        case BIA_ARM_WATER_VOLUME:
            // Same midpoint and half-width scheme as the total range.
            String[] armRange_ = BWA_Util.getArmECWRange(sex, height);
            float armMid = Float.parseFloat(armRange_[0]);
            float armSide = Float.parseFloat(armRange_[1]);
            minNml = "" + (armMid - armSide);
            maxNml = "" + (armMid + armSide);
            break;
        case BIA_LEG_WATER_VOLUME:
            String[] legRange_ = BWA_Util.getLegECWRange(sex, height);
            float legMid = Float.parseFloat(legRange_[0]);
            float legSide = Float.parseFloat(legRange_[1]);
            minNml = "" + (legMid - legSide);
            maxNml = "" + (legMid + legSide);
            break;
        // minNml is still empty here, so an unknown type gets four empty range strings.
        default:
            minVal = "";
            maxNml = "";
            maxVal = "";
            break;
    }

        ret_val.put( "GRAPH_MIN",  minVal);
        ret_val.put( "NORMAL_MIN", minNml);
        ret_val.put( "NORMAL_MAX", maxNml);
        ret_val.put( "GRAPH_MAX",  maxVal);

        return ret_val;
    }

    /**
     * Same table as in ClsLineGraphLatestItemNormal: "M" starts at 0, any other value starts at 8,
     * and each step adds 5.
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
