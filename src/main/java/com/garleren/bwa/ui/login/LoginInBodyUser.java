/*
 * Shows a consent screen of six agreement checkboxes plus an all-agree box for an account whose
 * RegAppType lacks "BWA". Each checkbox change re-evaluates the confirm button, and each click on
 * a single box re-syncs the all-agree box. Confirming posts the agreement for the stored UID and
 * returns RESULT_OK, which lets Login continue its post-login routing.
 */
package com.garleren.bwa.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.model.LoginModel;
import com.garleren.bwa.ui.member_sign_up.SignUpDocument;

import retrofit2.Call;
import retrofit2.Response;

public class LoginInBodyUser extends BaseActivity {

    /**
     * Request code Login compares against in onActivityResult to resume its flow after consent.
     */
    public static final int REQUEST_CODE = 1392;

    private LoginModel mModel;
    private CheckBox chkAll;
    /**
     * Indexed 0 to 5 in layout order; index 4 is the only box not needed to confirm and is the
     * value sent to the server.
     */
    private CheckBox[] chkAgree;
    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_inbody_user);
        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        ((BaseHeader) findViewById(R.id.header)).btnHeaderLeft.setOnClickListener(view -> finish());
        // 전체동의
        chkAll = findViewById(R.id.chkAll);      chkAll.setOnClickListener(view -> checkAll());
        // 개별동의
        chkAgree = new CheckBox[6];
        chkAgree[0] = findViewById(R.id.chkAgree1);
        chkAgree[1] = findViewById(R.id.chkAgree2);
        chkAgree[2] = findViewById(R.id.chkAgree3);
        chkAgree[3] = findViewById(R.id.chkAgree4);
        chkAgree[4] = findViewById(R.id.chkAgree5);
        chkAgree[5] = findViewById(R.id.chkAgree6);

        // Enabling needs boxes 0, 1, 2, 3 and 5 checked. Checked-change listeners also fire when
        // checkAll sets boxes from code, so the button follows an all-agree tap.
        for( CheckBox checkBox : chkAgree ) {
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if( chkAgree[0].isChecked() && chkAgree[1].isChecked() && chkAgree[2].isChecked() && chkAgree[3].isChecked() && chkAgree[5].isChecked() ) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            });
        }

        // 개별 체크를 위한 전체 체크값 수정기능
        for( CheckBox chkBox : chkAgree ) {
            // Click listeners fire only on user taps, not on setChecked from checkAll, so
            // isAllCheck runs only when a single box is tapped.
            chkBox.setOnClickListener(view -> isAllCheck());
        }
        // 약관보기
        findViewById(R.id.tvAgreeView1).setOnClickListener(view -> goDocument(SignUpDocument.PAGE_TERMS_AND_CONDITION));
        findViewById(R.id.tvAgreeView2).setOnClickListener(view -> goDocument(SignUpDocument.PAGE_PRIVACY_POLICY));
        findViewById(R.id.tvAgreeView3).setOnClickListener(view -> goDocument(SignUpDocument.PAGE_SENSITIVE_INFORMATION));
        findViewById(R.id.tvAgreeView4).setOnClickListener(view -> goDocument(SignUpDocument.PAGE_LOCATION));
        findViewById(R.id.tvAgreeView5).setOnClickListener(view -> goDocument(SignUpDocument.PAGE_MARKETING));
        findViewById(R.id.tvAgreeView6).setOnClickListener(view -> goDocument(SignUpDocument.PAGE_MEMBER_INFO));
        // 약관 동의 확인
        btnConfirm = findViewById(R.id.btnConfirm); btnConfirm.setEnabled(false);       btnConfirm.setOnClickListener(view -> requestSetServiceAgree());
        // 큰글씨일 때
        if( InterfaceSettings.getInstance(this).UseBigTextMode ) {
            btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }
        // 작은글씨일 때
        else {
            btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        initSensitive();
    }

    /**
     * Opens the document page whose constant is passed as the "PAGE" extra.
     */
    private void goDocument(int page) {
        Intent intent = new Intent(mContext, SignUpDocument.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("PAGE", page);
        startActivity(intent);
    }

    @Override
    protected void initialize() { }

    /**
     * Makes boxes 2 to 5 visible only when the stored country code is "82" and the language is
     * "ko"; otherwise their visibility is left as the layout sets it.
     */
    private void initSensitive() {
        if( !TextUtils.isEmpty(mSettings.CountryCode) ) {
            if( mSettings.CountryCode.equals("82") ) {
                if( !TextUtils.isEmpty(mSettings.Language) ) {
                    if( mSettings.Language.equals("ko") ) {
                        chkAgree[2].setVisibility(View.VISIBLE);
                        chkAgree[3].setVisibility(View.VISIBLE);
                        chkAgree[4].setVisibility(View.VISIBLE);
                        chkAgree[5].setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void requestSetServiceAgree() {
        if (!ClsNetworkCheck.isConnectable(mContext)) {
            BaseAlert.show(mContext, R.string.network_error_1);
        } else {
            openLoadingBar();
            // Sends the UID together with box 4's state as the string "true" or "false".
            Http.main(mContext, mSettings.ApiUrl).setServiceAgree(mSettings.ApiUrl,
                            mSettings.UID, String.valueOf(chkAgree[4].isChecked()))
                    .enqueue(new retrofit2.Callback<BaseDataModel>() {
                @Override
                public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> obj) {
                    Message message = new Message();
                    message.obj = obj;
                    message.what = 100;
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if( msg.what == 100 ) {
                                closeLoadingBar();
                                Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;

                                if( response.isSuccessful() ) {
                                    if( response.body().IsSuccess ) {
                                        // RESULT_OK is set only when the server reports success;
                                        // any other outcome leaves this screen open with an alert.
                                        setResult(Activity.RESULT_OK);
                                        finish();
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
                public void onFailure(Call<BaseDataModel> call, Throwable t) {
                    // A transport failure closes the loading bar and shows no alert.
                    closeLoadingBar();
                    call.cancel();
                }
            });
        }
    }

    /**
     * 약관동의 항목 체크 여부를 통한 전체동의버튼 컨트롤하는 체크 이벤트
     */
    private void isAllCheck() {
        // Returns at the first unchecked box, so all-agree ends up checked only when all six boxes
        // are checked, hidden ones included.
        for( CheckBox checkBox : chkAgree ) {
            if( !checkBox.isChecked() ) { // 하나라도 체크 되어있지 않다면 체크 해제
                chkAll.setChecked(false);
                return;
            }
        }
        chkAll.setChecked(true); // 체크 해제 로직을 타지 않았다면 모두 체크이므로 모두 체크 true
    }

    /**
     * 전체 동의 체크버튼 클릭시 수행되는 이벤트
     */
    private void checkAll() {
        // Copies the all-agree box's new state to all six boxes.
        for( CheckBox checkBox : chkAgree ) {
            if( chkAll.isChecked() ) {// 전체동의 체크버튼이 체크 되어있다면 모든 버튼 체크
                checkBox.setChecked(true);
            } else {// 전체동의 체크버튼이 체크 해제 되어있다면 모든 버튼 체크 해제
                checkBox.setChecked(false);
            }
        }
    }
}
