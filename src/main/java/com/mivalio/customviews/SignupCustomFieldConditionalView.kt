/*
 * Renders one conditional custom field, either a checkbox or a dropdown, and below it a list of
 * child field views that depends on the field's current value. render binds an Item, styles its
 * label and sets the starting state. It then builds the children through
 * performSaveActionForCheckbox or setDropDownChildAdapter, and both of these end in setView. Row
 * taps arrive in onClick and spinner choices in onItemSelected; each writes the new value into
 * item.data and rebuilds the children. A child that is itself conditional gets a new instance of
 * this class, so fields can nest to any depth.
 */
package com.mivalio.customviews

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivalio.R
import com.mivalio.activity.MoreInfoActivity
import com.mivalio.activity.SignupCustomFieldsActivity
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.ChildItem
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

import java.util.ArrayList
import java.util.Locale

/**
 * Each instance serves one Item. render must run before onClick or onItemSelected, because both
 * dereference item with !!.
 */
class SignupCustomFieldConditionalView(private val activity: Activity) :
    Item.Listener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    private val TAG = "SignupCustomFieldConditionalView"
    /**
     * Stays null until render assigns it.
     */
    private var item: Item? = null
    private val view: View
    private val tvLabel: TextView
    private val tvPlaceHolder: TextView
    private val vCustomFieldIcon: ImageView
    private val spnCustomFieldValues: Spinner
    private val llConditionalFields: LinearLayout
    /**
     * Nullable, so setView skips scrolling when the inflated layout has no view with this id.
     */
    private val conditionalScrollView: ScrollView?
    private var isRefreshView = false
    /**
     * Spinner index to preselect. Index 0 is the prompt entry, so dropdown entry i sits at
     * position i + 1.
     */
    private var lastPosition = 0

    init {
        val inflater =
            activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent; the caller adds the view returned by render to its own layout.
        view = inflater.inflate(R.layout.layout_signup_conditional_template, null)
        tvLabel = view.findViewById(com.ode.customer.R.id.tvLabel) as TextView
        view.findViewById<View>(R.id.vwBottom).visibility = View.VISIBLE
        tvPlaceHolder = view.findViewById(R.id.tvPlaceHolder) as TextView
        vCustomFieldIcon = view.findViewById(R.id.vCustomFieldIcon) as ImageView
        spnCustomFieldValues = view.findViewById(R.id.spnCustomFieldValues) as Spinner
        llConditionalFields = view.findViewById(R.id.llConditionalFields) as LinearLayout
        conditionalScrollView = view.findViewById<ScrollView>(R.id.conditionalScrollView)
        // Only the rlParent row gets a click listener, so every tap is routed to onClick with that
        // id.
        Utils.setOnClickListener(this, view.findViewById(com.ode.customer.R.id.rlParent))
    }

    fun render(item: Item): View {
        this.item = item
        item.listener = this
        // Underscores become spaces, then the first character is upper-cased and the rest
        // lower-cased, e.g. "FIRST_NAME" becomes "First name".
        val labelText =
            item.displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) +
                    item.displayName.replace("_", " ").substring(1).lowercase(Locale.getDefault())
        val styledText = SpannableStringBuilder()
        styledText.append(labelText)
        // A required field gets a trailing "*". Only that character is coloured red, e.g. "First
        // name*".
        if (item.required == 1) {
            val start = styledText.length
            styledText.append("*")
            val end = styledText.length
            styledText.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val dataType = item.getDataType()

        when(dataType){
            "Conditional-Checkbox" -> {
                // Only "true", ignoring case, counts as checked. Any other value, such as "false"
                // or "", renders as unchecked.
                val data = item.data.toString().equals("true", ignoreCase = true)
                // The tag records the current state, and onClick reads it to decide which way to
                // toggle.
                vCustomFieldIcon.tag =
                    if (data) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked
                vCustomFieldIcon.setBackgroundResource(if (!data) R.drawable.ic_icon_checkbox_unticked else R.drawable.ic_icon_checkbox_ticked)
                tvPlaceHolder.setTextColor(
                    ContextCompat.getColor(
                        activity, if (data) R.color.primary_text_color else R.color.colorHint
                    )
                )
                tvPlaceHolder.text = labelText
                tvPlaceHolder.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    activity.resources.getDimension(R.dimen.text_size_normal)
                )
                tvLabel.visibility = View.GONE
                // Passes false so the first render builds the children without scrolling.
                performSaveActionForCheckbox(data.toString(), false)
            }
            "Conditional-Dropdown" -> {
                spnCustomFieldValues.visibility = View.VISIBLE
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_dropdown_closed)
                val dropdownList = item.getDropdown()
                if (dropdownList != null) {
                    // One extra slot holds the prompt. Example: values ["A", "B"] give [prompt,
                    // "A", "B"], and data " b" matches "B" after trimming and ignoring case, so
                    // lastPosition becomes 2.
                    val dropdownArray =
                        arrayOfNulls<String>(dropdownList.size + 1)
                    dropdownArray[0] = activity.getString(R.string.select_option)
                    for (i in 0 until dropdownList.size) {
                        dropdownArray[i + 1] = dropdownList.get(i).getValue()
                        if (item.data.toString()
                                .trim { it <= ' ' }
                                .equals(
                                    dropdownList.get(i).getValue().trim { it <= ' ' },
                                    ignoreCase = true
                                )
                        ) {
                            // A later match overwrites an earlier one. With no match, lastPosition
                            // keeps its previous value, which is 0 on a first render.
                            lastPosition = i + 1
                        }
                    }
                    val adapter = ArrayAdapter(
                        activity,
                        R.layout.layout_custom_field_drop_down_list_item,
                        dropdownArray
                    )
                    spnCustomFieldValues.adapter = adapter
                    spnCustomFieldValues.onItemSelectedListener = this
                    Log.i("DropDown", "==" + item.data)
                    // The spinner can also report this selection through onItemSelected, which
                    // writes item.data and sets the children again.
                    spnCustomFieldValues.setSelection(lastPosition)
                    // Builds the children for a matched value straight away, without scrolling.
                    if (lastPosition != 0) setDropDownChildAdapter(item.data.toString(), false)
                }
                tvLabel.text = styledText
            }
            else -> {}
        }
        // A read-only field ignores row taps. A checkbox keeps its icon so its state stays
        // visible, while other types hide the icon.
        if (item.isReadOnly) {
            view.findViewById<View>(com.ode.customer.R.id.rlParent).isEnabled = false
            if (item.getDataType() != "Conditional-Checkbox") vCustomFieldIcon.visibility =
                View.GONE
        }
        return view
    }

    override fun onClick(v: View) {
        // Set on every tap, before the data type is checked.
        UIManager.isPickup = true
        // From this tap on, every rebuild scrolls the nested list to its end.
        isRefreshView = true
        when (v.id) {
            com.ode.customer.R.id.rlParent -> {
                // For a dropdown, a tap opens the spinner popup. For a checkbox, a tap flips the
                // state stored in the icon tag, stores "true" or "false" as a string in item.data
                // and rebuilds the children with scrolling.
                when(item!!.getDataType()){
                    "Conditional-Dropdown" -> spnCustomFieldValues.performClick()
                    "Conditional-Checkbox" -> if (vCustomFieldIcon.tag == R.drawable.ic_icon_checkbox_ticked) {
                        vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_unticked
                        vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_unticked)
                        tvPlaceHolder.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.colorHint
                            )
                        )
                        item!!.data = "false"
                        performSaveActionForCheckbox("false", true)
                    } else {
                        vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_ticked
                        vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_ticked)
                        tvPlaceHolder.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.primary_text_color
                            )
                        )
                        item!!.data = "true"
                        performSaveActionForCheckbox("true", true)
                    }
                }
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the prompt and clears the value to "". Any other position maps back with
        // an offset of one, e.g. position 2 reads dropdown entry 1.
        item!!.data = (if (position == 0) "" else item!!.getDropdown()[position - 1].getValue())
        // The placeholder falls back to the prompt text when the value is empty.
        tvPlaceHolder.text = if (item!!.data.toString().length == 0) activity.getString(
            R.string.select_option
        ) else item!!.data.toString()
        // Picking the prompt removes all child views; any real value rebuilds them.
        if (position != 0) setDropDownChildAdapter(
            item!!.data.toString(),
            isRefreshView
        ) else llConditionalFields.removeAllViews()
    }

    // The first child entry holds the fields for its own value, the second those for the other value
    private fun performSaveActionForCheckbox(data: String, refreshView: Boolean) {
        // When there are no child entries, nothing is rebuilt and any existing child views stay in
        // place.
        if (Utils.hasData(item!!.getChildItemList())) {
            val childItems: ArrayList<Item>
            // The second entry is used whenever the first does not match, without checking its
            // value; with no second entry the other value has no fields.
            childItems = if (item!!.getChildItemList().get(0).getValue().equals(data, true)) item!!.getChildItemList().get(0).getItems()
            else if (item!!.getChildItemList().size > 1) item!!.getChildItemList().get(1).getItems()
            else ArrayList()
            setView(childItems, item!!.label, data, refreshView)
        }
    }

    /**
     * Looks for the child entry whose value equals data, ignoring case; if several match, the last
     * one wins. Unlike the checkbox path there is no fallback entry: with no match, all child
     * views are removed.
     */
    private fun setDropDownChildAdapter(data: String, refreshView: Boolean) {
        if (Utils.hasData(item!!.getChildItemList())) {
            var childItem: ChildItem? = null
            for (child in item!!.getChildItemList()) if (child.getValue().equals(
                    data,
                    true
                )
            ) childItem = child
            if (childItem != null) setView(
                childItem.getItems(),
                item!!.label,
                data,
                refreshView
            ) else llConditionalFields.removeAllViews()
        }
    }

    /**
     * Writes data back to item.data, then clears the container and adds one view per shown child,
     * chosen by its data type. Each child is rendered by its own view class. Hidden children and
     * unlisted types add nothing.
     */
    private fun setView(
        childItems: ArrayList<Item>,
        customFieldLabel: String,
        data: String,
        refreshView: Boolean
    ) {
        item!!.data = data
        llConditionalFields.removeAllViews()
        for (i in childItems.indices) {
            // Children take on the parent's read-only flag before they are rendered.
            childItems[i].setReadableFromProfile(item!!.isReadOnly)
            if (childItems[i].isShow()) {
                var v: View? = null
                when (childItems[i].getDataType()) {
                    "Text", "Number", "Email", "Telephone", "URL", "Date", "Date-Time", "Barcode", "Date-Past",
                    "Date-Future", "Datetime-Past", "Datetime-Future", "Date-Today" -> {
                        val textView = SignupCustomFieldTextView(activity)
                        v = textView.render(childItems[i])
                    }

                    "Conditional-Dropdown", "Conditional-Checkbox" -> {
                        // A nested conditional field gets its own instance, with its own state and
                        // its own container for child views.
                        val conditionalView = SignupCustomFieldConditionalView(activity)
                        v = conditionalView.render(childItems[i])
                    }
                    "Dropdown", "Checkbox" -> {
                        val checkboxView = CustomFieldCheckbox(activity)
                        v = checkboxView.render(childItems[i])
                    }
                    "Checklist" -> {
                        val checkListView = CustomFieldCheckList(activity)
                        v = checkListView.render(childItems[i])
                    }
                    "Document" -> {
                        // A document field is rendered only inside these two activity types. In
                        // any other activity v stays null and nothing is added.
                        if (activity is SignupCustomFieldsActivity) {
                            val fieldDocumentView = CustomFieldDocumentView(
                                activity, activity, 0
                            )
                            v = fieldDocumentView.render(childItems[i])
                        } else if (activity is MoreInfoActivity) {
                            val fieldDocumentView = CustomFieldDocumentView(
                                activity, activity, 0
                            )
                            v = fieldDocumentView.render(childItems[i])
                        }
                    }
                    "Image" -> {
                        // Requires the host activity to implement CustomFieldListener, since it is
                        // cast to that type here.
                        val imageFieldView = CustomFieldImageView(activity, activity as CustomFieldListener)
                        v = imageFieldView.render(childItems[i])
                    }
                    else -> {}
                }
                if (v != null) llConditionalFields.addView(v)
            }
        }
        conditionalScrollView?.let {
            // The scroll is posted so it runs after the new children are laid out, which lets
            // FOCUS_DOWN reach the real bottom.
            if (refreshView) conditionalScrollView.post {
                conditionalScrollView.fullScroll(
                    View.FOCUS_DOWN
                )
            }
        }
    }

    /**
     * Hands this instance, not the inflated View, back through Item.Listener.
     */
    override fun getView(): Any {
        return this
    }

    /**
     * Intentionally empty; clearing the value is handled by selecting position 0 in
     * onItemSelected.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
