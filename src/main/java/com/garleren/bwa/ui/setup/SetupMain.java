/*
 * Settings screen activity. onCreate inflates the layout and initLayout binds each row and header
 * view to a click handler. onResume rereads the inherited mSettings and mUser each time the screen
 * comes back, so changes made in a sub-screen show on return. Most rows open a sub-activity with
 * FLAG_ACTIVITY_REORDER_TO_FRONT. Logout asks for confirmation, enqueues two server requests,
 * clears the stored password and settings, then restarts the app. The review dialog offers the
 * store listing or the email support screen.
 */
package com.garleren.bwa.ui.setup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.ClsUtil;
import com.garleren.base.util.DeviceUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.ui.setup_auto_login.SetupAutoLoginActivity;
import com.garleren.bwa.ui.setup_big_text_mode.SetupBigTextModeActivity;
import com.garleren.bwa.ui.setup_calibration.SetupCalibrationActivity;
import com.garleren.bwa.ui.setup_cs.EmailCS;
import com.garleren.bwa.ui.setup_cs.SetupCS;
import com.garleren.bwa.ui.setup_data_access.SetupDataAccessActivity;
import com.garleren.bwa.ui.setup_language.SetupLanguageActivity;
import com.garleren.bwa.ui.setup_leave_member.SetupSectorMemberLeaveAuthStep1;
import com.garleren.bwa.ui.setup_notice.SetupNotice;
import com.garleren.bwa.ui.setup_profile.SetupProfile;
import com.garleren.bwa.ui.setup_rssi.SetupRSSIActivity;
import com.garleren.bwa.ui.setup_unit.SetupUnitActivity;
import com.garleren.bwa.ui.setup_voice_guidance.SetupVoiceGuidanceActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupMain extends BaseActivity {
    /**
     * Row that starts the member-leave flow; it asks for confirmation in a BaseAlert first.
     */
    ConstraintLayout layoutLeaveMember;
    /**
     * Support row; initLayout shows it only when the country code is "82".
     */
    ConstraintLayout layoutCS;

    // Header
    TextView tvTopMenu1, tvTopMenu2, tvTopMenu3;

    // Profile Menu
    ImageView imgProfile;
    TextView tvName;

    // Setting Menu
    ConstraintLayout layoutProfile, layoutAutoLogin, layoutBigTextMode, layoutDataAccess, layoutVoiceGuidance, layoutLanguage, layoutUnit;
    ConstraintLayout layoutRSSI, layoutCalibration, layoutLogout;

    /**
     * The value views are rewritten by setSettingValue on every onResume; the title views only get
     * their text size changed there.
     */
    TextView tvAutoLoginTitle, tvAutoLoginValue, tvBigTextModeTitle, tvBigTextModeValue;
    TextView tvInBodyTestMentTitle, tvInBodyTestMentValue, tvLanguageTitle, tvLanguageValue;
    TextView tvUnitTitle, tvUnitValue, tvRSSITitle, tvRSSIValue, tvCalibrationTitle;
    /**
     * tvVersion gets "versionName(buildversionCode)" each time the screen resumes.
     */
    TextView tvDataAccessPermissionTitle, tvLogOutTitle, tvMemberLeaveTitle, tvVersionTitle, tvVersion;

    /**
     * initLayout must run here, before the first onResume, because setSettingValue and initProfile
     * write to the views it binds. initialize is empty in this class.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_main);
        initLayout();
        initialize();
    }

    @Override protected void initLayout() {
        // Header
        BaseHeader header = findViewById(R.id.header);
        // The header's left button closes the screen and returns to the previous activity.
        header.btnHeaderLeft.setOnClickListener(view -> finish());

        layoutCS = findViewById(R.id.layoutCS);
        // The support row is VISIBLE only for the exact string "82" and GONE for any other country
        // code. The top-menu support entry below opens SetupCS whatever the code is.
        if ( mSettings.CountryCode.equals("82") ) layoutCS.setVisibility(View.VISIBLE);
        else layoutCS.setVisibility(View.GONE);

        tvTopMenu1 = findViewById(R.id.tvTopMenu1);
        tvTopMenu1.setOnClickListener(view -> goNotice());

        tvTopMenu2 = findViewById(R.id.tvTopMenu2);
        tvTopMenu2.setOnClickListener(view -> goSetupCS());

        tvTopMenu3 = findViewById(R.id.tvTopMenu3);
        // This menu opens the review dialog, not a separate screen.
        tvTopMenu3.setOnClickListener(view -> goReview());

        // Profile Menu
        imgProfile = findViewById(R.id.imgProfile);
        tvName = findViewById(R.id.tvName);

        layoutProfile = findViewById(R.id.layoutProfile);
        layoutProfile.setOnClickListener(view -> goProfileMain());

        // Setting Menu
        layoutAutoLogin = findViewById(R.id.layoutAutoLogin);
        layoutAutoLogin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                goSetupAutoLogin();
            }
        });

        layoutBigTextMode = findViewById(R.id.layoutBigTextMode);
        layoutBigTextMode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                goSetupBigTextMode();
            }
        });

        layoutDataAccess = findViewById(R.id.layoutDataAccess);
        layoutDataAccess.setOnClickListener(view -> goDataAccess());

        layoutVoiceGuidance = findViewById(R.id.layoutVoiceGuidance);
        layoutVoiceGuidance.setOnClickListener(view -> goVoiceGuidance());

        layoutLanguage = findViewById(R.id.layoutLanguage);
        layoutLanguage.setOnClickListener(view -> goLanguage());

        layoutUnit = findViewById(R.id.layoutUnit);
        layoutUnit.setOnClickListener(view -> goUnit());

        layoutRSSI = findViewById(R.id.layoutRSSI);
        layoutRSSI.setOnClickListener(view -> goRSSI());

        layoutCalibration = findViewById(R.id.layoutCalibration);
        layoutCalibration.setOnClickListener(view -> goCalibration());

        layoutLogout = findViewById(R.id.layoutLogout);
        layoutLogout.setOnClickListener(view -> logout());

        layoutLeaveMember = findViewById(R.id.layoutLeaveMember);
        // "No" passes a null listener, so it only dismisses the dialog. Only "Yes" starts the
        // leave flow.
        layoutLeaveMember.setOnClickListener(view -> BaseAlert.show(
                mContext,
                R.string.setup_49,
                (dialog, which) -> goAuthLeaveMember(),
                null,
                R.string.common_yes,
                R.string.common_no
        ));

        // TextView
        tvAutoLoginTitle = findViewById(R.id.tvAutoLoginTitle);
        tvAutoLoginValue = findViewById(R.id.tvAutoLoginValue);

        tvBigTextModeTitle = findViewById(R.id.tvBigTextModeTitle);
        tvBigTextModeValue = findViewById(R.id.tvBigTextModeValue);

        tvInBodyTestMentTitle = findViewById(R.id.tvInBodyTestMentTitle);
        tvInBodyTestMentValue = findViewById(R.id.tvInBodyTestMentValue);

        tvLanguageTitle = findViewById(R.id.tvLanguageTitle);
        tvLanguageValue = findViewById(R.id.tvLanguageValue);

        tvUnitTitle = findViewById(R.id.tvUnitTitle);
        tvUnitValue = findViewById(R.id.tvUnitValue);

        tvRSSITitle = findViewById(R.id.tvRSSITitle);
        tvRSSIValue = findViewById(R.id.tvRSSIValue);
        tvCalibrationTitle = findViewById(R.id.tvCalibrationTitle);

        tvDataAccessPermissionTitle = findViewById(R.id.tvDataAccessPermissionTitle);
        tvLogOutTitle = findViewById(R.id.tvLogOutTitle);
        tvMemberLeaveTitle = findViewById(R.id.tvMemberLeaveTitle);
        tvVersionTitle = findViewById(R.id.tvVersionTitle);
        tvVersion = findViewById(R.id.tvVersion);
    }

    /**
     * This intent carries no FLAG_ACTIVITY_REORDER_TO_FRONT, unlike the other navigation helpers
     * in this class.
     */
    private void goAuthLeaveMember() {
        Intent intent = new Intent(mContext, SetupSectorMemberLeaveAuthStep1.class);
        mContext.startActivity(intent);
    }

    /**
     * With FLAG_ACTIVITY_REORDER_TO_FRONT, an instance of the target already in the task is
     * brought to the front instead of a new one being stacked. The other go* helpers below use the
     * same pattern.
     */
    private void goVoiceGuidance() {
        Intent intent = new Intent(mContext, SetupVoiceGuidanceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    private void goLanguage() {
        Intent intent = new Intent(mContext, SetupLanguageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    private void goUnit() {
        Intent intent = new Intent(mContext, SetupUnitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    private void goRSSI() {
        Intent intent = new Intent(mContext, SetupRSSIActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    private void goCalibration() {
        Intent intent = new Intent(mContext, SetupCalibrationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    private void goDataAccess() {
        Intent intent = new Intent(mContext, SetupDataAccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    private void goSetupAutoLogin() {
        Intent intent = new Intent(mContext, SetupAutoLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    private void goSetupBigTextMode() {
        Intent intent = new Intent(mContext, SetupBigTextModeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * Nothing happens until the user confirms in the setup_40 dialog. Cancelling leaves the login
     * untouched.
     */
    private void logout() {
        BaseAlert.show(
                mContext,
                R.string.setup_40,
                (dialog, which) -> {
                    // Both requests are only enqueued, so the password reset, the settings reset
                    // and the restart below run without waiting for either reply. Without a
                    // connection, each request shows network_error_1 and returns, and logout still
                    // goes on.
                    requestRegisterPushUserInfo();

                    requestLogout();

                    // 메인유저 비밀번호 "" 로 초기화
                    ClsSetupDAO db = new ClsSetupDAO(mContext);
                    // Uses mSettings.UID as it stands before the settings reset on the next step.
                    db.updateMainUserInfoPassword(mSettings.UID, "");

                    // 세팅값 초기화
                    mSettings.initSettings(0);

                    // 앱 껐다 켜기
                    try { ClsUtil.forceRestartApp(mContext, "logout() 1", "로그 아웃 재부팅"); }
                    catch (Exception e) { ClsUtil.forceRestartAppforActivity(mActivity, "logout() 2", "로그 아웃 재부팅"); }
                },
                null
        );
    }
    /**
     * Sends the logout call for the current UID. A reply only produces an alert when the HTTP
     * status is successful but the body reports IsSuccess false. Non-2xx replies and transport
     * failures show nothing.
     */
    private void requestLogout() {
        if ( !ClsNetworkCheck.isConnectable(mContext) ) {
            BaseAlert.show( mContext, R.string.network_error_1);
            return;
        }

        Http.main( mContext, mSettings.ApiUrl )
                .logout(
                        mSettings.ApiUrl,
                        mSettings.UID
                )
                .enqueue(new Callback<BaseDataModel>() {
                    @Override public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                        // The response is wrapped in a Message with what = 100 and handled by a
                        // Handler created in this callback. The no-argument Handler binds to the
                        // Looper of the thread running onResponse, so the alert is shown from that
                        // thread.
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;
                        new Handler() {
                            @Override public void handleMessage(@NonNull Message msg) {
                                if ( msg.what == 100 ) {
                                    Response<BaseDataModel> _response = (Response<BaseDataModel>) msg.obj;
                                    if ( _response.isSuccessful() ) {
                                        if ( !_response.body().IsSuccess ) BaseAlert.show( mContext, R.string.network_error_2 );
                                    }
                                }
                            }
                        }.sendMessage(msg);
                    }
                    // A transport failure only cancels the call. The user gets no message.
                    @Override public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        call.cancel();
                    }
                });
    }

    /**
     * Registers the device for push against the current UID. The token, Udid, Idfa and both
     * language fields are empty strings, and Push_on is "del". Model, device name, OS release,
     * locale and app version are filled from the device. The reply is handled the same way as in
     * requestLogout.
     */
    private void requestRegisterPushUserInfo() {
        if ( !ClsNetworkCheck.isConnectable(mContext) ) {
            BaseAlert.show( mContext, R.string.network_error_1);
            return;
        }

        Http.main( mContext, mSettings.ApiUrl )
                .registerPushUserInfo(
                        mSettings.ApiUrl,
                        mSettings.PushAppName,
                        DeviceUtils.getAppVersionName(mContext),
                        "", // PushToken
                        "sandbox", // PushMode
                        "", // Udid
                        "", // Idfa
                        Build.MODEL,
                        DeviceUtils.getDeviceName(),
                        Build.VERSION.RELEASE,
                        "", // First_user_app_lang
                        "", // User_app_lang
                        DeviceUtils.getLocale(mContext),
                        "del", // Push_on
                        "enabled", // Push_alert_yn
                        "enabled", // Push_sound_yn
                        "enabled", // Push_data_mode
                        "active", // Status
                        mSettings.UID
                )
                .enqueue(new Callback<BaseDataModel>() {
                    // Same what = 100 Message/Handler path as requestLogout. Only a successful
                    // HTTP reply whose body has IsSuccess false shows network_error_2.
                    @Override public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {
                        Message msg = new Message();
                        msg.obj = response;
                        msg.what = 100;
                        new Handler() {
                            @Override public void handleMessage(@NonNull Message msg) {
                                if ( msg.what == 100 ) {
                                    Response<BaseDataModel> _response = (Response<BaseDataModel>) msg.obj;
                                    if ( _response.isSuccessful() ) {
                                        if ( !_response.body().IsSuccess ) BaseAlert.show( mContext, R.string.network_error_2 );
                                    }
                                }
                            }
                        }.sendMessage(msg);
                    }
                    @Override public void onFailure(Call<BaseDataModel> call, Throwable t) {
                        call.cancel();
                    }
                });
    }
    
    private void goProfileMain() {
        Intent intent = new Intent(mContext, SetupProfile.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * Refreshes the profile and the displayed values on every resume, so values changed in
     * sub-screens appear when the user comes back.
     */
    @Override protected void onResume() {
        super.onResume();

        initProfile();
        setSettingValue();
    }

    /**
     * Derives each row's text from mSettings. Example: UseAutoLogin true, UseBigTextMode false and
     * UseInBodyTestMent true give "ON", "OFF", "ON". The version line reads like "1.2.0(build12)".
     */
    private void setSettingValue() {
        tvAutoLoginValue.setText( (mSettings.UseAutoLogin) ? "ON" : "OFF" );
        tvBigTextModeValue.setText( (mSettings.UseBigTextMode) ? "ON" : "OFF" );
        tvInBodyTestMentValue.setText( (mSettings.UseInBodyTestMent) ? "ON" : "OFF" );
        tvVersion.setText( DeviceUtils.getAppVersionName(mContext) + "(build" + DeviceUtils.getAppVersionCode(mContext) + ")" );

        // Only the exact value "ko" selects setup_60. Any other language code, including an empty
        // one, shows setup_61.
        if ( mSettings.Language.equals("ko") ) tvLanguageValue.setText( getResources().getString(R.string.setup_60) );
        else tvLanguageValue.setText( getResources().getString(R.string.setup_61) );

        // Builds "height/weight/energy" from three resource strings. Example: "cm", "kg", "kcal"
        // give setup_67 + "/" + setup_69 + "/" + setup_71. Any value that is not exactly "cm",
        // "kg" or "kcal" falls to the alternative string for that slot.
        String unit = "";
        if ( mSettings.UnitHeight.equals("cm") ) unit += getResources().getString(R.string.setup_67) + "/";
        else unit += getResources().getString(R.string.setup_68) + "/";

        if ( mSettings.UnitWeight.equals("kg") ) unit += getResources().getString(R.string.setup_69) + "/";
        else unit += getResources().getString(R.string.setup_70) + "/";

        if ( mSettings.UnitEnergy.equals("kcal") ) unit += getResources().getString(R.string.setup_71);
        else unit += getResources().getString(R.string.setup_72);

        tvUnitValue.setText(unit);

        // Text size follows InterfaceSettings.getInstance(this).UseBigTextMode: 16 dip when set,
        // 14 dip otherwise. The ON/OFF label above reads mSettings.UseBigTextMode instead.
        if ( InterfaceSettings.getInstance(this).UseBigTextMode ) {
            tvAutoLoginTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvAutoLoginValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvBigTextModeTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvBigTextModeValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvInBodyTestMentTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvInBodyTestMentValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvLanguageTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvLanguageValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvUnitTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvUnitValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvRSSITitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            tvCalibrationTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvDataAccessPermissionTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvLogOutTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvMemberLeaveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvVersionTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvVersion.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            // Sizes are set in both branches so that turning big text off in the sub-screen
            // shrinks the rows again on return.
            tvAutoLoginTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvAutoLoginValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvBigTextModeTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvBigTextModeValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvInBodyTestMentTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvInBodyTestMentValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvLanguageTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvLanguageValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvUnitTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvUnitValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvRSSITitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            tvCalibrationTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvDataAccessPermissionTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvLogOutTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvMemberLeaveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVersionTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVersion.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    /**
     * Glide shows setup_no_profile while mUser.UserPIcon loads and keeps it if nothing loads.
     */
    private void initProfile() {
        // 이미지
        Glide.with(mContext)
                .load(mUser.UserPIcon)
                .placeholder(R.drawable.setup_no_profile)
                .into(imgProfile);
        // The oval ShapeDrawable gives the view an oval outline. setClipToOutline then crops the
        // image to it, which exists only from API 21 (LOLLIPOP). Older devices get the oval
        // background without cropping.
        imgProfile.setBackground(new ShapeDrawable(new OvalShape()));
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) imgProfile.setClipToOutline(true);

        // 이름
        String displayName = MemberUtil.getDisplayName( mUser.UserNickName, mUser.Name, mUser.LoginID );
        tvName.setText(displayName);
        // Same 16/14 dip rule as setSettingValue, read from InterfaceSettings.
        if ( InterfaceSettings.getInstance(this).UseBigTextMode ) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    private void goReview() {
        AlertDialog alert = new AlertDialog.Builder(mContext)
                .setCancelable(false)   // false : 뒤로가기, 외부클릭시 닫히지 않음
                .setMessage(mContext.getString(R.string.setup_19))
                .setPositiveButton(mContext.getString(R.string.setup_20), (dialog, which) -> {
                    mActivity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + mContext.getPackageName())
                            )
                    );
                })
                .setNegativeButton(mContext.getString(R.string.setup_21), (dialog, which) -> {
                    goEmailCS();
                })
                .setNeutralButton(mContext.getString(R.string.setup_22), null)
                .create();
        // AlertDialog creates its buttons when shown, so show() must come before getButton, which
        // would otherwise return null.
        alert.show();

        // 컬러 변경
        Button btnPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button btnNeutral = alert.getButton(DialogInterface.BUTTON_NEUTRAL);

        // Left-aligns the neutral button text so it sits apart from the positive and negative
        // buttons.
        btnNeutral.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        btnPositive.setTextColor(Color.parseColor("#31B598"));
        btnNegative.setTextColor(Color.parseColor("#F58383"));
        btnNeutral.setTextColor(Color.parseColor("#9E9E9E"));

        // invalidate asks each button to redraw with its new color.
        btnPositive.invalidate();
        btnNegative.invalidate();
        btnNeutral.invalidate();
    }
    private void goSetupCS() {
        Intent intent = new Intent(mContext, SetupCS.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }
    private void goEmailCS() {
        Intent intent = new Intent(mContext, EmailCS.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }
    private void goNotice() {
        Intent intent = new Intent(mContext, SetupNotice.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    /**
     * Required by BaseActivity. This screen does all its setup in initLayout and onResume.
     */
    @Override protected void initialize() {}
}
