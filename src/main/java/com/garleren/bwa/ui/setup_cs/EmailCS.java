/*
 * Lets the user send a support inquiry: a contact email plus free text, with a JSON summary of app
 * and device settings attached. Send stays disabled until the contact field passes
 * MemberUtil.isValidEmail. Sending checks for empty fields and for connectivity, then posts
 * everything through Http.main(...).sendMobileCS. The Retrofit response is passed through a
 * Handler, which picks the result dialog; the screen closes once the success alert is dismissed.
 */
package com.garleren.bwa.ui.setup_cs;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.util.DeviceUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseDataModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailCS extends BaseActivity {

    /**
     * Replaced in initialize by the "FROM" extra. If that extra is absent it becomes null, and
     * JSONObject.put with a null value drops the "From" key.
     */
    private String mFrom = "";

    private EditText etContact;
    private EditText etInquiry;
    private Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_cs);

        // initLayout runs first, so btnSend exists before any text listener can toggle it.
        initLayout();
        initialize();
    }

    @Override
    protected void initialize() {
        mFrom = getIntent().getStringExtra("FROM");
    }

    @Override
    protected void initLayout() {
        ((BaseHeader) findViewById(R.id.header)).btnHeaderLeft.setOnClickListener((v) -> finish());

        // contact
        etContact = findViewById(R.id.etContact);
        etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every text change using the trimmed text, so spaces around a valid
                // address still enable Send.
                if (MemberUtil.isValidEmail(etContact.getText().toString().trim())) {
                    btnSend.setEnabled(true);
                } else {
                    btnSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // inquiry
        etInquiry = findViewById(R.id.etInquiry);

        // send button
        btnSend = findViewById(R.id.btnSend);
        // Starts disabled because the contact field starts empty.
        btnSend.setEnabled(false);
        btnSend.setOnClickListener((v) -> SendMobileCS());

    }

    /**
     * Empty fields show an alert and stop here. The contact check rarely fires, because Send is
     * enabled only for a valid email.
     */
    private void SendMobileCS() {
        // contact
        String contact = etContact.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            BaseAlert.show(mContext, R.string.setup_34);
            return;
        }

        // inquiry
        String inquiry = etInquiry.getText().toString().trim();
        if (TextUtils.isEmpty(inquiry)) {
            BaseAlert.show(mContext, R.string.setup_35);
            return;
        }

        String settingsData = getSettingsData();

        requestSendMobileCS(contact, inquiry, settingsData);
    }

    private void requestSendMobileCS(String contact, String inquiry, String settingsData) {
        // Checked before openLoadingBar, so an offline attempt never leaves the loading bar open.
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
            return;
        }

        openLoadingBar();

        // ApiUrl serves both to build the client and as the first argument of the request.
        Http.main(mContext, mSettings.ApiUrl)
                .sendMobileCS(mSettings.ApiUrl, "BWA ON", contact, inquiry, settingsData)
                .enqueue(new Callback<BaseDataModel>() {

                    @Override
                    public void onResponse(Call<BaseDataModel> call, final Response<BaseDataModel> response) {
                        // what = 100 tags the message; handleMessage ignores any other value.
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;

                        // A Handler built with no Looper binds to the current thread's looper.
                        // Retrofit on Android runs callbacks on the main thread, so the dialogs
                        // below are shown there.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 100) {
                                    closeLoadingBar();
                                    // 데이터 처리
                                    Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                    // isSuccessful means an HTTP 2xx status. After that, the
                                    // body's IsSuccess flag separates an app-level rejection
                                    // (network_error_2) from an HTTP failure (network_error_1).
                                    if (response.isSuccessful()) {
                                        if (response.body().IsSuccess) {
                                            // The activity finishes only after the user dismisses
                                            // the success alert.
                                            BaseAlert.show(mContext, R.string.setup_36, (dialog, which) -> { finish(); });
                                        } else {
                                            BaseAlert.show(mContext, R.string.network_error_2);
                                        }
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_1);
                                    }
                                }
                            }
                        };
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        // A transport failure only closes the loading bar; the user gets no alert.
                        closeLoadingBar();
                        call.cancel();
                    }
                });
    }

    /**
     * Units are fixed to cm, kg and kcal, and the user fields are sent as empty strings. If put
     * throws, the fields added so far are still serialized and returned.
     */
    public String getSettingsData() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("AppName", "InBody");
            jObj.put("From", mFrom);
            jObj.put("LoginID", mSettings.LoginID);
            jObj.put("UID", mSettings.UID);
            jObj.put("AppVersion", DeviceUtils.getAppVersionName(mContext));
            jObj.put("CountryCode", mSettings.CountryCode);
            jObj.put("UnitHeight", "cm");
            jObj.put("DeviceModel", Build.MODEL);
            jObj.put("SettingsEquip", "");
            jObj.put("Language", mSettings.Language);
            jObj.put("UnitEnergy", "kcal");
            jObj.put("SettingsFunction", "INBODY;");
            jObj.put("OSVersion ", Build.VERSION.RELEASE);
            jObj.put("UnitWeight", "kg");
            jObj.put("UserHeight", "");
            jObj.put("UserAge", "");
            jObj.put("UserGender", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj.toString();
    }


}
