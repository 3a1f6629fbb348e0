/*
 * A dialog with an indeterminate spinner and the given message. On every dismissal it forwards to
 * a listener set by the caller. Like the dialog's own dismiss handling, that listener is a plain
 * field and is not restored when the dialog is recreated.
 */
package co.pridevia.com.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A spinner with the message while a download runs; the dismiss listener hears every way it
 * closes (the caller cancels the download there).
 */
public class DownloadProgressDialog extends DialogFragment {
    private DialogInterface.OnDismissListener onDismissListener;

    public static DownloadProgressDialog newInstance(String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        DownloadProgressDialog dialog = new DownloadProgressDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments().getString("message"));
        // Indeterminate, because no download progress reaches this dialog.
        dialog.setIndeterminate(true);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional. With none set, dismissing only closes the dialog.
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }
}
