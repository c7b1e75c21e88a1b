// Stands in for the removed kotlin-android-extensions plugin's synthetic views of activity_media_list:
// the views MediaListActivity uses, each looked up on the activity.
package kotlinx.android.synthetic.main.activity_media_list

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.sydedex.R

/**
 * Each read calls findViewById again, whereas the plugin cached each view on the activity.
 */
val Activity.my_toolbar: Toolbar get() = findViewById(R.id.my_toolbar)
val Activity.sharedMediaRV: RecyclerView get() = findViewById(R.id.sharedMediaRV)
val Activity.noDataFound: TextView get() = findViewById(R.id.noDataFound)
