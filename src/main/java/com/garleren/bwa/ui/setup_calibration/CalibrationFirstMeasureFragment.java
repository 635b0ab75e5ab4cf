/*
 * First measuring step of calibration. Its start button sends code 202 through
 * LocalBroadcastManager under the action "bWAONCalibrationSendFromApp", then swaps the button for
 * an animation container. The close icon opens a confirmation dialog. Confirming calls
 * callDisconnectBroadcast, which clears the shared calibration flags, broadcasts the stop action
 * and finishes the host activity, while cancelling does nothing.
 */
package com.garleren.bwa.ui.setup_calibration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.bwa.R;

public class CalibrationFirstMeasureFragment extends BaseFragment {
    /**
     * This string serves both as the intent action and as the extra key, so receivers read the
     * code from an extra of the same name.
     */
    private final String BWAON_CALIBRATION_FROM_APP = "bWAONCalibrationSendFromApp";
    private final String INBODYON_TEST_STOP_RECEIVER = "mInBodyONTestStop";
    /**
     * The code is sent as the decimal string "202", not as an int extra.
     */
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE = 202;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_calibration_first_measure, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    private void initUI(View view){
        ImageView close = view.findViewById(R.id.frg_calibration_first_measure_iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two listeners follow the order of the two labels: the first goes with all_ok
                // and stops calibration, the second goes with all_cancel and runs no code.
                BaseAlert.show(mContext, getString(R.string.viewmore_calibration_stop_popup_title), getString(R.string.viewmore_calibration_stop_popup_desc), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callDisconnectBroadcast();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, getString(R.string.all_ok), getString(R.string.all_cancel));
            }
        });

        Button startBtn = view.findViewById(R.id.frg_calibration_first_measure_btn_next);
        ConstraintLayout lottieBtn = view.findViewById(R.id.frg_calibration_first_measure_lottie_btn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BWAON_CALIBRATION_FROM_APP);
                // String.valueOf(202) gives "202", so a receiver must read a String extra and
                // parse it if it needs a number.
                intent.putExtra(BWAON_CALIBRATION_FROM_APP, String.valueOf(INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE));
                Log.e("Calibration in App","Send 0x02");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                // An INVISIBLE view receives no clicks, so the code cannot be sent twice from this
                // screen. Its layout space is kept, so the animation container can take its place
                // without the layout shifting.
                startBtn.setVisibility(View.INVISIBLE);
                lottieBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Both flags are cleared before the stop broadcast is sent. getActivity() is only non-null
     * while the fragment is attached, which holds when this is called from the dialog button.
     */
    public void callDisconnectBroadcast(){
        mSettings.Calibration = false;
        mSettings.CalibrationCheck = false;
        Intent intent = new Intent(INBODYON_TEST_STOP_RECEIVER);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        // Finishing the activity ends the whole calibration flow, not just this step.
        getActivity().finish();
    }
}
