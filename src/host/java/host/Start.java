package host;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import scale.Scale;

/**
 * Starts the app as a device would, in Robolectric: the replacement backend comes up and the app
 * is pointed at it, the manifest's launcher activity starts from the launcher intent, and the main
 * looper runs for a few seconds of the app's clock. Each screen that shows is printed with its
 * visible texts and saved as a picture, target/screens/<n>-<Screen>.png. With -Dbwa.scale=<kg> it
 * logs a new user in instead and lets the stand-in scale measure that weight. Run by the README's
 * start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Clock run without a scale, 5 s.
     */
    private static final long RUN_MS = 5000;
    /** With a scale: time for the measurement and the result (about 10 s). */
    private static final long SCALE_RUN_MS = 20000;
    /**
     * Must equal AppHost's step, so that each AppHost.run call advances t by exactly one step.
     */
    private static final long STEP_MS = 100;
    /**
     * How long a screen must stay unchanged before it is printed.
     */
    private static final long SETTLE_MS = 1000;

    /**
     * Numbers the printed screens from 1 and prefixes the picture names.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        System.out.println("Backend at " + AppHost.prepare());
        String weight = System.getProperty("bwa.scale");
        // A value that is not a number throws NumberFormatException here.
        Activity screen = weight == null ? AppHost.launch(AppHost.launcherIntent()) : measuring(Double.parseDouble(weight));
        long runMs = weight == null ? RUN_MS : SCALE_RUN_MS;
        List<String> texts = texts(screen);
        long changed = 0;
        boolean printed = false;
        // A screen is printed once it has stood still for SETTLE_MS (pictures load meanwhile).
        for (long t = STEP_MS; t <= runMs; t += STEP_MS) {
            Activity now = AppHost.run(STEP_MS);
            // A change of screen instance or of visible text restarts the settle time.
            if (now != screen || !texts.equals(texts(now))) {
                screen = now;
                texts = texts(now);
                changed = t;
                printed = false;
            }
            // Both run lengths are multiples of STEP_MS, so t reaches runMs and the last screen is
            // printed even if it never settled.
            if (!printed && (t - changed >= SETTLE_MS || t == runMs)) {
                show(screen, texts);
                printed = true;
            }
        }
    }

    /**
     * With -Dbwa.scale=<kg>: a user signs up on the backend and goes home on a phone with Bluetooth
     * and location on, then steps on the stand-in scale (scale.Scale), which measures that weight.
     */
    private static Activity measuring(double weight) {
        // The account must exist on the backend before home() logs in with it.
        AppHost.account("2025550100", "scale123", "1");
        AppHost.bluetoothAndLocationOn();
        Activity home = AppHost.home("2025550100", "scale123", "US");
        System.out.println("Signed in as 2025550100; the scale measures " + weight + " kg");
        new Scale(true, "2.07", -40).set("weight", weight).set("pbf", 25).set("smm", 30).set("level", 5).set("wdtot", 0.38)
                .stepOn();
        return home;
    }

    private void show(Activity screen, List<String> texts) throws Exception {
        if (screen == null) {
            System.out.println("The app has closed.");
            return;
        }
        System.out.println("Screen " + ++shown + ": " + screen.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        View view = screen.getWindow().getDecorView();
        // Needs a laid-out decor view: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", shown + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file + ")");
    }

    /** The texts a user sees: the screen's shown text views (or their hints), then an open dialog's. */
    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        if (screen != null) {
            collect(screen.getWindow().getDecorView(), texts);
            // The latest dialog of any screen; it is listed only while it still shows.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts.add("[dialog]");
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown() also checks the ancestors, so a hidden branch is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                // Newlines become spaces, keeping each text on one printed line.
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
