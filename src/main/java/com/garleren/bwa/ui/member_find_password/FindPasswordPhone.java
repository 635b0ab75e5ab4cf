/*
 * Collects a phone number for password recovery, asks the server to send an SMS code for it, and
 * hands the number plus the code the server returns to InputAuthNumber in find-password mode. The
 * send button stays disabled while the field is empty. A tap checks the number and the network,
 * shows the loading bar and enqueues the request. The reply goes through a Handler, which closes
 * the loading bar and either moves on or shows an alert. When InputAuthNumber comes back with
 * RESULT_OK, this screen returns that same Intent to its own caller and closes.
 */
package com.garleren.bwa.ui.member_find_password;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.ui.member_input_auth_number.InputAuthNumber;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordPhone extends BaseActivity {

    public static final int REQUEST = 9593;
    EditText etPhoneNumber;
    Button btnSendAuthNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_phone);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        etPhoneNumber = findViewById(R.id.etPhoneNumber);
        // This watcher uses btnSendAuthNumber, which is assigned further down; that works because
        // it only runs on later edits, after initLayout has finished.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any non-empty text enables sending; whether it is a valid phone number is
                // checked only on tap, in requestSendCodeFindPasswordSMS.
                if (etPhoneNumber.getText().length() != 0)
                    btnSendAuthNumber.setEnabled(true);
                else
                    btnSendAuthNumber.setEnabled(false);
            }
        });
        etPhoneNumber.requestFocus();

        btnSendAuthNumber = findViewById(R.id.btnSendAuthNumber);
        btnSendAuthNumber.setOnClickListener(v -> sendAuthNumber());
        // Starts disabled because the field is still empty here and the watcher has not fired yet.
        btnSendAuthNumber.setEnabled(false);
    }

    @Override
    protected void initialize() {

    }

    private void sendAuthNumber()
    {
        requestSendCodeFindPasswordSMS();
    }

    /**
     * Opens the code-entry screen in find-password mode with the number and the code the server
     * issued; its result comes back in onActivityResult under InputAuthNumber.REQUEST_CODE.
     */
    private void goInputAuthNumber(String phoneNumber , String authNumber)
    {
        Intent intent = new Intent(mContext, InputAuthNumber.class);
        intent.putExtra(InputAuthNumber.DATA_PHONE_NUMBER, phoneNumber);
        intent.putExtra(InputAuthNumber.DATA_AUTH_CODE, authNumber);
        intent.putExtra(InputAuthNumber.MODE, InputAuthNumber.MODE_FIND_PASSWORD);
        mActivity.startActivityForResult(intent, InputAuthNumber.REQUEST_CODE);
    }

    //** 비밀번호 찾기 위한 SMS 인증 **//
    private void requestSendCodeFindPasswordSMS() {
        // Trimmed once here, and the callback captures this same value, so the number that was
        // validated is the number forwarded on success.
        String strPhoneNumber = etPhoneNumber.getText().toString().trim();

        // With the third argument true, MemberUtil reports an invalid number itself and this
        // method just stops; no loading bar has been opened yet.
        if(!MemberUtil.isValidPhoneNumber(mContext, strPhoneNumber , true))
            return;

        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        // The API URL is used both to build the client and as a call argument, and the country
        // code from mSettings goes along with the number.
        Call<BaseDataModel> callBack = Http.main(mContext, mSettings.ApiUrl).sendCodeFindPasswordSMS(mSettings.ApiUrl, strPhoneNumber, mSettings.CountryCode);
        callBack.enqueue(new Callback<BaseDataModel>() {
            @Override
            public void onResponse(@NotNull Call<BaseDataModel> call, @NotNull Response<BaseDataModel> response) {

                // The response is wrapped in a Message with what 100 and posted to a Handler;
                // handleMessage acts only on that code.
                Message msg = new Message();
                msg.obj = response;
                msg.what = 100;

                @SuppressLint("HandlerLeak")
                Handler sendMessageResponseHandler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        if (msg.what == 100) {
                            closeLoadingBar();
                            Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                            if (response.isSuccessful()) {
                                // A successful body with non-empty Data carries the code to
                                // forward. Empty Data with ErrorMsg "NotRegistered" shows the
                                // not-registered alert, and any other empty-Data reply shows
                                // nothing.
                                if (response.body().IsSuccess) {
                                    if(!TextUtils.isEmpty(response.body().Data)) {
                                        goInputAuthNumber(strPhoneNumber, response.body().Data);
                                    }else {
                                        if(response.body().ErrorMsg.equals("NotRegistered")) {
                                            BaseAlert.show(mContext, R.string.member_15, R.string.member_16);
                                        }
                                    }
                                } else {
                                    // The HTTP call succeeded but the body's IsSuccess flag was
                                    // false.
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            } else {
                                BaseAlert.show(mContext, R.string.network_error_1);
                            }
                        }
                    }
                };
                sendMessageResponseHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(@NotNull Call<BaseDataModel> call, @NotNull Throwable t) {
                // On a transport failure only the loading bar is closed; no alert is shown.
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
            // Only a confirmed code is passed upward: data holds the number and code set by
            // InputAuthNumber.completeAuth, and finishing here returns them to whoever opened this
            // screen. Any other result leaves this screen open.
            case InputAuthNumber.REQUEST_CODE:
                if(resultCode == Activity.RESULT_OK)
                {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
        }
    }
}
