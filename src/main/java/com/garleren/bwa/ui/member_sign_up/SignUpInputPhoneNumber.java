/*
 * Collects a phone number for sign-up and decides the next step from the server's member lookup.
 * The country is taken from the saved locale or the device default, and choosing it stores the
 * country code and resets the API URL. A number with no member continues either through SMS
 * verification or straight to the password screen, depending on whether the country code is "82".
 * An existing member gets a dialog offering to return the number to the caller for login. The
 * result of each child screen arrives in `onActivityResult`, which chains country picking, code
 * entry and the password step, and ends by passing the final result up.
 */
package com.garleren.bwa.ui.member_sign_up;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.bwa.R;
import com.garleren.bwa.base.country.ClsCountryCodeHeadNumber;
import com.garleren.bwa.base.country.CountryApi;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.model.MemberExistModel;
import com.garleren.bwa.ui.member_country.CountryCode;
import com.garleren.bwa.ui.member_country.CountryCodeVO;
import com.garleren.bwa.ui.member_input_auth_number.InputAuthNumber;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpInputPhoneNumber extends BaseActivity
{
    /**
     * Request code callers use to recognise this screen's result, for example the login hand-off
     * from `goLogin`.
     */
    public static final int REQUEST_CODE = 2934;

    private Button btnSignUpNext;
    private EditText etSignUpID;
    private TextView tvSignUpSelectedCountry;
    private TextView tvSignUpSelectedCountryCode;
    /**
     * Current country selection; it is sent to the country picker and replaced by the picker's
     * result.
     */
    private CountryCodeVO mSelectedCountryInfo;

    // 인증 모드
    private boolean mIsAuthMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_input_phone_number);
        initLayout();          // 레이아웃 설정
        initialize();          // 초기화 설정
    }

    @Override
    protected void initLayout()
    {
        // 헤더 설정
        BaseHeader header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(view -> {
            finish();
        });

        // 국가 선택
        tvSignUpSelectedCountry = findViewById(R.id.tvSignUpSelectedCountry);
        tvSignUpSelectedCountryCode = findViewById(R.id.tvSignUpSelectedCountryCode);

        // 휴대폰 번호 입력창 설정
        etSignUpID = findViewById(R.id.etSignUpID);
        // Shows a send action on the keyboard, which the editor-action listener below turns into a
        // tap on the next button.
        etSignUpID.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etSignUpID.requestFocus();
        etSignUpID.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Any non-empty text enables the button; the number's format is checked only when
                // the button is tapped.
                if (etSignUpID.getText().length() != 0)
                    btnSignUpNext.setEnabled(true);
                else
                    btnSignUpNext.setEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
        etSignUpID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action; any other action returns false so it
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    btnSignUpNext.performClick();
                    
                    return true;
                }
                return false;
            }
        });

        // 다음 버튼
        btnSignUpNext = findViewById(R.id.btnSignUpNext);
        // Starts disabled until the text watcher sees at least one character.
        btnSignUpNext.setEnabled(false);
        btnSignUpNext.setOnClickListener(view -> onClickSignUpNext());

        // 국가 코드 조회
        initCountryCode();
    }

    private void initCountryCode()
    {
        ClsCountryCodeHeadNumber countryCodeData = new ClsCountryCodeHeadNumber(false);
        // A saved CountryLocale takes priority; only a null or empty value falls back to the
        // device locale's country.
        String coutryCode = mSettings.CountryLocale;

        // 저장된 국가 설정이 없으면 단말기 기본 국가를 사용
        if (coutryCode == null || coutryCode.isEmpty())
            coutryCode = Locale.getDefault().getCountry();

        // The array is read by position: element 0 becomes the display name, element 1 the dialing
        // code, and element 2 is passed as the second constructor argument.
        String[] data = countryCodeData.findCountryFromCode(coutryCode);

        String strName = data[0];
        String strCode = data[2];
        String telCode = data[1];

        // Adds a plus sign only when it is missing, so "82" becomes "+82" while "+82" stays
        // unchanged.
        if (!data[1].contains("+"))
        {
            telCode = "+" + data[1];
        }

        mSelectedCountryInfo = new CountryCodeVO(strName, strCode, telCode);
        setSelectedCountry(mSelectedCountryInfo);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-evaluated on every resume, which runs after `onActivityResult`, so the button label
        // and mode follow a country picked on the other screen.
        setAuthMode();
    }

    private void setAuthMode()
    {
        // Code "82" selects SMS verification with its own button label; every other code switches
        // to a plain next button and skips SMS.
        if (mSettings.CountryCode.equals("82"))
        {
            mIsAuthMode = true;
            btnSignUpNext.setText(R.string.member_13);
        }
        else
        {
            mIsAuthMode = false;
            btnSignUpNext.setText(R.string.common_next);
        }
    }

    private void setSelectedCountry(CountryCodeVO countryCodeData)
    {
        tvSignUpSelectedCountry.setText(countryCodeData.name);
        tvSignUpSelectedCountryCode.setText(countryCodeData.code);

        mSettings.CountryLocale = countryCodeData.id;
        mSettings.putStringItem("CountryLocale", mSettings.CountryLocale);

        // The code is stored without the plus sign, so "+82" is saved as "82", which is the form
        // `setAuthMode` compares against.
        mSettings.CountryCode = countryCodeData.code.replace("+","");
        mSettings.putStringItem("CountryCode", mSettings.CountryCode);

        // Runs after both country values have been written to mSettings.
        CountryApi.setApiUrl(mContext);
    }

    private void goCountryCode()
    {
        Intent intent = new Intent(mContext, CountryCode.class);
        // The current selection goes to the picker under COUNTRY_INFO, the same key
        // `onActivityResult` reads back.
        intent.putExtra("COUNTRY_INFO", mSelectedCountryInfo);
        mActivity.startActivityForResult(intent, CountryCode.REQUEST_CODE);
    }

    private void onClickSignUpNext()
    {
        String phoneNumber = etSignUpID.getText().toString().trim();

        // An invalid number stops here without any server request.
        if (!validate(phoneNumber))
            return;

        requestGetMemberExistsWithCode(phoneNumber);
    }

    private void goSignUpPassword(String phoneNumber, String gender, String height, String email, String age)
    {
        Intent intent = new Intent(mContext, SignUpStep1Password.class);
        intent.putExtra("DATA_PHONE_NUMBER", phoneNumber);

        intent.putExtra("DATA_GENDER", gender);
        intent.putExtra("DATA_HEIGHT", height); 
        intent.putExtra("DATA_EMAIL", email);

        intent.putExtra("DATA_AGE", age); // 나이
        // Request code 1111 is matched in `onActivityResult` to finish this screen once the
        // password step succeeds.
        mActivity.startActivityForResult(intent, 1111);
    }

    private boolean validate(String phoneNumber)
    {
        return MemberUtil.isValidPhoneNumber(mContext, phoneNumber, true);
    }

    // 국가 코드, 휴대폰 번호를 이용해서 멤버 조회
    private void requestGetMemberExistsWithCode(String phoneNumber)
    {
        // When offline, only an alert is shown; the loading bar is not opened and no lookup is
        // sent.
        if (!ClsNetworkCheck.isConnectable(mContext))
        {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        Http.main(mContext, mSettings.ApiUrl).GetMemberExistsWithCode(mSettings.ApiUrl,
                phoneNumber, mSettings.CountryCode).enqueue(new Callback<MemberExistModel>()
        {
            @Override
            public void onResponse(Call<MemberExistModel> call, Response<MemberExistModel> response)
            {
                // The response is tagged with what = 100 and handled through a Handler created on
                // the thread running onResponse; handleMessage acts only on that tag.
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
                            // A response that is not HTTP-successful only closes the loading bar,
                            // with no alert.
                            if (r.isSuccessful())
                            {
                                if (((MemberExistModel) r.body()).IsSuccess)
                                {
                                    responseSuccess(((MemberExistModel) r.body()).Data);
                                }
                                else
                                {
                                    BaseAlert.show(mContext, R.string.network_error_2);
                                }
                            }
                        }
                    }
                    private void responseSuccess(MemberExistModel.UserInfo userInfo)
                    {
                        // For a number with no member, auth mode sends an SMS code first;
                        // otherwise the user goes straight to the password screen with the profile
                        // fields from the lookup.
                        if (!userInfo.IsExists)
                        {
                            if (mIsAuthMode)
                            {
                                requestSendSMSAuthNumber(phoneNumber);
                            }
                            else
                            {
                                goSignUpPassword(phoneNumber, userInfo.Gender,
                                        userInfo.Height, userInfo.Email, userInfo.Age);
                            }
                        }
                        else
                        {
                            // An existing member sees one of two dialogs depending on RegAppType.
                            // Both offer the same two actions: the positive button returns the
                            // number for login and the negative one refocuses the input.
                            if ("InBody".equals(userInfo.RegAppType))
                            {
                                BaseAlert.show(mContext, R.string.member_127, R.string.member_128,
                                        (DialogInterface dialogInterface, int i) -> {
                                            goLogin(phoneNumber);
                                        }, ((DialogInterface dialogInterface, int i) -> {
                                    focusInputPhoneNumber();
                                }), R.string.member_5, R.string.member_126);
                            }
                            else
                            {
                                BaseAlert.show(mContext, R.string.member_124, R.string.member_125,
                                        (DialogInterface dialogInterface, int i) -> {
                                    goLogin(phoneNumber);
                                }, ((DialogInterface dialogInterface, int i) -> {
                                    focusInputPhoneNumber();
                                }), R.string.member_5, R.string.member_126);
                            }
                        }
                    }
                }.sendMessage(message);
            }

            @Override
            public void onFailure(Call<MemberExistModel> call, Throwable t)
            {
                // A transport failure only closes the loading bar, with no alert.
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    private void focusInputPhoneNumber()
    {
        etSignUpID.requestFocus();
    }

    private void goLogin(String phoneNumber)
    {
        // Hands the typed number back to the caller under PHONE_NUMBER and closes this screen.
        Intent intent = new Intent();
        intent.putExtra("PHONE_NUMBER", phoneNumber);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 인증번호 발송 요청 후 성공하면 비밀번호 입력 화면으로 이동
    private void requestSendSMSAuthNumber(String phoneNumber)
    {
        if (!ClsNetworkCheck.isConnectable(mContext))
        {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        Http.main(mContext, mSettings.ApiUrl).sendSMSAuthNumber(
                mSettings.ApiUrl, phoneNumber).enqueue(new Callback<BaseDataModel>()
        {
            @Override
            public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response)
            {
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
                            if (r.isSuccessful())
                            {
                                if (((BaseDataModel) r.body()).IsSuccess)
                                {
                                    // The response's Data is passed on as the expected code, and
                                    // the profile fields are empty strings because none are known
                                    // on this path.
                                    goSendAuthNumber(phoneNumber, ((BaseDataModel) r.body()).Data,
                                            "", "", "", "");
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
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    // 인증번호 입력 화면으로 이동
    private void goSendAuthNumber(String phoneNumber, String code,
                                  String gender, String height, String email, String age)
    {
        Intent intent = new Intent(mContext, InputAuthNumber.class);
        intent.putExtra("DATA_PHONE_NUMBER", phoneNumber);
        intent.putExtra("DATA_AUTH_CODE", code);
        intent.putExtra("MODE", "MODE_SIGN_UP");
        // Null or empty values are all sent as "", so the code-entry screen always receives these
        // four extras as strings.
        if (gender != null && !gender.isEmpty())
        {
            intent.putExtra("DATA_GENDER", gender);
        }
        else
        {
            intent.putExtra("DATA_GENDER", "");
        }

        if (age != null && !age.isEmpty())
        {
            intent.putExtra("DATA_AGE", age);
        }
        else
        {
            intent.putExtra("DATA_AGE", "");
        }

        if (email != null && !email.isEmpty())
        {
            intent.putExtra("DATA_EMAIL", email);
        }
        else
        {
            intent.putExtra("DATA_EMAIL", "");
        }

        if (height != null && !height.isEmpty())
        {
            intent.putExtra("DATA_HEIGHT", height);
        }
        else
        {
            intent.putExtra("DATA_HEIGHT", "");
        }

        mActivity.startActivityForResult(intent, InputAuthNumber.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Extras are read only on RESULT_OK; a picked country replaces the selection and is
        // persisted through `setSelectedCountry`.
        if (requestCode == CountryCode.REQUEST_CODE && resultCode == RESULT_OK)
        {
            mSelectedCountryInfo = (CountryCodeVO) data.getSerializableExtra("COUNTRY_INFO");
            setSelectedCountry(mSelectedCountryInfo);
        }
        else if (requestCode == InputAuthNumber.REQUEST_CODE && resultCode == RESULT_OK)
        {
            // The values returned by the code-entry screen are forwarded unchanged to the password
            // step.
            String phoneNumber = data.getStringExtra("DATA_PHONE_NUMBER");
            String gender = data.getStringExtra("DATA_GENDER");
            String height = data.getStringExtra("DATA_HEIGHT");
            String email = data.getStringExtra("DATA_EMAIL");
            String age = data.getStringExtra("DATA_AGE");
            goSignUpPassword(phoneNumber, gender, height, email, age);
        }
        else if (requestCode == 1111 && resultCode == RESULT_OK)
        {
            // 회원가입 완료
            setResult(RESULT_OK, data);
            // Passes the password step's result data up to this screen's caller.
            finish();
        }
    }

    /**
     * Left empty because setup happens in initLayout and onResume.
     */
    @Override
    protected void initialize()
    {

    }
}
