package com.garleren.bwa.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garleren.base.database.DatabaseOpenHelper;
import com.garleren.base.settings.InterfaceSettings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import host.AppHost;

/** Shared by the job tests: the user's part on the screen on top (taps, typing, the alert and its answer, texts), and what the app keeps. */
public final class Screens {

    private Screens() {
    }

    public static void type(int id, String text) {
        ((EditText) AppHost.current().findViewById(id)).setText(text);
    }

    public static void tap(int id) {
        AppHost.current().findViewById(id).performClick();
    }

    /** Taps the view showing this text (for buttons without an id). */
    public static void tap(String text) {
        // The first match, depth first; if no view shows the text, the click throws.
        find(AppHost.current().getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).performClick();
    }

    /** The first view within this one (itself included, depth first) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        // A view that isn't a ViewGroup gives no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a view (a graph) draws. */
    public static List<String> drawn(View graph) {
        List<String> texts = new ArrayList<>();
        // Only this drawText overload is caught; text drawn through other overloads isn't listed.
        graph.draw(new Canvas(Bitmap.createBitmap(1080, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** The alert on screen (not a loading dialog), or null. */
    private static AlertDialog shown() {
        AlertDialog alert = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is an AlertDialog, so it is excluded here; of several shown, the last
            // wins.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
                alert = (AlertDialog) dialog;
            }
        }
        return alert;
    }

    /** The message of the alert on screen, or null. */
    public static String alert() {
        return shown() == null ? null : shadowOf(shown()).getMessage().toString();
    }

    /** Taps a button of the alert on screen (AlertDialog.BUTTON_POSITIVE, BUTTON_NEGATIVE). */
    public static void answer(int button) throws InterruptedException {
        // Needs an alert on screen; with none this throws.
        shown().getButton(button).performClick();
        // Lets what the button starts run before the next step.
        AppHost.run(100);
    }

    /** A string of the app's resources. */
    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of a view on the screen on top. */
    public static String text(int id) {
        return ((TextView) AppHost.current().findViewById(id)).getText().toString();
    }

    /** The user leaves the app with back twice (MainActivity's exit). */
    public static void exit() throws InterruptedException {
        AppHost.current().onBackPressed();
        AppHost.current().onBackPressed();
        // Gives the exit time to finish.
        AppHost.run(500);
    }

    public static InterfaceSettings settings() {
        return InterfaceSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The first column of the query's first row, or null. */
    public static String db(String sql, String... args) {
        // Each ? in the query takes the next argument.
        Cursor cursor = DatabaseOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args);
        // Null both for no row and for a NULL value.
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }
}
