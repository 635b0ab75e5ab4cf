/*
 * Step shown while calibration runs. Code 200 is sent on "bWAONCalibrationSendFromApp" once at
 * once and then about every second, and parentActivity.ongoingCheck stays true while the view
 * exists. onDestroyView cancels the timer and clears the flag, so the broadcasts stop when the
 * view goes away. The cast in onViewCreated means only SetupCalibrationActivity can host this
 * fragment.
 */
package com.garleren.bwa.ui.setup_calibration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.bwa.R;

import java.util.Timer;
import java.util.TimerTask;

public class CalibrationOngoingFragment extends BaseFragment {
    private final String BWAON_CALIBRATION_FROM_APP = "bWAONCalibrationSendFromApp";
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE = 200;

    SetupCalibrationActivity parentActivity;

    Timer timerCall;

    /**
     * This runs on the Timer's background thread. LocalBroadcastManager hands delivery to the main
     * thread, so receivers still run there.
     */
    TimerTask timer = new TimerTask() {
        @Override
        public void run() {
            Intent intent = new Intent(BWAON_CALIBRATION_FROM_APP);
            intent.putExtra(BWAON_CALIBRATION_FROM_APP, String.valueOf(INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE));
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_calibration_ongoing, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any other host activity would make this cast throw ClassCastException.
        parentActivity = (SetupCalibrationActivity) getActivity();
        parentActivity.ongoingCheck = true;
        initUI(view);
    }

    private void initUI(View view){
        // Send the default calibration code every second while this screen is shown
        timerCall = new Timer();
        // A delay of 0 sends the first code at once. A period of 1000 ms repeats it with a fixed
        // delay, so a late run pushes later runs back.
        timerCall.schedule(timer, 0, 1000);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops future runs, but one already in progress may finish.
        timerCall.cancel();
        parentActivity.ongoingCheck = false;
        super.onDestroyView();
    }
}
