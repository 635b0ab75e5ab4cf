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

import com.garleren.base.common.Common;
import com.garleren.base.settings.InterfaceSettings;

import java.util.HashMap;

/**
 * Line graph view for up to seven points: the data's own min..max range is stretched over a fixed
 * band, and a light-blue background band marks where the normal range falls.
 */
public class ClsLineGraphLatestNormal extends View {
    private Context mContext;
    private DisplayMetrics metrics;
    private float fpixels;
    private float width;
    private float height;
    private float heightGraph;

    private double max = 0;
    private double min;

    private int dataCount = 7;
    private int count = 7;

    private double[] numerical;
    private double[] numericalP;
    private float[] heightPixels;

    private String strFormat = "";

    double graphPaddingTopBtm = 0;               // 그래프 Padding Top, Bottom
    double graphCirclePaddingTopBtm = 0;         // 그래프 Position Circle Padding Top, Bottom
    double graphStartPoint = 0;

    String graphUnit;

    double graphNormalHeight;

    int selectedRecentDateIdx = 0;

    HashMap<String, String> mGraphRange;


    /**
     * num supplies the shown and labelled values and the zero-or-less skip test; numP supplies the
     * plotted positions. Both need at least num.length entries, and num.length must not exceed 7,
     * because heightPixels is fixed at 7.
     */
    public ClsLineGraphLatestNormal(Context context, float w, float h, double[] num, double[] numP, String format, HashMap<String, String> graphRange, int selRecentIdx, String unit, OnTouchListener onTouchListener) {
        super(context);
        mContext = context;

        width = w;
        height = h;
        numerical = num;
        numericalP = numP;
        // Height is split into fifths: the top fifth (graphStartPoint) holds the value label, and
        // four fifths hold the plot.
        heightGraph = height / 5 * 4;
        min = numericalP[0];
        heightPixels = new float[7];
        dataCount = num.length;
        strFormat = format;
        mGraphRange = graphRange;
        selectedRecentDateIdx = selRecentIdx;
        graphUnit = unit;
        setOnTouchListener(onTouchListener);

        graphPaddingTopBtm = height / 5.0f / 3.0f;                          // 그래프 Padding Top, Bottom
        graphCirclePaddingTopBtm = graphPaddingTopBtm / 2.0;                // 그래프 Position Circle Padding Top, Bottom
        graphStartPoint = (double) (height / 5.0f);
        // The data range is spread over 2.5 of the four plot quarters, less the bottom padding and
        // half a circle radius. Example: with h=500, heightGraph=400, padding=33.3, circle
        // padding=16.7, this gives 250-50 = 200 px.
        graphNormalHeight = (((double) heightGraph / 4.0f) * 2.5) - (graphPaddingTopBtm + graphCirclePaddingTopBtm);

        // Order matters: getHeightPixels divides by max - min, so min and max must be set first.
        searchMaxMin();
        getHeightPixels();
    }

    /**
     * Finds the largest and smallest positive numP values. Values of zero or below are gaps and
     * are skipped. min starts at numP[0], and if that entry is zero or below the first positive value
     * replaces it.
     */
    private void searchMaxMin() {
        for (int i = 0; i < dataCount; i++) {
            if (numericalP[i] <= 0) {
                continue;
            } else if (numericalP[i] > max) {
                max = numericalP[i];
            }
            if (numericalP[i] < min || min <= 0) {
                min = numericalP[i];
            }
        }
        // One value, or all values equal, would make max - min zero and cause a division by zero.
        // The +4 gives the range a span, so a flat series sits on the bottom line.
        if (min == max) max += 4;
    }

    /**
     * Converts each value to a y pixel. min lands at height minus the padding, and max lands
     * graphNormalHeight above that.
     */
    private void getHeightPixels() {
        // 데이터의 최소~최대 값을 graphNormalHeight 높이에 맞춰 그림
        float pixel = (float) (graphNormalHeight / (max - min));     // 값 1 당 픽셀 수

        double cur = 0;

        for (int i = 0; i < dataCount; i++) {
            cur = numericalP[i];

            try {
                // Canvas y grows downward, so larger values are subtracted from the bottom edge.
                heightPixels[i] = (float) (height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - (pixel * (cur - min)));
            } catch (Exception e) {
                e.printStackTrace();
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
        // Every point gets an equal column of width/7 and is drawn at the column's centre. This
        // spacing is fixed at 7 whatever dataCount is.
        float distance = width / count;

        // Any exception, such as a missing or non-numeric NORMAL_MIN/NORMAL_MAX, is only printed.
        // The view then stays white or partly drawn.
        try {
            drawFrame(canvas, paint, distance);
            drawGraph(canvas, paint, distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 그래프 영역에 정상 범위 구간을 배경으로 표시
    protected void drawFrame(Canvas canvas, Paint paint, float distance) {
        String normalMinStr = mGraphRange.get("NORMAL_MIN");               // 정상(Normal) 최소
        String normalMaxStr = mGraphRange.get("NORMAL_MAX");               // 정상(Normal) 최대

        // A null or non-numeric range entry throws here and ends the whole draw.
        double normalMin = Double.parseDouble(normalMinStr);
        double normalMax = Double.parseDouble(normalMaxStr);

        // 그래프의 가장 낮은 데이터 값과 가장 높은 데이터 값이
        // 정상 범위에 대해 어느 구간에 해당하는지 구함
        String currMinPosType = getGraphPositionType(min, normalMinStr, normalMaxStr);
        String currMaxPosType = getGraphPositionType(max, normalMinStr, normalMaxStr);

        double startPoint = 0;
        double endPoint = 0;

        // 그래프 주요 영역은 정상 구간임.
        // 사용자의 데이터 등의 표현에 따라 시작점과 끝점 설정이 달라질 수 있음.
        // 또한 이 기준은 그래프의 최소, 최대 범위에 들어오는 차트의 데이터 값의 표시에 따라 결정됨.
        double pixelsPerUnit = (graphNormalHeight / (max - min));

        // Each branch matches where min and max sit relative to the normal range. The band's y
        // values use the same scale as getHeightPixels, so the band lines up with the points. If
        // no branch matches, both ends stay 0 and nothing visible is drawn.
        if ("R1".equals(currMinPosType) == true && "R1".equals(currMaxPosType) == true) {
            // R1. 정상 최소 값 보다 아래
            // R1. 정상 최소 값 보다 아래
            startPoint = graphStartPoint;
            endPoint = height - (graphNormalHeight + graphPaddingTopBtm + (graphCirclePaddingTopBtm * 2.0));
        } else if (("R1".equals(currMinPosType) && "R4".equals(currMaxPosType)) ||
                ("R1".equals(currMinPosType) && "R5".equals(currMaxPosType)) ||
                ("R2".equals(currMinPosType) && "R4".equals(currMaxPosType)) ||
                ("R2".equals(currMinPosType) && "R5".equals(currMaxPosType))) {
            // R1. 정상 최소 값 보다 아래
            // R2. 정상 최소 값과 같음
            // R4. 정상 최대 값과 같음
            // R5. 정상 최대 값 보다 위
            startPoint = height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - ((normalMax - min) * pixelsPerUnit);
            endPoint = height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - pixelsPerUnit * (normalMin - min);
        } else if (("R1".equals(currMinPosType) && "R2".equals(currMaxPosType)) ||
                ("R1".equals(currMinPosType) && "R3".equals(currMaxPosType)) ||
                ("R2".equals(currMinPosType) && "R2".equals(currMaxPosType)) ||
                ("R2".equals(currMinPosType) && "R3".equals(currMaxPosType))) {
            // R1. 정상 최소 값 보다 아래
            // R2. 정상 최소 값과 같음
            // R3. 정상 최소, 최대 범위
            startPoint = graphStartPoint;
            endPoint = height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - ((normalMin - min) * pixelsPerUnit);
        } else if (("R3".equals(currMinPosType) && "R3".equals(currMaxPosType))) {
            // R3. 정상 최소, 최대 범위
            // R3. 정상 최소, 최대 범위
            startPoint = graphStartPoint;
            // With all data inside the normal range, the whole area below the label strip is
            // shaded.
            endPoint = height;
        } else if (("R3".equals(currMinPosType) && "R4".equals(currMaxPosType)) ||
                ("R3".equals(currMinPosType) && "R5".equals(currMaxPosType)) ||
                ("R4".equals(currMinPosType) && "R4".equals(currMaxPosType)) ||
                ("R4".equals(currMinPosType) && "R5".equals(currMaxPosType))) {
            // R3. 정상 최소, 최대 범위
            // R4. 정상 최대 값과 같음
            // R5. 정상 최대 값 보다 위 전부
            startPoint = height - (graphPaddingTopBtm + graphCirclePaddingTopBtm) - (((normalMax - min) * pixelsPerUnit));
            endPoint = height;
        } else if (("R5".equals(currMinPosType) && "R5".equals(currMaxPosType))) {
            // R5. 정상 최대 값 보다 위 전부
            // R5. 정상 최대 값 보다 위 전부
            startPoint = height - (graphPaddingTopBtm);
            endPoint = height;
        }

        paint.setColor(Color.rgb(227, 242, 253));
        canvas.drawRect(0, (float) startPoint, width, (float) endPoint, paint);
    }


    /**
     * Draws the connecting lines first and the points over them, so the circles cover the line
     * ends.
     */
    protected void drawGraph(Canvas canvas, Paint paint, float distance) {
        paint.setColor(Color.BLACK);

        int gapCount = 1;
        int count = 0;

        // Line Draw
        for (int i = 1; i < dataCount; i++) {
            // A value of zero or below is a gap. gapCount grows so the next line links back to the
            // last real point and jumps the hole.
            if (numerical[i] <= 0) {
                gapCount += 1;
                continue;
            }

            // While no segment has been drawn yet and the first value is 0, gapCount is set to 0.
            // The first real point then draws a zero-length segment rather than linking back to
            // the empty slot 0.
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
            if (selectedRecentDateIdx == i) {

                String displayText;
                // For pound units the formatted value goes through ConvertKgToLb, so the stored
                // value is taken to be in kg.
                if( graphUnit.equals("lbs") ) {
                    displayText = Common.UnitWeight.ConvertKgToLb(String.format(strFormat, numerical[i])) + graphUnit;
                } else {
                    displayText = String.format(strFormat, numerical[i]) + graphUnit;
                }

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
                float txtHeight = getDrawTextHeight(paint, displayText);
                float txtWidth = getDrawTextWidth(paint, displayText);

                // The label box is the text width plus half of graphStartPoint as side padding.
                // The box fills the top strip from y=0 down to just above graphStartPoint.
                float left = txtWidth + (float) graphStartPoint / sizeRate;
                float top = (float) graphStartPoint - padTopBtm * metrics.density;
                float circleX = (distance / 2) + distance * i;

                float startX = circleX - left / 2;                          // 시작 시작 x 좌표(좌우 중앙정령 목표)

                // 화면 밖으로 나가지 않도록 좌우 위치 보정
                if (startX < 3) startX = 3 * metrics.density;
                // The right-edge clamp runs second, so a label wider than the view ends up pinned
                // to the right.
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
                    // A white box inset by 1 dp is drawn over the grey one, leaving a 1 dp grey
                    // border.
                    RectF rect = new RectF(startX + (1 * metrics.density), startPoint + (1 * metrics.density), endX - (1 * metrics.density), top - (1 * metrics.density));

                    paint.setColor(Color.WHITE);
                    canvas.drawRoundRect(rect, (float) this.graphStartPoint, (float) this.graphStartPoint, paint);
                }

                paint.setColor(Color.BLACK);
                // The baseline is placed so the text sits vertically centred in the box, from y=0
                // to top.
                canvas.drawText(displayText, startX + ((left - txtWidth) / 2), top - ((top - txtHeight) / 2), paint);

                setPaintDash(paint, true);
                paint.setColor(Color.rgb(158, 158, 158));

                Path path = new Path();
                path.moveTo(circleX, top);
                path.lineTo(circleX, height);

                canvas.drawPath(path, paint);
                setPaintDash(paint, false);
                paint.setColor(Color.rgb(93, 210, 243));
                canvas.drawCircle(circleX, heightPixels[i], fpixels * 3f, paint);
            }
            paint.setColor(Color.rgb(33, 150, 243));
            float circleX = (distance / 2) + distance * i;

            canvas.drawCircle(circleX, heightPixels[i], fpixels * 2f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(circleX, heightPixels[i], fpixels * 1f, paint);
            setPaintDash(paint, false);
        }
    }

    private void setPaintDash(Paint paint, boolean dash) {
        if (dash == true) {
            paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 2));
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
        }
    }

    private String getGraphPositionType(double value, String normalMinStr, String normalMaxStr) {
        String result = "";

        double normalMin = Double.parseDouble(normalMinStr);
        double normalMax = Double.parseDouble(normalMaxStr);

        if (value < normalMin) result = "R1";                                                      // R1. 최소 값 보다 아래
        else if (normalMin == value) result = "R2";                                                // R2. 최소 값과 같음
        else if (normalMin < value && value < normalMax) result = "R3";                            // R3. 최소, 최대 범위
        else if (normalMax == value) result = "R4";                                                // R4. 최대 값과 같음
        else if (normalMax < value) result = "R5";                                                 // R5. 최대 값 보다 위

        return result;
    }

    private float getDrawTextHeight(Paint paint, String data) {
        Rect graphTxtWidth = new Rect();

        paint.getTextBounds(data, 0, data.length(), graphTxtWidth);

        return graphTxtWidth.height();
    }

    private float getDrawTextWidth(Paint paint, String data) {
        int txtLength = data.length();
        return paint.measureText(data, 0, txtLength);
    }
}
