package com.garleren.bwa.ui.bwa_counseling_coach;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells when the soft keyboard opens or closes over a layout: on each layout pass it compares the
 * part of the window left visible with the screen's height, and takes a loss of more than a
 * quarter as the keyboard.
 */
public class SoftKeyboard {

    public interface SoftKeyboardChanged {
        void onSoftKeyboardHide();

        void onSoftKeyboardShow();
    }

    private final ViewGroup layout;
    private final InputMethodManager im;
    private SoftKeyboardChanged callback;
    private boolean isShown;

    public SoftKeyboard(ViewGroup layout, InputMethodManager im) {
        this.layout = layout;
        this.im = im;
        layout.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    public void setSoftKeyboardCallback(SoftKeyboardChanged callback) {
        this.callback = callback;
    }

    private void onGlobalLayout() {
        Rect visible = new Rect();
        layout.getWindowVisibleDisplayFrame(visible);
        int screenHeight = layout.getRootView().getHeight();
        // Example: a 2000 px screen with visible bottom at 1200 loses 800 > 500, which counts as
        // shown. A 100 px navigation bar stays under the quarter. isActive also requires an active
        // input.
        boolean shown = im.isActive() && screenHeight - visible.bottom > screenHeight / 4;
        // Reports only changes. While no callback is set, isShown is left as is, so the first
        // change after setting one is measured against the last state reported.
        if (shown == isShown || callback == null) {
            return;
        }
        isShown = shown;
        if (shown) {
            callback.onSoftKeyboardShow();
        } else {
            callback.onSoftKeyboardHide();
        }
    }
}
