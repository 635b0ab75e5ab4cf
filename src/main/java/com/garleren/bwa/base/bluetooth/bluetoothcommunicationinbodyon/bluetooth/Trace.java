/*
 * Static logging helpers that write to Android's Log under one fixed tag. Each message is prefixed
 * with the calling method's class, method name and source line, read from the stack of a newly
 * created Throwable. The dd pair logs at info level, dw at warn and de at error, and each pair has
 * a form that logs only that caller prefix. Every method returns at once when DEBUG_MODE is false;
 * since it is the constant true, all calls log.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth;

import android.util.Log;

public class Trace {
    private static final boolean DEBUG_MODE = true;

    private static final String TAG = "ALGOR37";

    public static void dd() {
        if (!DEBUG_MODE) {
            return;
        }

        // Index 0 is this method's own frame, so index 1 is its direct caller. Routing the call
        // through another helper would make the prefix name that helper instead.
        StackTraceElement stackTrace = new Throwable().getStackTrace()[1];
        String logMessage = "[" + stackTrace.getClassName() + "." + stackTrace.getMethodName() + "(" + stackTrace.getLineNumber() + ")" + "] ";
        Log.i(TAG, logMessage);
    }


    /**
     * Keeps only the text after the last period, so a.b.Trace gives Trace and a nested
     * a.b.Outer$Inner gives Outer$Inner. A name with no period comes back unchanged, and null or
     * empty gives an empty string.
     */
    public static String extractSimpleClassName(String fullClassName) {
        if (fullClassName == null || "".equals(fullClassName)) {
            return "";
        }

        int lastPeriodIndex = fullClassName.lastIndexOf('.');

        if (lastPeriodIndex < 0) {
            return fullClassName;
        }

        return fullClassName.substring(lastPeriodIndex + 1);
    }

    public static void dd(String message) {
        if (!DEBUG_MODE) {
            return;
        }

        int depth = 1;
        StackTraceElement stackTrace = new Throwable().getStackTrace()[depth];

        // Unlike the no-argument dd, this prefix uses the short class name and puts a dollar sign
        // before the method name.
        String callerInfoForErrorLog = "[" + extractSimpleClassName(stackTrace.getClassName()) + "$" + stackTrace.getMethodName() + "(" + stackTrace.getLineNumber() + ")" + "] ";

        Log.i(TAG, callerInfoForErrorLog + message);
    }

    public static void dw() {
        if (!DEBUG_MODE) {
            return;
        }

        StackTraceElement stackTrace = new Throwable().getStackTrace()[1];
        String logMessage = "[" + stackTrace.getClassName() + "." + stackTrace.getMethodName() + "(" + stackTrace.getLineNumber() + ")" + "] ";
        Log.w(TAG, logMessage);
    }

    public static void dw(String message) {
        if (!DEBUG_MODE) {
            return;
        }

        StackTraceElement stackTrace = new Throwable().getStackTrace()[1];
        String logMessage = "[" + stackTrace.getClassName() + "." + stackTrace.getMethodName() + "(" + stackTrace.getLineNumber() + ")" + "] ";
        Log.w(TAG, logMessage + message);
    }

    public static void de() {
        if (!DEBUG_MODE) {
            return;
        }

        StackTraceElement stackTrace = new Throwable().getStackTrace()[1];
        String logMessage = "[" + extractSimpleClassName(stackTrace.getClassName()) + "." + stackTrace.getMethodName() + "(" + stackTrace.getLineNumber() + ")" + "] ";
        Log.e(TAG, logMessage);
    }

    public static void de(String message) {
        if (!DEBUG_MODE) {
            return;
        }

        StackTraceElement stackTrace = new Throwable().getStackTrace()[1];
        String logMessage = "[" + extractSimpleClassName(stackTrace.getClassName()) + "." + stackTrace.getMethodName() + "(" + stackTrace.getLineNumber() + ")" + "] ";
        Log.e(TAG, logMessage + message);
    }
}
