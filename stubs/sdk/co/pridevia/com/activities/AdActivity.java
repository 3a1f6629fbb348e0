// Stand-in for co.pridevia.com.activities.AdActivity (src/main/java, still in
// excluded-sources.txt: the ads directory of the old Java version is not in the build yet). It
// keeps the member the news code calls, createIdIntent, so a banner of type 1 opens an ad screen
// by id; the screen shows only the id. Delete this file when the real AdActivity joins the build.
package co.pridevia.com.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AdActivity extends AppCompatActivity {
    public static Intent createIdIntent(Context context, String id) {
        Intent i = new Intent(context, AdActivity.class);
        i.putExtra("id", id);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("id"));
        setContentView(text);
    }
}
