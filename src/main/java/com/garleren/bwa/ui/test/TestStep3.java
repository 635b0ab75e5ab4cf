/*
 * Shows a loading animation, a percentage readout and a tip panel for one step of the test.
 * Callers push values through setProgress, which clamps them to 0–100 and writes them to the
 * percentage text. The first value above 20 also fills the tip panel once with a randomly chosen
 * entry. Tapping the tip title advances the displayed value by one. setProgress does nothing until
 * onCreateView has bound the views.
 */
package com.garleren.bwa.ui.test;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.bwa.R;

import java.util.Random;

/**
 * [차세대 BWA] 테스트 > 3단계
 */
public class TestStep3 extends BaseFragment {

    ImageView imgTestTip;
    TextView tvTipTitle;
    TextView tvTipContent;
    TextView tvPercentValue;

    // 팁 표시 여부
    private boolean mShowTip = false;

    /**
     * Changed only by the tip-title tap handler. Values passed to setProgress by other callers are
     * not stored here, so a tap counts on from this field, not from the last value shown.
     */
    int mProgress = 0;

    public static TestStep3 newInstance() {
        TestStep3 fragment = new TestStep3();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_step3, container, false);

        initLayout(view);

        return view;
    }

    private void initLayout(View v) {
        ImageView imgLoading = v.findViewById(R.id.imgLoading);
        Glide.with(mContext).load(R.drawable.test_loading).asGif().placeholder(R.drawable.test_loading).into(imgLoading);

        imgTestTip = v.findViewById(R.id.imgTestTip);
        tvTipTitle = v.findViewById(R.id.tvTipTitle);
        tvTipTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pre-increment passes the new value, so the first tap shows 1 rather than 0.
                setProgress(++mProgress);
            }
        });
        tvTipContent = v.findViewById(R.id.tvTipContent);
        tvPercentValue = v.findViewById(R.id.tvPercentValue);
    }

    /**
     * 프로그레스 값 설정 (0~100)
     */
    public void setProgress(int progress) {
        // A call made before the view exists is dropped, not queued, because the value is not
        // stored anywhere.
        if (tvPercentValue == null) return;

        if (progress < 0) progress = 0;
        if (progress > 100) progress = 100;

        // A value of 21 shows a tip; 20 does not. setBWATip sets mShowTip, so later values leave
        // the chosen tip in place.
        if (progress > 20 && !mShowTip) {
            setBWATip();
        }

        tvPercentValue.setText(String.valueOf(progress));
    }

    private void setBWATip() {
        mShowTip = true;
        imgTestTip.setVisibility(View.VISIBLE);

        // The content, drawable and title arrays are all read at the same random index, so their
        // entries at each position belong together.
        TypedArray tipContents = getResources().obtainTypedArray(R.array.bwa_tip_content);
        TypedArray tipDrawables = getResources().obtainTypedArray(R.array.bwa_tip_drawable);
        TypedArray tipTitles = getResources().obtainTypedArray(R.array.bwa_tip_title);

        // 일부 팁 인덱스는 제외하고 무작위 선택
        int random = new Random().nextInt(tipContents.length());
        // Each draw is uniform over 0 to length−1 and repeats until it lands outside the listed
        // indices. With 20 entries, 14 of them can be picked.
        while (random == 4 || random == 5 || random == 13 || random == 14 || random == 15 || random == 17) {
            random = new Random().nextInt(tipContents.length());
        }

        // getResourceId returns -1 when the entry at that index is not a resource reference.
        tvTipTitle.setText(tipTitles.getResourceId(random, -1));
        tvTipContent.setText(tipContents.getResourceId(random, -1));
        imgTestTip.setImageResource(tipDrawables.getResourceId(random, -1));
    }
}
