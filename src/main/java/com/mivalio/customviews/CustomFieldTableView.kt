/*
 * Shows a table custom field as a summary line with its row count and hands editing to
 * SubTaskActivity. A tap tells the listener which item is active and starts that activity with the
 * item and an edit flag. The returned Item comes back through updateData, which copies its
 * fleetData onto this item and refreshes the count.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.mivalio.R
import com.mivalio.activity.SubTaskActivity
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.subtask.TableData
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Utils

/**
 * Renders a Table field: its label and number of rows; a tap opens the table (SubTaskActivity,
 * request 548) and the table it returns is taken back through updateData.
 */
class CustomFieldTableView(private val context: Context, private val customFieldListener: CustomFieldListener?) : Item.Listener {

    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_custom_field_table, null)
    private val tvRows: TextView = view.findViewById(R.id.tvRows)
    private var item: Item? = null

    fun render(item: Item?): View {
        this.item = item
        item!!.setListener(this)
        view.findViewById<TextView>(com.ode.customer.R.id.tvLabel).text = item.displayName.replace("_", " ")
        showRows()
        view.setOnClickListener {
            customFieldListener?.setCustomFieldPosition(item)
            val intent = Intent(context, SubTaskActivity::class.java)
            intent.putExtra(Item::class.java.name, item)
            // Read-only items open the table without editing.
            intent.putExtra("is_edit_task", !item.isReadOnly)
            (context as Activity).startActivityForResult(intent, 548)
        }
        return view
    }

    fun updateData(updated: Item?) {
        // A null result leaves the item and the count as they were.
        if (updated == null) return
        item!!.fleetData = updated.fleetData
        item!!.data = updated.fleetData
        showRows()
    }

    private fun showRows() {
        // A blank or missing fleetDataString counts as zero rows. A body of three rows gives
        // table_rows filled with 3.
        val table = if (Utils.hasData(item!!.fleetDataString)) Gson().fromJson(item!!.fleetDataString, TableData::class.java) else null
        tvRows.text = context.getString(R.string.table_rows, table?.body?.size ?: 0)
    }

    override fun getView(): Any = this
}
