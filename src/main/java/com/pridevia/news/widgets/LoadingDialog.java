/*
 * A thin wrapper over one ProgressDialog, made through create. The setters return this for
 * chaining. show sets the message and then displays the dialog. The button is always the negative
 * one, and a second setButton replaces it. isShowing and dismiss pass straight through to the
 * dialog.
 */
package com.pridevia.news.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A progress dialog with a message and an optional button. */
public class LoadingDialog {
    private final ProgressDialog dialog;

    private LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LoadingDialog setButton(String text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    public void show(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
