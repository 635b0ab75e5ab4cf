package com.garleren.bwa.ui.test;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garleren.base.database.ClsDatabase;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.ui.bwa_main.BWA_Main;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import scale.Scale;

/** Shared by the measuring and result tests: a user at home with Bluetooth and location on, the stand-in scale, the app's tables. */
public final class Measuring {
    public static final String PHONE = "2025550143", PASSWORD = "water123";
    /** The sounds the app has played since home(). */
    public static final List<DataSource> played = new ArrayList<>();

    private Measuring() {
    }

    /** A new account, then from the launcher to MainActivity on a phone with Bluetooth and location on. */
    public static Activity home() throws IOException {
        return home("US");
    }

    /** As home(), logging in with this country picked. */
    public static Activity home(String country) throws IOException {
        AppHost.prepare();
        AppHost.account(PHONE, PASSWORD, "1");
        AppHost.bluetoothAndLocationOn();
        // Cleared on each home() so that played holds only the sounds of the current test.
        played.clear();
        // the phone plays every sound the app asks for (a second long)
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        return AppHost.home(PHONE, PASSWORD, country);
    }

    /** A scale (ON2) that measures this weight, W.E.D. 0.386 and visceral fat level 6. */
    public static Scale scale(double weight) {
        // MeasureTest asserts the 0.386 and the level 6 set here; change them together.
        return new Scale(true, "2.07", -40).set("weight", weight).set("pbf", 27.5).set("smm", 22.1).set("level", 6)
                .set("wdtot", 0.386).set("wdll", 0.392).set("wdrl", 0.388).impedances(5, 410.2, 415, 25.1, 301.7, 305);
    }

    /** Someone steps on the scale; runs until the app shows the result (or 20 s). Returns the steps Test showed. */
    public static List<String> measure(Scale scale) throws InterruptedException {
        List<String> steps = new ArrayList<>();
        scale.stepOn();
        // Polls in 100 ms steps, at most 200 times (20 s), and stops as soon as BWA_Main shows.
        for (int t = 0; t < 200 && !(AppHost.current() instanceof BWA_Main); t++) {
            Activity screen = AppHost.run(100);
            if (screen instanceof Test) {
                Fragment step = ((Test) screen).getSupportFragmentManager().findFragmentById(R.id.layoutFragment);
                // A Test screen with no fragment yet counts as a step with an empty name.
                String name = step == null ? "" : step.getClass().getSimpleName();
                // Each poll sees the same step many times, so only a change of step is recorded; a
                // step shown again after another one is added again.
                if (steps.isEmpty() || !steps.get(steps.size() - 1).equals(name)) {
                    steps.add(name);
                }
            }
        }
        return steps;
    }

    /** Measures this weight, then goes back from the result to MainActivity. */
    public static Activity measureAndBack(double weight) throws InterruptedException {
        measure(scale(weight));
        // Finishing the result screen returns to the screen below it, and 500 ms let that one
        // resume.
        AppHost.current().finish();
        return AppHost.run(500);
    }

    /** The sound of a raw resource, as the app asks MediaPlayer for it. */
    public static DataSource sound(int raw) {
        // played is compared by equality, so this must build the same source the app hands to
        // MediaPlayer.
        return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw);
    }

    /** The values of the query's first column, joined with "|". */
    public static String query(String sql) {
        // A new ClsDatabase per call; the cursor is closed before returning, and no rows give "".
        Cursor cursor = new ClsDatabase(RuntimeEnvironment.getApplication()).rawQuery(sql);
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return String.join("|", values);
    }

    /** Whether the backend keeps this measurement (it explains only the ones it has). */
    public static boolean serverHas(String uidDatetimes) throws IOException {
        // The backend is named by the bwa.server system property.
        String url = System.getProperty("bwa.server");
        return Http.inbody(RuntimeEnvironment.getApplication(), url).getResultsExplain_BWA(url, "kg", "en", "1", uidDatetimes)
                .execute().body().Data.IsSuccessRank;
    }

    /** The text of a view within a screen or view. */
    public static String text(View within, int id) {
        // Non-breaking spaces become plain ones, so assertions can use ordinary strings.
        return ((TextView) within.findViewById(id)).getText().toString().replace('\u00A0', ' ');
    }

    /** The view of the screen's first fragment of this type (BWA_Main's result and history pages share ids). */
    public static View page(Activity screen, Class<? extends Fragment> type) {
        // Returns the first match in the fragment manager's order, or null when there is none.
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** From MainActivity with results, a tap on the result card: BWA_Main on its result page. */
    public static Activity openResult(Activity main) throws InterruptedException {
        main.findViewById(R.id.layoutMainResultFold).performClick();
        return AppHost.run(500);
    }
}
