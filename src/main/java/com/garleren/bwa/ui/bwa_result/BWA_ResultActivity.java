/*
 * Hosts the result screen: the header's left button closes it, and the title shows the DATETIMES
 * extra converted from yyyyMMddHHmmss to the datetime_1 pattern for the user's locale. The body is
 * a BWA_ResultFragment created with that same value.
 */
package com.garleren.bwa.ui.bwa_result;

import android.os.Bundle;
import android.text.TextUtils;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.util.DateTimeUtils;
import com.garleren.bwa.R;

public class BWA_ResultActivity extends BaseActivity {
    public static final String DATETIMES = "DATETIMES";
    BaseHeader header;
    private String mDatetimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwa__result);

        // initLayout must run first because initialize writes the title into the header it finds.
        initLayout();

        initialize();
    }
    @Override
    protected void initLayout() {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initialize() {
        mDatetimes = getIntent().getStringExtra(DATETIMES);
        if(!TextUtils.isEmpty(mDatetimes)){
            header.tvHeaderTitle.setText(DateTimeUtils.ConvertDateToFormat(mDatetimes,
                    "yyyyMMddHHmmss",
                    mContext.getString(R.string.datetime_1),
                    mSettings.LanguageLocale));
        }

        // The extra is passed to the fragment as its selected record, with an empty second
        // argument.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layoutFragment,
                        BWA_ResultFragment.newInstance(mDatetimes, "")
                ).commit();
    }


}
