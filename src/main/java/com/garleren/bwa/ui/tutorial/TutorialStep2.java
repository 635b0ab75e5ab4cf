/*
 * Shows the second tutorial page and sizes its check-message text from the big-text setting in
 * InterfaceSettings. Everything else comes from the static layout.
 */
package com.garleren.bwa.ui.tutorial;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

/**
 * [차세대 BWA] 튜토리얼 > 2단계
 */
public class TutorialStep2 extends Fragment {

    public static TutorialStep2 newInstance() {
        TutorialStep2 fragment = new TutorialStep2();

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
        View view = inflater.inflate(R.layout.fragment_tutorial_step2, container, false);

        initLayout(view);

        return view;
    }

    private void initLayout(View v) {
        TextView tvTextCheckMessage = v.findViewById(R.id.tvTextCheckMessage);

        // Uses 18 dp when big-text mode is on and 14 dp otherwise. Because the unit is DIP rather
        // than SP, the system font scale does not change this size.
        if (InterfaceSettings.getInstance(getContext()).UseBigTextMode) {
            tvTextCheckMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            tvTextCheckMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }
}
