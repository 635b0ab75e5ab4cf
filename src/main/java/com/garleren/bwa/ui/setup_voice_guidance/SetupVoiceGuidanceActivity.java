/*
 * Shows a single switch for the UseInBodyTestMent setting and saves it when asked. onCreate calls
 * initLayout before initialize because initialize sets the switch that initLayout looks up.
 * Tapping the switch reveals the header text button. Pressing that button writes the switch state
 * into the inherited mSettings, passes it to putBooleanItem, and closes the screen from the
 * alert's listener. Back closes without saving.
 */
package com.garleren.bwa.ui.setup_voice_guidance;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

public class SetupVoiceGuidanceActivity extends BaseActivity {
    SwitchCompat switchOption1;
    TextView tvDescription;

    /* ---------------------------------------------------------------------------------------------
     * User Override
     * --------------------------------------------------------------------------------------------- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setup_voice_guidance);
        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());
        header.btnHeaderText.setOnClickListener(v -> {
            // The switch is read when the button is pressed, so after several toggles only the
            // final state is saved.
            mSettings.UseInBodyTestMent = switchOption1.isChecked();
            mSettings.putBooleanItem("UseInBodyTestMent"   , mSettings.UseInBodyTestMent);
            BaseAlert.show(mContext, R.string.setup_38, (dialog, which) -> finish());
        });

        tvDescription = findViewById(R.id.tvDescription);

        switchOption1 = findViewById(R.id.switchOption1);
        // Any click reveals the save button, including one that returns the switch to its stored
        // state.
        switchOption1.setOnClickListener(v -> header.btnHeaderText.setVisibility(View.VISIBLE));

        // UseBigTextMode picks 16 dip, otherwise 14 dip, for both the description and the switch
        // label.
        if(InterfaceSettings.getInstance(this).UseBigTextMode) {
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            switchOption1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        else {
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            switchOption1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    @Override
    protected void initialize() {
        switchOption1.setChecked(mSettings.UseInBodyTestMent);
    }
}
