package com.mivalio.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivalio.R;
import com.mivalio.structure.BaseActivity;

/**
 * Shows the page at "url_webview" under the title "header_webview".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tvHeading)).setText(getIntent().getStringExtra("header_webview"));
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url_webview"));
    }
}
