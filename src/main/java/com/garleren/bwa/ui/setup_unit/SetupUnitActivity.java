/*
 * Lets the user choose height, weight and energy units from three pairs of tappable labels and
 * save them. initialize copies the stored units from InterfaceSettings into the height, weight and
 * energy fields, then marks one label of each pair as selected and bold. Each tap handler rewrites
 * its own pair's highlight and field and reveals the header's text button. That button runs
 * saveSettings. If nothing differs from storage it just finishes; otherwise it writes the new
 * units and a reset sync timestamp, shows an alert, and from the alert's listener calls
 * alertComplete, which restarts the app through ClsUtil.
 */
package com.garleren.bwa.ui.setup_unit;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.util.ClsUtil;
import com.garleren.bwa.R;

/*!
 * 설졍 - 단위설정 Sub
 */
public class SetupUnitActivity extends BaseActivity {
    /**
     * Holds this activity so the alert calls in saveSettings get a Context.
     */
    Context mContext;
    InterfaceSettings mSettings;

    TextView tvDescription;
    TextView tvHeightCm;
    TextView tvHeightInch;
    TextView tvWeightKg;
    TextView tvWeightLbs;
    TextView tvEnergyKcal;
    TextView tvEnergyKj;
    Switch switchOption2;

    String height; // {"cm", "inch"}<br>
    String weight; // {"kg", "lbs"}<br>
    String energy; // {"kcal", "kJ"}<br>

    /* ---------------------------------------------------------------------------------------------
     * User Override
     * --------------------------------------------------------------------------------------------- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // The values read from this instance are both the starting selection and the baseline that
        // saveSettings compares against.
        mSettings = InterfaceSettings.getInstance(this);

        setContentView(R.layout.activity_setup_unit);
        // initLayout must run before initialize, because initialize styles the TextView fields
        // that initLayout assigns.
        initLayout();
        initialize();
    }

    /**
     * 컨트롤 초기화
     */
    @Override
    protected void initLayout() {

        BaseHeader header = findViewById(R.id.header);
        // Back closes the screen without writing anything; only the header text button saves.
        header.btnHeaderLeft.setOnClickListener(v -> finish());
        header.btnHeaderText.setOnClickListener(v -> saveSettings());

        tvDescription = findViewById(R.id.tvDescription);
        tvHeightCm = findViewById(R.id.tvHeightCm);
        // Both labels of a pair share one handler, which tells them apart by comparing the clicked
        // view with the fields.
        tvHeightCm.setOnClickListener(this::changeHeight);
        tvHeightInch = findViewById(R.id.tvHeightInch);
        tvHeightInch.setOnClickListener(this::changeHeight);
        tvWeightKg = findViewById(R.id.tvWeightKg);
        tvWeightKg.setOnClickListener(this::changeWeight);
        tvWeightLbs = findViewById(R.id.tvWeightLbs);
        tvWeightLbs.setOnClickListener(this::changeWeight);
        tvEnergyKcal = findViewById(R.id.tvEnergyKcal);
        tvEnergyKcal.setOnClickListener(this::changeEnergy);
        tvEnergyKj = findViewById(R.id.tvEnergyKj);
        tvEnergyKj.setOnClickListener(this::changeEnergy);
    }

    /**
     * 객체,변수 초기화
     */
    @Override
    protected void initialize() {
        // These are working copies: taps change only these until saveSettings copies them into
        // mSettings.
        height = mSettings.UnitHeight;
        weight = mSettings.UnitWeight;
        energy = mSettings.UnitEnergy;

        if(height.equals("cm")) {
            tvHeightInch.setSelected(false);
            tvHeightInch.setTypeface(null, Typeface.NORMAL);
            tvHeightCm.setSelected(true);
            tvHeightCm.setTypeface(null, Typeface.BOLD);
        }
        else if(height.equals("inch")) {
            tvHeightInch.setSelected(true);
            tvHeightInch.setTypeface(null, Typeface.BOLD);
            tvHeightCm.setSelected(false);
            tvHeightCm.setTypeface(null, Typeface.NORMAL);
        }
        else {
            // A stored value other than "cm" or "inch" gets the same highlight as "cm", but the
            // height field keeps that stored string until a label is tapped. The weight and energy
            // blocks below follow the same pattern, falling back to kg and kcal.
            tvHeightInch.setSelected(false);
            tvHeightInch.setTypeface(null, Typeface.NORMAL);
            tvHeightCm.setSelected(true);
            tvHeightCm.setTypeface(null, Typeface.BOLD);
        }

        if(weight.equals("kg")) {
            tvWeightLbs.setSelected(false);
            tvWeightLbs.setTypeface(null, Typeface.NORMAL);
            tvWeightKg.setSelected(true);
            tvWeightKg.setTypeface(null, Typeface.BOLD);
        }
        else if(weight.equals("lbs")) {
            tvWeightLbs.setSelected(true);
            tvWeightLbs.setTypeface(null, Typeface.BOLD);
            tvWeightKg.setSelected(false);
            tvWeightKg.setTypeface(null, Typeface.NORMAL);
        }
        else {
            tvWeightLbs.setSelected(false);
            tvWeightLbs.setTypeface(null, Typeface.NORMAL);
            tvWeightKg.setSelected(true);
            tvWeightKg.setTypeface(null, Typeface.BOLD);
        }

        if(energy.equals("kcal")) {
            tvEnergyKj.setSelected(false);
            tvEnergyKj.setTypeface(null, Typeface.NORMAL);
            tvEnergyKcal.setSelected(true);
            tvEnergyKcal.setTypeface(null, Typeface.BOLD);
        }
        else if(energy.equals("kJ")) {
            tvEnergyKj.setSelected(true);
            tvEnergyKj.setTypeface(null, Typeface.BOLD);
            tvEnergyKcal.setSelected(false);
            tvEnergyKcal.setTypeface(null, Typeface.NORMAL);
        }
        else {
            tvEnergyKj.setSelected(false);
            tvEnergyKj.setTypeface(null, Typeface.NORMAL);
            tvEnergyKcal.setSelected(true);
            tvEnergyKcal.setTypeface(null, Typeface.BOLD);
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * Inner Method
     * --------------------------------------------------------------------------------------------- */

    /**
     * 키 단위 변경
     * @param view
     */
    private void changeHeight(View view) {
        // The header is looked up again on each tap rather than kept in a field.
        BaseHeader header = findViewById(R.id.header);

        // Both labels are cleared first, so exactly one of the pair ends up selected and bold,
        // whichever one was tapped.
        tvHeightInch.setSelected(false);
        tvHeightInch.setTypeface(null, Typeface.NORMAL);
        tvHeightCm.setSelected(false);
        tvHeightCm.setTypeface(null, Typeface.NORMAL);

        view.setSelected(true);
        ((TextView)view).setTypeface(null, Typeface.BOLD);

        // This compares view identity: any view other than tvHeightInch counts as "cm".
        if(view == tvHeightInch) {
            height = "inch";
        }
        else {
            height = "cm";
        }

        // Showing the header text button is the only way to reach saveSettings. It is shown even
        // when the tapped label was already selected.
        header.btnHeaderText.setVisibility(View.VISIBLE);
    }

    /**
     * 몸무게 단위 변경
     * @param view
     */
    private void changeWeight(View view) {
        BaseHeader header = findViewById(R.id.header);

        tvWeightKg.setSelected(false);
        tvWeightKg.setTypeface(null, Typeface.NORMAL);
        tvWeightLbs.setSelected(false);
        tvWeightLbs.setTypeface(null, Typeface.NORMAL);

        view.setSelected(true);
        ((TextView)view).setTypeface(null, Typeface.BOLD);

        // Here kg is the side that is tested, so any view other than tvWeightKg maps to "lbs".
        if(view == tvWeightKg) {
            weight = "kg";
        }
        else {
            weight = "lbs";
        }

        header.btnHeaderText.setVisibility(View.VISIBLE);
    }

    /**
     * 에너지 쿨로리 단위 변경
     * @param view
     */
    private void changeEnergy(View view) {
        BaseHeader header = findViewById(R.id.header);

        tvEnergyKcal.setSelected(false);
        tvEnergyKcal.setTypeface(null, Typeface.NORMAL);
        tvEnergyKj.setSelected(false);
        tvEnergyKj.setTypeface(null, Typeface.NORMAL);

        view.setSelected(true);
        ((TextView)view).setTypeface(null, Typeface.BOLD);

        // Any view other than tvEnergyKcal maps to "kJ" with a capital J, which is the exact
        // string initialize checks for.
        if(view == tvEnergyKcal) {
            energy = "kcal";
        }
        else {
            energy = "kJ";
        }

        header.btnHeaderText.setVisibility(View.VISIBLE);
    }

    /**
     * 설정 저장
     */
    private void saveSettings() {
        // Example: stored cm/kg/kcal, and the user taps inch and then cm again. All three values
        // still equal storage, so the screen closes with no write, no alert and no restart.
        if(height.equals(mSettings.UnitHeight) && weight.equals(mSettings.UnitWeight) && energy.equals(mSettings.UnitEnergy)) {
            finish();
            return;
        }

        // 부위별측정 로그인동기화날짜 초기화
        mSettings.LoginSyncDatetime  = "1990-01-01 11:11:11";
        mSettings.putStringItem("LoginSyncDatetime"    , mSettings.LoginSyncDatetime   );

        // Each unit is set on the in-memory settings object and also passed to putStringItem under
        // the key with the same name.
        mSettings.UnitHeight = height; mSettings.putStringItem("UnitHeight", height);
        mSettings.UnitWeight = weight; mSettings.putStringItem("UnitWeight", weight);
        mSettings.UnitEnergy = energy; mSettings.putStringItem("UnitEnergy", energy);

        // alertComplete is reached only through this alert's listener, so the restart waits for
        // the alert to be answered.
        BaseAlert.show(mContext, com.garleren.bwa.R.string.setup_38, (dialog, which) -> alertComplete());
    }

    /**
     * 설정 완료 처리
     */
    private void alertComplete() {
        // Makes three attempts in order: forceRestartApp with this activity; then, if that throws,
        // with the application context; then, if that also throws, forceRestartAppforActivity with
        // mActivity. An exception from the last call is not caught here.
        try {
            ClsUtil.forceRestartApp(SetupUnitActivity.this, "SetupSectorGeneralItemUnit.alertComplete() 1", "단위 변경 시");
        } catch(Exception e) {
            try {
                ClsUtil.forceRestartApp(getApplicationContext(), "SetupSectorGeneralItemUnit.alertComplete() 2", "단위 변경 시");
            } catch(Exception e1) {
                ClsUtil.forceRestartAppforActivity(mActivity, "SetupSectorGeneralItemUnit.alertComplete() 3", "단위 변경 시");
            }
        }
    }
}
