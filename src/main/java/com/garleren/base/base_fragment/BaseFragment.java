/*
 * Base fragment that caches the host context and activity, plus the shared settings and user
 * objects obtained from that context, in protected fields for subclasses. It also offers helpers
 * that open and close a loading indicator through the application singleton, and that read the
 * screen width in pixels.
 */
package com.garleren.base.base_fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.garleren.base.BaseApplication;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.user_interface.InterfaceUser;

public class BaseFragment extends Fragment
{
    protected Context mContext;
    protected Activity mActivity;

    protected InterfaceSettings mSettings;
    protected InterfaceUser mUser;

    protected DisplayMetrics displayMetrics = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate and fills these fields only when the host is an Activity,
        // so this reassigns them from the attached host whatever its type.
        mContext=getContext();
        mActivity=getActivity();

        mSettings=InterfaceSettings.getInstance(mContext);
        mUser=InterfaceUser.getInstance(mContext);

        displayMetrics = new DisplayMetrics();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.mContext=context;
            this.mActivity=(Activity) context;

            this.mSettings=InterfaceSettings.getInstance(mContext);
            this.mUser=InterfaceUser.getInstance(mContext);
        }
    }

    /////////Method/////////
    protected void openLoadingBar()
    {
        BaseApplication.getInstance().openLoading(getActivity(),null);
    }
    protected void closeLoadingBar()
    {
        BaseApplication.getInstance().closeLoading();
    }
    protected int getDeviceWidth()
    {
        // Needs onCreate to have run, because displayMetrics is null before then. getMetrics fills
        // that shared object in place and its widthPixels is returned.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    /////////Method/////////
}
