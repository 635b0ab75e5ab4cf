/*
 * Runs a multi-step sensor calibration screen: each step is a fragment swapped into one container,
 * and the swaps are driven by local broadcasts that carry a numeric code under the
 * "CalibrationCode" extra. On start it sets the shared settings flags (Calibration true,
 * CalibrationCheck false), registers its receiver and shows the start fragment. Each incoming code
 * either switches the fragment or opens an error dialog. A dialog's main button broadcasts a retry
 * code back, and its other button ends the session. Ending the session, or destroying the
 * activity, clears both flags and broadcasts the stop action.
 */
package com.garleren.bwa.ui.setup_calibration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

public class SetupCalibrationActivity extends BaseActivity {

    /**
     * Extra key that the receiver reads; its value must be a decimal integer string, because it is
     * passed to Integer.parseInt.
     */
    private final String BWAON_CALIBRATOIN_CODE = "CalibrationCode";
    /**
     * Action of the broadcast sent whenever the session ends, from callDisconnectBroadcast or
     * onDestroy.
     */
    private final String INBODYON_TEST_STOP_RECEIVER = "mInBodyONTestStop";
    /**
     * Used both as the intent action and as the extra key for messages this screen sends back.
     */
    private final String BWAON_CALIBRATION_FROM_APP = "bWAONCalibrationSendFromApp";
    /**
     * Sent as the string "201" via String.valueOf whenever the user picks retry in an error
     * dialog.
     */
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE = 201;

    // BWA에서 온 코드
    private final int CALIBRATION_FAIL_CODE = 100;
    /**
     * Incoming codes run from 100 to 109 in a row, and each one has its own case in
     * bWAONCalibrationUIChange.
     */
    private final int CALIBRATION_PROCEEDING_CODE = 101;
    private final int CALIBRATION_COMPLETE_CODE = 102;
    private final int CALIBRATION_FAIL_SUN_CODE = 103;
    private final int CALIBRATION_FAIL_OBJECT_CODE = 104;
    private final int CALIBRATION_OPERATION_CHECKED_CODE = 105;
    private final int CALIBRATION_OPERATION_FAIL_CODE = 106;
    private final int CALIBRATION_OPERATION_CHECKING_CODE = 107;
    private final int CALIBRATION_SENSOR_CONNECTED_CODE = 108;
    private final int CALIBRATION_FAIL_NO_CHANGE_CODE = 109;

    Context mContext;
    InterfaceSettings mSettings;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    //Object가 나왔을 때 알람이 여러번 쌓이는 것을 방지하기 위해 객체 선언했어요.
    boolean ongoingCheck = false;
    /**
     * Set to true in showObjectFail and reset by either of that dialog's buttons; the 104 case
     * checks it before opening another dialog.
     */
    boolean isOnObjectPopup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because the anonymous listeners and the receiver use it to send broadcasts and show
        // alerts.
        mContext = this;
        mSettings = InterfaceSettings.getInstance(this);

        // Must come before initialize, since the fragment transaction targets a container inside
        // this layout.
        setContentView(R.layout.act_view_more_calibration);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initialize() {
        // Flags are set before the receiver is registered, so any code handled afterwards sees
        // calibration marked active.
        setCalibration();

        initBroadcast();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The start fragment is the first step; later steps are reached only through the go*
        // methods below.
        fragmentTransaction.replace(R.id.act_calibration_fragment_content, new CalibrationStartFragment());
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        // Same cleanup as callDisconnectBroadcast, so leaving the screen any other way (e.g. back
        // press) still stops the session.
        mSettings.Calibration = false;
        mSettings.CalibrationCheck = false;

        Intent sendIntent = new Intent(INBODYON_TEST_STOP_RECEIVER);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendIntent);

        // Pairs with initBroadcast; after this, codes sent to the UI-change action no longer reach
        // this activity.
        removeBroadcast();

        super.onDestroy();
    }

    //측정 화면에서는 측정단계 broadcast 받을 수 있도록 만들어요.
    private void initBroadcast() {
        Log.e("Calibration", "");
        // LocalBroadcastManager delivers only intents sent through it within this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(bWAONCalibrationUIChange, new IntentFilter("bWAONCalibrationUIChange"));
    }

    private void removeBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bWAONCalibrationUIChange);
    }

    private void setCalibration() {
        mSettings.Calibration = true;
        mSettings.CalibrationCheck = false;
    }

    /**
     * Uses commit(), which throws IllegalStateException if the activity state has already been
     * saved; the other step switches use commitAllowingStateLoss(), which drops the transaction
     * instead.
     */
    public void goFirstMeasure() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.act_calibration_fragment_content, new CalibrationFirstMeasureFragment());
        fragmentTransaction.commit();
    }

    /**
     * Reached on code 105, once the sensor check passes.
     */
    public void goSecondMeasure() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.act_calibration_fragment_content, new CalibrationSecondMeasureFragment());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reached on code 101; each call replaces the container with a new fragment instance.
     */
    public void goOngoing() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.act_calibration_fragment_content, new CalibrationOngoingFragment());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reached on code 102, the final success step.
     */
    public void goComplete() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.act_calibration_fragment_content, new CalibrationCompleteFragment());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * finish() then leads to onDestroy, which resets the flags, sends the stop broadcast again and
     * unregisters the receiver.
     */
    public void callDisconnectBroadcast() {
        mSettings.Calibration = false;
        mSettings.CalibrationCheck = false;

        Intent sendIntent = new Intent(INBODYON_TEST_STOP_RECEIVER);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendIntent);

        finish();

    }

    //객체 접촉 시 표출할 메소드 생성
    public void showObjectFail(){
        // Raised before the dialog opens, so object codes that arrive while it is showing are
        // ignored.
        isOnObjectPopup = true;
        // The first listener asks for a retry; the second ends the session. The last two strings
        // are the labels of the main and secondary buttons.
        BaseAlert.show(mContext, mContext.getString(R.string.viewmore_calibration_cover_error_title), mContext.getString(R.string.viewmore_calibration_cover_error_desc), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isOnObjectPopup = false;
                Log.e("Calibration in App", "Send 0x01");
                Intent sendIntent = new Intent(BWAON_CALIBRATION_FROM_APP);
                // The payload sits under a key equal to the action name, so the receiver of this
                // broadcast reads it with the same constant.
                sendIntent.putExtra(BWAON_CALIBRATION_FROM_APP, String.valueOf(INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE));
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendIntent);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isOnObjectPopup = false;
                callDisconnectBroadcast();
            }
        }, mContext.getString(R.string.viewmore_calibration_error_popup_main_btn), mContext.getString(R.string.viewmore_calibration_error_popup_sub_btn));
    }

    //햇빛 영향 시 표출할 메소드 생성
    public void showSunlightFail(){
        // Same retry/exit pair as the object dialog, but with no guard flag: every code 103 calls
        // BaseAlert.show again.
        BaseAlert.show(mContext, mContext.getString(R.string.viewmore_calibration_sunlight_error_title), mContext.getString(R.string.viewmore_calibration_sunlight_error_desc), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("Calibration in App", "Send 0x01");
                Intent sendIntent = new Intent(BWAON_CALIBRATION_FROM_APP);
                sendIntent.putExtra(BWAON_CALIBRATION_FROM_APP, String.valueOf(INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE));
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendIntent);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callDisconnectBroadcast();
            }
        }, mContext.getString(R.string.viewmore_calibration_error_popup_main_btn), mContext.getString(R.string.viewmore_calibration_error_popup_sub_btn));
    }

    //0x36에러 throw 시 에러표출 메소드 생성
    public void showFailCalibrate(){
        // Shared by codes 106 and 109; unlike the other two dialogs, retry first puts the
        // first-measure step back on screen and then sends the retry code.
        BaseAlert.show(mContext, mContext.getString(R.string.viewmore_calibration_measure_error_title), mContext.getString(R.string.viewmore_calibration_measure_error_desc), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goFirstMeasure();
                Log.e("Calibration in App", "Send 0x01");
                Intent sendIntent = new Intent(BWAON_CALIBRATION_FROM_APP);
                sendIntent.putExtra(BWAON_CALIBRATION_FROM_APP, String.valueOf(INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE));
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(sendIntent);

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callDisconnectBroadcast();
            }
        }, mContext.getString(R.string.viewmore_calibration_error_popup_main_btn), mContext.getString(R.string.viewmore_calibration_error_popup_sub_btn));
    }


    /**
     * Maps each incoming code to a screen change or a dialog. With no matching case, nothing
     * happens.
     */
    BroadcastReceiver bWAONCalibrationUIChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or non-numeric extra makes Integer.parseInt throw NumberFormatException
            // inside onReceive.
            switch (Integer.parseInt(intent.getStringExtra(BWAON_CALIBRATOIN_CODE))) {
                case CALIBRATION_FAIL_CODE:     //에러 시 (실패 메시지 출력)
                    Log.e("Calibration", "0x30 error - calibration 실패");
                    // Single-button alert; its only action ends the session.
                    BaseAlert.show(mContext, "0x30 error - calibration 실패 : 연결종료",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callDisconnectBroadcast();
                            SetupCalibrationActivity.this.finish();
                        }
                    });
                    break;

                case CALIBRATION_PROCEEDING_CODE:     //동작 중 (calibration 진행중 페이지로 넘어감)
                    Log.e("Calibration", "0x31 - Calibration 진행중");

                    if(!ongoingCheck) {
                        goOngoing();
                    }
                    break;

                case CALIBRATION_COMPLETE_CODE:     //완전 성공 (마지막 성공했다는 메시지 출력)
                    Log.e("Calibration", "0x32 - calibration 완료");
                    goComplete();
                    break;

                case CALIBRATION_FAIL_SUN_CODE:     //햇빛 영향 존재 시
                    Log.e("Calibration", "0x33 error - 햇빛 영향 있음");
                    showSunlightFail();
                    break;

                case CALIBRATION_FAIL_OBJECT_CODE: //객체 접촉 시
                    Log.e("Calibration", "0x34 error - 센서에 물체 있음");
                    if(!isOnObjectPopup){ //팝업이 표출되어 있지 않을 경우에만 팝업이 표출되요
                        showObjectFail();
                    }
                    break;

                case CALIBRATION_OPERATION_CHECKED_CODE:     //센서 정상 확인 시 두번째 측정 페이지로 이동
                    Log.e("Calibration", "0x35 - 센서 동작 확인");
                    goSecondMeasure();
                    break;

                case CALIBRATION_OPERATION_FAIL_CODE:   //센서 오류가 발생
                    Log.e("Calibration", "0x36 error - 센서 동작 실패");
                    showFailCalibrate();
                    break;

                case CALIBRATION_OPERATION_CHECKING_CODE:     //센서 동작 확인 페이지 유지
                    Log.e("Calibration", "0x37 - 센서 동작 확인중");
                    // Code 107 changes nothing on screen; the current step fragment stays in
                    // place.
                    break;

                case CALIBRATION_SENSOR_CONNECTED_CODE: //첫번째 측정 페이지로 이동
                    Log.e("Calibration", "0x38 - 센서 보정 연결됨");
                    // Code 108 starts measuring; code 106 and the retry in showFailCalibrate also
                    // lead back to this step.
                    goFirstMeasure();
                    break;
                case CALIBRATION_FAIL_NO_CHANGE_CODE: //첫번째 측정화면에서 값 변화가 미약함을 나타냄
                    Log.e("Calibration", "0x39 error - 센서값 변화 없이 확인 버튼 누름 ");
                    // Shares the failure dialog with code 106; the following default only breaks.
                    showFailCalibrate();
                default:
                    break;
            }
        }
    };




}
