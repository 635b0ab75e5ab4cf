/*
 * Drives a measurement screen through four fragment steps in response to local broadcasts.
 * initialize sets the measurement-screen setting to "true", registers brTestInBodyONUIChange and
 * shows step 0. Each received UICode is then mapped to setStep, setPercent, an alert or finish.
 * Entering step 1 starts a 30-second CountDownTimer whose expiry offers only to stop; entering
 * step 2 cancels it. Stopping sends a stop broadcast, and the close-finish code sends a done
 * broadcast. finish cancels the timer, unregisters the receiver, clears the keep-screen-on flag
 * and, 3500 ms later, clears the measurement-screen setting.
 */
package com.garleren.bwa.ui.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

import java.text.DecimalFormat;

/*!
 * 검사 진행 화면
 */
public class Test extends BaseActivity {
    public static final int REQUEST_CODE = 3000;

    BaseHeader header;
    /**
     * Steps 3 and 4 reuse these instances, created once in initialize, so setProgress and
     * setSuccess reach the fragment placed in the layout. Steps 1 and 2 get a new instance each
     * time.
     */
    TestStep3 fragmentTestStep3;
    TestStep4 fragmentTestStep4;

    /**
     * Starts at -1 so that the first setStep(0) from initialize is not skipped by the same-step
     * check.
     */
    int mNowStep = -1;
    /**
     * Set only by the service-centre error code; once true, the back button stops the measurement
     * without asking.
     */
    boolean m_bIsErrorContinue;
    /* ---------------------------------------------------------------------------------------------
     * Receiver
     * --------------------------------------------------------------------------------------------- */

    /**
     * 브로드캐스트 : 측정중 UI 변경 Receiver
     */
    private final String INBODYON_TEST_UI_CHANGE_RECEIVER = "brTestInBodyONUIChange";
    /**
     * Action names for outgoing broadcasts: stop is sent when the user ends the measurement or
     * accepts the timeout alert, and done is sent after the close-finish code.
     */
    private final String INBODYON_TEST_DONE_RECEIVER = "mInBodyONTestDone";
    private final String INBODYON_TEST_STOP_RECEIVER = "mInBodyONTestStop";


    /**
     * Activity Request Code
     */
    private final int REQUEST_ENABLE_BT = 1010;

    /*! \brief Define, InBodyON BA 측정 정보 */
    private final String INBODYON_TEST_UI_CHANGE = "UICode"; // 측정 UI Code
    /**
     * Intent extra keys read in onReceive. UICode and TestPercent are parsed as integers;
     * MeasureWeight is only read as a string.
     */
    private final String INBODYON_TEST_MEASURE_WEIGHT = "MeasureWeight"; // 측정 체중
    private final String INBODYON_TEST_PERCENT = "TestPercent"; // 측정 퍼센트 (1~100%)
    private final String INBODYON_TEST_FROM_INBODYMAIN = "FromInBodyMain";

    /*! \brief InBodyON 검사 UI */
    private final int INBODYON_UI_CODE_CONNECTING             = 0x01;    // 소켓 연결중
    private final int INBODYON_UI_CODE_DESCRIPTION_POSTURE    = 0x05;    // 검사 자세 안내
    private final int INBODYON_UI_CODE_TEST_PROCEEDING        = 0x08;    // 검사 진행 중
    private final int INBODYON_UI_CODE_TEST_FINISH            = 0x09;    // 검사가 종료되었습니다.
    private final int INBODYON_UI_CODE_TEST_CLOSE             = 0x0A;    // 검사 창 종료(이 메세지가 오면 창을 종료한다.)
    private final int INBODYON_UI_CODE_TEST_ERROR             = 0x63;    // 검사중 오류 발생
    private final int INBODYON_UI_CODE_TEST_ERROR_CS_CENTER   = 0x62;    // 검사중 오류 발생(서비스센터 요청)
    private final int INBODYON_CONNECTION_FAIL                = 0x03E6;  // 소켓 연결 실패
    private final int INBODYON_UI_CODE_TEST_CLOSE_FINISH      = 0x03E7;  // 이전 검사가 완료되어 창을 종료하시겠습니까
    private final int INBODYON_CALIBRATION_PROCEEDING_CODE    = 0x65;     // 캘리브레이션 체크 카운트
    private final int INBODYON_CALIBRATION_COMPLETE_CODE      = 0x66;     // 캘리브레이션 완료
    private final int INBODYON_CALIBRATION_FAIL_CODE          = 0x67;     // 캘리브레이션 실패(알카라인 오류)
    private final int INBODYON_CALIBRATION_NO_REPONSE_CODE    = 0x68;     // 캘리브레이션 실패(무응답 오류)
    private final int INBODYON_CALIBRATION_FAIL_SUN_CODE      = 0x69;     // 캘리브레이션 실패(햇빛 오류)
    private final int INBODYON_CALIBRATION_FAIL_OBJECT_CODE   = 0x6A;     // 캘리브레이션 실패(객체 오류)
    private final int INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_CODE = 0x6B; // 통신 체크(센서동작 실패후 재시도)
    private final int INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_AGAIN_CODE = 0x6C; // 통신 체크(센서동작 실패후 재시도 두번 실패)
    private final int INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_FAIL_CODE = 0x6D; // 통신 체크(센서동작 실패)

    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE        = 0xC8; // 데이터 통신 중
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE          = 0xC9; // 데이터 수신 재시도
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE          = 0xCA; // 데이터 통신 체크
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_AGAIN_CODE    = 0xCB; // 데이터 통신 체크 재시도


    /*!
     * 측정 제한 타이머 변수
     */
    private boolean bStartTimer;

    /**
     * bStartTimer is true from startTimer until step 2 or expiry, so going back to step 1 while a
     * countdown runs does not start another. nMin and nSecond set the countdown length, and onTick
     * decrements nSecond.
     */
    private CountDownTimer timer;
    private int nMin, nSecond;

    /* ---------------------------------------------------------------------------------------------
     * User Override
     * --------------------------------------------------------------------------------------------- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);
        initLayout();
        initialize();
    }

    @Override
    public void finish() {
        // After super.finish, the timer is cancelled, the receiver unregistered and the screen
        // flag cleared. onDestroy repeats the timer and receiver cleanup, and the timer null check
        // means the second pass finds no timer to cancel.
        super.finish();

        if(timer != null) {
            timer.cancel();
            timer = null;
            bStartTimer = false;
        }

        // Broadcast Receive 등록 해제
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(brTestInBodyONUIChange);

        // 측정화면 상태 값은 잠시 후 초기화
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 3500 ms after finish, on the Looper of the thread that called it, and
                // clears the "true" value that initVariables stored under NOW_VIEW_ON_INBODY_ON.
                mSettings.NowViewOnInBodyON = "";
                mSettings.putStringItem("NOW_VIEW_ON_INBODY_ON", mSettings.NowViewOnInBodyON);
            }
        }, 3500);
        // Clears the FLAG_KEEP_SCREEN_ON that initialize added.
        keepScreenOn(false);
    }

    @Override
    protected void onDestroy() {
        if(timer != null) {
            timer.cancel();
            timer = null;
            bStartTimer = false;
        }

        // Broadcast Receive 등록 해제
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(brTestInBodyONUIChange);
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation is skipped once a service-centre error has been reported.
                // Otherwise a dialog asks first: only its first listener sends the stop broadcast
                // and finishes, and the second does nothing, so the measurement continues.
                if(m_bIsErrorContinue) {
                    Intent intent = new Intent(INBODYON_TEST_STOP_RECEIVER);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    finish();
                }
                else {
                    BaseAlert.show(mContext, R.string.test_6, R.string.test_7, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(INBODYON_TEST_STOP_RECEIVER);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, R.string.test_8, R.string.common_cancel);
                }
            }
        });

        // Shows a step-1 fragment immediately; setStep(0) in initialize then replaces it with
        // another new instance.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layoutFragment, TestStep1.newInstance())
                .commit();
    }

    @Override
    protected void initialize() {
        // Registration happens in initialize, so from here on every broadcast with the UI-change
        // action reaches the receiver until finish or onDestroy unregisters it.
        keepScreenOn(true);
        initVariables();
        initBroadcast();

        fragmentTestStep3 = TestStep3.newInstance();
        fragmentTestStep4 = TestStep4.newInstance();

        setStep(0, 0, "");
    }

    /* ---------------------------------------------------------------------------------------------
     * Inner Method
     * --------------------------------------------------------------------------------------------- */

    /**
     * 브로드캐스트 Receiver 등록
     */
    private void initBroadcast() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(brTestInBodyONUIChange, new IntentFilter(INBODYON_TEST_UI_CHANGE_RECEIVER));
    }

    /**
     * 화면 처리, 기기 전원 관련 변수 설정
     */
    public void initVariables() {
        // 인바디ON 측정화면 상태 값 (측정 화면에서만 true)
        mSettings.NowViewOnInBodyON = "true";
        mSettings.putStringItem("NOW_VIEW_ON_INBODY_ON", mSettings.NowViewOnInBodyON);
    }

    private void setStep(int step, int percent, String result) {
        // Repeated codes for the current step return here, so a fragment is replaced only when the
        // step changes. Progress during step 2 therefore has to come through setPercent, which the
        // caller invokes separately.
        if(step == mNowStep) return;
        mNowStep = step;

        switch(step) {
            case 0:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layoutFragment, TestStep1.newInstance())
                        .commit();
                break;
            case 1:
                // Example: a posture code moves from step 0 to 1 and starts the 30 s countdown. A
                // proceeding code then moves to step 2, cancelling the countdown and clearing
                // bStartTimer, so a later step 1 can start a fresh one.
                if(!bStartTimer) startTimer();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layoutFragment, TestStep2.newInstance())
                        .commit();
                break;
            case 2:
                if(timer != null) timer.cancel();
                bStartTimer = false;
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layoutFragment, fragmentTestStep3)
                        .commit();
                break;
            case 3:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layoutFragment, fragmentTestStep4)
                        .commit();
                // result is "SUCCESS", "ERROR1" or "ERROR2" depending on the code that led here.
                // Because of the same-step check, only the first step-3 code passes its result; a
                // later finish or error code leaves the earlier result in place.
                fragmentTestStep4.setSuccess(result);
                break;
        }
    }

    private void setPercent(int percent) {
        // Forwards to the kept step-3 instance, so its progress keeps moving even on calls where
        // setStep returned early.
        if(fragmentTestStep3 != null) fragmentTestStep3.setProgress(percent);
    }

    /**
     * 브로드캐스트 : 측정중 UI 변경
     */
    BroadcastReceiver brTestInBodyONUIChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String strTestUI = intent.getStringExtra(INBODYON_TEST_UI_CHANGE);
            final String strBWA = intent.getStringExtra(INBODYON_TEST_MEASURE_WEIGHT);
            final String strPercent = intent.getStringExtra(INBODYON_TEST_PERCENT);

            // Both extras are parsed for every code, even codes that ignore the percent; a missing
            // or non-numeric value makes parseInt throw NumberFormatException inside onReceive.
            // Example: UICode "8" with TestPercent "40" matches INBODYON_UI_CODE_TEST_PROCEEDING
            // and sets progress to 40.
            int nUIcode = Integer.parseInt(strTestUI);
            int nPercent = Integer.parseInt(strPercent);

            switch (nUIcode) {

                case INBODYON_UI_CODE_CONNECTING:
                    setStep(0, 0, "");
                    break;

                case INBODYON_UI_CODE_DESCRIPTION_POSTURE:
                    setStep(1, 0, "");
                    break;

                case INBODYON_UI_CODE_TEST_PROCEEDING:
                    // setStep switches fragments only on the first proceeding code, while
                    // setPercent runs on every one.
                    setStep(2, nPercent, "");
                    setPercent(nPercent);
                    break;
                case INBODYON_UI_CODE_TEST_FINISH:
                    setStep(3, nPercent, "SUCCESS");

                    Intent intent1 = new Intent();
                    break;
                case INBODYON_UI_CODE_TEST_CLOSE:
                    // Finishing here also unregisters this receiver, so later broadcasts are no
                    // longer handled by this screen.
                    finish();

                    break;
                case INBODYON_UI_CODE_TEST_CLOSE_FINISH:
                    // The in-memory flag is set and passed to putBooleanItem before finish and
                    // before the done broadcast goes out.
                    mSettings.InBodyONTestDone = true;
                    mSettings.putBooleanItem("INBODY_ON_TEST_DONE"   , mSettings.InBodyONTestDone);

                    finish();

                    Intent intnet = new Intent(INBODYON_TEST_DONE_RECEIVER);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intnet);
                    break;

                case INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_FAIL_CODE:
                    Log.e("Calibration", "0x36 error - 센서 동작 실패");
                    // The screen closes only from the alert's listener; until then the receiver
                    // stays registered and can still change steps.
                    BaseAlert.show(mContext, "0x36 error - 센서 동작 실패", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    break;
                case INBODYON_UI_CODE_TEST_ERROR_CS_CENTER://098 서비스센터 요청
                    // The flag is set before the step changes, so the back button on the result
                    // screen finishes without a confirmation dialog.
                    m_bIsErrorContinue = true;
                    setStep(3, nPercent, "ERROR2");
                    break;
                case INBODYON_UI_CODE_TEST_ERROR: //099 검사중 오류 발생
                    // Unlike the service-centre case, this leaves m_bIsErrorContinue false, so
                    // back still asks for confirmation.
                    setStep(3, nPercent, "ERROR1");
                    break;
                case INBODYON_CONNECTION_FAIL:
                    BaseAlert.show(mContext, R.string.test_18, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    break;

                // These communication codes, like the calibration codes below, fall through to
                // break and change neither the step, the timer nor the settings.
                case INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE:
                case INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE:
                case INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE:
                case INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_AGAIN_CODE:
                    break;

                case INBODYON_CALIBRATION_FAIL_CODE:
                    //alk 오류 캘리브레이션 실패 알카라인
                    break;
                case INBODYON_CALIBRATION_NO_REPONSE_CODE:
                    //무응답 오류
                    break;
                case INBODYON_CALIBRATION_FAIL_SUN_CODE:
                    //햇빛 오류
                    break;
                case INBODYON_CALIBRATION_FAIL_OBJECT_CODE:
                    //객체 오류
                    break;
                case INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_CODE:
                    Log.e("Calibration", "DEFAAAAAAAAAAAULT CODE");
                    break;
                case INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_AGAIN_CODE:
                    break;
                case INBODYON_CALIBRATION_COMPLETE_CODE:
                  break;
                case INBODYON_CALIBRATION_PROCEEDING_CODE:
                    //캘리브레이션 카운트
                    break;


            }
        }
    };

    private void startTimer() {
        Log.e("20sTimerTest", "StartTimer");

        DecimalFormat df = new DecimalFormat("00");

        bStartTimer = true;

        nMin = 0;
        nSecond = 30;

        // The duration is (0 * 60 + 30) * 1000 = 30000 ms with a tick every 1000 ms; onTick only
        // logs and counts nSecond down.
        timer = new CountDownTimer((nMin * 60 + nSecond) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("20sTimerTest", "onTick " + nSecond);
                nSecond--;
            }

            @Override
            public void onFinish() {
                // Cleared on expiry so that a later step 1 can start a new countdown.
                bStartTimer = false;

                Log.e("20sTimerTest", "onFinish");

                // The alert offers a single action: its listener sends the stop broadcast and
                // finishes, the same as a confirmed back press.
                BaseAlert.show(mContext, R.string.test_19, R.string.test_20, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(INBODYON_TEST_STOP_RECEIVER);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        finish();
                    }
                }, R.string.test_22);
            }
        };

        timer.start();
    }

    /**
     * 화면 켜짐 유지 설정
     */
    private void keepScreenOn(Boolean bOn) {
        // Called with true from initialize and with false from finish, so the screen stays on only
        // while this activity is measuring.
        if(bOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
