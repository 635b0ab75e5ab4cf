/*
 * Runs the login screen, from country and credential input to the screen that follows a successful
 * login. A tap on the login button calls goLogin, which hands the trimmed credentials to
 * requestGetLoginWithSyncDataPart; that method picks the sync timestamps to send and posts the
 * login request. On success it stores the account in mSettings and calls checkNeedLoginSync, which
 * opens LoginInBodyUser for consent, MemberLoginSync, or MainActivity. onActivityResult takes the
 * results of the country picker, password finder, sign-up and consent screens. It re-applies
 * country choices and refills the fields, and after consent it resumes the check using the model
 * parked in mLoginModelTemp.
 */
package com.garleren.bwa.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.database.DBShipper;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.user_interface.InterfaceUser;
import com.garleren.base.util.DeviceUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.country.ClsCountryCodeHeadNumber;
import com.garleren.bwa.base.country.CountryApi;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.GetResultExplainModel;
import com.garleren.bwa.model.LoginModel;
import com.garleren.bwa.ui.login_sync.ClsMemberLoginSyncDao;
import com.garleren.bwa.ui.login_sync.MemberLoginSync;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.member_country.CountryCode;
import com.garleren.bwa.ui.member_country.CountryCodeVO;
import com.garleren.bwa.ui.member_find_password.FindPasswordMain;
import com.garleren.bwa.ui.member_sign_up.SignUpWelcome;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.cert.CertificateException;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class Login extends BaseActivity {

    /**
     * Extra keys read from the results of the password-find and sign-up screens in
     * onActivityResult.
     */
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String PASSWORD = "PASSWORD";

    /**
     * Request codes that onActivityResult uses to tell the result of each launched screen apart.
     */
    private static final int REQUEST_PASSWORD_FIND = 1010;
    private static final int REQUEST_SIGN_UP = 2341;
    private static final int REQUEST_COUNTRY_CODE = 9494;
    private static final String COUNTRY_INFO = "COUNTRY_INFO";

    private TextView tvLoginSelectedCountry;    private TextView tvLoginSelectedCountryCode;
    private EditText etLoginID;         private EditText etLoginPW;
    private Button btnLogin;            private Button btnSignUp;
    private TextView tvForgetPassword;
    private TextView tvForNewbie;
    private CountryCodeVO mSelectedCountryInfo; // 국가코드 정보
    private CheckBox chkAutoLogin;
    private ClsLoginDAO mClsLoginDAO;
    /**
     * Sentinel timestamps sent as literal strings; INIT_SYNC_DATETIME is also compared by equality
     * with the stored last sync time to decide whether to send the stored second sync time.
     */
    private final String NONE_SYNCE_DATETIME = "2990-01-01 11:11:11";
    private final String INIT_SYNC_DATETIME = "1990-01-01 11:11:11";
    /**
     * Holds the login model while LoginInBodyUser is open, so onActivityResult can resume
     * checkNeedLoginSync with it once consent is given.
     */
    LoginModel mLoginModelTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        // 국가 코드 표시
        tvLoginSelectedCountry = findViewById(R.id.tvLoginSelectedCountry);     tvLoginSelectedCountry.setOnClickListener(view -> goCountryCode());
        tvLoginSelectedCountryCode = findViewById(R.id.tvLoginSelectedCountryCode);
        // 아이디 EditText
        etLoginID = findViewById(R.id.etLoginID);
        // Keeps the login button enabled only while the ID field is non-empty; because it is
        // attached here, before initialize sets the saved ID, a non-empty saved ID enables the
        // button at start.
        etLoginID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etLoginID.getText().length() != 0) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        // 비밀번호 EditText
        etLoginPW = findViewById(R.id.etLoginPW);
        // Login 버튼
        btnLogin = findViewById(R.id.btnLogin);     btnLogin.setOnClickListener(view -> goLogin());
        // 회원가입 버튼
        btnSignUp = findViewById(R.id.btnSignUp);   btnSignUp.setOnClickListener(view -> goSignUp());
        // 로그인 유지
        chkAutoLogin = findViewById(R.id.chkAutoLogin); chkAutoLogin.setChecked(mSettings.UseAutoLogin);
        // 비밀번호 찾기
        tvForgetPassword = findViewById(R.id.tvForgotPassword);
        // 신규 회원 안내
        tvForNewbie = findViewById(R.id.tvForNewbie);

        // 큰글씨일 때
        if (mSettings.UseBigTextMode) {
            // Text sizes for the big-text setting; the else branch uses smaller sizes (16 and 14
            // against 20 and 16).
            btnLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            btnSignUp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            chkAutoLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvForgetPassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvForNewbie.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        // 작은글씨일 때
        else {
            btnLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            btnSignUp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            chkAutoLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvForgetPassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvForNewbie.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    @Override
    protected void initialize() {
        // Created first because requestGetLoginWithSyncDataPart uses it to look up the saved user.
        mClsLoginDAO = new ClsLoginDAO(mContext);
        // initCountryCode fills mSelectedCountryInfo, which setSelectedCountry then shows and
        // persists, so the two calls must run in this order.
        initCountryCode();
        setSelectedCountry(mSelectedCountryInfo);
        etLoginID.setText(mSettings.LoginID);
        findViewById(R.id.tvForgotPassword).setOnClickListener(view -> {
            // Find Password Form 새창 열기
            Intent openFindPasswordMain = new Intent(mContext, FindPasswordMain.class);
            openFindPasswordMain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mActivity.startActivityForResult(openFindPasswordMain, REQUEST_PASSWORD_FIND);
        });
    }

    /**
     * 국가 코드 초기화
     */
    private void initCountryCode() {

        // Resolves the country from the saved locale setting, falling back to the device locale's
        // country when that setting is null or empty.
        ClsCountryCodeHeadNumber temp_CountryCodeHeadNumber = new ClsCountryCodeHeadNumber(false);
        String mCountryCode = mSettings.CountryLocale;
        if (mCountryCode == null || mCountryCode.isEmpty()) {
            mCountryCode = Locale.getDefault().getCountry();
        }
        // The result is read by position: index 0 is the locale id, 1 the dialing head number, 2
        // the country name.
        String[] search_CountryCodeHeadNumber = temp_CountryCodeHeadNumber.findCountryFromCode(mCountryCode);
        String CountryLocale = search_CountryCodeHeadNumber[0];
        String mCountryHeadNumber = search_CountryCodeHeadNumber[1];
        // Adds a plus sign only when missing, so "82" becomes "+82" and "+82" stays unchanged.
        if (!mCountryHeadNumber.contains("+")) {
            mCountryHeadNumber = "+" + mCountryHeadNumber;
        }
        String CountryName = search_CountryCodeHeadNumber[2];
        // 적용
        mSelectedCountryInfo = new CountryCodeVO(CountryLocale, CountryName, mCountryHeadNumber);
    }

    /**
     * 회원 가입 페이지 이동
     */
    private void goSignUp() {
        // Sign Up Form 새창 열기
        Intent openSignUpMain = new Intent(mContext, SignUpWelcome.class);
        openSignUpMain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mActivity.startActivityForResult(openSignUpMain, REQUEST_SIGN_UP);
    }

    /**
     * 로그인
     */
    private void goLogin() {
        // Both values are trimmed; only the password is checked for emptiness here, since the
        // button is disabled while the ID is empty.
        String loginID = etLoginID.getText().toString().trim();
        String loginPW = etLoginPW.getText().toString().trim();
        if (TextUtils.isEmpty(loginPW)) {
            BaseAlert.show(mContext, R.string.member_89);
        } else {
            // 서버 유저 업데이트 후 로그인
            requestGetLoginWithSyncDataPart(loginID, loginPW);
        }
    }

    /**
     * 기본설정 - 국가 코드 셋팅
     * @param selectedCountry
     */
    private void setSelectedCountry(CountryCodeVO selectedCountry) {
        // The stored CountryCode drops the plus sign, so a code of "+82" is saved as "82", the
        // form that initSensitive in LoginInBodyUser compares against.
        tvLoginSelectedCountry.setText(selectedCountry.name);
        tvLoginSelectedCountryCode.setText(selectedCountry.code);
        mSettings.CountryLocale = selectedCountry.id;
        mSettings.putStringItem("CountryLocale", selectedCountry.id);
        mSettings.CountryCode = selectedCountry.code.replace("+","");
        mSettings.putStringItem("CountryCode", mSettings.CountryCode);
        // Runs last, after the new locale and code have been stored in mSettings.
        CountryApi.setApiUrl(mContext);
    }

    /**
     * 국가 코드 페이지 이동(New Activity Open)
     */
    private void goCountryCode() {
        // Country Code Form 새창 열기
        Intent openCountryMain = new Intent(mContext, CountryCode.class);
        openCountryMain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // 현재 선택된 국가정보를 Country 실행 Intent 함께 넘겨 주기
        openCountryMain.putExtra(COUNTRY_INFO, mSelectedCountryInfo);
        // Activity 실행
        mActivity.startActivityForResult(openCountryMain, REQUEST_COUNTRY_CODE);
    }

    /**
     * 로그인 요청 : 동기화 기준 시간을 함께 전송
     */
    private void requestGetLoginWithSyncDataPart(String loginID, String loginPW) {
        // 비밀번호 인코딩
        String encodedPW;
        try {
            // The password is sent URL-encoded as UTF-8; if encoding fails the user sees an alert
            // and no request is made.
            encodedPW = URLEncoder.encode(loginPW, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            BaseAlert.show(mContext, R.string.member_92);
            return;
        }

        // Decides whether the typed ID differs from the saved one: the saved ID is looked up in
        // the local DB, and if no such user exists the login is treated as the same account.
        String loginID_saved = mSettings.LoginID;
        boolean bIsNotSameIDWithSavedID;
        InterfaceUser user = mClsLoginDAO.selectAUserByLoginID(loginID_saved);
        if (user != null) {
            bIsNotSameIDWithSavedID = !(user.LoginID.equals(loginID));
        } else {
            bIsNotSameIDWithSavedID = false;
        }

        // 저장된 아이디와 같고 동기화 시간이 초기값이 아니면 저장된 InBody Sync Time을 사용한다.
        // 그렇지 않으면 초기값을 사용한다.
        String inBodySyncDatetime;
        String lastSyncDate = mSettings.LoginSyncDatetime;
        String SyncDatetimeInBody = mSettings.SyncDatetimeInBody;
        // A different account, or a last sync time still equal to the initial sentinel, sends the
        // initial sentinel as the second sync time; otherwise the stored SyncDatetimeInBody is
        // sent. Example: saved user "A", typed "B" gives the sentinel.
        if (bIsNotSameIDWithSavedID || (INIT_SYNC_DATETIME.equals(lastSyncDate))) {
            inBodySyncDatetime = INIT_SYNC_DATETIME;
        } else {
            inBodySyncDatetime = SyncDatetimeInBody;
        }

        // Without a connection only an alert is shown and no loading bar is opened.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
        } else {
            openLoadingBar();
            // Copied into a final local so the anonymous callback classes below can read it.
            final boolean bIsNotSameIDWithSavedID2 = bIsNotSameIDWithSavedID;
            Http.main(mContext, mSettings.ApiUrl).getLoginWithSyncDataPart(mSettings.ApiUrl,
                    loginID, encodedPW, lastSyncDate, inBodySyncDatetime,
                    NONE_SYNCE_DATETIME, NONE_SYNCE_DATETIME, NONE_SYNCE_DATETIME, NONE_SYNCE_DATETIME,
                    mSettings.CountryCode, "", "Main;InBody", "Login",Build.MODEL + " " + Build.VERSION.RELEASE, DeviceUtils.getAppVersionName(mContext),"BWA")
                    .enqueue(new retrofit2.Callback<LoginModel>() {
                        @Override
                        public void onResponse(Call<LoginModel> call, Response<LoginModel> obj) {
                            // The response is wrapped in a message with what 100, and
                            // handleMessage acts only on that code.
                            Message message = new Message();
                            message.obj = obj;
                            message.what = 100;
                            // Each Handler here is created inside onResponse, so handleMessage
                            // runs on the thread that delivered the callback.
                            new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    if( msg.what == 100 ) {
                                        closeLoadingBar();
                                        Response<LoginModel> response = (Response<LoginModel>) msg.obj;

                                        if( response.isSuccessful() ) {
                                            responseSuccess(response.body());
                                        } else {
                                            BaseAlert.show(mContext, R.string.network_error_1);
                                        }
                                    }
                                }

                                // A successful HTTP response with IsSuccess false counts as a
                                // failed login; the error text "EmptyData" gets its own alert, any
                                // other error a generic network alert.
                                private void responseSuccess(final LoginModel model) {
                                    // 회원 성공 인증
                                    if( model.IsSuccess ) {
                                        // Started at once and runs alongside the rest of the login
                                        // flow; its result only updates version settings.
                                        requestGetResultsExplain();
                                        // Kept once the login goes on: declining the switch to another account leaves the last one's.
                                        Runnable keepLogin = () -> {
                                            mSettings.LoginID = loginID;
                                            mSettings.putStringItem("LoginID", loginID);
                                            mSettings.LoginPW = loginPW;
                                            mSettings.putStringItem("LoginPW", loginPW);
                                            mSettings.UseAutoLogin = chkAutoLogin.isChecked();
                                            mSettings.putBooleanItem("UseAutoLogin", chkAutoLogin.isChecked());
                                            mSettings.UID = model.Data.UID;
                                            mSettings.putStringItem("UID", model.Data.UID);
                                        };
                                        // The plain (not URL-encoded) password is put into the
                                        // model, and the switch-account branch passes that model
                                        // to insertClsVariableBaseUserInfoData.
                                        model.Data.LoginPW = loginPW;
                                        // For the same account the login is saved and the flow
                                        // goes on directly; for a different one the user must
                                        // first confirm the alert.
                                        if( !bIsNotSameIDWithSavedID2 ) {
                                            keepLogin.run();
                                            checkNeedLoginSync(model);
                                        } else {
                                            // 저장된 아이디와 다르면 로컬 데이터 삭제 후 진행
                                            BaseAlert.show(mContext, R.string.member_113, (dialog, which) -> {
                                                // Order matters: the new login is saved before the
                                                // local DB is wiped and settings reset with
                                                // initSettings(1), then the new user's data is
                                                // written and the user object reloaded before moving
                                                // on.
                                                keepLogin.run();
                                                mClsLoginDAO = new ClsLoginDAO(mContext);
                                                mClsLoginDAO.deleteAllDataInLocalDB();
                                                mSettings.initSettings(1);
                                                mClsLoginDAO.insertClsVariableBaseUserInfoData(model);
                                                mUser.reloadData();
                                                checkNeedLoginSync(model);
                                            }, (dialog, which) -> {
                                                // Declining the account switch clears both fields
                                                // and leaves the saved account and local data
                                                // untouched.
                                                etLoginID.setText("");
                                                etLoginPW.setText("");
                                            });
                                        }
                                    }
                                    // 회원정보 불일치
                                    else {
                                        if( "EmptyData".equals(model.ErrorMsg) ) {
                                            BaseAlert.show(mContext, R.string.member_112);
                                        } else {
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    }
                                }
                            }.sendMessage(message);
                        }
                        @Override
                        public void onFailure(Call<LoginModel> call, Throwable t) {
                            closeLoadingBar();
                            // Certificate errors get their own alert; every other failure shows
                            // the generic network error.
                            if( t instanceof CertificateException) {
                                BaseAlert.show(mContext, R.string.network_error_3);
                            } else {
                                BaseAlert.show(mContext, R.string.network_error_2);
                            }
                            call.cancel();
                        }
                    });
        }
    }

    /**
     * Replaces an existing app database with the copy from assets; if none exists, copies it only
     * when the assets hold a database file.
     */
    private void checkDataBase() {
        DBShipper mDBShipper = new DBShipper(this);
        if (mDBShipper.isExistDB()) {
            // DB가 이미 존재하면 삭제 후 assets의 DB로 교체
            mDBShipper.DelcopyFromDBInAssetsToDBinApp();
        } else {
            if (mDBShipper.isExistDBFileInAssets()) {
                // assets에 DB 파일이 있으면 복사
                mDBShipper.copyFromDBInAssetsToDBinApp();
            }
        }
    }

    private void goMain() {
        Intent openMain = new Intent(mContext, MainActivity.class);
       // Login is finished after starting the main screen, so it is removed from the back stack.
       mContext.startActivity(openMain);
       finish();
    }

    /**
     * Routes after a successful login: accounts whose RegAppType lacks "BWA" go to the consent
     * screen first; then a sync screen if needed, otherwise the main screen.
     */
    private void checkNeedLoginSync(final LoginModel loginModel) {
        // BWA 가입 이력이 없으면 약관 동의 화면으로 이동
        try {
            // If RegAppType is null the exception is caught and the flow falls through to the sync
            // check instead of the consent screen.
            if( !loginModel.Data.RegAppType.contains("BWA") ) {
                mLoginModelTemp = loginModel;
                Intent intent = new Intent(mContext, LoginInBodyUser.class);
                mActivity.startActivityForResult(intent, LoginInBodyUser.REQUEST_CODE);
                // Stops here; onActivityResult calls this method again with the parked model after
                // consent.
                return;
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
        // The server flag alone can force a sync; when it is false, a non-empty first entry from
        // CheckUploadTable also forces one, and any exception in that check leaves the flag false.
        boolean bNeedLoginSync = loginModel.Data.IsNeedSyncData;
        if( !bNeedLoginSync ) {
            try {
                ClsMemberLoginSyncDao mDaoGroup = new ClsMemberLoginSyncDao(mContext);
                String[] arrCheckUploadTable = mDaoGroup.CheckUploadTable();
                if( arrCheckUploadTable != null && arrCheckUploadTable.length > 0 ) {
                    if( !arrCheckUploadTable[0].isEmpty() ) {
                        bNeedLoginSync = true;
                    }
                }
            } catch( Exception e ) {
                e.printStackTrace();
            }
        }
        if( bNeedLoginSync ) {
            goLoginSync(loginModel.Data.NeedSyncUID);
        } else {
            goMain();
        }
    }

    /**
     * Passes the server's NeedSyncUID and the stored UID to the sync screen and finishes Login, as
     * goMain does.
     */
    private void goLoginSync(String needSyncUid) {
        Intent mLoginSyncIntent = new Intent(mContext, MemberLoginSync.class);
        mLoginSyncIntent.putExtra("NeedSyncUID", needSyncUid);
        mLoginSyncIntent.putExtra("MemberMainUID", mSettings.UID);
        mLoginSyncIntent.putExtra("type", "");
        mLoginSyncIntent.putExtra("alarmCode", iRequestCode);
        startActivity(mLoginSyncIntent);
        finish();
    }

    /**
     * Fetches two version strings and stores them both in mSettings fields and in persisted items;
     * a failed request only closes the loading bar without an alert.
     */
    private void requestGetResultsExplain() {
        if( !ClsNetworkCheck.isConnectable(mContext) ) {
            BaseAlert.show(mContext, R.string.network_error_1);
        } else {
            openLoadingBar();
            Http.inbody(mContext, mSettings.ApiUrl).getResultsExplain_BWA(
                    mSettings.ApiUrl, mSettings.UnitWeight, mSettings.Language, mSettings.CountryCode, "")
                    .enqueue(new retrofit2.Callback<GetResultExplainModel>() {
                @Override
                public void onResponse(Call<GetResultExplainModel> call, Response<GetResultExplainModel> obj) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 100;
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if( msg.what == 100 ) {
                                closeLoadingBar();
                                Response<GetResultExplainModel> response = (Response<GetResultExplainModel>) msg.obj;

                                if( response.isSuccessful() ) {
                                    if( response.body().IsSuccess ) {
                                        mSettings.InBodyExplainVersion = response.body().Data.InBodyExplainVersion;
                                        mSettings.putStringItem("InBodyExplainVersion", response.body().Data.InBodyExplainVersion);
                                        mSettings.InBodyResultsSheetVersion = response.body().Data.InBodyResultsSheetVersion;
                                        mSettings.putStringItem("InBodyResultsSheetVersion", response.body().Data.InBodyResultsSheetVersion);
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_2);
                                    }
                                } else {
                                    BaseAlert.show(mContext, R.string.network_error_1);
                                }
                            }
                        }
                    }.sendMessage(message);
                }
                @Override
                public void onFailure(Call<GetResultExplainModel> call, Throwable t) {
                    closeLoadingBar();
                    call.cancel();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed country choice replaces the current one and is shown and persisted through
        // setSelectedCountry.
        if( requestCode == REQUEST_COUNTRY_CODE ) {
                if( resultCode == Activity.RESULT_OK ) {
                    mSelectedCountryInfo = (CountryCodeVO) data.getSerializableExtra(COUNTRY_INFO);
                    // UI 상에 적용
                    setSelectedCountry(mSelectedCountryInfo);
                }
        } else if( requestCode == REQUEST_PASSWORD_FIND ) {
            if( resultCode == Activity.RESULT_OK ) {
                // login tab UI 상에 적용
                if( !TextUtils.isEmpty(data.getStringExtra(PHONE_NUMBER)) ) {
                    // Only a non-empty phone number from the password-find screen overwrites the
                    // ID field.
                    etLoginID.setText(data.getStringExtra(PHONE_NUMBER));
                }

                if( TextUtils.isEmpty(data.getStringExtra(PASSWORD)) ) {

                } else {

                }
                if( !TextUtils.isEmpty(data.getStringExtra(PHONE_NUMBER)) ) {
                    if( !TextUtils.isEmpty(data.getStringExtra(PASSWORD)) ) {

                    } else {

                    }
                }
            }
        } else if( requestCode == REQUEST_SIGN_UP ) {
            if( resultCode == Activity.RESULT_OK ) {
                try {
                    String phoneNumber = data.getStringExtra(PHONE_NUMBER);
                    String password = data.getStringExtra(PASSWORD);
                    // Fills both fields from the sign-up result and starts login by clicking the
                    // button only when both values are non-empty.
                    etLoginID.setText(phoneNumber);
                    etLoginPW.setText(password);
                    if( !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(password) ) {
                        btnLogin.performClick();
                    }
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
        } else if( requestCode == LoginInBodyUser.REQUEST_CODE ) {
            if( resultCode == Activity.RESULT_OK ) {
                // Appends the marker so the repeated check passes the RegAppType test, e.g. "Main"
                // becomes "Main;BWA", and proceeds to the sync or main screen.
                mLoginModelTemp.Data.RegAppType += ";BWA";
                checkNeedLoginSync(mLoginModelTemp);
            }
        }
    }
}
