package com.d.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * Runtime permissions for the attached activity: a(callback, permissions) answers at once when
 * they are held, asks the callback for a rationale first when the system says one is due, else
 * asks the user. The activity forwards its results to a(requestCode, permissions, results).
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    private Activity activity;
    private int lastRequestCode = 0;
    private final HashMap<Integer, b_2> callbacks = new HashMap<>();

    public static a_2 a() {
        return instance;
    }

    public void a(Activity activity) {
        this.activity = activity;
    }

    public void a(b_2 callback, String... permissions) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                granted = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                rationale = true;
        }
        if (granted)
            callback.a(new e(true));
        else if (rationale)
            callback.a(new c_2(callback, permissions), permissions);
        else
            request(callback, permissions);
    }

    /**
     * The rationale dialog; its button goes on with the request the token stands for.
     */
    public void a(String title, String message, String button, final c_2 token) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button != null ? button : "باشه", (dialog, which) -> request(token.callback, token.permissions))
                .show();
    }

    public void a(int requestCode, String[] permissions, int[] grantResults) {
        b_2 callback = callbacks.remove(requestCode);
        if (callback == null)
            return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                granted = false;
        }
        callback.a(new e(granted));
    }

    private void request(b_2 callback, String[] permissions) {
        lastRequestCode = (lastRequestCode + 1) & 0xff;
        callbacks.put(lastRequestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, lastRequestCode);
    }
}
