/*
 * Shows either a single CheckBox or a Spinner for one custom field, chosen by the item's dataType.
 * Only an exact "Checkbox" gets the box; any other type gets the spinner. Both write the user's
 * choice into item.data as a string and hide the error that setError shows and scrolls to.
 */
package com.mivalio.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.mivalio.R
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Utils

/**
 * Renders a Checkbox field (data "true" or "false") or a Dropdown field (data the chosen value,
 * empty while the prompt is chosen).
 */
class CustomFieldCheckbox(private val context: Context) : Item.Listener {

    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_custom_field_checkbox, null)
    private val tvLabel: TextView = view.findViewById(com.ode.customer.R.id.tvLabel)
    private val cbCustomField: CheckBox = view.findViewById(R.id.cbCustomField)
    private val spnCustomFieldValues: Spinner = view.findViewById(R.id.spnCustomFieldValues)
    private val tvError: TextView = view.findViewById(R.id.tvError)

    fun render(item: Item?): View {
        item!!.setListener(this)
        tvLabel.text = item.displayName.replace("_", " ")
        if (item.dataType == "Checkbox") {
            cbCustomField.visibility = View.VISIBLE
            // Data other than true, in any letter case and including null, starts unchecked. Data
            // keeps its incoming value until the first toggle.
            cbCustomField.isChecked = item.data.toString().equals("true", ignoreCase = true)
            cbCustomField.setOnCheckedChangeListener { _, isChecked ->
                item.data = isChecked.toString()
                tvError.visibility = View.GONE
            }
        } else {
            spnCustomFieldValues.visibility = View.VISIBLE
            // The prompt is put first, so spinner position p maps to dropdown entry p - 1.
            val values = listOf(context.getString(R.string.select_option)) + item.dropdown.orEmpty().map { it.value }
            spnCustomFieldValues.adapter = ArrayAdapter(context, R.layout.layout_custom_field_drop_down_list_item, values)
            // indexOf gives -1 when data matches no entry, and maxOf turns that into the prompt.
            // With choices S and M and data M, the list is prompt, S, M, and position 2 is chosen.
            spnCustomFieldValues.setSelection(maxOf(0, values.indexOf(item.data.toString())))
            spnCustomFieldValues.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    item.data = if (position == 0) "" else values[position]
                    // Choosing the prompt clears data but leaves any error showing.
                    if (position != 0) tvError.visibility = View.GONE
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        // Only the root view's enabled state is set here.
        view.isEnabled = !item.isReadOnly
        return view
    }

    fun setError(message: String, scrollView: NestedScrollView?) {
        tvError.text = message
        tvError.visibility = View.VISIBLE
        Utils.scrollToView(scrollView, view)
    }

    override fun getView(): Any = this
}
