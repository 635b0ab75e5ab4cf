/*
 * Screen for switching big text mode on or off, built the same way as the auto-login screen. The
 * switch starts from mSettings.UseBigTextMode, and a click on it reveals the header save button.
 * Saving writes the field and the "UseBigTextMode" item, then shows an alert that finishes the
 * activity.
 */
package com.garleren.bwa.ui.setup_big_text_mode;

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

public class SetupBigTextModeActivity extends BaseActivity {
  
  Switch switchOption1;
  TextView tvDescription;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setup_big_text_mode);
    
    initLayout();
    initialize();
  }
  
  @Override
  protected void initLayout() {
    BaseHeader header = findViewById(R.id.header);
    header.btnHeaderLeft.setOnClickListener(view -> finish());
    header.btnHeaderText.setOnClickListener(view -> {
      // Text sizes on this screen are set only once, in initLayout, so saving does not resize the
      // views already shown here.
      mSettings.UseBigTextMode = switchOption1.isChecked();
      mSettings.putBooleanItem("UseBigTextMode", switchOption1.isChecked());
      BaseAlert.show(mContext, R.string.setup_38, (dialog, which) -> finish());
    });
  
    tvDescription = findViewById(R.id.tvDescription);
    switchOption1 = findViewById(R.id.switchOption1);
    switchOption1.setOnClickListener(view -> header.btnHeaderText.setVisibility(View.VISIBLE));
    
    // The sizes follow the value read when the layout is built, before any change made on this
    // screen: 16 dip when on, 14 dip when off.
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
    switchOption1.setChecked(mSettings.UseBigTextMode);
  }
}
