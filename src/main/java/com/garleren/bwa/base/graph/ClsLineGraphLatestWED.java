/*
 * Draws up to seven values as a line chart with hollow dots, a shaded normal-range band along the
 * bottom and a labelled callout over one selected point. The constructor stores the arrays,
 * derives layout sizes from the height, then maps each numP value to a y pixel once; onDraw later
 * paints the band, then the lines and dots from that cached heightPixels array. numerical decides
 * which points are drawn and what the label shows, while numP decides where they sit vertically.
 * The range map must hold GRAPH_MAX, NORMAL_MIN and NORMAL_MAX as numeric strings before
 * construction, and numP must be at least as long as num.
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

import java.util.HashMap;
import java.util.Locale;

public class ClsLineGraphLatestWED extends View {
    private Context mContext;
    private DisplayMetrics metrics;
    private float fpixels;
    private float width;
    private float height;
    private float heightGraph;

    private int dataCount = 7;
    /**
     * Horizontal spacing always divides the width into seven slots whatever dataCount is, so point
     * i is centred at (i + 0.5) * width / 7.
     */
    private int count = 7;

    private double[] numerical;
    private double[] numericalP;
    private float[] heightPixels;

    private String strFormat = "";

    double graphPaddingTopBtm = 0;               // 그래프 Padding Top, Bottom
    double graphStartPoint = 0;
    double graphNormalHeight;
    double graphOtherHeight;

    String graphUnit;

    int selectedRecentDateIdx = 0;

    HashMap<String, String> mGraphRange;


    public ClsLineGraphLatestWED(Context context, float w, float h, double[] num, double[] numP, String format, HashMap<String, String> graphRange, int selRecentIdx, String unit, OnTouchListener onTouchListener) {
        super(context);
        mContext = context;

        width = w;
        height = h;
        numerical = num;
        numericalP = numP;
        heightGraph = height / 5 * 4;
        // One y value per slot; getHeightPixels writes index i for every i below num.length, so
        // num must have at most seven entries.
        heightPixels = new float[7];
        dataCount = num.length;
        strFormat = format;
        mGraphRange = graphRange;
        selectedRecentDateIdx = selRecentIdx;
        graphUnit = unit;
        setOnTouchListener(onTouchListener);

        // This works out to height / 10. For height 500: padding 50, graphStartPoint 100,
        // graphNormalHeight 160, graphOtherHeight 240.
        graphPaddingTopBtm = height / 5.0f - ((height / 5.0f) / 2);           // 그래프 Padding Top, Bottom
        graphStartPoint = (double) (height / 5.0f);
        graphNormalHeight = (double) (height * 0.32f);
        graphOtherHeight = (double) (height * 0.48f);

        getHeightPixels();
    }

    /**
     * Maps values piecewise so the normal range and the range above it get fixed shares of the
     * height. With height 500, normal 18.5 to 25 and GRAPH_MAX 40: pixel2 = 110 / 6.5 ≈ 16.9, so
     * 21.75 lands near y 395; pixel1 = 190 / 15 ≈ 12.7, so 30 lands at 450 - 110 - 63.3 ≈ 276.7.
     * Values at or below NORMAL_MIN pin to y 450 and values at or above GRAPH_MAX pin to y 150.
     */
    private void getHeightPixels() {
        String graphMaxStr = mGraphRange.get("GRAPH_MAX");
        String normalMinStr = mGraphRange.get("NORMAL_MIN");               // 정상(Normal) 최소
        String normalMaxStr = mGraphRange.get("NORMAL_MAX");               // 정상(Normal) 최대

        double graphMax = Double.parseDouble(graphMaxStr);
        double normalMin = Double.parseDouble(normalMinStr);
        double normalMax = Double.parseDouble(normalMaxStr);

        // 정상 구간(normalMin ~ normalMax)은 graphNormalHeight 높이에,
        // 그 위 구간(normalMax ~ graphMax)은 graphOtherHeight 높이에 그림
        float pixel1 = (float) (graphOtherHeight - graphPaddingTopBtm) / (float) (graphMax - normalMax);           // 값 1 당 픽셀 수 (정상 최대 ~ 그래프 최대)
        float pixel2 = (float) (graphNormalHeight - graphPaddingTopBtm) / (float) (normalMax - normalMin);        // 값 1 당 픽셀 수 (정상 최소 ~ 최대)

        double val = 0;

        for (int i = 0; i < dataCount; i++) {
            val = numericalP[i];

            if(val <= normalMin ) {
                heightPixels[i] = (float) (height - graphPaddingTopBtm);
            } else if( normalMin < val && val < normalMax ) {
                heightPixels[i] = (float) (height - graphPaddingTopBtm - (pixel2 * (val - normalMin)));
            } else if( normalMax <= val && val < graphMax ) {
                // The 110 px offset in the example puts NORMAL_MAX at y 340, the same edge
                // drawFrame uses for the top of the band, so points and band line up.
                heightPixels[i] = (float) (height - graphPaddingTopBtm - (graphNormalHeight-graphPaddingTopBtm) - (pixel1 * (val - normalMax)));
            } else if(graphMax <= val ) {
                heightPixels[i] = (float) (graphStartPoint + graphPaddingTopBtm);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        metrics = getContext().getResources().getDisplayMetrics();
        fpixels = metrics.density * 1.5f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(fpixels);
        canvas.drawColor(Color.WHITE);
        // Slot width; with a 700 px view each slot is 100 px and point 2 is centred at x 250.
        float distance = width / count;

        try {
            drawFrame(canvas, paint, distance);
            drawGraph(canvas, paint, distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 그래프 하단에 정상 구간을 배경으로 표시
    protected void drawFrame(Canvas canvas, Paint paint, float distance) {
        double startPoint = 0;
        double endPoint = 0;

        // The band runs from the bottom edge up to height - graphNormalHeight, 500 to 340 in the
        // example, i.e. exactly the NORMAL_MAX line.
        startPoint = height;
        endPoint = height - (float) graphNormalHeight;

        paint.setColor(Color.rgb(227, 242, 253));
        canvas.drawRect(0, (float) startPoint, width, (float) endPoint, paint);
    }


    protected void drawGraph(Canvas canvas, Paint paint, float distance) {
        paint.setColor(Color.BLACK);

        int gapCount = 1;
        int count = 0;

        // Line Draw
        for (int i = 1; i < dataCount; i++) {
            if (numerical[i] <= 0) {
                gapCount += 1;
                continue;
            }

            // With no point at slot 0, the first valid point has nothing to join, so gapCount 0
            // makes a zero-length segment. For [0, 0, 6, 8], i = 2 draws 2 to 2 and i = 3 draws 2
            // to 3.
            if (numerical[0] == 0) {
                if (count == 0) {
                    gapCount = 0;
                }
            }
            count += 1;

            paint.setColor(Color.rgb(33, 150, 243));
            paint.setStrokeWidth(metrics.density * 1f);

            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);

            Path path = new Path();
            path.moveTo((i - gapCount) * distance + distance / 2, heightPixels[i - gapCount]);
            path.lineTo(i * distance + distance / 2, heightPixels[i]);
            canvas.drawPath(path, paint);

            // 다음 선은 현재 점에서 이어서 그림
            gapCount = 1;
        }

        for (int i = 0; i < dataCount; i++) {
            if (numerical[i] <= 0) {
                continue;
            }

            setPaintDash(paint, false);
            // Only the selected index gets the callout; an index outside 0 to dataCount - 1 yields
            // none.
            if (selectedRecentDateIdx == i) {

                // 표시할 값
                String nlRatioLevel = String.format(Locale.US, strFormat, numerical[i]);

                // 비만 수준 레벨 
                String nlLevel = BWA_Util.getGraphWEDLevel(nlRatioLevel);

                String displayText = graphUnit + nlLevel + " (" + nlRatioLevel + ")";

                float startPoint = 0;
                float padTopBtm = 0;
                float sizeRate = 2;

                if (InterfaceSettings.getInstance(mContext).UseBigTextMode) {
                    paint.setTextSize(16 * metrics.density);
                    padTopBtm = 1;
                } else {
                    paint.setTextSize(12 * metrics.density);
                    padTopBtm = 2;
                }

                // 폭 길이 구하기
                // 텍스트가 사각형 안에 출력 될 수 있도록 높이 값을 보정
                float txtHeight = getDrawTextHeight(paint, displayText);
                // The baseline below is (top + txtHeight) / 2, so taking 2 dp off the height lifts
                // the text by 1 dp.
                txtHeight -= 2 * metrics.density;
                float txtWidth = getDrawTextWidth(paint, displayText);

                // Box width is the text width plus height / 10 of padding, e.g. text 120 px plus
                // 50 px at height 500.
                float left = txtWidth + (float) graphStartPoint / sizeRate;
                // The box spans from y 0 to just above the chart area, 1 dp or 2 dp above
                // graphStartPoint depending on text mode.
                float top = (float) graphStartPoint - padTopBtm * metrics.density;
                float circleX = (distance / 2) + distance * i;

                float startX = circleX - left / 2;                          // 시작 시작 x 좌표(좌우 중앙정령 목표)

                // 화면 밖으로 나가지 않도록 좌우 위치 보정
                if (startX < 3) startX = 3 * metrics.density;
                // The right-edge clamp runs after the left one, so a box wider than the view ends
                // with a negative startX.
                if (startX + left > width - 3 * metrics.density) {
                    startX = width - 3 * metrics.density - left;
                }

                float endX = startX + left;

                {
                    // target area, 색 채움을 위한 사각형 만들기 (그리기를 원하는 시작 좌표점의 x, y, 종료 x, y)
                    RectF rect = new RectF(startX, startPoint, endX, top);
                    paint.setColor(Color.rgb(244, 244, 244));
                    canvas.drawRoundRect(rect, (float) this.graphStartPoint, (float) this.graphStartPoint, paint);
                }

                {
                    // Inset by 1 dp on every side so the grey fill shows as a 1 dp border.
                    RectF rect = new RectF(startX + (1 * metrics.density), startPoint + (1 * metrics.density), endX - (1 * metrics.density), top - (1 * metrics.density));
                    paint.setColor(Color.WHITE);
                    canvas.drawRoundRect(rect, (float) this.graphStartPoint, (float) this.graphStartPoint, paint);
                }

                paint.setColor(Color.BLACK);
                // Text is centred horizontally in the box; the baseline sits halfway between top
                // and txtHeight.
                canvas.drawText(displayText, startX + ((left - txtWidth) / 2), top - ((top - txtHeight) / 2), paint);
                setPaintDash(paint, true);
                paint.setColor(Color.rgb(158, 158, 158));
                // Dashed guide from the box's bottom edge down to the view's bottom, through the
                // selected point.
                Path path = new Path();
                path.moveTo(circleX, top);
                path.lineTo(circleX, height);
                canvas.drawPath(path, paint);
                setPaintDash(paint, false);
                paint.setColor(Color.rgb(93, 210, 243));
                // A 4.5 dp light-blue halo drawn first, so the normal dot drawn after sits on top
                // of it.
                canvas.drawCircle(circleX, heightPixels[i], fpixels * 3f, paint);
            }
            paint.setColor(Color.rgb(33, 150, 243));
            float circleX = (distance / 2) + distance * i;

            // A 3 dp blue disc covered by a 1.5 dp white disc gives each point a ring look.
            canvas.drawCircle(circleX, heightPixels[i], fpixels * 2f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(circleX, heightPixels[i], fpixels * 1f, paint);
            setPaintDash(paint, false);
        }
    }

    private void setPaintDash(Paint paint, boolean dash) {
        if (dash == true) {
            // Dashes of 5 px on and 5 px off, starting 2 px into the pattern.
            paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 2));
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
        }
    }

    private float getDrawTextHeight(Paint paint, String data) {
        Rect graphTxtWidth = new Rect();

        // getTextBounds gives the tight ink box, while width comes from measureText's advance, so
        // the two sizes use different measures.
        paint.getTextBounds(data, 0, data.length(), graphTxtWidth);

        return graphTxtWidth.height();
    }

    private float getDrawTextWidth(Paint paint, String data) {
        int txtLength = data.length();
        return paint.measureText(data, 0, txtLength);
    }
}
