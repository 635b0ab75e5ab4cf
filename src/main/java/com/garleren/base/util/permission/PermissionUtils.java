package com.garleren.base.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions: which are still missing, asking for them, and reading the answer. */
public class PermissionUtils {
    /** Request code of requestPermissionAll. */
    public static int REQUEST_CODE = 16;
    /** Request code of requestPermission(Activity, String[]). */
    private static final int DEFAULT_REQUEST_CODE = 17;

    /**
     * Only checkPermissionResult calls this listener, once per answer.
     */
    public interface OnPermissionListener {
        void permissionGranted();

        void permissionDenied();
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permissions of the list that are not granted yet. */
    public static String[] checkPermission(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                missing.add(permission);
            }
        }
        // An empty array when every permission is already granted.
        return missing.toArray(new String[0]);
    }

    public static void requestPermission(Activity activity, String[] permissions) {
        requestPermission(activity, permissions, DEFAULT_REQUEST_CODE);
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        // Android answers in the activity's onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Asks for every permission the app's jobs use, as they apply to this Android version. */
    public static void requestPermissionAll(Activity activity) {
        // Filtered first, so only what this Android version grants is asked for.
        String[] all = makePermissionUnderVersion(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS});
        requestPermission(activity, all, REQUEST_CODE);
    }

    /**
     * Leaves out what this Android version doesn't grant: the storage permissions from Android 13
     * on (WRITE from 10), the Bluetooth scan and connect permissions before Android 12, the
     * notification permission before Android 13.
     */
    public static String[] makePermissionUnderVersion(String[] permissions) {
        List<String> result = new ArrayList<>();
        int sdk = Build.VERSION.SDK_INT;
        for (String permission : permissions) {
            // On API 28 five of requestPermissionAll's eight remain (no Bluetooth, no
            // notifications). On API 31 six remain (no WRITE, no notifications). On API 33 six
            // remain (no storage).
            boolean dropped = (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) && sdk >= Build.VERSION_CODES.TIRAMISU)
                    || (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && sdk >= Build.VERSION_CODES.Q)
                    || ((permission.equals(Manifest.permission.BLUETOOTH_SCAN) || permission.equals(Manifest.permission.BLUETOOTH_CONNECT))
                    && sdk < Build.VERSION_CODES.S)
                    || (permission.equals(Manifest.permission.POST_NOTIFICATIONS) && sdk < Build.VERSION_CODES.TIRAMISU);
            if (!dropped) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }

    /** permissionGranted when every permission was granted, permissionDenied otherwise. */
    public static void checkPermissionResult(Context context, String[] permissions, int[] grantResults, OnPermissionListener listener) {
        // An empty result, as Android gives when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionGranted();
        } else {
            listener.permissionDenied();
        }
    }
}
