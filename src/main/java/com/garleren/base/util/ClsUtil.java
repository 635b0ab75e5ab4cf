/*
 * Small Android helpers for locale, pixel size and colors, plus an app restart. forceRestartApp
 * saves the force-login flag through InterfaceSettings. forceRestartAppforActivity then empties
 * the cache directory with clearAppCache and starts the package's launch intent in a new task
 * before finishing the current activities.
 */
package com.garleren.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.settings.SettingsKey;

import java.io.File;

public class ClsUtil {

	public static String getLanguageFromLocale(Context context) {

		return context.getResources().getConfiguration().locale.getLanguage();
	}

	public static float dpToPx(Context context, float dp) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Example: 16 dp on a screen with density 2.0 gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
	}

	public static int getColor(Context context, int id) {
		return ContextCompat.getColor(context, id);
	}

	public static void forceRestartAppforActivity(Activity activity, String clsName, String isVipMode) {
		clearAppCache(null, activity);
		try {
			Intent mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
			// CLEAR_TOP with NEW_TASK starts the launch activity afresh. finishAffinity then
			// closes this activity and those below it with the same affinity.
			mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(mStartActivity);
			activity.finishAffinity();
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e1) {
				// Last resort: relaunch once more, then kill the current process
				try {
					Intent mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
					mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(mStartActivity);
					activity.finishAffinity();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				Process.killProcess(Process.myPid());
			}
		}
	}

	public static void forceRestartApp(Context context, String clsName, String isVipMode) {

		InterfaceSettings setting = InterfaceSettings.getInstance(context);
		setting.UseForceLogin = true;
		setting.putBooleanItem(SettingsKey.USE_FORCE_LOGIN, true);
		// context must be an Activity, or this cast throws ClassCastException after the flag has
		// already been saved.
		ClsUtil.forceRestartAppforActivity((Activity) context, clsName, isVipMode);
	}

	public static void clearAppCache(File object, Context context) {
		try {
			if (object == null) {
				object = context.getCacheDir();
			}
			if (object == null) {
				return;
			}
			// Each call has its own try, so a failure inside a subdirectory ends only that
			// subdirectory's sweep. Directories are emptied but never deleted, since delete is
			// called only on files.
			for (File file : object.listFiles()) {
				if (file.isDirectory())
					clearAppCache(file, context);
				else
					file.delete();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}
}
