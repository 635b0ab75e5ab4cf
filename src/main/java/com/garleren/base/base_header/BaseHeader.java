/*
 * Inflates base_header into this FrameLayout, keeps its child views in public fields for screens
 * to wire up, then reads the layout's BaseHeader attributes once: the title, the button texts, and
 * a bit mask that picks which views are visible. The attributes are read only here, so later
 * changes go through the public fields.
 */
package com.garleren.base.base_header;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleren.base.R;

/**
 * The header bar of the screens: back button, title and the buttons a screen's layout asks for
 * (attributes headerTitle, headerText, headerLeftText, headerRight1Text, headerRight2Text, and headerButtons for those shown at start).
 */
public class BaseHeader extends FrameLayout {
    public View btnHeaderLeft;
    public TextView btnHeaderLeftText;
    public TextView btnHeaderText;
    public View btnHeaderRight1;
    public View btnHeaderRight2;
    public View btnHeaderRight3;
    public TextView tvHeaderTitle;
    public ImageView imgTitle;
    public View layoutTitle;

    public BaseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_header, this, true);
        setBackgroundResource(R.color.header_background);
        btnHeaderLeft = findViewById(R.id.btnHeaderLeft);
        btnHeaderLeftText = findViewById(R.id.btnHeaderLeftText);
        btnHeaderText = findViewById(R.id.btnHeaderText);
        btnHeaderRight1 = findViewById(R.id.btnHeaderRight1);
        btnHeaderRight2 = findViewById(R.id.btnHeaderRight2);
        btnHeaderRight3 = findViewById(R.id.btnHeaderRight3);
        tvHeaderTitle = findViewById(R.id.tvHeaderTitle);
        imgTitle = findViewById(R.id.imgTitle);
        layoutTitle = findViewById(R.id.layoutTitle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseHeader);
        tvHeaderTitle.setText(a.getString(R.styleable.BaseHeader_headerTitle));
        String text = a.getString(R.styleable.BaseHeader_headerText);
        // Without a headerText attribute, the text button shows the header_save string.
        btnHeaderText.setText(text != null ? text : context.getString(R.string.header_save));
        btnHeaderLeftText.setText(a.getString(R.styleable.BaseHeader_headerLeftText));
        String right1 = a.getString(R.styleable.BaseHeader_headerRight1Text);
        // When this attribute is set, btnHeaderRight1 must be a TextView in base_header or the
        // cast throws ClassCastException; the same holds for right2 below.
        if (right1 != null) {
            ((TextView) btnHeaderRight1).setText(right1);
        }
        String right2 = a.getString(R.styleable.BaseHeader_headerRight2Text);
        if (right2 != null) {
            ((TextView) btnHeaderRight2).setText(right2);
        }
        // headerButtons is a bit mask over the views array, with bit i for views[i]; the default 1
        // shows only the back button, and 5 (binary 101) shows btnHeaderLeft and btnHeaderText and
        // hides the rest.
        int buttons = a.getInt(R.styleable.BaseHeader_headerButtons, 1);
        // The order of this array fixes what each bit means, so reordering it changes what every
        // layout's headerButtons value shows.
        View[] views = {btnHeaderLeft, btnHeaderLeftText, btnHeaderText, btnHeaderRight1, btnHeaderRight2, btnHeaderRight3, imgTitle};
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility((buttons & (1 << i)) != 0 ? VISIBLE : GONE);
        }
        a.recycle();
    }
}
