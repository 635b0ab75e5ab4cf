/*
 * First sign-up step. Next is enabled once both password fields are non-empty, and a click checks
 * the trimmed password with MemberUtil.isValidPassword and then against its confirmation. A
 * password that passes both checks starts SignUpStep3UserInfo for a result, carrying every
 * incoming extra plus DATA_PASSWORD. On RESULT_OK the later steps' data goes straight back to this
 * screen's caller and the screen closes; any other result leaves the user here to edit.
 */
package com.garleren.bwa.ui.member_sign_up;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.base.util.MemberUtil;

/**
 * First of four sign-up steps: the password, typed twice. Passes it on with the phone number and
 * what the server already knew of the user (DATA_* extras) to SignUpStep3UserInfo, and hands the
 * finished sign-up back to SignUpInputPhoneNumber.
 */
public class SignUpStep1Password extends BaseActivity {

    private EditText etPassword;
    private EditText etPasswordConfirm;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_step1_password);
        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        // The layout's own title gets " (1/4)" appended.
        header.tvHeaderTitle.setText(header.tvHeaderTitle.getText().toString() + " (1/4)");
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        // One watcher serves both fields and reads both lengths rather than s, so editing either
        // field re-evaluates the pair.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lengths are checked before trimming, so spaces alone enable Next; onClickNext
                // trims before validating.
                btnNext.setEnabled(etPassword.length() > 0 && etPasswordConfirm.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etPassword = findViewById(R.id.etPassword);
        etPassword.addTextChangedListener(watcher);
        etPassword.requestFocus();
        etPasswordConfirm = findViewById(R.id.etPasswordConfirm);
        etPasswordConfirm.addTextChangedListener(watcher);

        btnNext = findViewById(R.id.btnNext);
        // Disabled at start because both fields start empty and the watcher only fires on a
        // change.
        btnNext.setEnabled(false);
        btnNext.setOnClickListener(v -> onClickNext());
    }

    @Override
    protected void initialize() {
    }

    private void onClickNext() {
        String password = etPassword.getText().toString().trim();
        String passwordConfirm = etPasswordConfirm.getText().toString().trim();

        // Validity is checked before equality, so a password that fails the check shows the
        // member_48/member_42 alert even when both fields match.
        if (!MemberUtil.isValidPassword(password)) {
            BaseAlert.show(mContext, R.string.member_48, R.string.member_42);
            return;
        }

        if (!password.equals(passwordConfirm)) {
            BaseAlert.show(mContext, R.string.member_49, R.string.member_43);
            return;
        }

        Intent intent = new Intent(mContext, SignUpStep3UserInfo.class);
        // putExtras(getIntent()) copies every incoming extra, so the later steps get them without
        // this screen knowing their keys.
        intent.putExtras(getIntent());
        intent.putExtra(SignUpStep3UserInfo.DATA_PASSWORD, password);
        mActivity.startActivityForResult(intent, SignUpStep3UserInfo.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SignUpStep3UserInfo.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
