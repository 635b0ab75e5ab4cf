/*
 * Entry screen of calibration. The back icon clears both calibration flags and finishes the host
 * activity. The start button replaces whatever is in act_calibration_fragment_content with a new
 * CalibrationGuideFragment.
 */
package com.garleren.bwa.ui.setup_calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.bwa.R;

public class CalibrationStartFragment extends BaseFragment {
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_calibration_start, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    private void initUI(View view){
        ImageView ivBack = view.findViewById(R.id.frg_calibration_start_iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike callDisconnectBroadcast in the later steps, this path sends no stop
                // broadcast.
                mSettings.Calibration = false;
                mSettings.CalibrationCheck = false;
                getActivity().finish();
            }
        });

        Button startBtn = view.findViewById(R.id.frg_calibration_start_btn_start);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A FragmentTransaction can be committed only once, so a fresh one is begun on
                // every tap, and each tap creates a new guide instance.
                fragmentManager = getParentFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // No addToBackStack call is made, so the guide is not reached through a back-stack
                // entry, and popping the stack does not bring this fragment back.
                fragmentTransaction.replace(R.id.act_calibration_fragment_content,
                        new CalibrationGuideFragment());
                fragmentTransaction.commit();
            }
        });
    }
}
