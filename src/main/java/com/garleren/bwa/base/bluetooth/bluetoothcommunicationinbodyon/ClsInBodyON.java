/*
 * Runs a BLE session with a measuring device: ScanAsyncTask connects, GATT callbacks feed bytes to
 * ReadData, and ReadData cuts STX/ETX frames and answers each reply with the next command. The
 * session steps from AK and HO through posture (HP), user data (HI), progress (HM) and result (HR)
 * to close (HN), or through sensor calibration (HG) when m_bUseCalibration is set. Progress goes
 * out as local broadcasts carrying UI codes, and results are saved through ClsInBodyONDAO. One
 * CountDownTimer slot, guarded by m_nTimerGeneration, limits the connect wait and re-requests
 * replies that stop coming. Beacon ranging opens the test screen when a matching beacon is close
 * enough.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleren.base.interfacebaseuserinfo.ClsVariableBaseUserInfoData;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth.AsyncListener;
import com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth.Commucation;
import com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth.ScanAsyncTask;
import com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth.Trace;
import com.radiusnetworks.ibeacon.IBeacon;
import com.radiusnetworks.ibeacon.IBeaconConsumer;
import com.radiusnetworks.ibeacon.IBeaconManager;
import com.radiusnetworks.ibeacon.MonitorNotifier;
import com.radiusnetworks.ibeacon.RangeNotifier;
import com.radiusnetworks.ibeacon.Region;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

/**
 * Implements AsyncListener so ScanAsyncTask can report scan events back, and IBeaconConsumer so
 * the beacon manager calls onIBeaconServiceConnect. The three scan-result callbacks are empty, so
 * connection progress reaches this class only through mBleCallback.
 */
public class ClsInBodyON extends Activity implements AsyncListener, IBeaconConsumer {
    // 송수신
    private final static String DEBUG_TAG = "INBODYON_BLE_DEBUG";
    /**
     * Time of the last received chunk or of a deliberate send. makeDiffResponse measures silence
     * from it, and ReadData, SendHPCommand, sendHGCommandWithData, sendRetryCalibrationCommand and
     * the delayed HE step refresh it. Plain SendCommand calls leave it unchanged.
     */
    private Date m_dateResponse;
    /**
     * Number of lastBuf resends since data last arrived. ReadData sets it to 0 on every chunk, and
     * sendLastFrame gives up once it reaches 3.
     */
    private int m_nNoResponseCount;
    /**
     * Calibration counterpart of m_nNoResponseCount. It is reset by HO in calibration mode, by
     * every HG reply and by sendRetryCalibrationCommand.
     */
    private int m_nHGNoResponseCount;

    // 브로드캐스트
    private final String INBODYON_TEST_UI_CHANGE_RECEIVER = "brTestInBodyONUIChange";
    private final String INBODYON_TEST_UI_CHANGE = "UICode";
    private final String INBODYON_TEST_MEASURE_WEIGHT = "MeasureWeight";
    private final String INBODYON_TEST_PERCENT = "TestPercent";

    // UI 상태
    private final int INBODYON_UI_CODE_CONNECTING = 1;                  // 연결중
    private final int INBODYON_UI_CODE_CONNECTING_FAIL = 998;                       // 연결실패
    private final int INBODYON_UI_CODE_DESCRIPTION_POSTURE = 5;         // 자세 설명 UI
    private final int INBODYON_UI_CODE_TEST_PROCEEDING = 8;             // 인바디 검사 진행
    private final int INBODYON_UI_CODE_TEST_FINISH = 9;                 // 인바디 검사 완료
    /**
     * UI codes go out as decimal strings. sendChangeUIReceiver compares against the literals "10"
     * and "999", so renumbering TEST_CLOSE or TEST_CLOSE_FINISH changes which codes stop audio and
     * cancel the scan task.
     */
    private final int INBODYON_UI_CODE_TEST_CLOSE_FINISH = 999;             // 인바디 검사 완료 후 UI 닫을 경우
    private final int INBODYON_UI_CODE_TEST_CLOSE = 10;                 // 인바디 검사 전 UI 닫을 경우
    private final int INBODYON_UI_CODE_TEST_ERROR = 99;                 // 인바디 검사 에러
    private final int INBODYON_UI_CODE_TEST_ERROR_CS_CENTER = 98;       // 인바디 검사 에러 ( 고객센터 )

    // 상태 코드
    private final int INBODYON_CONNECTING_CODE = 100;
    /**
     * Codes 101 to 109 are only broadcast to the UI, from the HG branch and from
     * sendHGCommandNoResponse. This class never reads them back.
     */
    private final int INBODYON_CALIBRATION_PROCEEDING_CODE = 101;
    private final int INBODYON_CALIBRATION_COMPLETE_CODE = 102;
    private final int INBODYON_CALIBRATION_FAIL_CODE = 103;
    private final int INBODYON_CALIBRATION_NO_REPONSE_CODE = 104;
    private final int INBODYON_CALIBRATION_FAIL_SUN_CODE = 105;
    private final int INBODYON_CALIBRATION_FAIL_OBJECT_CODE = 106;
    private final int INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_CODE = 107;
    private final int INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_AGAIN_CODE = 108;
    private final int INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_FAIL_CODE = 109;

    // 상태 코드
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE = 200;
    /**
     * Selectors for sendHGCommandWithData, mapped to the one-byte HG payload: 200 and any unknown
     * value give 0, 201 gives 1, 202 gives 2 and 203 gives 3.
     */
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE = 201;
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE = 202;
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_AGAIN_CODE = 203;

    // 멤버 변수 - 자동차단
    private int m_nInBodyONTestStep;
    /**
     * Counts HP replies in a row that report status '0'. The posture screen is raised only while
     * it is 0, so repeated '0' replies poll without redrawing. AK, the pad-fault branch, the
     * normal HP branch and the re-measure redraw reset it to 0.
     */
    private int m_nDisConnectCheck;

    // Activity -> Fragment 정보
    private Activity mActivity;
    private Context mContext;


    // 멤버 변수 - Util
    private InterfaceSettings m_settings;

    // 멤버 변수 - 객체
    private CountDownTimer m_timer;
    /**
     * Incremented by every freeTimer under the object lock. A timer posted by
     * initTimerCheckBluetoothResponse is built only if this number is unchanged when the post
     * runs, so a freeTimer issued in between wins.
     */
    private volatile int m_nTimerGeneration = 0;
    /**
     * Only one clip plays at a time. setPlayAudio stops the current one before replacing it, and
     * setDisconnect and UI code 10 also stop it.
     */
    private MediaPlayer m_mpBackground;

    // 멤버 변수 - 사용자 정보
    private ClsVariableBaseUserInfoData clsVariableBaseUserInfoData;

    // 멤버 변수 - 기타
    private int m_nScanDuration;
    /**
     * Length of the current run of identical HE error codes. Together with m_strErrCode it selects
     * code 98 on the third repeat, and an HR result resets both.
     */
    private int m_nErrCodeCnt;
    /**
     * Set by an HE reply and cleared by SendHPCommand. While it is set, the normal-mode silence
     * check does not resend, which covers the five-second pause after an error.
     */
    private Boolean m_bReceivedHE;
    /**
     * Set by HJ (re-measure). The next HP reply then reopens the test screen through
     * goInBodyONTestUI(false) before posture checking continues.
     */
    private Boolean m_bReceivedHJ;
    /**
     * Written only by UARTStatusChangeReceiver, from the device-address extra.
     */
    private String m_strDeviceAddress;
    private String m_strErrCode;

    //<editor-fold desc="BLE (Bluetooth Low Energy)">

    private static final int D_DEFAULT_SCAN_DURATION = 15000;
    private static final int D_DEFAULT_GAP_DURATION = 2000;

    /**
     * Owns the GATT link. SendCommand, sendLastFrame, disconnect and the UI close codes all go
     * through it, so startBLEScan must have created it before any of them run.
     */
    private ScanAsyncTask m_scanAsyncTask;
    private AsyncListener m_asyncListener;

    /*****************************************************************************************
     * Beacon
     *****************************************************************************************/
    private final static String ACTION_GATT_CONNECTED = "com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED";
    private final static String ACTION_GATT_DISCONNECTED= "com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED";
    private final static String ACTION_GATT_CANNOT_CONNECTED= "com.nordicsemi.nrfUART.ACTION_GATT_CANNOT_CONNECTED";
    private final static String ACTION_GATT_SERVICES_DISCOVERED = "com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED";
    private final static String ACTION_DATA_AVAILABLE = "com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE";
    private final static String DEVICE_DOES_NOT_SUPPORT_UART = "com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART";

    /**
     * Bound to the main looper in the constructor. Delayed retries and screen steps posted from
     * GATT callbacks therefore run on the main thread.
     */
    Handler m_handler;

    /**
     * Blocks sendAKCommand once the device has answered AK. It is cleared again by HP pad fault,
     * HN close and setDisconnect, so a new connection asks for AK again.
     */
    private Boolean m_bIsReceivedAK;
    /**
     * Selects the path after HO: HG calibration when true, HP posture checks when false. It also
     * picks the 1-second or 3-second silence rule in checkBluetoothResponse and skips beaconOnStop
     * in finish.
     */
    public Boolean m_bUseCalibration;
    private Boolean isBonded;

    /**
     * Extra keys read by UARTStatusChangeReceiver. The sender must use the same strings.
     */
    private static final String DEVICE_ADDRESS = "com.nordicsemi.nrfUART.DEVICEADDRESS";
    private static final String NEWSTATE = "com.nordicsemi.nrfUART.NEWSTATE";
    private static final String STATUS = "com.nordicsemi.nrfUART.STATUS";
    private static final String EXTRA_DATA = "com.nordicsemi.nrfUART.EXTRA_DATA";

    protected boolean SDK_bDisconnect = false;
    protected boolean SDK_bReceviedAK = false;
    /**
     * Receive buffer of 2048 bytes. Valid data always starts at index 0 and runs for offset bytes,
     * and everything past that is kept at zero.
     */
    private byte[] resultString;
    /**
     * Last frame built by SendCommand, replayed as is by sendLastFrame.
     */
    private byte[] lastBuf;
    private byte[] lastAIBuf;

    /**
     * Number of valid bytes in resultString. ReadData grows it and Trim and frame removal shrink
     * it.
     */
    private int offset = 0;
    private int waitCnt = 0;

    private double height = 175.0;
    private double weight = 60.0;
    private int age = 30;
    private String gender = "M";

    /**
     * Passed to Commucation.fncSendCommand for every outgoing frame.
     */
    private String DEVICE_NAME = "InBodyon";
    //</editor-fold>

    // 프레임 파서
    private ClsControlFrame mControlFrame;

    // Beacon
    private final String BROADCAST_KEY_IS_BEACON_START = "IsBeaconStart";
    /**
     * Compared as a string with each ranged beacon's proximity UUID in onIBeaconServiceConnect.
     */
    private final String INBODYON_ADVERTISING_UUID = "ba590514-fcce-4dcf-80f1-0968760a04bf";
    private final int BEACON_RSSI_MINIMUM = -35;
    /**
     * Obtained in the constructor. beaconOnStart and beaconOnStop pass it to BeaconServiceUtility.
     */
    private IBeaconManager m_iBeaconManager;
    private BeaconServiceUtility m_beaconServiceUtil = null;

    // InBodyON 버전
    String m_strInBodyONFirmwareVersion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields point at this Activity. startBLEScan restores them if they are null.
        mContext = this;
        mActivity = this;

        // 설정값 가지고 오기
        initInterface();

        // Clears the once-flag and writes the empty value back through putStringItem, so later
        // reads of the stored setting also see it empty.
        m_settings.UseInBodyONBeaconOnce = "";
        m_settings.putStringItem("USE_INBODY_ON_BEACON_ONCE", m_settings.UseInBodyONBeaconOnce);

        // 데이터 브로드캐스트 설정
        initBroadcast();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // 데이터 브로드 캐스트 제거
        removeBroadcast();
        // Receivers are removed here and also in finish, which runs earlier when the Activity is
        // closed through finish.
        super.onDestroy();
    }

    /**
     * Runs before onCreate, so it sets up only what needs no settings: the beacon manager, the
     * frame parser, the main-looper handler, the flags and the receive buffer. m_settings and the
     * user data arrive later, in initInterface.
     */
    public ClsInBodyON() {
        m_iBeaconManager = IBeaconManager.getInstanceForApplication(this);
        mControlFrame = new ClsControlFrame();
        m_handler = new Handler(Looper.getMainLooper());
        m_bReceivedHE = false;
        m_bReceivedHJ = false;

        m_nNoResponseCount = 0;
        m_bIsReceivedAK = false;
        m_bUseCalibration = false;
        isBonded = false;

        resultString = new byte[2048];
        lastBuf = null;
        lastAIBuf = null;
    }

    @Override
    public void finish() {
        super.finish();

        // 데이터 브로드 캐스트 제거
        removeBroadcast();

        // 비콘 블루투스 정지
        if (!m_bUseCalibration) {
            // Beacon detection is stopped only outside calibration mode and only when the
            // UseInBodyON setting is non-empty.
            if (!this.m_settings.UseInBodyON.isEmpty()) {
                beaconOnStop();
            }
        }
    }

    /*****************************************************************************************
     * Interface
     *****************************************************************************************/

    private void initInterface() {
        // Must run before any send or save. SendHOCommand, TestDone and the beacon notifier read
        // m_settings, and the HS branch and TestDone read the user data.
        m_settings = InterfaceSettings.getInstance(this);
        clsVariableBaseUserInfoData = ClsVariableBaseUserInfoData.getInstance();
    }


    /*****************************************************************************************
     * Interface
     *****************************************************************************************/

    private void goInBodyONTestUI(Boolean _bRunBLE) {
        // Asks whatever listens for "mInBodyONCatchReceiver" to open the test screen. The beacon
        // notifier passes true for RunBLE, and the re-measure path in the HP branch passes false.
        Log.e(DEBUG_TAG, "goInBodyONTestUI");

        Intent m_intInBodyONCatchReceiver = new Intent("mInBodyONCatchReceiver");
        m_intInBodyONCatchReceiver.putExtra("RunBLE", _bRunBLE );
        LocalBroadcastManager.getInstance(this).sendBroadcast(m_intInBodyONCatchReceiver);
    }

    /**********************************************************************************************
     * 송수신 기능
     **********************************************************************************************/

    // BLE 검색
    // 이미 검색 중이면 새로 시작하지 않음
    public void startBLEScan(Boolean _bUseCalibration) {
        if (mContext == null) {
            mContext = this;
        }

        if (mActivity == null) {
            mActivity = this;
        }

        // 블루트수 로그를 초기화시킨다.
        initBluetoothLog();
        addBluetoothLog("startBLEScan", "_bUseCalibration : " + _bUseCalibration);

        clearAppCache(null);

        // The mode flag is fixed before the task starts, so the first AK and HO replies already
        // take the right branch in ReadData.
        m_bUseCalibration = _bUseCalibration;

        m_asyncListener = this;

        m_nScanDuration = D_DEFAULT_SCAN_DURATION;
        // A scan task that is still pending or running is kept. A second call then neither
        // restarts the connect timer nor opens another link.
        if(m_scanAsyncTask != null && m_scanAsyncTask.getStatus() != AsyncTask.Status.FINISHED){
            Trace.dd("onStartCommand NOT starting new thread");
        } else {
            // Starts the 15-second connect-wait timer just before the task. Only the freeTimer in
            // the AK branch, or another freeTimer, stops it from reporting code 998.
            initTimerWaitConnect();
            Trace.dd("onStartCommand starting new thread");
            m_scanAsyncTask = new ScanAsyncTask(m_nScanDuration, this, m_asyncListener, mBleCallback);
            // Runs on the thread-pool executor, so it does not queue behind other AsyncTasks.
            // mBleCallback receives its GATT events.
            m_scanAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        }
    }

    /**
     * Scan-result callbacks do nothing. Connection state is handled in mBleCallback.
     */
    @Override
    public void onFoundBeacon(BluetoothDevice device) {

    }

    @Override
    public void onUnFoundBeacon(BluetoothDevice device) {

    }

    @Override
    public void onEndSearchBeacon(List<BluetoothDevice> btList) {

    }

    // 데이터 정제
    private void ReadData(byte[] buffer, int nLength) {

        // Any received chunk counts as a response. The resend counter and the silence clock are
        // reset before parsing, even when the chunk does not complete a frame.
        m_nNoResponseCount = 0;
        m_dateResponse = new Date();

        // 프레임 길이는 프레임마다 다시 계산됨
        int byteCnt = 0;

        // 버퍼에 공간이 없으면 쌓인 데이터를 버리고 새로 받음
        if (offset + nLength > resultString.length) {
            // Example: with 2040 bytes buffered and a 20-byte chunk, 2060 exceeds 2048, so the
            // partial data is dropped and the chunk is stored from index 0.
            offset = 0;
        }
        // The copy is capped by nLength, by the source length and by the room left, so a claimed
        // length larger than either array cannot write past it.
        int nCopyLength = Math.min(Math.min(nLength, buffer.length), resultString.length - offset);
        for (int i = 0; i < nCopyLength; i++) {
            resultString[offset + i] = buffer[i];
        }
        offset += nCopyLength;

        // Trim moves the first STX to index 0, because the frame scan below only recognises a
        // frame that starts at frame[0].
        Trim();

        // Each pass cuts at most one frame from the front of the buffer and dispatches it. The
        // loop ends normally only through the return, once no complete frame remains.
        while (true) {

            // At least 12 bytes, so header and payload indices up to 11 can be read on short
            // frames. Positions past the copied frame stay zero.
            byte[] frame = new byte[Math.max(offset, 12)];
            // Byte count before this frame is removed. It bounds the version and log reads, which
            // can therefore see zero bytes beyond the frame's ETX.
            int curCnt = offset;
            byteCnt = 0;

            int frameEnd;
            for (frameEnd = 0; frameEnd < offset; frameEnd++) {
                frame[frameEnd] = resultString[frameEnd];
                if (frame[0] == 0x02 && frameEnd > 2) {

                    // byteCnt is reset for each frame, so every frame in the buffer takes its
                    // length from its own header.
                    if (byteCnt == 0) {
                        // Bytes 2 and 3 hold a length as two 6-bit digits, each offset by 10.
                        // Example: frame[2]=20 and frame[3]=11 give 4 + 10 + 1*64 = 78, so an ETX
                        // is accepted only from index 79.
                        byteCnt = 4 + ((frame[2] - 10) & 0x3F) + ((frame[3] - 10) & 0x3F) * 64;
                    }

                    // A 0x03 at or before byteCnt is treated as payload. The first 0x03 after it
                    // ends the frame.
                    if (frameEnd > byteCnt && resultString[frameEnd] == 0x03) {
                        break;
                    }

                }
            }

            // ETX를 찾지 못하면 다음 데이터를 기다림
            if (offset == frameEnd) {
                // The scan reached offset without a break, either because no ETX has arrived yet
                // or because the front byte is not STX. The bytes stay buffered for the next
                // chunk.
                addBluetoothLog("ReadData", "(offset == byteCnt)");
                Log.d(DEBUG_TAG, "if (offset == byteCnt) {");
                return;
            }
            // Move all bytes after the consumed frame to the front and zero the rest.
            int consumedLength = frameEnd + 1;
            // Shifts the whole array left by consumedLength, which covers the frame plus its ETX.
            // Example: offset 30 with ETX at index 19 removes 20 bytes, leaving 10 bytes at the
            // front and offset 10.
            for (int i = 0; i < resultString.length; i++) {
                if (i + consumedLength < resultString.length) {
                    resultString[i] = resultString[i + consumedLength];
                } else {
                    resultString[i] = 0x00;
                }
            }
            offset = offset - consumedLength;

            String strLog = "";
            for (int i = 0; i < curCnt; i++) {
                strLog = strLog + String.format("%02X ", frame[i]);
            }
            int ui_code = 0;
            waitCnt =0;
            // Dispatches on the two ASCII command letters at indices 4 and 5 (65, 75 are 'A',
            // 'K'). Most branches send the next command, so each device reply drives the next
            // step.
            if (frame[4] == 65 && frame[5] == 75) {  // AK

                // The flag stops sendAKCommand from asking again, and freeTimer ends the
                // connect-wait timer. In calibration mode no response timer starts here; the HO
                // branch starts it instead.
                m_bIsReceivedAK = true;
                freeTimer();

                Log.d(DEBUG_TAG, "Received command AK");

                m_nDisConnectCheck = 0;

                // 센서보정이 아닐 때 응답 확인 타이머 시작
                if (!m_bUseCalibration) {
                    initTimerCheckBluetoothResponse();
                }

                addBluetoothLog("ReadData", "frame[4] == 'A' && frame[5] == 'K', SendHOCommand()");
                SendHOCommand();
            }
            else  if (frame[4] == 72 && frame[5] == 79) {  // HO H O

                Log.d(DEBUG_TAG, "Received command HO");
                // Bytes 6 to 11 carry the device clock, with the year stored as an offset from
                // 2000.
                Log.d(DEBUG_TAG, "Received command HO's Datetimes : " + (frame[6] + 2000) + "." + frame[7] + "." + frame[8] +  " " + frame[9] +  ":" + frame[10] +  ":" + frame[11]);

                m_strInBodyONFirmwareVersion = "";

                // Bytes from index 18 up to curCnt are read as the firmware version characters. A
                // frame of 18 bytes or fewer leaves the version empty.
                if (curCnt > 18) {
                    for (int i = 18; i < curCnt; i++) {
                        m_strInBodyONFirmwareVersion = m_strInBodyONFirmwareVersion + (char) frame[i];
                    }

                    Log.d(DEBUG_TAG, "Received command HO's Version : " + m_strInBodyONFirmwareVersion);
                }



                // In calibration mode HO leads to HG with payload 0 under the 1-second silence
                // rule. Otherwise step 2 is recorded and HP (0x48 0x50) asks for the posture
                // state.
                if (m_bUseCalibration) {
                    // 연결 후 센서동작 확인
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'O', 연결 후 센서동작확인 화면 띄우기");
                    Log.d(DEBUG_TAG, "BWA ON - 앱 연결 후 센서동작 확인");
                    m_nHGNoResponseCount = 0;
                    // 응답이 없으면 HG를 다시 보내기 위한 타이머 시작
                    initTimerCheckBluetoothResponse();
                    sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE);
                } else {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'O', SendCommand HP");
                    m_nInBodyONTestStep = 2;
                    SendCommand((byte) 0x48, (byte) 0x50, null);
                }

            }
            else  if (frame[4] == 72 && frame[5] == 71) {  // HG : 센서 보정

                // frame[6] holds an ASCII digit status. Every final status ('0', '2', '3', '4',
                // '5', '6', '8', '9') frees the response timer and broadcasts a 10x code. '7' and
                // any other value keep the timer running and poll HG again after one second.
                Log.e(DEBUG_TAG, "센서보정 응답");
                m_nHGNoResponseCount = 0;

                if (frame[6] == 0x30) {    // 센서 보정 실패

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 실패");
                    Log.e(DEBUG_TAG, "센서보정 실패");
                    freeTimer();
                    ui_code = INBODYON_CALIBRATION_FAIL_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                } else if (frame[6] == 0x32) {    // 센서 보정 완료

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 완료");
                    setConnectionResult(true);
                    Log.e(DEBUG_TAG, "센서보정 완료");
                    freeTimer();
                    // BLE 연결 종료 (3초 후)
                    m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread three seconds after code 102 has already
                            // been broadcast below.
                            m_scanAsyncTask.disconnect();
                        }
                    }, 3000);

                    ui_code = INBODYON_CALIBRATION_COMPLETE_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                } else if (frame[6] == 0x33) {    // 햇빛 영향

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 실패 - 햇빛 영향 있음");
                    Log.e(DEBUG_TAG, "센서보정 실패 - 햇빛 영향 있음");
                    freeTimer();
                    ui_code = INBODYON_CALIBRATION_FAIL_SUN_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                } else if (frame[6] == 0x34) {    // 센서에 물체 있음

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 실패 - 센서에 물체 있음");
                    Log.e(DEBUG_TAG, "센서보정 실패 - 센서에 물체 있음");
                    freeTimer();
                    ui_code = INBODYON_CALIBRATION_FAIL_OBJECT_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                } else if (frame[6] == 0x35) {    // 센서동작 확인

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서동작 확인");
                    Log.e(DEBUG_TAG, "센서동작 확인");
                    freeTimer();
                    ui_code = INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_AGAIN_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                } else if (frame[6] == 0x36) {    // 센서동작 실패

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서동작 실패");
                    Log.e(DEBUG_TAG, "센서동작 실패");
                    freeTimer();
                    ui_code = INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_FAIL_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                } else if (frame[6] == 0x37) {    // 센서동작 확인중

                    Log.e(DEBUG_TAG, "센서동작 확인중");
                    // '7' means the sensor check is still running. HG with payload 0 is re-sent a
                    // second later while the silence timer keeps running.
                    m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서동작 확인중, sendHGCommandWithData");
                            sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE);
                        }
                    }, 1000);
                } else if (frame[6] == 0x38) {    // 연결 후 초기 응답

                    // '8' is the first HG answer after connecting. The timer stops and the UI is
                    // asked to show the sensor-check screen with code 107.
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 장비 연결 후 HG 초기 응답, 센서동작확인 화면 띄우기");
                    Log.e(DEBUG_TAG, "장비 연결 후 HG 초기 응답, 센서동작확인 화면 띄우기");
                    freeTimer();
                    ui_code = INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                } else if (frame[6] == 0x39) {    // 센서동작 실패

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서동작 실패");
                    Log.e(DEBUG_TAG, "센서동작 실패");
                    freeTimer();
                    ui_code = INBODYON_CALIBRATION_CHECK_SENSOR_ACTIVATION_FAIL_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                }
                else {
                    // Any other value, including '1', means calibration is in progress. Code 101
                    // is shown and HG is re-sent after one second.
                    Log.e(DEBUG_TAG, "센서보정 진행중");
                    // 센서 보정 진행 중
                    ui_code = INBODYON_CALIBRATION_PROCEEDING_CODE;
                    sendChangeUIReceiver("" + ui_code, "0", "0");

                    m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 진행중, sendHGCommandWithData");
                            sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE);
                        }
                    }, 1000);
                }
            }
            else  if (frame[4] == 72 && frame[5] == 80) {  // HP

                // 48 and 50 are ASCII '0' and '2'. Status '0' repeats: the first one in a row
                // plays R.raw.last and raises the posture screen, and each one re-requests HP
                // after a second, so the app polls until the status changes.
                if (frame[6] == 48) {
                    Log.d(DEBUG_TAG, "Received command HP 발판 정상, 전류루프 이상");

                    // 재측정(HJ) 후에는 화면전환 후 자세체크 UI를 다시 띄움
                    if(m_bReceivedHJ){
                        addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 재측정시 화면전환, goInBodyONTestUI()");

                        // UI 이동
                        goInBodyONTestUI(false);
                        m_bReceivedHJ = false;
                        m_nDisConnectCheck = 0;
                    }

                    if(m_nDisConnectCheck == 0){
                        setPlayAudio(R.raw.last);
                        m_handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', m_nDisConnectCheck == 0, 자세체크 화면 띄우기");

                                Log.d(DEBUG_TAG, "자세체크 화면 띄우기");
                                changeInBodyONTestUI();
                            }
                        }, 500);
                    }

                    // Counting here, after the check, means only the first '0' of a run passes the
                    // == 0 test.
                    m_nDisConnectCheck++;

                    // 1초 후 HP 재요청
                    m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 발판 정상, 전류루프 이상, sendHP");
                            sendHP();
                        }
                    }, 1000);

                } else if (frame[6] == 50) {
                    // 발판 이상: 연결 종료 후 자세체크 UI 닫기

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 발판 이상, 전류루프 이상 측정을 진행하지 않고 발판에서 내려옴");
                    // Pad fault: flags are cleared, the timer is stopped and the link is closed
                    // before code 10 is sent. In sendChangeUIReceiver, code 10 also stops audio
                    // and cancels the scan task.
                    setConnectionResult(false);
                    Log.d(DEBUG_TAG, "Received command HP 발판 이상, 전류루프 이상");
                    m_bReceivedHJ = false;
                    m_bIsReceivedAK = false;
                    freeTimer();
                    m_nDisConnectCheck = 0;
                    m_scanAsyncTask.disconnect();

                    // 자세체크 UI 닫기
                    ui_code = INBODYON_UI_CODE_TEST_CLOSE;
                    sendChangeUIReceiver("" + ui_code, "0", "0" );
                } else {
                    // Any other status means pad and current loop are fine. The posture screen is
                    // refreshed after a re-measure, the repeat counter resets and HW (0x48 0x57)
                    // asks for the weight.
                    Log.d(DEBUG_TAG, "Received command HP 발판 정상, 전류루프 정상");
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 발판 정상, 전류루프 정상");

                    if(m_bReceivedHJ){
                        addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 발판 정상, 전류루프 정상,재측정시 화면전환, goInBodyONTestUI()");

                        // UI 이동
                        goInBodyONTestUI(false);
                        m_bReceivedHJ = false; // 재측정 여부 초기화

                        m_handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(DEBUG_TAG, "자세체크 화면 띄우기");
                                changeInBodyONTestUI();
                            }
                        }, 300);
                    }

                    m_nDisConnectCheck = 0;

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', SendCommand HW");
                    SendCommand((byte) 0x48, (byte) 0x57, null);
                }
            }
            else  if (frame[4] == 72 && frame[5] == 87) {  // HW 체중확인

                // Weight not settled yet. HW is sent again, polling until the device answers HS.
                Log.d(DEBUG_TAG, "Received command HW 체중확인");
                SendCommand((byte) 0x48, (byte) 0x57, null);
            }
            else  if (frame[4] == 72 && frame[5] == 83) {  // HS 일정한 체중값 전달

                Log.d(DEBUG_TAG, "Received command HS 일정한 체중값 전달");
                ui_code = INBODYON_UI_CODE_TEST_PROCEEDING;
                sendChangeUIReceiver("" + ui_code, "0", "0");
                // HI payload: byte 0 is 1 for gender "M" and 0 otherwise, byte 1 is age, and bytes
                // 2 and 3 are height in tenths, high byte first.
                byte[] send_buffer = new byte[4];

                if ("M".equals(clsVariableBaseUserInfoData.getGender())) {
                    send_buffer[0] = 1;
                } else {
                    send_buffer[0] = 0;
                }

                String strAge = clsVariableBaseUserInfoData.getAge();
                // Age defaults to 20 and height to 170 only when the stored string is null. A
                // non-numeric string makes parseInt or parseFloat throw.
                int nAge = 20;
                if (strAge != null) {
                    nAge = Integer.parseInt(strAge);
                }
                send_buffer[1] = (byte)nAge;

                int nValue = 0;
                String strHeight = clsVariableBaseUserInfoData.getHeight();
                float fHeight = 170;
                if (strHeight != null) {
                    fHeight = Float.parseFloat(strHeight);
                }

                // Example: 172.5 gives 1725 = 6*256 + 189, sent as 6 and 189 (189 is held in a
                // signed byte as -67).
                nValue = (int) (fHeight * 10.0);
                send_buffer[2] = (byte) (nValue / 256);
                send_buffer[3] = (byte) (nValue % 256);

                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'S', 일정한 체중값 전달받음, SendCommand HI");
                // HI (0x48 0x49) carries the four-byte profile. Its reply starts the measurement.
                SendCommand((byte) 0x48, (byte) 0x49, send_buffer);
            }
            else if (frame[4] == 72 && frame[5] == 73) {  // HI 사용자 정보 전달 응답

                Log.d(DEBUG_TAG, "Received command HI");
                setPlayAudio(R.raw.start);
                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'I', SendCommand HM");
                // HM (0x48 0x4D) starts measuring and is then re-sent to poll progress.
                SendCommand((byte) 0x48, (byte) 0x4D, null);
            }
            else if (frame[4] == 72 && frame[5] == 77) {  // HM 측정 진행

                Log.d(DEBUG_TAG, "Received command HM 측정진행중");

                // frame[6] is the progress percent. Below 100, code 8 and the percent go to the UI
                // and HM is sent again; audio plays only at 60, 70, 80 and 90.
                if(frame[6] != 100)
                {
                    // 측정 중
                    ui_code = INBODYON_UI_CODE_TEST_PROCEEDING; // 인바디 측정 진행
                    m_nInBodyONTestStep = INBODYON_UI_CODE_TEST_PROCEEDING;

                    if(frame[6] == 60)
                    {
                        setPlayAudio(R.raw.measuring4);
                    }
                    else if(frame[6] == 70)
                    {
                        setPlayAudio(R.raw.measuring4);
                    }
                    else if(frame[6] == 80)
                    {
                        setPlayAudio(R.raw.measuring4);
                    }
                    else if(frame[6] == 90)
                    {
                        setPlayAudio(R.raw.measuring4);
                    }

                    sendChangeUIReceiver("" + ui_code, "0", frame[6] + "");
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'M', Percent : " +frame[6] + " , SendCommand HM");
                    SendCommand((byte) 0x48, (byte) 0x4D, null);
                }
                else{
                    // 인바디 검사 100%
                    m_nInBodyONTestStep = INBODYON_UI_CODE_TEST_FINISH;
                    // At 100, the finish code 9 is sent and HR (0x48 0x52) requests the result.
                    ui_code = INBODYON_UI_CODE_TEST_FINISH;

                    sendChangeUIReceiver("" + ui_code, "0", frame[6] + "");
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'M', 인바디검사 100% , SendCommand HR");
                    SendCommand((byte) 0x48, (byte) 0x52, null);
                }

            }
            else  if (frame[4] == 72 && frame[5] == 69) {  // HE 측정에러코드 전달

                Log.d(DEBUG_TAG, "Received command HE 측정에러");
                String strCode = "";

                m_bReceivedHE = true;

                // errBuf copies 34 bytes from index 6, zero-filled past the frame. The error code
                // is errBuf[6..9], which is frame bytes 12 to 15 read as four characters.
                byte[] errBuf = new byte[34];
                for (int i = 0; i < 34; i++) {
                    errBuf[i] = (6 + i < frame.length) ? frame[6 + i] : 0;
                    if (i > 5 && i < 10) {
                        strCode = strCode + (char) errBuf[i];
                    }
                }

                Log.d(DEBUG_TAG, "Received command HE 측정에러코드 : " + strCode);
                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'E', 측정에러코드 : " + strCode);

                // UI 업데이트
                // 이전 코드와 다르면 횟수를 1로 초기화, 3회 이상이면 고객센터 안내
                if(m_strErrCode != null && !m_strErrCode.isEmpty() && !strCode.equals(m_strErrCode))
                {
                    // Example: codes X, X, X give counts 1, 2, 3, so the third shows code 98; X
                    // then Y gives 1 and then 1 again. A null or empty previous code counts as the
                    // same code, so the count simply rises.
                    m_nErrCodeCnt = 1;
                }
                else{
                    m_nErrCodeCnt ++;
                }

                if(m_nErrCodeCnt > 2)
                {
                    ui_code = INBODYON_UI_CODE_TEST_ERROR_CS_CENTER;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                }
                else{
                    ui_code = INBODYON_UI_CODE_TEST_ERROR;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                }
                m_strErrCode = strCode;

                //--------------------------------------------------------------------------------
                // 자동차단
                //--------------------------------------------------------------------------------
                m_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After five seconds the silence clock is refreshed and HP is re-sent.
                        // SendHPCommand also clears m_bReceivedHE, so silence resends can resume.
                        m_dateResponse = new Date();

                        addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'E', 인바디 검사 측정에러 후 자세체크 요청 SendHPCommand");
                        SendHPCommand();
                    }
                }, 5000);


            }
            else  if (frame[4] == 72 && frame[5] == 78) {  // HN

                Log.d(DEBUG_TAG, "Received command HN 측정 후 상태");

                // frame[6] of 0 ends the session: flags are cleared, the timer stopped, the link
                // closed and code 10 sent. Any other value polls HN again.
                if(frame[6] == 0)
                {
                    // 자세체크 닫기
                    m_bReceivedHJ = false;
                    m_bIsReceivedAK = false;
                    freeTimer();
                    // BLE 연결 종료
                    m_scanAsyncTask.disconnect();

                    ui_code = INBODYON_UI_CODE_TEST_CLOSE;
                    sendChangeUIReceiver("" + ui_code, "0", frame[6] + "");
                }
                else{
                    SendCommand((byte) 0x48, (byte) 0x4E, null);
                }

            }
            else  if (frame[4] == 72 && frame[5] == 74) {  // HJ

                // The device restarts from HO, and the flag makes the next HP reply reopen the
                // test screen. Step 2 lets changeInBodyONTestUI advance to the posture step again.
                initBluetoothLog();
                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'J', 측정 완료 후 근접 센서가 재 인식될 경우 인바디 검사 다시 진행, SendHOCommand");
                // 측정완료 후 근접센서가 재 인식되면 장비가 HJ로 응답함
                m_bReceivedHJ = true;
                Log.d(DEBUG_TAG, "Received command HJ 근접센서가 재 인식될 경우 HJ응답");
                m_nInBodyONTestStep = 2;

                SendHOCommand();
            }
            else if (frame[4] == 72 && frame[5] == 82) {  // HR 측정결과

                // A result clears the HE run, so error counting starts over on the next attempt.
                m_strErrCode = "";
                m_nErrCodeCnt = 0;

                String measure_data = "";
                double measure_weight = 0.0;
                ClsCommonObject measure_object = new ClsCommonObject();

                try {
                    // If parsing throws, measure_weight keeps 0.0, so the check below takes the
                    // error branch and no row is saved.
                    measure_object = mControlFrame.receivedFrameParsingFromInBodyON(frame);
                    measure_data = measure_object.getData();
                    measure_weight = measure_object.getPbf();

                } catch (Exception e) {
                    freeTimer();

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'R', 인바디 측정결과 오류 error : " + e.toString());
                    Log.d(DEBUG_TAG, "Received command HR 인바디 측정결과 오류");
                    e.printStackTrace();
                    e.printStackTrace();
                }

                try {
                    // Blocks the calling thread for half a second before the result is saved.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    freeTimer();
                    e.printStackTrace();
                }

                // Only a value above 1.0 from getPbf counts as a valid result. The comma-separated
                // data string is then mapped by PutDataIntoHashMap and saved by TestDone.
                if (measure_weight > 1.000) {

                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'R', 인바디 측정결과 저장");
                    setConnectionResult(true);
                    Log.d(DEBUG_TAG, "Received command HR 인바디 측정결과 저장");
                    TestDone(PutDataIntoHashMap(measure_data));
                } else {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'R', 인바디 측정결과 오류");
                    setConnectionResult(false);
                    freeTimer();

                    Log.d(DEBUG_TAG, "Received command HR 인바디 측정결과 오류");
                }

                byteCnt = 0;
            }
        }
    }


    /**
     * HO 명령 전송 (현재 시각, 체중 단위 설정)
     */
    private void SendHOCommand(){
        // Builds the 11-byte HO payload from the phone's current time: year minus 2000, then month
        // made 1-based because Calendar.MONTH starts at 0, then day, hour, minute and second. A
        // weight-unit flag sits at index 7, and the remaining bytes are fixed values.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(cal.YEAR);
        int month = cal.get(cal.MONTH)+1;
        int day = cal.get(cal.DATE);
        int hour = cal.get(cal.HOUR_OF_DAY);
        int minute = cal.get(cal.MINUTE);
        int second = cal.get(cal.SECOND);

        byte[] obj = new byte[11];

        // 날짜 설정
        obj[0] = (byte)(year - 2000);
        obj[1] = (byte)month;
        obj[2] = (byte)day;
        obj[3] = (byte)hour;
        obj[4] = (byte)minute;
        obj[5] = (byte)second;

        obj[6] = 0;
        // 체중 단위: kg이면 0, 아니면 1
        if("kg".equals(m_settings.UnitWeight))
            obj[7] = 0;
        else
            obj[7] = 0x01;

        obj[8] = (byte)1;
        obj[9] = (byte)0;
        obj[10] =(byte) 240;

        SendCommand((byte)0x48, (byte)0x4F,obj);
    }


    /**
     * Restart point after a measuring error. It refreshes the silence clock, clears the HE flag so
     * resends can resume, and sets step 2 so the posture screen steps again.
     */
    private void SendHPCommand(){
        // 계측 후 자세 요청
        m_dateResponse = new Date();

        m_bReceivedHE = false;
        m_nInBodyONTestStep = 2;
        SendCommand((byte) 0x48, (byte)0x50,null);
    }

    /* 인바디 콘 명령 전송 */
    protected void SendCommand(byte CommandCode, byte SubCode, byte[] Data) {

        // 주어진 명령어로 전송할 프레임을 만듭니다.
        byte[] obj = Commucation.fncSendCommand(CommandCode, SubCode, Data, DEVICE_NAME);
        String strLog = "";
        for (int i = 0; i < obj.length; i++) {
            strLog = strLog + String.format("%02X ", obj[i]);
        }
        // 응답이 없을 때 재전송하기 위해 보관
        lastBuf = obj;
        // Each frame built here is stored in lastBuf before it is written, so sendLastFrame
        // repeats exactly the most recent command.
        m_scanAsyncTask.SendData((obj));
    }

    /**
     * Public. Codes 202 and 203 restart the response timer; 200, 201 and unknown codes send
     * without touching it.
     */
    public void sendHGCommandWithData(int nCalibrationCode){

        byte[] pHG = new byte[1];

        switch (nCalibrationCode) {
            case INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE:    // 보정응답 미수신 재시도 시

                pHG[0] = 0x01;
                break;
            case INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE:    // 센서동작 확인

                Log.e(DEBUG_TAG, "HG 커맨드 전송 - 센서동작 확인");
                initTimerCheckBluetoothResponse();

                pHG[0] = 0x02;
                break;
            case INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_AGAIN_CODE:    // 센서동작 재확인

                Log.e(DEBUG_TAG, "HG 커맨드 전송 - 센서동작 재확인");
                initTimerCheckBluetoothResponse();

                pHG[0] = 0x03;
                break;
            case INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE:  // 기본데이터 전송
            default:
                Log.e(DEBUG_TAG, "HG 커맨드 전송 - 기본 데이터 전송");
                pHG[0] = 0x00;
                break;
        }

        // Refreshing the clock here makes the silence rule measure from this send.
        m_dateResponse = new Date();
        SendCommand((byte) 0x48, (byte) 0x47, pHG);
    }

    /**
     * Called from a timer tick after at least one second of silence in calibration mode. With the
     * counter at 0, 1 or 2, HG 0 is re-sent and the counter rises; at 3 the link is closed and
     * code 104 is shown. These sends do not refresh the clock, so with no reply the resends land
     * on consecutive ticks.
     */
    public void sendHGCommandNoResponse(){

        addBluetoothLog("sendHGCommandNoResponse", "센서보정 재요청 : " + m_nHGNoResponseCount);
        Log.d(DEBUG_TAG, "센서보정 재요청 : " + m_nHGNoResponseCount);

        if (m_nHGNoResponseCount >= 3) {
            addBluetoothLog("sendHGCommandNoResponse", "m_nHGNoResponseCount >= 3,재응답 횟수가 3 이상");

            setConnectionResult(false);
            setDisconnect();

            int ui_code = INBODYON_CALIBRATION_NO_REPONSE_CODE;
            sendChangeUIReceiver("" + ui_code, "0", "0");
        } else {
            m_nHGNoResponseCount += 1;
            byte[] pHG = new byte[1];

            pHG[0] = 0x00;

            addBluetoothLog("sendHGCommandNoResponse", "SendCommand HG");
            SendCommand((byte) 0x48, (byte) 0x47, pHG);
        }
    }

    /**
     * Restarts calibration after a failure: a fresh log, a new response timer, the counter at 0,
     * and HG payload 1, the same byte as code 201.
     */
    public void sendRetryCalibrationCommand(){

        // 블루트수 로그를 초기화시킨다.
        initBluetoothLog();
        addBluetoothLog("sendRetryCalibrationCommand", "센서보정 다시시도 SendCommand HG");

        Log.e(DEBUG_TAG, "센서보정 다시시도");
        initTimerCheckBluetoothResponse();

        m_nHGNoResponseCount = 0;
        m_dateResponse = new Date();

        byte[] pHG = new byte[1];

        pHG[0] = 0x01;

        SendCommand((byte) 0x48, (byte) 0x47, pHG);
    }

    /**
     * Normal-mode counterpart of sendHGCommandNoResponse. Sends do not refresh the clock, so with
     * a last reply at 0 s, ticks at about 3, 4 and 5 s resend and the tick at about 6 s
     * disconnects and shows code 998. Only ReadData resets the counter.
     */
    private void sendLastFrame(){

        addBluetoothLog("sendLastFrame", "BWA ON 응답 재요청 : " + m_nNoResponseCount);

        Log.e(DEBUG_TAG, "BWA ON 응답 재요청 : " + m_nNoResponseCount);

        if (m_nNoResponseCount >= 3) {
            addBluetoothLog("sendLastFrame", "m_nNoResponseCount >= 3, 재응답 횟수가 3이상");

            setConnectionResult(false);
            setDisconnect();

            int ui_code = INBODYON_UI_CODE_CONNECTING_FAIL;
            sendChangeUIReceiver("" + ui_code, "0", "0");

        } else {
            m_nNoResponseCount += 1;
            if (lastBuf.length > 0) {
                addBluetoothLog("sendLastFrame", "SendData(lastBuf)");
                m_scanAsyncTask.SendData((lastBuf));
            }
        }
    }

    // BLE 연결 종료
    public void setDisconnect(){
        // Tears down in this order: cache, flags, timer, link, audio. Clearing the AK and HJ flags
        // means a new connection asks for AK again. The link is closed only while the adapter is
        // enabled.
        clearAppCache(null);

        m_bIsReceivedAK = m_bReceivedHJ =false;
        freeTimer();
        if (m_scanAsyncTask != null) {
            if(BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                m_scanAsyncTask.disconnect();
            }
        }

        if(m_mpBackground != null && m_mpBackground.isPlaying()) {
            m_mpBackground.stop();
        }
    }

    /**********************************************************************************************
     * BroaderCast 기능
     **********************************************************************************************/

    // 브로드캐스트 설정
    private void initBroadcast(){
        // Both receivers are local, so they only see intents sent through LocalBroadcastManager
        // within this process. removeBroadcast undoes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(UARTStatusChangeReceiver, new IntentFilter("UARTStatusChangeReceiverInBodyON"));
        LocalBroadcastManager.getInstance(this).registerReceiver(BeaconServiceONOFFReceiver, new IntentFilter(("BeaconServiceONOFFReceiver")));
    }

    // 브로드캐스트 제거
    private void removeBroadcast(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(UARTStatusChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(BeaconServiceONOFFReceiver);
    }

    /*****************************************************************************************
     * AK 명령어 전송
     * - AK를 아직 받지 않았을 때만 전송
     *****************************************************************************************/
    private void sendAKCommand(){

        // Android 5.x (API 21, 22)에서는 1초 지연 후 전송

        if(!m_bIsReceivedAK) {

            Log.e(DEBUG_TAG, "장비로 AK요청");

            // API 21 and 22 get an extra one-second delay on top of the one in
            // onConnectionStateChange, so there AK goes out about two seconds after connecting.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {

                // 지연 실행
                m_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SendCommand((byte) 0x41, (byte) 0x4B, null);
                    }
                }, 1000);
            } else {
                SendCommand((byte) 0x41, (byte) 0x4B, null);
            }
        }
    }

    /**
     * Example: offset 5 holding 11 22 02 AA BB finds STX at index 2, moves the bytes left by 2 and
     * sets offset to 3. With no STX nothing moves, and the next call aligns once a later chunk
     * brings one.
     */
    private void Trim() { // STX(0x02) 앞의 불필요한 데이터 제거
        if(resultString[0] == 0x02){
            return;
        }
        int i = 0;
        for (i = 0; i < offset; i++) {
            if(resultString[i] == 0x02){
                break;
            }
        }
        // STX가 없으면 이동하지 않음
        if (i >= offset) {
            i = 0;
        }

        // Positions at offset and beyond end up zero, so nothing stale sits after the valid bytes.
        for (int j = 0; j < resultString.length; j++) {
            if(j < offset && j + i < resultString.length){
                resultString[j] = resultString[j+i];
            }
            else {
                resultString[j] = 0;
            }
        }

        offset = offset - i;
    }

    /**
     * Creates a new player for resid each time. The old one is stopped only if it is still
     * playing.
     */
    private void setPlayAudio(int resid) {
        if(m_mpBackground != null && m_mpBackground.isPlaying())
        {
            m_mpBackground.stop();
        }

        m_mpBackground = MediaPlayer.create(this, resid);
        m_mpBackground.start();
    }

    /***************************************************************************************************************
     * 자동차단 체크
     **************************************************************************************************************/
    private void changeInBodyONTestUI(){
        // Advances one screen per call from 5 to 7: below 5 becomes 5, 5 becomes 6, 6 becomes 7,
        // and 7 or more is sent unchanged. Example: after HO sets step 2, the first call shows 5.
        if(m_nInBodyONTestStep < 5){
            m_nInBodyONTestStep = INBODYON_UI_CODE_DESCRIPTION_POSTURE;     // 5
        }
        else if(m_nInBodyONTestStep < 6 ) {
            m_nInBodyONTestStep = 6;
        }
        else if(m_nInBodyONTestStep < 7) {
            m_nInBodyONTestStep = 7;
        }

        sendChangeUIReceiver("" + m_nInBodyONTestStep, "0", "0");
    }

    /**
     * Plain HP request. Unlike SendHPCommand, it leaves the clock, the HE flag and the step
     * unchanged.
     */
    private void sendHP()
    {
        SendCommand((byte) 0x48, (byte) 0x50, null);
    }

    /***************************************************************************************************************
     * 블루투스 접속관련 타이머
     **************************************************************************************************************/
    // Timer - Bluetooth 연결 15초 이후로 연결이 안되면 DisConnect 필요
    private void initTimerWaitConnect(){

        // One-shot 15-second timer with no tick work. If it is not freed first, onFinish ends the
        // attempt with code 998.
        Log.e(DEBUG_TAG, "initTimerWaitConnect 등록");

        freeTimer();

        m_timer = new CountDownTimer(D_DEFAULT_SCAN_DURATION, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ;
            }

            @Override
            public void onFinish() {
                // 15초동안 BWA ON을 찾지 못한 경우 연결 실패
                addBluetoothLog("initTimerWaitConnect", "15초 동안 BWA ON을 찾지 못함");
                setConnectionResult(false);
                Log.d(DEBUG_TAG, "15초 동안 BWA ON을 찾지 못함");

                // The link is closed before code 998 reaches the UI.
                setDisconnect();

                int ui_code = INBODYON_UI_CODE_CONNECTING_FAIL;
                sendChangeUIReceiver("" + ui_code, "0", "0");
            }
        }.start();
    }

    // Timer - 최대 10분 동안 1초마다 응답 상태 체크
    private void initTimerCheckBluetoothResponse(){

        Log.e(DEBUG_TAG, "initTimerCheckBluetoothResponse 등록");

        freeTimer();
        // Captured after freeTimer has incremented the generation, so only a later freeTimer can
        // make it stale.
        final int nTimerGeneration = m_nTimerGeneration;

        // CountDownTimer is built on the main looper so it ticks there even when this is called
        // from a GATT callback thread. A freeTimer called before this runs cancels it here.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked under the same lock that freeTimer holds. A freeTimer that ran between
                // the post and now makes this runnable return without creating a timer.
                synchronized (ClsInBodyON.this) {
                    if (nTimerGeneration != m_nTimerGeneration)
                        return;
                    // Ticks every second for ten minutes, and each tick runs
                    // checkBluetoothResponse. Expiry does nothing, so after ten minutes silence is
                    // no longer checked.
                    m_timer = new CountDownTimer(600000, 1000) {  // 10분
                        @Override
                        public void onTick(long millisUntilFinished) {
                            checkBluetoothResponse();
                        }

                        @Override
                        public void onFinish() {
                        }
                    };

                    m_timer.start();
                }
            }
        });

    }

    /**
     * Increments the generation even when no timer exists, which also cancels a timer that is
     * posted but not yet built.
     */
    private void freeTimer() {
        Log.e(DEBUG_TAG, "freeTimer");
        synchronized (this) {
            m_nTimerGeneration++;
            if (m_timer != null) {
                m_timer.cancel();
                m_timer = null;
            }
        }
    }

    /**
     * Both modes share one timer but use different rules, so each tick calls at most one of
     * sendHGCommandNoResponse or sendLastFrame.
     */
    private void checkBluetoothResponse(){

        // 센서보정과 정상 통신 과정은 중복을 피해하기 위해 타이머를 분리처리
        if(m_bUseCalibration){
            // 마지막 블루투스 응답 시간과 현재시간 비교
            long seconds = makeDiffResponse();
            addBluetoothLog("checkBluetoothResponse", "센서보정 응답시간 차 : " + seconds);
            Log.e(DEBUG_TAG, "센서보정 응답시간 차 : " + seconds);

            // 1초 이상 응답이 없을 경우 응답 요청
            if (seconds >= 1) {
                // 응답 요청
                addBluetoothLog("checkBluetoothResponse", "seconds >= 1, sendHGCommandNoResponse()");
                sendHGCommandNoResponse();
            }
        }
        else {
            // 마지막 블루투스 응답 시간과 현재시간 비교
            long seconds = makeDiffResponse();
            addBluetoothLog("checkBluetoothResponse", "통신 응답시간 차 : " + seconds);
            Log.e(DEBUG_TAG, "통신 응답시간 차 : " + seconds);

            // 3초 이상 응답이 없을 경우 응답 요청
            if (seconds >= 3 && !m_bReceivedHE) {
                // 응답 요청
                addBluetoothLog("checkBluetoothResponse", "seconds >= 3 && !m_bReceivedHE, sendLastFrame()");
                sendLastFrame();
            }
        }
    }

    /**
     * Whole seconds since m_dateResponse, truncated: 2999 ms gives 2, so the 3-second rule first
     * fires once at least 3000 ms have passed. m_dateResponse must already be set.
     */
    private long makeDiffResponse(){
        Date dateLastResponse;
        Date dateCurrentTime;

        Calendar sLastTime = Calendar.getInstance();
        Calendar sCurrentTime = Calendar.getInstance();

        dateLastResponse = m_dateResponse;

        dateCurrentTime = new Date();
        sLastTime.setTime(dateLastResponse);
        sCurrentTime.setTime(dateCurrentTime);

        // 시간 차 발생
        long diff = sCurrentTime.getTimeInMillis() - sLastTime.getTimeInMillis();
        return TimeUnit.MILLISECONDS.toSeconds(diff);
    }

    // 데이터 파싱
    public Map<String, Object> PutDataIntoHashMap(String inputData) {
        // KOR : 측정 데이터를 delimiter 기준으로 Parsing 합니다.
        StringTokenizer sp = new StringTokenizer(inputData, ",");

        // The token position picks the key: 0 to 4 are height, weight, pbf, smm and level; 46 to
        // 55 are the ten eval_ keys; 56 to 63 are the in/p keys; all other positions are dropped.
        // StringTokenizer skips empty fields, so ",," shifts every later position down. TestDone
        // reads all these keys, so the input needs at least 64 tokens.
        Map<String, Object> measurementDataMap = new HashMap<String, Object>();

        int splitDataCount = 0;
        String value = "";

        while (sp.hasMoreTokens()) {
            value = sp.nextToken();

            switch (splitDataCount) {
                case 4:// level
                    measurementDataMap.put("level", value);
                    break;
                // KOR : 골격근량
                case 3:// SMM
                    measurementDataMap.put("smm", value);
                    break;
                // KOR : 체지방률
                case 2:// PBF
                    measurementDataMap.put("pbf", value);
                    break;
                // KOR : 체중
                case 1:// WT
                    measurementDataMap.put("weight", value);
                    break;
                // KOR : 키
                case 0:// height
                    measurementDataMap.put("height", value);
                    break;

                case 46:
                    measurementDataMap.put("eval_lla", value);
                    break;

                case 47:
                    measurementDataMap.put("eval_lra", value);
                    break;

                case 48:
                    measurementDataMap.put("eval_lt", value);
                    break;

                case 49:
                    measurementDataMap.put("eval_lll", value);
                    break;

                case 50:
                    measurementDataMap.put("eval_lrl", value);
                    break;

                case 51:
                    measurementDataMap.put("eval_fla", value);
                    break;

                case 52:
                    measurementDataMap.put("eval_fra", value);
                    break;

                case 53:
                    measurementDataMap.put("eval_ft", value);
                    break;

                case 54:
                    measurementDataMap.put("eval_fll", value);
                    break;

                case 55:
                    measurementDataMap.put("eval_frl", value);
                    break;

                case 56:// inlra
                    measurementDataMap.put("inlra", value);
                    break;
                case 57:// inlla
                    measurementDataMap.put("inlla", value);
                    break;
                case 58:// inlt
                    measurementDataMap.put("inlt", value);
                    break;
                case 59:// inlrl
                    measurementDataMap.put("inlrl", value);
                    break;
                case 60:// inlll
                    measurementDataMap.put("inlll", value);
                    break;
                case 61:// pinll
                    measurementDataMap.put("pinll", value);
                    break;
                case 62:// plrl
                    measurementDataMap.put("plrl", value);
                    break;
                case 63:// plll
                    measurementDataMap.put("plll", value);
                    break;


            }

            splitDataCount++;
        }


        // The full input string is also stored under "ETC".
        measurementDataMap.put("ETC", inputData);

        return measurementDataMap;

    }

    /**
     * Builds a row from the parsed map and the stored user info, passes it through GetMinMaxValue
     * and GetRankingValue, and inserts it. It then announces the key, sends HN to the device,
     * plays the finish clip and sends code 999, which cancels the scan task.
     */
    private void TestDone(Map<String, Object> map ){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String strDatetimes = sdf.format(date).toString();
        String strUID = m_settings.UID;
        String strHeight = clsVariableBaseUserInfoData.getHeight();
        String strAge = clsVariableBaseUserInfoData.getAge();
        String strGender = clsVariableBaseUserInfoData.getGender();

        // KOR : 검사 결과에 따른 UID_DATETIMES 지정
        ContentValues cv = new ContentValues();
        // The row key is the UID, an underscore and the 14-digit yyyyMMddHHmmss timestamp taken
        // here.
        cv.put("UID_DATETIMES", strUID + "_" + strDatetimes);
        cv.put("DATETIMES", strDatetimes);
        cv.put("UID", strUID);
        cv.put("WT", map.get("weight").toString());
        cv.put("HEIGHT", map.get("height").toString());
        cv.put("PBF", map.get("pbf").toString());
        cv.put("SMM", map.get("smm").toString());
        cv.put("VFALevel", map.get("level").toString());
        // ETYPE3 joins the ten eval values without separators, in the order lla, lra, lt, lll,
        // lrl, fla, fra, ft, fll, frl.
        cv.put("ETYPE3", map.get("eval_lla").toString() + map.get("eval_lra").toString() + map.get("eval_lt").toString() + map.get("eval_lll").toString() + map.get("eval_lrl").toString() + map.get("eval_fla").toString() + map.get("eval_fra").toString() + map.get("eval_ft").toString() + map.get("eval_fll").toString() + map.get("eval_frl").toString());
        cv.put("LRA", map.get("inlra").toString());
        cv.put("LLA", map.get("inlla").toString());
        cv.put("LT", map.get("inlt").toString());
        cv.put("LRL", map.get("inlrl").toString());
        cv.put("LLL", map.get("inlll").toString());
        cv.put("PINLL", map.get("pinll").toString());
        cv.put("PLRL", map.get("plrl").toString());
        cv.put("PLLL", map.get("plll").toString());
        cv.put("HT", strHeight);
        cv.put("AGE", strAge);
        cv.put("SEX", strGender);
        cv.put("EQUIP", "ON");

        ClsInBodyMainMainCalculation clsInBodyMainCalculation = new ClsInBodyMainMainCalculation();
        ContentValues contentValues = clsInBodyMainCalculation.GetMinMaxValue(cv);
        contentValues = clsInBodyMainCalculation.GetRankingValue(contentValues);
        ClsInBodyONDAO dao = new ClsInBodyONDAO(this);
        dao.insertInBodyONResult(contentValues);

        // The key is read from the values returned by the calculation steps, not from cv.
        mInsertInBodyTestReceiver(contentValues.getAsString("UID_DATETIMES"));

        // KOR : 인바디 명령 장비측정끝났음을 알림
        SendCommand((byte) 0x48, (byte) 0x4E, null);

        setPlayAudio(R.raw.finish);

        // 결과 표시 UI 처리
        int ui_code = INBODYON_UI_CODE_TEST_CLOSE_FINISH;
        sendChangeUIReceiver("" + ui_code, "0", "0");
    }

    private void mInsertInBodyTestReceiver(String _strUIDDatetimes){

        // Listeners of "mInsertInBodyTestReceiver" receive the saved row's UID_DATETIMES.
        Intent m_intInsertInBodyTestReceiver = new Intent("mInsertInBodyTestReceiver");
        m_intInsertInBodyTestReceiver.putExtra("UID_DATETIMES", _strUIDDatetimes);
        LocalBroadcastManager.getInstance(this).sendBroadcast(m_intInsertInBodyTestReceiver);
    }

    private void sendChangeUIReceiver(String _strUICode, String _strMeasureWeight, String _strTestPercent){

        // Code 10 (closed before finishing) stops audio and cancels the scan task. Code 999
        // (closed after finishing) only cancels it. cancel(true) may interrupt the task's thread.
        if(_strUICode.equals("10"))
        {
            if(m_mpBackground != null && m_mpBackground.isPlaying()) {
                m_mpBackground.stop();
            }
            m_scanAsyncTask.cancel(true);
        }
        else if(_strUICode.equals("999"))
        {
            m_scanAsyncTask.cancel(true);
        }

        Intent m_intInBodyONTestUIChangeReceiver = new Intent(this.INBODYON_TEST_UI_CHANGE_RECEIVER);
        m_intInBodyONTestUIChangeReceiver.putExtra(this.INBODYON_TEST_UI_CHANGE, _strUICode);
        m_intInBodyONTestUIChangeReceiver.putExtra(this.INBODYON_TEST_MEASURE_WEIGHT, _strMeasureWeight);
        m_intInBodyONTestUIChangeReceiver.putExtra(this.INBODYON_TEST_PERCENT, _strTestPercent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(m_intInBodyONTestUIChangeReceiver);
    }

    /*****************************************************************************************
     * Beacon
     *****************************************************************************************/

    // Beacon 클래스 초기화
    private void initBeacon(){
        // 비콘 설정
        m_beaconServiceUtil = new BeaconServiceUtility(this);
    }

    // 비콘 감지 시작
    private void beaconOnStart() {
        // Needs m_beaconServiceUtil, which only initBeacon creates. The ON broadcast calls the two
        // in that order.
        m_beaconServiceUtil.onStart(m_iBeaconManager, this);
    }

    // 비콘 감지 정지
    private void beaconOnStop() {
        m_beaconServiceUtil.onStop(m_iBeaconManager, this);
    }

    // 비콘을 읽었을 때 동작 하는 이벤트 구현
    @Override
    public void onIBeaconServiceConnect() {
        // A beacon qualifies when its UUID matches, neither "now viewing" setting is "true", and
        // its RSSI is at least RSSIValue. The first qualifying beacon opens the test screen with
        // RunBLE true and ends the loop for that ranging round.
        m_iBeaconManager.setRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(Collection<IBeacon> iBeacon, Region region) {
                for (IBeacon oBeacon : iBeacon) {
                    if(oBeacon.getProximityUuid().equals(INBODYON_ADVERTISING_UUID) && !"true".equals(m_settings.NowViewOnSensorCalibration) && !"true".equals(m_settings.NowViewOnInBodyON)) {
                        // 설정된 RSSI 이상일 때만 검사 UI로 이동
                        if (oBeacon.getRssi() >= m_settings.RSSIValue) {
                            goInBodyONTestUI(true);
                            Log.e("Beacon", "beacon RSSI: " + oBeacon.getRssi());
                            break;
                        }
                    }
                }
            }
        });

        // Monitoring callbacks only log.
        m_iBeaconManager.setMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                Log.e("BeaconDetactorService", "didEnterRegion");
            }

            @Override
            public void didExitRegion(Region region) {
                Log.e("BeaconDetactorService", "didExitRegion");
            }

            @Override
            public void didDetermineStateForRegion(int i, Region region) {
                Log.e("BeaconDetactorService", "didDetermineStateForRegion");

            }
        });

        // Both regions use null identifiers, so all filtering happens in the range notifier. A
        // failure to start either one is only printed, and the other still starts.
        try {
            m_iBeaconManager.startRangingBeaconsInRegion(new Region("myRangingUniqueId", null, null, null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        try {
            m_iBeaconManager.startMonitoringBeaconsInRegion(new Region("myMonitoringUniqueId", null, null, null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void setConnectionResult(boolean bResult) {
    }

    /*****************************************************************************************
     * BroadCastReceiver
     *****************************************************************************************/

    // Beacon 서비스 ON OFF
    final private BroadcastReceiver BeaconServiceONOFFReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The extra defaults to false, so a broadcast without it stops detection. Each ON
            // broadcast creates a new BeaconServiceUtility before starting.
            Boolean bIsBeaconStart = intent.getBooleanExtra(BROADCAST_KEY_IS_BEACON_START, false);

            if(bIsBeaconStart)
            {
                initBeacon();
                beaconOnStart();
            }
            else
            {
                beaconOnStop();
            }
        }
    };

    /**
     * GATT callbacks arrive on a binder thread. ReadData runs directly on that thread, while
     * delayed steps go through the main-looper m_handler.
     */
    private final BluetoothGattCallback mBleCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            addBluetoothLog("mBleCallback", "onConnectionStateChange : " + status + " , New State:" + newState);

            Log.d(DEBUG_TAG, "onConnectionStateChange : " + status + " , New State:" + newState);
            // States other than CONNECTED and DISCONNECTED are ignored.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // 연결 1초 후 AK 요청
                m_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addBluetoothLog("mBleCallback", "onConnectionStateChange,newState == BluetoothProfile.STATE_CONNECTED, sendAKCommand()");

                        sendAKCommand();
                    }
                }, 1000);

            } else {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    addBluetoothLog("mBleCallback", "onConnectionStateChange,newState == BluetoothProfile.STATE_DISCONNECTED, BWA ON 장비에서 연결이 끊김");

                    setConnectionResult(false);

                    Log.d(DEBUG_TAG, "BWA ON 장비에서 연결이 끊김");

                    // Cleanup runs before code 998 is sent to the UI.
                    setDisconnect();

                    int ui_code = INBODYON_UI_CODE_CONNECTING_FAIL;
                    sendChangeUIReceiver("" + ui_code, "0", "0");
                }
            }
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            addBluetoothLog("mBleCallback", "onCharacteristicRead : " + status + " , Data : " + characteristic.getValue());
            Log.d(DEBUG_TAG, "onCharacteristicRead : " + status + " , Data : " + characteristic.getValue());
            // Reads are parsed only on GATT_SUCCESS. Notifications in onCharacteristicChanged are
            // parsed without a status check.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                final byte[] data = characteristic.getValue();
                int dataLength = data.length;

                ReadData(data, dataLength);

            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            addBluetoothLog("mBleCallback", "onCharacteristicChanged Data : " + characteristic.getValue());
            Log.d(DEBUG_TAG, "onCharacteristicChanged Data : " + characteristic.getValue());
            // 데이터 받을 때마다 들어오는 콜백

            // InBodyON 데이터 파싱
            final byte[] data = characteristic.getValue();
            int dataLength = data.length;

            // Every notification chunk goes to ReadData, which reassembles frames split across
            // chunks.
            ReadData(data, dataLength);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Write, RSSI and descriptor callbacks only log. No step waits on a write
            // confirmation.
            addBluetoothLog("mBleCallback", "onCharacteristicWrite : " + status + " , Data : " + characteristic.getValue());
            Log.d(DEBUG_TAG, "onCharacteristicWrite : " + status + " , Data : " + characteristic.getValue());
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status)
        {
            addBluetoothLog("mBleCallback", "onReadRemoteRssi : " + status + " , rssi : " + rssi);
            Log.d(DEBUG_TAG, "onReadRemoteRssi : " + status + " , rssi : " + rssi);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            addBluetoothLog("mBleCallback", "onDescriptorWrite : " + status);
            Log.d(DEBUG_TAG, "onDescriptorWrite : " + status);
        }
    };

    /**********************************************************************************************
     * UART 콜백 및 타이머 동작
     **********************************************************************************************/

    final private BroadcastReceiver UARTStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Missing status or state extras read as 0. The address is stored only on CONNECTED or
            // on one of the listed status values, and nothing else reacts here.
            int status = intent.getIntExtra(STATUS, 0);
            int newState = intent.getIntExtra(NEWSTATE, 0);
            if(newState == BluetoothGatt.STATE_CONNECTED){
                // 블루투스 주소 저장
                String strAddress = intent.getStringExtra(DEVICE_ADDRESS);
                m_strDeviceAddress = strAddress;

                Log.d(DEBUG_TAG, "connect DeviceAddress : " + m_strDeviceAddress);
            } else if(status == 129 || status == 133 || status == 22 || status == 8 || status == 62){
                // 에러 상태일 때도 디바이스 주소 저장
                String strAddress = intent.getStringExtra(DEVICE_ADDRESS);
                m_strDeviceAddress = strAddress;

                Log.d(DEBUG_TAG, "error status DeviceAddress : " + m_strDeviceAddress);
            }
        }

    };


    /**
     * Recursively deletes files under the app cache directory and keeps the directories
     * themselves. Passing null starts at getCacheDir().
     */
    private void clearAppCache(File dir) {
        if (dir == null)
            dir = getCacheDir();
        if (dir == null)
            return;

        File[] children = dir.listFiles();
        for (File child:children) {
            if (child.isDirectory()) {
                clearAppCache(child);
            }
            else {
                child.delete();
            }
        }
    }

    /**********************************************************************************************
     * InBody Bluetooth Log
     **********************************************************************************************/
    private void initBluetoothLog(){
    }

    private void addBluetoothLog(String _strFunctionName, String _strLog){
    }

}
