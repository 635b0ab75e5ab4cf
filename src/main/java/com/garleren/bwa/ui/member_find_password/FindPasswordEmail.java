/*
 * First step of password recovery by email: the user enters a phone number and an email address,
 * and the server is asked to send a verification code. The send button is enabled only while both
 * fields are non-empty. A tap validates both values locally, checks connectivity and calls
 * sendCodeFindPasswordEmail. A successful reply carrying Data opens InputAuthNumberEmail with that
 * value as the auth code. When that screen returns RESULT_OK, its result intent is passed
 * unchanged to whoever started this activity.
 */
package com.garleren.bwa.ui.member_find_password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.ui.member_input_auth_number.InputAuthNumberEmail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordEmail extends BaseActivity {

    /**
     * Request code FindPasswordMain uses to start this screen and to recognise its result.
     */
    public static final int REQUEST = 2303;
    BaseHeader header;
    EditText etPhoneNumber;
    EditText etEmail;
    Button btnSendAuthNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_email);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        header = (BaseHeader) findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener((v) -> {
            finish();
        });

        etPhoneNumber = findViewById(R.id.etPhoneNumber);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // etEmail and btnSendAuthNumber are assigned later in initLayout, but this runs
                // only on a text change, after both are set. The two watchers apply the same rule,
                // so a change in either field can toggle the button.
                if (etPhoneNumber.getText().length() == 0 || etEmail.getText().length() == 0) {
                    btnSendAuthNumber.setEnabled(false);
                } else {
                    btnSendAuthNumber.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus starts on the phone number field.
        etPhoneNumber.requestFocus();

        etEmail = findViewById(R.id.etEmail);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPhoneNumber.getText().length() == 0 || etEmail.getText().length() == 0) {
                    btnSendAuthNumber.setEnabled(false);
                } else {
                    btnSendAuthNumber.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnSendAuthNumber = findViewById(R.id.btnSendAuthNumber);
        btnSendAuthNumber.setOnClickListener(v -> {
            sendAuthNumber();
        });

        // The button starts disabled, because the watchers only update it once the text changes.
        btnSendAuthNumber.setEnabled(false);
    }

    @Override
    protected void initialize() {

    }

    private void sendAuthNumber() {
        requestSendCodeFindPasswordEmail();
    }

    private void requestSendCodeFindPasswordEmail() {
        String strPhoneNumber = etPhoneNumber.getText().toString().trim();

        // Validation checks the phone number first and the email second. Failing either one stops
        // before any request is sent.
        if (!MemberUtil.isValidPhoneNumber(mContext, strPhoneNumber, true)) {
            return;
        }

        String strEmail = etEmail.getText().toString().trim();

        if (!MemberUtil.isValidEmail(strEmail)) {
            BaseAlert.show(mContext, R.string.member_54, R.string.member_55);
            return;
        }

        // Without connectivity, no request is made and network_error_1 is shown instead.
        if (ClsNetworkCheck.isConnectable(mContext)) {
            openLoadingBar();

            // The request carries the configured API URL, both trimmed inputs and the country code
            // from mSettings.
            Call<BaseDataModel> call = Http.main(mContext, mSettings.ApiUrl).sendCodeFindPasswordEmail(mSettings.ApiUrl, strPhoneNumber, strEmail, mSettings.CountryCode);
            call.enqueue(new Callback<BaseDataModel>() {
                @Override
                public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                    // The response is wrapped in a Message tagged 100 and handed to a Handler
                    // bound to the looper of the thread running onResponse. handleMessage acts
                    // only on that tag.
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 100;

                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what == 100) {
                                closeLoadingBar();

                                Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                // The outcomes are: an HTTP failure shows network_error_1; a body
                                // with IsSuccess false shows network_error_2; IsSuccess with
                                // non-empty Data moves on to code entry. IsSuccess with empty Data
                                // shows member_33/member_34 only when ErrorMsg is NotExist, and
                                // otherwise shows no alert.
                                if (response.isSuccessful()) {
                                    if (response.body().IsSuccess) {
                                        if (!TextUtils.isEmpty(response.body().Data)) {
                                            goInputAuthNumber(strPhoneNumber, strEmail, response.body().Data);
                                        } else {
                                            if (response.body().ErrorMsg.equals("NotExist")) {
                                                BaseAlert.show(mContext, R.string.member_33, R.string.member_34);
                                            }
                                        }
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_2);
                                    }
                                } else {
                                    BaseAlert.show(mContext, R.string.network_error_1);
                                }
                            }
                        }
                    }.sendMessage(msg);
                }

                @Override
                public void onFailure(Call<BaseDataModel> call, Throwable t) {
                    // On a transport failure, the loading bar is closed and the call is cancelled,
                    // with no alert to the user.
                    closeLoadingBar();
                    call.cancel();
                }
            });

        } else
            BaseAlert.show(mContext, R.string.network_error_1);
    }

    /**
     * The server's Data value travels on as DATA_AUTH_CODE, together with both inputs and MODE set
     * to MODE_FIND_PASSWORD.
     */
    private void goInputAuthNumber(String phoneNumber, String email, String authKey) {
        Intent intent = new Intent(mContext, InputAuthNumberEmail.class);
        intent.putExtra("DATA_PHONE_NUMBER", phoneNumber);
        intent.putExtra("DATA_EMAIL", email);
        intent.putExtra("DATA_AUTH_CODE", authKey);
        intent.putExtra("MODE", "MODE_FIND_PASSWORD");
        mActivity.startActivityForResult(intent, InputAuthNumberEmail.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from code entry is forwarded, with its intent unchanged, and it closes
        // this screen. FindPasswordMain reads DATA_AUTH_CODE and DATA_PHONE_NUMBER from that
        // intent. Any other result leaves the user here to try again.
        if (requestCode == InputAuthNumberEmail.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }
}
