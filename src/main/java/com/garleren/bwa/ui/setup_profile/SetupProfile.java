/*
 * Shows the signed-in user's profile for editing, covering name, height in cm or in feet and
 * inches depending on the unit setting, birthday and age, gender, email, marketing consent and
 * photo, and it links to separate screens for the phone number, password and email. initLayout
 * wires the views and their change listeners, then initialize fills them from mUser and clears the
 * change flags. Each edit sets a flag, and setButtonVisible shows the header save button. Saving
 * runs updateUserInfo, then validate, then requestSetUpdateUserInfo; on server success the photo
 * is uploaded or deleted when mUserImage differs from the stored icon, and updateLocalDB writes
 * mUser and the local DAO. The photo goes camera or album, then crop, then onActivityResult, which
 * keeps it as base64 in mBase64 until the save.
 */
package com.garleren.bwa.ui.setup_profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.util.ImageUtils;
import com.garleren.base.util.UnitUtils;
import com.garleren.base.util.permission.PermissionUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.country.ClsCountryCodeHeadNumber;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.base.util.MemberUtil;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.ui.member_sign_up.SignUpDocument;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 2. 프로필
 */
public class SetupProfile extends BaseActivity {
    /**
     * Intent extra key. When the extra is true, initialize hides both back controls and starts a
     * save at once, so the stored height goes through validation as soon as the screen opens.
     */
    public static String CHECK_HEIGHT = "CHECK_HEIGHT";

    private boolean m_bChangePhoneNumber = false; // 핸드폰 번호가 변경되었는지 확인


    /**
     * Passed to getOutputMediaFile, where 1 makes a .jpg name and 2 makes an .mp4 name; any other
     * value yields null.
     */
    private final int MEDIA_TYPE_IMAGE = 1;
    /**
     * These are positions in the three-item chooser built in setUserPhoto, so they must follow the
     * order of the strings given to setItems there.
     */
    private static final int TAKE_PHOTO = 0;
    private static final int ALBUM = 1;
    private static final int DELETE_PHOTO = 2;

    /**
     * Request codes for the photo intents; onActivityResult branches on the album, camera and crop
     * codes.
     */
    private static final int REQUEST_CODE_ALBUM_PHOTO = 204;
    private static final int REQUEST_CODE_PHOTO_TAKE_PHOTO = 205;
    private static final int REQUEST_CODE_CROP = 206;
    private static final int REQUEST_CODE_CROP_ALBUM = 207;

    private BaseHeader header;

    private TextView
            tvCountry, tvCountryCode, tvPhoneNumber, tvPassword, tvBirthday,
            tvHeightTitle, tvChangePhoto, tvGenderFemale, tvGenderMale, tvEmail;
    private EditText etHeight, etAge, etUserName, etChangeEmail, etFeet, etInch;

    private RelativeLayout layoutChangePhone, layoutMarketingInfo, layoutChangePassword, layoutEmail, layoutChangeEmail;
    private LinearLayout layoutHT;
    private ImageView imgProfilePhoto;
    private CheckBox imgMarketingInfo;

    /**
     * Stored height and age as read in getMemberInfo, kept only long enough to fill the input
     * fields.
     */
    private String strBeforeHeight = "", strBeforeAge = "";
    /**
     * strGender defaults to female and is recomputed from the male label's selected state on every
     * save; strHeight holds the height in cm exactly as it is sent and stored.
     */
    private String strGender = "F", strHeight = "";

    /**
     * mAge is also overwritten by getDisplayBirthday with the age computed from calBirthDay, and
     * mEmail holds the address that the save sends.
     */
    private String mBirthday = "", mAge = "", mUserName = "", mEmail = "", m_strOldEmail = "";

    /**
     * Birthday used by the picker and the label, and formatted as yyyy-MM-dd for both the server
     * call and the local DB; it starts at the current time in initLayout and is replaced in
     * getMemberInfo.
     */
    private Calendar calBirthDay;

    /**
     * If any of these is true the profile counts as having unsaved changes, which drives the back
     * confirmation, the back key and the save guard. bAgreeChanged is left out of
     * setButtonVisible, so onClickAgree shows the save button itself.
     */
    private boolean bNameChanged = false, bHeightChanged = false, bAgeChanged = false, mUserChanged = false,
            bEmailChanged = false, bAgreeChanged = false, bImageChanged = false;

    /**
     * 신장 입력 확인이 필요한 상태로 진입한 경우
     */
    private boolean mCheckHeight = false;

    /**
     * Text of etInch just before the latest edit, captured in beforeTextChanged and put back by
     * afterTextChanged when the new text is rejected.
     */
    private String m_strBeforeInch = "";

    /**
     * Permissions checked each time the photo chooser is opened; the list passes through
     * PermissionUtils.makePermissionUnderVersion before use.
     */
    private final String[] mPermission = PermissionUtils.makePermissionUnderVersion(new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"});

    /**
     * initLayout must run before initialize, because initialize writes into the views that
     * initLayout looks up and into the flags that its listeners set.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_profile);

        initLayout();
        initialize();
    }

    protected void initLayout() {
        // Placeholder value only; getMemberInfo replaces it with the stored birthday or one
        // derived from the age.
        calBirthDay = Calendar.getInstance();

        //Tool
        header = (BaseHeader) findViewById(R.id.header);
        // When any change flag is set the back arrow asks for confirmation first, and confirming
        // finishes without saving.
        header.btnHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bHeightChanged || bNameChanged || bAgeChanged || mUserChanged ||
                        bEmailChanged || bAgreeChanged || bImageChanged) {
                    BaseAlert.show(mContext, R.string.setup_profile_3, (dialog, which) -> {
                        finish();
                    }, null);
                } else {
                    finish();
                }
            }
        });
        // Unlike the back arrow, this text button leaves without asking, even when there are
        // unsaved edits.
        header.btnHeaderLeftText.setOnClickListener(v -> {
            finish();
        });
        // The header text button is the save action, and setButtonVisible controls whether it is
        // shown.
        header.btnHeaderText.setOnClickListener(view -> updateUserInfo());
        // 비밀번호 변경
        layoutChangePassword = (RelativeLayout) findViewById(R.id.layoutChangePassword);
        layoutChangePassword.setOnClickListener(v -> goChangePassword());

        tvPassword = (TextView) findViewById(R.id.tvPassword);
        tvPassword.setOnClickListener(v -> goChangePassword());
        //전번
        tvPhoneNumber = (TextView) findViewById(R.id.tvPhoneNumber);

        layoutChangePhone = (RelativeLayout) findViewById(R.id.layoutChangePhone);
        layoutChangePhone.setOnClickListener(v -> goChangePhone());

        tvCountry = (TextView) findViewById(R.id.tvCountry);
        tvCountryCode = (TextView) findViewById(R.id.tvCountryCode);

        //이름

        etUserName = (EditText) findViewById(R.id.etUserName);
        etUserName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // This also fires for the setText in initialize; getMemberInfo clears the flags
                // afterwards, so the fill-in does not count as an edit.
                bNameChanged = true;
                setButtonVisible();
            }
        });

        imgMarketingInfo = (CheckBox) findViewById(R.id.imgMarketingInfo);
        // The consent value is the view's selected state, not its checked state; onClickAgree
        // toggles it and requestSetUpdateUserInfo and the success handler read isSelected.
        imgMarketingInfo.setSelected(mSettings.IsMarketingAgree);
        imgMarketingInfo.setOnClickListener(v -> {
            onClickAgree(v);
        });

        //신장

        etHeight = (EditText) findViewById(R.id.etHeight);

        etHeight.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                bHeightChanged = true;
                setButtonVisible();
            }
        });

        etFeet = (EditText) findViewById(R.id.etFeet);
        etFeet.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                bHeightChanged = true;
                setButtonVisible();
            }
        });

        etInch = (EditText) findViewById(R.id.etInch);
        etInch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                    String str = String.valueOf(s);
                    // Rejects a leading zero on a two-character value without a dot, so "05"
                    // reverts to the previous text. The setText call fires this watcher again, and
                    // the restored text passes the checks.
                    if (str.length() == 2 && str.indexOf(".") == -1 && str.indexOf("0") == 0) {
                        etInch.setText(m_strBeforeInch);
                        return;
                    }
                    // The same leading-zero rule for longer values without a dot, for example
                    // "012".
                    if (str.length() > 2 && str.indexOf(".") == -1 && str.indexOf("0") == 0) {
                        etInch.setText(m_strBeforeInch);
                        return;
                    }

                    // Text that does not parse, such as "" or ".", counts as 0 and passes the
                    // range check below.
                    float dVlaue = 0.0f;
                    try {
                        dVlaue = Float.parseFloat(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Inches may not go above 12, so "12.5" reverts while "12" and "11.5" stay.
                    if (dVlaue > 12.0f) {
                        etInch.setText(m_strBeforeInch);
                        return;
                    }

                    String[] arr1 = str.split("[.]");
                    // Allows at most one digit after the dot, so "3.25" reverts and "3.2" stays.
                    if (arr1.length == 2 && arr1[1].length() == 2) {
                        etInch.setText(m_strBeforeInch);
                        return;
                    }

                    // Rejects a two-digit whole part that starts with zero, such as "03.5".
                    if (arr1.length == 2 && arr1[0].length() == 2 && arr1[0].indexOf("0") == 0) {
                        etInch.setText(m_strBeforeInch);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Saves the pre-edit text for the reverts in afterTextChanged.
                m_strBeforeInch = String.valueOf(s);
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                bHeightChanged = true;
                setButtonVisible();
            }
        });

        // The height input follows the unit setting: "inch" shows the feet and inch pair and hides
        // etHeight, and any other value shows the cm field. etHeight stays in use as the carrier
        // of the converted cm value at save time.
        layoutHT = (LinearLayout) findViewById(R.id.layoutHT);

        // 신장 단위에 따라 입력란 전환
        if ("inch".equals(mSettings.UnitHeight)) {
            // ft.in.
            etHeight.setVisibility(View.GONE);
            layoutHT.setVisibility(View.VISIBLE);
        } else {
            // cm
            etHeight.setVisibility(View.VISIBLE);
            layoutHT.setVisibility(View.GONE);
        }

        //프로필사진
        imgProfilePhoto = (ImageView) findViewById(R.id.imgProfilePhoto);
        // The oval background together with clipToOutline crops the photo to a circle.
        imgProfilePhoto.setBackground(new ShapeDrawable(new OvalShape()));
        imgProfilePhoto.setClipToOutline(true);

        //생년월일
        etAge = (EditText) findViewById(R.id.etAge);
        etAge.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                bAgeChanged = true;
                setButtonVisible();
            }
        });
        tvBirthday = (TextView) findViewById(R.id.tvBirthday);
        tvBirthday.setOnClickListener(v -> setDateTime());

        //성별
        tvGenderFemale = (TextView) findViewById(R.id.tvGenderFemale);
        tvGenderFemale.setOnClickListener(v -> changeGender(v));

        tvGenderMale = (TextView) findViewById(R.id.tvGenderMale);
        tvGenderMale.setOnClickListener(v -> changeGender(v));

        //신장 단위 표시
        tvHeightTitle = (TextView) findViewById(R.id.tvHeightTitle);

        // The title shows the unit in brackets, with "inch" shown as "ft.in." and any other
        // setting shown as stored, for example the height label followed by "(cm)".
        String strCmInch = mSettings.UnitHeight;
        if ("inch".equals(mSettings.UnitHeight))
            strCmInch = "ft.in.";
        tvHeightTitle.setText(mContext.getString(R.string.common_height)
                + "(" + strCmInch + ")");

        tvEmail = (TextView) findViewById(R.id.tvEmail);
        etChangeEmail = (EditText) findViewById(R.id.etChangeEmail);
        etChangeEmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                bEmailChanged = true;
                setButtonVisible();
            }
        });

        layoutChangeEmail = (RelativeLayout) findViewById(R.id.layoutChangeEmail);

        layoutEmail = (RelativeLayout) findViewById(R.id.layoutEmail);
        layoutEmail.setOnClickListener(v -> goChangeEmail());

        // The inline email field starts hidden; the address is changed through the separate screen
        // that layoutEmail opens.
        layoutChangeEmail.setVisibility(View.GONE);
        layoutEmail.setVisibility(View.VISIBLE);


        tvChangePhoto = (TextView) findViewById(R.id.tvChangePhoto);

        tvChangePhoto.setOnClickListener(v -> {
            // checkPermission returns the permissions still missing, so an empty array means the
            // chooser can open; otherwise the request uses code 19, which
            // onRequestPermissionsResult matches.
            String[] permission = PermissionUtils.checkPermission(SetupProfile.this, mPermission);

            if (permission.length < 1) {
                setUserPhoto();
            } else {
                PermissionUtils.requestPermission(mActivity, permission, 19);
            }
        });

        layoutMarketingInfo = (RelativeLayout) findViewById(R.id.layoutMarketingInfo);
        layoutMarketingInfo.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("UnusedParameters")
    private void setDateTime() {
        // The picker opens at the current calBirthDay. The chosen date is written into calBirthDay
        // only if the resulting age is accepted, and the change flag is set in both cases.
        new DatePickerDialog(mContext, R.style.DatePicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // Working on a clone keeps an age that validation rejects out of calBirthDay,
                // while the time-of-day fields carry over from it.
                Calendar calPicked = (Calendar) calBirthDay.clone();
                calPicked.set(Calendar.YEAR, i);
                calPicked.set(Calendar.MONTH, i1);
                calPicked.set(Calendar.DAY_OF_MONTH, i2);

                // The age is derived from the picked date and checked as a string with the same
                // rule that validate applies at save time.
                int age = MemberUtil.getAgeFromBirthday(calPicked);

                if (!MemberUtil.IsValidAge(String.valueOf(age))) {
                    BaseAlert.show(mContext, R.string.member_60);
                } else {
                    calBirthDay.setTime(calPicked.getTime());
                    tvBirthday.setTextColor(Color.BLACK);
                    mAge = String.valueOf(age);
                    etAge.setText(mAge);
                    // getDisplayBirthday sets mAge again from calBirthDay, which agrees with the
                    // value set just above.
                    tvBirthday.setText(getDisplayBirthday());
                }
                bAgeChanged = true;
                setButtonVisible();
            }
        }, calBirthDay.get(Calendar.YEAR), calBirthDay.get(Calendar.MONTH), calBirthDay.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 이메일 변경 화면으로 이동
     */
    private void goChangeEmail() {
        Intent intent = new Intent(mActivity, SetupProfileChangeEmail.class);
        // Sends the email as currently displayed; the new address comes back as the "EMAIL" extra
        // in onActivityResult.
        intent.putExtra("EMAIL", tvEmail.getText().toString());
        mActivity.startActivityForResult(intent, SetupProfileChangeEmail.REQUEST_CODE);
    }

    /**
     * 비밀번호 변경 화면으로 이동
     */
    private void goChangePassword() {
        Intent intent = new Intent(mActivity, SetupProfileChangePassword.class);
        mActivity.startActivityForResult(intent, SetupProfileChangePassword.REQUEST_CODE);
    }

    /**
     * 핸드폰 번호 변경 화면으로 이동
     */
    private void goChangePhone() {
        Intent intent = new Intent(mActivity, SetupProfileChangePhoneNumber.class);
        mActivity.startActivityForResult(intent, SetupProfileChangePhoneNumber.REQUEST_CODE);
    }

    protected void initialize() {
        // Starting mUserImage at the stored icon lets the save handler tell an unchanged photo
        // from a new or deleted one.
        mUserImage = mUser.UserPIcon;

        if (!TextUtils.isEmpty(mUser.UserPIcon)) {
            // The placeholder shows while the image loads; with no stored icon the view keeps its
            // layout image.
            Glide.with(mContext)
                    .load(mUser.UserPIcon)
                    .placeholder(R.drawable.setup_no_profile)
                    .into(imgProfilePhoto);
        }

        etUserName.setText(mUser.Name);
        setCountryCode();
        // This has to follow the name fill above, because getMemberInfo ends by clearing the flags
        // that the fill and its own setText and performClick calls raised.
        getMemberInfo();

        // Check-height mode hides both back controls and calls updateUserInfo at once with the
        // height flag set. An invalid stored height then brings up the height alert, and because
        // onBackPressed ignores the key while a flag is set, the user stays until a save succeeds.
        mCheckHeight = getIntent().getBooleanExtra(CHECK_HEIGHT, false);
        if (mCheckHeight) {
            header.btnHeaderLeftText.setVisibility(View.GONE);
            header.btnHeaderLeft.setVisibility(View.GONE);
            bHeightChanged = true;
            setButtonVisible();
            updateUserInfo();
        }
    }

    /**
     * Clears both gender labels and then selects and bolds the one clicked, so exactly one is
     * selected; updateUserInfo reads only the male label.
     */
    private void changeGender(View view) {
        tvGenderMale.setSelected(false);
        tvGenderMale.setTypeface(null, Typeface.NORMAL);

        tvGenderFemale.setSelected(false);
        tvGenderFemale.setTypeface(null, Typeface.NORMAL);

        view.setSelected(true);
        ((TextView) view).setTypeface(null, Typeface.BOLD);
        mUserChanged = true;
        setButtonVisible();
    }


    private void setCountryCode() {
        String strLocale = mSettings.CountryLocale;
        // The dialing code is shown with a plus sign, so a stored "82" displays as "+82", and the
        // country name is looked up only when a locale is stored.
        String strCountryCode = "+" + mSettings.CountryCode;
        ClsCountryCodeHeadNumber countryCode = new ClsCountryCodeHeadNumber(false);
        String strEnglishCountryName = "";
        if (strLocale != null && !strLocale.equals(""))
            strEnglishCountryName = countryCode.getEnglishContryName(strLocale);

        tvCountry.setText(strEnglishCountryName);
        tvCountryCode.setText(strCountryCode);
    }

    /**
     * Reloads the phone and password labels from settings every time the screen resumes, including
     * after returning from the change screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvPhoneNumber.setText(mSettings.LoginID);

        tvPassword.setText(mSettings.LoginPW);
    }

    /**
     * Converts to millimetres first, at 304.8 per foot and 25.4 per inch, then divides by 10. For
     * 5 ft 7 in that gives 1524 + 177.8 = 1701.8 mm, about 170.18 cm; float rounding can lengthen
     * the string. Non-numeric input throws NumberFormatException.
     */
    public String ConvertInchToCm(Context context, String edtFtValue, String edtInchValue) {
        float fCm = 0.0f;
        float fCmInch = 25.4f;
        float fCmFt = 304.8f;

        float ft = Float.parseFloat(edtFtValue);
        float inch = (Float.parseFloat(edtInchValue));

        fCm = (fCmFt * ft) + (fCmInch * inch);
        fCm = fCm / 10.0f;

        return String.valueOf(fCm);
    }

    /**
     * 회원 정보 업데이트
     */

    private void updateUserInfo() {
        // With no change flag set the save does nothing at all.
        if (bHeightChanged || bNameChanged || bAgeChanged || mUserChanged
                || bEmailChanged || bAgreeChanged || bImageChanged) {
            strGender = "F";
            if (tvGenderMale.isSelected())
                strGender = "M";

            // ft.in -> cm로 변환
            if ("inch".equals(mSettings.UnitHeight)) {
                String strFt = etFeet.getText().toString();
                String strInch = etInch.getText().toString();

                // The length filter also applies to setText, so the converted string written below
                // is cut to 10 characters if it is longer.
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(10);
                etHeight.setFilters(FilterArray);
                // Empty fields become zeros so that parsing succeeds, and a blank inch field
                // becomes "0.0".
                strFt = strFt.isEmpty() ? "0" : strFt;
                strInch = strInch.isEmpty() ? "0.0" : strInch;
                try {
                    // A parse failure shows the height alert and stops the save before anything is
                    // sent.
                    strFt = ConvertInchToCm(this, strFt, strInch);
                } catch (NumberFormatException e) {
                    BaseAlert.show(mContext, R.string.member_59);
                    return;
                }
                // Writing the cm value into etHeight lets both units share the read and validation
                // path below.
                etHeight.setText(strFt);
            }
            mUserName = etUserName.getText().toString().trim();
            strHeight = etHeight.getText().toString().trim();
            // Turns a comma decimal into a dot, so "170,5" becomes "170.5"; getMemberInfo formats
            // with the default locale, which can produce commas.
            strHeight = strHeight.replace(",", ".");
            mAge = etAge.getText().toString().trim();
            mEmail = etChangeEmail.getText().toString().trim();

            if (validate(strHeight, mAge, mEmail)) {
                try {
                    // For code 82 with Korean language, the email sent is taken from tvEmail
                    // unless the label still shows the placeholder text, and the marketing value
                    // is left out of the request.
                    if (mSettings.CountryCode.equals("82")) {
                        // 한국
                        if (mSettings.Language.equals("ko")) {
                            if (!tvEmail.getText().toString().equals(mContext.getString(R.string.common_email))) {
                                mEmail = tvEmail.getText().toString();
                            }
                        }

                        requestSetUpdateUserInfo(true);
                    } else {
                        requestSetUpdateUserInfo(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 회원 정보 저장
     */
    @SuppressLint("SimpleDateFormat")
    private void requestSetUpdateUserInfo(boolean bKorea) {
        // Checks connectivity before the loading bar opens, so an offline attempt only shows an
        // alert. The birthday is sent as yyyy-MM-dd and the consent as "true"/"false", or as an
        // empty string for Korea.
        try {
            if (ClsNetworkCheck.isConnectable(mContext) == false) {
                BaseAlert.show(mContext, R.string.network_error_1);
                return;
            }

            openLoadingBar();

            String strAgree = "";

            if (bKorea == false) {
                // 한국외 나라만
                strAgree = String.valueOf(imgMarketingInfo.isSelected());
            }

            Call<BaseDataModel> dataCall = Http.main(mContext, mSettings.ApiUrl).setUpdateUserInfo(mSettings.ApiUrl, mSettings.UID, mUserName,
                    new SimpleDateFormat("yyyy-MM-dd").format(calBirthDay.getTime()),
                    mAge, strHeight, strAgree, strGender, mEmail);

            dataCall.enqueue(new Callback<BaseDataModel>() {
                @Override
                public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {

                    // The response is wrapped as message 100 and sent through a new Handler
                    // created on the callback's thread, so the UI work below runs from that
                    // thread's message queue.
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 100;
                    new android.os.Handler() {
                        public void handleMessage(Message msg) {
                            if (msg.what == 100) {
                                closeLoadingBar();
                                Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                // An unsuccessful HTTP status only closes the loading bar and
                                // shows nothing.
                                if (response.isSuccessful()) {
                                    BaseDataModel result = response.body();
                                    if (result.IsSuccess) {
                                        // The consent flag is persisted locally only after the
                                        // server accepts the save.
                                        mSettings.IsMarketingAgree = imgMarketingInfo.isSelected();
                                        mSettings.putBooleanItem("IsMarketingAgree", mSettings.IsMarketingAgree);

                                        // A photo that is null or equal to the stored icon goes
                                        // straight to the local update. The delete option empties
                                        // both mUserImage and mBase64, so a cleared photo leads to
                                        // the delete call, and a newly cropped image, which has
                                        // base64 data, leads to the upload. Each of those calls
                                        // runs updateLocalDB when it succeeds.
                                        if (mUserImage == null || mUserImage.equals(mUser.UserPIcon)) {
                                            updateLocalDB();
                                        } else {
                                            if (mBase64.isEmpty()) {
                                                requestDeleteUserPhoto();
                                            } else {
                                                requestUploadUserPhoto();
                                            }
                                        }

                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_2);
                                    }
                                }
                            }
                        }
                    }.sendMessage(msg);
                }

                // A transport failure only closes the loading bar, with no message to the user.
                @Override
                public void onFailure(Call<BaseDataModel> call, Throwable t) {
                    closeLoadingBar();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The alert opens first and finishes the activity when dismissed, while the writes below run
     * right away.
     */
    private void updateLocalDB() {
        saveAlert();

        // User Info Update
        mUser.Age = mAge;
        // Uses the same yyyy-MM-dd pattern as the server request, so the local and remote
        // birthdays match.
        mUser.Birthday = new SimpleDateFormat("yyyy-MM-dd").format(calBirthDay.getTime());
        mUser.Height = strHeight;
        mUser.Email = mEmail;
        mUser.Gender = strGender;
        mUser.UserPIcon = mUserImage;
        mUser.Name = mUserName;

        // Update user info
        ClsSetupProfileDAO dao = new ClsSetupProfileDAO(mContext);
        // The DAO receives the same values that were just copied into mUser, keyed by the settings
        // UID.
        dao.updateUserInfo(mSettings.UID, mAge,
                mUser.Birthday,
                strHeight,
                mEmail, strGender, mUserImage, mUserName);

    }

    // get Member Infomation
    @SuppressLint("DefaultLocale")
    private void getMemberInfo() {
        // Gives one decimal place, so "170" shows as "170.0"; the separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("0.0");
        double dAge = 0;

        tvPhoneNumber.setText(mUser.LoginID);

        // performClick runs changeGender so that the selection and typeface are set; any value
        // other than "M", including null, shows female.
        if ("M".equals(mUser.Gender))
            tvGenderMale.performClick();
        else
            tvGenderFemale.performClick();


        // A null or empty stored height becomes "0" before conversion.
        strBeforeHeight = mUser.Height;

        if (!TextUtils.isEmpty(strBeforeHeight)) {
            if (strBeforeHeight.length() <= 0)
                strBeforeHeight = "0";
        } else {
            strBeforeHeight = "0";
        }

        // In inch mode the code below expects a feet'inches" shape, which it strips of the double
        // quote and splits on the apostrophe.
        strBeforeHeight = UnitUtils.ConvertHeight(mContext, strBeforeHeight);

        if ("inch".equals(mSettings.UnitHeight)) {
            strBeforeHeight = strBeforeHeight.replace("\"", "");
            String strSplit[] = strBeforeHeight.split("'");

            etFeet.setText(strSplit[0]);
            etFeet.setHint(strSplit[0]);

            // 인치 값이 없는 경우 예외 처리
            try {
                etInch.setText(strSplit[1]);
                etInch.setHint(strSplit[1]);
            } catch (Exception e) {
                etInch.setText("0");
                etInch.setHint("0");
            }
        } else {
            if ("".equals(strBeforeHeight.trim()))
                strBeforeHeight = "0";

            // In cm mode a blank result becomes "0", shown as "0.0".
            etHeight.setText(df.format(Double.valueOf(strBeforeHeight)));
        }


        // The age is parsed as a double and truncated, so "34.0" shows as 34; empty becomes 0.
        strBeforeAge = mUser.Age;
        if (TextUtils.isEmpty(strBeforeAge.trim()))
            strBeforeAge = "0";
        dAge = Double.valueOf(strBeforeAge);
        etAge.setText(String.valueOf((int) dAge));

        // The literal string "null" counts as no birthday. Whenever no date can be parsed, the
        // birthday is set to January 1 of the year that lies the stored age back from now, for
        // example 34 years back for age 34.
        if (!TextUtils.isEmpty(mUser.Birthday) && !mUser.Birthday.equals("null")) {
            try {
                calBirthDay.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(mUser.Birthday));
            } catch (ParseException e) {
                e.printStackTrace();
                int intAge = (int) dAge;
                int intYear = intAge;
                int intMonth = 0;
                int intDay = 1;
                calBirthDay.add(Calendar.YEAR, -intYear);
                calBirthDay.set(Calendar.MONTH, intMonth);
                calBirthDay.set(Calendar.DAY_OF_MONTH, intDay);
            }
        } else {
            int intAge = (int) dAge;
            int intYear = intAge;
            int intMonth = 0;
            int intDay = 1;
            calBirthDay.add(Calendar.YEAR, -intYear);
            calBirthDay.set(Calendar.MONTH, intMonth);
            calBirthDay.set(Calendar.DAY_OF_MONTH, intDay);
        }

        // Also sets mAge to the age computed from calBirthDay.
        tvBirthday.setText(getDisplayBirthday());

        // 이메일
        try {
            // Strips the placeholder text from the stored email and treats "null" as empty; the
            // label is set only for a real address, so otherwise it keeps its placeholder.
            mEmail = mUser.Email.replace(mContext.getString(R.string.common_email), "");
            if (mEmail == null || mEmail.equals("null"))
                mEmail = "";

            if (!mEmail.isEmpty()) {
                tvEmail.setText(mEmail);
                tvEmail.setTextColor(Color.BLACK);
            }

            etChangeEmail.setText(mEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        m_strOldEmail = mUser.Email;

        // Clears the flags raised by the programmatic fills above, so that only user edits count;
        // the following setButtonVisible then hides the save button.
        bImageChanged = false;
        bEmailChanged = false;
        mUserChanged = false;
        bAgeChanged = false;
        bHeightChanged = false;
        bNameChanged = false;

        setButtonVisible();
    }

    /**
     * Formats the date as yyyy.M.d and appends the member_63 template with #AGE# replaced by the
     * computed age.
     */
    private String getDisplayBirthday() {
        String strBirthday = "";
        int age = 0;
        String strFormat = "";

        strBirthday = new SimpleDateFormat("yyyy.M.d").format(calBirthDay.getTime());

        // Side effect: mAge is reassigned here, so every display refresh also updates the age that
        // is sent.
        age = MemberUtil.getAgeFromBirthday(calBirthDay);

        strFormat = mContext.getString(R.string.member_63);
        strFormat = strFormat.replace("#AGE#", String.valueOf(age));
        mAge = String.valueOf(age);

        return strBirthday + " " + strFormat;
    }

    /**
     * Every exit, including the one after a save, plays the end_enter/end_exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    /**
     * The back key is ignored while any flag is set, and super is not called, so the screen can
     * only be left through the header buttons or by saving.
     */
    @Override
    public void onBackPressed() {
        if (!(bHeightChanged || bNameChanged || bAgeChanged || mUserChanged ||
                bEmailChanged || bAgreeChanged || bImageChanged)) {
            finish();
        }
    }

    /**
     * Checks name, then height, then age, then email, and stops at the first failure with an
     * alert. The parameters shadow the mAge and mEmail fields, while the name is read from the
     * mUserName field.
     */
    private boolean validate(String Height, String mAge, String mEmail) {
        if (mUserName.isEmpty()) {
            BaseAlert.show(mContext, R.string.setup_profile_4);
            etUserName.requestFocus();
            return false;
        }

        if (!MemberUtil.IsValidHeight(Height)) {
            BaseAlert.show(mContext, R.string.member_59);
            etHeight.requestFocus();
            return false;
        }

        if (!MemberUtil.IsValidAge(mAge)) {
            BaseAlert.show(mContext, R.string.member_116);
            return false;
        }

        // The email rule applies only when a non-empty address other than "null" is already
        // stored.
        if (!TextUtils.isEmpty(mUser.Email) && mUser.Email.equals("null") == false) {
            if (!MemberUtil.isValidEmail(mEmail)) {
                BaseAlert.show(mContext, R.string.member_54, R.string.member_55);
                etChangeEmail.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * Shows the save button when a tracked field has changed; otherwise it hides it and brings
     * back the left text button, except in check-height mode, where that button stays hidden.
     */
    private void setButtonVisible() {
        if (bHeightChanged || bNameChanged || bAgeChanged || mUserChanged ||
                bEmailChanged || bImageChanged) {
            header.btnHeaderText.setVisibility(View.VISIBLE);
        } else {
            if (!mCheckHeight)
                header.btnHeaderLeftText.setVisibility(View.VISIBLE);
            header.btnHeaderText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the DATA column for the URI and returns "" when the cursor is empty or the query
     * throws.
     */
    public String getPath(Uri uri, Activity activity) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor
                        .getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            return "";
        } finally {
            cursor.close();
        }

        return "";
    }

    /**
     * mUserImage is the stored icon at first, the local crop path after cropping, "" after delete,
     * and the server's value after an upload. mBase64 is the encoded crop, and an empty value
     * means nothing to upload.
     */
    private String mUserImage = "", mBase64 = "";

    private Uri uriPhoto, uriAlbum, uriCrop;
    private File fileTakePhoto, fileAlbumPhoto, fileCrop;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // goExternalApp is raised before each camera, album or crop launch and lowered here when
        // any result arrives.
        mSettings.goExternalApp = false;

        // 이메일 변경
        if (requestCode == SetupProfileChangeEmail.REQUEST_CODE && resultCode == RESULT_OK) {
            mEmail = data.getStringExtra("EMAIL");
            tvEmail.setText(mEmail);
            tvEmail.setTextColor(Color.BLACK);

            // An email change through the separate screen counts as a general user change. The
            // hidden inline field takes the address too, since the save sends that field outside
            // Korea.
            etChangeEmail.setText(mEmail);
            mUserChanged = true;
            setButtonVisible();
        }
        // 핸드폰 번호 변경
        else if (requestCode == SetupProfileChangePhoneNumber.REQUEST_CODE && resultCode == RESULT_OK) {
            // Only the label changes here; onResume reloads it from settings in any case.
            String strPhoneNumber = data.getStringExtra("LoginID");
            tvPhoneNumber.setText(strPhoneNumber);
        }
        // 비밀번호 변경
        else if (requestCode == SetupProfileChangePassword.REQUEST_CODE && resultCode == RESULT_OK) {
            // Shows the password returned by the change screen; onResume reloads it from settings
            // as well.
            String newPassword = data.getStringExtra("LoginPW");

            tvPassword.setText(newPassword);
        }

        // The picked content URI is replaced by the crop output inside cropImageFromAlbum.
        if (requestCode == REQUEST_CODE_ALBUM_PHOTO && resultCode == RESULT_OK) {
            // 선택한 이미지를 자르기 화면으로 전달
            if (data.getData() != null) {
                try {
                    uriPhoto = data.getData();
                    cropImageFromAlbum();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_TAKE_PHOTO
                && resultCode == RESULT_OK) {
            // Without the captured file there is nothing to crop, so a cancelled or failed capture
            // ends here.
            if (fileTakePhoto.exists() == false)
                return;

            // The camera path crops uriPhoto into itself, so the crop branch reads the same URI.
            cropImage();
        } else if (requestCode == REQUEST_CODE_CROP
                && resultCode == RESULT_OK) {
            try {
                // Reads the crop output through uriPhoto, which both paths left pointing at the
                // cropped image.
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uriPhoto);

                Glide.with(mContext)
                        .load(uriPhoto)
                        .into(imgProfilePhoto);

                // The base64 string is what requestUploadUserPhoto sends during a save.
                mBase64 = ImageUtils.getBase64ImageString(bmp);
                // Setting a local path makes mUserImage differ from the stored icon, which sends
                // the save down the upload branch.
                mUserImage = uriPhoto.getPath();
                bImageChanged = true;
                setButtonVisible();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the whole string matches the platform's EMAIL_ADDRESS pattern.
     */
    private boolean validateEmail(String strEmail) {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;

        if (emailPattern.matcher(strEmail).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Confirming the alert finishes the activity.
     */
    public void saveAlert() {
        BaseAlert.show(mContext, R.string.setup_38, (dialog, which) -> finish());
    }

    /**
     * Shows the save button directly, because setButtonVisible does not look at bAgreeChanged;
     * each click flips the selected state that the save reads.
     */
    public void onClickAgree(View view) {
        header.btnHeaderText.setVisibility(View.VISIBLE);

        bAgreeChanged = true;
        view.setSelected(!view.isSelected());
    }

    /**
     * Opens the member-information page of the sign-up document screen.
     */
    public void onClickGoInfoApply(View v) {
        goDocument(SignUpDocument.PAGE_MEMBER_INFO);
    }

    private void goDocument(int page) {
        Intent intent = new Intent(mContext, SignUpDocument.class);
        // REORDER_TO_FRONT brings an existing document activity forward rather than creating
        // another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("PAGE", page);
        startActivity(intent);
    }

    /**
     * On each touch down, hides the keyboard for the first of the six inputs that has focus and
     * clears its focus; the event is then dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (etHeight.isFocused()) {
                imm.hideSoftInputFromWindow(etHeight.getWindowToken(), 0);
                etHeight.clearFocus();
            } else if (etAge.isFocused()) {
                imm.hideSoftInputFromWindow(etAge.getWindowToken(), 0);
                etAge.clearFocus();
            } else if (etChangeEmail.isFocused()) {
                imm.hideSoftInputFromWindow(etChangeEmail.getWindowToken(), 0);
                etChangeEmail.clearFocus();
            } else if (etFeet.isFocused()) {
                imm.hideSoftInputFromWindow(etFeet.getWindowToken(), 0);
                etFeet.clearFocus();
            } else if (etInch.isFocused()) {
                imm.hideSoftInputFromWindow(etInch.getWindowToken(), 0);
                etInch.clearFocus();
            } else if (etUserName.isFocused()) {
                imm.hideSoftInputFromWindow(etUserName.getWindowToken(), 0);
                etUserName.clearFocus();
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Files go under the public Pictures/BWA folder, which is created if missing, and null is
     * returned when creation fails.
     */
    private File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "BWA");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("BWA", "failed to create directory");
                return null;
            }
        }

        // Names take the form LoginID_IMG_yyyyMMdd_HHmmss.jpg; the US locale keeps the digits
        // ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.US);
        String timeStamp = simpleDateFormat.format(new Date());
        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + mSettings.LoginID + "_IMG_" + timeStamp + ".jpg");
        } else if (type == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + mSettings.LoginID + "_VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Crops uriAlbum into itself as a 500×500 square PNG and returns under
     * REQUEST_CODE_CROP_ALBUM.
     */
    private void cropAlbum() {
        mSettings.goExternalApp = true;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriAlbum, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputX", 500);//이미지 크기 조절
        intent.putExtra("outputY", 500);//이미지 크기 조절
        intent.putExtra("aspectX", 1);//보여지는 크기 조절
        intent.putExtra("aspectY", 1);//보여지는 크기 조절
        intent.putExtra("scale", true);//그림을 비율에 맞게 조절
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriAlbum);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // Grants read and write access on the URI to the com.android.camera package.
        grantUriPermission("com.android.camera", uriAlbum, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CODE_CROP_ALBUM);
    }

    /**
     * Crops uriPhoto into itself as a 300×300 square JPEG and reports back under
     * REQUEST_CODE_CROP.
     */
    private void cropImage() {
        mSettings.goExternalApp = true;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriPhoto, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputX", 300);//이미지 크기 조절
        intent.putExtra("outputY", 300);//이미지 크기 조절
        intent.putExtra("aspectX", 1);//보여지는 크기 조절
        intent.putExtra("aspectY", 1);//보여지는 크기 조절
        intent.putExtra("scale", true);//그림을 비율에 맞게 조절
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        grantUriPermission("com.android.camera", uriPhoto, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * Looks up the file path behind the picked album URI. The crop output goes to a new file
     * beside it, and uriPhoto is pointed at that output. fileTakePhoto is pointed at the picked file.
     */
    private void cropImageFromAlbum() {
        mSettings.goExternalApp = true;
        String[] proj = {MediaStore.Images.Media.DATA};

        // The query reads the DATA column, and moveToFirst is assumed to find a row.
        Cursor cursor = getContentResolver().query(uriPhoto, proj, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(proj[0]));
        cursor.close();

        File file = new File(path);
        fileTakePhoto = file;
        // The output sits in the picked file's folder, named "crop_" plus the current milliseconds
        // plus "_" plus the original name, for example crop_<millis>_photo.jpg.
        fileCrop = new File(file.getParent(), "crop_" + System.currentTimeMillis() + "_" + file.getName());
        Uri uriFile = Uri.fromFile(fileCrop);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriPhoto, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputX", 300);//이미지 크기 조절
        intent.putExtra("outputY", 300);//이미지 크기 조절
        intent.putExtra("aspectX", 1);//보여지는 크기 조절
        intent.putExtra("aspectY", 1);//보여지는 크기 조절
        intent.putExtra("scale", true);//그림을 비율에 맞게 조절
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        grantUriPermission("com.android.camera", uriFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        uriPhoto = uriFile;
        mActivity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * 사용자 사진 삭제
     */
    private void requestDeleteUserPhoto() {
        // On success the photo is cleared locally by setting mUserImage to "" before updateLocalDB
        // stores it.
        try {
            if (ClsNetworkCheck.isConnectable(mContext) == false) {
                BaseAlert.show(mContext, R.string.network_error_1);
                return;
            }

            openLoadingBar();

            Call<BaseDataModel> dataCall = Http.main(mContext, mSettings.ApiUrl).deleteUserPhoto(mSettings.ApiUrl, mSettings.UID);

            dataCall.enqueue(new Callback<BaseDataModel>() {
                @Override
                public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {

                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 100;
                    new android.os.Handler() {
                        public void handleMessage(Message msg) {
                            if (msg.what == 100) {
                                closeLoadingBar();
                                Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                if (response.isSuccessful()) {
                                    BaseDataModel result = response.body();
                                    if (result.IsSuccess) {
                                        // An empty icon is what updateLocalDB writes to mUser and
                                        // the DAO.
                                        mUserImage = "";
                                        updateLocalDB();
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_2);
                                    }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 사용자 사진 등록
     */
    protected void requestUploadUserPhoto() {
        // Sends the base64 string produced in the crop branch of onActivityResult.
        try {
            if (ClsNetworkCheck.isConnectable(mContext) == false) {
                BaseAlert.show(mContext, R.string.network_error_1);
                return;
            }

            openLoadingBar();

            Call<BaseDataModel> dataCall = Http.main(mContext, mSettings.ApiUrl)
                    .uploadUserPhoto(mSettings.ApiUrl, mSettings.UID, mBase64);

            dataCall.enqueue(new Callback<BaseDataModel>() {
                @Override
                public void onResponse(Call<BaseDataModel> call, Response<BaseDataModel> response) {

                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 100;
                    new android.os.Handler() {
                        public void handleMessage(Message msg) {
                            if (msg.what == 100) {
                                closeLoadingBar();
                                Response<BaseDataModel> response = (Response<BaseDataModel>) msg.obj;
                                if (response.isSuccessful()) {
                                    BaseDataModel result = response.body();
                                    if (result.IsSuccess) {
                                        // The server's Data value replaces the local crop path as
                                        // the stored icon.
                                        mUserImage = result.Data;
                                        updateLocalDB();
                                    } else {
                                        BaseAlert.show(mContext, R.string.network_error_2);
                                    }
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Code 19 matches the request made when the change-photo label is tapped; a grant opens the
     * chooser and a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mSettings.goExternalApp = false;
        switch (requestCode) {
            case 19:
                PermissionUtils.checkPermissionResult(mContext, permissions, grantResults, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        setUserPhoto();
                    }

                    @Override
                    public void permissionDenied() {

                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * A non-cancelable dialog offers take photo, album and delete in that order.
     */
    protected void setUserPhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String photo_send_1 = mContext.getString(R.string.member_108);
        String photo_send_2 = mContext.getString(R.string.member_109);
        String photo_send_3 = mContext.getString(R.string.member_110);
        builder.setTitle(R.string.member_111)
                .setNegativeButton(R.string.common_cancel, null)
                .setItems(new String[]{photo_send_1, photo_send_2, photo_send_3}, (dialog, which) -> {
                    if (which == TAKE_PHOTO) {
                        clickSendPhotoTakePhoto();
                    } else if (which == ALBUM) {
                        clickSendPhotoAlbumPhoto();
                    } else if (which == DELETE_PHOTO) {
                        Glide.with(mContext)
                                .load(R.drawable.setup_no_profile)
                                .into(imgProfilePhoto);
                        // Delete only resets the preview and state here; the server call is made
                        // by the save, which sees the empty base64.
                        mBase64 = "";
                        mUserImage = "";
                        bImageChanged = true;
                        setButtonVisible();
                    }
                }).setCancelable(false).create();

        builder.show();
    }

    /**
     * Captures into a new file in Pictures/BWA, exposed through the FileProvider authority from
     * settings.
     */
    protected void clickSendPhotoTakePhoto() {
        mSettings.goExternalApp = true;
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        fileTakePhoto = getOutputMediaFile(MEDIA_TYPE_IMAGE);
        // With no file to write to, the external-app flag is lowered again and no camera is
        // started.
        if (fileTakePhoto == null) {
            mSettings.goExternalApp = false;
            return;
        }
        uriPhoto = FileProvider.getUriForFile(mContext, mSettings.FileProviderPath, fileTakePhoto);

        List<ResolveInfo> resInfoList =
                mContext.getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);

        // Grants read and write access on the output URI to every activity that can handle the
        // capture intent.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mContext.grantUriPermission(packageName, uriPhoto, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto);
        startActivityForResult(intent, REQUEST_CODE_PHOTO_TAKE_PHOTO);
    }

    /**
     * Opens the gallery picker, and the result comes back under REQUEST_CODE_ALBUM_PHOTO.
     */
    protected void clickSendPhotoAlbumPhoto() {
        mSettings.goExternalApp = true;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_PHOTO);
    }
}
