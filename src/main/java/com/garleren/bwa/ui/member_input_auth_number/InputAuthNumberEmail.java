/*
 * Runs the email branch of code verification: the screen compares a code the user types with a
 * code handed in through the launching Intent. On a match it returns the phone number and code to
 * the caller as a RESULT_OK result. `initialize` reads the phone number, email and expected code
 * from the Intent extras. A resend action asks the server for a new code and replaces the expected
 * one. The confirm button is enabled only while the input holds exactly six characters, and a tap
 * shows the loading bar and validates one second later.
 */
package com.garleren.bwa.ui.member_input_auth_number;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputAuthNumberEmail extends BaseActivity
{
    /**
     * Request code a caller passes to startActivityForResult so it can recognise the result this
     * screen sets in `completeAuth`.
     */
    public static final int REQUEST_CODE = 5455;
    public static final String MODE = "MODE";
    public static final String DATA_PHONE_NUMBER = "DATA_PHONE_NUMBER";
    public static final String DATA_EMAIL = "DATA_EMAIL";
    public static final String MODE_FIND_PASSWORD = "MODE_FIND_PASSWORD";
    public static final String DATA_AUTH_CODE = "DATA_AUTH_CODE";

    private BaseHeader header;
    private EditText etAuthCode;
    private Button btnConfirm;

    /**
     * These start as empty strings, but `initialize` overwrites them with getStringExtra, which
     * returns null when the caller left an extra out.
     */
    private String mPhoneNumber = "";
    private String mEmail = "";
    private String mCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_auth_number_email);
        initLayout();          // 레이아웃 설정
        initialize();          // 초기화 설정
    }

    @Override
    protected void initLayout()
    {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(view -> {
            finish();
        });

        // 인증번호 입력창 설정
        etAuthCode = findViewById(R.id.etAuthCode);
        etAuthCode.requestFocus();
        etAuthCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Reads the field itself, not `s`, and enables the button only at exactly six
                // characters, so 5 or 7 characters both leave it disabled.
                if (etAuthCode.getText().length() == 6)
                    btnConfirm.setEnabled(true);
                else
                    btnConfirm.setEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 확인 버튼 설정
        btnConfirm = findViewById(R.id.btnConfirm);
        // Starts disabled so confirming is impossible until the text watcher has seen six
        // characters.
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(view -> {
            openLoadingBar();
            // The loading bar opened above stays visible for the one-second delay and is closed at
            // the start of `validateAuthNumber`.
            new Handler().postDelayed(() -> {
                validateAuthNumber();
            }, 1000);
        });

        // 다시 받기
        TextView tvSignUpResendAuth = findViewById(R.id.tvSignUpResendAuth);
        tvSignUpResendAuth.setOnClickListener(view ->  {
            onClickResendAuth();
        });
    }

    @Override
    protected void initialize()
    {
        // Only the header title depends on the mode; any other value or a missing MODE extra keeps
        // the layout's default title.
        if (MODE_FIND_PASSWORD.equals(getIntent().getStringExtra(MODE)))
        {
            header.tvHeaderTitle.setText(R.string.member_8);
        }

        mPhoneNumber = getIntent().getStringExtra(DATA_PHONE_NUMBER);
        mEmail = getIntent().getStringExtra(DATA_EMAIL);
        mCode = getIntent().getStringExtra(DATA_AUTH_CODE);
    }

    private void onClickResendAuth()
    {
        // Only the confirm button has a listener, which starts the resend request; the cancel
        // button is passed null and just closes the dialog.
        BaseAlert.show(mContext, R.string.member_20, R.string.member_37,
        (DialogInterface dialogInterface, int i) -> {
            requestSendCodeFindPasswordEmail();
        }, null,  R.string.member_29,  R.string.common_cancel);
    }

    // 인증번호 검증
    private void validateAuthNumber()
    {
        // Trimming lets a code entered with surrounding spaces still match.
        String inputCode = etAuthCode.getText().toString().trim();

        // Closed before branching so the loading bar disappears whether the code matches or not.
        closeLoadingBar();

        // Plain string equality; when no code extra was supplied, mCode is null, equals returns
        // false and the mismatch alert is shown.
        if (!inputCode.equals(mCode))
        {
            BaseAlert.show(mContext, R.string.member_45, R.string.member_23);
            return;
        }

        completeAuth();
    }

    private void completeAuth()
    {
        // The result carries the phone number and the current expected code, which may be one
        // replaced by a resend; the email is not returned.
        Intent intent = new Intent();
        intent.putExtra(DATA_PHONE_NUMBER, mPhoneNumber);
        intent.putExtra(DATA_AUTH_CODE, mCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void requestSendCodeFindPasswordEmail()
    {
        // When offline, only an alert is shown; no loading bar is opened and no request is sent.
        if (!ClsNetworkCheck.isConnectable(mContext))
        {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        Http.main(mContext, mSettings.ApiUrl).sendCodeFindPasswordEmail(mSettings.ApiUrl,
                        mPhoneNumber, mEmail, mSettings.CountryCode).enqueue(new Callback<BaseDataModel>()
        {
            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response)
            {
                // The response is wrapped in a Message tagged with what = 100 and delivered
                // through a Handler created on the thread running onResponse; handleMessage acts
                // only on that tag.
                Message message = new Message();
                message.obj = response;
                message.what = 100;
                new Handler()
                {
                    public void handleMessage(Message msg)
                    {
                        if (msg.what == 100)
                        {
                            closeLoadingBar();

                            Response r = (Response) msg.obj;
                            // A response that is not HTTP-successful only closes the loading bar
                            // and shows nothing.
                            if (r.isSuccessful())
                            {
                                if (((BaseDataModel) r.body()).IsSuccess)
                                {
                                    if (!TextUtils.isEmpty(((BaseDataModel) r.body()).Data))
                                    {
                                        // A non-empty Data becomes the new expected code, and
                                        // clearing the input makes the text watcher disable the
                                        // confirm button until six characters are entered again.
                                        mCode = ((BaseDataModel) r.body()).Data;
                                        etAuthCode.setText("");
                                    }
                                    else
                                    {
                                        // With empty Data, only the ErrorMsg value "NotExist"
                                        // produces an alert; any other message is ignored.
                                        if (((BaseDataModel) r.body()).ErrorMsg.equals("NotExist"))
                                        {
                                            BaseAlert.show(mContext, R.string.member_33,R.string.member_34);
                                        }
                                    }
                                }
                                else
                                {
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            }
                        }
                    }
                }.sendMessage(message);
            }

            @Override
            public void onFailure(Call<BaseDataModel> call, Throwable t)
            {
                // A transport failure only closes the loading bar, with no alert to the user.
                closeLoadingBar();
                call.cancel();
            }
        });
    }
}
