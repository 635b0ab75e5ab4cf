package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.okhttp.HttpHandler;
import com.garleren.base.BaseTestSupport;
import com.garleren.bwa.R;
import com.garleren.bwa.base.country.ClsCountryCodeHeadNumber;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.permission.PermissionInfo;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowEnvironment;

import backend.Backend;

/**
 * The app's host under Robolectric, shared by the start program (host.Start) and the tests.
 * prepare() gives the JVM what a device and its network have: Android's own HTTP client behind
 * URLs (the JDK's refuses the chunked mode ClsServerRequest.byGet sets on a GET), a fresh
 * replacement backend, and the app pointed at it (bwa.server). launch() and run() then do
 * Android's part: the activities and services the app starts are created, a screen that finishes
 * is destroyed, its result goes to the screen that asked for it, and the screen below resumes.
 */
public final class AppHost {
    /**
     * One step of the app's clock. run(millis) takes whole steps, so run(250) runs three steps,
     * 300 ms.
     */
    private static final long STEP_MS = 100;
    /**
     * Both flags must be set for a restart. The masked compare in follow() ignores an intent with
     * only one of them.
     */
    private static final int RESTART = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
    /**
     * The top screen sits at the head: push adds there, and peek and current() read it.
     */
    private static final Deque<Screen> screens = new ArrayDeque<>();
    /** Intents the app started for other apps (browser, dialer, camera, gallery, store), in order. */
    public static final List<Intent> outside = new ArrayList<>();

    /**
     * requestCode is -1 for a screen started by launch(), which hands on no result. From 0 up, the
     * screen below gets onActivityResult.
     */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private AppHost() {
    }

    /** Call first in each test: the host's HTTP client, a fresh backend, the app pointed at it. Returns the backend's URL. */
    public static String prepare() throws IOException {
        try {
            // The factory may be set only once per JVM; a second call throws an Error. Returning
            // null for other protocols leaves them to the JDK's own handlers.
            URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new HttpHandler() : null);
        } catch (Error alreadySet) {
            // set once per JVM, by an earlier test
        }
        // Cleared before the backend starts, so no screens, outside intents or singletons carry
        // over from an earlier test.
        BaseTestSupport.dropSingletons();
        screens.clear();
        outside.clear();
        // One external storage, as on a device: its public Pictures folder lies under it, where FileProvider looks.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        String url = Backend.start();
        // Read by the app to find its server, and by account() below.
        System.setProperty("bwa.server", url);
        return url;
    }

    /** The intent Android starts the app with: the manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the screen the intent names on top of the others, as startActivity does; returns it. */
    public static Activity launch(Intent intent) {
        show(intent, -1);
        return current();
    }

    /**
     * Runs the main looper through this much of the app's clock, in 100 ms steps, giving the
     * network threads real time between them, and follows the screens; returns the one on top.
     */
    public static Activity run(long millis) throws InterruptedException {
        // Takes ceil(millis / 100) steps; run(0) takes none and just returns the top screen.
        for (long t = 0; t < millis; t += STEP_MS) {
            // The looper's clock is simulated, so this real pause is the only time the request
            // threads get to answer.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            follow();
        }
        return current();
    }

    /** The phone's Bluetooth and location (GPS) turned on, as measuring needs them. */
    public static void bluetoothAndLocationOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * An account on the backend, made as sign-up makes it (SetNewUserInfo, BWA), so it logs in
     * without the consent step: male, born 1990-01-01 (34), 170 cm, e-mail phone@example.com.
     */
    public static void account(String phone, String password, String countryCode) {
        String url = System.getProperty("bwa.server");
        try {
            BaseDataModel reply = Http.main(RuntimeEnvironment.getApplication(), url).setNewUserInfo(url, "", "", "", phone,
                    URLEncoder.encode(password, "UTF-8"), "", "", "1990-01-01", "34", "170", "", countryCode,
                    phone + "@example.com", "false", "", "", "M", "true", "true").execute().body();
            // Data "1" means the account was made; anything else carries the backend's ErrorMsg.
            if (!"1".equals(reply.Data)) {
                throw new IllegalStateException("No account for " + phone + ": " + reply.ErrorMsg);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the launcher through the real screens to MainActivity, as a user goes: login(), logIn(),
     * then its sync. Returns MainActivity (or the screen that stopped the way, after 30 s).
     */
    public static Activity home(String phone, String password, String countryLocale) {
        try {
            login(countryLocale);
            logIn(phone, password);
            // Gives up after 30 s without throwing; the caller checks which screen it got.
            until(MainActivity.class);
            return current();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the ID and password on Login and taps Log in. */
    public static void logIn(String phone, String password) {
        ((EditText) current().findViewById(R.id.etLoginID)).setText(phone);
        ((EditText) current().findViewById(R.id.etLoginPW)).setText(password);
        // The click only sends the request; its reply arrives while the looper runs.
        current().findViewById(R.id.btnLogin).performClick();
    }

    /** Runs the app until this screen is on top, at most 30 s of its clock; returns the screens shown meanwhile. */
    public static List<Class<?>> until(Class<? extends Activity> screen) throws InterruptedException {
        List<Class<?>> seen = new ArrayList<>();
        // 300 steps of 100 ms make 30 s. When the screen is already on top, nothing runs and the
        // list is empty.
        for (int t = 0; t < 300 && !screen.isInstance(current()); t++) {
            Activity top = run(STEP_MS);
            // Repeats in a row are folded: A, A, B, A gives [A, B, A].
            if (top != null && (seen.isEmpty() || seen.get(seen.size() - 1) != top.getClass())) {
                seen.add(top.getClass());
            }
        }
        return seen;
    }

    /**
     * From the launcher to Login: Intro, on a first run PermissionInfo (the user grants all), then
     * the country (e.g. "KR") picked on CountryCode. Returns Login.
     */
    public static Activity login(String countryLocale) throws InterruptedException {
        launch(launcherIntent());
        // Enough clock for Intro to move on by itself.
        Activity screen = run(2500);
        if (screen instanceof PermissionInfo) {
            screen.findViewById(R.id.btnConfirm).performClick();
            // Granted only after the click, since the click is what made the request.
            grant(screen);
            screen = run(500);
        }
        screen.findViewById(R.id.tvLoginSelectedCountry).performClick();
        screen = run(500);
        String[] country = new ClsCountryCodeHeadNumber(false).findCountryFromCode(countryLocale);
        ((EditText) screen.findViewById(R.id.etCountryCodeSearch)).setText(country[2]);
        // One step so the list filters to the typed text.
        run(STEP_MS);
        ViewGroup rows = screen.findViewById(R.id.recyclerView);
        // Only rows laid out as children are searched. When the country's row isn't among them,
        // nothing is clicked and Login is not reached.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvCountryCode)).getText().toString().equals("+" + country[1])) {
                row.performClick();
                break;
            }
        }
        return run(500);
    }

    /** The user grants the permissions this screen asked for last, if it asked. */
    public static void grant(Activity screen) {
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // new int[n] is all zeros, and PERMISSION_GRANTED is 0, so every permission reads as
            // granted.
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
    }

    /** The screen on top, or null when the app has closed them all. */
    public static Activity current() {
        return screens.isEmpty() ? null : screens.peek().controller.get();
    }

    private static void show(Intent intent, int requestCode) {
        Screen top = screens.peek();
        // A finishing top is not paused or stopped here; follow() destroys it.
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume, so the new screen comes up resumed.
            screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        // Each started service gets a new instance and a single start command, with start id 1.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        IntentForResult started;
        // Only the top screen's started activities are read. The loop ends when no screen is left.
        while (!screens.isEmpty() && (started = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            // Intents without a component (browser, dialer, camera) go to other apps, not here.
            if (started.intent.getComponent() != null) {
                // NEW_TASK with CLEAR_TOP, then finishAffinity (ClsUtil.forceRestartApp): the app
                // starts over in its task, the old screens go.
                if ((started.intent.getFlags() & RESTART) == RESTART) {
                    // Finished before show(), so the new screen pushed next is not finished with
                    // them.
                    screens.forEach(screen -> screen.controller.get().finish());
                }
                show(started.intent, started.requestCode);
            } else {
                outside.add(started.intent);
            }
        }
        // Finished screens go; the one below the top comes back, with the result if it asked for one.
        Screen gone = null;
        // Iterates over a copy, since screens are removed inside the loop.
        for (Screen screen : screens.toArray(new Screen[0])) {
            if (screen.controller.get().isFinishing()) {
                // Only the top's result is handed on. Finished screens beneath it are destroyed
                // without one.
                if (screen == screens.peek()) {
                    gone = screen;
                }
                screen.controller.pause().stop().destroy();
                screens.remove(screen);
            }
        }
        // With every screen gone nothing resumes, and current() returns null.
        if (gone != null && !screens.isEmpty()) {
            Activity done = gone.controller.get();
            // Restart, then the result, then resume, the order in which Android calls onRestart,
            // onActivityResult and onResume.
            screens.peek().controller.restart();
            if (gone.requestCode >= 0) {
                shadowOf(current()).callOnActivityResult(gone.requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            screens.peek().controller.resume();
        }
    }
}
