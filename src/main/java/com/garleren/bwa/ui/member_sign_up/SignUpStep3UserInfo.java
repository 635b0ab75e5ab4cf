/*
 * Collects gender, height and birthday on the third of four sign-up screens, combines them with
 * the phone number, email, password and other values from the launching Intent, and passes
 * everything to SignUpStep4Agree. Text watchers, the gender click handler and the date picker each
 * call checkConfirmEnable, so the confirm button follows the current input. onClickConfirm
 * validates the input, converts feet and inches to centimetres when the height unit setting is
 * "inch", and may first send the user through SignUpParentsAgreement. onActivityResult resumes the
 * confirm after that agreement and returns the step-4 result to this screen's caller before
 * finishing.
 */
package com.garleren.bwa.ui.member_sign_up;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.util.UnitUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.base.util.MemberUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SignUpStep3UserInfo extends BaseActivity {
    /**
     * Request code that callers can use when they start this screen for a result.
     */
    public static final int REQUEST_CODE = 1229;
    /**
     * Intent extra keys that initialize reads the incoming values from.
     */
    public static final String DATA_PHONE_NUMBER = "DATA_PHONE_NUMBER";
    public static final String DATA_EMAIL = "DATA_EMAIL";
    public static final String DATA_GENDER = "DATA_GENDER";
    public static final String DATA_AGE = "DATA_AGE";
    public static final String DATA_HEIGHT = "DATA_HEIGHT";
    public static final String DATA_PASSWORD = "DATA_PASSWORD";
    public static final String DATA_BIRTHDAY = "DATA_BIRTHDAY";

    /**
     * initialize overwrites the first six of these with the Intent extras, and getStringExtra
     * gives null for a missing extra. mBirthday is set only by the date picker, in yyyy-MM-dd
     * form.
     */
    private String mPhoneNumber = "";
    private String mEmail = "";
    private String mGender = "";
    private String mHeight = "";
    private String mAge;
    private String mPassword = "";
    private String mBirthday = "";

    private TextView tvGenderFemale;
    private TextView tvGenderMale;
    private EditText etHeight;
    private TextView tvHeightUnit;
    private EditText etInch;
    private TextView tvHeightInchUnit;
    private TextView tvBirthday;
    private Button btnConfirm;
    /**
     * Holds the chosen birthday. initialize resets it to 1 January 1970 so the picker opens there,
     * and each accepted pick overwrites its year, month and day.
     */
    private Calendar calBirthDay = Calendar.getInstance();
    /**
     * Becomes true once SignUpParentsAgreement returns OK, so onClickConfirm skips the under-14
     * detour on the rerun.
     */
    private boolean mAgreeParent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_step3_user_info);
        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        BaseHeader header = findViewById(R.id.header);
        // Appends the step marker to whatever title the layout gives the header.
        header.tvHeaderTitle.setText(header.tvHeaderTitle.getText().toString() + " (3/4)");
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        tvGenderFemale = findViewById(R.id.tvGenderFemale);
        tvGenderMale = findViewById(R.id.tvGenderMale);

        etHeight = findViewById(R.id.etHeight);
        tvHeightUnit = findViewById(R.id.tvHeightUnit);

        etInch = findViewById(R.id.etHeightInch);
        tvHeightInchUnit = findViewById(R.id.tvInchUnit);

        // Imperial mode shows a second field for inches and labels the first field in feet. Metric
        // mode hides the inch field with INVISIBLE, which keeps its layout space.
        if ("inch".equals(mSettings.UnitHeight)) {
            etInch.setVisibility(View.VISIBLE);
            tvHeightInchUnit.setVisibility(View.VISIBLE);
            tvHeightUnit.setText("ft");
        }
        else {
            etInch.setVisibility(View.INVISIBLE);
            tvHeightInchUnit.setVisibility(View.INVISIBLE);
            tvHeightUnit.setText("cm");
        }

        // Both height fields re-evaluate the confirm button on every edit.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkConfirmEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkConfirmEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shared by both gender labels. It clears both, then selects and bolds only the tapped
        // one, so exactly one is selected afterwards. That selection state is what
        // checkConfirmEnable and onClickConfirm read as the chosen gender.
        View.OnClickListener onClickGender = v -> {
            tvGenderFemale.setSelected(false);
            tvGenderFemale.setTypeface(null, Typeface.NORMAL);
            tvGenderMale.setSelected(false);
            tvGenderMale.setTypeface(null, Typeface.NORMAL);

            if (v.getId() == R.id.tvGenderFemale) {
                tvGenderFemale.setSelected(true);
                tvGenderFemale.setTypeface(null, Typeface.BOLD);

            } else {
                tvGenderMale.setSelected(true);
                tvGenderMale.setTypeface(null, Typeface.BOLD);
            }

            // Moves focus to height and asks for the keyboard so the user can type the next value
            // straight away.
            etHeight.requestFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(etHeight, InputMethodManager.SHOW_IMPLICIT);

            checkConfirmEnable();
        };

        tvGenderFemale.setOnClickListener(onClickGender);
        tvGenderMale.setOnClickListener(onClickGender);

        tvBirthday = findViewById(R.id.tvBirthday);
        tvBirthday.setOnClickListener(v -> setDateTime());

        btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> onClickConfirm());
        // Starts disabled; only checkConfirmEnable turns it on.
        btnConfirm.setEnabled(false);

        // Big text mode uses 16dp for the fields and 20dp for the button; otherwise they use 14dp
        // and 16dp.
        if (mSettings.UseBigTextMode) {
            tvGenderFemale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvGenderMale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            etHeight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvHeightUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            etInch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvHeightInchUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvBirthday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

        } else {
            tvGenderFemale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvGenderMale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            etHeight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvHeightUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            etInch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvHeightInchUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvBirthday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    @Override
    protected void initialize() {
        mPhoneNumber = getIntent().getStringExtra(DATA_PHONE_NUMBER);
        mAge = getIntent().getStringExtra(DATA_AGE);
        mEmail = getIntent().getStringExtra(DATA_EMAIL);
        mHeight = getIntent().getStringExtra(DATA_HEIGHT);
        mGender = getIntent().getStringExtra(DATA_GENDER);
        mPassword = getIntent().getStringExtra(DATA_PASSWORD);

        // Restores the selection only for the exact codes M and F. Any other value, including
        // null, leaves both labels unselected, so confirm waits for a tap.
        if ("M".equals(mGender)) {
            tvGenderFemale.setSelected(false);
            tvGenderFemale.setTypeface(null, Typeface.NORMAL);
            tvGenderMale.setSelected(true);
            tvGenderMale.setTypeface(null, Typeface.BOLD);

        } else if ("F".equals(mGender)) {
            tvGenderFemale.setSelected(true);
            tvGenderFemale.setTypeface(null, Typeface.BOLD);
            tvGenderMale.setSelected(false);
            tvGenderMale.setTypeface(null, Typeface.NORMAL);
        }

        etHeight.setText(mHeight);
        // This is only the picker's start date. The birthday label is unchanged, so confirm still
        // waits for a real pick.
        calBirthDay.set(Calendar.YEAR, 1970);
        calBirthDay.set(Calendar.MONTH, 0);
        calBirthDay.set(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * Enables confirm only when a gender is selected, the height field is not empty, and the
     * birthday label is not empty and differs from the common_birthday text. The label changes
     * only when the picker accepts a date with a non-negative age.
     */
    private void checkConfirmEnable() {
        boolean isEnable = true;

        if (!tvGenderMale.isSelected() && !tvGenderFemale.isSelected()) {
            isEnable = false;
        }

        if (etHeight.getText().toString().length() < 1) {
            isEnable = false;

        } else if (etHeight.getText().toString().length() < 1) {
            isEnable = false;
        }

        if (tvBirthday.getText().toString().equals(getString(R.string.common_birthday))
                || tvBirthday.getText().toString().length() < 1) {
            isEnable = false;
        }

        if (isEnable) {
            btnConfirm.setEnabled(true);

        } else {
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * Shows member_61 and returns false when neither gender label is selected.
     */
    private boolean IsValidGender() {
        if (!tvGenderFemale.isSelected() && !tvGenderMale.isSelected()) {
            BaseAlert.show(mContext, R.string.member_61);
            return false;
        }
        return true;
    }

    private void setDateTime() {
        // Opens the picker at the date held in calBirthDay, which is 1970-01-01 until the first
        // pick.
        DatePickerDialog datePick = new DatePickerDialog(mContext, R.style.DatePicker,
                (view, year, monthOfYear, dayOfMonth) -> {
            calBirthDay.set(Calendar.YEAR, year);
            calBirthDay.set(Calendar.MONTH, monthOfYear);
            calBirthDay.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // A negative age shows member_60 and leaves the label, mAge and mBirthday as they
            // were. calBirthDay already holds the picked date, though, so the next picker opens on
            // it.
            int age = MemberUtil.getAgeFromBirthday(calBirthDay);

            if (age < 0) {
                BaseAlert.show(mContext, R.string.member_60);

            } else {
                tvBirthday.setTextColor(Color.BLACK);

                mAge = String.valueOf(age);
                String birthdayString;

                // The label joins the date, formatted with the pattern from member_62, to the
                // member_63 text with #AGE# replaced by the age; for example, age 30 puts 30 in
                // place of #AGE#. mBirthday separately keeps the fixed yyyy-MM-dd form.
                SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.member_62));
                birthdayString = sdf.format(calBirthDay.getTime()) +
                        " " + getString(R.string.member_63).replace("#AGE#", mAge);

                tvBirthday.setText(birthdayString);

                sdf = new SimpleDateFormat("yyyy-MM-dd");
                mBirthday = sdf.format(calBirthDay.getTime());
            }

            // Runs after a rejected date as well, so the button matches the unchanged label.
            checkConfirmEnable();
        }, calBirthDay.get(Calendar.YEAR), calBirthDay.get(Calendar.MONTH),
                calBirthDay.get(Calendar.DAY_OF_MONTH));

        datePick.show();
    }

    /**
     * Checks run in this order: gender, height conversion and validation, age, then the possible
     * parental-consent detour. Only after all of these are mHeight and mGender stored and step 4
     * started.
     */
    private void onClickConfirm() {
        if (!IsValidGender()) {
            return;
        }

        String height;

        // In imperial mode UnitUtils turns the feet and inch texts into a centimetre string. A
        // NumberFormatException there shows the same member_59 alert as an invalid height.
        if ("inch".equals(mSettings.UnitHeight)) {
            try {
                height = UnitUtils.ConvertInchToCm(mContext, etHeight.getText().toString(), etInch.getText().toString());
            } catch (NumberFormatException e) {
                BaseAlert.show(mContext, R.string.member_59);
                return;
            }
        }
        else {
            height = etHeight.getText().toString();
        }

        if (!MemberUtil.IsValidHeight(height)) {
            BaseAlert.show(mContext, R.string.member_59);
            return;
        }

        if (!MemberUtil.IsValidAge(mAge)) {
            BaseAlert.show(mContext, R.string.member_60);
            return;
        }

        // The detour runs when consent has not yet been given, the country code is 82 or 999, the
        // language is ko and the parsed age is below 14. For example, mAge 13 opens
        // SignUpParentsAgreement while 14 continues. Any exception during this check is printed
        // and confirmation goes on.
        try {
            if(!mAgreeParent
                    && (mSettings.CountryCode.equals("82")
                    || mSettings.CountryCode.equals("999"))
                    && mSettings.Language.equals("ko")
                    && !TextUtils.isEmpty(mAge)
                    && Integer.parseInt(mAge) < 14) {

                Intent intent = new Intent(this, SignUpParentsAgreement.class);
                // 0x000000EA is 234, the value that onActivityResult checks for.
                startActivityForResult(intent, 0x000000EA);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mHeight = height;
        // Stores F when the female label is selected and M otherwise; IsValidGender has already
        // ensured that one label is selected.
        mGender = tvGenderFemale.isSelected() ? "F" : "M";

        goAgree();
    }

    /**
     * Passes all seven values under step 4's keys, which have the same string values as this
     * screen's keys.
     */
    private void goAgree() {
        Intent intent = new Intent(mContext, SignUpStep4Agree.class);
        intent.putExtra(SignUpStep4Agree.DATA_PHONE_NUMBER, mPhoneNumber);
        intent.putExtra(SignUpStep4Agree.DATA_GENDER, mGender);
        intent.putExtra(SignUpStep4Agree.DATA_AGE, mAge);
        intent.putExtra(SignUpStep4Agree.DATA_EMAIL, mEmail);
        intent.putExtra(SignUpStep4Agree.DATA_HEIGHT, mHeight);
        intent.putExtra(SignUpStep4Agree.DATA_PASSWORD, mPassword);
        intent.putExtra(SignUpStep4Agree.DATA_BIRTHDAY, mBirthday);

        mActivity.startActivityForResult(intent, SignUpStep4Agree.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A consent result sets mAgreeParent and reruns onClickConfirm, which now skips the
        // detour. An OK result from step 4 is passed unchanged to this screen's caller, and the
        // screen closes. Any other result leaves the screen open.
        if(requestCode == 234 && resultCode == RESULT_OK) {
            mAgreeParent = true;
            onClickConfirm();
        }
        else if (requestCode == SignUpStep4Agree.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
