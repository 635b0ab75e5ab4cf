package com.garleren.base.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a network connection to send a request on. */
public class ClsNetworkCheck {

    public static boolean isConnectable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as no network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network can be active while still connecting; only a connected one counts.
        return info != null && info.isConnected();
    }
}
