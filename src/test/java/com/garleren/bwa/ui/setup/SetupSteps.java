package com.garleren.bwa.ui.setup;

import android.app.Activity;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.Screens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import host.AppHost;

/** Shared by the settings tests: the way to SetupMain, the user's taps, save and answers (each returns the screen on top a moment later), the backend's records. */
public final class SetupSteps {
    public static final String PHONE = "2025550123";
    /**
     * The symbol makes the password's URL-encoding matter in logsIn.
     */
    public static final String PASSWORD = "Abcd1234!";

    private SetupSteps() {
    }

    /** A fresh backend with an account (and others' accounts on these numbers), logged in from the launcher with this country (locale, code), on SetupMain. */
    public static Activity settings(String locale, String code, String... others) throws Exception {
        AppHost.prepare();
        for (String other : others) {
            // Every extra account shares the user's country code.
            AppHost.account(other, PASSWORD, code);
        }
        AppHost.account(PHONE, PASSWORD, code);
        AppHost.home(PHONE, PASSWORD, locale);
        // Settings are the home menu's third item.
        return tap(R.id.tvMainMenu3);
    }

    /** Taps the view on the screen on top, lets the app run half a second and returns the screen on top. */
    public static Activity tap(int id) throws InterruptedException {
        Screens.tap(id);
        return AppHost.run(500);
    }

    /** The header's save button. */
    public static Activity save() throws InterruptedException {
        ((BaseHeader) AppHost.current().findViewById(R.id.header)).btnHeaderText.performClick();
        // A full second, twice a tap's wait.
        return AppHost.run(1000);
    }

    /** Screens.answer: presses a button (DialogInterface.BUTTON_*) of the alert; half a second in all, then the screen on top. */
    public static Activity answer(int button) throws InterruptedException {
        Screens.answer(button);
        return AppHost.run(400);
    }

    /** The logged-in user as the backend keeps it. */
    public static JsonObject serverUser() throws Exception {
        String uid = InterfaceSettings.getInstance(AppHost.current()).UID;
        // The reply holds the user as the first element of its "Data" array.
        return post("/Main/GetUserInfo", "uid=" + uid).getAsJsonArray("Data").get(0).getAsJsonObject();
    }

    /** Whether the backend logs this phone number and password in (the app URL-encodes the password first). */
    public static boolean logsIn(String phone, String password) throws Exception {
        // Encoded twice: once as the app does it, and once more for the form body. "Abcd1234!"
        // becomes "Abcd1234%21", then "Abcd1234%2521".
        String encoded = URLEncoder.encode(URLEncoder.encode(password, "UTF-8"), "UTF-8");
        // The phone goes unencoded, since it is digits only.
        return post("/Main/GetLoginWithSyncDataPart", "LoginID=" + phone + "&LoginPW=" + encoded).get("IsSuccess").getAsBoolean();
    }

    /** A form POST to the backend, its JSON reply. */
    public static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("bwa.server") + path).openConnection();
        // setDoOutput turns the request into a POST with a body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The whole reply is read as UTF-8 and must be a JSON object. A 4xx or 5xx status makes
        // getInputStream throw instead.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
