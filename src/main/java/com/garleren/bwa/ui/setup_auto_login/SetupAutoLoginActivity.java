/*
 * Screen for switching automatic login on or off. onCreate inflates the layout, initLayout wires
 * the header and the switch, and initialize then sets the switch from mSettings.UseAutoLogin.
 * Tapping the switch reveals the header text button. Tapping that button saves the switch state
 * and shows an alert whose button closes the screen.
 */
package com.garleren.bwa.ui.setup_auto_login;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

public class SetupAutoLoginActivity extends BaseActivity {
  
  Switch switchOption1;
  TextView tvDescription;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setup_auto_login);
    
    // initLayout must run first, because initialize reads switchOption1, which only initLayout
    // assigns through findViewById.
    initLayout();
    initialize();
  }
  
  @Override
  protected void initLayout() {
    BaseHeader header = findViewById(R.id.header);
    header.btnHeaderLeft.setOnClickListener(view -> finish());
    header.btnHeaderText.setOnClickListener(view -> {
      // The in-memory field and the stored "UseAutoLogin" item are both written from the same
      // isChecked() reading, so they stay equal.
      mSettings.UseAutoLogin = switchOption1.isChecked();
      mSettings.putBooleanItem("UseAutoLogin", switchOption1.isChecked());
      BaseAlert.show(mContext, R.string.setup_38, (dialog, which) -> finish());
    });
    
    tvDescription = findViewById(R.id.tvDescription);
    switchOption1 = findViewById(R.id.switchOption1);
    // Any click reveals the save button, even one that flips the switch back to its starting
    // state.
    switchOption1.setOnClickListener(view -> header.btnHeaderText.setVisibility(View.VISIBLE));
    
    // The size flag comes from InterfaceSettings, not from mSettings: 16 dip when big text mode is
    // on, 14 dip otherwise.
    if (InterfaceSettings.getInstance(this).UseBigTextMode) {
      tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      switchOption1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    } else {
      tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
      switchOption1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }
  }
  
  @Override
  protected void initialize() {
    switchOption1.setChecked(mSettings.UseAutoLogin);
  }
}
