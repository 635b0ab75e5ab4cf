/*
 * Shows the last tutorial page. Its check message sizes itself from the big-text setting, and
 * tapping it opens an alert with two tutorial strings. Unlike the other tutorial pages it extends
 * BaseFragment, which supplies the mContext used for the alert.
 */
package com.garleren.bwa.ui.tutorial;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

/**
 * [차세대 BWA] 튜토리얼 > 4단계
 */
public class TutorialStep4 extends BaseFragment {

    /**
     * Kept as a field, unlike step 2's local variable, and read by the click listener and the size
     * code.
     */
    private TextView tvTextCheckMessage;

    public static TutorialStep4 newInstance() {
        TutorialStep4 fragment = new TutorialStep4();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_step4, container, false);

        initLayout(view);

        return view;
    }

    private void initLayout(View v) {
        tvTextCheckMessage = v.findViewById(R.id.tvTextCheckMessage);
        // Each tap opens a new alert with the title and message string resources, passing mContext
        // from BaseFragment.
        tvTextCheckMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseAlert.show(mContext, R.string.tutorial_8, R.string.tutorial_9);
            }
        });

        // Uses the same 18 dp or 14 dp choice as step 2. DIP units ignore the system font scale.
        if (InterfaceSettings.getInstance(getContext()).UseBigTextMode) {
            tvTextCheckMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            tvTextCheckMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }
}
