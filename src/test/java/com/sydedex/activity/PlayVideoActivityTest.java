/*
 * Opens the video screen with a url extra and reads back the address its WebView last loaded. A
 * plain link is loaded unchanged, while a YouTube embed link gets ?autoplay=1 appended.
 */
package com.sydedex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sydedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    /**
     * Each call builds a new activity, so the two assertions never share a WebView.
     */
    private String play(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("url", url);
        WebView webView = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get().findViewById(R.id.mWebView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void loadsTheUrlGivenWithAutoplayAddedToAnEmbedLink() {
        assertEquals("https://video.example/clip.mp4", play("https://video.example/clip.mp4"));
        assertEquals("https://www.youtube.com/embed/v1?autoplay=1", play("https://www.youtube.com/embed/v1"));
    }
}
