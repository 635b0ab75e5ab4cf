/*
 * Guardian-consent screen whose only outcome is RESULT_OK from the confirm button, which stays
 * disabled until the consent box is ticked. Leaving through the header's back button finishes with
 * no result set.
 */
package com.garleren.bwa.ui.member_sign_up;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;

/**
 * A guardian's consent to a child's sign-up (Korea, under 14): returns RESULT_OK once the guardian
 * has ticked the consent and confirmed.
 */
public class SignUpParentsAgreement extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_parents_agreement);
        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        Button btnConfirm = findViewById(R.id.btnConfirm);
        // Starts disabled because the box starts unticked and its listener only reacts to changes.
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        CheckBox cbAgree = findViewById(R.id.cbAgree);
        // Unticking disables confirm again, so RESULT_OK can only be sent while the box is ticked.
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> btnConfirm.setEnabled(isChecked));
    }

    @Override
    protected void initialize() {
    }
}
