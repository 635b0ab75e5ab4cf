/*
 * Entry screen of sign-up: its next button opens SignUpInputPhoneNumber for a result, and an OK
 * result from there is returned to this screen's caller before the screen finishes.
 */
package com.garleren.bwa.ui.member_sign_up;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

public class SignUpWelcome extends BaseActivity {
    /**
     * Request code that callers can use when they start this screen.
     */
    public static final int REQUEST_CODE = 2341;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_welcome);
        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        Button btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(v -> goSignUpInputPhoneNumber());

        // Big text mode gives the button a 20dp label, otherwise 16dp.
        if (mSettings.UseBigTextMode) {
            btnNext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

        } else {
            btnNext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    /**
     * Nothing to set up, since the screen reads no extras.
     */
    @Override
    protected void initialize() {

    }

    private void goSignUpInputPhoneNumber() {
        Intent intent = new Intent(mContext, SignUpInputPhoneNumber.class);
        // REORDER_TO_FRONT moves an already running phone-number screen to the top instead of
        // starting another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mActivity.startActivityForResult(intent, SignUpInputPhoneNumber.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the phone-number screen is
        // passed on, so a cancel leaves this screen open.
        if (requestCode == SignUpInputPhoneNumber.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
