/*
 * Shows a form and posts its three fields to the server's form path for the ad id given in the
 * "id" extra. Only the message is required. The send button is disabled while the request runs.
 * Success shows a toast and closes the screen; failure re-enables the button so the user can try
 * again.
 */
package co.pridevia.com.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.pridevia.com.AdRequestFactory;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pridevia.news.App;
import com.pridevia.news.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The request form of a featured ad ("id" extra): name, phone and message, sent to the server.
 */
public class FormActivity extends AppCompatActivity {

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, FormActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    public static Intent createIntent(Context context, String id) {
        // Same intent as newIntent.
        return newIntent(context, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        final String id = getIntent().getStringExtra("id");
        final EditText name = findViewById(R.id.name);
        final EditText phone = findViewById(R.id.phone);
        final EditText message = findViewById(R.id.message);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the message is checked, and only for being blank after trimming. Name and
                // phone may be sent empty.
                if (message.getText().toString().trim().isEmpty()) {
                    message.setError("متن درخواست را بنویسید");
                    return;
                }
                // The values are copied at tap time, so edits made while the request runs do not
                // change what is posted.
                final Map<String, String> form = new HashMap<>();
                form.put("name", name.getText().toString());
                form.put("phone", phone.getText().toString());
                form.put("message", message.getText().toString());
                // Disabling the button stops a second tap from sending the same form twice. Only
                // the error path turns it back on.
                v.setEnabled(false);
                // The id joins the path as given. The form goes as the POST parameters returned by
                // getParams, which Volley sends URL-encoded.
                App.getRequestQueue().add(new StringRequest(Request.Method.POST, AdRequestFactory.host() + "/coads/form/" + id,
                        response -> {
                            Toast.makeText(FormActivity.this, "درخواست شما ارسال شد", Toast.LENGTH_LONG).show();
                            finish();
                        },
                        error -> {
                            // Looks the button up again, because the lambda does not capture v.
                            findViewById(R.id.send).setEnabled(true);
                            Toast.makeText(FormActivity.this, "ارسال نشد، دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                        }) {
                    @Override
                    protected Map<String, String> getParams() {
                        return form;
                    }
                });
            }
        });
    }
}
