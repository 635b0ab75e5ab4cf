/*
 * Final sign-up screen: it shows six consent checkboxes, each with a link to its document in
 * SignUpDocument, and on confirm sends all values received from step 3 in one registration
 * request. The confirm button is driven by an OnCheckedChangeListener on every box, while separate
 * click listeners keep the check-all box in sync. checkAll changes each box in code, which fires
 * the checked-change listeners but not the click listeners. A successful registration saves the
 * auto-login choice from the fifth box, returns the entered values with RESULT_OK and finishes.
 */
package com.garleren.bwa.ui.member_sign_up;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpStep4Agree extends BaseActivity {
    /**
     * Step 3 starts this screen with this code and matches it in its onActivityResult.
     */
    public static final int REQUEST_CODE = 1192;

    /**
     * Extra keys read by initialize; their string values match SignUpStep3UserInfo's keys.
     */
    public static final String DATA_PHONE_NUMBER = "DATA_PHONE_NUMBER";
    public static final String DATA_EMAIL = "DATA_EMAIL";
    public static final String DATA_GENDER = "DATA_GENDER";
    public static final String DATA_HEIGHT = "DATA_HEIGHT";
    public static final String DATA_AGE = "DATA_AGE";
    public static final String DATA_PASSWORD = "DATA_PASSWORD";
    public static final String DATA_BIRTHDAY = "DATA_BIRTHDAY";

    private String mPhoneNumber = "";
    private String mEmail = "";
    private String mGender = "";
    private String mHeight = "";
    private String mAge = "";
    private String mPassword = "";
    private String mBirthday = "";

    private CheckBox chkAll;
    /**
     * Indexes 0 to 5 map to chkAgree1 through chkAgree6. Index 4 is not required for confirm and
     * also decides auto-login.
     */
    private CheckBox[] chkAgree;
    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_step4_agree);
        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.tvHeaderTitle.setText(header.tvHeaderTitle.getText().toString() + " (4/4)");
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        chkAll = findViewById(R.id.chkAll);
        chkAll.setOnClickListener(v -> checkAll());

        chkAgree = new CheckBox[6];
        chkAgree[0] = findViewById(R.id.chkAgree1);
        chkAgree[1] = findViewById(R.id.chkAgree2);
        chkAgree[2] = findViewById(R.id.chkAgree3);
        chkAgree[3] = findViewById(R.id.chkAgree4);
        chkAgree[4] = findViewById(R.id.chkAgree5);
        chkAgree[5] = findViewById(R.id.chkAgree6);

        for (CheckBox check : chkAgree) {
            // Confirm is enabled only when boxes 0, 1, 2, 3 and 5 are checked, and box 4 has no
            // effect on it. Because this listener also fires on changes made in code, checkAll
            // updates the button too.
            check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (chkAgree[0].isChecked() && chkAgree[1].isChecked() && chkAgree[2].isChecked()
                        && chkAgree[3].isChecked() && chkAgree[5].isChecked()) {
                    btnConfirm.setEnabled(true);

                } else {
                    btnConfirm.setEnabled(false);
                }
            });
        }

        // Click listeners fire only on user taps, so isAllCheck does not run while checkAll is
        // setting the boxes.
        for (CheckBox check : chkAgree) {
            check.setOnClickListener(v -> isAllCheck());
        }

        findViewById(R.id.tvAgreeView1).setOnClickListener(v -> goDocument(SignUpDocument.PAGE_TERMS_AND_CONDITION));
        findViewById(R.id.tvAgreeView2).setOnClickListener(v -> goDocument(SignUpDocument.PAGE_PRIVACY_POLICY));
        findViewById(R.id.tvAgreeView3).setOnClickListener(v -> goDocument(SignUpDocument.PAGE_SENSITIVE_INFORMATION));
        findViewById(R.id.tvAgreeView4).setOnClickListener(v -> goDocument(SignUpDocument.PAGE_LOCATION));
        findViewById(R.id.tvAgreeView5).setOnClickListener(v -> goDocument(SignUpDocument.PAGE_MARKETING));
        findViewById(R.id.tvAgreeView6).setOnClickListener(v -> goDocument(SignUpDocument.PAGE_MEMBER_INFO));

        // The checked-change listeners above use btnConfirm only when a box changes, and that
        // happens after this assignment.
        btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(v -> isValidAgree());

        if (InterfaceSettings.getInstance(this).UseBigTextMode) {
            btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else {
            btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        // Must run after the array is filled, because it indexes chkAgree.
        initSensitive();
    }

    private void goDocument(int pageNum) {
        Intent intent = new Intent(mContext, SignUpDocument.class);
        // REORDER_TO_FRONT brings an already running SignUpDocument to the front instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("PAGE", pageNum);
        startActivity(intent);
    }

    private void initSensitive() {
        // Shows boxes 2 to 5 only for country code 82 with language ko; otherwise their visibility
        // stays as the layout sets it.
        if (!TextUtils.isEmpty(mSettings.CountryCode)
                && mSettings.CountryCode.equals("82")
                && !TextUtils.isEmpty(mSettings.Language)
                && mSettings.Language.equals("ko")) {
            chkAgree[2].setVisibility(View.VISIBLE);
            chkAgree[3].setVisibility(View.VISIBLE);
            chkAgree[4].setVisibility(View.VISIBLE);
            chkAgree[5].setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initialize() {
        // Each field takes its extra, or null when that extra is absent.
        mPhoneNumber = getIntent().getStringExtra(DATA_PHONE_NUMBER);
        mAge = getIntent().getStringExtra(DATA_AGE);
        mEmail = getIntent().getStringExtra(DATA_EMAIL);
        mHeight = getIntent().getStringExtra(DATA_HEIGHT);
        mGender = getIntent().getStringExtra(DATA_GENDER);
        mPassword = getIntent().getStringExtra(DATA_PASSWORD);
        mBirthday = getIntent().getStringExtra(DATA_BIRTHDAY);
    }

    /**
     * Goes straight to the request; the required boxes are already enforced by the button's
     * enabled state.
     */
    private void isValidAgree() {
        requestSetNewUserInfo();
    }

    /**
     * Checks chkAll only when all six boxes, including index 4, are checked. The first unchecked
     * box clears chkAll and ends the scan.
     */
    private void isAllCheck() {
        for (CheckBox chk : chkAgree) {
            if (!chk.isChecked()) {
                chkAll.setChecked(false);
                return;
            }
        }

        chkAll.setChecked(true);
    }

    /**
     * Copies chkAll's state to every box.
     */
    private void checkAll() {
        for (CheckBox chk : chkAgree) {
            if (chkAll.isChecked()) {
                chk.setChecked(true);

            } else {
                chk.setChecked(false);
            }
        }
    }

    /********************************************************************************************
     * 신규 회원 등록
     */
    private void requestSetNewUserInfo() {
        // Without a network it alerts and returns before the loading bar opens, so nothing needs
        // closing.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        // Sends the password URL-encoded as UTF-8; if that encoding throws, the raw password is
        // sent instead.
        String pw = mPassword;

        try {
            pw = URLEncoder.encode(pw, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Box 4 is sent as the text true or false.
        String isSaveAutoLogin = "false";

        if (chkAgree[4].isChecked()) {
            isSaveAutoLogin = "true";
        }

        // Builds the service from the configured API URL and queues the call asynchronously. Empty
        // strings and two fixed true values fill the setNewUserInfo arguments that this screen
        // does not collect.
        Http.main(mContext, mSettings.ApiUrl)
                .setNewUserInfo(mSettings.ApiUrl, "", "", "", mPhoneNumber, pw, "", "", mBirthday
                        , mAge, mHeight, "", mSettings.CountryCode, mEmail, isSaveAutoLogin
                        , "", "", mGender, "true", "true")
                .enqueue(new Callback<BaseDataModel>() {
                    @Override
                    public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                        // The response is wrapped in a message with what set to 100. It is handled
                        // by a Handler bound to the looper of the thread running onResponse, where
                        // the loading bar is closed.
                        Message message = new Message();
                        message.obj = response;
                        message.what = 100;
                        @SuppressLint("HandlerLeak")
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    closeLoadingBar();
                                    @SuppressWarnings("unchecked")
                                    Response<BaseDataModel> responseBody = (Response<BaseDataModel>) msg.obj;
                                    // An unsuccessful HTTP response shows network_error_1.
                                    if (responseBody.isSuccessful()) {
                                        responseSuccess(responseBody.body());

                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                }
                            }

                            private void responseSuccess(final BaseDataModel response) {
                                // IsSuccess false shows network_error_2. IsSuccess true with any
                                // Data other than "1" shows nothing, and the screen stays open.
                                if (response.IsSuccess) {
                                    if (response.Data.equals("1")) {
                                        BaseAlert.show(mContext, R.string.member_123
                                                , R.string.member_122, (dialog, which) -> {
                                                    // Auto-login after registration follows what was
                                                    // chosen for box 4.
                                                    mSettings.UseAutoLogin = chkAgree[4].isChecked();
                                                    // Saves the choice under the UseAutoLogin key as
                                                    // well as in the in-memory setting.
                                                    mSettings.putBooleanItem("UseAutoLogin",
                                                            mSettings.UseAutoLogin);

                                                    // The phone number and password go under
                                                    // PHONE_NUMBER and PASSWORD rather than the DATA_
                                                    // keys. Step 3 forwards this Intent unchanged.
                                                    Intent result = new Intent();
                                                    result.putExtra("PHONE_NUMBER", mPhoneNumber);
                                                    result.putExtra(DATA_GENDER, mGender);
                                                    result.putExtra(DATA_AGE, mAge);
                                                    result.putExtra(DATA_EMAIL, mEmail);
                                                    result.putExtra(DATA_HEIGHT, mHeight);
                                                    result.putExtra("PASSWORD", mPassword);
                                                    result.putExtra(DATA_BIRTHDAY, mBirthday);
                                                    setResult(RESULT_OK, result);
                                                    finish();
                                                });
                                    }

                                } else {
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            }
                        };
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        // A transport failure only closes the loading bar; no alert is shown and
                        // the screen stays open for another attempt.
                        closeLoadingBar();
                        call.cancel();
                    }
                });
    }
}
