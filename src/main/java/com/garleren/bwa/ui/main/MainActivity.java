/*
 * Main screen of the app. It binds the layout to a view model, wires the menu and result views,
 * registers local broadcast receivers for measurement events, checks Bluetooth and location
 * permissions and switches, reloads user data, sends the push token to the server and may ask the
 * user to agree to the data access terms again. Each resume refreshes the profile header and the
 * latest stored result, then picks the normal or the fold result panel from the screen width in
 * dp. The receivers turn device events into navigation, sync uploads or a disconnect. Most shared
 * state lives in mSettings, whose fields are also written to persistent storage.
 */
package com.garleren.bwa.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.common.Common;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.user_interface.InterfaceUser;
import com.garleren.base.util.ClsUtil;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.base.util.DeviceUtils;
import com.garleren.base.util.permission.PermissionUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.BaseActivity_Beacon;
import com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.ClsInBodyONDAO;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.databinding.ActivityMainBinding;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.ui.bwa_counseling.BWAResultCounseling;
import com.garleren.bwa.ui.bwa_main.BWA_Main;
import com.garleren.bwa.ui.help.BWAHelp;
import com.garleren.bwa.ui.main.presenter.MainPresenter;
import com.garleren.bwa.ui.notification.Notification;
import com.garleren.bwa.ui.setup.SetupMain;
import com.garleren.bwa.ui.setup_cs.SetupCS;
import com.garleren.bwa.ui.setup_data_access.SetupDataAccessActivity;
import com.garleren.bwa.ui.setup_profile.SetupProfile;
import com.garleren.bwa.ui.test.Test;
import com.garleren.bwa.ui.tutorial.Tutorial;
import com.garleren.bwa.view_model.MainViewModel;

import java.text.DecimalFormat;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main
 * 메인 화면 액티비티
 */
public class MainActivity extends BaseActivity_Beacon {

    /**
     * Used only by the log line in the failure path of enableGPS.
     */
    private final String TAG = "###" + getClass().getSimpleName();

    /**
     * Created in initialize and read by initBWAResult on every resume, so initialize must run
     * before the first onResume.
     */
    private ClsMainDAO mClsMainDAO;
    /**
     * Queues stored measurements for upload and runs the upload in insertInBodyTest.
     * syncInBodyHandler uses it to mark the queue as uploaded.
     */
    private ClsInBodyONDAO clsInBodyONDAO;

    /**
     * The receivers are kept in fields so that unregisterAllBroadcast can remove the same
     * instances that initBroadcast registered.
     */
    private BroadcastReceiver mInsertInBodyTestReceiver;
    private BroadcastReceiver mInBodyONCatchReceiver;
    private BroadcastReceiver mInBodyONStartBLEScan;
    private BroadcastReceiver mInBodyONTestDone, mInBodyONTestStop;

    private BroadcastReceiver mTestReceiver;

    /**
     * Each value view in the normal result panel has a Fold twin. initBWAResult writes to both so
     * either panel is ready when onResume chooses one.
     */
    TextView tvMainMenu1, tvMainMenu2, tvMainMenu3, tvMainMenu4, tvTextNoData, tvMainResultDatetime, tvMainValueWeight, tvMainWeightUnit, tvMainValueWED, tvTextNoDataFold, tvMainResultDatetimeFold, tvMainValueWeightFold, tvMainWeightUnitFold, tvMainValueWEDFold;
    Button btnStartTest, btnStartTestFold;
    ConstraintLayout layoutMainResult, layoutMainResultFold;
    Group groupNoResult, groupResultExist, groupResultExistFold, groupNoResultFold;
    ImageView imgMainProfile;

    private MainPresenter mPresenter;

    private MainViewModel viewModel;

    /**
     * Result of REQUEST_ENABLE_BT is ignored in onActivityResult. Result of
     * REQUEST_ENABLE_BT_FOR_S runs checkPermission again so the Android 12+ flow continues after
     * the enable prompt.
     */
    private final int REQUEST_ENABLE_BT = 10, REQUEST_ENABLE_BT_FOR_S = 11;
    private boolean mIsNoData = false;

    // Request Code
    public static final int GPS_REQUEST = 0x384;

    /**
     * The order matters: views are looked up before initialize writes the unit labels, the DAOs
     * exist before onResume reads results, and the receivers are registered before checkPermission
     * may start scanning.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the country code, locale and API URL at error level each time the screen is
        // created.
        Log.e("Country", "countrycode: "+ mSettings.CountryCode);
        Log.e("Country", "countrylocale: "+ mSettings.CountryLocale);
        Log.e("Country", "ApiUrl: "+ mSettings.ApiUrl);

        // Set UI
        ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The view model is set on the binding so that initProfile can change the title through
        // its observable mainTitle field.
        viewModel = new MainViewModel();
        mPresenter = new MainPresenter();
        binding.setVm(viewModel);

        // Must come first, because initialize and initBWAResult write to the views found here.
        initLayout();
        initialize();
        initBroadcast();

        // May open a permission dialog or a Bluetooth enable prompt, so the rest of onCreate
        // continues while the user answers.
        checkPermission();

        // Runs before onResume, where initProfile reads the user name and icon fields.
        reloadUserData();

        sendPushInfo();

        // Shows the terms dialog only when mSettings.IsNeedDataAccess is set.
        checkNeedDataAccess();
    }

    /**
     * Sets up two copies of the result panel, normal and fold, with the same listeners. onResume
     * later decides which one is visible.
     */
    @Override
    protected void initLayout() {

        // Fold
        layoutMainResultFold = findViewById(R.id.layoutMainResultFold);
        // The fold panel tests the normal panel's groupResultExist. initBWAResult sets the normal
        // and fold groups together, so this still tells whether a stored result exists.
        layoutMainResultFold.setOnClickListener(v -> {
            // 측정결과가 있을 경우에만 이동
            if (groupResultExist.getVisibility() == View.VISIBLE)
                goBWA_Main();
        });

        groupResultExistFold = findViewById(R.id.groupResultExistFold);

        groupNoResultFold = findViewById(R.id.groupNoResultFold);
        // Both no-result groups start hidden. initBWAResult picks the right groups on the first
        // resume.
        groupNoResultFold.setVisibility(View.GONE);

        tvMainResultDatetimeFold = findViewById(R.id.tvMainResultDatetimeFold);
        tvMainValueWeightFold = findViewById(R.id.tvMainValueWeightFold);
        tvMainWeightUnitFold = findViewById(R.id.tvMainWeightUnitFold);
        tvMainValueWEDFold = findViewById(R.id.tvMainValueWEDFold);

        btnStartTestFold = findViewById(R.id.btnStartTestFold);
        btnStartTestFold.setOnClickListener(v -> {
            // 측정하러 가기
            goBWA_Test();
        });

        tvTextNoDataFold = findViewById(R.id.tvTextNoDataFold);

        // Normal
        layoutMainResult = findViewById(R.id.layoutMainResult);
        layoutMainResult.setOnClickListener(v -> {
            // 측정결과가 있을 경우에만 이동
            if (groupResultExist.getVisibility() == View.VISIBLE)
                goBWA_Main();
        });

        groupResultExist = findViewById(R.id.groupResultExist);

        groupNoResult = findViewById(R.id.groupNoResult);
        groupNoResult.setVisibility(View.GONE);

        tvMainResultDatetime = findViewById(R.id.tvMainResultDatetime);
        tvMainValueWeight = findViewById(R.id.tvMainValueWeight);
        tvMainWeightUnit = findViewById(R.id.tvMainWeightUnit);
        tvMainValueWED = findViewById(R.id.tvMainValueWED);

        btnStartTest = findViewById(R.id.btnStartTest);
        btnStartTest.setOnClickListener(v -> {
            // 측정하러 가기
            goBWA_Test();
        });

        tvTextNoData = findViewById(R.id.tvTextNoData);

        tvMainMenu1 = findViewById(R.id.tvMainMenu1);
        tvMainMenu1.setOnClickListener(v -> {
            // BWA Help(사용자 가이드)
            goBWAHelp();
        });

        // koKR 모드
        if (mSettings.CountryLocale.equals("KR")) {
            // Menu 2 gets a click handler and loses its blur overlay only when CountryLocale is
            // "KR". In other locales tvMainMenu2 is never looked up and the overlay stays visible
            // over it.
            tvMainMenu2 = findViewById(R.id.tvMainMenu2);
            tvMainMenu2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goCounseling();
                }
            });
            findViewById(R.id.mainMenu2Blur).setVisibility(View.GONE);
        }
        // koKR 모드 아닐 경우
        else {
            findViewById(R.id.mainMenu2Blur).setVisibility(View.VISIBLE);
        }
        tvMainMenu3 = findViewById(R.id.tvMainMenu3);
        tvMainMenu3.setOnClickListener(v -> {
            // Setup
            goSetup();
        });

        tvMainMenu4 = findViewById(R.id.tvMainMenu4);
        tvMainMenu4.setOnClickListener(v -> {
            goNotification();
        });

        imgMainProfile = findViewById(R.id.imgMainProfile);
        // Clips the profile picture to the outline of its background, so a rounded background
        // crops the loaded image.
        imgMainProfile.setClipToOutline(true);
        imgMainProfile.setOnClickListener(v -> {
            // Profile
            goProfile();
        });

    }

    /**
     * REORDER_TO_FRONT brings an existing instance of the target screen forward instead of
     * stacking a new one. The other go* methods that set this flag behave the same way.
     */
    private void goCounseling() {
        Intent intent = new Intent(mContext, BWAResultCounseling.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * Opens the notification list.
     */
    private void goNotification() {
        Intent intent = new Intent(mContext, Notification.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * Opens the settings menu.
     */
    private void goSetup() {
        Intent intent = new Intent(mContext, SetupMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * Switches the unit labels to the pound string only when UnitWeight is "lbs". Otherwise the
     * labels from the layout stay. The fold label is wrapped in parentheses.
     */
    @Override
    protected void initialize() {

        if (mSettings.UnitWeight.equals("lbs")) {
            tvMainWeightUnit.setText(getResources().getString(R.string.common_lb));
            tvMainWeightUnitFold.setText("(" + getResources().getString(R.string.common_lb) + ")");
        }

        // DAO
        clsInBodyONDAO = new ClsInBodyONDAO(mContext);
        mClsMainDAO = new ClsMainDAO(mContext);
    }

    /**
     * Asks the shared user object to reload, so later reads of mUser fields see fresh values.
     */
    private void reloadUserData() {
        mUser.reloadData();
    }

    /**
     * 측정결과 초기화
     */
    private void initBWAResult() {
        // BWA 데이터 조회
        DashbordVO vo = mClsMainDAO.selectBWA_Data();

        // 데이터가 없을 경우 결과 없는 화면
        if (vo == null) {
            // With no stored result, both panels show the empty state and the start test buttons.
            groupNoResult.setVisibility(View.VISIBLE);
            groupResultExist.setVisibility(View.GONE);
            groupNoResultFold.setVisibility(View.VISIBLE);
            groupResultExistFold.setVisibility(View.GONE);

            // 큰/작은 글자 모드에 따른 글자 사이즈 적용
            if (InterfaceSettings.getInstance(this).UseBigTextMode) {
                // Sizes in this branch come from UseBigTextMode of
                // InterfaceSettings.getInstance(this): 16/20 dp in big mode, 14/16 dp otherwise.
                tvTextNoData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                btnStartTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tvTextNoDataFold.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                btnStartTestFold.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else {
                tvTextNoData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                btnStartTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvTextNoDataFold.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                btnStartTestFold.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        } else { // 데이터가 있을 경우 결과 있는 화면
            // A stored result exists, so both panels show values and the panel click opens
            // BWA_Main.
            groupNoResult.setVisibility(View.GONE);
            groupResultExist.setVisibility(View.VISIBLE);
            groupNoResultFold.setVisibility(View.GONE);
            groupResultExistFold.setVisibility(View.VISIBLE);

            // 데이터 삽입
            String strDate = DateTimeUtils.ConvertDateToFormat(vo.Datetimes, "yyyyMMddHHmmss", "yyyy.MM.dd", mSettings.LanguageLocale);
            // The stored timestamp is in yyyyMMddHHmmss form and is shown as yyyy.MM.dd, formatted
            // in the language locale.
            tvMainResultDatetime.setText(strDate);
            tvMainResultDatetimeFold.setText(strDate);

            double value;
            try {
                // A null or non-numeric WT throws and falls back to 0.0, which is then shown as
                // "-".
                value = Double.parseDouble(vo.WT);
            } catch (Exception e) {
                value = 0.0;
                e.printStackTrace();
            }

            // Zero is treated as "no value". For example, WT "72.46" becomes 72.46 and is shown as
            // "72.5", while "0" or "abc" are shown as "-".
            if (value == 0.0) {
                tvMainValueWeight.setText("-");
                tvMainValueWeightFold.setText("-");

            } else {
                if (mSettings.UnitWeight.equals("lbs")) {
                    // The kg value is rounded to one decimal first and passed as text to
                    // ConvertKgToLb, so the pound figure comes from the rounded kg value.
                    tvMainValueWeight.setText(Common.UnitWeight.ConvertKgToLb(new DecimalFormat("0.0").format(value)));
                    tvMainValueWeightFold.setText(Common.UnitWeight.ConvertKgToLb(new DecimalFormat("0.0").format(value)));
                } else {
                    tvMainValueWeight.setText(new DecimalFormat("0.0").format(value));
                    tvMainValueWeightFold.setText(new DecimalFormat("0.0").format(value));
                }
            }

            try {
                // Reuses value for WED with the same fallback: a parse failure or zero is shown as
                // "-".
                value = Double.parseDouble(vo.WED);
            } catch (Exception e) {
                value = 0.0;
                e.printStackTrace();
            }

            if (value == 0.0) {
                tvMainValueWED.setText("-");
                tvMainValueWEDFold.setText("-");
            } else {
                // WED is shown with three decimals. For example, "0.38" is shown as "0.380".
                tvMainValueWED.setText(new DecimalFormat("0.000").format(value));
                tvMainValueWEDFold.setText(new DecimalFormat("0.000").format(value));
            }

            // 큰 글자 모드 적용
            if (mSettings.UseBigTextMode) {
                // Big text mode: values 48 dp bold, unit 28 dp. The other branch uses 36/18 dp
                // normal. Both branches set the typeface explicitly, so switching modes between
                // resumes resets the style.
                tvMainValueWeight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
                tvMainValueWeight.setTypeface(null, Typeface.BOLD);
                tvMainWeightUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                tvMainWeightUnit.setTypeface(null, Typeface.BOLD);
                tvMainValueWED.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
                tvMainValueWED.setTypeface(null, Typeface.BOLD);

                tvMainValueWeightFold.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
                tvMainValueWeightFold.setTypeface(null, Typeface.BOLD);
                tvMainValueWEDFold.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
                tvMainValueWEDFold.setTypeface(null, Typeface.BOLD);
            } // 작은 글자 모드 적용
            else {
                tvMainValueWeight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                tvMainValueWeight.setTypeface(null, Typeface.NORMAL);
                tvMainWeightUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tvMainWeightUnit.setTypeface(null, Typeface.NORMAL);
                tvMainValueWED.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                tvMainValueWED.setTypeface(null, Typeface.NORMAL);

                tvMainValueWeightFold.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                tvMainValueWeightFold.setTypeface(null, Typeface.NORMAL);
                tvMainValueWEDFold.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                tvMainValueWEDFold.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * 유저 프로필 초기화
     */
    private void initProfile() {
        // Any exception while building the title or loading the image is only printed, so the
        // previous title and image stay.
        try {
            // Title
            String name = MemberUtil.getDisplayName(mUser.UserNickName, mUser.Name, mUser.LoginID);
            // The display name from MemberUtil replaces the #NAME# placeholder in the main_1
            // string.
            String title = getString(R.string.main_1).replace("#NAME#", name);
            viewModel.mainTitle.set(title);

            // Profile Image
            if (TextUtils.isEmpty(mUser.UserPIcon)) {
                // An empty icon URL clears the image with resource id 0. Otherwise Glide loads the
                // URL into the view asynchronously.
                imgMainProfile.setImageResource(0);
            } else {
                Glide.with(mContext).load(mUser.UserPIcon).into(imgMainProfile);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each receiver is registered under an action string equal to its field name. Senders
     * elsewhere must use these exact strings.
     */
    private void initBroadcast() {
        // 알람 설정
        mPresenter.setAlarm(mContext);

        // Shows the "Data" extra of the broadcast in an alert whose OK handler does nothing.
        mTestReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra("Data");
                BaseAlert.show(mContext, data, (dialog, which) -> {

                }, null);
            }
        };

        // 측정 완료 후 데이터 삽입을 위한 Broadcast Receiver 설정
        mInsertInBodyTestReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // The measurement key arrives as the UID_DATETIMES extra. An empty or missing key
                // skips queuing but still tries a sync.
                String UID_DateTimes = intent.getStringExtra("UID_DATETIMES");

                insertInBodyTest(UID_DateTimes);

                // Sent after insertInBodyTest returns, so listeners for
                // mRefreshInBodyResultReceiver can reload results.
                Intent intent2 = new Intent("mRefreshInBodyResultReceiver");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent2);
            }
        };

        // InBodyON 메인 화면 이동 및 BLE Scan 시작을 위한 Broadcast Receiver 설정
        mInBodyONCatchReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                Log.e("INBODYON_BLE_DEBUG", "Main " + "mInBodyONCatchReceiver");

                // Opens the test screen only when calibration is off. Scanning below depends only
                // on the RunBLE extra, which defaults to true when absent.
                if (!mSettings.Calibration) {
                    goInBodyONMain();
                }

                boolean RunBLE = intent.getBooleanExtra("RunBLE", true);

                if (RunBLE) {
                    startBLEScan(false);
                }
            }
        };

        // BLE Scan 시작을 위한 Broadcast Receiver 설정
        mInBodyONStartBLEScan = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                Log.e("INBODYON_BLE_DEBUG", "Main " + "mInBodyONStartBLEScan");

                // Starts the BLE scan with no navigation.
                startBLEScan(false);
            }
        };

        // 측정 완료 후 bwa result를 위한 Broadcast Receiver 설정
        mInBodyONTestDone = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                Log.e("INBODYON_BLE_DEBUG", "Main " + "mInBodyONTestDone");

                // Waits 500 ms before opening BWA_Main with the test done flag "true". The Handler
                // is tied to the thread that delivers the broadcast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goBWA_Main("true");
                    }
                }, 500);
            }
        };

        // 인바디 테스트 중지 알림(블루투스 disconnect)
        mInBodyONTestStop = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("BLE", "BLE Disconnect in broadcast");

                // Disconnect always happens. The extra below only decides whether the support
                // screen opens too.
                setDisconnect();

                // Only the exact string "true" opens SetupCS. A missing extra or any other value
                // does nothing more.
                String goCS = intent.getStringExtra("GO_CS_MAIN");
                if (goCS != null) {
                    if ("true".equals(goCS)) {
                        goSetupCS();
                    }
                }
            }
        };

        // Broadcast 등록
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mInsertInBodyTestReceiver, new IntentFilter("mInsertInBodyTestReceiver"));
        // Registration happens once, in onCreate. unregisterAllBroadcast undoes it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mInBodyONCatchReceiver, new IntentFilter("mInBodyONCatchReceiver"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mInBodyONStartBLEScan, new IntentFilter("mInBodyONStartBLEScan"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mInBodyONTestDone, new IntentFilter("mInBodyONTestDone"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mInBodyONTestStop, new IntentFilter("mInBodyONTestStop"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mTestReceiver, new IntentFilter("mTestReceiver"));

    }

    /**
     * Profile and result are rebuilt on every resume, so changes made on the profile or
     * measurement screens show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Set Current Activity Name
        mSettings.CurrentActivity = this.getClass().getName();

        // Profile
        initProfile();
        initBWAResult();

        // Posting waits until the view is attached and laid out. The choice itself uses the
        // display metrics; the view width is only logged.
        layoutMainResultFold.post(new Runnable() {
            @Override
            public void run() {
                Log.e("Width", "layoutWidth: "+layoutMainResultFold.getWidth());
                // 현재 기기의 가로 픽셀 수를 밀도(density)로 나눈다. (dp단위로 변환)
                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                float density = displayMetrics.density;
                // Converts screen pixels to dp. For example, 1080 px at density 3.0 is 360 dp,
                // which is below 390, so the fold panel is shown. 1440 px at density 3.5 is about
                // 411 dp, so the normal panel is shown.
                float dpWidth = width / density;
                Log.e("Width", "layoutDPWidth: "+dpWidth);
                if (dpWidth < 390) {
                    // INVISIBLE keeps the hidden panel's space in the layout, unlike GONE.
                    layoutMainResult.setVisibility(View.INVISIBLE);
                    layoutMainResultFold.setVisibility(View.VISIBLE);
                } else {
                    layoutMainResult.setVisibility(View.VISIBLE);
                    layoutMainResultFold.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * InBody 측정하러 가기
     */
    private void goBWA_Test() {
        // The start test buttons open the Tutorial screen, not the measurement screen itself.
        Intent intent = new Intent(mContext, Tutorial.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * BWA 메인 화면으로 이동
     */
    private void goBWA_Main() {
        // Opens the result screen without the test done extra. Used when the result panel is
        // tapped.
        Intent intent = new Intent(mContext, BWA_Main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * BWA 메인 화면으로 이동
     */
    private void goBWA_Main(String IsTestDone) {
        Intent intent = new Intent(mContext, BWA_Main.class);
        // Passes the flag as a String under BWA_Main's key. The test done receiver passes "true".
        intent.putExtra(BWA_Main.INTENT_KEY_IS_TEST_DONE, IsTestDone);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * BWA 도움말 화면으로 이동
     */
    private void goBWAHelp() {
        Intent intent = new Intent(mContext, BWAHelp.class);
        // Tells the help screen it was opened from the main screen.
        intent.putExtra(BWAHelp.DATA_FROM_MAIN, "true");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * Setup Profile 화면으로 이동
     */
    private void goProfile() {
        // The profile picture opens the profile setup screen.
        Intent intent = new Intent(mContext, SetupProfile.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * Receiver UnRegisterReceiver
     * 리시버 등록 해제
     */
    private void unregisterAllBroadcast() {

        // 브로드캐스트 해제
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mInsertInBodyTestReceiver);
        // Removes the same receiver instances that initBroadcast registered.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mInBodyONCatchReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mInBodyONStartBLEScan);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mInBodyONTestDone);

        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mInBodyONTestStop);

        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mTestReceiver);

        // Also removes the receivers that the base class registered.
        super.removeSuperBroadcast();
    }

    /**
     * Android 12+ needs scan, connect and fine location, and scans only once all are granted and
     * the adapter is on. Older versions need only fine location, and scan only when both GPS and
     * Bluetooth are on. On 12+ the scan starts even while GPS is off; checkGPSEnable only prompts.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            final String[] reqPermissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};
            String[] needPermissions = PermissionUtils.checkPermission(this, reqPermissions);

            if (needPermissions.length >= 1) {
                // Request code 17 is handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mActivity, needPermissions, 17);
            } else {
                // Android 12 체크
                BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                if (!bluetoothAdapter.isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // onActivityResult runs checkPermission again for this code, so the flow
                    // continues once the user answers the prompt.
                    startActivityForResult(intent, REQUEST_ENABLE_BT_FOR_S);
                } else {
                    checkGPSEnable();

                    // 체중계 테스트 유도 세팅 발 아래로 내려가 있을 경우 BLE Scan 시작
                    checkInBodyONSettings();

                    // Bluetooth Scan
                    startBluetoothScan();
                }
            }
        } else {
            // Android 11 체크
            if (!PermissionUtils.checkPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                String[] blePermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(mActivity, blePermissions, 17);
            } else {
                // BLE 및 GPS세팅 체크는 InBodyON 사용하는 경우에만
                if (!mSettings.UseInBodyON.isEmpty()) {
                    checkInBodyONSettings();

                    checkBluetoothEnable();
                    checkGPSEnable();
                }

                // Scans only when both switches are already on. If the user turns them on from the
                // prompts, checkPermission has to run again before scanning starts.
                if (isGPSEnable() && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    // Bluetooth Scan
                    startBluetoothScan();
                }
            }
        }
    }

    /**
     * Bluetooth Scan(InBody On 이용 시)
     */
    private void startBluetoothScan() {
        // InBodyON 사용으로 변경
        Handler handler = new Handler();
        // The scan broadcast below is sent at once. USE_INBODY_ON becomes "1" in memory and in
        // storage only 2 s later, so during that window the setting still holds its old value.
        handler.postDelayed(() -> {

            // InBodyON 사용으로 변경
            mSettings.UseInBodyON = "1";
            mSettings.putStringItem("USE_INBODY_ON", mSettings.UseInBodyON);

        }, 2000);

        // InBodyON Bluetooth Scan 시작
        Intent receiverIntent = new Intent("BeaconServiceONOFFReceiver");
        // Asks the beacon service to start through a local broadcast with IsBeaconStart true.
        receiverIntent.putExtra("IsBeaconStart", true);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(receiverIntent);
    }

    /**
     * 체중계 테스트 유도 세팅 발 아래로 내려가 있을 경우
     * BLE Scan 시작
     */
    private void checkInBodyONSettings() {
        // Records and stores that the main screen is showing, every time this runs.
        mSettings.NowViewOnMain = "true";
        mSettings.putStringItem("NOW_VIEW_ON_MAIN", mSettings.NowViewOnMain);

        // 인 바디 테스트 가기 텍스트 보고 있을때여야만 함.
        if (mSettings.GoViewInBodyON != null && mSettings.GoViewInBodyON.equals("true")) {
            // The flag is cleared and stored before moving on, so the next call does not open the
            // test screen again.
            mSettings.GoViewInBodyON = "";
            mSettings.putStringItem("GO_VIEW_INBODY_ON", mSettings.GoViewInBodyON);

            // InBodyON 메인 화면으로 이동
            goInBodyONMain();

            // BLE SCAN 시작
            startBLEScan(false);
        }
    }

    /**
     * 블루투스 상태 체크
     */
    public void checkBluetoothEnable() {
        // Opens the enable prompt only when the default adapter is off.
        BluetoothAdapter checkbt = BluetoothAdapter.getDefaultAdapter();
        if (!checkbt.isEnabled()) {
            BluetoothSetup();
        }
    }

    /**
     * 블루투스 연결 가능하도록 설정
     */
    public void BluetoothSetup() {
        // Checks the adapter again before prompting. The result for REQUEST_ENABLE_BT is ignored
        // in onActivityResult.
        BluetoothAdapter checkBT = BluetoothAdapter.getDefaultAdapter();
        if (!checkBT.isEnabled()) {
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT);
        }
    }

    /**
     * GPS 동작여부 체크 및 GPS 켜기
     */
    public void checkGPSEnable() {
        // A missing LocationManager counts as GPS off. The alert has no cancel handler. Its OK
        // button opens the system location settings below Android O, or the Play services
        // resolution dialog from Android O on.
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BaseAlert.show(mContext, R.string.test_17, (dialog, which) -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    goGPSSetting();
                } else {
                    enableGPS();
                }
            }, null);
        }
    }

    /**
     * Same test as checkGPSEnable, but with no prompt. A null manager returns false.
     */
    private boolean isGPSEnable() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * GPS On으로 설정할 수 있는 화면으로 이동
     */
    private void goGPSSetting() {
        // GPS 설정화면으로 이동
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The user must turn GPS on by hand. Nothing is checked when they come back.
        mContext.startActivity(intent);
    }

    /**
     * GPS Enable
     */
    private void enableGPS() {
        // This request only tells checkLocationSettings what is needed: high accuracy, 10 s
        // interval, 2 s fastest. No location updates are requested.
        final LocationRequest REQUEST = LocationRequest.create()
                .setInterval(10 * 1000)
                .setFastestInterval(2000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(REQUEST);
        SettingsClient client = LocationServices.getSettingsClient((Activity) mContext);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener((Activity) mContext, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // All location settings are satisfied. The client can initialize
                // location requests here.
            }
        });
        // Errors that cannot be resolved are dropped. A resolvable one shows the system dialog
        // under GPS_REQUEST, which onActivityResult treats with its default branch.
        task.addOnFailureListener((Activity) mContext, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (!(e instanceof ResolvableApiException)) {
                    return;
                }
                ((ApiException) e).getStatusCode();
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult((Activity) mContext, GPS_REQUEST);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                    Log.i(TAG, "PendingIntent unable to execute request.");
                }
            }
        });
    }

    /**
     * InBodyON 메인 화면으로 이동
     */
    private void goInBodyONMain() {
        // Starts the test screen without the reorder flag that the other navigation methods use.
        Intent intent = new Intent(mContext, Test.class);
        startActivity(intent);
    }

    /**
     * InBodyTest 데이터 삽입
     *
     * @param UID_DateTimes UID_Datetimes
     */
    public void insertInBodyTest(String UID_DateTimes) {
        // UID is read before the sync, so the upload uses the UID that was current when the
        // broadcast arrived.
        String UID = mSettings.UID;
        if (!TextUtils.isEmpty(UID_DateTimes)) {
            ContentValues contents = new ContentValues();
            contents.put("TableName", "InBody_Data_Tables");
            contents.put("PKValue", UID_DateTimes);
            contents.put("IsUpload", "0");
            // Adds a queue row keyed by the measurement key with IsUpload "0". syncInBodyHandler
            // marks the table as uploaded after the server confirms.
            clsInBodyONDAO.insertSyncUpload(contents);
        }

        // Internet 연결이 가능할 경우 즉시 Sync
        boolean isInterConnect = ClsNetworkCheck.isConnectable(mContext);
        if (isInterConnect) {
            // InBodyTest Sync 요청
            String loginSyncDatetime = mSettings.LoginSyncDatetime;
            // Sync runs whenever the network is reachable, even when this call queued nothing.
            // Results arrive on syncInBodyHandler.
            clsInBodyONDAO.SyncUploadInBody(mContext, syncInBodyHandler, UID, loginSyncDatetime);
        }
    }

    /**
     * Opens the support screen. Reached only from the test stop receiver when GO_CS_MAIN is
     * "true".
     */
    private void goSetupCS() {
        Intent intent = new Intent(mContext, SetupCS.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * 백그라운드 동기화를 위한 핸들러(Sync Data Upload)
     * - insert시 사용
     */
    private final Handler syncInBodyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Only message code 3 is handled. Its obj must be a StringBuilder holding the JSON
            // response; any other code is ignored.
            switch (msg.what) {

                case 3:

                    // A null obj gives an empty string, so the JSONObject constructor throws and
                    // the catch below skips the update.
                    String msgStr = msg.obj != null ? ((StringBuilder) msg.obj).toString() : "";

                    boolean IsSuccessUpload = false;
                    try {
                        JSONObject jsonObject = new JSONObject(msgStr);

                        // getString turns a JSON boolean true into "true", so both a boolean and a
                        // string IsSuccess count as success. A missing key throws and skips the
                        // update.
                        if ("true".equals(jsonObject.getString("IsSuccess"))) {
                            IsSuccessUpload = true;
                        }

                        if (IsSuccessUpload) {
                            // Marks the InBody_Data_Tables queue entries as uploaded only after a
                            // confirmed success.
                            clsInBodyONDAO.updateSyncUpload("InBody_Data_Tables");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes every receiver when the screen is destroyed.
        unregisterAllBroadcast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Bluetooth
            case REQUEST_ENABLE_BT:
                break;

            case REQUEST_ENABLE_BT_FOR_S:
                // Checks again after the Android 12+ enable prompt, whatever the user chose. If
                // Bluetooth is still off, the prompt opens again.
                checkPermission();
                break;

            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 17:
                // On grant this scans at once and then runs checkPermission, which may reach
                // startBluetoothScan again. On denial nothing happens.
                PermissionUtils.checkPermissionResult(mContext, permissions, grantResults, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        // Bluetooth Scan
                        startBluetoothScan();

                        checkPermission();
                    }

                    @Override
                    public void permissionDenied() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 백버튼 2번 눌러 앱 종료
     */
    protected long lBackPressedTime;

    /**
     * The first press stores the time and shows a toast. A second press within 2000 ms exits. For
     * example, presses at 10000 and 11500 ms differ by 1500, so the app exits. A press at 12500 ms
     * differs by 2500, so the toast shows again and the time is reset. lBackPressedTime starts at
     * 0, so the first press never exits.
     */
    @Override
    public void onBackPressed() {

        // 2초 이내 빠른시간에 다시한번 백버튼 누를 경우
        long lNowLongBackPressedTime = System.currentTimeMillis();

        if (lNowLongBackPressedTime - lBackPressedTime < 2000) {
            unregisterAllBroadcast();
            ClsUtil.clearAppCache(null, mContext);
            // Closes every activity in this task's affinity after removing the receivers and
            // clearing the app cache.
            finishAffinity();

            // Clearing the singletons makes the next getInstance build fresh settings and user
            // objects.
            InterfaceSettings.instance = null;
            InterfaceUser.instance = null;

        } else {
            lBackPressedTime = lNowLongBackPressedTime;
            Toast.makeText(mContext, R.string.main_4, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Push 설정
     * */
    private void sendPushInfo() {
        // Get token
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The token from Firebase is sent as deviceToken. The raw device token is
                        // always sent as an empty string.
                        String token = s.toString();

                        String deviceTokenRaw = "";
                        requestRegisterPushUserInfo(deviceTokenRaw, token);
                    }
                });
    }

    /**
     * 푸시 토큰 정보 전송 요청
     *
     * @param deviceTokenRaw 디바이스 토큰
     * @param deviceToken 토큰정보
     */
    private void requestRegisterPushUserInfo(String deviceTokenRaw, String deviceToken) {

        // Most fields are fixed literals; only app version, device data, locale, UID and the
        // trimmed tokens change per call.
        Call<BaseDataModel> reqOK = Http.main(mContext, mSettings.ApiUrl).registerPushUserInfo(mSettings.ApiUrl, mSettings.PushAppName, DeviceUtils.getAppVersionName(mContext), "", "sandbox",
                deviceTokenRaw.trim(), deviceToken.trim(), Build.MODEL, DeviceUtils.getDeviceName(), Build.VERSION.RELEASE, "",
                "", DeviceUtils.getLocale(mContext), "android", "enabled", "enabled", "enabled", "active", mSettings.UID);

        reqOK.enqueue(new Callback<BaseDataModel>() {
            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                // Retrofit's Android callbacks run on the main thread, so the Handler created here
                // posts the check back to that thread's looper.
                Message msg = new Message();
                msg.obj = response;
                msg.what = 100;

                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                            // Only a successful HTTP response is checked. A body with IsSuccess
                            // false shows network_error_2. An HTTP error status is ignored.
                            if (response.isSuccessful()) {
                                boolean success = response.body().IsSuccess;

                                if (!success) {
                                    // 등록에 실패한 경우
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            }
                        }
                    }
                }.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                // A network failure only cancels the call. Nothing is shown and nothing is
                // retried.
                call.cancel();
            }
        });
    }

    /** Data Access Right의 약관이 수정된 경우, 재동의를 위한 UI 작업 */
    private void checkNeedDataAccess() {

        // The dialog cannot be cancelled. Close leaves IsNeedDataAccess set, so the dialog shows
        // again on the next onCreate.
        if (mSettings.IsNeedDataAccess){

            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage(mContext.getString(R.string.inbody_data_access_right_5))
                    .setPositiveButton(mContext.getString(R.string.common_go_agree), (dialog1, which) -> {
                        // The flag is checked again at tap time. The link extra is added only when
                        // a URL is stored, then the flag and URL are cleared in memory and in
                        // storage so the dialog does not return.
                        if (mSettings.IsNeedDataAccess) {
                            Intent intent = new Intent(mContext, SetupDataAccessActivity.class);

                            if (!mSettings.DataAccessNeedUrl.isEmpty()) {
                                intent.putExtra("DataAccessLink", mSettings.DataAccessNeedUrl);
                            }

                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);

                            mSettings.IsNeedDataAccess = false;
                            mSettings.DataAccessNeedUrl ="";
                            mSettings.putBooleanItem("isOpenDataAccessPopup", false);
                            mSettings.putStringItem("DataAccessNeedUrl", mSettings.DataAccessNeedUrl);
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.common_close), (dialog, which) -> {
                    })
                    .create();
            // AlertDialog creates its buttons only when shown, so getButton must come after show.
            alertDialog.show();
            // 버튼 갱신
            Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // Forces both buttons to redraw after the dialog is shown.
            btnPositive.invalidate();
            btnNegative.invalidate();

        }
    }
}
