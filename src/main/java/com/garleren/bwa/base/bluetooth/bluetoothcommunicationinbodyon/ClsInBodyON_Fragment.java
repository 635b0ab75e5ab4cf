/*
 * Runs one measurement or sensor-calibration session with a body-composition scale over Bluetooth
 * LE and saves the result. A beacon ranging callback broadcasts a request to open the test screen.
 * startBLEScan then launches ScanAsyncTask with mBleCallback. Once GATT connects, the class sends
 * AK and walks a request/reply chain (HO, HP, HW, HI, HM, HR, HN, or HG during calibration) in
 * which most replies parsed by ReadData trigger the next command. Progress and errors reach the
 * screens as local broadcasts carrying UI or calibration codes, and a finished measurement is
 * saved through ClsInBodyONDAO. A single CountDownTimer slot, guarded by a generation counter,
 * holds first the 15-second connect deadline and then the one-second response watchdog.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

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

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.common.Common;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

/**
 * Acts as both the AsyncListener handed to ScanAsyncTask and the IBeaconConsumer for the beacon
 * manager. Scan results, GATT events and beacon ranging therefore all land on this one instance
 * and share its fields without locking; only the timer slot is synchronized.
 */
public class ClsInBodyON_Fragment extends BaseActivity implements AsyncListener, IBeaconConsumer {
    /**
     * Action names and extra keys for outgoing UI and calibration broadcasts. Receivers must use
     * exactly these strings, so renaming one cuts the link without any error.
     */
    private final String INBODYON_TEST_UI_CHANGE_RECEIVER = "brTestInBodyONUIChange";
    private final String BWAON_CALIBRATION_CHANGE_RECEIVER = "bWAONCalibrationUIChange";
    private final String INBODYON_TEST_UI_CHANGE = "UICode";
    private final String INBODYON_TEST_MEASURE_WEIGHT = "MeasureWeight";
    private final String INBODYON_TEST_PERCENT = "TestPercent";
    private final String BWAON_CALIBRATOIN_CODE = "CalibrationCode";
    /**
     * Used twice: as the action of the registered calibration-request receiver, and as the extra
     * key that receiver reads the request code from.
     */
    private final String BWAON_CALIBRATION_FROM_APP = "bWAONCalibrationSendFromApp";
    /**
     * Compared with String.equals against each ranged beacon's proximity UUID, so case and
     * hyphenation must match what the beacon library reports.
     */
    private final String INBODYON_ADVERTISING_UUID = "ba590514-fcce-4dcf-80f1-0968760a04bf";

    private InterfaceSettings m_settings;
    private ClsVariableBaseUserInfoData clsVariableBaseUserInfoData;

    private ScanAsyncTask m_scanAsyncTask;
    private CountDownTimer m_timer;
    /**
     * freeTimer bumps this on every cancel. A pending watchdog-creation post compares its captured
     * copy against it and gives up if they differ, so a timer freed in the meantime is not
     * recreated. It is volatile so that writes from the GATT callback thread are visible to the
     * main-looper runnable.
     */
    private volatile int m_nTimerGeneration = 0;

    private int m_nScanDuration = 0;// 스캔 시간
    /**
     * Serves both as the scan length given to ScanAsyncTask and as the connect deadline in
     * initTimerWaitConnect, so changing it moves both windows together.
     */
    private final static int D_DEFAULT_SCAN_DURATION = 15000;
    private final static int D_DEFAULT_GAP_DURATION = 2000;

    String m_strInBodyONFirmwareVersion = "";
    /**
     * Step number of the test screen. It is set to 2 when HO or HJ restarts the flow, advanced to
     * 5, 6 and at most 7 by changeInBodyONTestUI, and set to 8 or 9 by HM progress replies.
     */
    private int m_nInBodyONTestStep;
    /**
     * UI codes sent as decimal strings in the UICode extra. sendChangeUIReceiver additionally
     * cancels the scan task for 10 and 999.
     */
    private final int INBODYON_UI_CODE_CONNECTING = 1;
    private final int INBODYON_UI_CODE_CONNECTING_FAIL = 998;
    private final int INBODYON_UI_CODE_DESCRIPTION_POSTURE = 5;
    private final int INBODYON_UI_CODE_TEST_PROCEEDING = 8;
    private final int INBODYON_UI_CODE_TEST_FINISH = 9;
    private final int INBODYON_UI_CODE_TEST_CLOSE_FINISH = 999;
    private final int INBODYON_UI_CODE_TEST_CLOSE = 10;
    private final int INBODYON_UI_CODE_TEST_ERROR = 99;
    private final int INBODYON_UI_CODE_TEST_ERROR_CS_CENTER = 98;
    /**
     * Calibration outcome codes, broadcast as decimal strings in the CalibrationCode extra when HG
     * replies arrive or the HG retries run out.
     */
    private final int CALIBRATION_FAIL_CODE = 100;
    private final int CALIBRATION_PROCEEDING_CODE = 101;
    private final int CALIBRATION_COMPLETE_CODE = 102;
    private final int CALIBRATION_FAIL_SUN_CODE = 103;
    private final int CALIBRATION_FAIL_OBJECT_CODE = 104;
    private final int CALIBRATION_OPERATION_CHECKED_CODE = 105;
    private final int CALIBRATION_OPERATION_FAIL_CODE = 106;
    private final int CALIBRATION_OPERATION_CHECKING_CODE = 107;
    private final int CALIBRATION_SENSOR_CONNECTED_CODE = 108;
    private final int CALIBRATION_FAIL_NO_CHANGE_CODE = 109;
    /**
     * Request codes, taken from the app broadcast or passed internally, that sendHGCommandWithData
     * maps in order onto the single HG payload byte 0x00 to 0x03.
     */
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE = 200;
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE = 201;
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE = 202;
    private final int INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_AGAIN_CODE = 203;

    /**
     * Single player for voice prompts. setPlayAudio stops and replaces it, and setDisconnect and
     * close code 10 stop it.
     */
    private MediaPlayer m_mpBackground;
    private AsyncListener m_asyncListener;

    // Beacon 연결
    protected final String BROADCAST_KEY_IS_BEACON_START = "IsBeaconStart";
    private final int BEACON_RSSI_MINIMUM = -35;

    private BeaconServiceUtility m_beaconServiceUtil = null;
    /**
     * Obtained at construction with this activity as context. onIBeaconServiceConnect installs the
     * range and monitor notifiers on it.
     */
    private IBeaconManager m_iBeaconManager = IBeaconManager.getInstanceForApplication(this);

    /**
     * Parser for HR result frames; ReadData picks one of its two parsing methods from frame byte
     * 1.
     */
    private ClsControlFrame mControlFrame = new ClsControlFrame();

    /**
     * Bound to the main looper. Every delayed step posted through it (AK after connect, HP
     * retries, screen changes, delayed disconnects) runs on the UI thread, not on the thread that
     * delivered the GATT event.
     */
    Handler m_handler = new Handler(Looper.getMainLooper());

    /**
     * Set on an HE error frame and cleared by SendHPCommand. While it is set, the measurement
     * watchdog does not resend the last frame.
     */
    private Boolean m_bReceivedHE = false;
    /**
     * Set by HJ so that the next HP reply re-opens the test screen with goInBodyONTestUI(false)
     * before the flow continues.
     */
    private Boolean m_bReceivedHJ = false;
    /**
     * Time of the last received bytes or of the last deliberate request. makeDiffResponse measures
     * silence from this moment.
     */
    private Date m_dateResponse;
    /**
     * Consecutive watchdog resends without any bytes coming back. ReadData resets it, and
     * sendLastFrame gives up once it reaches 3.
     */
    private int m_nNoResponseCount = 0;
    /**
     * Counts HP 0x30 replies since the last reset. Only the first reply of a run plays audio and
     * advances the screen.
     */
    private int m_nDisConnectCheck;
    /**
     * Last HE error code and how many times in a row it has been seen. Together they choose
     * between a retry and the support-contact screen; an HR frame resets both.
     */
    private String m_strErrCode;
    private int m_nErrCodeCnt;
    /**
     * Watchdog HG resends without a reply during calibration. Any HG reply resets it, and it is
     * capped at 3.
     */
    private int m_nHGNoResponseCount;
    /**
     * True from an AK reply until a disconnect or close path clears it. sendAKCommand sends
     * nothing while it is set.
     */
    private Boolean m_bIsReceivedAK = false;

    /**
     * Copied from mSettings.Calibration at scan start and on beacon ranging. When true, HO is
     * followed by the HG calibration flow and the one-second HG watchdog instead of the
     * measurement flow.
     */
    public Boolean m_bUseCalibration = false;
    public Boolean calibrationCheck = false;

    private static final String DEBUG_TAG = "INBODYON_BLE_DEBUG";

    // Beacon 연결

    private static final String ACTION_GATT_CONNECTED = "com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED";
    private static final String ACTION_GATT_DISCONNECTED = "com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED";
    private static final String ACTION_GATT_CANNOT_CONNECTED = "com.nordicsemi.nrfUART.ACTION_GATT_CANNOT_CONNECTED";
    private static final String ACTION_GATT_SERVICES_DISCOVERED = "com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED";
    private static final String ACTION_DATA_AVAILABLE = "com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE";
    private static final String EXTRA_DATA = "com.nordicsemi.nrfUART.EXTRA_DATA";
    private static final String DEVICE_DOES_NOT_SUPPORT_UART = "com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART";

    /**
     * Extra keys read by UARTStatusChangeReceiver.
     */
    private static final String STATUS = "com.nordicsemi.nrfUART.STATUS";
    private static final String NEWSTATE = "com.nordicsemi.nrfUART.NEWSTATE";
    private static final String DEVICE_ADDRESS = "com.nordicsemi.nrfUART.DEVICEADDRESS";

    private Boolean isBonded = false;

    /**
     * Receive accumulator of 2048 bytes. offset counts the valid bytes at its start, and the shift
     * loops keep everything past offset zero.
     */
    private byte[] resultString = new byte[2048];
    private byte[] lastBuf = null;
    private byte[] lastAIBuf = null;
    private int offset = 0;
    private int waitCnt = 0;
    /**
     * Last device address reported by the UART status broadcast, recorded for both connect and
     * error states.
     */
    private String m_strDeviceAddress;

    protected boolean SDK_bDisconnect = false;
    protected boolean SDK_bReceviedAK = false;

    private double height = 175.0;		// 키
    private double weight = 60;			// 몸무게 (kg)
    private int age = 30;			// 나이
    private String gender = "M";		// 성별

    private String DEVICE_NAME = "InBodyon";
    /**
     * Receives every GATT event for the connection that ScanAsyncTask opens. Reads and
     * notifications both feed raw bytes into ReadData.
     */
    private final BluetoothGattCallback mBleCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            addBluetoothLog("mBleCallback", "onConnectionStateChange : " + status + " , New State:" + newState);
            Log.d(DEBUG_TAG, "onConnectionStateChange : " + status + " , New State:" + newState);
            // After connecting, waits one second on the main looper before sending AK.
            // sendAKCommand then skips the send if an AK reply already arrived.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                m_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addBluetoothLog("mBleCallback", "onConnectionStateChange,newState == BluetoothProfile.STATE_CONNECTED, sendAKCommand()");
                        sendAKCommand();
                    }
                }, 1000);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A drop from the device at any stage, even mid-measurement, reports failure.
                // Timers and the link are torn down and the connecting-failed code 998 goes out.
                addBluetoothLog("mBleCallback", "onConnectionStateChange,newState == BluetoothProfile.STATE_DISCONNECTED, BWA ON 장비에서 연결이 끊김");
                setConnectionResult(false);
                Log.d(DEBUG_TAG, "BWA ON 장비에서 연결이 끊김");
                setDisconnect();
                sendChangeUIReceiver(INBODYON_UI_CODE_CONNECTING_FAIL + "", "0", "0");
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            addBluetoothLog("mBleCallback", "onCharacteristicRead : " + status + " , Data : " + characteristic.getValue());
            Log.d(DEBUG_TAG, "onCharacteristicRead : " + status + " , Data : " + characteristic.getValue());
            // Only successful reads are parsed; a failed read leaves the accumulator untouched.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] resultBuf = characteristic.getValue();
                ReadData(resultBuf, resultBuf.length);	// 데이터 처리 함수 호출
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            addBluetoothLog("mBleCallback", "onCharacteristicChanged Data : " + characteristic.getValue());
            Log.d(DEBUG_TAG, "onCharacteristicChanged Data : " + characteristic.getValue());
            // Notifications are parsed unconditionally. ReadData copies at most value.length
            // bytes.
            byte[] resultBuf = characteristic.getValue();
            ReadData(resultBuf, resultBuf.length);	// 데이터 처리 함수 호출
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            addBluetoothLog("mBleCallback", "onCharacteristicWrite : " + status + " , Data : " + characteristic.getValue());
            Log.d(DEBUG_TAG, "onCharacteristicWrite : " + status + " , Data : " + characteristic.getValue());
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            addBluetoothLog("mBleCallback", "onReadRemoteRssi : " + status + " , rssi : " + rssi);
            Log.d(DEBUG_TAG, "onReadRemoteRssi : " + status + " , rssi : " + rssi);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            addBluetoothLog("mBleCallback", "onDescriptorWrite : " + status);
            Log.d(DEBUG_TAG, "onDescriptorWrite : " + status);
        }
    };

    /**
     * Records the device address from UART status broadcasts and changes no connection state
     * itself.
     */
    private final BroadcastReceiver UARTStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both extras default to 0 when absent. An intent without NEWSTATE therefore never
            // counts as connected, and one without STATUS matches none of the listed error
            // statuses.
            int mState = intent.getIntExtra(STATUS, 0);
            if (intent.getIntExtra(NEWSTATE, 0) == BluetoothProfile.STATE_CONNECTED) {
                String strDeviceAddress = intent.getStringExtra(DEVICE_ADDRESS);
                m_strDeviceAddress = strDeviceAddress;
                Log.d(DEBUG_TAG, "connect DeviceAddress : " + m_strDeviceAddress);
            } else if ((mState == 0x81) ||
                    (mState == 0x85) ||
                    (mState == 0x16) || (mState == 0x0008) || // 0x0008 : 시간초과
                    (mState == 0x003e)) 	// 연결 실패 ( GATT_CONN_FAIL_ESTABLISH )
            {
                // For the listed error statuses the address is recorded the same way; any other
                // status is ignored.
                String strDeviceAddress = intent.getStringExtra(DEVICE_ADDRESS);
                m_strDeviceAddress = strDeviceAddress;
                Log.d(DEBUG_TAG, "error status DeviceAddress : " + m_strDeviceAddress);
            }
        }
    };

    /**
     * Starts or stops beacon ranging on request. Each start builds a fresh BeaconServiceUtility,
     * and a stop uses the one the latest start created.
     */
    private final BroadcastReceiver BeaconServiceONOFFReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Boolean bIsBeaconStart = intent.getBooleanExtra(BROADCAST_KEY_IS_BEACON_START, false);
            if (bIsBeaconStart) {
                initBeacon();
                beaconOnStart();
            } else {
                beaconOnStop();
            }
        }
    };


    @Override
    protected void initLayout() { }

    @Override
    protected void initialize() { }

    /**
     * Loads settings and the selected user before anything reads them. It then clears
     * UseInBodyONBeaconOnce both in memory and in stored settings, and registers the three local
     * receivers. All later steps depend on m_settings and clsVariableBaseUserInfoData being set
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.initInterface();

        m_settings.UseInBodyONBeaconOnce = "";
        m_settings.putStringItem("USE_INBODY_ON_BEACON_ONCE", m_settings.UseInBodyONBeaconOnce);

        initBroadcast();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Unregisters the receivers as the activity finishes. onDestroy unregisters them again, so
     * calibration and beacon broadcasts stop arriving on either path.
     */
    @Override
    public void finish() {
        super.finish();
        removeBroadcast();
    }

    @Override
    protected void onDestroy() {
        removeBroadcast();
        super.onDestroy();
    }

    /**
     * Resolves the user whose age, height and gender feed the HI request and the saved record.
     * Common.selectAUser replaces the singleton reference with its return value.
     */
    private void initInterface()
    {
        m_settings = InterfaceSettings.getInstance(this);
        clsVariableBaseUserInfoData = ClsVariableBaseUserInfoData.getInstance();
        clsVariableBaseUserInfoData = Common.selectAUser(mContext, clsVariableBaseUserInfoData,
                mContext.getClass().getPackage().getName(), "onCreate");
    }

    /**
     * Asks the receiver registered for mInBodyONCatchReceiver to show the test screen. RunBLE is
     * true when a beacon triggers it and false when an HJ re-measure re-opens the screen.
     */
    private void goInBodyONTestUI(Boolean RunBLE)
    {
        Log.e(DEBUG_TAG, "goInBodyONTestUI");
        Intent intent = new Intent("mInBodyONCatchReceiver");
        intent.putExtra("RunBLE", RunBLE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Entry point for a session. The calibration choice is latched from settings here. A new
     * ScanAsyncTask starts only if none exists or the previous one finished. A call while one is
     * still running changes nothing else, so the connect timer is not restarted either.
     */
    public void startBLEScan(Boolean RunCalibration) {
        initBluetoothLog();
        this.addBluetoothLog("startBLEScan", "_bUseCalibration : " + mSettings.Calibration);
        Log.e("startBLEScan", "_bUseCalibration : " + mSettings.Calibration);
        this.clearAppCache(null);
        this.m_bUseCalibration = mSettings.Calibration;
        this.m_asyncListener = this;

        this.m_nScanDuration = D_DEFAULT_SCAN_DURATION;
        if (this.m_scanAsyncTask == null || this.m_scanAsyncTask.getStatus() == AsyncTask.Status.FINISHED) {
            // The 15-second connect deadline starts before the scan and stays in the timer slot
            // until the AK reply replaces it.
            initTimerWaitConnect();

            Trace.dd("onStartCommand starting new thread");
            // The task gets this instance as listener and mBleCallback, so every GATT event of the
            // connection comes back into this class. It runs on THREAD_POOL_EXECUTOR, so it does
            // not queue behind AsyncTasks on the default serial executor.
            this.m_scanAsyncTask = new ScanAsyncTask(m_nScanDuration, this, m_asyncListener, mBleCallback);// 비콘스캔
            this.m_scanAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        } else {
            Trace.dd("onStartCommand NOT starting new thread");
        }
    }

    // InBody -on
    // 데이터 처리 함수 buffer 에 데이터가 모아짐.
    private void ReadData(byte[] value, int nSize) {
        // Appends received bytes to resultString, then extracts and dispatches complete frames one
        // at a time until no full frame remains. A frame starts with STX 0x02, bytes 2 and 3
        // encode its length, bytes 4 and 5 hold two ASCII command letters and byte 6 usually the
        // first data byte. It ends at the first 0x03 past the encoded length. Since each reply
        // branch sends the next request, the conversation advances only through here.
        m_nNoResponseCount = 0;
        // Any bytes at all count as a response: they reset the resend counter and the silence
        // clock used by the watchdog.
        m_dateResponse = new Date();

        if (nSize > value.length)
            nSize = value.length;
        // If the chunk does not fit after offset, the whole accumulator is discarded rather than
        // partly kept, and an oversized chunk is cut to 2048 bytes. For example, offset 2040 plus
        // 20 new bytes clears the buffer and keeps only the 20 new ones.
        if (nSize > resultString.length - offset) {
            Arrays.fill(resultString, (byte) 0);
            offset = 0;
            if (nSize > resultString.length)
                nSize = resultString.length;
        }

        for (int i = 0; i < nSize; i++)
            resultString[offset + i] = value[i];
        offset += nSize;

        // Drops any leading bytes before the first STX, so index 0 is the frame start the loop
        // below expects.
        Trim();

        int pos = 0;
        // 프레임 길이(sCnt)는 프레임마다 다시 계산
        int sCnt = 0;
        // One iteration per frame: each pass either extracts one frame or breaks because the
        // buffered bytes hold no complete one.
        while (true) {
            pos = offset;
            sCnt = 0;
            // tmpBuf is sized to all buffered bytes but filled only up to the ETX, so any bytes
            // after the frame stay zero in it.
            byte[] tmpBuf = new byte[offset];
            for (int i = 0; i < offset; i++) {
                tmpBuf[i] = resultString[i];
                // The frame search only proceeds when byte 0 is STX. Once bytes 0 to 3 are
                // present, the length is computed once for this frame.
                if (tmpBuf[0] == 0x02 && i > 2) {
                    if (sCnt == 0) {
                        // Subtraction binds tighter than &, so each length byte contributes (b -
                        // 0x0A) & 0x3F as a six-bit digit, low digit first, plus 4. Example: bytes
                        // 0x14 and 0x0B give 10 + (1 << 6) + 4 = 78, so the ETX is accepted only
                        // at index 79 or later.
                        sCnt = tmpBuf[2] - 0x0A & 0x3F;
                        sCnt += (((tmpBuf[3] - 0x0A & 0x3F)) << 6) + 4;
                    }
                    // A 0x03 at or below the computed length is treated as payload, not as the end
                    // marker.
                    if (i > sCnt) {
                        if (resultString[i] == 0x03) {
                            pos = i;
                            break;
                        }
                    }
                }
            }
            // No ETX found, no STX at index 0, or an empty buffer: pos stayed equal to offset, so
            // the bytes are kept until the next chunk arrives.
            if (offset == pos) {
            	addBluetoothLog("ReadData", "(offset == byteCnt)");
                Log.d(DEBUG_TAG, "if (offset == byteCnt) {");
                break;
            }

            // Moves the bytes after the extracted frame to the start and zeroes the rest. Example:
            // offset 30 with the ETX at 19 moves bytes 20..29 to 0..9 and leaves offset 10.
            for (int i = 0; i < resultString.length; i++) {
                if (i < offset - (pos + 1) && i + (pos + 1) < resultString.length) {
                    resultString[i] = resultString[i + (pos + 1)];
                } else {
                    resultString[i] = 0;
                }
            }
            offset -= (pos + 1);

            String hexString = "";
            for (int i = 0; i < tmpBuf.length; i++)
                hexString += String.format("%02X ", tmpBuf[i]);

            waitCnt = 0;

            // Dispatches on the two command letters in bytes 4 and 5. Both bytes exist here
            // because the length is at least 4, so the ETX index is at least 5.
            if (tmpBuf[4] == 0x41 && tmpBuf[5] == 0x4B)  // AK
            {
                // AK reply: the connect deadline is cancelled. For a measurement it is replaced by
                // the response watchdog; calibration starts its watchdog only after HO. The reply
                // is answered with HO carrying the phone clock.
                m_bIsReceivedAK = true;
                freeTimer();
                Log.d(DEBUG_TAG, "Received command AK");
                m_nDisConnectCheck = 0;
                if (!m_bUseCalibration) {
                    initTimerCheckBluetoothResponse();
                }
                addBluetoothLog("ReadData", "frame[4] == 'A' && frame[5] == 'K', SendHOCommand()");
                SendHOCommand();
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x4F)  // HO
            {
                // HO reply: its fields are only logged. Calibration continues with an HG default
                // request and a fresh HG retry count. Measurement resets the step to 2 and asks
                // for HP.
                Log.d(DEBUG_TAG, "Received command HO");

                Log.d(DEBUG_TAG, "Received command HO frame: " + Arrays.toString(tmpBuf));

                // Bytes 6 to 11 are logged as date and time and byte 13 as the unit, only when the
                // frame is long enough. Version text starts at byte 18.
                if (tmpBuf.length > 13) {
                    Log.d(DEBUG_TAG, "Received command HO's Datetimes : " + (2000 + tmpBuf[6]) + "." + tmpBuf[7] + "." + tmpBuf[8] + " " + tmpBuf[9] + ":" + tmpBuf[10] + ":" + tmpBuf[11]);
                    Log.d(DEBUG_TAG, "Received command HO's UNIT : " + tmpBuf[13]);
                }
                String strVersion = "";
                if (tmpBuf.length > 18) {
                    for (int i = 18; i < tmpBuf.length; i++)
                        strVersion += (char) tmpBuf[i];
                    Log.d(DEBUG_TAG, "Received command HO's Version : " + strVersion);
                }

                if (this.m_bUseCalibration) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'O', 연결 후 센서동작확인 화면 띄우기");
                    Log.d(DEBUG_TAG, "BWA ON - 앱 연결 후 센서동작 확인");
                    this.m_nHGNoResponseCount = 0;
                    initTimerCheckBluetoothResponse();
                    sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE);
                } else {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'O', SendCommand HP");
                    m_nInBodyONTestStep = 2;
                    SendCommand((byte) 'H', (byte) 'P', null); // HP Command
                }
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x47)  // HG
            {
                // HG reply: byte 6 is the device's calibration status, mapped to one calibration
                // code per value. Any HG reply resets the HG retry count.
                Log.e(DEBUG_TAG, "센서보정 응답");
                this.m_nHGNoResponseCount = 0;

                // 0x30 and 0x33 both report CALIBRATION_FAIL_SUN_CODE. Every final status frees
                // the watchdog, so no further HG resends follow.
                if (tmpBuf[6] == 0x30) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 실패");
                    Log.e(DEBUG_TAG, "0x30 센서보정 실패");
                    freeTimer();
                    sendChangeCalibrationReceiver(CALIBRATION_FAIL_SUN_CODE + "");
                } else if (tmpBuf[6] == 0x32) {
                    // Success: the result is broadcast at once, and the link is closed three
                    // seconds later on the main looper.
                    setPlayAudio(R.raw.error02);
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 완료");
                    setConnectionResult(true);
                    Log.e(DEBUG_TAG, "0x32 센서보정 완료");
                    freeTimer();
                    sendChangeCalibrationReceiver(CALIBRATION_COMPLETE_CODE + "");

                    m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_scanAsyncTask.disconnect();
                        }
                    }, 3000);

                } else if (tmpBuf[6] == 0x33) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 실패 - 햇빛 영향 있음");
                    Log.e(DEBUG_TAG, "0x33 센서보정 실패 - 햇빛 영향 있음");
                    freeTimer();
                    sendChangeCalibrationReceiver(CALIBRATION_FAIL_SUN_CODE + "");
                } else if (tmpBuf[6] == 0x34) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서보정 실패 - 센서에 물체 있음");
                    Log.e(DEBUG_TAG, "0x34 센서보정 실패 - 센서에 물체 있음");
                    freeTimer();
                    sendChangeCalibrationReceiver(CALIBRATION_FAIL_OBJECT_CODE + "");
                } else if (tmpBuf[6] == 0x35) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서동작 확인");
                    Log.e(DEBUG_TAG, "0x35 센서동작 확인");
                    freeTimer();
                    sendChangeCalibrationReceiver(CALIBRATION_OPERATION_CHECKED_CODE + "");
                } else if (tmpBuf[6] == 0x36) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서동작 실패");
                    Log.e(DEBUG_TAG, "0x36 센서동작 실패 36");
                    freeTimer();
                    sendChangeCalibrationReceiver(CALIBRATION_OPERATION_FAIL_CODE + "");
                } else if (tmpBuf[6] == 0x37) {
                    // Still checking: the watchdog keeps running and another HG default request
                    // follows after one second. This repeats until a final status arrives.
                    Log.e(DEBUG_TAG, "0x37 센서동작 확인중");
                    m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서동작 확인중, sendHGCommandWithData");
                            sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE);
                        }
                    }, 1000);
                } else if (tmpBuf[6] == 0x38) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 장비 연결 후 HG 초기 응답, 센서동작확인 화면 띄우기");
                    Log.e(DEBUG_TAG, "0x38 장비 연결 후 HG 초기 응답, 센서동작확인 화면 띄우기");
                    freeTimer();
                    sendChangeCalibrationReceiver(CALIBRATION_SENSOR_CONNECTED_CODE + "");
                } else if (tmpBuf[6] == 0x39) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'G', 센서동작 실패");
                    Log.e(DEBUG_TAG, "0x39 센서동작 실패 39");
                    freeTimer();
                    sendChangeCalibrationReceiver(CALIBRATION_FAIL_NO_CHANGE_CODE + "");
                } else {
                    // Any status not listed above counts as in progress and leaves the watchdog
                    // running.
                    Log.e(DEBUG_TAG, "0x30 센서보정 진행중");
                    sendChangeCalibrationReceiver(CALIBRATION_PROCEEDING_CODE + "");
                }
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x50)  // HP
            {
                // HP reply. Per the logged meanings, 0x30 means the plate is fine but the current
                // loop is not yet, 0x32 means the user stepped off without measuring, and any
                // other value lets the test continue with HW.
                if (tmpBuf[6] == 0x30)
                {
                    Log.d(DEBUG_TAG, "Received command HP 발판 정상, 전류루프 이상");

                    // After an HJ re-measure, the test screen is re-opened and the posture count
                    // reset, so the block below treats this reply as the first 0x30.
                    if (this.m_bReceivedHJ) {
                        addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 재측정시 화면전환, goInBodyONTestUI()");
                        goInBodyONTestUI(false);
                        m_bReceivedHJ = false;
                        m_nDisConnectCheck = 0;
                    }

                    // Only the first 0x30 of a run plays the prompt and advances the screen 500 ms
                    // later. Later 0x30 replies only poll again.
                    if (m_nDisConnectCheck == 0) {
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
                    m_nDisConnectCheck++;

                    // HP is requested again every second until a different status arrives.
                    m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 발판 정상, 전류루프 이상, sendHP");
                            sendHP();
                        }
                    }, 1000);
                } else if (tmpBuf[6] == 0x32) {
                    // The user left the plate: flags, watchdog and link are cleared, and close
                    // code 10 is sent, which also stops audio and cancels the scan task.
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 발판 이상, 전류루프 이상 측정을 진행하지 않고 발판에서 내려옴");
                    setConnectionResult(false);
                    Log.d(DEBUG_TAG, "Received command HP 발판 이상, 전류루프 이상");
                    m_bReceivedHJ = false;
                    m_bIsReceivedAK = false;
                    freeTimer();
                    m_nDisConnectCheck = 0;
                    m_scanAsyncTask.disconnect();
                    sendChangeUIReceiver(INBODYON_UI_CODE_TEST_CLOSE + "", "0", "0");
                } else {
                    Log.d(DEBUG_TAG, "Received command HP 발판 정상, 전류루프 정상");
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 발판 정상, 전류루프 정상");

                    // Re-measure after HJ: the screen is re-opened, and the step advances 300 ms
                    // later.
                    if (this.m_bReceivedHJ) {
                        addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'P', 발판 정상, 전류루프 정상,재측정시 화면전환, goInBodyONTestUI()");
                        goInBodyONTestUI(false);
                        m_bReceivedHJ = false;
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
                    // Posture is fine, so the weight request starts. The HW branch keeps polling
                    // until the device answers with HS.
                    SendCommand((byte) 'H', (byte) 'W', null); // HW Command
                }
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x57)  // HW
            {
                Log.d(DEBUG_TAG, "Received command HW 체중확인");
                // An HW reply is answered with another HW request at once; the loop ends when HS
                // arrives instead.
                SendCommand((byte) 'H', (byte) 'W', null); // HW Command
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x53)  // HS
            {
                Log.d(DEBUG_TAG, "Received command HS 일정한 체중값 전달");

                // HS: switches the screen to the measuring step, then answers with HI carrying
                // four bytes of user data.
                sendChangeUIReceiver(INBODYON_UI_CODE_TEST_PROCEEDING + "", "0", "0");    // 체수분 검사 화면으로 전환

                byte[] tmpUserInfo = new byte[4];
                // Byte 0 is 1 only for gender exactly "M". Byte 1 is the age truncated to a byte
                // (20 if unknown). Bytes 2 and 3 are the height in tenths, high byte first.
                // Example: height "172.5" gives 1725 = 6 * 256 + 189, so bytes 0x06 and 0xBD; an
                // unknown height gives 1700, so 0x06 and 0xA4.
                if ("M".equals(clsVariableBaseUserInfoData.getGender())) {
                    tmpUserInfo[0] = 1;
                } else {
                    tmpUserInfo[0] = 0;
                }
                String strAge = clsVariableBaseUserInfoData.getAge();
                // Float.parseFloat throws on a non-numeric age or height, which ends this frame's
                // handling before HI is sent.
                tmpUserInfo[1] = (byte) ((strAge != null) ? Float.parseFloat(strAge) : 20);
                String strHeight = clsVariableBaseUserInfoData.getHeight();
                int nHeight = (int) (((strHeight != null) ? Float.parseFloat(strHeight) : 170) * 10.0);
                tmpUserInfo[2] = (byte) (nHeight / 256);
                tmpUserInfo[3] = (byte) (nHeight % 256);

                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'S', 일정한 체중값 전달받음, SendCommand HI");
                SendCommand((byte) 'H', (byte) 'I', tmpUserInfo);
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x49)  // HI
            {
                Log.d(DEBUG_TAG, "Received command HI");

                // HI acknowledged: plays the start prompt and begins polling progress with HM.
                setPlayAudio(R.raw.start);
                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'I', SendCommand HM");
                SendCommand((byte) 'H', (byte) 'M', null); // HM Command
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x4D)  // HM
            {
                Log.d(DEBUG_TAG, "Received command HM 측정진행중");
                // Byte 6 is the progress percent. Below 100 (0x64) the percent is forwarded as a
                // decimal string and HM is polled again; at 100, HR requests the result. Example:
                // 0x50 sends "80" with code 8.
                if (tmpBuf[6] != 0x64)							// 체수분   100 % 미만
                {
                    m_nInBodyONTestStep = INBODYON_UI_CODE_TEST_PROCEEDING;

                    // 60, 70, 80 and 90 percent each replay the same measuring prompt; other
                    // values play nothing.
                    if (tmpBuf[6] == 0x3C)  // 60
                    {
                        setPlayAudio(R.raw.measuring4);
                    } else if (tmpBuf[6] == 0x46)  // 70
                    {
                        setPlayAudio(R.raw.measuring4);
                    } else if (tmpBuf[6] == 0x50)  // 80
                    {
                        setPlayAudio(R.raw.measuring4);
                    } else if (tmpBuf[6] == 0x5A)  // 90
                    {
                        setPlayAudio(R.raw.measuring4);
                    }

                    sendChangeUIReceiver(INBODYON_UI_CODE_TEST_PROCEEDING + "", "0", tmpBuf[6] + "");
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'M', Percent : " + tmpBuf[6] + " , SendCommand HM");
                    SendCommand((byte) 'H', (byte) 'M', null); // HM Command
                } else							// 체수분 100 %
                {
                    // Step 9 marks the finished measurement, and HR then asks for the result
                    // frame.
                    m_nInBodyONTestStep = INBODYON_UI_CODE_TEST_FINISH;
                    sendChangeUIReceiver(INBODYON_UI_CODE_TEST_FINISH + "", "0", tmpBuf[6] + "");
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'M', 인바디검사 100% , SendCommand HR");
                    SendCommand((byte) 'H', (byte) 'R', null); // HR Command
                }
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x45)  // HE
            {
                Log.d(DEBUG_TAG, "Received command HE 측정에러");

                // HE error frame. The flag pauses watchdog resends until SendHPCommand clears it.
                m_bReceivedHE = true;

                byte[] ErrBuf = new byte[34];
                String strErrCode = "";
                // Copies up to 34 bytes starting at frame byte 6. The error code is ErrBuf[6..9],
                // that is frame bytes 12 to 15, read as up to four characters and shorter if the
                // frame ends first.
                for (int i = 0; i < 34 && i + 6 < tmpBuf.length; i++) {
                    ErrBuf[i] = tmpBuf[i + 6];
                    if (i > 5 && i < 10)
                        strErrCode += (char) ErrBuf[i];
                }
                Log.d(DEBUG_TAG, "Received command HE 측정에러코드 : " + strErrCode);
                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'E', 측정에러코드 : " + strErrCode);

                // A code that differs from a non-empty previous one restarts the count at 1;
                // otherwise the count increments. Example from a clean state: the first error
                // gives 1 and a retry; the same code next gives 2 and the support screen; a
                // different code gives 1 and another retry.
                if (m_strErrCode != null && !m_strErrCode.isEmpty() && !strErrCode.equals(m_strErrCode)) {
                    m_nErrCodeCnt = 1;
                } else {
                    m_nErrCodeCnt++;
                }

                if (m_nErrCodeCnt > 1) {
                    // cs 센터 문의
                    sendChangeUIReceiver(INBODYON_UI_CODE_TEST_ERROR_CS_CENTER + "", "0", "0");
                } else {
                    // 재측정
                    sendChangeUIReceiver(INBODYON_UI_CODE_TEST_ERROR + "", "0", "0");
                    // Retry path: after five seconds the silence clock is reset, so the watchdog
                    // does not fire at once, and posture is checked again with HP.
                    m_handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_dateResponse = new Date();
                            addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'E', 인바디 검사 측정에러 후 자세체크 요청 SendHPCommand");
                            SendHPCommand();
                        }
                    }, 5000);
                }

                // Remembered for the next HE comparison; only an HR frame clears it.
                m_strErrCode = new String(strErrCode);
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x4E)  // HN
            {
                Log.d(DEBUG_TAG, "Received command HN 측정 후 상태");
                // HN: 0x00 ends the session with close code 10 and a disconnect. Any other value
                // requests HN again.
                if (tmpBuf[6] == 0x00) {
                    m_bReceivedHJ = false;
                    m_bIsReceivedAK = false;
                    freeTimer();
                    m_scanAsyncTask.disconnect();

                    sendChangeUIReceiver(INBODYON_UI_CODE_TEST_CLOSE + "", "0", tmpBuf[6] + "");
                } else {
                    // HE 이거나 기타 문제
                    SendCommand((byte) 'H', (byte) 'N', null); // HN Command
                }
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x4A)  // HJ
            {
                // HJ: the proximity sensor saw someone again after a finished test. The flow
                // restarts from HO with step 2, and the flag makes the next HP reply re-open the
                // screen.
                initBluetoothLog();

                addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'J', 측정 완료 후 근접 센서가 재 인식될 경우 인바디 검사 다시 진행, SendHOCommand");
                m_bReceivedHJ = true;

                Log.d(DEBUG_TAG, "Received command HJ 근접센서가 재 인식될 경우 HJ응답");
                m_nInBodyONTestStep = 2;
                SendHOCommand();
            } else if (tmpBuf[4] == 0x48 && tmpBuf[5] == 0x52)  // HR
            {
                Log.d(DEBUG_TAG, "Received command HR 인바디 측정결과 받음");
                boolean bInBodyRelease = false;
                // Byte 1 equal to 0x49 selects the newer parser and the longer field layout of
                // putInBodyON2DataIntoHashMap.
                if (tmpBuf[1] == 0x49) bInBodyRelease = true;

                String strInBodyONMessage = "";
                // A result frame, whether good or bad, clears the HE repeat tracking.
                m_strErrCode = "";
                m_nErrCodeCnt = 0;
                ClsCommonObject commonObject = new ClsCommonObject();
                double nInBodyPBF = 0;
                try {
                    if (bInBodyRelease) {
                        commonObject = mControlFrame.receivedFrameParsingFromInBodyON2(tmpBuf);
                    } else {
                        commonObject = mControlFrame.receivedFrameParsingFromInBodyON(tmpBuf);
                    }
                    strInBodyONMessage = commonObject.getData();
                    nInBodyPBF = commonObject.getPbf();
                } catch (Exception e) {
                    freeTimer();
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'R', 인바디 측정결과 오류 error : " + e.toString());
                    Log.d(DEBUG_TAG, "Received command HR 인바디 측정결과 오류");
                    e.printStackTrace();
                    e.printStackTrace();
                }

                // Thread.sleep is static, so this pauses the thread that delivered the frame for
                // 500 ms. The new Thread object is never started.
                Thread threadDelay = new Thread();
                try {
                    threadDelay.sleep(500);
                } catch (InterruptedException e) {
                    freeTimer();
                    e.printStackTrace();
                }

                Boolean bTestSuccessed = false;
                // Success requires a body-fat value above 1. A 0 from a failed parse, or exactly
                // 1.0, counts as failure.
                if (nInBodyPBF > 1) bTestSuccessed = true;

                if (bTestSuccessed) {
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'R', 인바디 측정결과 저장");
                    setConnectionResult(true);
                    Log.d(DEBUG_TAG, "Received command HR 인바디 측정결과 저장");

                    // The same byte-1 choice decides which field map and save routine run.
                    if (bInBodyRelease) {
                        Map<String, Object> resultMap2 = putInBodyON2DataIntoHashMap(strInBodyONMessage);
                        TestDoneInBodyON2(resultMap2);
                    } else {
                        Map<String, Object> resultMap = putInBodyONDataIntoHashMap(strInBodyONMessage);
                        TestDoneInBodyON(resultMap);
                    }
                } else {
                    // Failure frees the watchdog and keeps the link. No further command or UI code
                    // is sent from here.
                    addBluetoothLog("ReadData", "frame[4] == 'H' && frame[5] == 'R', 인바디 측정결과 오류");
                    setConnectionResult(false);
                    freeTimer();
                    Log.d(DEBUG_TAG, "Received command HR 인바디 측정결과 오류");
                }

                sCnt = 0;
            }
        }
    }

    // HO (인식 완료 커맨드 전송)
    private void SendHOCommand() {
        // Builds HO's 11-byte payload from the phone's local clock and the unit setting: year
        // minus 2000, one-based month, day, hour, minute, second, a zero byte, the unit flag, then
        // three fixed bytes. Calendar.MONTH is zero-based, so March becomes 3. Hour 15, minute 4
        // and second 5 become bytes 15, 4 and 5.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);
        int mSecond = calendar.get(Calendar.SECOND);

        byte[] value = new byte[11];

        // time data
        value[0] = (byte) (mYear - 2000);
        value[1] = (byte) mMonth;
        value[2] = (byte) mDay;
        value[3] = (byte) mHour;
        value[4] = (byte) mMinute;
        value[5] = (byte) mSecond;
        value[6] = 0x00;        // Dummy
        // The unit flag is 0 only when UnitWeight is exactly "kg"; any other value, including
        // null, sends 1.
        if ("kg".equals(m_settings.UnitWeight))
        {
            value[7] = 0x00;
        }
        else
        {
            value[7] = 0x01;
        }
        value[8] = 0x01;
        value[9] = 0x00;
        value[10] = (byte)0xF0;

        SendCommand((byte) 'H', (byte) 'O', value);            // send HO Command
    }

    // 자세체크 → HP 요청
    private void SendHPCommand() {
        // Restarts posture checking after an HE error. It refreshes the silence clock, re-enables
        // watchdog resends, and resets the step to 2 so changeInBodyONTestUI advances to 5 again.
        m_dateResponse = new Date();
        m_bReceivedHE = false;
        m_nInBodyONTestStep = 2;

        SendCommand((byte) 'H', (byte) 'P', null); // HP Command
    }

    protected void SendCommand(byte command, byte type, byte[] data) {
        // Frames the command with Commucation.fncSendCommand and keeps the result as lastBuf.
        // sendLastFrame resends lastBuf as it is when the watchdog sees silence.
        byte[] buf = Commucation.fncSendCommand(command, type, data, DEVICE_NAME);

        String hexString = "";
        for (int i = 0; i < buf.length; i++)
            hexString += String.format("%02X ", buf[i]);

        lastBuf = buf;
        // Requires m_scanAsyncTask to exist, so commands are only meaningful after startBLEScan.
        m_scanAsyncTask.SendData(buf);
    }

    public void sendHGCommandWithData(int calibrationCode)
    {
        // Maps a 200..203 request code to the one-byte HG payload; any other code sends 0x00, like
        // the default.
        byte[] HGCmdValue = new byte[1];
        switch (calibrationCode) {
            case INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE :
                Log.e(DEBUG_TAG, "HG 커맨드 전송 - 기본 데이터 전송");
                HGCmdValue[0] = 0x00;
                break;
            case INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE :
                Log.e(DEBUG_TAG, "HG 커맨드 전송 - 센서 Calibration 재시작");
                HGCmdValue[0] = 0x01;
                break;
            case INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE :
                Log.e(DEBUG_TAG, "HG 커맨드 전송 - 센서동작 확인");
                HGCmdValue[0] = 0x02;
                break;
            case INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_AGAIN_CODE :
                Log.e(DEBUG_TAG, "HG 커맨드 전송 - 센서동작 재확인");
                HGCmdValue[0] = 0x03;
                break;
            default :
                Log.e(DEBUG_TAG, "HG 커맨드 전송 - 기본 데이터 전송");
                HGCmdValue[0] = 0x00;
                break;
        }
        // Refreshes the silence clock on each request, so the one-second HG watchdog measures from
        // this send.
        m_dateResponse = new Date();
        SendCommand((byte) 'H', (byte) 'G', HGCmdValue);
    }

    public void sendHGCommandNoResponse()
    {
        addBluetoothLog("sendHGCommandNoResponse", "센서보정 재요청 : " + m_nHGNoResponseCount);
        Log.d(DEBUG_TAG, "센서보정 재요청 : " + m_nHGNoResponseCount);

        // Gives up on the fourth silent tick. Because these resends do not refresh m_dateResponse,
        // ticks at 1, 2 and 3 seconds each resend and raise the count to 3. The tick at 4 seconds
        // then reports the object failure code and disconnects.
        if (this.m_nHGNoResponseCount >= 3) {
            addBluetoothLog("sendHGCommandNoResponse", "m_nHGNoResponseCount >= 3,재응답 횟수가 3 이상");
            setConnectionResult(false);
            setDisconnect();
            sendChangeCalibrationReceiver(CALIBRATION_FAIL_OBJECT_CODE + "");
            return;
        }
        this.m_nHGNoResponseCount++;

        // - 기본 데이터 전송
        byte[] value = new byte[1];
        value[0] = 0x00;
        addBluetoothLog("sendHGCommandNoResponse", "SendCommand HG");
        SendCommand((byte) 'H', (byte) 'G', value);                    // send HG Command
    }

    public void sendRetryCalibrationCommand()
    {
        initBluetoothLog();

        // - Calibration 재 시작
        addBluetoothLog("sendRetryCalibrationCommand", "센서보정 다시시도 SendCommand HG");
        Log.e(DEBUG_TAG, "센서보정 다시시도");
        initTimerCheckBluetoothResponse();
        this.m_nHGNoResponseCount = 0;
        byte[] value = new byte[1];
        value[0] = 0x01;
        this.m_dateResponse = new Date();
        SendCommand((byte) 'H', (byte) 'G', value);                    // send HG Command
    }

    private void sendLastFrame() {
        addBluetoothLog("sendLastFrame", "BWA ON 응답 재요청 : " + m_nNoResponseCount);
        Log.e(DEBUG_TAG, "BWA ON 응답 재요청 : " + m_nNoResponseCount);

        // Same pattern for measurement. After 3 s of silence, lastBuf is resent on every tick.
        // With no reply, resends happen at 3, 4 and 5 seconds, and the 6-second tick reports code
        // 998 and disconnects.
        if (this.m_nNoResponseCount >= 3) {
        	addBluetoothLog("sendLastFrame", "m_nNoResponseCount >= 3, 재응답 횟수가 3이상");
            setConnectionResult(false);
            setDisconnect();
            sendChangeUIReceiver(INBODYON_UI_CODE_CONNECTING_FAIL + "", "0", "0");
            return;
        }
        this.m_nNoResponseCount++;

        // lastBuf is set only by SendCommand, so this relies on a command having been sent earlier
        // in the session.
        if (lastBuf.length > 0) {
        	addBluetoothLog("sendLastFrame", "SendData(lastBuf)");
            m_scanAsyncTask.SendData(lastBuf);
        }
    }

    /**
     * Common teardown for failure paths. It clears the cache, clears the AK and HJ flags so the
     * next connect sends AK again, frees the timer and stops audio. The link is closed only while
     * the adapter is enabled.
     */
    public void setDisconnect() {
        clearAppCache(null);
        m_bIsReceivedAK = m_bReceivedHJ = false;

        freeTimer();

        if (m_scanAsyncTask != null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (!adapter.isEnabled()) {

            } else {
                m_scanAsyncTask.disconnect();
            }
        }
        if (m_mpBackground != null && m_mpBackground.isPlaying()) {
            m_mpBackground.stop();
        }
    }

    // 브로드케스트 초기화
    private void initBroadcast() {
        // Registration must happen before beacon or calibration broadcasts arrive; onCreate does
        // it once.
        LocalBroadcastManager.getInstance(this).registerReceiver(UARTStatusChangeReceiver, new IntentFilter("UARTStatusChangeReceiverInBodyON"));
        LocalBroadcastManager.getInstance(this).registerReceiver(BeaconServiceONOFFReceiver, new IntentFilter("BeaconServiceONOFFReceiver"));
        LocalBroadcastManager.getInstance(this).registerReceiver(bWAONCalibrationSendFromApp, new IntentFilter(BWAON_CALIBRATION_FROM_APP));

    }

    protected void removeBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(UARTStatusChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(BeaconServiceONOFFReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bWAONCalibrationSendFromApp);
    }

    // AK 요청
    private void sendAKCommand() {

        // On API 21 and 22 the AK is delayed by a further second, two seconds after the connect
        // event in total. Other versions send at once.
        if (!m_bIsReceivedAK) {
            Log.e(DEBUG_TAG, "장비로 AK요청");
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
                    ) {
                m_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SendCommand((byte) 'A', (byte) 'K', null); // AK Command
                    }
                }, 1000);
            } else {
                SendCommand((byte) 'A', (byte) 'K', null);
            }
        }
    }

    /**
     * Realigns the buffer so it starts at the first STX. Example: offset 5 with bytes 0x55 0x02
     * ... moves everything left by one and leaves offset 4. If no STX is buffered, sPos stays 0
     * and nothing moves.
     */
    private void Trim() {
        if (resultString[0] == 0x02)    // stx
            return;
        int sPos = 0;
        for (int p = 0; p < offset; p++) {
            if (resultString[p] == 0x02) {
                sPos = p;
                break;
            }
        }
        for (int i = 0; i < resultString.length; i++) {
            if (i < offset && i + sPos < resultString.length) {
                resultString[i] = resultString[i + sPos];
            } else {
                resultString[i] = 0;
            }
        }
        offset -= sPos;
    }

    // 오디오 재생
    private void setPlayAudio(int resid) {
        // Prompts are skipped entirely when UseInBodyTestMent is off. Otherwise the current prompt
        // is cut off and a new player is created for each call.
        if (!mSettings.UseInBodyTestMent) return;

        if (m_mpBackground != null && m_mpBackground.isPlaying()) {
            m_mpBackground.stop();
        }
        m_mpBackground = MediaPlayer.create(this, resid);
        m_mpBackground.start();
    }

    // 인바디 on UI 변경
    private void changeInBodyONTestUI() {
        // Advances the step one stage at a time: below 5 becomes 5, 5 becomes 6, 6 becomes 7, and
        // 7 or higher is sent unchanged. Repeated calls therefore stop at 7.
        if (m_nInBodyONTestStep < 5)
            m_nInBodyONTestStep = 5;
        else
            if (m_nInBodyONTestStep < 6)
                m_nInBodyONTestStep = 6;
            else
                if (m_nInBodyONTestStep < 7)
                    m_nInBodyONTestStep = 7;

        sendChangeUIReceiver(m_nInBodyONTestStep + "", "0", "0");
    }


    // 자세체크 → HP 요청
    private void sendHP() {
        SendCommand((byte) 'H', (byte) 'P', null); // HP Command
    }


    // 측정 절차(time out 체크용 )
    private void initTimerWaitConnect() {
        // Connect deadline: if 15 s pass after the scan starts with no AK reply, the session fails
        // with code 998. The tick does nothing; only onFinish matters.
        Log.e(DEBUG_TAG, "initTimerWaitConnect 등록");
        freeTimer();
        m_timer = new CountDownTimer(D_DEFAULT_SCAN_DURATION, 1 * 1000) {        // 1초
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                addBluetoothLog("initTimerWaitConnect", "15초 동안 BWA ON을 찾지 못함");
                setConnectionResult(false);
                Log.d(DEBUG_TAG, "15초 동안 BWA ON을 찾지 못함");
                setDisconnect();
                sendChangeUIReceiver(INBODYON_UI_CODE_CONNECTING_FAIL + "", "0", "0");
            }
        };
        m_timer.start();
    }

    /**
     * Starts the one-second watchdog. The timer is created inside a main-looper post, and the
     * generation captured right after freeTimer lets that post skip creation if freeTimer ran
     * again in between. A final reply handled first is therefore not undone.
     */
    private void initTimerCheckBluetoothResponse() {
        Log.e(DEBUG_TAG, "initTimerCheckBluetoothResponse 등록");
        freeTimer();
        final int nTimerGeneration = m_nTimerGeneration;

        Handler mhandler = new Handler(Looper.getMainLooper());
        mhandler.post(new Runnable() {
            @Override
            public void run() {
                // Holds the same lock as freeTimer, so comparing the generation and storing the
                // new timer cannot interleave with a cancel.
                synchronized (ClsInBodyON_Fragment.this) {
                    if (nTimerGeneration != m_nTimerGeneration)
                        return;
                    // 600000 ms caps the watchdog at ten minutes. After that, onFinish does
                    // nothing and silence is no longer checked.
                    m_timer = new CountDownTimer(600000, 1 * 1000) {        // 1초
                        public void onTick(long millisUntilFinished) {
                            checkBluetoothResponse();
                        }

                        public void onFinish() {
                        }
                    };
                    m_timer.start();
                }
            }
        });
    }

    /**
     * Cancels whichever timer occupies the single slot and bumps the generation, so any
     * still-pending watchdog creation is dropped.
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
     * Called on every watchdog tick. Calibration resends HG after 1 s of silence. Measurement
     * resends the last frame after 3 s unless an HE error is being handled.
     */
    private void checkBluetoothResponse() {
        long seconds = 0;
        if (m_bUseCalibration) {
            seconds = makeDiffResponse();
            addBluetoothLog("checkBluetoothResponse", "센서보정 응답시간 차 : " + seconds);
            Log.e(DEBUG_TAG, "센서보정 응답시간 차 : " + seconds);
            if (seconds >= 1) {
                addBluetoothLog("checkBluetoothResponse", "seconds >= 1, sendHGCommandNoResponse()");
                sendHGCommandNoResponse();
            }
        } else {
            seconds = makeDiffResponse();
            addBluetoothLog("checkBluetoothResponse", "통신 응답시간 차 : " + seconds);
            Log.e(DEBUG_TAG, "통신 응답시간 차 : " + seconds);
            if (seconds >= 3 && !m_bReceivedHE) {
                addBluetoothLog("checkBluetoothResponse", "seconds >= 3 && !m_bReceivedHE, sendLastFrame()");
                sendLastFrame();
            }
        }
    }

    /**
     * Returns whole seconds since m_dateResponse, truncated toward zero, so 2.9 s of silence
     * returns 2. m_dateResponse must already have been set by a send or a received frame.
     */
    private long makeDiffResponse()
    {
        Calendar calendar = Calendar.getInstance();
        Calendar receiveCalendar = Calendar.getInstance();
        Date date1 = m_dateResponse;
        Date date2 = new Date();

        calendar.setTime(date1);
        receiveCalendar.setTime(date2);

        long differenceMilliSeconds = receiveCalendar.getTimeInMillis() - calendar.getTimeInMillis();
        return TimeUnit.MILLISECONDS.toSeconds(differenceMilliSeconds);
    }

    /**
     * Maps the comma-separated fields of the older result message by position. Positions without a
     * case are skipped, and the full text is kept under ETC. StringTokenizer drops empty fields,
     * so "1,,2" yields two tokens and every later position shifts down. TestDoneInBodyON reads
     * keys up to position 63, so the message needs at least 64 non-empty fields.
     */
    public Map<String, Object> putInBodyONDataIntoHashMap(String dataString)
    {
        StringTokenizer resultTokens = new StringTokenizer(dataString, ",");
        Map<String, Object> map = new HashMap<String, Object>();

        Integer i = 0;
        while (resultTokens.hasMoreTokens()) {
            String tempString = resultTokens.nextToken();
            switch (i) {
                case 0:
                    map.put("height", tempString);
                    break;
                case 1:
                    map.put("weight", tempString);
                    break;
                case 2:
                    map.put("pbf", tempString);
                    break;
                case 3:
                    map.put("smm", tempString);
                    break;
                case 4:
                    map.put("level", tempString);
                    break;
                case 36:
                    map.put("ira20", tempString);
                    break;
                case 37:
                    map.put("ila20", tempString);
                    break;
                case 38:
                    map.put("it20", tempString);
                    break;
                case 39:
                    map.put("irl20", tempString);
                    break;
                case 40:
                    map.put("ill20", tempString);
                    break;
                case 41:
                    map.put("ira100", tempString);
                    break;
                case 42:
                    map.put("ila100", tempString);
                    break;
                case 43:
                    map.put("it100", tempString);
                    break;
                case 44:
                    map.put("irl100", tempString);
                    break;
                case 45:
                    map.put("ill100", tempString);
                    break;
                case 46:
                    map.put("eval_lla", tempString);
                    break;
                case 47:
                    map.put("eval_lra", tempString);
                    break;
                case 48:
                    map.put("eval_lt", tempString);
                    break;
                case 49:
                    map.put("eval_lll", tempString);
                    break;
                case 50:
                    map.put("eval_lrl", tempString);
                    break;
                case 51:
                    map.put("eval_fla", tempString);
                    break;
                case 52:
                    map.put("eval_fra", tempString);
                    break;
                case 53:
                    map.put("eval_ft", tempString);
                    break;
                case 54:
                    map.put("eval_fll", tempString);
                    break;
                case 55:
                    map.put("eval_frl", tempString);
                    break;

                case 56:
                    map.put("inlra", tempString);
                    break;
                case 57:
                    map.put("inlla", tempString);
                    break;
                case 58:
                    map.put("inlt", tempString);
                    break;
                case 59:
                    map.put("inlrl", tempString);
                    break;
                case 60:
                    map.put("inlll", tempString);
                    break;
                case 61:
                    map.put("pinll", tempString);
                    break;
                case 62:
                    map.put("plrl", tempString);
                    break;
                case 63:
                    map.put("plll", tempString);
                    break;
            }
            i++;
        }
        map.put("ETC", dataString);
        return map;
    }

    /**
     * Same positional mapping for the newer layout, which adds more positions and reaches position
     * 102. TestDoneInBodyON2 therefore needs at least 103 non-empty fields, or a lookup there
     * returns null.
     */
    private Map<String, Object> putInBodyON2DataIntoHashMap(String dataString) {
        StringTokenizer resultTokens = new StringTokenizer(dataString, ",");
        Map<String, Object> map = new HashMap<String, Object>();

        Integer i = 0;
        while (resultTokens.hasMoreTokens()) {
            String tempString = resultTokens.nextToken();
            switch (i) {
                case 0:
                    map.put("height", tempString);
                    break;
                case 1:
                    map.put("weight", tempString);
                    break;
                case 2:
                    map.put("pbf", tempString);
                    break;
                case 3:
                    map.put("smm", tempString);
                    break;
                case 4:
                    map.put("level", tempString);
                    break;
                case 21:
                    map.put("wdra", tempString);
                    break;
                case 22:
                    map.put("wdla", tempString);
                    break;
                case 23:
                    map.put("wdt", tempString);
                    break;
                case 24:
                    map.put("wdrl", tempString);
                    break;
                case 25:
                    map.put("wdll", tempString);
                    break;
                case 26:
                    map.put("wdtot", tempString);
                    break;
                case 37:
                    map.put("ira5", tempString);
                    break;
                case 38:
                    map.put("ila5", tempString);
                    break;
                case 39:
                    map.put("it5", tempString);
                    break;
                case 40:
                    map.put("irl5", tempString);
                    break;
                case 41:
                    map.put("ill5", tempString);
                    break;
                case 42:
                    map.put("ira50", tempString);
                    break;
                case 43:
                    map.put("ila50", tempString);
                    break;
                case 44:
                    map.put("it50", tempString);
                    break;
                case 45:
                    map.put("irl50", tempString);
                    break;
                case 46:
                    map.put("ill50", tempString);
                    break;
                case 47:
                    map.put("ira250", tempString);
                    break;
                case 48:
                    map.put("ila250", tempString);
                    break;
                case 49:
                    map.put("it250", tempString);
                    break;
                case 50:
                    map.put("irl250", tempString);
                    break;
                case 51:
                    map.put("ill250", tempString);
                    break;
                case 52:
                    map.put("eval_lla", tempString);
                    break;
                case 53:
                    map.put("eval_lra", tempString);
                    break;
                case 54:
                    map.put("eval_lt", tempString);
                    break;
                case 55:
                    map.put("eval_lll", tempString);
                    break;
                case 56:
                    map.put("eval_lrl", tempString);
                    break;
                case 57:
                    map.put("eval_fla", tempString);
                    break;
                case 58:
                    map.put("eval_fra", tempString);
                    break;
                case 59:
                    map.put("eval_ft", tempString);
                    break;
                case 60:
                    map.put("eval_fll", tempString);
                    break;
                case 61:
                    map.put("eval_frl", tempString);
                    break;
                case 62:
                    map.put("inlra", tempString);
                    break;
                case 63:
                    map.put("inlla", tempString);
                    break;
                case 64:
                    map.put("inlt", tempString);
                    break;
                case 65:
                    map.put("inlrl", tempString);
                    break;
                case 66:
                    map.put("inlll", tempString);
                    break;
                case 67:
                    map.put("pinll", tempString);
                    break;
                case 68:
                    map.put("plrl", tempString);
                    break;
                case 69:
                    map.put("plll", tempString);
                    break;
                case 70:
                    map.put("bal_ups", tempString);
                    break;
                case 71:
                    map.put("bal_lows", tempString);
                    break;
                case 72:
                    map.put("bal_uls", tempString);
                    break;

                case 73:
                    map.put("intbw", tempString);
                    break;
                case 74:
                    map.put("intbw_low", tempString);
                    break;
                case 75:
                    map.put("intbw_high", tempString);
                    break;
                case 76:
                    map.put("inicw", tempString);
                    break;
                case 77:
                    map.put("inicw_low", tempString);
                    break;
                case 78:
                    map.put("inicw_high", tempString);
                    break;
                case 79:
                    map.put("inecw", tempString);
                    break;
                case 80:
                    map.put("inecw_low", tempString);
                    break;
                case 81:
                    map.put("inecw_high", tempString);
                    break;
                case 82:
                    map.put("inbmr", tempString);
                    break;
                case 83:
                    map.put("inwhr", tempString);
                    break;
                case 84:
                    map.put("inwhr_low", tempString);
                    break;
                case 85:
                    map.put("inwhr_high", tempString);
                    break;
                case 86:
                    map.put("insmi", tempString);
                    break;
                case 87:
                    map.put("lra_min", tempString);
                    break;
                case 88:
                    map.put("lra_max", tempString);
                    break;
                case 89:
                    map.put("lt_min", tempString);
                    break;
                case 90:
                    map.put("lt_max", tempString);
                    break;
                case 91:
                    map.put("lrl_min", tempString);
                    break;
                case 92:
                    map.put("lrl_max", tempString);
                    break;

                case 93:
                    map.put("pwinlra", tempString);
                    break;
                case 94:
                    map.put("pwinlla", tempString);
                    break;
                case 95:
                    map.put("pwinlt", tempString);
                    break;
                case 96:
                    map.put("pwinlrl", tempString);
                    break;
                case 97:
                    map.put("pwinlll", tempString);
                    break;

                case 98:
                    map.put("slm", tempString);
                    break;
                case 99:
                    map.put("slm_min", tempString);
                    break;
                case 100:
                    map.put("slm_max", tempString);
                    break;

                case 101:
                    map.put("fs", tempString);
                    break;
                case 102:
                    map.put("odk", tempString);
                    break;

            }
            i++;
        }
        map.put("ETC", dataString);
        return map;
    }

    // 구 인바디 on
    private void TestDoneInBodyON(Map<String, Object> resultMap)
    {
        // Saves one older-layout result. The key is the UID, an underscore and a 14-digit local
        // timestamp, so two saves for the same UID within one second produce the same key. Every
        // mapped field is read with toString, so a missing key throws before anything is saved.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();

        String strDatetimes = sdf.format(date);
        String strUID = m_settings.UID;
        String strUIDDatetimes = strUID + "_" + strDatetimes;

        String strHeight = clsVariableBaseUserInfoData.getHeight();
        String strAge = clsVariableBaseUserInfoData.getAge();
        String strGender = clsVariableBaseUserInfoData.getGender();

        ContentValues cv = new ContentValues();
        cv.put("UID_DATETIMES", strUIDDatetimes);					// PK
        cv.put("DATETIMES", strDatetimes);
        cv.put("UID", strUID);					// user id
        cv.put("WT", resultMap.get("weight").toString());
        cv.put("HEIGHT", resultMap.get("height").toString());
        cv.put("PBF", resultMap.get("pbf").toString());
        cv.put("SMM", resultMap.get("smm").toString());
        cv.put("VFALevel", resultMap.get("level").toString());
        // ETYPE3 joins the ten eval fields in a fixed order with no separators.
        cv.put("ETYPE3",
                resultMap.get("eval_lla").toString() + resultMap.get("eval_lra").toString() + resultMap.get("eval_lt").toString() + resultMap.get("eval_lll").toString() + resultMap.get("eval_lrl").toString() + resultMap.get("eval_fla").toString() + resultMap.get("eval_fra").toString() + resultMap.get("eval_ft").toString() + resultMap.get("eval_fll").toString() + resultMap.get("eval_frl").toString() );
        cv.put("LRA", resultMap.get("inlra").toString());
        cv.put("LLA", resultMap.get("inlla").toString());
        cv.put("LT", resultMap.get("inlt").toString());
        cv.put("LRL", resultMap.get("inlrl").toString());
        cv.put("LLL", resultMap.get("inlll").toString());
        cv.put("PINLL", resultMap.get("pinll").toString());
        cv.put("PLRL", resultMap.get("plrl").toString());
        cv.put("PLLL", resultMap.get("plll").toString());
        cv.put("HT", strHeight);
        cv.put("AGE", strAge);
        cv.put("SEX", strGender);
        cv.put("EQUIP", "ON");
        cv.put("IRA20", resultMap.get("ira20").toString());
        cv.put("ILA20", resultMap.get("ila20").toString());
        cv.put("IT20", resultMap.get("it20").toString());
        cv.put("IRL20", resultMap.get("irl20").toString());
        cv.put("ILL20", resultMap.get("ill20").toString());
        cv.put("IRA100", resultMap.get("ira100").toString());
        cv.put("ILA100", resultMap.get("ila100").toString());
        cv.put("IT100", resultMap.get("it100").toString());
        cv.put("IRL100", resultMap.get("irl100").toString());
        cv.put("ILL100", resultMap.get("ill100").toString());

        // The values pass through GetMinMaxValue and then GetRankingValue before insertion. The
        // history ID is read back from the returned values.
        ClsInBodyMainMainCalculation calculation = new ClsInBodyMainMainCalculation();
        cv = calculation.GetRankingValue(calculation.GetMinMaxValue(cv));

        ClsInBodyONDAO dao = new ClsInBodyONDAO(this);
        dao.insertInBodyONResult(cv);

        String strInBodyONHistoryID = cv.getAsString("UID_DATETIMES");
        mInsertInBodyTestReceiver(strInBodyONHistoryID);

        // After saving, HN asks the device for its post-test state, and the HN reply decides the
        // disconnect. Close code 999 cancels the scan task as it goes out.
        SendCommand((byte) 'H', (byte) 'N', null); // HN Command
        setPlayAudio(R.raw.finish);
        sendChangeUIReceiver(INBODYON_UI_CODE_TEST_CLOSE_FINISH + "", "0", "0");
    }

    // 신 인바디 on
    private void TestDoneInBodyON2(Map<String, Object> resultMap)
    {
        // Same save sequence for the newer layout, tagged EQUIP ON2, with the additional positions
        // copied under their own column names.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();

        String strDatetimes = sdf.format(date);
        String strUID = m_settings.UID;
        String strUIDDatetimes = strUID + "_" + strDatetimes;

        String strHeight = clsVariableBaseUserInfoData.getHeight();
        String strAge = clsVariableBaseUserInfoData.getAge();
        String strGender = clsVariableBaseUserInfoData.getGender();

        ContentValues cv = new ContentValues();
        cv.put("UID_DATETIMES", strUIDDatetimes);					// PK
        cv.put("DATETIMES", strDatetimes);
        cv.put("UID", strUID);					// user id
        cv.put("WT", resultMap.get("weight").toString());
        cv.put("HEIGHT", resultMap.get("height").toString());
        cv.put("PBF", resultMap.get("pbf").toString());
        cv.put("SMM", resultMap.get("smm").toString());
        cv.put("VFALevel", resultMap.get("level").toString());
        cv.put("ETYPE3",
                resultMap.get("eval_lla").toString() + resultMap.get("eval_lra").toString() + resultMap.get("eval_lt").toString() + resultMap.get("eval_lll").toString() + resultMap.get("eval_lrl").toString() + resultMap.get("eval_fla").toString() + resultMap.get("eval_fra").toString() + resultMap.get("eval_ft").toString() + resultMap.get("eval_fll").toString() + resultMap.get("eval_frl").toString() );
        cv.put("LRA", resultMap.get("inlra").toString());
        cv.put("LLA", resultMap.get("inlla").toString());
        cv.put("LT", resultMap.get("inlt").toString());
        cv.put("LRL", resultMap.get("inlrl").toString());
        cv.put("LLL", resultMap.get("inlll").toString());
        cv.put("PINLL", resultMap.get("pinll").toString());
        cv.put("PLRL", resultMap.get("plrl").toString());
        cv.put("PLLL", resultMap.get("plll").toString());
        cv.put("HT", strHeight);
        cv.put("AGE", strAge);
        cv.put("SEX", strGender);
        cv.put("EQUIP", "ON2");

        cv.put("WEDRA", resultMap.get("wdra").toString());
        cv.put("WEDLA", resultMap.get("wdla").toString());
        cv.put("WEDT", resultMap.get("wdt").toString());
        cv.put("WEDRL", resultMap.get("wdrl").toString());
        cv.put("WEDLL", resultMap.get("wdll").toString());
        cv.put("WED", resultMap.get("wdtot").toString());

        cv.put("IRA5", resultMap.get("ira5").toString());
        cv.put("ILA5", resultMap.get("ila5").toString());
        cv.put("IT5", resultMap.get("it5").toString());
        cv.put("IRL5", resultMap.get("irl5").toString());
        cv.put("ILL5", resultMap.get("ill5").toString());
        cv.put("IRA50", resultMap.get("ira50").toString());
        cv.put("ILA50", resultMap.get("ila50").toString());
        cv.put("IT50", resultMap.get("it50").toString());
        cv.put("IRL50", resultMap.get("irl50").toString());
        cv.put("ILL50", resultMap.get("ill50").toString());
        cv.put("IRA250", resultMap.get("ira250").toString());
        cv.put("ILA250", resultMap.get("ila250").toString());
        cv.put("IT250", resultMap.get("it250").toString());
        cv.put("IRL250", resultMap.get("irl250").toString());
        cv.put("ILL250", resultMap.get("ill250").toString());

        cv.put("bal_ups", resultMap.get("bal_ups").toString());
        cv.put("bal_lows", resultMap.get("bal_lows").toString());
        cv.put("bal_uls", resultMap.get("bal_uls").toString());

        cv.put("intbw", resultMap.get("intbw").toString());
        cv.put("intbw_low", resultMap.get("intbw_low").toString());
        cv.put("intbw_high", resultMap.get("intbw_high").toString());
        cv.put("inicw", resultMap.get("inicw").toString());
        cv.put("inicw_low", resultMap.get("inicw_low").toString());
        cv.put("inicw_high", resultMap.get("inicw_high").toString());
        cv.put("inecw", resultMap.get("inecw").toString());
        cv.put("inecw_low", resultMap.get("inecw_low").toString());
        cv.put("inecw_high", resultMap.get("inecw_high").toString());
        cv.put("inbmr", resultMap.get("inbmr").toString());

        cv.put("inwhr", resultMap.get("inwhr").toString());
        cv.put("inwhr_low", resultMap.get("inwhr_low").toString());
        cv.put("inwhr_high", resultMap.get("inwhr_high").toString());
        cv.put("insmi", resultMap.get("insmi").toString());

        cv.put("lra_min", resultMap.get("lra_min").toString());
        cv.put("lra_max", resultMap.get("lra_max").toString());
        cv.put("lt_min", resultMap.get("lt_min").toString());
        cv.put("lt_max", resultMap.get("lt_max").toString());
        cv.put("lrl_min", resultMap.get("lrl_min").toString());
        cv.put("lrl_max", resultMap.get("lrl_max").toString());

        cv.put("pwinlra", resultMap.get("pwinlra").toString());
        cv.put("pwinlla", resultMap.get("pwinlla").toString());
        cv.put("pwinlt", resultMap.get("pwinlt").toString());
        cv.put("pwinlrl", resultMap.get("pwinlrl").toString());
        cv.put("pwinlll", resultMap.get("pwinlll").toString());

        cv.put("slm", resultMap.get("slm").toString());
        cv.put("slm_min", resultMap.get("slm_min").toString());
        cv.put("slm_max", resultMap.get("slm_max").toString());

        cv.put("fs", resultMap.get("fs").toString());
        cv.put("odk", resultMap.get("odk").toString());

        String dsDatas = cv.toString();
        ClsInBodyMainMainCalculation calculation = new ClsInBodyMainMainCalculation();
        cv = calculation.GetRankingValue(calculation.GetMinMaxValue(cv));

        ClsInBodyONDAO dao = new ClsInBodyONDAO(this);
        dao.insertInBodyONResult(cv);

        String strInBodyONHistoryID = cv.getAsString("UID_DATETIMES");
        mInsertInBodyTestReceiver(strInBodyONHistoryID);

        SendCommand((byte) 'H', (byte) 'N', null); // HN Command
        setPlayAudio(R.raw.finish);
        sendChangeUIReceiver(INBODYON_UI_CODE_TEST_CLOSE_FINISH + "", "0", "0");
    }

    /**
     * Announces the saved record's key to listeners of mInsertInBodyTestReceiver.
     */
    private void mInsertInBodyTestReceiver(String strHistoryIDCreatedTime) {
        Intent intent = new Intent("mInsertInBodyTestReceiver");
        intent.putExtra("UID_DATETIMES", strHistoryIDCreatedTime);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // UI 변경 정보 전달
    private void sendChangeUIReceiver(String strCode, String strMeasureWeight, String strTestPercent) {
        // Code 10 (test close) stops audio and cancels the scan task; 999 (closed after saving)
        // only cancels it. Every code is then broadcast with the weight and percent strings.
        if (strCode.equals("10")) {
            if (m_mpBackground != null && m_mpBackground.isPlaying()) {
                m_mpBackground.stop();
            }
            m_scanAsyncTask.cancel(true);   // 스캔 쓰레드 종료
        } else if (strCode.equals("999")) {
            m_scanAsyncTask.cancel(true);   // 스캔 쓰레드 종료
        }

        Intent intent = new Intent(INBODYON_TEST_UI_CHANGE_RECEIVER);
        intent.putExtra(INBODYON_TEST_UI_CHANGE, strCode);
        intent.putExtra(INBODYON_TEST_MEASURE_WEIGHT, strMeasureWeight);
        intent.putExtra(INBODYON_TEST_PERCENT, strTestPercent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Broadcasts a calibration code on bWAONCalibrationUIChange under the CalibrationCode extra,
     * with the same handling as above for codes 10 and 999.
     */
    private void sendChangeCalibrationReceiver(String strCode) {
        if (strCode.equals("10")) {
            if (m_mpBackground != null && m_mpBackground.isPlaying()) {
                m_mpBackground.stop();
            }
            m_scanAsyncTask.cancel(true);   // 스캔 쓰레드 종료
        } else if (strCode.equals("999")) {
            m_scanAsyncTask.cancel(true);   // 스캔 쓰레드 종료
        }

        Intent intent = new Intent(BWAON_CALIBRATION_CHANGE_RECEIVER);
        intent.putExtra(BWAON_CALIBRATOIN_CODE, strCode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Handles calibration requests from the screen. The extra named like the action must hold a
     * decimal code from 200 to 203, which is forwarded as the matching HG request. Other numbers
     * are ignored, and a missing or non-numeric extra makes parseInt throw.
     */
    BroadcastReceiver bWAONCalibrationSendFromApp = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String strBWAONCalibrationType = intent.getStringExtra(BWAON_CALIBRATION_FROM_APP);

            switch (Integer.parseInt(strBWAONCalibrationType)) {
                case INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE:
                    Log.e("Calibration", "0x00 - 센서 보정 응답 확인 0x00");
                    sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_DEFAULT_CODE);
                    break;
                case INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE:
                    Log.e("Calibration", "0x01 - 센서 보정 재시작 0x01");
                    sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_RETRY_CODE);
                    break;
                case INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE:
                    Log.e("Calibration", "0x02 - 센서 동작 확인 0x02");
                    sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_CODE);
                    break;
                case INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_AGAIN_CODE:
                    Log.e("Calibration", "0x03 - 센서 동작 재확인 0x03");
                    sendHGCommandWithData(INBODYON_CALIBRATION_COMMUNICATION_DATA_CHECK_AGAIN_CODE);
                    break;
                default:
                    break;
            }
        }
    };

    // Beacon 연결
    private void initBeacon() {

        // Each start broadcast builds a new utility instance.
        m_beaconServiceUtil = new BeaconServiceUtility(this);
    }

    private void beaconOnStart() {

        m_beaconServiceUtil.onStart(m_iBeaconManager, this);
    }

    private void beaconOnStop() {

        m_beaconServiceUtil.onStop(m_iBeaconManager, this);
    }

    /**
     * Runs once the beacon service binds. It installs the ranging handler and logging-only monitor
     * handlers, then starts ranging and monitoring over all beacons, since null identifiers match
     * any. A RemoteException from either start is only printed.
     */
    @Override
    public void onIBeaconServiceConnect() {
        m_iBeaconManager.setRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(Collection<IBeacon> iBeacons, Region region) {
                Iterator<IBeacon> iter = iBeacons.iterator();
                while (iter.hasNext()) {
                    IBeacon beacon = iter.next();
                    // Only the scale's advertising UUID matters. While the calibration or test
                    // screen is already shown, the rest of this batch is skipped.
                    if (beacon.getProximityUuid().equals(INBODYON_ADVERTISING_UUID)) {

                        if ("true".equals(m_settings.NowViewOnSensorCalibration) ||
                                "true".equals(m_settings.NowViewOnInBodyON)) {
                            break;
                        }

                        // 비콘 스캔 ==> 위치 설정
                        if (beacon.getRssi() >= m_settings.RSSIValue) {
                            m_bUseCalibration = mSettings.Calibration;
                            calibrationCheck = mSettings.CalibrationCheck;
                            // The test screen opens whenever calibration is off. With calibration
                            // on, it opens only while CalibrationCheck is false, and setting it to
                            // true blocks the next trigger.
                            if (!m_bUseCalibration || !calibrationCheck) {
                                mSettings.CalibrationCheck = true;
                                goInBodyONTestUI(true);
                            }
                            Log.e("Beacon", "beacon RSSI: " + beacon.getRssi());
                            break;
                        }
                    }
                }
            }
        });

        //region 비콘 모니터링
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
            public void didDetermineStateForRegion(int state, Region region) {
                Log.e("BeaconDetactorService", "didDetermineStateForRegion");

            }
        });

        //비콘을 찾기
        try {
            m_iBeaconManager.startRangingBeaconsInRegion(new Region("myRangingUniqueId", null, null, null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        //비콘 모니터링 시작
        try {
            m_iBeaconManager.startMonitoringBeaconsInRegion(new Region("myMonitoringUniqueId", null, null, null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        //endregion
    }

    /**
     * Listener callbacks from the scan task; nothing is done with them here.
     */
    @Override
    public void onEndSearchBeacon(List<BluetoothDevice> listDevice) {
    }

    @Override
    public void onFoundBeacon(BluetoothDevice bd) {
    }

    @Override
    public void onUnFoundBeacon(BluetoothDevice bd) {
    }

    private void initBluetoothLog()
    {
    }

    private void setConnectionResult(boolean connectionResult)
    {
    }

    private void addBluetoothLog(String sourceMethod, String data)
    {
    }

    /**
     * Recursively deletes the files under the cache directory, using getCacheDir when dir is null.
     * Subdirectories are emptied but left in place.
     */
    private void clearAppCache(File dir) {

        if(dir == null)
            dir = getCacheDir();
        if(dir == null)
            return;
        File[] direct = dir.listFiles();

        for(File file : direct) {
            if(file.isDirectory())
                clearAppCache(file);
            else
                file.delete();
        }
    }
}
