/*
 * Lets the user pick Korean or English with two switches that act as a pair, and saves the choice
 * from the header text button. initialize checks the switch for the stored Language, and each
 * switch click sets lang, checks itself, unchecks the other and shows the save button. Saving an
 * unchanged choice just closes the screen. A new choice is written to settings together with a
 * reset LoginSyncDatetime, then an alert leads to an app restart.
 */
package com.garleren.bwa.ui.setup_language;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.ClsUtil;
import com.garleren.bwa.R;

public class SetupLanguageActivity extends BaseActivity {
    /** SettingPreferences */
    InterfaceSettings mSettings;
    Context mContext;

    /** View */
    TextView tvDescription;
    Switch switchOption1;
    Switch switchOption2;

    String lang;

    /**
     * Activity OnCreate override function
     *
     * @param savedInstanceState save value
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = SetupLanguageActivity.this;
        // Settings are loaded before initLayout and initialize, which read mSettings.Language.
        mSettings = InterfaceSettings.getInstance(this);
        setContentView(R.layout.activity_setup_language);
        initLayout();
        initialize();
    }

    /**
     * 레이아웃 설정
     */
    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());
        // The header text button is the save action; each switch click below makes it visible.
        header.btnHeaderText.setOnClickListener(v -> saveSettings());

        tvDescription = findViewById(R.id.tvDescription);
        switchOption1 = findViewById(R.id.switchOption1);
        switchOption1.setOnClickListener(v -> {
            lang = "ko";
            // Clicking a Switch toggles it, so clicking the one already on would turn it off;
            // setting both states keeps exactly one checked.
            switchOption1.setChecked(true);
            switchOption2.setChecked(false);

            header.btnHeaderText.setVisibility(View.VISIBLE);
        });

        switchOption2 = findViewById(R.id.switchOption2);
        switchOption2.setOnClickListener(v -> {
            lang = "en";
            switchOption1.setChecked(false);
            switchOption2.setChecked(true);

            header.btnHeaderText.setVisibility(View.VISIBLE);
        });

    }

    /**
     * 정보 초기화
     */
    @Override
    protected void initialize() {
        lang = mSettings.Language;
        // Any stored value other than "ko" checks the English switch, but lang keeps that stored
        // value until a switch is clicked.
        if (lang.equals("ko")) {
            switchOption1.setChecked(true);
            switchOption2.setChecked(false);
        } else if(lang.equals("en")) {
            switchOption1.setChecked(false);
            switchOption2.setChecked(true);
        } else {
            switchOption1.setChecked(false);
            switchOption2.setChecked(true);
        }
    }

    /**
     * 언어 설정 저장
     */
    private void saveSettings() {
        // Comparing with the stored value means an unchanged choice, including an unrecognised
        // stored value never touched, just closes without writing or restarting.
        if (lang.equals(mSettings.Language)) {
            finish();
        } else {
            // The sync time is reset to a fixed past value and persisted before the new language
            // is stored.
            mSettings.LoginSyncDatetime = "1990-01-01 11:11:11";
            mSettings.putStringItem("LoginSyncDatetime", mSettings.LoginSyncDatetime);

            mSettings.Language = lang;
            mSettings.putStringItem("Language", mSettings.Language);

            // The restart runs only from the alert's button callback, after both values are saved.
            BaseAlert.show(mContext, R.string.setup_38, (dialog, which) -> alertComplete());
        }
    }

    /**
     * 언어 변경 Alert 팝업 종료
     */
    private void alertComplete() {
        // The restart is tried with this activity, then with the application context, then with
        // mActivity; each fallback runs only if the previous call throws, and an exception from
        // the last one propagates.
        try {
            ClsUtil.forceRestartApp(this, "SetupSectorGeneralItemLanguage.alertComplete() 1", "언어 변경 시");
        } catch (Exception e) {
            try {
                ClsUtil.forceRestartApp(getApplicationContext(), "SetupSectorGeneralItemLanguage.alertComplete() 2", "언어 변경 시");
            } catch (Exception e1) {
                ClsUtil.forceRestartAppforActivity(mActivity, "SetupSectorGeneralItemLanguage.alertComplete() 3", "언어 변경 시");
            }
        }
    }
}
