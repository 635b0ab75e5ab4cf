/*
 * Launch splash screen that prepares settings and the local database, then routes the user onward.
 * onCreate runs initLayout, initialize, checkDatabase and checkNeedDataAccess in that order.
 * initialize derives country, language, unit and API settings, fetches explain versions, and
 * starts either an automatic login or a two-second timer to the permission info or Login screen.
 * The login path runs requestGetLoginWithSyncDataPart, whose response handler stores the
 * credentials and calls checkNeedLoginSync, which opens LoginInBodyUser, MemberLoginSync or
 * MainActivity. State is shared through the inherited mSettings object, mostly both set in memory
 * and persisted under a string key, and through mLoginModelTemp while LoginInBodyUser is open.
 */
package com.garleren.bwa.ui.intro;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.util.DeviceUtils;
import com.garleren.base.util.LanguageUtils;
import com.garleren.base.util.UnitUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.country.CountryApi;
import com.garleren.bwa.base.firebase.ClsNotificationChannel;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.GetResultExplainModel;
import com.garleren.bwa.model.LoginModel;
import com.garleren.bwa.ui.login.Login;
import com.garleren.bwa.ui.login.LoginInBodyUser;
import com.garleren.bwa.ui.login_sync.ClsMemberLoginSyncDao;
import com.garleren.bwa.ui.login_sync.MemberLoginSync;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.permission.PermissionInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Intro extends BaseActivity {

    ImageView imgLogo;
    /**
     * Sent as each of the four trailing sync-date arguments of the login request, while
     * INIT_SYNC_DATETIME is compared with the stored login sync time in
     * requestGetLoginWithSyncDataPart.
     */
    private final String NONE_SYNCE_DATETIME = "2990-01-01 11:11:11";
    private final String INIT_SYNC_DATETIME = "1990-01-01 11:11:11";
    /**
     * Reset to zero whenever a login response arrives with a successful HTTP status.
     */
    private int m_nLoginFailByCatch7Count = 0;

    /**
     * Holds the login result while LoginInBodyUser is open, so onActivityResult can resume
     * checkNeedLoginSync with it.
     */
    LoginModel mLoginModelTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        initLayout();
        initialize();
        checkDatabase();
        checkNeedDataAccess();
    }

    @Override
    protected void initLayout() {
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
    }

    @Override
    protected void initialize() {

        // 설정 정보
        if (!mSettings.UseForceLogin) {
           // With forced login on, locale-derived settings are not recomputed, and the values
           // already in mSettings, including ApiUrl, are used as they are.
           initSettings();
        }

        initInBodyONSettings();

        // Runs only while the persisted flag is false, and the flag is set true right after
        // creation. The SDK test admits API 26 and up, where notification channels exist.
        if (!mSettings.IsCreatedNotificationChannel && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            ClsNotificationChannel.createNotificationChannel(mContext);
            mSettings.IsCreatedNotificationChannel = true;
            mSettings.putBooleanItem("IS_CREATED_NOTIFICATION_CHANNEL", mSettings.IsCreatedNotificationChannel);

            mSettings.IsReCreatedCALLNotificationChannel = true;
            mSettings.putBooleanItem("IS_RECREATED_CALL_NOTIFICATION_CHANNEL", mSettings.IsReCreatedCALLNotificationChannel);
        }

        // Depends on ApiUrl, UnitWeight, Language and CountryCode, so it must follow initSettings.
        requestGetResultsExplain();

        Glide.with(mContext).load(R.drawable.intro_splash).asGif().into(imgLogo);

        // Auto-login needs a stored ID, a stored non-empty password and the auto-login flag; if
        // any one is missing, the user goes through the timed path instead.
        if (!TextUtils.isEmpty(mSettings.LoginID) && !TextUtils.isEmpty(mSettings.LoginPW) && mSettings.UseAutoLogin) {

            login();

        } else {

            // Handler를 이용하여 2sec 대기
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 처음 접속
                    if (!mSettings.GoPermissionInfo) {
                        // GoPermissionInfo false marks a first launch, which shows the permission
                        // info screen instead of Login.
                        goPermissionInfo();
                    } else {
                        // 로그인 화면으로 이동
                        goLogin();
                    }

                    // Closes the splash after either route; goLogin also finishes the activity
                    // itself.
                    finish();
                }
            }, 2000);
        }
    }

    private void initSettings() {

        // 단말 국가 설정에 따라 국가 코드를 정한다.
        String strCountryLocale = Locale.getDefault().getCountry();
        mSettings.CountryLocale = strCountryLocale;

        // RSSI, 보정 값 불러오기
        mSettings.RSSIValue = mSettings.getIntItem("RSSIValue", -50);
        // Defaults apply when nothing is stored: RSSI -50 and calibration off.
        mSettings.Calibration = mSettings.getBooleanItem("CalibratinoValue", false);
        /*  Locale.getDefault()
                한국(KR) : 82
                아랍에미리트(AE) : 971
                오스트리아(AT) : 43
                벨기에(BE) : 32
                불가리아(BG) : 359
                스위스(CH) : 41
                체코(CZ) : 420
                독일(DE) : 49
                덴마크(DK) : 45
                이집트(EG) : 20
                스페인(ES) : 34
                핀란드(FI) : 358
                프랑스(FR) : 33
                영국(GB) : 44
                그리스(GR) : 30
                헝가리(HU) : 36
                아일랜드(IE) : 353
                이스라엘(IL) : 972
                이란(IR) : 98
                이탈리아(IT) : 39
                레바논(LB) : 961
                룩셈부르크(LU) : 352
                네덜란드(NL) : 31
                노르웨이(NO) : 47
                폴란드(PL) : 48
                포르투갈(PT) : 351
                루마니아(RO) : 40
                세르비아(RS) : 381
                러시아(RU) : 7
                사우디아라비아(SA) : 966
                스웨덴((SE) : 46
                터키(TR) : 90
                남아프리카공화국(ZA) : 27
                그 외 : 1
             */
        switch (strCountryLocale) {

            // Maps the device region to a country code. For example, a default locale of de_DE
            // yields region "DE" and code "49", while an unlisted region such as "US", or an empty
            // region, falls to code "1".
            case "KR": // 한국
                mSettings.CountryCode = "82"; break;

            case "AE":
                mSettings.CountryCode = "971"; break;

            case "AT":
                mSettings.CountryCode = "43"; break;

            case "BE":
                mSettings.CountryCode = "32"; break;

            case "BG":
                mSettings.CountryCode = "359"; break;

            case "CH":
                mSettings.CountryCode = "41"; break;

            case "CZ":
                mSettings.CountryCode = "420"; break;

            case "DE":
                mSettings.CountryCode = "49"; break;

            case "DK":
                mSettings.CountryCode = "45"; break;

            case "EG":
                mSettings.CountryCode = "20"; break;

            case "ES":
                mSettings.CountryCode = "34"; break;

            case "FI":
                mSettings.CountryCode = "358"; break;

            case "FR":
                mSettings.CountryCode = "33"; break;

            case "GB":
                mSettings.CountryCode = "44"; break;

            case "GR":
                mSettings.CountryCode = "30"; break;

            case "HU":
                mSettings.CountryCode = "36"; break;

            case "IE":
                mSettings.CountryCode = "353"; break;

            case "IL":
                mSettings.CountryCode = "972"; break;

            case "IR":
                mSettings.CountryCode = "98"; break;

            case "IT":
                mSettings.CountryCode = "39"; break;

            case "LB":
                mSettings.CountryCode = "961"; break;

            case "LU":
                mSettings.CountryCode = "352"; break;

            case "NL":
                mSettings.CountryCode = "31"; break;

            case "NO":
                mSettings.CountryCode = "47"; break;

            case "PL":
                mSettings.CountryCode = "48"; break;

            case "PT":
                mSettings.CountryCode = "351"; break;

            case "RO":
                mSettings.CountryCode = "40"; break;

            case "RS":
                mSettings.CountryCode = "381"; break;

            case "RU":
                mSettings.CountryCode = "7"; break;

            case "SA":
                mSettings.CountryCode = "966"; break;

            case "SE":
                mSettings.CountryCode = "46"; break;

            case "TR":
                mSettings.CountryCode = "90"; break;

            case "ZA":
                mSettings.CountryCode = "27"; break;

            default:
                mSettings.CountryCode = "1"; break;
        }

        // Only a KR region enables the explain display.
        mSettings.InBodyExplainShow = strCountryLocale.equals("KR");

        // Only CountryLocale is persisted here; CountryCode and InBodyExplainShow are set in
        // memory only.
        mSettings.putStringItem("CountryLocale", mSettings.CountryLocale);


        // These helpers run after the locale fields are set, and CountryApi.setApiUrl runs last,
        // before any request that uses ApiUrl.
        LanguageUtils.setResources(mContext);

        // 키, 무게 단위 처리
        UnitUtils.SetUnitHeight(mContext);
        UnitUtils.SetUnitWeight(mContext);

        CountryApi.setApiUrl(mContext);
    }

    private void initWeightUnit() {

        String strSavedWeightUnit = mSettings.UnitWeight;
        mSettings.UnitWeight = "lbs";

        mSettings.putStringItem("UnitWeight", strSavedWeightUnit);
    }

    /**
     * Returns "lbs" only when the configuration locale equals Locale.US exactly, that is en_US;
     * en_GB and es_US both give "kg".
     */
    public String getDefaultWeightUnitByLocale() {

        Configuration config = mContext.getResources().getConfiguration();

        // LBS : 미국
        if (Locale.US.equals(config.locale)) {
            return "lbs";
        } else {
            return "kg";
        }
    }

    private void initHeightUnit() {

        String strSavedHeightUnit = mSettings.UnitHeight;
        mSettings.UnitHeight = "inch";

        mSettings.putStringItem("UnitHeight", mSettings.UnitHeight);
    }

    /**
     * Same exact en_US test as for weight: en_US gives "inch", and any other locale gives "cm".
     */
    public String getDefaultHeightUnitByLocale() {

        Configuration config = mContext.getResources().getConfiguration();

        // inch : 미국
        if (Locale.US.equals(config.locale)) {
            return "inch";
        } else {
            return "cm";
        }
    }

    /**
     * Fills in "kcal" only when no energy unit is stored, null or empty; an existing choice is
     * kept.
     */
    public void initEnergyUnit() {

        String strSavedEnergyUnit = mSettings.UnitEnergy;
        if(strSavedEnergyUnit == null || "".equals(strSavedEnergyUnit) ) {
            mSettings.UnitEnergy = "kcal";
            mSettings.putStringItem("UnitEnergy", mSettings.UnitEnergy);
        }
    }

    /**
     * Fetches the explain and results-sheet version strings and stores them in mSettings. Without
     * a connection it alerts and returns before the loading bar opens, so no close is needed.
     */
    private void requestGetResultsExplain() {

        // Network 가능 체크
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        Call<GetResultExplainModel> call = Http.inbody(mContext, mSettings.ApiUrl).getResultsExplain_BWA(mSettings.ApiUrl, mSettings.UnitWeight, mSettings.Language, mSettings.CountryCode, "");
        call.enqueue(new Callback<GetResultExplainModel>() {
            @Override
            public void onResponse(final Call<GetResultExplainModel> call, final Response<GetResultExplainModel> obj) {

                // The response is wrapped in a Message with what 100 and passed to a new Handler,
                // which is bound to the looper of the thread running this callback; case 100 then
                // unpacks it.
                Message msg = new Message();
                msg.obj = obj;
                msg.what = 100;

                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        switch (msg.what) {

                            // InBody Explain 관련
                            case 100:
                                closeLoadingBar();

                                Response<GetResultExplainModel> response = (Response) msg.obj;

                                if (response.isSuccessful()) {

                                    // Two failure alerts: an HTTP error status shows
                                    // network_error_1, while a successful status whose body
                                    // reports IsSuccess false shows network_error_2.
                                    if (response.body().IsSuccess) {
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
                                break;
                        }
                    }
                }.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<GetResultExplainModel> call, Throwable t) {

                // A transport failure only closes the loading bar, with no alert, so startup goes
                // on and the stored version strings are left unchanged.
                closeLoadingBar();
                call.cancel();
            }
        });

    }

    private void login() {

        requestGetLoginWithSyncDataPart(mSettings.LoginID, mSettings.LoginPW);
    }

    private void goLogin() {

        Intent i = new Intent(mContext, Login.class);
        mContext.startActivity(i);
        finish();
    }

    private void goPermissionInfo() {

        Intent i = new Intent(mContext, PermissionInfo.class);
        mContext.startActivity(i);
    }

    private void requestGetLoginWithSyncDataPart(final String loginID, final String loginPW) {

        // The password is URL-encoded with UTF-8 for the request only, so "a b&c" is sent as
        // "a+b%26c", while the raw value is what gets stored on success.
        String pw = "";
        try {
            pw = URLEncoder.encode(loginPW, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            BaseAlert.show(mContext, R.string.member_92);
            return;
        }

        // 마지막으로 서버와 동기화한 시간을 전달한다.
        String strLoginSyncDateTime = mSettings.LoginSyncDatetime;	// login sync
        String syncDatetime 		= mSettings.SyncDatetimeInBody;	// data sync

        // 핸드폰 첫 연동시 날짜 바인딩은 1990년 설정 (그 이후 날짜는 전달되지 않도록..)
        if(INIT_SYNC_DATETIME.equals(strLoginSyncDateTime)){
            // Reached when the login sync time equals the initial value; the data sync time is
            // then forced to it too, so any stored data sync time is ignored on that first link.
            strLoginSyncDateTime = INIT_SYNC_DATETIME;

            // 로그인 동기화 시간이 초기값인 경우 데이터 싱크 시간도 초기값으로 셋팅
            syncDatetime = INIT_SYNC_DATETIME;
        }

        // Network 가능 체크
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        // The connection check above comes after encoding, so an encoding failure alerts member_92
        // even when offline.
        openLoadingBar();

        // Besides the two sync times, the request sends the device model and OS release joined by
        // a space, the app version name, and fixed strings including "82" and "BWA".
        Call<LoginModel> call = Http.main(mContext, mSettings.ApiUrl).getLoginWithSyncDataPart(mSettings.ApiUrl, loginID, pw, strLoginSyncDateTime, syncDatetime, NONE_SYNCE_DATETIME, NONE_SYNCE_DATETIME, NONE_SYNCE_DATETIME, NONE_SYNCE_DATETIME, "82", "", "Main;InBody", "Login",Build.MODEL + " " + Build.VERSION.RELEASE,  DeviceUtils.getAppVersionName(mContext), "BWA");
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(final Call<LoginModel> call, final Response<LoginModel> obj) {

                Message msg = new Message();
                msg.obj = obj;
                msg.what = 100;

                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        switch (msg.what) {

                            case 100:

                                Response<LoginModel> response = (Response) msg.obj;

                                closeLoadingBar();
                                // Only an HTTP error status alerts here; a success status is
                                // handed to responseSuccess, which inspects the body's IsSuccess
                                // flag.
                                if (response.isSuccessful()) {

                                    m_nLoginFailByCatch7Count = 0;

                                    responseSuccess(response.body());

                                } else {
                                    BaseAlert.show(mContext, R.string.network_error_1);
                                }
                                break;

                        }
                    }

                    private void responseSuccess(LoginModel login) {

                        // The ID and the raw, unencoded password are stored for the next
                        // auto-login, together with the UID from the response.
                        if (login.IsSuccess) {

                            mSettings.LoginID = loginID;
                            mSettings.putStringItem("LoginID", loginID);
                            mSettings.LoginPW = loginPW;
                            mSettings.putStringItem("LoginPW", loginPW);
                            mSettings.UID = login.Data.UID;
                            mSettings.putStringItem("UID", login.Data.UID);

                            checkNeedLoginSync(login);

                        } else {

                            // For "EmptyData", the stored password is cleared once the alert is
                            // confirmed, which fails the auto-login test in initialize on the next
                            // launch. Other errors only alert and leave the user on the splash.
                            if ("EmptyData".equals(login.ErrorMsg)) {

                                BaseAlert.show(mContext, R.string.member_112, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        mSettings.LoginPW = "";
                                        mSettings.putStringItem("LoginPW", mSettings.LoginPW);


                                        goLogin();
                                    }
                                });

                            } else {
                                BaseAlert.show(mContext, R.string.network_error_2);
                            }
                        }
                    }

                }.sendMessage(msg);
            }


            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {

                closeLoadingBar();
                call.cancel();
                // After a transport failure, the alert's confirm button leads to the Login screen.
                BaseAlert.show(mContext, R.string.network_error_1, (dialog, which) -> goLogin());
            }
        });
    }

    /**
     * Decides the next screen. A non-null RegAppType without "BWA" parks the login in
     * mLoginModelTemp and opens LoginInBodyUser for a result. Otherwise the server's
     * IsNeedSyncData decides, except that when it is false, a non-empty first entry from
     * CheckUploadTable still forces the sync screen. An exception from that local check is printed
     * and ignored, which leaves the flag false and leads to MainActivity.
     */
    private void checkNeedLoginSync(LoginModel login) {

        if (login.Data != null && login.Data.RegAppType != null && !login.Data.RegAppType.contains("BWA")) {
            mLoginModelTemp = login;

            Intent i = new Intent(mContext, LoginInBodyUser.class);
            startActivityForResult(i, LoginInBodyUser.REQUEST_CODE);
        } else {

            boolean IsNeedSyncData 	= login.Data.IsNeedSyncData;

            if(IsNeedSyncData == false) {

                try {
                    ClsMemberLoginSyncDao memberLoginSyncDao = new ClsMemberLoginSyncDao(mContext);
                    String[] UploadTables = memberLoginSyncDao.CheckUploadTable();
                    if(UploadTables != null && UploadTables.length >0 && !UploadTables[0].isEmpty()) {
                        IsNeedSyncData = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (IsNeedSyncData) {
                goLoginSync(login.Data.NeedSyncUID);

            } else {

                goMain();
            }
        }
    }

    /**
     * Passes both UIDs to MemberLoginSync and finishes, so back navigation does not return to the
     * splash.
     */
    private void goLoginSync(String needSyncUID) {

        Intent i = new Intent(mContext, MemberLoginSync.class);
        i.putExtra("NeedSyncUID", needSyncUID);
        i.putExtra("MemberMainUID", mSettings.UID);
        i.putExtra("type", "");
        i.putExtra("alarmCode", iRequestCode);
        startActivity(i);
        finish();
    }
    private void goMain() {

        Intent i = new Intent(mContext, MainActivity.class);
        mContext.startActivity(i);
        finish();
    }

    /**
     * App_Days is seeded only when checkAppDays finds no rows; the BSMI column check runs on every
     * launch.
     */
    private void checkDatabase(){
        // App_Days 테이블에 데이터가 없을경우 데이터를 생성한다.
        ClsIntroDao clsIntroDao = new ClsIntroDao(this);
        if(!clsIntroDao.checkAppDays()) {
            clsIntroDao.insertAppDays();
        }

        clsIntroDao.checkInBodyBCATableColumnBSMI();
    }

    /**
     * A launch intent whose Type extra is "DATA_ACCESS" sets the data access flag and stores the
     * RendingWebLink extra as text, or an empty string when that extra is absent. Every other
     * launch clears both, so a value left from an earlier launch never carries over.
     */
    private void checkNeedDataAccess() {

        // 인텐트 extra에 따라 데이터 접근 팝업 필요 여부 설정
        if(getIntent().getExtras() != null && "DATA_ACCESS".equals(getIntent().getExtras().get("Type"))) {
            mSettings.IsNeedDataAccess = true;
            mSettings.putBooleanItem("isOpenDataAccessPopup", true);

            if(getIntent().getExtras().get("RendingWebLink") != null) {
                mSettings.DataAccessNeedUrl = getIntent().getExtras().get("RendingWebLink").toString();
            } else {
                mSettings.DataAccessNeedUrl = "";
            }

            mSettings.putStringItem("DataAccessNeedUrl", mSettings.DataAccessNeedUrl);
        } else {
            mSettings.IsNeedDataAccess = false;
            mSettings.DataAccessNeedUrl = "";
            mSettings.putBooleanItem("isOpenDataAccessPopup", false);
            mSettings.putStringItem("DataAccessNeedUrl", mSettings.DataAccessNeedUrl);
        }
    }

    /**
     * Each launch resets these three view-state strings to empty, in memory and in storage.
     */
    private void initInBodyONSettings() {
        mSettings.NowViewOnMain = "";
        mSettings.putStringItem("NOW_VIEW_ON_MAIN", mSettings.NowViewOnMain);

        mSettings.NowViewOnInBodyON = "";
        mSettings.putStringItem("NOW_VIEW_ON_INBODY_ON", mSettings.NowViewOnInBodyON);

        // Sensor Calibration 화면 표시 초기화
        mSettings.NowViewOnSensorCalibration = "";
        mSettings.putStringItem("NOW_VIEW_ON_SENSOR_CALIBRATION", mSettings.NowViewOnSensorCalibration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginInBodyUser.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                // Appending marks the account so the recheck takes the other branch: "Main;InBody"
                // becomes "Main;InBody;BWA", which contains "BWA". Any result other than
                // RESULT_OK, including a cancel, alerts member_129 and then opens Login.
                mLoginModelTemp.Data.RegAppType += ";BWA";

                checkNeedLoginSync(mLoginModelTemp);
            } else {

                BaseAlert.show(this, R.string.member_129, (dialog, which) -> goLogin());
            }
        }
    }

}
