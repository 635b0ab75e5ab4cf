/*
 * Renders a measured value as a horizontal bar graph into a new white ARGB_8888 bitmap of the
 * given size, with range labels at the top, a frame line with tick marks in the middle and a blue
 * bar below. The constructor stores the size, value and range breakpoints and loads default label
 * strings, which setGraphText can replace before drawGraph runs. Both draw methods split the width
 * into SCALE_COUNT equal columns with ticks at the column centres. They fill the bar across the
 * full width, then paint white from the value's interpolated position to the right edge, so the
 * blue length left showing marks the value.
 */
package com.garleren.bwa.base.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

public class ClsBarGraph {
    /**
     * Tick i sits at border/2 + i*border, so a width of 440 gives 40 px columns and ticks from 20
     * to 420.
     */
    private final int SCALE_COUNT = 11;
    private Context mContext;
    private int mWidth, mHeight;
    private float mLeft = 0.0F;
    private float mTop = 0.0F;

    /**
     * Both draw methods treat Float.MIN_VALUE, like 0, as no value and skip the whole bar.
     */
    private float mValue = Float.MIN_VALUE;
    private String mRangeText1;
    private String mRangeText2;
    private String mRangeText3;
    /**
     * Breakpoints mapped onto the ticks in order: mRange[k] belongs to tick k, and the fill edge
     * is interpolated linearly between neighbouring entries.
     */
    private float[] mRange;

    public ClsBarGraph(Context context, int width, int height, float value, float[] range) {
        mContext = context;
        mValue = value;
        mRange = range;

        mRangeText1 = mContext.getString(R.string.common_standard_low);
        mRangeText2 = mContext.getString(R.string.common_standard);
        mRangeText3 = mContext.getString(R.string.common_standard_high);

        mWidth = width;
        mHeight = height;
    }

    /**
     * ISOCheck only matters when the settings country code is "1": there, if it is false, the
     * three labels are replaced by symbol glyphs.
     */
    public Bitmap drawGraph(boolean ISOCheck) {
        float graphHeight = 1.0F * mHeight;
        float border = mWidth / (float) SCALE_COUNT;
        float barHeight = 0.25f * mHeight; /* bar height */
        // The frame line sits at 0.4 of the height, and the bar runs from height/2 + height/7 down
        // by height/4; with height 140 the frame is at 56 and the bar spans 90 to 125.
        float center = graphHeight / 2.5F;


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap b = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);

        /* PaintInfo */
        paint.setColor(Color.parseColor("#9e9e9e"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);

        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
        String msg = mRangeText3;
        Rect bounds = new Rect();
        // Only the high label is measured, and its height serves as the baseline for all three
        // labels so they line up along the top edge.
        paint.getTextBounds(msg, 0, msg.length(), bounds);

        InterfaceSettings setting = InterfaceSettings.getInstance(mContext);
        if (setting.CountryCode.equals("1") && !ISOCheck) { /* 미국 */
            // Labels are centred over their zones: low between x=0 and tick 2, standard on tick 3
            // midway between ticks 2 and 4, and high between tick 4 and the right edge, because
            // tick 4 plus 6.5 columns equals the full width.
            c.drawText("\u25bc", mLeft + ((border / 2) + (2 * border)) / 2, mTop + bounds.height(), paint);
            c.drawText("-", mLeft + (border / 2) + (3 * border), mTop + bounds.height(), paint);
            c.drawText("\u25b2", mLeft + (border / 2) + (4 * border) + (6 * border + border / 2) / 2, mTop + bounds.height(), paint);
        } else { /* 한국 및 다른 나라 */
            c.drawText(mRangeText1, mLeft + ((border / 2) + (2 * border)) / 2, mTop + bounds.height(), paint);
            c.drawText(mRangeText2, mLeft + (border / 2) + (3 * border), mTop + bounds.height(), paint);
            c.drawText(mRangeText3, mLeft + (border / 2) + (4 * border) + (6 * border + border / 2) / 2, mTop + bounds.height(), paint);
        }

        /* Frame Info */
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        c.drawLine(mLeft, mTop + center, mLeft, mTop + graphHeight, paint); /* 왼쪽 선 */
        paint.setStrokeWidth(1.0F);
        c.drawLine(mLeft, mTop + center, mLeft + mWidth, mTop + center, paint); /* 위쪽 선 */




        /* 하단 레인지 margin 선 */
        for (int i = 0; i < SCALE_COUNT; ++i) {
            // Ticks 2 and 4 bound the standard zone and reach 24 px above and below the frame
            // line; the others drop 12 px below it.
            if (i == 2 || i == 4) { /* 표준 범위 경계선은 위아래로 길게 */
                c.drawLine(mLeft + (border / 2) + (border * i), (mTop + center) - 12.0F - 12.0F, mLeft + (border / 2) + (border * i), mTop + center + 12.0F + 12.0F, paint);
            } else { /* 나머지는 짧은 눈금 */
                c.drawLine(mLeft + (border / 2) + (border * i), mTop + center, mLeft + (border / 2) + (border * i), mTop + center + 12.0F, paint);
            }
        }

        /* 하단 그라데이션 */
        if (mValue != Float.MIN_VALUE && mValue != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3.0F);
            paint.setColor(Color.parseColor("#2196f3"));
            c.drawRect(mLeft, mTop + graphHeight / 2.0f + mHeight / 7.0f, mLeft + mWidth, mTop + graphHeight / 2.0f + mHeight / 7.0f + barHeight, paint); /* 파란색 */

            paint.setColor(Color.parseColor("#90CAF9"));
            // A lighter band between ticks 2 and 4 marks the standard zone on top of the blue bar.
            c.drawRect(mLeft + (border / 2) + (2 * border), mTop + graphHeight / 2.0f + mHeight / 7.0f, mLeft + (border / 2) + (4 * border), mTop + graphHeight / 2.0f + mHeight / 7.0f + barHeight, paint);

            paint.setColor(Color.WHITE);
            // White lines at every tick cut the bar into segments.
            for (int i = 0; i < SCALE_COUNT; ++i) {
                c.drawLine(mLeft + (border / 2) + (border * i), mTop + graphHeight / 2.0f + mHeight / 7.0f, mLeft + (border / 2) + (border * i), mTop + graphHeight / 2.0f + mHeight / 7.0f + barHeight, paint);
            }

            // With a null range this stays 0, so the white rectangle below covers the whole bar.
            float whiteAreaLeft = 0.0F;
            // Finds the first breakpoint above the value, or the last one, and interpolates from
            // the one before it. For example, range {0,10,20} and value 15 give i=2, border/10 per
            // unit and border/2 + border + 5*border/10, halfway between ticks 1 and 2. A value
            // below mRange[0] stops at i=0 and keeps tick 0, and one above the last breakpoint is
            // extrapolated past the last tick.
            if (mValue != Float.MIN_VALUE && mRange != null) {
                whiteAreaLeft = border / 2;
                for (int i = 0; i < mRange.length; ++i) {
                    if (mRange[i] > mValue || i == mRange.length - 1) {
                        if (i == 0) {
                            break;
                        }

                        float rangePerBorder = border / (mRange[i] - mRange[i - 1]);
                        whiteAreaLeft += (i - 1) * border + rangePerBorder * (mValue - mRange[i - 1]);
                        break;
                    }
                }
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // Whitens from the value position to the right edge, 1 px beyond the bar above and
            // below, so blue shows only to the left of the value.
            c.drawRect(mLeft + whiteAreaLeft, mTop + graphHeight / 2.0f + mHeight / 7.0f - 1.0f, mLeft + mWidth, mTop + graphHeight / 2.0f + mHeight / 7.0f + barHeight + 1.0f, paint); /* 기록선 */
        }

        return b;
    }

    /**
     * Variant with two end labels, one long tick at the middle (tick 5), a thicker grey frame and
     * no standard-zone band; it reads its labels straight from resources, so setGraphText does not
     * affect it.
     */
    public Bitmap drawVFAGraph() {
        float graphHeight = 1.0F * mHeight;
        float border = mWidth / (float) SCALE_COUNT;
        float barHeight = 0.25f * mHeight; /* bar height */
        float center = graphHeight / 2.5F;


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap b = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);

        /* PaintInfo */
        paint.setColor(Color.parseColor("#9e9e9e"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);

        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()));
        String msg = mContext.getString(R.string.common_standard_high);
        Rect bounds = new Rect();
        paint.getTextBounds(msg, 0, msg.length(), bounds);

        paint.setTextAlign(Paint.Align.LEFT);
        // The low label starts at tick 0, left-aligned, and the high label ends at tick 10,
        // right-aligned.
        c.drawText(mContext.getString(R.string.inbodyapp_inbody_base_graph_vfaleg_low), mLeft + (border / 2), mTop + bounds.height(), paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(mContext.getString(R.string.inbodyapp_inbody_base_graph_vfaleg_high), mLeft + (border / 2) + (10 * border), mTop + bounds.height(), paint);

        /* Frame Info */
        paint.setColor(Color.parseColor("#9e9e9e"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0F);
        c.drawLine(mLeft, mTop + center, mLeft, mTop + graphHeight, paint); /* 왼쪽 선 */

        paint.setStrokeWidth(3.0F);
        c.drawLine(mLeft, mTop + center, mLeft + mWidth, mTop + center, paint); /* 위쪽 선 */


        /* 하단 레인지 margin 선 */
        for (int i = 0; i < SCALE_COUNT; ++i) {
            if (i == 5) {
                // The middle tick rises 20 px above the frame line and drops 30 px below it; the
                // others drop 10 px.
                c.drawLine(mLeft + (border / 2) + (border * i), (mTop + center) - 10.0F - 10.0F, mLeft + (border / 2) + (border * i), mTop + center + 10.0F + 10.0F + 10.0F, paint);
            } else {
                c.drawLine(mLeft + (border / 2) + (border * i), mTop + center, mLeft + (border / 2) + (border * i), mTop + center + 10.0F, paint);
            }
        }

        /* 하단 그라데이션 */
        if (mValue != Float.MIN_VALUE && mValue != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3.0F);
            paint.setColor(Color.parseColor("#2196f3"));
            c.drawRect(mLeft, mTop + graphHeight / 2.0f + mHeight / 7.0f, mLeft + mWidth, mTop + graphHeight / 2.0f + mHeight / 7.0f + barHeight, paint); /* 파란색 */

            paint.setColor(Color.WHITE);
            for (int i = 0; i < SCALE_COUNT; ++i) {
                c.drawLine(mLeft + (border / 2) + (border * i), mTop + graphHeight / 2.0f + mHeight / 7.0f, mLeft + (border / 2) + (border * i), mTop + graphHeight / 2.0f + mHeight / 7.0f + barHeight, paint);
            }

            float whiteAreaLeft = border / 2;
            // NaN gets past the outer check because it compares unequal to everything, so it is
            // caught here; like a null range, it sets whiteAreaLeft to 0 and whitens the whole
            // bar.
            if (!Float.isNaN(mValue) && mRange != null) {
                for (int i = 0; i < mRange.length; ++i) {
                    if (mRange[i] > mValue || i == mRange.length - 1) {
                        if (i == 0) {
                            break;
                        }

                        float rangePerBorder = border / (mRange[i] - mRange[i - 1]);
                        whiteAreaLeft += (i - 1) * border + rangePerBorder * (mValue - mRange[i - 1]);
                        break;
                    }
                }
            } else {
                whiteAreaLeft = 0.0F;
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            c.drawRect(mLeft + whiteAreaLeft, mTop + graphHeight / 2.0f + mHeight / 7.0f - 1.0f, mLeft + mWidth, mTop + graphHeight / 2.0f + mHeight / 7.0f + barHeight + 1.0f, paint); /* 기록선 */
        }

        return b;
    }

    /**
     * Replaces the three labels that drawGraph uses; it only affects bitmaps drawn after the call.
     */
    public void setGraphText(String low, String standard, String high) {
        mRangeText1 = low;
        mRangeText2 = standard;
        mRangeText3 = high;
    }
}
