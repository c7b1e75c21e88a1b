/*
 * Plays the URL passed in the intent inside a WebView and, on Android O and later, tries to enter
 * picture-in-picture straight away. onStop sets a flag and onResume clears it. When the window
 * leaves picture-in-picture after onStop has run, the activity finishes.
 */
package com.sydedex.activity

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.webkit.WebSettings
import android.webkit.WebViewClient

import com.sydedex.R

import kotlinx.android.synthetic.main.activity_play_video.*

class PlayVideoActivity : FuguBaseActivity() {

    private var url: String = ""
    private var onStopCalled: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video)
        // A missing extra becomes the text "null" through toString, not an empty string.
        url = intent.getStringExtra("url").toString()
        setToPip()

        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.setPluginState(WebSettings.PluginState.ON);
        mWebView.settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.webViewClient = object : WebViewClient() {}
        mWebView.settings.mediaPlaybackRequiresUserGesture = false;
        // YouTube embed links get autoplay=1 appended with "?", so playback can start without a
        // tap now that no user gesture is required.
        if (url.contains("youtube") && url.contains("embed")) {
            mWebView.loadUrl("$url?autoplay=1")
        } else {
            mWebView.loadUrl(url)
        }

    }

    private fun setToPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // A 500:300 (5:3) aspect ratio for the picture-in-picture window.
                val rational = Rational(500, 300)
                val pictureInPictureParams = PictureInPictureParams.Builder()
                    .setAspectRatio(rational).build()
                enterPictureInPictureMode(pictureInPictureParams)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.e(">>>>>", ">>>>>>")
        // Remembers that the activity was stopped, for the picture-in-picture change handler.
        onStopCalled = true
    }

    override fun onResume() {
        super.onResume()
        onStopCalled = false
    }

    override fun onPictureInPictureModeChanged(//finish on pip
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Leaving picture-in-picture after a stop finishes the activity; leaving it without a stop
        // in between keeps the activity running.
        if (!isInPictureInPictureMode && onStopCalled) {
            finish()
        }
    }


}
