/*
 * Edits the RSSI threshold, which is stored as a negative integer while the field shows its
 * magnitude. Typing updates rssiValue and reveals the header save button. Saving closes the screen
 * if the value is unchanged. Otherwise it checks the -90 to -20 range, persists the value, resets
 * LoginSyncDatetime and restarts the app once the alert is dismissed.
 */
package com.garleren.bwa.ui.setup_rssi;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.ClsUtil;
import com.garleren.bwa.R;

public class SetupRSSIActivity extends BaseActivity {

	Context mContext;

	TextView tvDescription;
	EditText etChangeRSSI;
	InterfaceSettings mSettings;
	int rssiValue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = SetupRSSIActivity.this;
		mSettings  = InterfaceSettings.getInstance(this);

		Log.e("RSSIVALUE", "" + mSettings.RSSIValue);
		setContentView(R.layout.activity_setup_rssi);

		initLayout();
		initialize();
	}

	@Override
	protected void initLayout() {

		final BaseHeader header = findViewById(R.id.header);
		header.btnHeaderLeft.setOnClickListener(view -> finish());
		header.btnHeaderText.setOnClickListener(view -> saveSettings());

		tvDescription = findViewById(R.id.tvDescription);

		etChangeRSSI = findViewById(R.id.etChangeRSSI);
		etChangeRSSI.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The save button is revealed on the first edit and stays visible even if the text
				// is later cleared.
				header.btnHeaderText.setVisibility(View.VISIBLE);

				// the field holds the magnitude; the stored RSSI is negative
				if(!s.toString().isEmpty()) {
					// An emptied field keeps the previous value: typing 65 and then deleting both
					// digits leaves rssiValue at -6.
					rssiValue = Integer.parseInt(s.toString()) * -1;
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}


	@Override
	protected void initialize() {

		rssiValue = mSettings.RSSIValue;

		// The hint shows the stored value as a positive magnitude, e.g. -70 appears as 70.
		etChangeRSSI.setHint("" + (rssiValue * -1));


	}



	private void saveSettings() {

		// For example, a stored -70 and a typed 70 give -70, so the screen closes without writing
		// anything or restarting.
		if(rssiValue == mSettings.RSSIValue) {
			finish();
			return;
		}

		// Accepts typed magnitudes 20 through 90; typing 95 gives -95 and shows the range alert
		// instead.
		if((rssiValue <= -20) && (rssiValue >= -90)) {

			// Both the in-memory field and the persisted item are updated, so the restarted app
			// reads the same values.
			mSettings.LoginSyncDatetime = "1990-01-01 11:11:11";
			mSettings.putStringItem("LoginSyncDatetime", mSettings.LoginSyncDatetime);

			mSettings.RSSIValue = rssiValue;
			mSettings.putIntItem("RSSIValue", mSettings.RSSIValue);

			Log.e("RSSIVALUE", "log " + mSettings.getIntItem("RSSIValue", 0));

			BaseAlert.show(mContext, R.string.setup_38, (dialog, which) -> alertComplete());
		} else {
			BaseAlert.show(mContext, R.string.setup_74, (dialog, which) -> {
				alertRssiRange();
			});

		}

	}

	private void alertRssiRange() {

	}

	private void alertComplete() {
		// Tries a restart from this activity, then from the application context, then through
		// forceRestartAppforActivity; each fallback runs only if the previous call throws.
		try {
			ClsUtil.forceRestartApp(this, "SetupSectorGeneralItemLanguage.alertComplete() 1", "언어 변경 시");
		} catch (Exception ex) {
			try {
				ClsUtil.forceRestartApp(getApplicationContext(), "SetupSectorGeneralItemLanguage.alertComplete() 2", "언어 변경 시");
			} catch (Exception Ex) {
				ClsUtil.forceRestartAppforActivity(mActivity, "SetupSectorGeneralItemLanguage.alertComplete() 3", "언어 변경 시");
			}
		}
	}

}
