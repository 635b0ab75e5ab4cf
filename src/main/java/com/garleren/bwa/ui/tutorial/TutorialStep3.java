/*
 * Shows the third tutorial page from a static layout with no logic. Tutorial creates it with the
 * constructor, so newInstance is not used on that path.
 */
package com.garleren.bwa.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garleren.bwa.R;

/**
 * [차세대 BWA] 튜토리얼 > 3단계
 */
public class TutorialStep3 extends Fragment {
    /**
     * Attaches an empty Bundle, so getArguments in onCreate returns a non-null, empty bundle for
     * instances built here.
     */
    public static TutorialStep3 newInstance() {
        TutorialStep3 fragment = new TutorialStep3();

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
        View view = inflater.inflate(R.layout.fragment_tutorial_step3, container, false);

        return view;
    }
}
