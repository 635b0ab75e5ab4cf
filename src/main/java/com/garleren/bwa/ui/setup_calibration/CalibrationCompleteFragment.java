/*
 * Last calibration screen. When its view is created, it schedules a one-shot task that finishes
 * the host activity three seconds later. The activity is captured in onViewCreated because the
 * task runs on the Timer's own background thread, where the fragment may no longer return it.
 */
package com.garleren.bwa.ui.setup_calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.bwa.R;

import java.util.Timer;
import java.util.TimerTask;

public class CalibrationCompleteFragment extends BaseFragment {
    
    FragmentActivity activity;
    
    Timer timerCall;
    
    /**
     * A TimerTask can be scheduled only once, so Timer.schedule throws IllegalStateException if
     * this same instance is passed to it a second time.
     */
    TimerTask timer = new TimerTask() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_calibration_complete, container, false);
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        initUI(view);
    }
    
    private void initUI(View view){
        // Close the calibration screen after three seconds
        timerCall = new Timer();
        timerCall.schedule(timer, 3000);
    }
}
