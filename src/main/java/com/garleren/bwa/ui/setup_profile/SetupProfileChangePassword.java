/*
 * Changes the login password: it checks the typed current password against the stored one,
 * validates and confirms the new one, sends both to the server and, on success, saves the new
 * password to the local database, the in-memory user and the settings. Fields are read again from
 * the EditTexts on each confirm press in isValidPassword, then URL-encoded in place by
 * requestSetChangePassword before the call. The local save uses mConfirmPassword, which is never
 * encoded and, after validation, equals the new password as typed.
 */
package com.garleren.bwa.ui.setup_profile;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupProfileChangePassword extends BaseActivity {
    /**
     * Request code the caller uses when starting this screen.
     */
    public static final int REQUEST_CODE = 1992;

    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etNewPasswordConfirm;

    private String mCurrentPassword;
    /**
     * After requestSetChangePassword this holds the URL-encoded form, not the typed password.
     */
    private String mNewPassword;
    /**
     * Never encoded, so it keeps the typed new password for the local save in saveAlert.
     */
    private String mConfirmPassword;

    private ClsSetupProfileDAO mDAO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_profile_change_password);

        initLayout();
        // initData stands in for initialize, which is left empty; it creates the DAO only after
        // the layout is set.
        initData();
    }

    @Override
    protected void initialize() {

    }

    private void initData() {
        mDAO = new ClsSetupProfileDAO(mContext);
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etNewPasswordConfirm = findViewById(R.id.etNewPasswordConfirm);

        Button btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            if (isValidPassword()) {
                requestSetChangePassword();
            }
        });
    }

    private boolean isValidPassword() {
        mCurrentPassword = etOldPassword.getText().toString().trim();
        mNewPassword = etNewPassword.getText().toString().trim();
        mConfirmPassword = etNewPasswordConfirm.getText().toString().trim();

        // The current password must be non-empty and equal to the stored LoginPW; if not, a single
        // alert is shown and the new-password checks are skipped.
        if (!TextUtils.isEmpty(mCurrentPassword) && mSettings.LoginPW.equals(mCurrentPassword)) {
            if (!MemberUtil.isValidPassword(mNewPassword)) {
                BaseAlert.show(mContext, R.string.member_48, R.string.member_42);
                return false;
            }

            // Both new fields are trimmed, so "abc1 " and "abc1" count as matching.
            if (!mNewPassword.equals(mConfirmPassword)) {
                BaseAlert.show(mContext, R.string.member_49, R.string.member_43);
                return false;
            }

        } else {
            BaseAlert.show(mContext, R.string.member_100);
            return false;
        }

        return true;
    }

    private void requestSetChangePassword() {
        try {
            // Both values are URL-encoded before sending, for example "a b&c" becomes "a+b%26c".
            // The fields are re-read from the EditTexts on the next press, so a retry after an
            // offline alert never encodes them twice.
            mCurrentPassword = URLEncoder.encode(mCurrentPassword, "UTF-8");
            mNewPassword = URLEncoder.encode(mNewPassword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }
        openLoadingBar();

        try {
            Http.main(mContext, mSettings.ApiUrl).setChangePassword(mSettings.ApiUrl, mSettings.UID, mCurrentPassword, mNewPassword).enqueue(new Callback<BaseDataModel>() {
                @Override
                public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 100;
                    @SuppressLint("HandlerLeak") Handler handler = new Handler() {
                        public void handleMessage(Message msg) {
                            if (msg.what == 100) {
                                closeLoadingBar();
                                Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                // A non-successful HTTP response shows network_error_1, while
                                // IsSuccess false in the body shows network_error_2.
                                if (response.isSuccessful()) {
                                    if (response.body().IsSuccess) {
                                        saveAlert();
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_2);
                                    }
                                } else {
                                    BaseAlert.show(mContext, R.string.network_error_1);
                                }
                            }
                        }
                    };
                    handler.sendMessage(msg);
                }

                @Override
                public void onFailure(Call<BaseDataModel> call, Throwable t) {
                    // A transport failure only closes the loading bar, so no local change is made
                    // and no alert is shown.
                    closeLoadingBar();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveAlert() {
        // A new DAO is created because each DAO update closes its database.
        mDAO = new ClsSetupProfileDAO(mContext);
        // The DAO update also writes LoginPW to settings; the lines below then set the in-memory
        // copies, which later checks in isValidPassword read.
        mDAO.updateUserInfoPasswordChange(mSettings.UID, mConfirmPassword);

        mUser.LoginPW = mConfirmPassword;
        mSettings.LoginPW = mConfirmPassword;
        mSettings.putStringItem("LoginPW", mConfirmPassword);

        // The screen closes only when the user dismisses the confirmation alert.
        BaseAlert.show(mContext, getString(R.string.member_101), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }
}
