package com.mivalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivalio.R;
import com.mivalio.structure.BaseActivity;

/**
 * The card's 3-D Secure page: "stripe_data" names the page ("url") and where it sends the customer
 * once authenticated ("return_url"). Reaching that address answers the caller (request 521) with
 * it in "url_data"; going back answers that authentication failed.
 */
public class StripeWebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tvHeading)).setText(R.string.card_authentication);
        findViewById(R.id.ibBack).setOnClickListener(v -> onBackPressed());
        // stripe_data is a JSON string holding both "url" and "return_url".
        JsonObject stripeData = new Gson().fromJson(getIntent().getStringExtra("stripe_data"), JsonObject.class);
        String returnUrl = stripeData.get("return_url").getAsString();
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every page before the return address loads inside the WebView itself.
                if (!url.startsWith(returnUrl)) {
                    return false;
                }
                // The full address reaches the caller, query included. Returning true keeps the
                // WebView from loading it.
                setResult(RESULT_OK, new Intent().putExtra("is_stripe_auth_success", true).putExtra("url_data", url));
                finish();
                return true;
            }
        });
        webView.loadUrl(stripeData.get("url").getAsString());
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the screen. Going back always reports failure, the header's
        // back button included.
        setResult(RESULT_OK, new Intent().putExtra("is_stripe_auth_success", false));
        super.onBackPressed();
    }
}
