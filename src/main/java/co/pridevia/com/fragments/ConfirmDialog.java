/*
 * A yes/no dialog. Only the message survives recreation, through the arguments. The button texts
 * and listeners live in plain fields and have to be set on this instance before it is shown.
 */
package co.pridevia.com.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A question with a yes and a no button.
 */
public class ConfirmDialog extends DialogFragment {
    private String positiveText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public static ConfirmDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the alert from the message argument and whatever button texts and listeners the
        // fields hold when the dialog is created.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
