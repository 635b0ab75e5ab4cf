/*
 * Lets the user set a new password after SMS verification, using the phone number and verified
 * code taken from the launching Intent under InputAuthNumber's keys. The button is enabled only
 * when both fields are non-empty. A tap trims both fields, checks the password rule and that the
 * two match, then sends an update tagged "FindPW" with the number, the URL-encoded password and
 * the code. When the server reports success, an alert is shown. Its button returns the number and
 * the plain password as RESULT_OK and closes the screen.
 */
package com.garleren.bwa.ui.member_find_password;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseModel;
import com.garleren.bwa.ui.member_input_auth_number.InputAuthNumber;

import org.jetbrains.annotations.NotNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNewPassword extends BaseActivity {

	public static final int REQUEST_CODE = 3453;
	BaseHeader header;
	EditText etNewPassword, etNewPasswordConfirm;
	private String mPhoneNumber, mAuthCode;
	Button btnSendAuthNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_new_password);

		initLayout();
		initialize();
	}

	@Override
	protected void initLayout() {
		// BACK
		header = (BaseHeader) findViewById(R.id.header);
		// The left header button is hidden, so the right one is the only way out; it closes the
		// screen without setting a result.
		header.btnHeaderLeft.setVisibility(View.INVISIBLE);
		header.btnHeaderRight1.setVisibility(View.VISIBLE);
		header.btnHeaderRight1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		etNewPassword = (EditText) findViewById(R.id.etNewPassword);
		etNewPassword.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Both watchers apply the same rule, so the button reflects both fields whichever
				// one is edited. Each watcher uses views assigned later in initLayout, which works
				// because watchers run only on edits.
				if (etNewPassword.length() > 0 && etNewPasswordConfirm.length() > 0)
					btnSendAuthNumber.setEnabled(true);
				else
					btnSendAuthNumber.setEnabled(false);
			}
		});
		etNewPassword.requestFocus();

		etNewPasswordConfirm = (EditText) findViewById(R.id.etNewPasswordConfirm);
		etNewPasswordConfirm.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (etNewPassword.length() > 0 && etNewPasswordConfirm.length() > 0)
					btnSendAuthNumber.setEnabled(true);
				else
					btnSendAuthNumber.setEnabled(false);
			}
		});

		btnSendAuthNumber = (Button) findViewById(R.id.btnSendAuthNumber);
		btnSendAuthNumber.setEnabled(false);
		btnSendAuthNumber.setOnClickListener(v -> setPassword());
	}

	@Override
	protected void initialize() {
		// Read after initLayout and sent unchanged in requestSetChangePassword; either is null if
		// the launching Intent lacks that key.
		mPhoneNumber = getIntent().getStringExtra(InputAuthNumber.DATA_PHONE_NUMBER);
		mAuthCode = getIntent().getStringExtra(InputAuthNumber.DATA_AUTH_CODE);
	}

	private void setPassword()
	{
		String password = etNewPassword.getText().toString().trim();
		// Writes the trimmed text back, so the fields show exactly what is checked and sent, e.g.
		// " abc1 " becomes "abc1". This fires the watchers, which re-evaluate the button.
		etNewPassword.setText(password);

		String passwordConfirm = etNewPasswordConfirm.getText().toString().trim();
		etNewPasswordConfirm.setText(passwordConfirm);

		// The rule check comes before the match check, so a password that fails the rule is
		// reported even when the two fields also differ.
		if(!MemberUtil.isValidPassword(password))
		{
			BaseAlert.show(mContext, R.string.member_48, R.string.member_42);
			return;
		}

		if(!password.equals(passwordConfirm))
		{
			BaseAlert.show(mContext, R.string.member_49, R.string.member_43);
			return;
		}

		requestSetChangePassword(password);
	}

	private void requestSetChangePassword(String password) {
		if (!ClsNetworkCheck.isConnectable(mContext)) {
			BaseAlert.show(mContext, R.string.network_error_1);
			return;
		}
		openLoadingBar();

		String encodedPassword;
		try {
			// Encoding turns, for example, a space into + and & into %26, while the raw password
			// is kept for the result Intent. Java guarantees UTF-8 support, so the fallback to raw
			// text is not expected to run.
			encodedPassword = URLEncoder.encode(password, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			encodedPassword = password;
		}

		// The literal "FindPW" is sent after the URL, together with the number, the encoded
		// password and the auth code read in initialize.
		Call<BaseModel> callBack = Http.main(mContext, mSettings.ApiUrl).updateUserInfoData(mSettings.ApiUrl,
				"FindPW", mPhoneNumber, encodedPassword, mAuthCode);
		callBack.enqueue(new Callback<BaseModel>() {
			@Override
			public void onResponse(@NotNull Call<BaseModel> call, @NotNull Response<BaseModel> response) {
				Message msg = new Message();
				msg.obj = response;
				msg.what = 100;

				@SuppressLint("HandlerLeak")
				Handler sendMessageResponseHandler = new Handler() {
					@Override
					public void handleMessage(@NonNull Message msg) {
						if (msg.what == 100) {
							closeLoadingBar();
							Response<BaseModel> response = (Response<BaseModel>) msg.obj;
							if (response.isSuccessful()) {
								if (response.body().IsSuccess) {
									// The result is set only when the user presses the success
									// alert's button; the caller then gets the number and the
									// unencoded password under "PHONE_NUMBER" and "PASSWORD".
									BaseAlert.show(mContext, R.string.member_114, R.string.member_115, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent();
											intent.putExtra("PHONE_NUMBER",mPhoneNumber);
											intent.putExtra("PASSWORD", password);

											setResult(RESULT_OK, intent);
											finish();
										}
									});
								} else {
									// The call went through but the body's IsSuccess was false;
									// the form stays as typed so the user can retry.
									BaseAlert.show(mContext, R.string.network_error_2);
								}
							}
						}
					}
				};

				sendMessageResponseHandler.sendMessage(msg);
			}
			@Override
			public void onFailure(@NotNull Call<BaseModel> call, @NotNull Throwable t) {
				// A failed call only closes the loading bar and leaves both fields as they were.
				closeLoadingBar();
				call.cancel();
			}
		});
	}

}
