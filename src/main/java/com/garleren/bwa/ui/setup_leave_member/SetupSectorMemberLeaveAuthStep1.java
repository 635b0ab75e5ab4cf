/*
 * First step of the member-leave flow. It shows the logged-in user's login ID and, on confirm,
 * requests a deletion authentication code from the server. The code comes back in the response's
 * Data field and is handed to SetupSectorMemberLeaveAuthStep2, together with the OfferData flag
 * this screen received from its caller. This screen then finishes. Country code and language are
 * copied from settings in onCreate, so they must be set before onClickConfirm runs.
 */
package com.garleren.bwa.ui.setup_leave_member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.responsecode.ClsResponseCode;
import com.garleren.base.user_interface.InterfaceUser;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupSectorMemberLeaveAuthStep1 extends BaseActivity {

    //1. Variable
    private String m_strAuthNumber;             // 탈퇴를 위한 인증번호
    /**
     * Forwarded unchanged to step two, where it picks which delete endpoint is called; it stays
     * false when the launching intent omits the extra.
     */
    private boolean m_bOfferData = false;       // 데이터 제공 동의

    /**
     * Copied from settings once in onCreate and sent with the auth request; a settings change made
     * while this screen is open is not picked up.
     */
    private String strCountryCode;
    private String strLanguage;

    //2. UI Object
    TextView tvPhoneNumber;

    @Override
    protected void initialize() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.layout_inbodyapp_main_ui_setupsectormemberleaveauthstep1);

        //2. Get PreviousActivity Parameters
        Intent intent = getIntent();
        m_bOfferData = intent.getBooleanExtra("OfferData", false);

        //3. Get Layout ID
        tvPhoneNumber = (TextView)findViewById(R.id.tvPhoneNumber);

        //4. Set Layout
        strCountryCode = mSettings.CountryCode;
        strLanguage = mSettings.Language;

        //5. Set UserInfo
        setUserInfo();
    }

    @Override
    protected void initLayout() {

    }

    private void setUserInfo() {

        // Displays the login ID; the request itself sends user.TelHP and the settings login ID as
        // separate values.
        tvPhoneNumber.setText(mUser.LoginID);

    }

    public void onClickCancel(View v){
        finish(); //액티비티 종료
    }

    public void onClickConfirm(View v){
        try {
            String strLang = "en";
            // Any language other than ko, zh or ja falls back to en, so fr sends en. A null
            // strLanguage throws here, and the catch below only logs it.
            if (strLanguage.equals("ko")) strLang = "ko"; else
            if (strLanguage.equals("zh")) strLang = "zh"; else
            if (strLanguage.equals("ja")) strLang = "ja"; else strLang = "en";

            requestSendDeleteAuth(mUser, strLang);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void requestSendDeleteAuth(final InterfaceUser user, String lang) {
        // Without a connection the user sees an alert and no loading bar is opened, so there is
        // nothing to close.
        if(!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }
        openLoadingBar();
        Http.main(mContext, mSettings.ApiUrl)
                .sendDeleteAuth(mSettings.ApiUrl,
                        mSettings.LoginID,
                        user.TelHP,
                        strCountryCode,
                        lang,
                        user.Email)
                .enqueue(new Callback<BaseDataModel>() {
                    @Override
                    public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                        // The response is wrapped in a Message and handled by a Handler bound to
                        // the looper of the thread running onResponse; what = 100 is the only case
                        // the handler acts on.
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;

                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    closeLoadingBar();
                                    Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                    if (response.isSuccessful()) {
                                        if (response.body().IsSuccess) {
                                            // Data holds the code the user must type in step two;
                                            // it reaches that screen only through the intent
                                            // extra.
                                            m_strAuthNumber = response.body().Data;

                                            Intent nextActivity = new Intent(mContext, SetupSectorMemberLeaveAuthStep2.class);
                                            nextActivity.putExtra("m_strAuthNumber", m_strAuthNumber);
                                            nextActivity.putExtra("OfferData", m_bOfferData);
                                            mContext.startActivity(nextActivity);

                                            // Finishing removes this screen, so backing out of
                                            // step two does not return here.
                                            finish();
                                        } else {
                                            // The HTTP call succeeded but the server reported
                                            // IsSuccess false.
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                }
                            }
                        }.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        // A transport failure only closes the loading bar; no alert is shown.
                        closeLoadingBar();
                        call.cancel();
                    }
                });
    }

    /**
     * Parses a raw JSON body and reads IsSuccess as a string, so both a JSON true and the string
     * "true" pass. A missing key throws JSONException, which is only logged; a rejection shows
     * setup_51 rather than a network error.
     */
    private void getAuthSuccess(ClsResponseCode responseCode) {
        StringBuilder results = (StringBuilder) responseCode.getData();

        try {
            JSONObject jsonRootObject = new JSONObject(results.toString());
            String strResult = jsonRootObject.getString("IsSuccess");

            if(strResult != null && strResult.equals("true")) {
                m_strAuthNumber = jsonRootObject.getString("Data");

                Intent nextActivity = new Intent(mContext, SetupSectorMemberLeaveAuthStep2.class);
                nextActivity.putExtra("m_strAuthNumber", m_strAuthNumber);
                nextActivity.putExtra("OfferData", m_bOfferData);
                mContext.startActivity(nextActivity);

                finish();
            } else {
                BaseAlert.show(mContext, R.string.setup_51);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
