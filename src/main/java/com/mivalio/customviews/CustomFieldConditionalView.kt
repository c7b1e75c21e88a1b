/*
 * Builds one form row for a conditional custom field, shown either as a checkbox or as a dropdown,
 * and fills a nested container with the child fields tied to the chosen value. render stores the
 * item, registers this class as its listener, styles the row and applies the initial value, which
 * builds the matching children at once. Row taps toggle the checkbox or open the spinner, and
 * spinner picks arrive through onItemSelected. Both paths end in setView, which writes the value
 * back to the item, clears the container and renders each visible child by its dataType, nesting
 * new instances for conditional children.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.mivalio.R
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.ChildItem
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

import java.util.Locale

class CustomFieldConditionalView(
    private val activity: Activity,
    private val context: Context,
    private val customFieldListener: CustomFieldListener
) : Item.Listener,
    View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    private val TAG = "CustomFieldConditionalView"
    /**
     * Inflated once with no parent, and every view field below is looked up inside it, so one
     * instance serves one rendered item.
     */
    private val view: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_custom_field_task_conditional_field, null)
    private val tvLabel = view.findViewById<TextView>(com.ode.customer.R.id.tvLabel)
    private val vwBottom = view.findViewById<View>(R.id.vwBottom)
    private val rlParent = view.findViewById<RelativeLayout>(com.ode.customer.R.id.rlParent)
    private val tvPlaceHolder = view.findViewById<TextView>(R.id.tvPlaceHolder)
    private val tvCheckbox = view.findViewById<TextView>(R.id.tvCheckbox)
    private val vCustomFieldIcon = view.findViewById<ImageView>(R.id.vCustomFieldIcon)
    private val spnCustomFieldValues = view.findViewById<Spinner>(R.id.spnCustomFieldValues)
    private val llConditionalFields = view.findViewById<LinearLayout>(R.id.llConditionalFields)
    private val conditionalScrollView = view.findViewById<ScrollView>(R.id.conditionalScrollView)
    /**
     * Stays null until render runs, and the click, selection and child-building methods
     * dereference it with !!, so render must come first.
     */
    private var item: Item? = null
    /**
     * False while render applies the initial value, so that first build does not scroll; the first
     * row click sets it to true and nothing resets it.
     */
    private var isRefreshView = false
    /**
     * Spinner index where 0 is the placeholder entry; it is not reset when render runs again.
     */
    private var lastPosition = 0

    init {
        // Registers this class for clicks on the parent row, whose id onClick checks.
        Utils.setOnClickListener(this, view.findViewById(com.ode.customer.R.id.rlParent))
    }

    fun render(item: Item): View {
        this.item = item
        item.setListener(this)
        val customFieldTitle = SpannableStringBuilder()
        // Underscores become spaces, then the first character is upper-cased and the rest
        // lower-cased, so "DELIVERY_NOTE" becomes "Delivery note".
        customFieldTitle.append(item.displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) + item.displayName.replace("_", " ").substring(1).lowercase(Locale.getDefault()))

        when (item.dataType) {
            "Conditional-Checkbox" -> {
                // Only a case-insensitive "true" counts as checked, and any other text leaves the
                // box unticked.
                val isChecked = item.data.toString().equals("true", ignoreCase = true)
                // The tag mirrors the drawable so that onClick can read the current state back
                // from the icon.
                vCustomFieldIcon.tag = if (isChecked) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked
                vCustomFieldIcon.setBackgroundResource(if (!isChecked) R.drawable.ic_icon_checkbox_unticked else R.drawable.ic_icon_checkbox_ticked)
                tvPlaceHolder.setTextColor(ContextCompat.getColor(context, if (isChecked) R.color.primary_text_color else R.color.colorHint))
                tvPlaceHolder.text = customFieldTitle
                tvPlaceHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_normal))
                tvLabel.visibility = View.GONE

                // Builds the children for the starting state with no scroll to the bottom.
                performSaveActionForCheckbox(isChecked.toString(), false)

            }
            "Conditional-Dropdown" -> {
                spnCustomFieldValues.visibility = View.VISIBLE
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_dropdown_closed)
                val dropDownList = item.dropdown
                dropDownList?.let { it ->
                    val size = dropDownList.size
                    // One extra slot holds the placeholder at index 0, so spinner position p maps
                    // to dropdown entry p - 1.
                    val spinnerArray = arrayOfNulls<String>(size + 1)
                    spinnerArray[0] = context.getString(R.string.select_option)
                    for (i in 0 until size) {
                        spinnerArray[i + 1] = dropDownList[i].value
                        // Compares trimmed values, ignoring case, and a later match overwrites an
                        // earlier one; data " Yes" matching entry 2 "yes" gives lastPosition 3.
                        if (item.data.toString().trim { it <= ' ' }.equals(spinnerArray[i + 1]!!.trim { it <= ' ' }, ignoreCase = true))
                            lastPosition = i + 1
                    }
                    val spinnerArrayAdapter = ArrayAdapter(context, R.layout.layout_custom_field_drop_down_list_item, spinnerArray)
                    spnCustomFieldValues.adapter = spinnerArrayAdapter
                    spnCustomFieldValues.onItemSelectedListener = this
                    Log.i("DropDown", "==" + item.data)
                    // The selection listener is attached before this call, so the spinner can also
                    // report the selection through onItemSelected.
                    spnCustomFieldValues.setSelection(lastPosition)
                    if (lastPosition != 0)
                        // The placeholder position builds no children; any other match builds them
                        // now without scrolling.
                        setDropDownChildAdapter(item.data.toString(), false)
                }
                tvLabel.text = customFieldTitle
            }
        }
        // A read-only field disables the row, and only the checkbox keeps its icon because the
        // icon shows its state.
        if (item.isReadOnly) {
            view.findViewById<View>(com.ode.customer.R.id.rlParent).isEnabled = false
            if (item.dataType != "Conditional-Checkbox") {
                vCustomFieldIcon.visibility = View.GONE
            }

        }
        return view
    }

    /**
     * Shows the message under the row, turns the bottom line red and scrolls the outer view to the
     * row; the next row click clears both.
     */
    fun setError(message: String?, scrollView: NestedScrollView?) {
        tvCheckbox.text = message
        tvCheckbox.visibility = View.VISIBLE
        vwBottom.setBackgroundResource(R.color.colorRed)
        Utils.scrollToView(scrollView, rlParent)
    }

    override fun onClick(v: View) {
        UIManager.isPickup = true
        isRefreshView = true
        if (v.id == com.ode.customer.R.id.rlParent) {
            tvCheckbox.visibility = View.GONE
            // Restores the normal separator colour that setError replaced.
            vwBottom.setBackgroundResource(R.color.separator_color)
            when (item!!.dataType) {
                "Conditional-Checkbox" -> if (vCustomFieldIcon.tag == R.drawable.ic_icon_checkbox_ticked) {
                    vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_unticked
                    vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_unticked)
                    tvPlaceHolder.setTextColor(ContextCompat.getColor(context, R.color.colorHint))
                    item!!.setData("false")
                    performSaveActionForCheckbox("false", true)
                } else {
                    vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_ticked
                    vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_ticked)
                    tvPlaceHolder.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
                    item!!.setData("true")
                    performSaveActionForCheckbox("true", true)
                }
                "Conditional-Dropdown" -> spnCustomFieldValues.performClick()
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 stores an empty value and any other position stores dropdown entry position -
        // 1, so position 2 stores entry 1.
        item!!.setData(if (position == 0) "" else item!!.getDropdown()!![position - 1].value)
        tvPlaceHolder.text = if (item!!.data.toString().isEmpty()) context.getString(R.string.select_option) else item!!.data.toString()
        // Choosing the placeholder only empties the child container.
        if (position != 0) setDropDownChildAdapter(item!!.data.toString(), isRefreshView) else llConditionalFields.removeAllViews()
    }

    /**
     * isChecked arrives as the text "true" or "false" and is matched against the child values,
     * ignoring case.
     */
    private fun performSaveActionForCheckbox(isChecked: String, isRefresh: Boolean) {
        val item = this.item!!
        if (Utils.hasData(item.childItemList)) {
            // Child 0 is taken when its value matches the checkbox state; any other state falls to
            // child 1, and with no child 1 that state shows no fields.
            if (item.getChildItemList()!![0]!!.value.equals(isChecked, ignoreCase = true)) {
                val items = item.getChildItemList()!![0]!!.items
                setView(items, item.label, isChecked, isRefresh)
            } else if (item.getChildItemList()!!.size > 1) {
                val items = item.getChildItemList()!![1]!!.items
                setView(items, item.label, isChecked, isRefresh)
            } else llConditionalFields.removeAllViews()
        }
    }

    /**
     * Takes the last child whose value equals data, ignoring case but without trimming; with no
     * such child the container is emptied.
     */
    private fun setDropDownChildAdapter(data: String, isRefresh: Boolean) {
        val item = this.item!!
        if (Utils.hasData(item.childItemList)) {
            var childitem: ChildItem? = null
            // Every child is checked with no early exit, which is why a later duplicate value
            // wins.
            for (child in item.childItemList!!) {
                if (child!!.value.equals(data, ignoreCase = true)) {
                    childitem = child
                }
            }
            if (childitem != null) {
                val items = childitem.items
                setView(items, item.label, data, isRefresh)
            } else llConditionalFields.removeAllViews()
        }
    }

    /**
     * Overwrites the item's data with childLabel, so the item keeps the selected checkbox text or
     * dropdown value.
     */
    private fun setView(items: ArrayList<Item?>?, customFieldLabel: String?, childLabel: String, isRefresh: Boolean) {
        val item = this.item!!
        item.setData(childLabel)
        llConditionalFields.removeAllViews()
        assert(items != null)
        // A null list throws here, because items is unwrapped with !!.
        val size = items!!.size
        for (i in 0 until size) {
            // Children whose isShow flag is off get no view.
            if (items[i]!!.isShow) {
                var customField: Any? = null
                // Each child gets a new renderer chosen by its dataType, and a type not listed
                // leaves customField null, so that child is skipped.
                when (items[i]!!.dataType) {
                    "Number",
                    "Telephone",
                    "URL",
                    "Date",
                    "Date-Time",
                    "Text",
                    "Email",
                    "Date-Future",
                    "Datetime-Past",
                    "Datetime-Future",
                    "Barcode",
                    "Date-Today",
                    "Date-Past" -> customField = CustomFieldTextView(context, customFieldListener).render(items[i]!!)
                    "Checkbox",
                    "Dropdown" -> customField = CustomFieldCheckbox(context).render(items[i])
                    "Document" -> customField = CustomFieldDocumentView(activity, customFieldListener, 0).render(items[i])
                    "Image" -> customField = CustomFieldImageView(activity, customFieldListener).render(items[i])
                    "Checklist" -> customField = CustomFieldCheckList(activity).render(items[i])
                    "Table" -> customField = CustomFieldTableView(context, customFieldListener).render(items[i])
                    "BarcodeVerification" -> customField = BarcodeVerificationView(activity).render(items[i])
                    "Conditional-Checkbox",
                    "Conditional-Dropdown" -> customField = CustomFieldConditionalView(activity, context, customFieldListener).render(items[i]!!)
                }
                // render results are stored as Any and cast to View before they are added to the
                // container.
                if (customField != null) llConditionalFields.addView(customField as View?)
            }
        }
        if (conditionalScrollView != null && isRefresh) {
            // Posting runs the scroll after the new children are laid out, so fullScroll can reach
            // the bottom.
            conditionalScrollView.post { conditionalScrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * Returns this controller rather than the inflated view.
     */
    override fun getView(): Any {
        return this
    }
}
