/*
 * Shared base for the app's screens, setting up state each screen needs and routing NFC tags back
 * to whichever screen is in front. On creation it plays the enter animation, fills the shared
 * context, settings and user fields, caches the input method service, reads a request code from
 * the starting intent and looks up the NFC adapter. NFC foreground dispatch is turned on in
 * onResume and off in onPause, so tags reach only the visible screen. onResume also records the
 * current class name in the settings and reruns the field setup, so the language and unit settings
 * are reapplied each time the screen returns.
 */
package com.garleren.base.base_activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.garleren.base.BaseApplication;
import com.garleren.base.R;
import com.garleren.base.common.Alarm;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.user_interface.InterfaceUser;
import com.garleren.base.util.LanguageUtils;
import com.garleren.base.util.UnitUtils;

public abstract class BaseActivity extends FragmentActivity {
    private NfcAdapter nfcAdapter;
    protected int iRequestCode;
    protected InputMethodManager inputMethodManager = null;
    protected Context mContext = null;
    protected InterfaceUser mUser = null;
    protected Activity mActivity = null;
    protected InterfaceSettings mSettings = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
        // init must run before initNfcAdapter below, because the adapter lookup reads mContext,
        // which init fills.
        init();
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the starting intent carries no Alarm.CODE extra, the request code falls back to
        // Alarm.CODE_NONE_VALUE.
        this.iRequestCode = getIntent().getIntExtra(Alarm.CODE, Alarm.CODE_NONE_VALUE);
        initNfcAdapter();
    }

    /**
     * Language resources and the height and weight units are reapplied on every call. Each field
     * is filled only while it is null, so a value a subclass assigns before calling super.onCreate
     * is kept. The user is fetched again whenever its LoginID is empty, so a user object without a
     * login ID does not survive a resume.
     */
    private void init() {
        LanguageUtils.setResources(this);
        UnitUtils.SetUnitHeight(this);
        UnitUtils.SetUnitWeight(this);
        if (this.mContext == null) {
            this.mContext = this;
        }
        if (this.mActivity == null) {
            this.mActivity = this;
        }
        if (this.mSettings == null) {
            this.mSettings = InterfaceSettings.getInstance(this);
        }
        InterfaceUser interfaceUser = this.mUser;
        if (interfaceUser == null || TextUtils.isEmpty(interfaceUser.LoginID)) {
            this.mUser = InterfaceUser.getInstance(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableNfcForegroundDispatch();
        // mSettings was filled by init during onCreate, so it is set before this assignment.
        this.mSettings.CurrentActivity = getClass().getName();
        init();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so that it replaces the default closing
        // transition.
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    protected void openLoadingBar() {
        BaseApplication.getInstance().openLoading(this, null);
    }

    protected void closeLoadingBar() {
        BaseApplication.getInstance().closeLoading();
    }

    protected void onPause() {
        super.onPause();
        // This pairs with enableNfcForegroundDispatch in onResume. The adapter is null on devices
        // without NFC, and then there is nothing to turn off.
        NfcAdapter nfcAdapter = this.nfcAdapter;
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * When no view has focus there is no window token, so the keyboard is left as it is.
     */
    protected void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
        Log.e("BWATEST", "onNewIntent : " + intent.getAction());
    }

    private void initNfcAdapter() {
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this.mContext);
    }

    private void enableNfcForegroundDispatch() {
        NfcAdapter nfcAdapter = this.nfcAdapter;
        if (nfcAdapter == null) {
            return;
        }
        try {
            // FLAG_ACTIVITY_SINGLE_TOP, so a tag is delivered to this instance through onNewIntent
            // instead of starting a new copy.
            PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            // Together with td and tech, this filter makes the dispatch catch tags announced under
            // any of the three NFC discovery actions.
            IntentFilter ndef = new IntentFilter("android.nfc.action.NDEF_DISCOVERED");
            IntentFilter td = new IntentFilter("android.nfc.action.TAG_DISCOVERED");
            IntentFilter tech = new IntentFilter("android.nfc.action.TECH_DISCOVERED");
            try {
                ndef.addDataType("*/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
            }
            IntentFilter[] intentFilters = {ndef, td, tech};
            // TECH_DISCOVERED tags are matched only when they support NfcF.
            String[][] techList = {new String[]{NfcF.class.getName()}};
            nfcAdapter.enableForegroundDispatch(this, intent, intentFilters, techList);
        } catch (Exception e2) {
        }
    }

    /**
     * Neither abstract hook is called from this class, so each subclass decides when to run it.
     */
    protected abstract void initialize();

    protected abstract void initLayout();
}
