/*
 * Changes the signed-in member's phone number in two steps on one screen. The send button
 * validates the typed number and asks the server whether it already belongs to a member. Only when
 * it does not is an SMS code requested and the code-entry panel shown. The confirm button then
 * submits the old number, the new number and the code. On success the new number becomes the
 * stored login ID and is returned to the caller. mInputPhoneNumber carries the number between
 * these steps, and setScreen picks which of the two panels is visible.
 */
package com.garleren.bwa.ui.setup_profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.model.MemberExistModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * (사용자 정보) 전화번호 변경
 */

public class SetupProfileChangePhoneNumber extends BaseActivity {
	public static final int REQUEST_CODE = 4553;

	private EditText		 etNewPhoneNumber;
	private EditText		 etAuthNumber;

	private String			 m_strCurrentPhone;

	Button btnSend;

	private LinearLayout layoutInputAuth;
	private LinearLayout layoutInputPhone;

	/**
	 * Re-read from the phone field on every send or confirm press, so the change request and the
	 * returned LoginID use whatever the field held at the last press.
	 */
	private String mInputPhoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_profile_change_phone_number);

		initLayout();
		initialize();
	}

	@Override
	protected void initLayout() {
		((BaseHeader)findViewById(R.id.header)).btnHeaderLeft.setOnClickListener(view -> finish());
		((BaseHeader)findViewById(R.id.phonenumberchange_auth_header)).btnHeaderLeft.setOnClickListener(view -> finish());

		etNewPhoneNumber = (EditText)findViewById(R.id.etNewPhoneNumber);
		etAuthNumber = (EditText)findViewById(R.id.etAuthNumber);

		btnSend = (Button)findViewById(R.id.btnCallAuth);
		btnSend.setOnClickListener(view -> {

			mInputPhoneNumber = etNewPhoneNumber.getText().toString().trim();

			// Only a number that passes MemberUtil's check starts the chain of existence check,
			// SMS request and panel switch; otherwise nothing is sent from here.
			if(MemberUtil.isValidPhoneNumber(mContext, mInputPhoneNumber, true))
				requestGetMemberExistsWithCode(mInputPhoneNumber);


		});

		Button btn = findViewById(R.id.btnConfirm);
		btn.setOnClickListener(v -> {

			mInputPhoneNumber = etNewPhoneNumber.getText().toString().trim();

			// Only the length of the phone field is checked before submitting: '123' shows an
			// alert, while '1234' goes on to the change request with whatever code is in the auth
			// field.
			if(mInputPhoneNumber.length() < 4) {

				BaseAlert.show(mContext, R.string.member_23);

			} else {
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);

				if (imm != null) {
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				}

				requestSetChangeTelHP();
			}
		});

		TextView btnReCall = findViewById(R.id.btnRecall);
		btnReCall.setOnClickListener(v -> {
			// Returning to the phone panel keeps the typed number, so the user can edit it and
			// press send again for a new code.
			setScreen(true);
		});

		final TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
		// For any country code other than 82, the layout's default description is replaced by a
		// different string.
		if(!"82".equals(mSettings.CountryCode)) {
			tvDescription.setText(getString(R.string.member_107));
		}


		layoutInputPhone = (LinearLayout) findViewById(R.id.layoutInputPhone);
		layoutInputAuth = (LinearLayout) findViewById(R.id.layoutInputAuth);
	}


	@Override
	protected void initialize() {
		// Limits the field to 10 characters for country code 1, or for 61 with locale AU;
		// setFilters replaces any filters set in the layout, and other countries keep whatever the
		// layout defines.
		if(mSettings.CountryCode.equals("1") || (mSettings.CountryCode.equals("61") && mSettings.CountryLocale.equals("AU"))) {
			InputFilter[] FilterArray = new InputFilter[1];
			// 허용할 문자 수 설정. 국가 번호는 제외함.
			FilterArray[0] = new InputFilter.LengthFilter(10);
			etNewPhoneNumber.setFilters(FilterArray);
		}
	}

	private void setScreen(boolean isPhoneInput) {

		if(isPhoneInput) {
			layoutInputPhone.setVisibility(View.VISIBLE);
			layoutInputAuth.setVisibility(View.GONE);
			etNewPhoneNumber.requestFocus();
		} else {
			layoutInputPhone.setVisibility(View.GONE);
			layoutInputAuth.setVisibility(View.VISIBLE);
			etAuthNumber.requestFocus();
		}

	}


	/**
	 * 전화번호가 존재하는지 여부
	 */
	private void requestGetMemberExistsWithCode(String strPhoneNumber) {
		if(!ClsNetworkCheck.isConnectable(mContext)) {
			BaseAlert.show(mContext, R.string.network_error_1);
			return;
		}

		openLoadingBar();

		Http.main(mContext, mSettings.ApiUrl).GetMemberExistsWithCode(mSettings.ApiUrl, strPhoneNumber, mSettings.CountryCode).enqueue(
				new Callback<MemberExistModel>() {
					@Override
					public void onResponse(Call<MemberExistModel> call, Response<MemberExistModel> response) {
						// The Retrofit response is wrapped in a Message with what 100 and posted
						// to a Handler created on the callback's thread, so the UI work runs in a
						// later turn of that thread's looper; handleMessage ignores any other
						// what.
						Message message = new Message();
						message.obj = response;
						message.what = 100;

						@SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
							@Override
							public void handleMessage(Message msg) {

								if (msg.what == 100) {

									closeLoadingBar();

									Response<MemberExistModel> resp = (Response<MemberExistModel>) msg.obj;

									// A non-2xx HTTP response only closes the loading bar, with no
									// alert; a 2xx body with IsSuccess false shows the generic
									// network error.
									if (resp.isSuccessful()) {
										if(resp.body().IsSuccess) {
											responseSuccess(resp.body().Data);
										} else {
											BaseAlert.show(mContext, R.string.network_error_2);
										}

									}
								}
							}

							private void responseSuccess(MemberExistModel.UserInfo info) {
								// IsExists false means the number is free, and that is the only
								// path that requests an SMS code; a taken number alerts and keeps
								// the phone panel shown.
								if(!info.IsExists) {
									// success
									callAuthSMS();

								} else {
									// fail case
									BaseAlert.show(mContext, R.string.setup_37);
									setScreen(true);
								}

							}
						};
						mHandler.sendMessage(message);
					}

					@Override
					public void onFailure(Call<MemberExistModel> call, Throwable t) {
						closeLoadingBar();
						// Transport failures close the loading bar and cancel the call without
						// telling the user.
						call.cancel();
					}
				}

		);
	}


	/**
	 * 전화번호 변경
	 */
	private void requestSetChangeTelHP() {

		String strAuthNumber = etAuthNumber.getText().toString().trim();

		if(!ClsNetworkCheck.isConnectable(mContext)) {
			BaseAlert.show(mContext, R.string.network_error_1);
			return;
		}

		openLoadingBar();

		// Sends mUser.TelHP as the old number, mInputPhoneNumber as the new one, and the typed
		// code, which is not checked locally.
		Http.main(mContext, mSettings.ApiUrl).setChangeTelHP(mSettings.ApiUrl, mSettings.UID, mUser.TelHP, mInputPhoneNumber,
				strAuthNumber, mUser.Email)
				.enqueue(
						new Callback<BaseDataModel>() {
							@Override
							public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
								Message message = new Message();
								message.obj = response;
								message.what = 100;

								@SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
									@Override
									public void handleMessage(Message msg) {

										if (msg.what == 100) {

											closeLoadingBar();

											Response<BaseDataModel> resp = (Response<BaseDataModel>) msg.obj;

											if (resp.isSuccessful()) {
												if(resp.body().IsSuccess) {
													// On success the new number is written to the local
													// profile store, the in-memory LoginID and the
													// persisted LoginID item, all before the alert is
													// shown.
													new ClsSetupProfileDAO(mContext).updatePhoneNumber(mSettings.UID, mInputPhoneNumber);
													mSettings.LoginID = mInputPhoneNumber;
													mSettings.putStringItem("LoginID", mInputPhoneNumber);

													BaseAlert.show(mContext, R.string.setup_38, (dialog, which) -> {
														// The result is set and the screen closed only when
														// the user dismisses the success alert; the caller
														// then gets RESULT_OK with the new number in the
														// LoginID extra.
														Intent i = new Intent();
														i.putExtra("LoginID", mInputPhoneNumber);
														setResult(RESULT_OK, i);

														finish();
													});
												} else {
													BaseAlert.show(mContext, R.string.network_error_2);

												}
											}
										}
									}
								};
								mHandler.sendMessage(message);
							}

							@Override
							public void onFailure(Call<BaseDataModel> call, Throwable t) {
								closeLoadingBar();
								call.cancel();
							}
						}
				);
	}


	private void callAuthSMS() {

		String strLanguage = "en";
		// Only ko, ja and zh pass through; any other language, e.g. fr, is sent as en.
		switch (mSettings.Language) {
			case "ko" : strLanguage = "ko"; break;
			case "ja" : strLanguage = "ja"; break;
			case "zh" : strLanguage = "zh"; break;
		}

		m_strCurrentPhone = etNewPhoneNumber.getText().toString().trim();

		String strEmail = mUser.Email;

		// The email is sent empty for country code 82, for a missing email, or when the profile
		// holds the literal text null.
		if(mSettings.CountryCode.equals("82") || TextUtils.isEmpty(mUser.Email) || strEmail.equals("null"))
			strEmail = "";

		requestSetReceiveAuthNum(strLanguage, strEmail);
	}



	/**
	 * @param strLanguage ko : 한국<br>
	 *            en : 미국<br>
	 *            zh : 중국
	 */
	private void requestSetReceiveAuthNum(String strLanguage, String email) {

		try {

			if (!ClsNetworkCheck.isConnectable(mContext)) {
				BaseAlert.show(mContext, R.string.network_error_1);
				return;
			}

			openLoadingBar();

			// Passes the current LoginID together with m_strCurrentPhone, re-read from the field
			// in callAuthSMS, as the number for the code.
			Http.main(mContext, mSettings.ApiUrl).setReceiveAuthNum(mSettings.ApiUrl, mSettings.LoginID, m_strCurrentPhone,
					mSettings.CountryCode, strLanguage, email).enqueue(
					new Callback<BaseDataModel>() {
						@Override
						public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
							Message message = new Message();
							message.obj = response;
							message.what = 100;

							@SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
								@Override
								public void handleMessage(Message msg) {

									if (msg.what == 100) {

										closeLoadingBar();

										Response<BaseDataModel> resp = (Response<BaseDataModel>) msg.obj;

										if (resp.isSuccessful()) {
											if(resp.body().IsSuccess) {
												// The code-entry panel appears only after the server
												// accepts the SMS request, so a failed request
												// leaves the user on the phone panel.
												setScreen(false);

											} else {
												BaseAlert.show(mContext, R.string.network_error_2);
											}

										}
									}
								}
							};
							mHandler.sendMessage(message);
						}

						@Override
						public void onFailure(Call<BaseDataModel> call, Throwable t) {
							closeLoadingBar();
							call.cancel();
						}
					}

			);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
