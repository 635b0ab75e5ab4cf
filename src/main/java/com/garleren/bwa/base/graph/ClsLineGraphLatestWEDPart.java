/*
 * Draws two series of values as line graphs in seven equal columns on a white canvas: blue for the
 * left array and red for the right. The constructor fixes the layout from the given size. It then
 * turns every value into a y pixel once, using a two-slope scale read from the range map, so
 * onDraw only reads the cached heightPixelsL and heightPixelsR. onDraw paints a pale band for the
 * normal zone, then the blue segments and dots, a label box with both values over the selected
 * column, and last the red segments and dots. Entries at or below zero get no dot, and the lines
 * bridge across them.
 */
package com.garleren.bwa.base.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

import java.util.HashMap;
import java.util.Locale;

public class ClsLineGraphLatestWEDPart extends View {

    private Context mContext;
    private float width;
    private float height;
    private DisplayMetrics metrics;
    private float fpixels;

    private double[] numericalL;
    private double[] numericalR;

    private float heightGraph;
    private float[] heightPixelsL;
    private float[] heightPixelsR;

    private int dataCount = 7;
    /**
     * Column count for the x axis. It stays 7 whatever the array lengths, so points are width / 7
     * apart.
     */
    private int count = 7;
    private String strFormat = "";

    double graphPaddingTopBtm = 0;
    double graphCirclePaddingTopBtm = 0;
    double graphStartPoint = 0;

    HashMap<String, String> mGraphRange;

    int selectedRecentDateIdx = 0;
    String graphUnit;
    boolean isLeg = false;

    double graphNormalHeight;
    double graphOtherHeight;


    public ClsLineGraphLatestWEDPart(Context context, float x, float y, double[] numericalL, double[] numericalR, String strformat, HashMap<String, String> graphRange, int RecentDateIdx, String unit, boolean isLeg, OnTouchListener onTouchListener) {

        super(context);

        mContext = context;

        width = x;
        height = y;

        this.numericalL = numericalL;
        this.numericalR = numericalR;

        heightGraph = y / 5 * 4;
        // Both arrays hold seven slots and are filled up to dataCount, which comes from
        // numericalL. So numericalL may have at most seven entries, and numericalR needs at least
        // as many as numericalL.
        heightPixelsL = new float[7];
        heightPixelsR = new float[7];

        dataCount = numericalL.length;
        strFormat = strformat;
        mGraphRange = graphRange;

        selectedRecentDateIdx = RecentDateIdx;

        graphUnit = unit;
        this.isLeg = isLeg;

        this.setOnTouchListener(onTouchListener);

        // With y = 500 this gives 50 px of padding and a 100 px top reserve (graphStartPoint)
        // where the label box sits. The later lines add a 160 px normal band (0.32y) and 240 px
        // above it (0.48y).
        graphPaddingTopBtm = y / 5 / 2;
        graphStartPoint = y / 5;

        graphNormalHeight = 0.32f * y;
        graphOtherHeight = y * 0.48f;

        // Must come last, since the mapping reads the paddings and heights set just above.
        getHeightPixels();

    }

    /**
     * Maps each value onto a piecewise scale. At or below NORMAL_MIN (held in Top) a point sits on
     * the padded bottom. Between NORMAL_MIN and NORMAL_MAX it climbs the lower band, and between
     * NORMAL_MAX and GRAPH_MAX it climbs the upper band. At or above GRAPH_MAX it is pinned at
     * graphStartPoint plus padding. The bands meet, so there is no jump: with y = 500 the upper
     * band at Max and the pinned case both give 150 px.
     */
    private void getHeightPixels(){

        String max = mGraphRange.get("GRAPH_MAX");
        String top = mGraphRange.get("NORMAL_MIN");
        String bottom = mGraphRange.get("NORMAL_MAX");

        // All three keys must be present and numeric. Double.parseDouble throws on null or
        // malformed text, and this runs from the constructor, outside any catch.
        double Max = Double.parseDouble(max);
        double Top = Double.parseDouble(top);
        double Bottom = Double.parseDouble(bottom);

        //Bottom ~ Max graph height
        float incrementForTop = (float) (graphOtherHeight - graphPaddingTopBtm) / (float)(Max - Bottom);

        //Top ~ Bottom graph height
        float incrementForBottom = (float) (graphNormalHeight - graphPaddingTopBtm) / (float)(Bottom - Top);

        for (int i = 0; i < dataCount; i++){
            double input = numericalL[i];
            if (input <= Top) {
                // Every value at or below the normal minimum, zero and negatives included, shares
                // the lowest drawn position.
                heightPixelsL[i] = (float) (height - graphPaddingTopBtm);
            } else if (Top < input && input < Bottom) {
                // With y = 500, Top = 5 and Bottom = 10 the slope is (160 - 50) / 5 = 22 px per
                // unit, so 7.5 lands at 500 - 50 - 55 = 395.
                heightPixelsL[i] = (float) (height - graphPaddingTopBtm - (incrementForBottom * (input - Top)));
            } else if (Bottom <= input && input < Max) {
                // Starts at the top of the normal band, which is graphNormalHeight above the
                // padded bottom, then climbs at the upper slope. For Bottom=10, Max=30 and y=500,
                // input 20 lands at 500-50-110-95 = 245.
                heightPixelsL[i] = (float) (height - graphPaddingTopBtm - (graphNormalHeight - graphPaddingTopBtm) - (incrementForTop * (input - Bottom)));
            } else if (Max <= input) {
                // Values at or over GRAPH_MAX are held at 0.3 of the height, below the label box
                // that hangs in the top reserve.
                heightPixelsL[i] = (float) (graphStartPoint + graphPaddingTopBtm);
            }

            // The right series goes through the same mapping in the same pass.
            input = numericalR[i];
            if (input <= Top) {
                heightPixelsR[i] = (float) (height - graphPaddingTopBtm);
            } else if (Top < input && input < Bottom) {
                heightPixelsR[i] = (float) (height - graphPaddingTopBtm - (incrementForBottom * (input - Top)));
            } else if (Bottom <= input && input < Max) {
                heightPixelsR[i] = (float) (height - graphPaddingTopBtm - (graphNormalHeight - graphPaddingTopBtm) - (incrementForTop * (input - Bottom)));
            } else if (Max <= input) {
                heightPixelsR[i] = (float) (graphStartPoint +  graphPaddingTopBtm);
            }

        }

    }

    @Override
    public void onDraw(Canvas canvas) {

        // metrics and fpixels are refreshed on every draw and read by drawGraph, so they must be
        // set before it runs. fpixels is 1.5 dp and sets the dot radii.
        metrics = getContext().getResources().getDisplayMetrics();
        fpixels = metrics.density * 1.5f;

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStrokeWidth(fpixels);

        canvas.drawColor(Color.WHITE);

        // A point in column i sits at the column center, blockWidth / 2 + blockWidth * i. With
        // width 700 the columns are 100 px and the centers are 50, 150 … 650.
        float blockWidth = width / count;

        // Any exception while drawing is printed and swallowed, so the rest of that frame is
        // skipped instead of propagating out of onDraw.
        try {

            drawFrame(canvas, p, blockWidth);
            drawGraph(canvas, p, blockWidth);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the bottom graphNormalHeight of the view with pale blue. Under the mapping this strip
     * reaches up to where NORMAL_MAX lands.
     */
    protected void drawFrame(Canvas canvas, Paint p, float blockWidth) {

            p.setColor(Color.rgb(227, 242, 253));
            canvas.drawRect(0, height, width, height - (float) graphNormalHeight, p);

    }

    protected void drawGraph(Canvas canvas, Paint p, float blockWidth) {

        p.setColor(Color.BLACK);

        // step counts back over skipped (non-positive) entries to the previous drawn point
        int step = 1;
        int drawnCount = 0;

        // Each positive entry from index 1 on draws one segment back to index - step. For L = {3,
        // 0, 0, 5}, indexes 1 and 2 raise step to 3, so index 3 connects straight to index 0.
        for (int index = 1; index < dataCount; ++index){
            if(numericalL[index] <= 0){
                step += 1;
                continue;
            }
            // If slot 0 is exactly zero and nothing has been drawn yet, step becomes 0 and the
            // first segment starts and ends on the same point, so no line leads in from the empty
            // start. For {0, 0, 4, 6}, index 2 draws nothing visible and index 3 joins 2 to 3.
            if(numericalL[0] == 0 && drawnCount == 0){
                step = 0;
            }
            p.setColor(Color.rgb(33, 150, 243));
            // Segments need STROKE; on the first pass the paint still has its default FILL style.
            p.setStrokeWidth(1 * metrics.density);
            p.setStyle(Paint.Style.STROKE);
            p.setPathEffect(null);

            Path path = new Path();
            path.moveTo((blockWidth / 2) + blockWidth * (index - step), heightPixelsL[index - step]);
            path.lineTo((blockWidth / 2) + blockWidth * (index), heightPixelsL[index]);

            canvas.drawPath(path, p);

            drawnCount++;
            step = 1;
        }

        // Dots come after all blue segments so they cover the line ends. Skipped entries get
        // neither a dot nor a label.
        for(int i = 0; i < dataCount; i++) {
            if(numericalL[i] <= 0)
                continue;

            setPaintDash(p,false);

            // The label box is built only in this loop, from the left series. It therefore appears
            // only when numericalL at the selected index is positive, though it also shows the
            // right value.
            if (selectedRecentDateIdx == i) {
                String strNumJ, strNumY;

                // Both values are formatted with strFormat in Locale.US before
                // BWA_Util.getGraphWEDLevel is applied.
                strNumJ = BWA_Util.getGraphWEDLevel(String.format(Locale.US, strFormat, numericalL[i]));
                strNumY = BWA_Util.getGraphWEDLevel(String.format(Locale.US, strFormat, numericalR[i]));

                float textBoxHeight;
                float textBoxWidth;

                float textBoxLeftPosition;
                float textBoxRightpPosition;
                float textBoxBottomPosition;

                String strTxt;
                float textDescriptionHeightByTextSize = 2;

                // Big text mode uses 16 dp text, "Lv." labels and a 1 dp lift of the box bottom.
                // Otherwise the text is 12 dp, graphUnit precedes each value, labels are picked by
                // isLeg, and the lift is 2 dp.
                if(InterfaceSettings.getInstance(mContext).UseBigTextMode) {
                    if(isLeg) {
                        strTxt = "   " + mContext.getString(R.string.bwa_result_32) + " Lv." + strNumJ +
                                ",      " + mContext.getString(R.string.bwa_result_33) + " Lv." + strNumY + "  ";
                    }
                    else{
                        strTxt = "   " + mContext.getString(R.string.bwa_result_32) + " Lv." + strNumJ +
                                ",      " + mContext.getString(R.string.bwa_result_33) + " Lv." + strNumY + "  ";
                    }
                    p.setTextSize(16 * metrics.density);

                    textDescriptionHeightByTextSize = 1;
                }
                else {
                    if (isLeg) {
                        strTxt = "   " + mContext.getString(R.string.bwa_result_17) + " " + graphUnit + strNumJ +
                                ",      " + mContext.getString(R.string.bwa_result_18) + " " + graphUnit + strNumY;
                    } else {
                        strTxt = "   " + mContext.getString(R.string.bwa_result_19) + " " + graphUnit + strNumJ +
                                ",      " + mContext.getString(R.string.bwa_result_20) + " " + graphUnit + strNumY;
                    }
                    p.setTextSize(12 * metrics.density);

                    textDescriptionHeightByTextSize = 2;
                }

                //get Text box height
                textBoxHeight = getDrawTextHeight(p, strTxt);
                // This tight glyph height, less 2 dp, is used only to centre the baseline
                // vertically.
                textBoxHeight = textBoxHeight - (metrics.density * 2);

                //get Text box width
                textBoxWidth = getDrawTextWidth(p, strTxt);
                // A total of graphStartPoint / 2 is added as padding, split evenly left and right
                // by textX below.
                textBoxWidth = textBoxWidth + (float) (graphStartPoint / 2);

                //get left & bottom & right location
                textBoxBottomPosition = (float) graphStartPoint - (metrics.density * textDescriptionHeightByTextSize);

                // The box is centred on the selected column, pushed right if its left edge falls
                // below 3 px, then pulled left if its right edge passes width minus 3 dp. The
                // right clamp runs last, so it wins when the box is wider than the view. With
                // width 700, density 2, column 6 (center 650) and a 300 px box, left would be 500;
                // the right edge 800 exceeds 694, so left becomes 394.
                float dateBoxPositionCenter = blockWidth / 2 + blockWidth * (i);
                if (dateBoxPositionCenter - (textBoxWidth / 2) < 3.0f) {
                    textBoxLeftPosition = metrics.density * 3.0f;
                } else {
                    textBoxLeftPosition = dateBoxPositionCenter - (textBoxWidth / 2);
                }

                if (textBoxLeftPosition + textBoxWidth > width - (metrics.density * 3.0f)) {
                    textBoxLeftPosition = width - (metrics.density * 3.0f) - textBoxWidth;
                }

                textBoxRightpPosition = textBoxLeftPosition + textBoxWidth;


                //Draw Rect base.
                RectF rectf;
                rectf = new RectF(textBoxLeftPosition, 0, textBoxRightpPosition, textBoxBottomPosition);

                p.setColor(Color.rgb(244, 244, 244));
                canvas.drawRoundRect(rectf, (float)graphStartPoint, (float)graphStartPoint, p);

                // Painting white 1 dp inside the grey rectangle leaves a 1 dp grey border.
                rectf = new RectF(textBoxLeftPosition + (1 * metrics.density), (1 * metrics.density), textBoxRightpPosition - (1 * metrics.density), textBoxBottomPosition - (1 * metrics.density));

                p.setColor(Color.WHITE);
                canvas.drawRoundRect(rectf, (float)graphStartPoint, (float)graphStartPoint, p);

                // The paint keeps its default left alignment, so textX is the text start; it works
                // out to the box left plus graphStartPoint / 4.
                float textX = textBoxLeftPosition + (textBoxWidth - getDrawTextWidth(p, strTxt)) / 2;
                // Places the baseline so the glyph height sits midway between the top edge and the
                // box bottom.
                float textY = textBoxBottomPosition - (textBoxBottomPosition - textBoxHeight) / 2;

                //draw label text
                p.setColor(Color.BLACK);
                canvas.drawText(strTxt, textX, textY, p);

                //draw legend color circles
                p.setColor(Color.rgb(33, 150, 243));
                // The blue marker sits graphStartPoint / 7 right of the text start, within the
                // label's leading spaces. The red one goes at 1.5 * textX plus half the text
                // width. Both are centred halfway down the box.
                canvas.drawCircle(((float)graphStartPoint / 7) + textX, textBoxBottomPosition / 2, fpixels * 2, p);

                p.setColor(Color.rgb(244, 67, 54));
                canvas.drawCircle((((textX / 2) * 3) + getDrawTextWidth(p, strTxt) / 2), textBoxBottomPosition / 2, fpixels * 2, p);

                // The dashed guide runs from the box bottom to the foot of the view along the
                // column center. setPaintDash switches to STROKE with a 5 px on, 5 px off pattern.
                setPaintDash(p,true);

                p.setColor(Color.rgb(158, 158, 158));
                Path path = new Path();
                float startPointX = (blockWidth / 2) + blockWidth * (i);
                float startPointY = textBoxBottomPosition;
                path.moveTo(startPointX, startPointY);
                path.lineTo(startPointX, height);

                canvas.drawPath(path, p);

                setPaintDash(p,false);

                // The paint is back in FILL. This wider light-blue circle goes down before the
                // normal dot, so it shows as a halo around it.
                p.setColor(Color.rgb(93, 210, 243));
                canvas.drawCircle((blockWidth / 2) + blockWidth * (i), heightPixelsL[i], (fpixels * 3), p);

            }
            // Every drawn point gets a blue disc of 2 * fpixels with a white disc of 1 * fpixels
            // on top, leaving a ring.
            p.setColor(Color.rgb(33, 150, 243));
            canvas.drawCircle((blockWidth / 2) + blockWidth * (i), heightPixelsL[i], (fpixels * 2), p);

            p.setColor(Color.WHITE);
            canvas.drawCircle((blockWidth / 2) + blockWidth * (i), heightPixelsL[i], (fpixels * 1), p);

            setPaintDash(p,false);
        }

        // The red series repeats the gap bridging. It is drawn after the blue dots, so red
        // segments pass over blue markers where they cross.
        step = 1;
        drawnCount = 0;
        for (int index = 1; index < dataCount; ++index){
            if(numericalR[index] <= 0){
                step += 1;
                continue;
            }
            if(numericalR[0] == 0 && drawnCount == 0){
                step = 0;
            }
            p.setColor(Color.rgb(244, 67, 54));
            p.setStrokeWidth(1 * metrics.density);
            p.setStyle(Paint.Style.STROKE);
            p.setPathEffect(null);

            Path path = new Path();
            path.moveTo((blockWidth / 2) + blockWidth * (index - step), heightPixelsR[index - step]);
            path.lineTo((blockWidth / 2) + blockWidth * (index), heightPixelsR[index]);

            canvas.drawPath(path, p);

            drawnCount++;
            step = 1;
        }

        for(int i = 0; i < dataCount; i++){
            if(numericalR[i] <= 0)
                continue;

            setPaintDash(p,false);
            // The selected red point only gets a lighter halo; its value is already in the box
            // drawn by the blue pass.
            if (selectedRecentDateIdx == i) {

                setPaintDash(p,false);

                p.setColor(Color.rgb(244, 127, 114));
                canvas.drawCircle((blockWidth / 2) + blockWidth * (i), heightPixelsR[i], (fpixels * 3), p);
            }

            p.setColor(Color.rgb(244, 67, 54));
            canvas.drawCircle((blockWidth / 2) + blockWidth * (i), heightPixelsR[i], (fpixels * 2), p);

            p.setColor(Color.WHITE);
            canvas.drawCircle((blockWidth / 2) + blockWidth * (i), heightPixelsR[i], (fpixels * 1), p);

            setPaintDash(p,false);
        }

    }

    /**
     * true gives a dashed STROKE; false restores FILL with no path effect, which every dot relies
     * on.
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
     * Returns the tight bounds of the glyphs actually drawn, so the height varies with the
     * characters in the text.
     */
    private float getDrawTextHeight(Paint LineItemTextPaint, String text) {
        Rect bounds = new Rect();
        LineItemTextPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * Returns the advance width of the whole string at the paint's current text size.
     */
    private float getDrawTextWidth(Paint LineItemTextPaint, String text){
        return LineItemTextPaint.measureText(text, 0, text.length());
    }
}
