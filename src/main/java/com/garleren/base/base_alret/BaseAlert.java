/*
 * Static helpers that build and show an AlertDialog in a single call. Every dialog is
 * non-cancelable, so back or an outside tap cannot close it and the user must press a button. The
 * overloads differ in whether the text comes as String or as a resource ID, whether there is a
 * title, and whether there are one or two buttons. Button labels are either the shared confirm and
 * cancel strings or labels the caller passes in. onClickReg is always attached to the positive
 * button and onClickCancel to the negative one; a null listener leaves a button that only closes
 * the dialog.
 */
package com.garleren.base.base_alret;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garleren.base.R;

public class BaseAlert {
    public static void show(Context context, String srtMessage) {
        show(context, "", srtMessage, null);
    }

    /**
     * This is the message-only form for resource IDs. It shows no title and a single confirm
     * button with no listener.
     */
    public static void show(Context context, int iResId) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(iResId).setPositiveButton(R.string.common_confirm, null).create().show();
    }

    public static void show(Context context, String strTitle, String strMessage) {
        show(context, strTitle, strMessage, null);
    }

    public static void show(Context context, String srtMessage, DialogInterface.OnClickListener listener) {
        show(context, "", srtMessage, listener);
    }

    /**
     * The other String overloads with one confirm button delegate here, passing an empty title
     * and, where they have none, a null listener.
     */
    public static void show(Context context, String strTitle, String strMessage, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(strMessage).setTitle(strTitle).setPositiveButton(R.string.common_confirm, listener).create().show();
    }

    /**
     * Two-button form. onClickReg runs on confirm and onClickCancel runs on cancel.
     */
    public static void show(Context context, String srtMessage, DialogInterface.OnClickListener onClickReg, DialogInterface.OnClickListener onClickCancel) {
        show(context, "", srtMessage, onClickReg, onClickCancel);
    }

    public static void show(Context context, String strTitle, String strMessage, DialogInterface.OnClickListener onClickReg, DialogInterface.OnClickListener onClickCancel) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(strMessage).setTitle(strTitle).setNegativeButton(R.string.common_cancel, onClickCancel).setPositiveButton(R.string.common_confirm, onClickReg).create().show();
    }

    /**
     * This form takes caller-supplied String labels and shows no title. posittiveTxt labels the
     * onClickReg button and negativeTxt labels the onClickCancel button.
     */
    public static void show(Context context, String srtMessage, DialogInterface.OnClickListener onClickReg, DialogInterface.OnClickListener onClickCancel, String posittiveTxt, String negativeTxt) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(srtMessage).setNegativeButton(negativeTxt, onClickCancel).setPositiveButton(posittiveTxt, onClickReg).create().show();
    }

    public static void show(Context context, String strTitle, String strMessage, DialogInterface.OnClickListener onClickReg, DialogInterface.OnClickListener onClickCancel, String posittiveTxt, String negativeTxt) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(strMessage).setTitle(strTitle).setNegativeButton(negativeTxt, onClickCancel).setPositiveButton(posittiveTxt, onClickReg).create().show();
    }

    /**
     * This forwards to the four-argument resource overload with a null listener, so confirm only
     * closes the dialog.
     */
    public static void show(Context context, int iResId_title, int iResId_message) {
        show(context, iResId_title, iResId_message, null);
    }

    /**
     * This is the same as the resource message-only form, but the confirm press runs listener.
     */
    public static void show(Context context, int iResId_message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(iResId_message).setPositiveButton(R.string.common_confirm, listener).create().show();
    }

    public static void show(Context context, int iResId_title, int iResId_message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(iResId_message).setTitle(iResId_title).setPositiveButton(R.string.common_confirm, listener).create().show();
    }

    /**
     * Two-button form with resource text and no title, using the shared confirm and cancel labels.
     */
    public static void show(Context context, int iResId_message, DialogInterface.OnClickListener onClickReg, DialogInterface.OnClickListener onClickCancel) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(iResId_message).setNegativeButton(R.string.common_cancel, onClickCancel).setPositiveButton(R.string.common_confirm, onClickReg).create().show();
    }

    /**
     * The labels here are resource IDs instead of Strings. This keeps the call apart from the
     * String-label overload above.
     */
    public static void show(Context context, int iResId_message, DialogInterface.OnClickListener onClickReg, DialogInterface.OnClickListener onClickCancel, int posittiveTxt, int negativeTxt) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(iResId_message).setNegativeButton(negativeTxt, onClickCancel).setPositiveButton(posittiveTxt, onClickReg).create().show();
    }

    /**
     * Single-button form in which the caller sets both the button's label and its listener.
     */
    public static void show(Context context, int iResId_title, int iResId_message, DialogInterface.OnClickListener onClickReg, int posittiveTxt) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(iResId_message).setTitle(iResId_title).setPositiveButton(posittiveTxt, onClickReg).create().show();
    }

    /**
     * This is the fullest resource form: a title, a message and two buttons with caller-chosen
     * labels.
     */
    public static void show(Context context, int iResId_title, int iResId_message, DialogInterface.OnClickListener onClickReg, DialogInterface.OnClickListener onClickCancel, int posittiveTxt, int negativeTxt) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage(iResId_message).setTitle(iResId_title).setNegativeButton(negativeTxt, onClickCancel).setPositiveButton(posittiveTxt, onClickReg).create().show();
    }
}
