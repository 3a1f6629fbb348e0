package a.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Email builder: b(context).a(address).a() opens a mail app (through the chooser) addressed to
 * the given address.
 */
public class b_2 {
    private final Context context;
    private String email;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 b(Context context) {
        return new b_2(context);
    }

    public b_2 a(String email) {
        this.email = email;
        return this;
    }

    public void a() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        context.startActivity(Intent.createChooser(intent, null));
    }
}
