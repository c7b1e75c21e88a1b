// Stands in for the removed kotlin-android-extensions plugin's synthetic views of activity_play_video:
// the view PlayVideoActivity uses, looked up on the activity.
package kotlinx.android.synthetic.main.activity_play_video

import android.app.Activity
import android.webkit.WebView
import com.sydedex.R

/**
 * Looked up anew on every read, unlike the plugin's cached view.
 */
val Activity.mWebView: WebView get() = findViewById(R.id.mWebView)
