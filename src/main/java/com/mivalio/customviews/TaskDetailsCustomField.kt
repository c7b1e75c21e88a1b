/*
 * Builds one read-only row for a task field. render first makes this object the item's listener,
 * then inflates a detached row and fills its label and value. getView returns this object itself.
 */
package com.mivalio.customviews

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivalio.R
import com.mivalio.models.userdata.Item
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.Utils

/**
 * Shows a task's field read-only: its name and the value it was given ("-" for none).
 */
class TaskDetailsCustomField(private val activity: Activity, userData: UserData) : Item.Listener {

    fun render(item: Item): View {
        item.setListener(this)
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_task_detail_custom_field, null)
        // Every underscore becomes a space, so "delivery_note" reads "delivery note".
        view.findViewById<TextView>(com.ode.customer.R.id.tvLabel).text = item.displayName.replace("_", " ")
        view.findViewById<TextView>(R.id.tvValue).text = Utils.assign(item.dataString, "-")
        return view
    }

    override fun getView(): Any = this
}
