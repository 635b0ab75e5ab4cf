package com.garleren.base.util;

import android.content.Context;

import com.garleren.base.common.Common;

/** Device and app facts sent to the server. */
public class DeviceUtils {

    public static String getAppVersionName(Context context) {
        return Common.Util.getAppVersionName(context);
    }

    public static String getAppVersionCode(Context context) {
        return Common.Util.getAppVersionCode(context);
    }

    public static String getDeviceName() {
        return Common.Util.getDeviceName();
    }

    /** The language of the device, e.g. ko_KR. */
    public static String getLocale(Context context) {
        // The first of the user's locales; Locale.toString gives language_COUNTRY. getLocales
        // needs Android 7 (API 24) or later.
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }
}
