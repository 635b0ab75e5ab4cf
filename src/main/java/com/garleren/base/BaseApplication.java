package com.garleren.base;

import android.app.Activity;
import android.app.Application;

import com.garleren.base.common.Common;

/**
 * The application: keeps the running instance and the one loading indicator that screens open
 * and close (Common.progress holds the dialog).
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public void openLoading(Activity activity, String message) {
        // No loading dialog is opened on a missing screen or one that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Common.progress.StartProgress(activity, message);
    }

    public void closeLoading() {
        Common.progress.CancelProgress();
    }
}
