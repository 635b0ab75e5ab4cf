/*
 * Support menu screen: one entry opens the email inquiry form, and three entries open the same
 * web-page activity with a different page constant. Its text sizes switch between two fixed scales
 * based on the shared UseBigTextMode setting.
 */
package com.garleren.bwa.ui.setup_cs;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

public class SetupCS extends BaseActivity {

    ConstraintLayout layoutCS;
    TextView tvSetupCSText;
    TextView tvEmailCS;
    TextView tvFAQ;
    TextView tvTroubleShooting;
    TextView tvAboutTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_cs);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        ((BaseHeader) findViewById(R.id.header)).btnHeaderLeft.setOnClickListener((v) -> finish());


        // bwa on cs
        tvSetupCSText = findViewById(R.id.tvSetupCSText);

        // email cs
        tvEmailCS = findViewById(R.id.tvEmailCS);
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking a second form.
        tvEmailCS.setOnClickListener((v) -> goEmailCS());

        // faq
        tvFAQ = findViewById(R.id.tvFAQ);
        // All three help entries share goSetupFaq and differ only in the PAGE extra.
        tvFAQ.setOnClickListener((v) -> goSetupFaq(SetupFAQ.PAGE_FAQ));

        // trouble shooting
        tvTroubleShooting = findViewById(R.id.tvTroubleShooting);
        tvTroubleShooting.setOnClickListener((v) -> goSetupFaq(SetupFAQ.PAGE_TROUBLE_SHOOTING));

        // about bwa test
        tvAboutTest = findViewById(R.id.tvAboutTest);
        tvAboutTest.setOnClickListener((v) -> goSetupFaq(SetupFAQ.PAGE_ABOUT_BWA_TEST));

        // Big-text mode adds 4 sp to the email entry (16 to 20) and 2 sp to the others (14 to 16).
        if (InterfaceSettings.getInstance(this).UseBigTextMode) {
            tvSetupCSText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvEmailCS.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvFAQ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTroubleShooting.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvAboutTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            tvSetupCSText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvEmailCS.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvFAQ.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTroubleShooting.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvAboutTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    @Override
    protected void initialize() {

    }

    private void goEmailCS() {
        Intent intent = new Intent(mContext, EmailCS.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    private void goSetupFaq(int page) {
        Intent intent = new Intent(mContext, SetupFAQ.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // SetupFAQ reads this with -1 as its default, so the extra must carry one of its three
        // page constants.
        intent.putExtra(SetupFAQ.PAGE, page);
        mContext.startActivity(intent);
    }
}
