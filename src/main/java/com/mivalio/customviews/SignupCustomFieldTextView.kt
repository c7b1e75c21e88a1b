/*
 * Builds one editable sign-up field from an Item and keeps the typed value written back into that
 * item. render fills the inflated layout from the item, choosing the hint, label, input type, icon
 * and click behaviour by the item's dataType. Every text change then goes through afterTextChanged
 * into item.setData, so the picker callbacks (date, time, country, barcode) only need to set the
 * EditText text. The date and time pickers share the year, month, day, hour and minute fields,
 * which onDateSet and onTimeSet fill in and the next opening of a picker reads back. render must
 * run before any text change, because item is lateinit.
 */
package com.mivalio.customviews

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat

import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.CountryPickerListener
import com.mivalio.R
import com.mivalio.activity.MoreInfoActivity
import com.mivalio.activity.SignupCustomFieldsActivity
import com.mivalio.activity.WebViewActivity
import com.mivalio.fragment.picker.DatePickerFragment
import com.mivalio.fragment.picker.TimePickerFragment
import com.mivalio.models.userdata.Item
import com.mivalio.utility.DateUtils
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

import java.util.Calendar
import java.util.Locale

/**
 * To store input details of text in input field and to render it view.
 */
class SignupCustomFieldTextView(private val activity: Activity) : Item.Listener, TextWatcher,
    View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
    View.OnFocusChangeListener, CountryPickerListener {
    /**
     * The inflated field layout.
     */
    private val view: View

    /**
     * The Tv label.
     */
    private lateinit var tvLabel: TextView

    /**
     * The Et custom field value.
     */
    private lateinit var etCustomFieldValue: EditText

    /**
     * The Tv country code.
     */
    private lateinit var tvCountryCode: TextView

    /**
     * The Ll country code.
     */
    private lateinit var llCountryCode: LinearLayout

    /**
     * The Country picker.
     */
    private var countryPicker: CountryPicker? = null

    /**
     * The Item.
     */
    private lateinit var item: Item

    /**
     * The V custom field icon.
     */
    private lateinit var vCustomFieldIcon: ImageView

    /**
     * The Year.
     */
    private var year = 0

    /**
     * The Month.
     */
    private var month = 0

    /**
     * The Day.
     */
    private var day = 0

    /**
     * The Hour, -1 until one is picked.
     */
    private var hour = -1

    /**
     * The Minute.
     */
    private var minute = 0

    /**
     * Constructor -SignupCustomFieldTextView
     *
     * @param activity initiate activity
     */
    init {
        // The layout is inflated with no parent, so the View returned by render has to be attached
        // by the caller.
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.layout_custom_field_text, null)
        tvLabel = view.findViewById(R.id.tvLabel)
        etCustomFieldValue = view.findViewById(R.id.etCustomFieldValue)
        tvCountryCode = view.findViewById(R.id.tvCountryCode)
        llCountryCode = view.findViewById(R.id.llCountryCode)
        // The watcher is registered before item exists, so a text change before render would read
        // an uninitialized item; render assigns item before its first setText.
        etCustomFieldValue.addTextChangedListener(this)
        vCustomFieldIcon = view.findViewById(R.id.vCustomFieldIcon)
        countryPicker = CountryPicker.newInstance(activity.getString(R.string.select_country))
        countryPicker!!.setListener(this)
        // The dial code starts from the SIM country or falls back to "+1"; render replaces it for
        // a Telephone item whose stored number can be split.
        val country = Country.getCountryFromSIM(activity)
        tvCountryCode.text = if (country != null) country.dialCode else "+1"
        llCountryCode.setOnClickListener(this)
    }

    /**
     * Render view.
     *
     * @param item the item
     * @return the view
     */
    fun render(item: Item): View {
        // This assignment must come before the setText calls below, because each of them fires
        // afterTextChanged, which writes the shown text back into this item.
        this.item = item
        item.setListener(this)

        //set hint text
        val enterText = activity.getString(R.string.enter)

        // Underscores become spaces, then the first character is upper-cased and the rest
        // lower-cased, so "FIRST_NAME" gives "First name".
        val capitalizedHeaderText: String = item.displayName.replace("_"," ").substring(0, 1).uppercase(Locale.getDefault())+item.displayName.replace("_"," ").substring(1).lowercase(Locale.getDefault())

        etCustomFieldValue.hint = "$enterText ${capitalizedHeaderText}"

        //set data for edittext fields
        if (item.getData().toString().isEmpty()) {
            etCustomFieldValue.setText(item.getData().toString())
        } else {
            if (item.dataType == "Telephone") {
                try {
                    // splitNumberByCode is expected to return the dial code first and the rest of
                    // the number second; any exception, including a short array, falls back to the
                    // SIM dial code and the whole stored value.
                    val value: Array<String> =
                        Utils.splitNumberByCode(activity, item.getData().toString())
                    tvCountryCode.text = value[0]
                    etCustomFieldValue.setText(value[1])
                } catch (e: Exception) {
                    val country = Country.getCountryFromSIM(activity)
                    tvCountryCode.text = if (country != null) country.dialCode else "+1"

                    // Because of the watcher, this text is written back into the item prefixed
                    // with the dial code.
                    etCustomFieldValue.setText(
                        StringBuilder()
                            .append(item.getData().toString().replace("_"," ").substring(0, 1).uppercase(Locale.getDefault()))
                            .append(item.getData().toString().replace("_"," ").substring(1).lowercase(Locale.getDefault())).toString()
                    )
                }
            } else if (item.dataType == "URL") {
                // A URL is shown exactly as stored.
                etCustomFieldValue.setText(item.getData().toString())
            } else {
                // Other values are shown exactly as stored.
                etCustomFieldValue.setText(item.getData().toString())
            }
        }
        // Only a field whose label is task_details, in any letter case, may wrap onto several
        // lines, whatever its dataType.
        if (item.label.equals("task_details", ignoreCase = true)) {
            etCustomFieldValue.setSingleLine(false)
        }

        //set input types and icons
        when (item.dataType) {
            "Telephone" -> {
                llCountryCode.visibility = View.VISIBLE
                etCustomFieldValue.inputType = InputType.TYPE_CLASS_PHONE
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_contact_unfilled)
            }
            "Number" -> {
                etCustomFieldValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_number_inactive)
            }
            "URL" -> {
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_url_inactive)
            }
            "Text" -> {
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_text_inactive)
            }
            "Email" -> {
                etCustomFieldValue.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_email_inactive)
            }
            "Barcode" -> {
                // A Barcode tap cannot focus the box, so it reaches onClick, which opens the scan
                // popup; addBarcodeManually is what makes it typeable.
                etCustomFieldValue.isFocusableInTouchMode = false
                etCustomFieldValue.onFocusChangeListener = this
                etCustomFieldValue.setOnClickListener(this)
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_scan_inactive)
            }
            "Date", "Date-Future", "Datetime-Past", "Datetime-Future", "Date-Today", "Date-Past", "Date-Time" -> {
                etCustomFieldValue.isFocusableInTouchMode = false
                // Reading the listener property builds a new listener and sets UIManager.isPickup
                // here at render time, not at tap time.
                etCustomFieldValue.setOnClickListener(listener)
                vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_pickup_before_inactive)
            }
        }

        //set Label
        val capitalizedSubHeaderText: String =item.displayName.replace("_"," ").substring(0, 1).uppercase(Locale.getDefault())+item.displayName.replace("_"," ").substring(1).lowercase(Locale.getDefault())
        val builder = SpannableStringBuilder()
        builder.append(capitalizedSubHeaderText)
        // The red star is added only when required equals 1; any other value leaves the plain
        // label.
        if (item.required == 1) {
            val start = builder.length
            builder.append("*")
            val end = builder.length
            builder.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvLabel.text = builder

        //enable or disable edittext view according to the readonly
        if (item.isReadOnly) {
            // Read-only fields are disabled, and an empty one is hidden entirely.
            etCustomFieldValue.isEnabled = false
            if (etCustomFieldValue.text.toString().isEmpty()) {
                etCustomFieldValue.visibility = View.GONE
            }
            // A read-only URL is enabled again only so that a tap can open the link; with focus by
            // touch off it still cannot be edited.
            if (item.dataType == "URL") {
                etCustomFieldValue.isEnabled = true
                etCustomFieldValue.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                etCustomFieldValue.isFocusableInTouchMode = false
                etCustomFieldValue.setOnClickListener(listener)
            }
        }
        return view
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * For a Telephone item the stored value is the dial code joined to the number, so "+1" and
     * "5550100" are stored as "+15550100"; clearing the box stores an empty string rather than a
     * bare code.
     */
    override fun afterTextChanged(s: Editable) {
        if (item.dataType == "Telephone") {
            if (s.toString().isEmpty()) {
                item.setData("")
            } else {
                item.setData(tvCountryCode.text.toString() + "" + s)
            }
        } else {
            item.setData(s.toString())
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun onClick(v: View) {
        // The pickup flag is set on every click, before the click is dispatched by view id.
        UIManager.isPickup = true
        when (v.id) {
            // The item and request code 504 are handed to the host activity before its scan popup
            // opens; a host other than these two activities does nothing.
            R.id.etCustomFieldValue -> if (activity is SignupCustomFieldsActivity) {
                activity.setCustomFieldPosition(item)
                activity.setBarcodeRequestCode(504)
                activity.setCustomFieldPosition(item)
                activity.scanBarcodePopup(activity.getString(R.string.add_barcode))
            } else if (activity is MoreInfoActivity) {
                activity.setCustomFieldPosition(item)
                activity.setBarcodeRequestCode(504)
                activity.setCustomFieldPosition(item)
                activity.scanBarcodePopup(activity.getString(R.string.add_barcode))
            }
            R.id.llCountryCode -> {
                Utils.hideSoftKeyboard(activity, llCountryCode)
                // The picker is rebuilt if it is null, and the listener is set again so that the
                // choice reaches onSelectCountry.
                if (countryPicker == null) {
                    countryPicker = CountryPicker.newInstance(activity.getString(R.string.select_country))
                    countryPicker!!.setListener(this)
                }
                if (activity is SignupCustomFieldsActivity) {
                    countryPicker!!.show(activity.supportFragmentManager, "COUNTRY_PICKER")
                } else if (activity is MoreInfoActivity) {
                    countryPicker!!.show(activity.supportFragmentManager, "COUNTRY_PICKER")
                }
            }
        }
    }

    /**
     * Click listener that opens the web view for URL fields or the date picker for date fields
     *
     * @return the listener
     */
    private val listener: View.OnClickListener?
        get() {
            // This runs on each read of the property, so the flag is set when render fetches the
            // listener and not when the user taps.
            UIManager.isPickup = true
            return View.OnClickListener {
                var datePickerFragment: DatePickerFragment? = null
                // URL fields get no date picker, and the null fragment makes the show block below
                // skip them.
                if (item.dataType != "URL") {
                    datePickerFragment = DatePickerFragment()
                    datePickerFragment.setListener(this@SignupCustomFieldTextView)
                }
                val currentTimeMillis = System.currentTimeMillis()
                // Date-Future and Datetime-Future start at now, Date-Past ends at now,
                // Datetime-Past ends one minute (60000 ms) after now, and Date-Today is bounded by
                // now on both sides; Date and Date-Time get no bound.
                when (item.dataType) {
                    "URL" -> {
                        // The web view opens only when the text contains "http"; anything else
                        // shows an invalid-URL snackbar.
                        if (etCustomFieldValue.text.toString().contains("http")) {
                            val intent = Intent(activity, WebViewActivity::class.java)
                            intent.putExtra("url_webview", etCustomFieldValue.text.toString())
                            intent.putExtra("header_webview", activity.getString(R.string.app_name))
                            activity.startActivity(intent)
                            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
                        } else Utils.snackBar(activity, activity.getString(R.string.invalid_url), etCustomFieldValue)
                    }
                    "Date-Future" -> datePickerFragment!!.setMinDate(
                        currentTimeMillis
                    )
                    "Datetime-Past" -> datePickerFragment!!.setMaxDate(
                        currentTimeMillis + 60000
                    )
                    "Datetime-Future" -> datePickerFragment!!.setMinDate(
                        currentTimeMillis
                    )
                    "Date-Today" -> {
                        datePickerFragment!!.setMinDate(currentTimeMillis)
                        datePickerFragment.setMaxDate(currentTimeMillis)
                    }
                    "Date-Past" -> datePickerFragment!!.setMaxDate(
                        currentTimeMillis
                    )
                }
                // Months from the picker are zero-based, so January is month 0.
                if (year > 0 && month >= 0 && day > 0) {
                    // A previous pick is restored only once year and day are positive; their
                    // initial zeros mean nothing was picked yet, so the picker keeps its own
                    // default.
                    datePickerFragment!!.setDay(day)
                    datePickerFragment.setMonth(month)
                    datePickerFragment.setYear(year)
                }
                // The picker is shown only when the host is one of these two activities, each of
                // which provides supportFragmentManager.
                datePickerFragment?.let {
                    if (activity is SignupCustomFieldsActivity) {
                        it.show(
                            activity.supportFragmentManager, TAG
                        )
                    } else if (activity is MoreInfoActivity) {
                        it.show(activity.supportFragmentManager, TAG)
                    }
                }
            }
        }


    /**
     * The listener hands back this wrapper object, not the inflated Android View.
     */
    override fun getView(): Any {
        return this
    }

    /**
     * Add barcode.
     *
     * @param contents the contents
     */
    fun addBarcode(contents: String?) {
        // setText fires afterTextChanged, so the scanned contents are stored into the item as
        // well.
        etCustomFieldValue.setText(contents)
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The date is saved before branching, so that onTimeSet can build the full text and the
        // next opening of the picker can restore it.
        this.year = year
        this.month = monthOfYear
        this.day = dayOfMonth
        when (item.dataType) {
            "Datetime-Future", "Datetime-Past", "Date-Time" -> {
                // The three datetime types go on to the time picker, but only while the date
                // picker's view is still shown.
                if (view.isShown) {
                    showTimePicker()
                }
            }
            else -> {
                // The text is month/day/year with no zero padding and a one-based month, so
                // monthOfYear 0 and dayOfMonth 5 give "1/5/" followed by the year.
                var selectedDate = "" + (monthOfYear + 1) + "/" + dayOfMonth + "/" + year
                // on API 21 and 22 the selected date is re-checked against the field's date rule
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // On these API levels the result may come back empty, which clears the box
                    // and, through the watcher, the item's data.
                    selectedDate = getSelectedDateInLollipopDevices()
                }
                Log.e(TAG, selectedDate)
                etCustomFieldValue.setText(selectedDate)
            }
        }
    }

    private fun getSelectedDateInLollipopDevices(): String {
        // The string is built from the fields that onDateSet has just stored, not from the picker.
        var selectedDate = "" + (month + 1) + "/" + day + "/" + year
        val todayDate = Calendar.getInstance()
        todayDate.timeInMillis = System.currentTimeMillis()
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar[year, month] = day
        Log.i("selectedDate", "=$selectedCalendar")
        Log.i("taskDate", "=$todayDate")
        Log.i("taskDateYaer", "=" + todayDate[Calendar.YEAR])
        Log.i("taskDateMonth", "=" + todayDate[Calendar.MONTH])
        Log.i("taskDateDay", "=" + todayDate[Calendar.DAY_OF_MONTH])
        // The dates are compared whole, as year, month and day in one number.
        val picked = year * 10000 + month * 100 + day
        // Both numbers use the zero-based month, and since month stays under 12 and day under 32
        // the parts never overlap: month 2 and day 5 add 205, the next day adds 206, so a larger
        // number means a later date.
        val today = todayDate[Calendar.YEAR] * 10000 + todayDate[Calendar.MONTH] * 100 + todayDate[Calendar.DAY_OF_MONTH]
        // Equal numbers pass both tests, so today counts as a valid future date and as a valid
        // past date; Date-Today compares the three parts one by one instead.
        when (item.dataType) {
            "Date-Future" -> {
                // A date before today is refused.
                if (picked < today) {
                    selectedDate = ""
                    Utils.snackBar(activity, activity.getString(R.string.please_select_future_date))
                }
            }
            "Date-Today" -> if (!(year == todayDate[Calendar.YEAR] && month == todayDate[Calendar.MONTH] && day == todayDate[Calendar.DAY_OF_MONTH])) {
                selectedDate = ""
                Utils.snackBar(activity, activity.getString(R.string.please_select_today_date))
            }
            "Date-Past" -> if (picked > today) {
                selectedDate = ""
                Utils.snackBar(activity, activity.getString(R.string.please_select_past_date))
            }
        }
        // The string is empty when a rule refuses the date; for other types it is returned
        // unchanged.
        return selectedDate
    }

    override fun onTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
        // The hour and minute are stored before validation, so a refused time is still preset the
        // next time the time picker opens.
        this.hour = hour
        this.minute = minute
        if (item.dataType == "Datetime-Past") {
            // This branch runs only when the year, month, day and hour are each at least the
            // current value, compared one at a time; within it, the current hour with a later
            // minute, or a later hour, shows a snackbar and returns, leaving the box unchanged.
            if (year >= Calendar.getInstance()[Calendar.YEAR] && month >= Calendar.getInstance()[Calendar.MONTH] && day >= Calendar.getInstance()[Calendar.DAY_OF_MONTH] && hour >= Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
                if (hour == Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
                    if (minute > Calendar.getInstance()[Calendar.MINUTE]) {
                        Utils.snackBar(activity, activity.getString(R.string.please_select_past_date_time))
                        return
                    }
                } else {
                    Utils.snackBar(activity, activity.getString(R.string.please_select_past_date_time))
                    return
                }
            }
        } else if (item.dataType == "Datetime-Future") {
            // This mirrors the Datetime-Past branch with every comparison reversed: if each part
            // is at most the current value, an earlier minute in the current hour, or an earlier
            // hour, is refused.
            if (year <= Calendar.getInstance()[Calendar.YEAR] && month <= Calendar.getInstance()[Calendar.MONTH] && day <= Calendar.getInstance()[Calendar.DAY_OF_MONTH] && hour <= Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
                if (hour == Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
                    if (minute < Calendar.getInstance()[Calendar.MINUTE]) {
                        Utils.snackBar(activity, activity.getString(R.string.please_select_future_date_time))
                        return
                    }
                } else {
                    Utils.snackBar(activity, activity.getString(R.string.please_select_future_date_time))
                    return
                }
            }
        }
        // The box gets the month/day/year date, a space, and the time formatted by DateUtils in
        // 12-hour form.
        val time = DateUtils.getInstance().getTimeIn12Hours(hour, minute)
        val date = "" + (month + 1) + "/" + day + "/" + year
        etCustomFieldValue.setText("$date $time")
    }

    private fun showTimePicker() {
        val timePickerFragment = TimePickerFragment()
        timePickerFragment.setListener(this)
        // A previously chosen time is restored, on the hour and at midnight too.
        if (hour >= 0) {
            timePickerFragment.setHour(hour)
            timePickerFragment.setMinute(minute)
        }
        if (activity is SignupCustomFieldsActivity) {
            timePickerFragment.show(activity.supportFragmentManager, TAG)
        } else if (activity is MoreInfoActivity) {
            timePickerFragment.show(activity.supportFragmentManager , TAG)
        }
    }

    /**
     * Add barcode manually.
     */
    fun addBarcodeManually() {
        // The barcode field becomes typeable here, and onFocusChange makes it tap-only again once
        // focus leaves it.
        etCustomFieldValue.isFocusableInTouchMode = true
        etCustomFieldValue.requestFocus()
        Utils.showSoftKeyboard(activity)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Once focus is lost, the next tap again reaches onClick and opens the scan popup
            // instead of the keyboard.
            etCustomFieldValue.isFocusableInTouchMode = false
        }
    }

    override fun onSelectCountry(name: String, code: String, dialCode: String, flagDrawableResID: Int) {
        // Changing tvCountryCode does not fire the EditText watcher, so the item's data is rebuilt
        // here with the new dial code; an empty number leaves the data as it was.
        if (!Utils.isEmpty(etCustomFieldValue)) {
            item.setData("" + dialCode + "" + etCustomFieldValue.text.toString())
        }
        tvCountryCode.text = dialCode
        etCustomFieldValue.requestFocus()
        // The picker is dismissed here, after the code has been applied, rather than by the
        // library.
        countryPicker!!.dismiss()
    }

    companion object {
        /**
         * The constant TAG.
         */
        private const val TAG = "SignupCustomFieldTextView"
    }
}
