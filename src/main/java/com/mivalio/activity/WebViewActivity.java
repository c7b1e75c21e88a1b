package com.mivalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivalio.R;
import com.mivalio.structure.BaseActivity;

/**
 * Shows the page at "url_webview" under the title "header_webview". Going back answers the caller:
 * the payment screen's add-card page (request 517) fetches the saved cards again.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tvHeading)).setText(getIntent().getStringExtra("header_webview"));
        // The header's back button goes through onBackPressed, so it answers the caller too.
        findViewById(R.id.ibBack).setOnClickListener(v -> onBackPressed());
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url_webview"));
    }

    @Override
    public void onBackPressed() {
        // This always answers OK with the flag true, whether or not a card was added. It is set
        // before super finishes the screen.
        setResult(RESULT_OK, new Intent().putExtra("hitFetchMerchantCard", true));
        super.onBackPressed();
    }
}
