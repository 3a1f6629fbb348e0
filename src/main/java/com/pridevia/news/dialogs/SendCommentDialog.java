/*
 * Builds an AlertDialog from dialog_old_comment and overrides its positive button after show, so a
 * tap runs a check instead of closing the dialog. A non-blank comment disables the button and
 * queues a Volley request through RequestManager. Success dismisses the dialog and shows a toast;
 * failure re-enables the button and shows a toast. newsId is read only when a send builds the
 * request.
 */
package com.pridevia.news.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridevia.news.R;
import com.pridevia.news.RequestManager;

/** Asks for a name and a comment and posts them for the news item. */
public class SendCommentDialog {
    private final Context context;
    private String newsId;
    /**
     * Set by show and used by send to dismiss; each call to show replaces it.
     */
    private AlertDialog dialog;

    public SendCommentDialog(Context context) {
        this.context = context;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_old_comment, null);
        final EditText name = view.findViewById(R.id.comment_name);
        final EditText message = view.findViewById(R.id.comment_message);
        // The null positive listener is replaced after show, because the button only exists once
        // the dialog is shown.
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton("ارسال", null)
                .setNegativeButton("انصراف", null)
                .create();
        dialog.show();
        // The dialog stays open while the comment is empty or being sent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the message is trimmed and checked; the name may be empty, and the
                // untrimmed texts are what gets sent.
                if (TextUtils.isEmpty(message.getText().toString().trim())) {
                    message.setError("متن نظر را بنویسید");
                    return;
                }
                v.setEnabled(false);
                send(name.getText().toString(), message.getText().toString(), v);
            }
        });
    }

    private void send(String name, String message, final View button) {
        RequestManager.getInstance().add(RequestManager.sendComment(newsId, name, message, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                Toast.makeText(context, "نظر شما ارسال شد .", Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Re-enabling lets the user retry with the same text, which the open dialog still
                // holds.
                button.setEnabled(true);
                Toast.makeText(context, "خطا در ارسال نظر", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
