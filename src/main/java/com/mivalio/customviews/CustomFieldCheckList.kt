/*
 * Shows a checklist field as one CheckBox per dropdown choice and keeps the Item's data equal to
 * the checked values. Toggling a box writes isCheck back onto its choice and rebuilds data from
 * the whole choice list. Because of that, data follows dropdown order, not tap order. setError
 * shows a message that the next toggle hides.
 */
package com.mivalio.customviews

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.mivalio.R
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Utils

/**
 * Renders a Checklist field: one box per choice; its data is the list of checked values ("[]"
 * when none).
 */
class CustomFieldCheckList(private val activity: Activity) : Item.Listener {

    private val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_custom_field_check_list, null)
    private val tvError: TextView = view.findViewById(R.id.tvError)

    fun render(item: Item?): View {
        item!!.setListener(this)
        view.findViewById<TextView>(com.ode.customer.R.id.tvLabel).text = item.displayName.replace("_", " ")
        val llCheckList = view.findViewById<LinearLayout>(R.id.llCheckList)
        val choices = item.dropdown.orEmpty()
        // Data is set before any tap, so preset checks count even if the user changes nothing.
        // When there are no choices, data is an empty list.
        item.data = ArrayList(choices.filter { it.isCheck }.map { it.value })
        for (choice in choices) {
            val checkBox = CheckBox(activity)
            checkBox.text = choice.value
            checkBox.isChecked = choice.isCheck
            checkBox.isEnabled = !item.isReadOnly
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                choice.isCheck = isChecked
                // Example: with choices A (checked), B and C, checking C gives data [A, C].
                item.data = ArrayList(choices.filter { it.isCheck }.map { it.value })
                tvError.visibility = View.GONE
            }
            llCheckList.addView(checkBox)
        }
        return view
    }

    fun setError(message: String, scrollView: NestedScrollView?) {
        tvError.text = message
        tvError.visibility = View.VISIBLE
        Utils.scrollToView(scrollView, view)
    }

    override fun getView(): Any = this
}
