/*
 * A compound view made of a round image button, an optional title placed beside or below it, and a
 * badge. Its look is fixed by XML attributes read once in the attribute constructor. Later calls
 * can change the title text, the orientation, the selection and the badge. The orientation stored
 * in mTextOrientation decides which of the two title views is visible and whether setSelected may
 * hide the vertical title.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garleren.base.util.ClsUtil;
import com.garleren.bwa.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FloatButtonView extends LinearLayout {

    private ImageButton btnAction;
    private TextView tvTitleVertical;
    private TextView tvTitleHorizontal;
    private TextView tvFloatBadge;

    private RelativeLayout layoutFloat;

    /**
     * Holds HORIZONTAL, VERTICAL or NONE, and setSelected reads it again.
     */
    private int mTextOrientation = 0;
    private int mButtonColorType = 0;
    private int mTextColorType = 0;
    private int mTextWidthType = 0;

    /**
     * Source-only marker for orientation arguments; it adds no checking by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextOrientationMode {}

    /**
     * TextView Horizontal
     */
    public static final int HORIZONTAL = 0;

    /**
     * TextView Vertical
     */
    public static final int VERTICAL = 1;

    /**
     * None Text
     */
    public static final int NONE = 2;

    /**
     * Source-only marker for button color values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonColorType {}

    /**
     * Primal Color Button
     */
    public static final int PRIMAL = 0;

    /**
     * White Color Button
     */
    public static final int WHITE = 1;

    /**
     * Close Color Button
     */
    public static final int CLOSE = 2;

    /**
     * Gray Color Button
     */
    public static final int GRAY = 3;

    /**
     * TextView Width Fixed
     */
    public static final int WIDTH_FIX = 0;

    /**
     * TextView Width Wrap_Content
     */
    public static final int WIDTH_WRAP = 1;

    /**
     * This constructor inflates nothing and binds no child views; the setters rely on the views
     * bound in the attribute constructor.
     */
    public FloatButtonView(Context context) {
        super(context);
    }

    public FloatButtonView(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added, so the layout becomes the single child of
        // this LinearLayout.
        View view = inflater.inflate(R.layout.layout_base_float_button, this, false);
        addView(view);

        btnAction = (ImageButton) view.findViewById(R.id.btnAction);
        tvTitleVertical = (TextView) view.findViewById(R.id.tvTitleVertical);
        tvTitleHorizontal = (TextView) view.findViewById(R.id.tvTitleHorizontal);
        tvFloatBadge = (TextView) view.findViewById(R.id.tvFloatBadge);

        layoutFloat = (RelativeLayout) view.findViewById(R.id.layoutFloat);

        // The styleable is read by index: 0 button color, 1 orientation, 2 icon, 3 title, 4 text
        // color, 5 text color type, 6 width type.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.FloatButtonView, 0, 0);


        btnAction.setImageResource(a.getResourceId(2, -1));
        // Orientation defaults to 1, the vertical title.
        mTextOrientation = a.getInt(1, 1);
        if (mTextOrientation == HORIZONTAL) {
            tvTitleHorizontal.setVisibility(VISIBLE);
            tvTitleVertical.setVisibility(GONE);
        } else if (mTextOrientation == NONE) {
            tvTitleHorizontal.setVisibility(GONE);
            tvTitleVertical.setVisibility(GONE);
        } else {
            tvTitleHorizontal.setVisibility(GONE);
            tvTitleVertical.setVisibility(VISIBLE);
        }

        // This color type affects only the vertical title: 0 gives the primary color, and any
        // other value gives a fixed gray.
        mTextColorType = a.getInt(5, 0);
        if (mTextColorType == 0) {
            tvTitleVertical.setTextColor(ClsUtil.getColor(context, R.color.colorPrimary));
        } else {
            tvTitleVertical.setTextColor(Color.parseColor("#616161"));
        }

        mTextWidthType = a.getInt(6, 0);
        // Wrap mode sizes the vertical title to its text and clears the float layout's margins;
        // the cast requires that layout's parent to be a LinearLayout.
        if (mTextWidthType == WIDTH_WRAP) {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvTitleVertical.setLayoutParams(llp);

            LinearLayout.LayoutParams llp2= (LinearLayout.LayoutParams) layoutFloat.getLayoutParams();
            llp2.setMargins(0,0,0,0);
            layoutFloat.setLayoutParams(llp2);
        }

        mButtonColorType = a.getInt(0, 0);
        // Values outside 0 to 3 keep the layout's own background.
        switch (mButtonColorType) {
            case CLOSE:
                btnAction.setBackgroundResource(R.drawable.selector_base_circle_button_close);
                break;
            case GRAY:
                btnAction.setBackgroundResource(R.drawable.selector_base_circle_button_gray);
                break;
            case WHITE:
                btnAction.setBackgroundResource(R.drawable.selector_base_circle_button_white);
                break;
            case PRIMAL:
                btnAction.setBackgroundResource(R.drawable.selector_base_float_button);
                break;
            default:
                break;

        }

        String title = a.getString(3);
        tvTitleVertical.setText(title);
        tvTitleHorizontal.setText(title);

        // A color of 0 counts as unset; any other value is applied last, so it overrides the color
        // type for both titles.
        int color = a.getColor(4, 0);
        if (color != 0) {
            tvTitleVertical.setTextColor(color);
            tvTitleHorizontal.setTextColor(color);
        }
    }

    /**
     * Mode 0 shows the horizontal title, 2 hides both titles, and any other mode shows the vertical
     * title, as in the constructor.
     */
    public void setTextOrientation(@TextOrientationMode int mode) {
        mTextOrientation = mode;
        if (mode == HORIZONTAL) {
            tvTitleHorizontal.setVisibility(VISIBLE);
            tvTitleVertical.setVisibility(GONE);
        } else if (mode == NONE) {
            tvTitleHorizontal.setVisibility(GONE);
            tvTitleVertical.setVisibility(GONE);
        } else {
            tvTitleHorizontal.setVisibility(GONE);
            tvTitleVertical.setVisibility(VISIBLE);
        }
    }

    @Override public void setSelected(boolean boolSelected) {
        btnAction.setSelected(boolSelected);
        // Only the vertical title reacts to selection.
        if (mTextOrientation == HORIZONTAL || mTextOrientation == NONE) {
            return;
        }
        if (boolSelected) {
            // INVISIBLE keeps the title's space, so the button does not shift.
            tvTitleVertical.setVisibility(INVISIBLE);
        } else {
            tvTitleVertical.setVisibility(VISIBLE);
        }
    }

    public void setText(String text) {
        tvTitleHorizontal.setText(text);
        tvTitleVertical.setText(text);
    }

    public int getTextOrientation() {
        return mTextOrientation;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Clicks go to the inner button, so only taps on the icon fire the listener.
        btnAction.setOnClickListener(listener);
    }

    public void setBadge(String badgeValue) {
        // badgeValue must not be null; an empty string hides the badge.
        if (badgeValue.isEmpty()) {
            tvFloatBadge.setVisibility(View.GONE);
        } else {
            tvFloatBadge.setVisibility(View.VISIBLE);
        }

        tvFloatBadge.setText(badgeValue);
    }
}
