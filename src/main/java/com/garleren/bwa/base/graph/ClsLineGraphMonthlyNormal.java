/*
 * Plots values as a blue line graph in 31 equal columns, scaled so that the smallest and largest
 * positive entries of numericalP fill a fixed vertical span. The constructor first scans
 * numericalP for that span and for its first, last, largest and smallest indexes, then caches one
 * y pixel per entry for onDraw. Which columns are drawn, and the numbers printed, come from
 * numerical, while every height comes from numericalP. A pale band shows where the NORMAL_MIN to
 * NORMAL_MAX range falls relative to the plotted span.
 */
package com.garleren.bwa.base.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.garleren.base.common.Common;

import java.util.HashMap;

public class ClsLineGraphMonthlyNormal extends View {

    private Context mContext;
    private float width;
    private float height;
    private DisplayMetrics metrics;
    private float fpixels;

    private double[] numerical;
    private double[] numericalP;
    /**
     * Sentinels: min starts high and max at zero so any positive value replaces them. searchMaxMin
     * falls back to the range map when they stay untouched.
     */
    private double min = 99999;
    private double max = 0;

    private float heightGraph;
    private float[] heightPixels;

    private int dataCount = 0;
    private int count = 31;
    private String strFormat = "";

    double graphPaddingTopBtm = 0;
    double graphCirclePaddingTopBtm = 0;
    double graphStartPoint = 0;

    HashMap<String, String> mGraphRange;

    String graphUnit;

    double graphNormalHeight;

    /**
     * Indexes into numericalP of the first, last, largest and smallest positive values, or -1 when
     * there is none. These columns get a text label.
     */
    int nFirstIdx = -1;
    int nLastIdx = -1;
    int nMaxIdx = -1;
    int nMinIdx = -1;


    public ClsLineGraphMonthlyNormal(Context context, float x, float y, double[] nums, double[] numsP, String strformat, HashMap<String, String> graphRange, String unit) {

        super(context);

        mContext = context;

        width = x;
        height = y;

        numerical = nums;
        numericalP = numsP;

        heightGraph = height / 5 * 4;
        // One entry per column, 31 in all.
        heightPixels = new float[31];

        dataCount = nums.length;
        strFormat = strformat;
        mGraphRange = graphRange;

        graphUnit = unit;

        // With y = 500: padding 33.3 px, circle padding 16.7 px, top reserve 100 px, heightGraph
        // 400 px, and graphNormalHeight 400 / 4 * 2.5 - 50 = 200 px, the span from min to max.
        graphPaddingTopBtm = height / 5 / 3;
        graphCirclePaddingTopBtm = graphPaddingTopBtm / 2;
        graphStartPoint = height / 5;

        graphNormalHeight = heightGraph / 4.0f * 2.5 - (graphPaddingTopBtm + graphCirclePaddingTopBtm);

        // Order matters: getHeightPixels divides by max - min, which searchMaxMin settles.
        searchMaxMin();
        getHeightPixels();
    }

    /**
     * Only positive entries count. On ties the first index is kept, since only a strictly larger
     * or smaller value replaces max or min.
     */
    private void searchMaxMin(){
        for(int i = 0; i < dataCount; i++){
            if(numericalP[i] <= 0)
                continue;

            if(nFirstIdx == -1)
                nFirstIdx = i;

            nLastIdx = i;

            if(numericalP[i] > max) {
                max = numericalP[i];
                nMaxIdx = i;
            }

            if(numericalP[i] < min) {
                min = numericalP[i];
                nMinIdx = i;
            }
        }

        // A single distinct value would make max - min zero. Adding 4 gives the scale a span: with
        // only 65 present, min is 65 and max 69, and the points sit at the bottom of the span.
        if(min == max){
            max = max + 4;
        }

        // With no positive entry both sentinels remain, and the normal range from the map becomes
        // the span instead.
        if(min == 99999){
            min = Double.parseDouble(mGraphRange.get("NORMAL_MIN"));
        }

        if(max == 0){
            max = Double.parseDouble(mGraphRange.get("NORMAL_MAX"));
        }
    }
    private void getHeightPixels(){
        // min maps to height minus both paddings, and max to graphNormalHeight above that. With y
        // = 500, min 60 and max 70 the slope is 20 px per unit, so 65 lands at 450 - 100 = 350.
        // Entries at or below zero are mapped too, below min, though a column is drawn only when
        // numerical there is positive.
        float incrementBottom = (float) (graphNormalHeight / (max - min));

        for (int i = 0; i < dataCount; i++){
            double ip = numericalP[i];
            try {
                heightPixels[i] = (float) (height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - (incrementBottom * (ip - min)));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // metrics and fpixels must be set before drawGraph reads them.
        metrics = getContext().getResources().getDisplayMetrics();
        fpixels = metrics.density * 1.5f;

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStrokeWidth(fpixels);

        canvas.drawColor(Color.WHITE);

        // blockWidth is width / 31 however many entries there are.
        float blockWidth = width / count;

        try {

            drawFrame(canvas, p, blockWidth);
            drawGraph(canvas, p, blockWidth);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The band's edges depend on where the plotted min and max fall relative to the normal range.
     * When the normal edges lie inside the span, their mapped positions are used. When the span
     * lies wholly inside the range, the band runs from graphStartPoint to the bottom. A span
     * wholly below NORMAL_MIN puts the band above all points, and one wholly above NORMAL_MAX
     * gives a thin strip at the foot.
     */
    protected void drawFrame(Canvas canvas, Paint p, float blockWidth) {
        double dottedLineTopPx = 0;
        double dottedLineBottomPx = 0;

        String min_range = mGraphRange.get("NORMAL_MIN");
        String max_range = mGraphRange.get("NORMAL_MAX");

        double Top = Double.parseDouble(min_range);
        double Bottom = Double.parseDouble(max_range);

        //class : {R1 : < NORMAL_MIN, R2 : == NORMAL_MIN, R3 : NORMAL_MIN < < NORMAL_MAX, R4 : == NORMAL_MAX, R5 : > NORMAL_MAX}
        String typeMin = getGraphPositionType(min, min_range, max_range);
        String typeMax = getGraphPositionType(max, min_range, max_range);

        double incrementBottom = graphNormalHeight / (max - min);

        // With y = 500 this is 100 to 233.3 px, just above where max lands at 250.
        if("R1".equals(typeMin) && "R1".equals(typeMax)) {
            dottedLineTopPx = graphStartPoint;
            dottedLineBottomPx = height - (graphNormalHeight + graphPaddingTopBtm + graphCirclePaddingTopBtm * 2);
        }
        else if(("R1".equals(typeMin) && "R4".equals(typeMax)) || ("R1".equals(typeMin) && "R5".equals(typeMax)) ||
                ("R2".equals(typeMin) && "R4".equals(typeMax)) || ("R2".equals(typeMin) && "R5".equals(typeMax))) {
            // With y = 500, min 50, max 90, NORMAL_MIN 60 and NORMAL_MAX 80, the slope is 5 px per
            // unit, so the band runs from 400 up to 300.
            dottedLineBottomPx = height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - (incrementBottom * (Top - min));
            dottedLineTopPx = height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - (((Bottom - min) * (incrementBottom)));
        }
        else if(("R1".equals(typeMin) && "R2".equals(typeMax)) || ("R1".equals(typeMin) && "R3".equals(typeMax)) ||
                ("R2".equals(typeMin) && "R2".equals(typeMax)) || ("R2".equals(typeMin) && "R3".equals(typeMax))) {
            dottedLineBottomPx = height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - (incrementBottom * (Top - min));
            dottedLineTopPx = graphStartPoint;
        }
        else if(("R3".equals(typeMin) && "R3".equals(typeMax))) {
            dottedLineBottomPx = height;
            dottedLineTopPx = graphStartPoint;
        }
        else if(("R3".equals(typeMin) && "R4".equals(typeMax)) || ("R3".equals(typeMin) && "R5".equals(typeMax)) ||
                ("R4".equals(typeMin) && "R4".equals(typeMax)) || ("R4".equals(typeMin) && "R5".equals(typeMax))) {
            dottedLineTopPx = height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - (incrementBottom * (Bottom - min));
            dottedLineBottomPx = height;
        }
        else if(("R5".equals(typeMin) && "R5".equals(typeMax))) {
            dottedLineTopPx = height - graphPaddingTopBtm;
            dottedLineBottomPx = height;
        }

        // Every pair with min not above max matches a branch above. Any other pair leaves both
        // edges at 0, so nothing visible is filled.
        p.setColor(Color.rgb(227, 242, 253));
        canvas.drawRect(0, (float)dottedLineTopPx, width, (float)dottedLineBottomPx, p);

    }

    protected void drawGraph(Canvas canvas, Paint p, float blockWidth) {

        p.setColor(Color.BLACK);

        // step counts back over skipped (non-positive) entries to the previous drawn point
        int step = 1;
        int drawnCount = 0;

        // Non-positive entries raise step, so the next positive one joins back to the last drawn
        // point. Here a slot 0 at or below zero, not only exactly zero, makes the first segment
        // start and end on itself.
        for(int index = 1; index < dataCount; ++index){
            if(numerical[index] <= 0){
                step += 1;
                continue;
            }
            if(numerical[0] <= 0 && drawnCount == 0){
                step = 0;
            }
            p.setColor(Color.rgb(33, 150, 243));
            p.setStrokeWidth(1 * metrics.density);
            p.setStyle(Paint.Style.STROKE);
            p.setPathEffect(null);

            Path path = new Path();
            path.moveTo((blockWidth / 2) + blockWidth * (index - step), heightPixels[index - step]);
            path.lineTo((blockWidth / 2) + blockWidth * (index), heightPixels[index]);

            canvas.drawPath(path, p);

            drawnCount++;
            step = 1;
        }

        for(int i = 0; i < dataCount; i++){
            if(numerical[i] <= 0)
                continue;

            setPaintDash(p,false);
            // Labels go on the columns found in numericalP, but the text shows numerical at that
            // index. A column is labelled only if numerical there is positive.
            if (nFirstIdx == i || nLastIdx == i || nMaxIdx == i || nMinIdx == i) {
                String strNum;
                // For lbs the formatted value goes through Common.UnitWeight.ConvertKgToLb before
                // the unit is appended; the format uses the default locale.
                if(graphUnit.equals("lbs"))
                    strNum = Common.UnitWeight.ConvertKgToLb(String.format(strFormat, numerical[i])) + graphUnit;
                else
                    strNum = String.format(strFormat, numerical[i]) + graphUnit;

                p.setTextSize(11 * metrics.density);
                // The text is centred on the column, 3 * fpixels above the point.
                p.setTextAlign(Paint.Align.CENTER);

                p.setColor(Color.BLACK);
                canvas.drawText(strNum, (blockWidth / 2) + blockWidth * (i), heightPixels[i] - (fpixels * 3), p);
            }

            // A blue disc with a smaller white one on top makes the hollow marker over the segment
            // ends.
            p.setColor(Color.rgb(33, 150, 243));
            canvas.drawCircle((blockWidth / 2) + blockWidth * (i), heightPixels[i], (fpixels * 2), p);

            p.setColor(Color.WHITE);
            canvas.drawCircle((blockWidth / 2) + blockWidth * (i), heightPixels[i], (fpixels * 1), p);

            setPaintDash(p,false);
        }
    }

    /**
     * false restores FILL with no path effect, which the markers need.
     */
    private void setPaintDash(Paint p, boolean bDashLine) {
        if(bDashLine) {
            p.setPathEffect(new DashPathEffect(new float[]{5, 5}, 2));
            p.setStyle(Paint.Style.STROKE);
        }
        else {
            p.setStyle(Paint.Style.FILL);
            p.setPathEffect(null);
        }
    }


    /**
     * Classifies value against the parsed normal bounds. A value that fits no case, such as NaN,
     * returns an empty string, which matches no branch in drawFrame.
     */
    private String getGraphPositionType(double value, String min, String max){
        double dMin = Double.parseDouble(min);
        double dMax = Double.parseDouble(max);

        String type = "";

        if(value < dMin){
            type = "R1";
        }
        else if(dMin == value){
            type = "R2";
        }
        else if(dMin < value && value < dMax){
            type = "R3";	}
        else if(dMax == value){
            type = "R4";
        }
        else if(dMax < value){
            type = "R5";
        }

        return type;
    }

    private float getDrawTextHeight(Paint LineItemTextPaint, String text) {
        Rect bounds = new Rect();
        LineItemTextPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    private float getDrawTextWidth(Paint LineItemTextPaint, String text){
        return LineItemTextPaint.measureText(text, 0, text.length());
    }
}
