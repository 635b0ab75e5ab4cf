/*
 * Verifies a phone number by comparing a six-character code the user types with the code the
 * caller passed in, inside a three-minute countdown. The caller picks a mode: find-password mode
 * only sets the header title, while sign-up mode also carries gender, age, email and height
 * through to the result. Confirm waits one second, then validateAuthNumber checks that the timer
 * is still running and the code matches, and completeAuth returns RESULT_OK with the number, the
 * code and any sign-up extras. Resending cancels the timer and asks the server for a new code, in
 * the way the mode requires. A fresh code replaces mAuthCode, clears the field and restarts the
 * timer.
 */
package com.garleren.bwa.ui.member_input_auth_number;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.model.MemberExistModel;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputAuthNumber extends BaseActivity {
	public static final String MODE_FIND_PASSWORD = "MODE_FIND_PASSWORD";
	public static final String MODE_SIGN_UP = "MODE_SIGN_UP";
	public static final String MODE = "MODE";
	public static final String DATA_PHONE_NUMBER = "DATA_PHONE_NUMBER";
	public static final String DATA_AUTH_CODE = "DATA_AUTH_CODE";
    public static final String DATA_GENDER = "DATA_GENDER";
    public static final String DATA_AGE = "DATA_AGE";
    public static final String DATA_EMAIL = "DATA_EMAIL";
    public static final String DATA_HEIGHT = "DATA_HEIGHT";
    public static final int REQUEST_CODE = 5455;
    /**
     * Countdown length in minutes; startTimer turns 3 into 180000 ms.
     */
    private static final int TOTAL_MIN = 3;
    private String mPhoneNumber = "", mAuthCode = "", mMode = "";
    private String mEmail = "", mGender = "", mHeight = "", mAge = "";
    /**
     * Set while a find-password resend is in flight, so onClickResendAuth ignores further taps;
     * the sign-up resend path does not set it.
     */
    private boolean mCallAuth = false;
	private BaseHeader header;
	private EditText etAuthCode;
	private TextView tvTimer, tvInputAuthNumberTitle;
	private CountDownTimer timer;
	/**
	 * True from startTimer until either onFinish or a resend request clears it; validateAuthNumber
	 * refuses every code while it is false.
	 */
	private boolean bStartTimer = false;
	private Button btnConfirm;
    /**
     * Minutes and seconds left, stepped down by the timer's onTick and shown as m:ss.
     */
    private int nMin, nSecond;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_auth_number);

		initLayout();
		initialize();
	}
	@Override
	protected void initLayout() {
		// BACK
		header = (BaseHeader) findViewById(R.id.header);
		header.btnHeaderLeft.setOnClickListener(v -> finish());

		tvInputAuthNumberTitle = (TextView) findViewById(R.id.tvTitle);
		etAuthCode = (EditText) findViewById(R.id.etAuthCode);
		etAuthCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
		etAuthCode.requestFocus();
		etAuthCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// The confirm button is enabled only at exactly six characters, so shorter or
				// longer input leaves it disabled.
				if (etAuthCode.getText().length() == 6)
					btnConfirm.setEnabled(true);
				else
					btnConfirm.setEnabled(false);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// The send key forwards to the confirm button; other actions return false so their default
		// handling continues.
		etAuthCode.setOnEditorActionListener((v, actionId, event) -> {
			switch (actionId) {
				case EditorInfo.IME_ACTION_SEND:
					btnConfirm.performClick();
					return true;
				default:
			}
			return false;
		});

		btnConfirm = (Button) findViewById(R.id.btnConfirm);
		btnConfirm.setEnabled(false);
		// Confirm
		btnConfirm.setOnClickListener(v -> {
			openLoadingBar();
			// Validation runs after a fixed one-second delay while the loading bar shows;
			// validateAuthNumber closes the bar first, whichever path follows.
			new Handler().postDelayed(this::validateAuthNumber, 1000);
		});

		// Resend
		TextView tvSignUpResendAuth = (TextView) findViewById(R.id.tvSignUpResendAuth);
		tvSignUpResendAuth.setOnClickListener(v -> onClickResendAuth());

		// TimeText
		tvTimer = (TextView) findViewById(R.id.tvTimer);
	}
	@Override
	protected void initialize() {
		// With a missing or unknown mode, the header title stays as it was and the sign-up fields
		// keep their empty-string defaults.
		mMode = getIntent().getStringExtra(MODE);
		if (MODE_FIND_PASSWORD.equals(mMode)) {
			header.tvHeaderTitle.setText(R.string.member_8);
		} else if (MODE_SIGN_UP.equals(mMode)) {
            header.tvHeaderTitle.setText(R.string.member_7);
            mAge = getIntent().getStringExtra(DATA_AGE);
            mEmail = getIntent().getStringExtra(DATA_EMAIL);
            mHeight = getIntent().getStringExtra(DATA_HEIGHT);
            mGender = getIntent().getStringExtra(DATA_GENDER);
        }
		mPhoneNumber = getIntent().getStringExtra(DATA_PHONE_NUMBER);
		mAuthCode = getIntent().getStringExtra(DATA_AUTH_CODE);
		// The number replaces the #PHONE_NUMBER# placeholder in the member_21 text; String.replace
		// throws if the Intent carried no number.
		String title = getString(R.string.member_21).replace("#PHONE_NUMBER#", mPhoneNumber);
		tvInputAuthNumberTitle.setText(title);
		// The first countdown starts as soon as the screen opens and applies to the code passed in
		// by the caller.
		startTimer();
	}
	private void onClickResendAuth() {
		// While a find-password request is in flight, a tap does nothing. Otherwise a confirmation
		// alert appears, and only its positive button runs requestSendAuthNumber.
		if (!mCallAuth) {
			BaseAlert.show(mContext, R.string.member_20, R.string.member_28, (dialog, which) -> {
                requestSendAuthNumber();
            }, null, R.string.member_29, R.string.common_cancel);
		}
	}

	private void requestSendAuthNumber() {
		// Stopping the timer and clearing bStartTimer first means any code typed before the new
		// one arrives fails validateAuthNumber's timer check, instead of being compared with the
		// old code.
		timer.cancel();
		tvTimer.setText(mContext.getString(R.string.member_27));
		bStartTimer = false;
        if (MODE_FIND_PASSWORD.equals(mMode)) {
            requestSendCodeFindPasswordSMS();
        } else if (MODE_SIGN_UP.equals(mMode)) {
            requestGetMemberExistsWithCode();
        }
	}

	private void validateAuthNumber()
	{
		closeLoadingBar();

		String inputCode = etAuthCode.getText().toString().trim();

		// The timer check comes first, so after expiry even the correct old code is refused until
		// a resend restarts the timer.
		if (!bStartTimer) {
			BaseAlert.show(mContext, R.string.member_90, R.string.member_91);
			return;
		}
		// Plain string comparison against the code from the Intent or from the most recent
		// successful resend.
		if(!inputCode.equals(mAuthCode)) {
			BaseAlert.show(mContext, R.string.member_45, R.string.member_23);
			return;
		}
		// The timer is stopped before leaving, so its onFinish does not run after the screen has
		// closed.
		timer.cancel();
		completeAuth();
	}
	private void completeAuth()
	{
		Intent intent = new Intent();
		intent.putExtra(DATA_PHONE_NUMBER, mPhoneNumber);
		intent.putExtra(DATA_AUTH_CODE,mAuthCode);
        // Sign-up extras are sent back only in sign-up mode; find-password callers get just the
        // number and the code.
        if (MODE_SIGN_UP.equals(mMode)) {
            intent.putExtra(DATA_GENDER, mGender);
            intent.putExtra(DATA_AGE, mAge);
            intent.putExtra(DATA_EMAIL, mEmail);
            intent.putExtra(DATA_HEIGHT, mHeight);
        }

		setResult(RESULT_OK, intent);
		finish();
	}

	//** 비밀번호 찾기 위한 SMS 인증 **//
	private void requestSendCodeFindPasswordSMS()
	{
		// mCallAuth is set before the network check and cleared again when there is no connection,
		// when the response is handled, and on failure.
		mCallAuth = true;
		openLoadingBar();
		if (!ClsNetworkCheck.isConnectable(mContext)) {
			closeLoadingBar();
			mCallAuth = false;
			BaseAlert.show(mContext, R.string.network_error_1);
			return;
		}
		openLoadingBar();

		Call<BaseDataModel> callBack = Http.main(mContext, mSettings.ApiUrl).sendCodeFindPasswordSMS(mSettings.ApiUrl, mPhoneNumber, mSettings.CountryCode);
		callBack.enqueue(new Callback<BaseDataModel>() {
			@Override
			public void onResponse(@NotNull Call<BaseDataModel> call, @NotNull Response<BaseDataModel> response) {
				Message msg = new Message();
				msg.obj = response;
				msg.what = 100;

				@SuppressLint("HandlerLeak")
				Handler sendMessageResponseHandler = new Handler() {
					@Override
					public void handleMessage(@NonNull Message msg) {
						if (msg.what == 100) {
							closeLoadingBar();
							mCallAuth = false;
							Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
							if (response.isSuccessful()) {
								if (response.body().IsSuccess) {
									// Non-empty Data replaces the expected code, clears the field
									// and restarts the full three-minute countdown. Empty Data
									// with "NotRegistered" shows the not-registered alert and
									// leaves the timer stopped.
									if(!TextUtils.isEmpty(response.body().Data)) {
                                        mAuthCode = response.body().Data;
										etAuthCode.setText("");
                                        startTimer();
                                    }else {
                                        if(response.body().ErrorMsg.equals("NotRegistered")) {
                                            BaseAlert.show(mContext, R.string.member_15, R.string.member_16);
                                        }
                                    }
								} else {
									BaseAlert.show(mContext, R.string.network_error_2);
								}
							} else {
								BaseAlert.show(mContext, R.string.network_error_1);
							}
						}
					}
				};
				sendMessageResponseHandler.sendMessage(msg);
			}
			@Override
			public void onFailure(@NotNull Call<BaseDataModel> call, @NotNull Throwable t) {
				mCallAuth = false;
				closeLoadingBar();
				call.cancel();
			}
		});
	}
	/**
	 * Sign-up resend asks whether the number already belongs to a member and, if it does not,
	 * takes the new code from the same reply.
	 */
	private void requestGetMemberExistsWithCode() {
		if (!ClsNetworkCheck.isConnectable(mContext)) {
			BaseAlert.show(mContext, R.string.network_error_1);
			return;
		}
		openLoadingBar();

		Call<MemberExistModel> callBack = Http.main(mContext, mSettings.ApiUrl).GetMemberExistsWithCode(mSettings.ApiUrl, mPhoneNumber, mSettings.CountryCode);
		callBack.enqueue(new Callback<MemberExistModel>() {
			@Override
			public void onResponse(@NotNull Call<MemberExistModel> call, @NotNull Response<MemberExistModel> response) {
				Message msg = new Message();
				msg.obj = response;
				msg.what = 100;

				@SuppressLint("HandlerLeak")
				Handler sendMessageResponseHandler = new Handler() {
					@Override
					public void handleMessage(@NonNull Message msg) {
						if (msg.what == 100) {
							closeLoadingBar();
							Response<MemberExistModel> response = (Response<MemberExistModel>) msg.obj;
							if (response.isSuccessful()) {
								if (response.body().IsSuccess) {
									responseSuccess(response.body().Data);
								} else {
									BaseAlert.show(mContext, R.string.network_error_2);
								}
							}
						}
					}
					private void responseSuccess(MemberExistModel.UserInfo userInfo) {
						// A number with no member yet gets a fresh code and a restarted countdown.
						// An existing member gets a fixed alert and the timer stays stopped, so
						// confirm keeps failing the timer check.
						if(!userInfo.IsExists) {
							mAuthCode = userInfo.Code;
							etAuthCode.setText("");
							startTimer();
						}else {
							BaseAlert.show(mContext, "이미 가입된 휴대전화번호", "이미 가입된 계정이 있습니다.");
						}
					}
				};
				sendMessageResponseHandler.sendMessage(msg);
			}
			@Override
			public void onFailure(@NotNull Call<MemberExistModel> call, @NotNull Throwable t) {
				closeLoadingBar();
				call.cancel();
			}
		});
	}
	private void startTimer() {
		// Pads seconds to two digits, e.g. 5 shows as 05.
		final DecimalFormat df = new DecimalFormat("00");
		bStartTimer = true;
		nMin = TOTAL_MIN;
		nSecond = 0;
		// Count down from TOTAL_MIN minutes, ticking every second
		timer = new CountDownTimer((nMin*60+nSecond) * 1000, 1000) {

			public void onTick(long millisUntilFinished) {
				// The display follows the nMin/nSecond counters, not millisUntilFinished. Each
				// tick shows the current value and then steps back one second; when nSecond
				// reaches -1 it becomes 59 and nMin drops by one, so 3:00 is followed by 2:59.
				String time = InputAuthNumber.this.getString(R.string.member_26).replace("#TIME#", InputAuthNumber.this.nMin+":" +df.format(InputAuthNumber.this.nSecond));
				InputAuthNumber.this.tvTimer.setText(time);
				InputAuthNumber.this.nSecond--;
				if(InputAuthNumber.this.nSecond == -1)
                {
                    InputAuthNumber.this.nSecond = 59;
                    InputAuthNumber.this.nMin--;
                }
			}

			public void onFinish() {
				// On expiry the timer text switches to member_27 and bStartTimer becomes false, so
				// validateAuthNumber refuses any code until a resend succeeds.
				InputAuthNumber.this.tvTimer.setText(InputAuthNumber.this.mContext.getString(R.string.member_27));
				InputAuthNumber.this.bStartTimer = false;
			}
		};
		timer.start();
	}
}
