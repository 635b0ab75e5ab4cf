/*
 * Second step of the member-leave flow: the user types the code received in step one, and it must
 * match that code exactly. On a match, the screen gathers the Wi-Fi MAC and IP, the app version,
 * the app label plus the device line number, and the model. It sends these with the UID and login
 * ID to one of two delete endpoints, chosen by the OfferData flag. When the server reports
 * success, each listed local table is cleared, a push-registration update is sent, settings are
 * reset and the app is forced to restart. A server rejection or HTTP error closes the loading bar,
 * shows an alert and leaves local data in place.
 */
package com.garleren.bwa.ui.setup_leave_member;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.database.ClsDatabase;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.util.ClsUtil;
import com.garleren.base.util.DeviceUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupSectorMemberLeaveAuthStep2 extends BaseActivity {

    //1. Variable
    private String m_strAuthNumber;             // 탈퇴를 위한 인증번호
    /**
     * Read from the intent in onCreate; true sends the delete through deleteUserInfoSaveData,
     * false through setDeleteUserInfo.
     */
    private boolean m_bOfferData = false;       // 데이터 제공 동의

    //2. UI Object
    EditText etAuthNumber;

    @Override
    protected void initialize() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.layout_inbodyapp_main_ui_setupsectormemberleaveauthstep2);

        //2. Get PreviousActivity Parameters
        Intent intent = getIntent();
        // The expected code from step one; if the extra is absent this stays null, and
        // validateAuth can then never pass.
        m_strAuthNumber = intent.getStringExtra("m_strAuthNumber");
        m_bOfferData = intent.getBooleanExtra("OfferData", false);

        //3. Get Layout ID
        etAuthNumber = (EditText)findViewById(R.id.etAuthNumber);
    }

    @Override
    protected void initLayout() {

    }

    public void onClickCancel(View v){
        finish(); //액티비티 종료
    }

    public void onClickConfirm(View v){
        // Network work starts only after the typed code matches.
        if(!validateAuth()) return;
        removeDataInServer();
    }

    private boolean validateAuth() {
        String authNumber = etAuthNumber.getText().toString();

        // Input shorter than six characters, such as 12345, is rejected before any comparison.
        if(authNumber == null || authNumber.isEmpty() || authNumber.length() < 6) {
            BaseAlert.show(mContext, R.string.setup_55);
            return false;
        }

        // Exact, case-sensitive match with the server-issued code, so 123456 against 123457 fails.
        // It shows the same alert as a short code, so the user cannot tell the two cases apart.
        if(!authNumber.equals(m_strAuthNumber)) {
            BaseAlert.show(mContext, R.string.setup_55);
            return false;
        }

        return true;
    }

    public String getApplicationName() {
        String appName = "";
        try {
            PackageManager pm = mContext.getPackageManager();
            String packageName = mContext.getApplicationInfo().packageName;
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            // Returns the package label, or Unknown when the info is null; any exception falls
            // through to the empty appName.
            return (String) ( appInfo != null ? pm.getApplicationLabel(appInfo) : "Unknown");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return appName;
    }

    private void removeDataInServer() {
        // Every value is gathered here before the request is sent, so the settings reset that
        // follows a success cannot change what was sent.
        String strUID = mSettings.UID;
        String strPhoneNumber = mUser.LoginID;

        String strMacAddress = getMacAddress();
        String strIPAddress = getIpAddress();
        String strAppVersion = getAppVersion();

        String appName = getApplicationName();

        String model = android.os.Build.MODEL;
        String manufacturer = android.os.Build.MANUFACTURER;

        String strDeviceModel = model + " (" + manufacturer + ")";

        String strDevicePhoneNumber = getPhoneNumber();
        // When a device line number is readable, it is appended to the label, so a label App with
        // number 5550100 becomes App - 5550100; an empty number leaves the label unchanged.
        if(!strDevicePhoneNumber.isEmpty()) appName += " - " + strDevicePhoneNumber;

        try {
            // Both branches send the same seven values; only the endpoint differs.
            if(!m_bOfferData) // 데이터 제공 X
                requestSetDeleteUserInfo(strUID, strPhoneNumber, strMacAddress, strIPAddress, strAppVersion, appName, strDeviceModel);
            else // 데이터 제공 O
                requestDeleteUserInfoSaveData(strUID, strPhoneNumber, strMacAddress, strIPAddress, strAppVersion, appName, strDeviceModel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void requestDeleteUserInfoSaveData(String strUID, String strPhoneNumber, String strMacAddress, String strIPAddress, String strAppVersion, String appName, String strDeviceModel) {
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }
        // The loading bar stays open on success because deleteAppUserInfo goes on to restart the
        // app; every failure branch closes it.
        openLoadingBar();
        Http.main(mContext, mSettings.ApiUrl)
                .deleteUserInfoSaveData(
                        mSettings.ApiUrl,
                        strUID,
                        strPhoneNumber,
                        strMacAddress,
                        strIPAddress,
                        strAppVersion,
                        appName,
                        strDeviceModel)
                .enqueue(new Callback<BaseDataModel>() {
                    @Override
                    public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                        // As in step one, the response passes through a Handler bound to the
                        // looper of the thread running onResponse.
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;

                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                    if (response.isSuccessful()) {
                                        if (response.body().IsSuccess) {
                                            // Only a successful HTTP status combined with
                                            // IsSuccess true clears local data; every other
                                            // outcome leaves it untouched.
                                            deleteAppUserInfo();
                                        } else {
                                            closeLoadingBar();
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    } else {
                                        closeLoadingBar();
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                }
                            }
                        }.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        // A transport failure closes the bar without an alert, so the screen
                        // simply waits for another attempt.
                        closeLoadingBar();
                        call.cancel();
                    }
                });
    }

    /**
     * Mirrors requestDeleteUserInfoSaveData against the setDeleteUserInfo endpoint, with the same
     * success and error handling.
     */
    private void requestSetDeleteUserInfo(String strUID, String strPhoneNumber, String strMacAddress, String strIPAddress, String strAppVersion, String appName, String strDeviceModel) {
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }
        openLoadingBar();
        Http.main(mContext, mSettings.ApiUrl)
                .setDeleteUserInfo(
                        mSettings.ApiUrl,
                        strUID,
                        strPhoneNumber,
                        strMacAddress,
                        strIPAddress,
                        strAppVersion,
                        appName,
                        strDeviceModel)
                .enqueue(new Callback<BaseDataModel>() {
                    @Override
                    public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;

                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                    if (response.isSuccessful()) {
                                        if (response.body().IsSuccess) {
                                            deleteAppUserInfo();
                                        } else {
                                            closeLoadingBar();
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    } else {
                                        closeLoadingBar();
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                }
                            }
                        }.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        closeLoadingBar();
                        call.cancel();
                    }
                });
    }

    private void deleteAppUserInfo() {

        //3. Data
        ClsDatabase clsUserData = new ClsDatabase(mContext);
        // Each call passes no selection and no arguments, so this code applies no row filter to
        // any table.
        clsUserData.recordDelete("Main_UserInfo", null, null);                      // 1. Main_UserInfo
        clsUserData.recordDelete("Main_UserAdvice", null, null);                    // 2. Main_UserAdvice
        clsUserData.recordDelete("Main_UserRanking", null, null);                   // 3. Main_UserRanking
        clsUserData.recordDelete("InBody_MFA", null, null);                         // 4. InBody_MFA
        clsUserData.recordDelete("InBody_BCA", null, null);                         // 5. InBody_BCA
        clsUserData.recordDelete("InBody_ED", null, null);                          // 6. InBody_ED
        clsUserData.recordDelete("InBody_IMP", null, null);                         // 7. InBody_IMP
        clsUserData.recordDelete("InBody_LB", null, null);                          // 8. InBody_LB
        clsUserData.recordDelete("InBody_WC", null, null);                          // 9. InBody_WC
        clsUserData.recordDelete("InBody_Ranking", null, null);                     // 10. InBody_Ranking
        clsUserData.recordDelete("InBody_ResultsExplain", null, null);              // 11. InBody_ResultsExplain
        clsUserData.recordDelete("InBody_Interpretation", null, null);              // 12. InBody_Interpretation
        clsUserData.recordDelete("Main_BluetoothConnectionInfo", null, null);

        //4. ChatBot Data
        clsUserData.recordDelete("Main_ChatTrainer", null, null);                   // 13. Main_ChatTrainer

        //5. Sync Data
        clsUserData.recordDelete("Sync_Download", null, null);                      // 14. Sync_Download
        clsUserData.recordDelete("Sync_Deleted", null, null);                       // 15. Sync_Deleted
        clsUserData.recordDelete("Sync_Upload", null, null);                        // 16. Sync_Upload

        //6. Register Push Information
        requestRegisterPushUserInfo();

        //7. Initialization
        mSettings.initSettings(2);

        //8. Restart Application
        try {
            // If the context-based restart throws, the activity-based restart is tried instead.
            ClsUtil.forceRestartApp(mContext, "SetupSectorMemberLeaveAuthStep2.SetupSectorLogOutItemLogOut() 1", "로그 아웃 재부팅");
        } catch (Exception ex) {
            ClsUtil.forceRestartAppforActivity(mActivity, "SetupSectorMemberLeaveAuthStep2.SetupSectorLogOutItemLogOut() 2", "로그 아웃 재부팅");
        }
    }

    private String getPhoneNumber() {
        String strPhoneNumber = "";

        try {
            TelephonyManager tMgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            // getLine1Number can return null, or throw without phone permission; both cases yield
            // an empty string, which removeDataInServer treats as no number.
            String phoneNumber = tMgr.getLine1Number();

            if (phoneNumber != null) {
                strPhoneNumber = phoneNumber;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strPhoneNumber;
    }

    private String getMacAddress() {
        String strMacAddress = "";

        try {
            WifiManager manager = (WifiManager) mContext.getSystemService(WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();

            // A null from getMacAddress is returned as null; only an exception yields the empty
            // string.
            strMacAddress = info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strMacAddress;
    }

    private String getIpAddress() {
        String strIpAddress = "";

        try {
            WifiManager manager = (WifiManager) mContext.getSystemService(WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();

            // The int holds the address low byte first, so bytes are printed from the lowest up:
            // 0x0100A8C0 becomes 192.168.0.1.
            int ipAddress = info.getIpAddress();
            strIpAddress = String.format("%d.%d.%d.%d",
                    (ipAddress      & 0xff),
                    (ipAddress >> 8 & 0xff),
                    (ipAddress >> 16& 0xff),
                    (ipAddress >> 24& 0xff));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strIpAddress;
    }

    private String getAppVersion() {
        String strVersion = "";
        PackageManager pm = mContext.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            // Any failure is swallowed silently and the empty string is returned.
            strVersion = packageInfo.versionName;

        }catch (Exception e) {}

        return strVersion;
    }

    private void requestRegisterPushUserInfo() {
        // When offline this returns after the alert, but deleteAppUserInfo still resets settings
        // and restarts, so the push update is skipped.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }
        openLoadingBar();
        Http.main(mContext, mSettings.ApiUrl)
                .registerPushUserInfo(
                        mSettings.ApiUrl,
                        mSettings.PushAppName,
                        DeviceUtils.getAppVersionName(mContext),
                        "",
                        "sandbox",
                        "",
                        "",
                        Build.MODEL,
                        DeviceUtils.getDeviceName(),
                        Build.VERSION.RELEASE,
                        "",
                        "",
                        DeviceUtils.getLocale(mContext),
                        "del",
                        "enabled",
                        "enabled",
                        "enabled",
                        "active",
                        mSettings.UID
                ).enqueue(new Callback<BaseDataModel>() {
                    @Override
                    public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;

                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                    if (response.isSuccessful()) {
                                        // Only a body with IsSuccess false raises an alert; an
                                        // unsuccessful HTTP status is ignored here.
                                        if (!response.body().IsSuccess) {
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    }
                                }
                            }
                        }.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        // Closes the bar on transport failure without telling the user.
                        closeLoadingBar();
                        call.cancel();
                    }
                });
    }
}
