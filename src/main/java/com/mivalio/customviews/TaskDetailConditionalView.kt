/*
 * Shows one conditional custom field, either a checkbox or a dropdown, and nests the field views
 * for the chosen value underneath it. render binds an Item, registers this object as that item's
 * listener, sets up the icon or spinner, and builds the child group for the value already saved.
 * After that, clicks on the row toggle the checkbox or open the spinner, and spinner selections
 * write the new value into item.data. Both paths rebuild the children through setView, which
 * clears llConditionalFields and renders one view per visible child item by its dataType. Nested
 * conditional items get their own instance, so the nesting can go several levels deep.
 */
package com.mivalio.customviews

import android.annotation.SuppressLint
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
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.mivalio.R
import com.mivalio.activity.TaskDetailsActivity
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.ChildItem
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

import java.util.Locale

/**
 * activity is passed on to every nested field view, and its userData must be non-null when plain
 * field types are rendered as children.
 */
class TaskDetailConditionalView(
    val activity: TaskDetailsActivity,
    private val context: Context,
    private val customFieldListener: CustomFieldListener?
) : Item.Listener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Stays null until render runs, and the click, selection and child-building methods all
     * dereference it with !!, so render must be called first.
     */
    private var item: Item? = null
    /**
     * Inflated without a parent, so the caller must add the returned view from render to its own
     * layout.
     */
    private val view =
        (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.layout_task_detail_custom_field_template, null)
    private val TAG = "TaskDetailConditionalView"
    private val tvLabel: TextView = view.findViewById(com.ode.customer.R.id.tvLabel)
    private val vwBottom = view.findViewById<View>(R.id.vwBottom)

    private val rlParent = view.findViewById<RelativeLayout>(com.ode.customer.R.id.rlParent)
    private val tvPlaceHolder: TextView = view.findViewById(R.id.tvPlaceHolder)
    private val tvCheckbox = view.findViewById<TextView>(R.id.tvCheckbox)
    private val vCustomFieldIcon = view.findViewById<ImageView>(R.id.vCustomFieldIcon)
    private val spnCustomFieldValues = view.findViewById<Spinner>(R.id.spnCustomFieldValues)

    private val llConditionalFields = view.findViewById<LinearLayout>(R.id.llConditionalFields)

    // Spinner position of the selected value; 0 is the "-" placeholder entry
    private var lastPosition:Int=0
    init {
        // The bottom line stays hidden until setError shows it in red, and the next click on the
        // row hides it again.
        vwBottom.visibility = View.GONE
        Utils.setOnClickListener(this, rlParent)
    }

    @SuppressLint("DefaultLocale")
    fun render(item: Item): View {
        this.item = item
        item.listener = this

        // Builds the title from displayName by turning underscores into spaces and using sentence
        // case, so "delivery_NOTE" becomes "Delivery note".
        val title =
            item.displayName.replace("_", " ").substring(0, 1)
                .uppercase(Locale.getDefault()) +
                    item.displayName.replace("_", " ").substring(1)
                        .lowercase(Locale.getDefault())

        val builder = SpannableStringBuilder()
        builder.append(title)
        when (item.dataType) {
            "Conditional-Checkbox" -> {

                // Only the text "true", in any case, counts as ticked, and every other value shows
                // as unticked.
                val isTicked = item.data.toString().equals("true", true)
                // The tag keeps the current drawable id so onClick can tell the state from the
                // icon instead of parsing item.data again.
                vCustomFieldIcon.tag =
                    if (isTicked) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked
                vCustomFieldIcon.setBackgroundResource(if (isTicked) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked)
                tvPlaceHolder.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isTicked) R.color.primary_text_color else R.color.colorHint
                    )
                )
                tvPlaceHolder.text = title
                tvPlaceHolder.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_normal)
                )
                tvLabel.visibility = View.GONE
                // Builds the child group for the saved tick state right away, so the dependent
                // fields appear on first display.
                performSaveActionForCheckbox("$isTicked")

            }

            "Conditional-Dropdown" -> {
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_dropdown_closed)
                item.dropdown?.let {
                    // The array has one extra slot because entry 0 is the "-" placeholder, so
                    // spinner position p matches dropdown[p - 1].
                    val values = arrayOfNulls<String>(it.size + 1)
                    values[0] = "-"
                    for (i in it.indices) {
                        val value = it[i].value
                        values[i + 1] = value

                        // Compares trimmed values and ignores case, and a later match overwrites
                        // an earlier one. For example, with entries [A, B] and data "b ",
                        // lastPosition becomes 2.
                        if(item.data.toString().trim().equals(value.trim(), true)){
                            lastPosition=i + 1
                        }
                    }
                    val dataAdapter = ArrayAdapter(
                        context,
                        R.layout.layout_custom_field_drop_down_list_item,
                        values
                    )
                    spnCustomFieldValues.adapter = dataAdapter
                    // The listener is attached before setSelection, so the selection callback can
                    // also rebuild these children. setView clears the container first, so a second
                    // build does not duplicate rows.
                    spnCustomFieldValues.onItemSelectedListener = this
                    Log.i("DropDown", "==${item.data}")
                    spnCustomFieldValues.setSelection(lastPosition)
                    // Children are built only when the saved value matched an entry; otherwise the
                    // spinner rests on "-" and no child group shows.
                    if(!lastPosition.equals(0)){
                        setDropDownChildAdapter(item.data.toString())
                    }
                }
                tvLabel.text = builder

            }
        }
        // A disabled row gets no clicks, so a read-only field cannot be toggled or opened. A
        // checkbox keeps its icon so its state is still visible.
        if (item.isReadOnly) {
            view.findViewById<View>(com.ode.customer.R.id.rlParent).isEnabled = false
            if (item.dataType != "Conditional-Checkbox") {
                vCustomFieldIcon.visibility = View.GONE
            }
        }
        return view
    }

    /**
     * Shows the message in tvCheckbox with a red bottom line and scrolls to this row, and the next
     * click on the row clears both.
     */
    fun setError(message: String?, scrollView: NestedScrollView?) {
        tvCheckbox.text = message
        tvCheckbox.visibility = View.VISIBLE
        vwBottom.visibility = View.VISIBLE
        vwBottom.setBackgroundResource(R.color.colorRed)
        Utils.scrollToView(scrollView, rlParent)

    }


    override fun onClick(v: View) {
        // Set on every click, before the view id is checked.
        UIManager.isPickup = true
        when (v.id) {
            com.ode.customer.R.id.rlParent -> {
                tvCheckbox.visibility = View.GONE
                vwBottom.visibility = View.GONE
                vwBottom.setBackgroundResource(R.color.separator_color)
                // A dropdown hands the click to the spinner. A checkbox flips the tagged icon and
                // hint colour, writes "true" or "false" into item.data, and rebuilds the children
                // for the new value.
                when (item!!.dataType) {
                    "Conditional-Dropdown" -> {
                        spnCustomFieldValues.performClick()
                    }
                    "Conditional-Checkbox" -> {
                        if (vCustomFieldIcon.tag == R.drawable.ic_icon_checkbox_ticked) {
                            vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_unticked
                            vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_unticked)
                            tvPlaceHolder.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorHint
                                )
                            )
                            item!!.data="false"
                            performSaveActionForCheckbox("false")
                        } else {
                            vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_ticked
                            vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_ticked)
                            tvPlaceHolder.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.primary_text_color
                                )
                            )
                            item!!.data="true"
                            performSaveActionForCheckbox("true")
                        }
                    }
                }

            }
            else -> {
            }
        }
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 clears the value to an empty string. Any other position maps to
        // dropdown[position - 1], so position 2 stores the value of dropdown[1].
        this.item!!.data= if(position==0) "" else item!!.dropdown[position-1].value
       // An empty value shows "-" so the placeholder never goes blank.
       tvPlaceHolder.text= if (this.item!!.data.toString().isEmpty()) "-" else this.item!!.data.toString()
        if(!position.equals(0)) {
            setDropDownChildAdapter(this.item!!.data.toString())
        }else{
            // Choosing the "-" entry removes every nested child view.
            llConditionalFields.removeAllViews()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Picks which child group to show for a checkbox value. Entry 0 is used when its value
     * matches, ignoring case. Any other value falls to entry 1, and with no entry 1 no group shows.
     */
    private fun performSaveActionForCheckbox(newValue: String) {
        // When Utils.hasData rejects the child list, nothing changes and any child views already
        // shown stay in place. For example, with entries "true" and "false" and newValue "false",
        // entry 0 fails to match and entry 1 is shown.
        if (Utils.hasData(item!!.childItemList)) {
            if(item!!.childItemList[0].value.equals(newValue,true)){
                setView(item!!.childItemList[0].items,item!!.label,newValue)
            }else if (item!!.childItemList.size > 1){
                setView(item!!.childItemList[1].items,item!!.label,newValue)
            }else llConditionalFields.removeAllViews()
        }
    }

    /**
     * Chooses the child group whose value equals the selected text, ignoring case, and the last
     * match wins. With no match the container is cleared; with no child list data it is left
     * untouched.
     */
    private fun setDropDownChildAdapter(value: String) {
        if (Utils.hasData(item!!.childItemList)) {
            var selectedChild:ChildItem?=null
            for(child in item!!.childItemList){
                if(child!!.value.equals(value,true)){
                    selectedChild=child
                }
            }
            if(selectedChild!=null) {
                setView(selectedChild.items, item!!.label, value)
            }else{
                llConditionalFields.removeAllViews()
            }
        }
    }

    /**
     * Clears the container and then adds one view for each child whose isShow is set. Each shown
     * child has isReadableFromProfile set to true before it is rendered.
     */
    private fun setView(items: ArrayList<Item>?, label: String?, value: String) {
        llConditionalFields.removeAllViews()
         for(child in items!!) {
             if (child!!.isShow) {
                 child.isReadableFromProfile = true
                val view:View?= when (child.dataType) {
                     "Barcode", "Telephone", "URL", "Number", "Email", "Text", "Dropdown", "Checkbox","Date","Date-Past","Date-Future","Date-Time","Datetime-Past","Datetime-Future","Date-Today" -> {

                         // All of these plain types share one renderer, and it reads
                         // activity.userData with !!.
                         TaskDetailsCustomField(
                             activity,
                             activity.userData!!
                         ).render(child)
                    }
                    "Checklist"->{
                        CustomFieldCheckList(
                            activity
                        ).render(child)
                    }
                     "BarcodeVerification" -> {
                         BarcodeVerificationView(
                            activity
                        ).render(child)
                     }
                         "Image"->{
                             TaskDetailsCustomFieldImage(
                                 activity,
                                 context
                             ).renderImages(child)
                         }
                       "Table"->{
                           CustomFieldTableView(
                               activity,
                               null
                           ).render(child)
                       }
                       "Document"->{
                           // The literal 1 is passed through to CustomFieldDocumentView unchanged.
                           CustomFieldDocumentView(
                               activity,
                               null,
                               1
                           ).render(child)
                       }
                    "Conditional-Dropdown","Conditional-Checkbox"->{
                        // A nested conditional field gets a new instance with no listener, so its
                        // own children nest one level deeper inside this container.
                        TaskDetailConditionalView(activity,context,null).render(child)
                    }
                     else->{
                        // Children with any other dataType produce no view and are skipped.
                        null
                    }
                }
                 if(view!=null) {
                     llConditionalFields.addView(view)
                 }
            }
        }
    }

    /**
     * Returns this controller to the Item, whose listener was set to this object in render.
     */
    override fun getView(): Any {
        return this
    }

}
