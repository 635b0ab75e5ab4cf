/*
 * Measuring-posture step fragment with no logic: it only inflates fragment_test_step2 without
 * attaching it to the container.
 */
package com.garleren.bwa.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garleren.bwa.R;

/**
 * [차세대 BWA] 테스트 > 2단계: how to stand for the measurement.
 */
public class TestStep2 extends Fragment {

    public static TestStep2 newInstance() {
        TestStep2 fragment = new TestStep2();

        // Set empty so that getArguments() returns non-null.
        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_step2, container, false);
    }
}
