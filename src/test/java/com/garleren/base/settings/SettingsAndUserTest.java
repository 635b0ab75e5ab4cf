/*
 * Checks that InterfaceSettings and InterfaceUser survive a reload, which the tests stage by
 * nulling the singletons after writing. The settings test also covers the defaults of a fresh
 * install and the logout reset. The user test checks that user data appears once its Main_UserInfo
 * row exists.
 */
package com.garleren.base.settings;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import com.garleren.base.BaseTestSupport;
import com.garleren.base.database.ClsDatabase;
import com.garleren.base.user_interface.InterfaceUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndUserTest {
    private Context context;

    @Before
    public void fresh() {
        BaseTestSupport.dropSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void settingsSurviveReloadAndFirstLaunchSeedsOnce() {
        InterfaceSettings settings = InterfaceSettings.getInstance(context);
        // A fresh install starts with country code "1" and weight in lbs.
        assertEquals("1", settings.CountryCode);
        assertEquals("lbs", settings.UnitWeight);
        settings.putStringItem("UnitWeight", "kg");
        settings.putStringItem("LoginID", "ann@example.com");
        settings.putStringItem("LoginPW", "secret");
        // The logout level clears LoginPW but keeps LoginID and UnitWeight, as the reload below
        // shows.
        settings.initSettings(InterfaceSettings.INIT_LEVEL_LOGOUT);

        InterfaceSettings.instance = null;
        settings = InterfaceSettings.getInstance(context);
        assertEquals("kg", settings.UnitWeight);
        assertEquals("ann@example.com", settings.LoginID);
        assertEquals("", settings.LoginPW);
    }

    @Test
    public void loggedInUserSurvivesReloadOnceItsRowArrives() {
        InterfaceSettings settings = InterfaceSettings.getInstance(context);
        settings.UID = "u1";
        settings.putStringItem("UID", "u1");
        // Before the row exists, the user's LoginID reads as empty.
        assertEquals("", InterfaceUser.getInstance(context).LoginID);

        ContentValues row = new ContentValues();
        row.put("UID", "u1");
        row.put("UserID", "u1");
        row.put("LoginID", "ann@example.com");
        row.put("LoginPW", "x");
        row.put("Name", "Ann");
        row.put("Gender", "F");
        row.put("UserState", "1");
        new ClsDatabase(context).recordInsert("Main_UserInfo", row);
        // After the insert, getInstance yields the row's LoginID without the singleton being
        // dropped first.
        assertEquals("ann@example.com", InterfaceUser.getInstance(context).LoginID);

        // Dropping both singletons forces a reload from storage, which must still find user u1
        // through the saved UID.
        InterfaceSettings.instance = null;
        InterfaceUser.instance = null;
        assertEquals("Ann", InterfaceUser.getInstance(context).Name);
    }
}
