/*
 * Shows the result of one step of the test as an icon, a status message and a progress bar.
 * setSuccess stores a result type, and updateView maps "SUCCESS", "ERROR1" or "ERROR2" to a
 * drawable, a string and the progress bar's visibility. updateView runs only from onCreateView, so
 * a type set after the view exists is not shown until the view is created again.
 */
package com.garleren.bwa.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garleren.bwa.R;

/**
 * [차세대 BWA] 테스트 > 4단계
 */
public class TestStep4 extends Fragment {

    private ImageView imgStatus;
    private ProgressBar progress;
    private TextView tvStatus;

    /**
     * Stays null until setSuccess runs; null leaves the layout's default look.
     */
    private String mType;

    public static TestStep4 newInstance() {
        TestStep4 fragment = new TestStep4();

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
        View view = inflater.inflate(R.layout.fragment_test_step4, container, false);

        initLayout(view);
        updateView();

        return view;
    }

    private void initLayout(View v) {
        imgStatus = v.findViewById(R.id.imgStatus);
        progress = v.findViewById(R.id.progress);
        tvStatus = v.findViewById(R.id.tvStatus);
    }

    private void updateView() {
        // A null or unrecognised type returns without touching the views.
        if (mType == null) return;

        if ("SUCCESS".equals(mType)) {
            progress.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.drawable.bwa_test_done);
            tvStatus.setText(R.string.test_14);
        } else if ("ERROR1".equals(mType)) {
            progress.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.drawable.bwa_test_wrong);
            tvStatus.setText(R.string.test_15);
        } else if ("ERROR2".equals(mType)) {
            // INVISIBLE hides the bar but keeps its space in the layout.
            progress.setVisibility(View.INVISIBLE);
            imgStatus.setImageResource(R.drawable.bwa_test_wrong);
            tvStatus.setText(R.string.test_16);
        }
    }

    public void setSuccess(String type) {
        // Stores the type only and does not redraw; the views pick it up on the next onCreateView.
        mType = type;

        if ("SUCCESS".equals(type)) {

        } else if ("ERROR1".equals(type)) {

        } else if ("ERROR2".equals(type)) {

        }
    }
}
