/*
 * Compound result card that inflates one layout into itself and shows up to two value and
 * bar-graph pairs with titles, units and an explanation line. Construction first inflates the
 * children. When XML attributes exist, it then fills titles and units from them, hides the second
 * graph when no second unit is given and picks text sizes from the big-text setting. After that,
 * the caller pushes values, units, bitmaps and the explanation through the public setters, each of
 * which writes to one child view.
 */
package com.garleren.bwa.ui.bwa_result;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

public class BwaResultView extends ConstraintLayout {

    /**
     * Looked up once by initLayout; every setter writes straight to these references.
     */
    TextView tvSectionTitle;
    TextView tvGraphTitle;
    TextView tvResultValue;
    TextView tvResultUnitOnTitle;
    TextView tvResultUnitOnValue;
    ImageView imgBarGraph;
    ConstraintLayout layoutGroup2;
    Group groupGraph2;
    TextView tvGraphTitle2;
    TextView tvResultValue2;
    TextView tvResultUnit2;
    ImageView imgBarGraph2;
    TextView tvResultExplain;

    /**
     * Code-only construction inflates the children but skips initAttr, so titles, the second
     * graph's visibility and text sizes stay as the layout file sets them.
     */
    public BwaResultView(Context context) {
        super(context);
        initLayout(context);
    }

    public BwaResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        initAttr(context, attrs, 0);
    }

    public BwaResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        initAttr(context, attrs, defStyleAttr);
    }

    private void initLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added, so the layout's root becomes this
        // view's single child.
        View view = inflater.inflate(R.layout.layout_bwa_result_view, this, false);
        addView(view);

        tvSectionTitle = (TextView) view.findViewById(R.id.tvSectionTitle);
        tvGraphTitle = (TextView) view.findViewById(R.id.tvGraphTitle);
        tvResultValue = (TextView) view.findViewById(R.id.tvResultValue);
        tvResultUnitOnTitle = (TextView) view.findViewById(R.id.tvResultUnitOnTitle);
        tvResultUnitOnValue = (TextView) view.findViewById(R.id.tvResultUnitOnValue);
        imgBarGraph = (ImageView) view.findViewById(R.id.imgBarGraph);
        layoutGroup2 = (ConstraintLayout) view.findViewById(R.id.layoutGroup2);
        groupGraph2 = (Group) view.findViewById(R.id.groupGraph2);
        tvGraphTitle2 = (TextView) view.findViewById(R.id.tvGraphTitle2);
        tvResultValue2 = (TextView) view.findViewById(R.id.tvResultValue2);
        tvResultUnit2 = (TextView) view.findViewById(R.id.tvResultUnit2);
        imgBarGraph2 = (ImageView) view.findViewById(R.id.imgBarGraph2);
        tvResultExplain = (TextView) view.findViewById(R.id.tvResultExplain);
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // The indexes read below are positions in the bwa_result_view styleable array and must
        // follow its attribute order: 4 is the section title, 0 and 1 the graph titles, 2 and 3
        // their units.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.bwa_result_view, defStyleAttr, 0);

        tvSectionTitle.setText(ta.getString(4));
        String title = ta.getString(0);
        String title2 = ta.getString(1);
        String unit = ta.getString(2);
        String unit2 = ta.getString(3);

        String unitText = "";
        String unitText2 = "";
        // Only the visceral fat level title skips the unit suffix; any other title, including null,
        // gets " (unit)" appended, so a missing unit shows as " (null)".
        unitText = context.getString(R.string.bwa_result_vfl).equals(title) ? "" : " (" + unit + ")";
        tvGraphTitle.setText(title + unitText);
        // The second title always takes the suffix with no title exception, so title2 "Weight"
        // with unit2 "kg" shows "Weight (kg)".
        unitText2 = " (" + unit2 + ")";
        tvGraphTitle2.setText(title2 + unitText2);

        // The second graph is shown only when a second unit is given
        int visibility = TextUtils.isEmpty(unit2) ? View.GONE : View.VISIBLE;
        groupGraph2.setVisibility(visibility);

        // BigTextMode Setting
        InterfaceSettings setting = InterfaceSettings.getInstance(context);
        // The setting is read once here, so a later change to big-text mode does not resize an
        // existing view; sizes are in dp, 22/30/20 against 16/24/16.
        if(setting.UseBigTextMode){
            // 타이틀
            tvSectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
            // 프로그레스등 수치
            tvResultValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
            tvResultValue2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
            // 하단 설명
            tvResultExplain.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
        }else{
            // 타이틀
            tvSectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            // 프로그레스등 수치
            tvResultValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
            tvResultValue2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
            // 하단 설명
            tvResultExplain.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        }
        ta.recycle();  //소비한 TypedArray를 반납한다.
    }

    public void setValue (String result) {
        tvResultValue.setText(result);
    }
    /**
     * A unit alone (" (lbs)") takes the place of the title's unit; a whole title
     * ("Skeletal Muscle Mass (lbs)") takes the place of the title.
     */
    public void setUnitOnTitle (String unit) {
        tvGraphTitle.setText(titleWithUnit(tvGraphTitle, unit));
    }
    public void setUnitOnValue (String unit) {
        tvResultUnitOnValue.setText(unit);
    }
    public void setImageBitmap (Bitmap bitmap) {
        imgBarGraph.setImageBitmap(bitmap);
    }
    public void setValue2 (String result) {
        tvResultValue2.setText(result);
    }
    /**
     * The second graph's title, as setUnitOnTitle does for the first.
     */
    public void setUnit2 (String unit) {
        tvGraphTitle2.setText(titleWithUnit(tvGraphTitle2, unit));
    }
    /**
     * When unit starts with a space, the regex strips one trailing " (...)" group and appends
     * unit, so "Weight (kg)" with " (lbs)" becomes "Weight (lbs)", and a later " (kg)" swaps it
     * back instead of stacking. A title with no trailing group just gets the unit added. Any other
     * unit, "" included, replaces the whole title, and a null unit throws NullPointerException.
     */
    private static String titleWithUnit (TextView title, String unit) {
        return unit.startsWith(" ") ? title.getText().toString().replaceFirst(" \\([^(]*\\)$", "") + unit : unit;
    }
    public void setImageBitmap2 (Bitmap bitmap) {
        imgBarGraph2.setImageBitmap(bitmap);
    }
    public void setExplain (String explain) {
        if(!TextUtils.isEmpty(explain)
        ){
            // Every space becomes a no-break space, so the line breaker can no longer wrap at
            // spaces and splits lines elsewhere. Null or empty input leaves the old text and
            // visibility untouched; setExplainShow hides it.
            explain = explain.replace(" ","\u00A0");
            tvResultExplain.setVisibility(VISIBLE);
            tvResultExplain.setText(explain);
        }
    }

    public void setExplainShow(boolean isShow){
        if(isShow){
            tvResultExplain.setVisibility(VISIBLE);
        }else{
            tvResultExplain.setVisibility(GONE);
        }
    }
}
