/*
 * Instruction step shown after the start screen. Creating its view sets mSettings.Calibration to
 * true. The only control is the close icon, which asks for confirmation. Confirming calls
 * callDisconnectBroadcast, which resets both flags, sends the "mInBodyONTestStop" broadcast and
 * finishes the host activity.
 */
package com.garleren.bwa.ui.setup_calibration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_fragment.BaseFragment;
import com.garleren.bwa.R;

public class CalibrationGuideFragment extends BaseFragment {
    private final String INBODYON_TEST_STOP_RECEIVER = "mInBodyONTestStop";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_calibration_guide, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }

    private void initUI(View view){
        // This runs each time the view is created. The back icon on CalibrationStartFragment and
        // the callDisconnectBroadcast methods in the shown fragments set it back to false.
        mSettings.Calibration = true;
        ImageView close = view.findViewById(R.id.frg_calibration_guide_iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener pairs with the all_ok label and stops calibration, and the
                // second pairs with all_cancel and does nothing.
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
    }

    /**
     * The stop broadcast carries no extras, so receivers can rely on its action only.
     */
    public void callDisconnectBroadcast(){
        mSettings.Calibration = false;
        mSettings.CalibrationCheck = false;
        Intent intent = new Intent(INBODYON_TEST_STOP_RECEIVER);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        getActivity().finish();
    }
}
