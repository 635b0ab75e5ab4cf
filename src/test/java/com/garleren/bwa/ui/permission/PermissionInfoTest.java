/*
 * Drives the first launch through the permission explanation screen. Its confirm button asks
 * Android for the permissions. A full denial still moves on to Login and finishes the explanation
 * screen. After the user leaves and singletons are dropped, a new launch goes straight to Login. A
 * second test checks that makePermissionUnderVersion keeps the notification permission on the SDK
 * the tests run on, and drops it once SDK_INT is set below Android 13.
 */
package com.garleren.bwa.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garleren.base.BaseTestSupport;
import com.garleren.base.util.permission.PermissionUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.login.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class PermissionInfoTest {

    @Test
    public void firstRunExplainsAndAsksForThePermissionsThenLoginAndOnlyLoginNextTime() throws Exception {
        AppHost.prepare();
        AppHost.launch(AppHost.launcherIntent());
        // On a fresh first launch the screen on top is the explanation screen, kept as info
        // because both the permission request and its result belong to that activity.
        Activity info = AppHost.run(2500);
        Screens.tap(R.id.btnConfirm);
        PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        // containsAll rather than equality: the request may carry more than these five
        // permissions, and their order is not checked.
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(List.of(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS)));
        // the user denies them all; the app goes on
        int[] denied = new int[asked.requestedPermissions.length];
        // One result per requested permission, all denied, so the array length must match
        // requestedPermissions.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(Login.class, AppHost.run(500).getClass());
        assertTrue(info.isFinishing());
        // the user leaves; the app starts again in a new process
        AppHost.current().onBackPressed();
        AppHost.run(500);
        // Dropping the singletons stands for a new process, so the second launch learns of the
        // first run only through what was stored.
        BaseTestSupport.dropSingletons();
        AppHost.launch(AppHost.launcherIntent());
        assertEquals(Login.class, AppHost.run(2500).getClass());
    }

    @Test
    public void notificationsAreAskedForFromAndroid13On() {
        String[] all = {Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS};
        assertEquals(List.of(all), Arrays.asList(PermissionUtils.makePermissionUnderVersion(all)));
        // S_V2 is the release just before Android 13, so the camera permission is expected to stay
        // and the notification permission to go.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        assertEquals(List.of(Manifest.permission.CAMERA), Arrays.asList(PermissionUtils.makePermissionUnderVersion(all)));
    }
}
