/*
 * Lets the user enter a new email address, checks it locally and then against the server, and
 * returns it to the calling activity under the EMAIL extra with RESULT_OK. The caller passes the
 * current address under the same EMAIL key and starts this screen with REQUEST_CODE. The Done
 * button is enabled only while the text is a valid email, and pressing it goes through changeEmail
 * and then requestCheckEmailDuplication. Leaving by the header button, or submitting the unchanged
 * address, finishes without calling setResult.
 */
package com.garleren.bwa.ui.setup_profile;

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

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupProfileChangeEmail extends BaseActivity {

    /**
     * Request code the caller uses when starting this screen for a result.
     */
    public static final int REQUEST_CODE = 5553;
    /**
     * The same key names the incoming current email and the returned new email.
     */
    public static final String EMAIL = "EMAIL";

    private String mEmail = "";
    EditText etChangeEmail;
    Button btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
        setContentView(R.layout.activity_setup_profile_change_email);

        initLayout();
        initialize();
    }

    @Override
    protected void initialize() {
        mEmail = getIntent().getStringExtra(EMAIL);
        // A missing address, or the text "null", becomes "", so an empty field never counts as the
        // unchanged address.
        if (TextUtils.isEmpty(mEmail) || mEmail.equals("null")) { mEmail = ""; }
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        etChangeEmail = findViewById(R.id.etChangeEmail);
        etChangeEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole field is checked again on every change; btnDone is assigned later in
                // initLayout, which works because the watcher fires only after the user types.
                if (MemberUtil.isValidEmail(etChangeEmail.getText().toString())) {
                    btnDone.setEnabled(true);
                } else {
                    btnDone.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        btnDone = findViewById(R.id.btnDone);
        // The button starts disabled because the field starts empty.
        btnDone.setEnabled(false);
        btnDone.setOnClickListener(v -> changeEmail(etChangeEmail.getText().toString().trim()));
    }

    private void changeEmail(String email) {
        // Kept even though the button is disabled for invalid input, so empty input is rejected
        // whatever path leads here.
        if (TextUtils.isEmpty(email)) {
            BaseAlert.show(mContext, R.string.member_93, R.string.member_94);
            etChangeEmail.requestFocus();
            return;
        }

        // Submitting the current address finishes without a result, so the caller sees no change
        // and no server call is made.
        if (email.equals(mEmail)) {
            finish();
            return;
        }

        // The format check is repeated here, separately from the watcher that only toggles the
        // button.
        if (!MemberUtil.isValidEmail(email)) {
            BaseAlert.show(mContext, R.string.member_54, R.string.member_55);
            etChangeEmail.requestFocus();
            return;
        }

        requestCheckEmailDuplication(email);
    }

    private void requestCheckEmailDuplication(String email) {
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }
        openLoadingBar();
        Http.main(mContext, mSettings.ApiUrl).checkEmailDuplication(mSettings.ApiUrl, email).enqueue(new Callback<BaseDataModel>() {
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
                            if (response.isSuccessful()) {
                                if (response.body().IsSuccess) {
                                    // The server answers "EXISTS" in Data when the address is
                                    // already taken; any other Data value lets the address through
                                    // to the caller.
                                    if (response.body().Data.equals("EXISTS")) {
                                        BaseAlert.show(mContext, R.string.member_56, R.string.member_57);
                                        etChangeEmail.requestFocus();
                                    } else {
                                        // The new address goes back under the EMAIL key with
                                        // RESULT_OK; it is not saved here.
                                        Intent intent = new Intent();
                                        intent.putExtra(EMAIL, email);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                } else {
                                    // The body's IsSuccess is false; a non-successful HTTP
                                    // response only closes the loading bar, with no alert.
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            }
                        }
                    }
                };
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t) {
                // A transport failure closes the loading bar without an alert, leaving the field
                // as it was for a retry.
                closeLoadingBar();
                call.cancel();
            }
        });
    }
}
