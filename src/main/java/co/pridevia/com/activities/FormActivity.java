package co.pridevia.com.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridevia.news.data.ApiClient;

/** The form of a banner (extra "id"), a web page of the API server. */
public class FormActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.loadUrl(ApiClient.INSTANCE.getBaseUrl() + "form/" + getIntent().getStringExtra("id"));
        setContentView(webView);
    }
}
