/*
 * Starts password recovery by letting the user choose SMS or email verification, then collects a
 * new password. Each route opens its own screen for a result. A RESULT_OK from either route
 * supplies DATA_PHONE_NUMBER and DATA_AUTH_CODE, which are handed to SetNewPassword. Whatever
 * SetNewPassword returns closes this screen, and RESULT_OK with its intent is passed upward only
 * on success.
 */
package com.garleren.bwa.ui.member_find_password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

public class FindPasswordMain extends BaseActivity {

    public static final int REQUEST_CODE = 1010;
    private BaseHeader header;
    private TextView tvAuthSMS;
    private TextView tvAuthEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The open transition is set before the layout, so it applies as the activity appears.
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
        setContentView(R.layout.activity_find_password_main);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener((v) -> {
            finish();
        });

        tvAuthSMS = findViewById(R.id.tvAuthSMS);
        tvAuthSMS.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, FindPasswordPhone.class);
            mActivity.startActivityForResult(intent, FindPasswordPhone.REQUEST);
        });

        tvAuthEmail = findViewById(R.id.tvAuthEmail);
        tvAuthEmail.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, FindPasswordEmail.class);
            mActivity.startActivityForResult(intent, FindPasswordEmail.REQUEST);
        });

        // Big text mode raises both option labels from 14 to 16 dip.
        if (mSettings.UseBigTextMode) {
            tvAuthSMS.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvAuthEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            tvAuthSMS.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvAuthEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    @Override
    protected void initialize() {

    }

    private void goSetNewPassword(String phoneNumber, String authCode) {
        Intent intent = new Intent(mContext, SetNewPassword.class);
        intent.putExtra("DATA_PHONE_NUMBER", phoneNumber);
        intent.putExtra("DATA_AUTH_CODE", authCode);
        mActivity.startActivityForResult(intent, SetNewPassword.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both verification routes lead to the same next step. A cancelled route falls through and
        // keeps this screen open.
        if ((requestCode == FindPasswordPhone.REQUEST && resultCode == RESULT_OK)
                || (requestCode == FindPasswordEmail.REQUEST && resultCode == RESULT_OK)) {
            String authCode = data.getStringExtra("DATA_AUTH_CODE");
            String phoneNumber = data.getStringExtra("DATA_PHONE_NUMBER");
            goSetNewPassword(phoneNumber, authCode);
        } else if (requestCode == SetNewPassword.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
            }
            finish();
        }
    }
}
