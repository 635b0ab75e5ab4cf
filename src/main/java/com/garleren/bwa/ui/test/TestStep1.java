/*
 * Device-connection step fragment: it inflates its layout and plays the test_loading drawable as
 * an animated GIF through Glide, with the same drawable as the placeholder while it loads.
 */
package com.garleren.bwa.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.bwa.R;

/**
 * [차세대 BWA] 테스트 > 1단계: connecting to the device.
 */
public class TestStep1 extends BaseFragment {

    public static TestStep1 newInstance() {
        TestStep1 fragment = new TestStep1();

        // An empty Bundle is still set, so getArguments() returns non-null.
        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_step1, container, false);

        ImageView imgLoading = view.findViewById(R.id.imgLoading);
        Glide.with(mContext).load(R.drawable.test_loading).asGif().placeholder(R.drawable.test_loading).into(imgLoading);

        return view;
    }
}
