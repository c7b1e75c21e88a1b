/*
 * Builds a read-only row for an image field. It reuses the editable image layout with its add
 * control hidden, then appends one tappable text line for each stored picture. Tapping a line
 * opens the viewer on the full list, starting at that picture's position.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mivalio.R
import com.mivalio.dialog.ViewImagesDialog
import com.mivalio.models.userdata.Item

/**
 * Shows a task's Image field read-only: one line per picture, which opens the image viewer there.
 */
class TaskDetailsCustomFieldImage(private val activity: Activity, private val context: Context) : Item.Listener {

    fun renderImages(item: Item): View {
        item.setListener(this)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_custom_field_image, null)
        view.findViewById<TextView>(com.ode.customer.R.id.tvLabel).text = item.displayName.replace("_", " ")
        view.findViewById<View>(R.id.tvAddImage).visibility = View.GONE
        // Data that is not a list gives an empty list and no lines. Each element is turned into
        // its string, and every tap handler shares this one list.
        val images = ArrayList((item.data as? List<*>).orEmpty().map { it.toString() })
        for ((index, image) in images.withIndex()) {
            val tvImage = TextView(context)
            // For "a/b/photo.jpg" the line reads "photo.jpg"; a path with no slash is shown whole.
            tvImage.text = image.substringAfterLast('/')
            tvImage.setOnClickListener { ViewImagesDialog.Builder(activity).images(images).position(index).build().show() }
            view.findViewById<LinearLayout>(R.id.llImages).addView(tvImage)
        }
        return view
    }

    override fun getView(): Any = this
}
