/*
 * Applies the app's chosen interface language to the context's resources. The first time it runs,
 * it takes the language code from the current locale and persists it in InterfaceSettings.
 */
package com.garleren.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.garleren.base.settings.InterfaceSettings;

import java.util.Locale;

public class LanguageUtils {

	public static String setResources(Context context) {
		// A null context returns null without touching settings.
		if(context == null) return null;

		InterfaceSettings interfaceSettings = InterfaceSettings.getInstance(context);

		String mLanguage = interfaceSettings.Language;
		if(TextUtils.isEmpty(mLanguage)) {
			mLanguage = getLanguageFromLocale(context);
			interfaceSettings.Language = mLanguage;
			interfaceSettings.putStringItem("Language", mLanguage);
		}

		Resources res = context.getResources();
		Configuration conf = res.getConfiguration();

		// Only "en", "ko" and "kr" are recognised, and any other code falls back to Locale.US. The
		// stored code is still returned unchanged, so "ja" returns "ja" while the resources use US
		// English.
		if("en".equals(mLanguage)) {
			conf.locale = Locale.US;
		} else if("ko".equals(mLanguage) || "kr".equals(mLanguage)) {
			conf.locale = Locale.KOREA;
		} else {
			conf.locale = Locale.US;
		}

		interfaceSettings.LanguageLocale = conf.locale;
		res.updateConfiguration(conf, res.getDisplayMetrics());

		return mLanguage;
	}

	public static String getLanguageFromLocale(Context context) {
		return context.getResources().getConfiguration().locale.getLanguage();
	}
}
