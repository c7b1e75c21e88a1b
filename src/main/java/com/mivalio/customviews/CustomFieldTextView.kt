/*
 * Builds and binds one input row for a text-like custom field of an Item, choosing keyboard, icon
 * and tap behaviour from the item's data type. render must run first: it stores the item,
 * registers this object as the item's listener and fills the field, and from then on every text
 * change is written back into item.data, with telephone values prefixed by the shown dial code.
 * Date types open a date picker, and the datetime types chain on to a time picker; both write a
 * formatted string into the field, which updates the item the same way. Barcode fields offer
 * scanning or manual entry, and tapping the dial code opens a country picker. Several actions cast
 * the context to CheckOutActivity for its fragment manager, so the row must be hosted by that
 * activity.
 */
package com.mivalio.customviews

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.google.zxing.integration.android.IntentIntegrator
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.CountryPickerListener
import com.mivalio.R
import com.mivalio.activity.CheckOutActivity
import com.mivalio.activity.WebViewActivity
import com.mivalio.appdata.Restring
import com.mivalio.dialog.OptionsDialog
import com.mivalio.fragment.picker.DatePickerFragment
import com.mivalio.fragment.picker.TimePickerFragment
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.Item
import com.mivalio.plugin.MaterialEditText
import com.mivalio.utility.DateUtils
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

import java.util.Calendar
import java.util.Locale

/**
 * This class is used for rendering TEXT type of custom fields dynamically.
 */
class CustomFieldTextView(private val context: Context, private val customFieldListener: CustomFieldListener) : Item.Listener, TextWatcher, View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnFocusChangeListener, CountryPickerListener {
    /**
     * Serves as the log tag and also as the fragment tag under which the date and time pickers are
     * shown.
     */
    private val TAG = "CustomFieldTextView"
    private val view: View
    private val tvLabel: TextView
    private val etCustomFieldValue: MaterialEditText
    private val tvCountryCode: TextView
    private val llCountryCode: LinearLayout
    private val vCustomFieldIcon: ImageView
    private val llParent: LinearLayout
    private val vwBottom: View
    /**
     * Created in init; onClick re-creates it if it is ever null before showing it.
     */
    private var countryPicker: CountryPicker? = null

    /**
     * The layout is inflated with no parent, and the caller attaches the view that render returns.
     * The dial code first comes from the SIM country, falling back to "+1"; render may replace it
     * with the code split from a saved telephone number.
     */
    init {
        view = LayoutInflater.from(context).inflate(R.layout.layout_custom_field_text, null)
        tvLabel = view.findViewById(com.ode.customer.R.id.tvLabel)
        etCustomFieldValue = view.findViewById(R.id.etCustomFieldValue)
        tvCountryCode = view.findViewById(com.ode.customer.R.id.tvCountryCode)
        llCountryCode = view.findViewById(R.id.llCountryCode)
        etCustomFieldValue.addTextChangedListener(this)
        vCustomFieldIcon = view.findViewById(R.id.vCustomFieldIcon)
        llParent = view.findViewById(R.id.llParent)
        vwBottom = view.findViewById(R.id.vwBottom)

        countryPicker = CountryPicker.newInstance(Restring.getString(context, R.string.select_country))
        countryPicker!!.setListener(this)
        val country = Country.getCountryFromSIM(context)
        tvCountryCode.text = if (country != null) country.dialCode else "+1"
        llCountryCode.setOnClickListener(this)
    }

    /**
     * Stays null until render runs, and every item!! below relies on render having been called
     * first.
     */
    private var item: Item? = null
    fun render(item: Item): View {
        // This must come before the setText calls below: each setText fires afterTextChanged,
        // which dereferences item. As a result the value shown here is also written back, so an
        // item.input shown here becomes item.data.
        this.item = item
        item.setListener(this)
        // The display name gets underscores turned to spaces, its first letter in upper case and
        // the rest in lower case, so "pickup_note" becomes "Pickup note". A non-empty displayName
        // is needed, since substring(1) and substring(0, 1) need at least one character.
        etCustomFieldValue.hint = Restring.getString(context, R.string.enter) + " " +
                item.displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) + item.displayName.replace("_", " ").substring(1).lowercase(Locale.getDefault())
        // A Telephone item with data falls through to the split below. A Telephone item with only
        // input shows that input, and its dial code keeps the SIM default.
        if (item.data != null && item.dataType != "Telephone") {
            etCustomFieldValue.setText(item.data.toString())
        } else if (item.input != null && item.data == null) {
            etCustomFieldValue.setText(item.input.toString())
        } else {
            // A saved telephone number is split into its dial code and the number; when the split
            // throws, the SIM country's dial code is used and the data shown as it is.
            if (item.dataType == "Telephone") {
                try {
                    val phoneNumber = Utils.splitNumberByCode(context, item.data.toString())
                    tvCountryCode.text = phoneNumber[0]
                    etCustomFieldValue.setText(phoneNumber[1])
                } catch (e: Exception) {
                    val country: Country? = Country.getCountryFromSIM(context)
                    tvCountryCode.text = if (country != null) country.dialCode else "+1"
                    if (item.data != null) etCustomFieldValue.setText(item.data.toString())
                }
            } else {
                // Other types have neither data nor input here, so the field starts empty.
                etCustomFieldValue.setText("")
            }
        }
        // The label is compared ignoring case; only this field may wrap onto several lines.
        if (item.label.equals("task_details", true)) {
            etCustomFieldValue.setSingleLine(false)
        }

        // Types not listed here keep the layout's default input type and icon.
        when (item.dataType) {
            "Text" -> {
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_text_inactive)
            }
            "Number" -> {
                etCustomFieldValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_number_inactive)
            }
            "URL" -> {
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_url_inactive)
            }
            "Email" -> {
                etCustomFieldValue.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_email_inactive)
            }
            "Telephone" -> {
                llCountryCode.visibility = View.VISIBLE
                etCustomFieldValue.inputType = InputType.TYPE_CLASS_PHONE
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_contact_unfilled)
            }
            "Date", "Date-Time", "Date-Future", "Date-Today", "Date-Past", "Datetime-Future",
            "Datetime-Past" -> {
                // With touch focus off, a tap reaches the click listener and opens the date picker
                // instead of the keyboard. Reading listener here also sets UIManager.isPickup
                // during render.
                etCustomFieldValue.isFocusableInTouchMode = false
                etCustomFieldValue.setOnClickListener(listener)
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_pickup_before_inactive)
            }
            "Barcode" -> {
                etCustomFieldValue.isFocusableInTouchMode = false
                // Barcode taps go to onClick, which offers a scan or manual entry. The focus
                // listener turns touch focus off again once manual entry loses focus.
                etCustomFieldValue.onFocusChangeListener = this
                etCustomFieldValue.setOnClickListener(this)
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_scan_inactive)
            }
        }
        // Uses the same capitalisation as the hint, without the "enter" prefix.
        tvLabel.text = String.format("%s%s", item.displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()), item.displayName.replace("_", " ").substring(1).lowercase(Locale.getDefault()))
        // A read-only field whose text is empty is hidden together with the dial code, leaving
        // only the label.
        if (item.isReadOnly) {
            etCustomFieldValue.isEnabled = false

            val text = Utils.get(etCustomFieldValue)
            if (text.isEmpty()) {
                etCustomFieldValue.visibility = View.GONE
                llCountryCode.visibility = View.GONE
            }
            // A read-only URL stays enabled only so that a tap can open it; touch focus is off, so
            // the text cannot be edited.
            if ("URL" == item.dataType) {
                etCustomFieldValue.isEnabled = true
                etCustomFieldValue.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                etCustomFieldValue.isFocusableInTouchMode = false
                etCustomFieldValue.setOnClickListener(listener)
            }
        }
        return view
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * For Telephone the dial code is prepended, so "+1" and "5550100" store "+15550100". An
     * emptied number stores "" rather than a bare dial code.
     */
    override fun afterTextChanged(s: Editable) {
        if (item!!.dataType == "Telephone") {
            item!!.data = if (s.toString().isEmpty()) "" else Utils.get(tvCountryCode) + s
        } else {
            item!!.data = s.toString()
        }
    }

    override fun getView(): Any {
        return this
    }

    /**
     * Only barcode fields use this object as their click listener; date and URL fields use
     * listener instead. The dial-code row is the other source.
     */
    override fun onClick(v: View) {
        UIManager.isPickup = true
        when (v.id) {
            R.id.etCustomFieldValue -> {
                customFieldListener.setCustomFieldPosition(item)
                scanBarcodePopup(Restring.getString(context, R.string.add_barcode))
            }
            R.id.llCountryCode -> {
                Utils.hideSoftKeyboard(context, llCountryCode)
                if (countryPicker == null) {
                    countryPicker = CountryPicker.newInstance(Restring.getString(context, R.string.select_country))
                    countryPicker!!.setListener(this)
                }
                // This requires the context to be a CheckOutActivity; any other host fails the
                // cast.
                countryPicker!!.show((context as CheckOutActivity).supportFragmentManager, "COUNTRY_PICKER")
            }
            else -> {}
        }
    }

    /**
     * This method is used to show the scan barcode dialog.
     */
    private fun scanBarcodePopup(message: String) {
        // The positive button starts a ZXing scan through IntentIntegrator from the hosting
        // activity, so the scan result is delivered to that activity rather than here.
        // setCustomFieldPosition in onClick runs first, and addBarcode is the way a result gets
        // back into this field.
        OptionsDialog.Builder(context)
                .message(message)
                .positiveButton(Restring.getString(context, R.string.scan))
                .negativeButton(Restring.getString(context, R.string.manually)).listener(object : OptionsDialog.Listener {
                    override fun performPositiveAction(purpose: Int, backpack: Bundle?) {
                        val activity: Activity = context as Activity
                        val integrator = IntentIntegrator(activity)
                        integrator.setOrientationLocked(false)
                        integrator.initiateScan()
                    }

                    override fun performNegativeAction(purpose: Int, backpack: Bundle?) {
                        addBarcodeManually()
                    }
                }).build().show()
    }

    /**
     * Each read sets UIManager.isPickup and builds a new listener. Date types get a picker bounded
     * by their type, while URL taps open the link and return without a picker.
     */
    private val listener: View.OnClickListener
        get() {
            UIManager.isPickup = true
            return View.OnClickListener { v ->
                val dialogFragment = DatePickerFragment()
                dialogFragment.setListener(this@CustomFieldTextView)
                val now = System.currentTimeMillis()
                // Future types bound the picker from now, Past types up to now, and Date-Today
                // both ways. Datetime-Past allows up to one minute after now (60 * 1000 ms).
                when (item!!.dataType) {
                    "Date-Future" -> dialogFragment.minDate = now
                    "Datetime-Future" -> dialogFragment.minDate = now
                    "Date-Today" -> {
                        dialogFragment.minDate = now
                        dialogFragment.maxDate = now
                    }
                    "Date-Past" -> dialogFragment.maxDate = now
                    "Datetime-Past" -> dialogFragment.maxDate = now + 60 * 1000
                    "URL" -> if (etCustomFieldValue.text.toString().contains("http")) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url_webview", etCustomFieldValue.text.toString())
                        intent.putExtra("header_webview", Restring.getString(context, R.string.app_name))
                        context.startActivity(intent)
                    } else {
                        Utils.snackBar(context, Restring.getString(context, R.string.invalid_url), etCustomFieldValue)
                    }
                }
                // A link opens no date picker.
                if (item!!.dataType == "URL") return@OnClickListener
                // The stored month is zero-based, so January is month 0.
                if ((year > 0 && month >= 0) && day > 0) {
                    // The date picked last time is preset only once one has been picked. Before
                    // that, year is still 0 and the fragment keeps its own default.
                    dialogFragment.day = day
                    dialogFragment.month = month
                    dialogFragment.year = year
                }
                // Both the date and the time picker are shown with the same TAG.
                dialogFragment.show((context as CheckOutActivity).supportFragmentManager, TAG)
            }
        }

    /**
     * This method is responsible for adding the scanned barcode into the appropriate custom field.
     *
     * @param contents The scanned barcode number.
     */

    fun addBarcode(contents: String) {
        // setText fires afterTextChanged, so the scanned contents are also stored in item.data.
        etCustomFieldValue.setText(contents)
    }

    private var year = 0
    private var month = 0 //Starts from Zero.
    private var day = 0
    private var hour = -1 //None picked yet.
    private var minute = 0

    /**
     * This method is called once the date has been selected.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The picked parts are kept so that the next picker opens on them and so that onTimeSet
        // can build the full string.
        this.year = year
        this.month = month
        this.day = day
        when (item!!.dataType) {
            "Date-Time", "Datetime-Future", "Datetime-Past" -> {
                // For the datetime types nothing is written yet; the time picker follows only when
                // the picker view is still shown, and onTimeSet writes the text.
                if (view.isShown)
                    showTimePicker()
                return
            }
        }

        // The month is stored from zero, hence the +1: month 0 and day 7 give "1/7/" followed by
        // the year.
        var date = (month + 1).toString() + "/" + day + "/" + year
        // On API 21 and 22 the date is checked again against its type, and an out-of-range pick
        // becomes "", which clears the field and item.data.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            date = selectedDateInLollipopDevices
        }
        Log.e(TAG, date)
        etCustomFieldValue.setText(date)
    }

    /**
     * Only for android version 5.0 and 5.1.
     * On these android versions preventing custom fields of type "Date-Future",
     * "Date-Past", "Date-Today" to select past or future date based on the type of field.
     *
     * @return selected date in M/D/YYYY format else empty string on wrong selection of date.
     */
    private val selectedDateInLollipopDevices: String
        get() {
            val todayDate = Calendar.getInstance()
            todayDate.timeInMillis = System.currentTimeMillis()
            val selectedDate = Calendar.getInstance()
            // This is Calendar.set(year, month, day); the time of day stays the current one and
            // plays no part in the comparisons below.
            selectedDate[year, month] = day

            Log.i("selectedDate", "=$selectedDate")
            Log.i("taskDate", "=$todayDate")
            Log.i("taskDateYaer", "=" + todayDate[Calendar.YEAR])
            Log.i("taskDateMonth", "=" + todayDate[Calendar.MONTH])
            Log.i("taskDateDay", "=" + todayDate[Calendar.DATE])
            var date = (month + 1).toString() + "/" + day + "/" + year
            // The dates are compared whole, as year, month and day in one number.
            val picked = year * 10000 + month * 100 + day
            // Since a day is at most 31, one month step (100) outweighs any day, and one year step
            // (10000) outweighs any month. The sums therefore order like the dates: month 11, day
            // 3 adds 1103, and month 10, day 31 adds 1031.
            val today = todayDate[Calendar.YEAR] * 10000 + todayDate[Calendar.MONTH] * 100 + todayDate[Calendar.DAY_OF_MONTH]
            when (item!!.dataType) {
                "Date-Future" -> {
                    if (picked < today) {
                        Utils.snackBar(context as Activity, Restring.getString(context, R.string.please_select_future_date))
                        date = ""
                    }
                }
                "Date-Today" -> {
                    // Date-Today accepts only an exact match on year, month and day of month.
                    if (!(year == todayDate[Calendar.YEAR] &&
                            month == todayDate[Calendar.MONTH] &&
                            day == todayDate[Calendar.DAY_OF_MONTH])) {
                        Utils.snackBar(context as Activity, Restring.getString(context, R.string.please_select_today_date))
                        date = ""
                    }
                }
                "Date-Past" -> {
                    if (picked > today) {
                        Utils.snackBar(context as Activity, Restring.getString(context, R.string.please_select_past_date))
                        date = ""
                    }
                }
            }
            return date
        }

    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        // The time is stored even when the pick is rejected below, so showTimePicker offers it
        // again next time.
        this.hour = hour
        this.minute = minute
        if (item!!.dataType == "Datetime-Past") {
            // Each year, month, day and hour is compared on its own against the current value.
            // Within the current hour the minute must also be later than now; when all of this
            // holds, the pick is refused with a snack bar and the field is left unchanged.
            var validDate = (year >= Calendar.getInstance()[Calendar.YEAR] && month >= Calendar.getInstance()[Calendar.MONTH]
                    && day >= Calendar.getInstance()[Calendar.DATE] && hour >= Calendar.getInstance()[Calendar.HOUR_OF_DAY])
            if (hour == Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
                validDate = validDate && minute > Calendar.getInstance()[Calendar.MINUTE]
            }
            if (validDate) {
                Utils.snackBar(context as Activity, Restring.getString(context, R.string.please_select_past_date_time))
                return
            }
        } else if (item!!.dataType == "Datetime-Future") {
            // The mirror of the Past rule: each part must be at or before the current value and,
            // within the current hour, the minute must be earlier than now for the pick to be
            // refused.
            var validDate = (year <= Calendar.getInstance()[Calendar.YEAR] && month <= Calendar.getInstance()[Calendar.MONTH]
                    && day <= Calendar.getInstance()[Calendar.DATE] && hour <= Calendar.getInstance()[Calendar.HOUR_OF_DAY])
            if (hour == Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
                validDate = validDate && minute < Calendar.getInstance()[Calendar.MINUTE]
            }

            if (validDate) {
                Utils.snackBar(context as Activity, Restring.getString(context, R.string.please_select_future_date_time))
                return
            }
        }
        // The text becomes "M/D/YYYY" followed by a space and the time from DateUtils in 12-hour
        // form.
        val time = DateUtils.getInstance().getTimeIn12Hours(hour, minute)
        val date = (month + 1).toString() + "/" + day + "/" + year
        etCustomFieldValue.setText(String.format("%s %s", date, time))
    }

    /**
     * Method is called to show TimePicker dialog.
     */
    private fun showTimePicker() {
        val timePickerFragment = TimePickerFragment()
        timePickerFragment.setListener(this)
        // A time picked before is restored, on the hour and at midnight too.
        if (hour >= 0) {
            timePickerFragment.hour = hour
            timePickerFragment.minute = minute
        }
        timePickerFragment.show((context as CheckOutActivity).supportFragmentManager, TAG)
    }

    /**
     * This method is used for adding barcode manually
     */
    private fun addBarcodeManually() {
        // Turning touch focus on and requesting focus lets the user type the barcode.
        // onFocusChange turns it off again, so the next tap brings the scan dialog back.
        etCustomFieldValue.isFocusableInTouchMode = true
        etCustomFieldValue.requestFocus()
        Utils.showSoftKeyboard(context)
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // This only runs for barcode fields, the only type that registers this focus listener.
        if (!hasFocus) {
            etCustomFieldValue.isFocusableInTouchMode = false
        }
    }

    /**
     * The picker set up in init or onClick is dismissed here. Focus returns to the number, so
     * typing can continue with the new code.
     */
    override fun onSelectCountry(name: String, code: String, dialCode: String, flagDrawableResID: Int) {
        // The stored number takes the new dial code at once, as the text itself does not change.
        if (etCustomFieldValue.text.toString().isNotEmpty()) item!!.data = dialCode + etCustomFieldValue.text.toString()
        tvCountryCode.text = dialCode
        etCustomFieldValue.requestFocus()
        countryPicker!!.dismiss()
    }

    /**
     * This method set the error message and scroll to the error view.
     *
     * @param message    error message which to be shown.
     * @param scrollView scrollView to which I have to scroll.
     */
    fun setError(message: String, scrollView: NestedScrollView?) {
        // When a scroll view is given, it scrolls to the whole row (llParent), not just the input,
        // so the label stays visible with the error.
        Utils.setError(etCustomFieldValue, message)
        if (scrollView != null) {
            Utils.scrollToView(scrollView, llParent)
        }
    }
}
