/*
 * Lets the user set a repeat rule for a task and returns it to the calling screen as a
 * RepeatTaskModel under "repeat_task_detail". onCreate fills the views in a fixed order: default
 * texts, click listeners, radio and text listeners, any model passed in, then the summary. The
 * weekday selection is stored only in each day view's tag, as the yes_text or no_text string.
 * Clicks, radio changes, date picks and typing all update that view state, and each calls
 * setSummary to rebuild the summary text. Saving validates the fields, builds a new model from the
 * views plus the startDate and endsOnDate fields, and finishes with RESULT_OK.
 */
package com.mivalio.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat

import com.mivalio.R
import com.mivalio.appdata.Restring
import com.mivalio.dialog.AlertDialog
import com.mivalio.dialog.CommonDialogWithList
import com.mivalio.fragment.picker.DatePickerFragment
import com.mivalio.models.repeatTask.RepeatTaskModel
import com.mivalio.plugin.MaterialEditText
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Font
import com.mivalio.utility.Utils
import com.mivalio.utility.ValidateClass

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class RepeatTaskActivity : BaseActivity(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Created in setView; validateRepeatTask uses it to check that the repeat mode field is not
     * empty.
     */
    private lateinit var validateClass: ValidateClass
    /**
     * Loaded from R.array.repeat_task_mode. Index 1 is the mode that shows the weekday row, and
     * index 3 has an extra limit on the occurrence count.
     */
    private lateinit var repeatModeList: Array<String>
    /**
     * Starts as the model passed in through the intent, if any. addRepeatTask replaces it with the
     * model that is sent back.
     */
    private var repeatTaskModel: RepeatTaskModel? = null
    /**
     * Defaults to the time the activity is created. setData replaces it with
     * "repeat_task_start_date" when the intent has that extra.
     */
    private var startDate = System.currentTimeMillis()
    /**
     * End time for the "ends on" choice, always set to 23:59:59 of the chosen day. openDatePicker
     * preselects it, and addRepeatTask sends it back.
     */
    private var endsOnDate: Date? = null

    /**
     * The order of calls matters. setFilters comes after setView, so the default check on rbEndsOn
     * fires no listener. setData comes after setFilters, so restoring the radio buttons runs their
     * listeners. setSummary runs last, so the summary matches all restored fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repeat_task)
        setView()
        setListeners()
        setFilters()
        setData()
        setSummary()
    }

    /**
     * This method is used to set up the initial texts and default values of the views.
     */
    private fun setView() {
        // Must be created before validateRepeatTask can run.
        validateClass = ValidateClass(this)
        // Read before any view is filled, because the weekly check and the default mode text both
        // index this array.
        repeatModeList = resources.getStringArray(R.array.repeat_task_mode)

        (findViewById<TextView>(R.id.tvHeading)).text = Utils.capitaliseWords(Restring.getString(this,
            R.string.repeat_this_task))
        (findViewById<MaterialEditText>(R.id.etRepeatMode)).hint = Restring.getString(this,
            R.string.repeats)
        (findViewById<MaterialEditText>(R.id.etRepeatMode)).floatingLabelText = getString(R.string.repeats_caps)
        (findViewById<MaterialEditText>(R.id.etRepeatMode)).setText(repeatModeList[1])
        (findViewById<TextView>(R.id.onDays)).text = Restring.getString(this,
            R.string.on_days)
        (findViewById<RadioButton>(R.id.rbEndsOn)).text = Restring.getString(this,
            R.string.ends_on)
        (findViewById<RadioButton>(R.id.rbEndsOn)).isChecked = true
        (findViewById<RadioButton>(R.id.rbEndsAfter)).text = Restring.getString(this,
            R.string.ends_after)
        (findViewById<TextView>(R.id.tvOccurence)).text = Restring.getString(this,
            R.string.occurences)

        (findViewById<MaterialEditText>(R.id.etSummary)).floatingLabelText = Restring.getString(this,
            R.string.summary_caps)

        (findViewById<TextView>(R.id.btnSaveRepetition)).text = Restring.getString(this,
            R.string.save_repetition)

        // ends on date set
        val tomorrow = Calendar.getInstance()
        // Adding one day rolls over into the next month or year when needed. The time is then set
        // to 23:59:59, so the default end covers the whole of tomorrow.
        tomorrow.add(Calendar.DAY_OF_MONTH,1)
        // Calendar.set leaves the milliseconds unchanged. Only the date parts and the clock time
        // are fixed here.
        tomorrow.set(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH), 23, 59, 59)

        (findViewById<MaterialEditText>(R.id.etSummary)).setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        (findViewById<MaterialEditText>(R.id.etEndsOnDate)).setText("${tomorrow.get(Calendar.DAY_OF_MONTH)}/${tomorrow.get(Calendar.MONTH) + 1}/${tomorrow.get(Calendar.YEAR)}")

        // Kept with the text below so the date picker opens on the same day that the field shows.
        // The text uses day/month/year with month plus one, because Calendar months start at 0:
        // March (2) is written as 3.
        endsOnDate = tomorrow.time
    }

    /**
     * This method is used to set listeners to view.
     */
    private fun setListeners() {
        // The seven day views, the mode field, the end date field, the save button and the back
        // button all go to the single onClick below.
        Utils.setOnClickListener(this, findViewById<MaterialEditText>(R.id.etRepeatMode),
                findViewById<TextView>(R.id.tvSunday), findViewById<TextView>(R.id.tvMonday),
                findViewById<TextView>(R.id.tvTuesday), findViewById<TextView>(R.id.tvWednesday),
                findViewById<TextView>(R.id.tvThursday), findViewById<TextView>(R.id.tvFriday),
                findViewById<TextView>(R.id.tvSaturday), findViewById<MaterialEditText>(R.id.etEndsOnDate),
                findViewById<TextView>(R.id.btnSaveRepetition), findViewById<AppCompatImageButton>(R.id.ibBack))

        // The listeners added in setFilters are not attached yet, so the enabled state for the
        // default choice (ends on) is set here directly.
        setEnableEditText(findViewById<MaterialEditText>(R.id.etEndsOnDate), true)
        setEnableEditText(findViewById<MaterialEditText>(R.id.etEndsAfterOccurence), false)
    }

    /**
     * Turns one end field on or off and greys its hint when it is off. The occurrence field also
     * recolours its tvOccurence label, so the label follows the field.
     */
    private fun setEnableEditText(editText: MaterialEditText, isEnable: Boolean) {
        editText.isEnabled = isEnable
        editText.setMetHintTextColor(ResourcesCompat.getColor(resources, if (isEnable) R.color.black else R.color.light_black, null))
        // The match is made by comparing against the view found by id. Passing etEndsOnDate never
        // touches the label.
        if (editText == findViewById<MaterialEditText>(R.id.etEndsAfterOccurence)) {
            (findViewById<TextView>(R.id.tvOccurence)).setTextColor(ResourcesCompat.getColor(resources, if (isEnable) R.color.black else R.color.light_black, null))
        }
    }

    /**
     * The two end radio buttons are kept exclusive here. Checking one unchecks the other, and that
     * unchecking fires the other listener with false. So each change disables the other field and
     * calls setSummary twice.
     */
    private fun setFilters() {
        (findViewById<RadioButton>(R.id.rbEndsOn)).setOnCheckedChangeListener { _, isChecked ->
            run {
                // Only a check clears the other button. An uncheck just disables this button's
                // field, so no loop of toggles happens.
                if (isChecked) {
                    (findViewById<RadioButton>(R.id.rbEndsAfter)).isChecked = false
                }
                setEnableEditText(findViewById<MaterialEditText>(R.id.etEndsOnDate), isChecked)
                setSummary()
            }
        }
        (findViewById<RadioButton>(R.id.rbEndsAfter)).setOnCheckedChangeListener { _, isChecked ->
            run {
                // Mirrors the rbEndsOn listener for the occurrence count.
                if (isChecked) {
                    (findViewById<RadioButton>(R.id.rbEndsOn)).isChecked = false
                }
                setEnableEditText(findViewById<MaterialEditText>(R.id.etEndsAfterOccurence), isChecked)
                setSummary()
            }
        }
        (findViewById<MaterialEditText>(R.id.etEndsAfterOccurence)).addTextChangedListener(object : TextWatcher {
            // Not needed; only the final text is used.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Not needed; only the final text is used.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // When the count is empty, the label is hidden and the field shows its own hint. When
            // a number is typed, the hint is cleared and the label is shown after it. For example,
            // typing 5 leaves "5" followed by the label.
            override fun afterTextChanged(s: Editable) {
                (findViewById<TextView>(R.id.tvOccurence)).visibility =
                    if (s.toString().isEmpty()) View.GONE  else View.VISIBLE

                (findViewById<MaterialEditText>(R.id.etEndsAfterOccurence)).hint =
                    if (s.toString().isEmpty()) Restring.getString(this@RepeatTaskActivity, R.string.occurences) else ""

                // Keeps the "till N occurrences" part of the summary up to date as the user types.
                setSummary()
            }
        })
    }

    /**
     * This method is used to set available data to the components.
     */
    private fun setData() {
        // With no "repeat_task_model" extra, the model stays null and every default from setView
        // stays in place.
        repeatTaskModel = intent.extras?.getParcelable("repeat_task_model")
        // Read even when no model is passed, so a new rule still gets the caller's start date.
        startDate = intent.getLongExtra("repeat_task_start_date", System.currentTimeMillis())
        // Restores a rule being edited. Setting the radio buttons here fires the setFilters
        // listeners, which enable the matching field and refresh the summary.
        repeatTaskModel?.let {run {

            (findViewById<MaterialEditText>(R.id.etRepeatMode)).setText(repeatTaskModel?.repeatTaskMode)

            // The weekday row is shown only for the mode at index 1. Any other mode hides it and
            // leaves the day tags as they were.
            if ((findViewById<MaterialEditText>(R.id.etRepeatMode)).text.toString() == repeatModeList[1]) {
                (findViewById<LinearLayout>(R.id.llWeeklyDaysLayout)).visibility = View.VISIBLE
                // repeatTaskWeekDays must hold at least one entry per day view, ordered like the
                // child views. A value of 1 marks a day as selected; any other value marks it as
                // not selected.
                val weeklyList = repeatTaskModel!!.repeatTaskWeekDays.toMutableList()
                // Each child's tag and look are set here the same way setWeeklyDaysClick sets
                // them, so later reads of the tags give the restored selection.
                for (i in 0 until (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).childCount) {
                    if (weeklyList[i] == 1) {
                        (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i).tag =
                            Restring.getString(this, R.string.yes_text)
                        ((findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i) as TextView).setTextColor(ResourcesCompat.getColor(
                            resources, R.color.colorPrimary, null))
                        (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i).background = ResourcesCompat.getDrawable(resources, R.drawable.drawable_weekly_days_selected_bg, null)
                        // Selected days get font style 0, the same as a click that selects a day.
                        Font.bind(this, 0, (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i) as TextView)
                    } else {
                        (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i).tag =
                            Restring.getString(this, R.string.no_text)
                        ((findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i) as TextView).setTextColor(ResourcesCompat.getColor(
                            resources, R.color.black, null))
                        (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i).background = ResourcesCompat.getDrawable(resources, R.drawable.drawable_weekly_days_bg, null);
                        // Unselected days get font style 3, matching setWeeklyDaysClick.
                        Font.bind(this, 3, (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i) as TextView)

                    }
                }
            } else
                (findViewById<LinearLayout>(R.id.llWeeklyDaysLayout)).visibility = View.GONE

            // Both flags are checked on their own. If both are true, the ends-after branch runs
            // second, and its listener unchecks ends on.
            if (repeatTaskModel!!.isEndsOn) {
                (findViewById<RadioButton>(R.id.rbEndsOn)).isChecked = true
                (findViewById<MaterialEditText>(R.id.etEndsOnDate)).setText(
                    repeatTaskModel?.endsOnDateString
                )
                // Keeps the stored end time with the restored text, so the picker and the result
                // use the saved date.
                endsOnDate = repeatTaskModel?.endsOnDate
            }
            // The count is written as text, so this triggers afterTextChanged and shows the
            // occurrence label.
            if (repeatTaskModel!!.isEndsAfter) {
                (findViewById<RadioButton>(R.id.rbEndsAfter)).isChecked = true
                (findViewById<MaterialEditText>(R.id.etEndsAfterOccurence)).setText(
                    repeatTaskModel?.endsAfterOccurances.toString()
                )
            }

            (findViewById<MaterialEditText>(R.id.etSummary)).setText(
                repeatTaskModel?.summary
            )
        }
    }
    }

    /**
     * Receives the picker's date and sets it to 23:59:59 of that day. The date is accepted if it
     * is equal to or later than now. For example, picking today at 10:00 gives 23:59:59 today,
     * which is later, so it is accepted. Picking yesterday is rejected.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Captured before selectedDate, so the comparison is with the moment the date was set.
        val current = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        selectedDate.set(year, month, dayOfMonth, 23, 59, 59)
        // The double negative reads as "equal to now or after now".
        if (!(selectedDate.time != current.time && !selectedDate.time.after(current.time))) {
            // The end time is stored even when the text below is not updated.
            endsOnDate = selectedDate.time

            // only update the field while the picker is actually displayed
            if (view!!.isShown) {
                (findViewById<MaterialEditText>(R.id.etEndsOnDate)).setText("${selectedDate.get(Calendar.DAY_OF_MONTH)}/${selectedDate.get(Calendar.MONTH) + 1}/${selectedDate.get(Calendar.YEAR)}")

                // Refreshed only when the text changes, since the summary shows the field text.
                setSummary()
            }
        } else {
            // Pressing the alert's button reopens the picker so the user can choose again.
            // endsOnDate stays as it was.
            AlertDialog.Builder(this)
                .message(Restring.getString(this, R.string.invalid_selected_date))
                .button(Restring.getString(this, R.string.ok_text))
                .listener { _, _ -> openDatePicker() }
                .build().show()
        }
    }

    /**
     * Sends each registered view to its action. Back, mode, end date and save are guarded by
     * Utils.preventMultipleClicks; a false result ignores the click. Day toggles are not guarded.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ibBack -> {
                // Stops repeated taps from running the action more than once.
                if (!Utils.preventMultipleClicks()) {
                    return
                }
                onBackPressed()
            }
            // Opens a list of all repeat modes. The chosen text goes into the field, and the
            // weekday row is shown only when the choice is the mode at index 1.
            R.id.etRepeatMode -> {
                if (!Utils.preventMultipleClicks()) {
                    return
                }
                // The dialog takes an ArrayList, so the resource array is copied into one.
                val repeatModeArrayList = ArrayList(repeatModeList.toList())
                CommonDialogWithList.with(this)
                    .show(Restring.getString(this, R.string.set_repeat_mode),
                        repeatModeArrayList) { _, which ->
                            (findViewById<MaterialEditText>(R.id.etRepeatMode)).setText(which)
                            // The row is changed only when the choice is not null; the field text
                            // above is set either way.
                            which?.let {run {
                                (findViewById<LinearLayout>(R.id.llWeeklyDaysLayout)).visibility = if (which == repeatModeList[1]) View.VISIBLE else View.GONE
                            }}
                            // Called after the field and row are updated, so the summary uses the
                            // new mode.
                            setSummary()
                        }
            }
            R.id.tvSunday, R.id.tvMonday, R.id.tvTuesday, R.id.tvWednesday,
            R.id.tvThursday, R.id.tvFriday, R.id.tvSaturday -> {
                // These ids only come from the registered day views, so the view is not null here.
                setWeeklyDaysClick(view!!.id)
            }
            // The field opens the date picker instead of taking typed text.
            R.id.etEndsOnDate -> {
                if (!Utils.preventMultipleClicks()) {
                    return
                }
                openDatePicker()
            }
            // The rule is saved only if there is an internet connection and every validation check
            // passes. Otherwise an alert is shown and the screen stays open.
            R.id.btnSaveRepetition -> {
                if (!Utils.preventMultipleClicks()) {
                    return
                }
                if (Utils.internetCheck(this)){
                    if (validateRepeatTask()) {
                        addRepeatTask();
                    }
                } else {
                    AlertDialog.Builder(this)
                        .message(Restring.getString(this,
                            R.string.not_connected_to_internet_text)).build()
                        .show();
                }
            }
        }
    }

    /**
     * This function is used to add repeat task, passing the selected details back as the result.
     */
    private fun addRepeatTask() {
        // Always gets exactly one 0 or 1 per day view, so the list has the same length in every
        // mode.
        val weeklyList: MutableList<Int> = ArrayList();
        // A day is 1 only if its tag matches yes_text. A tag left from the layout that does not
        // match counts as 0.
        if ((findViewById<MaterialEditText>(R.id.etRepeatMode)).text.toString() ==
            repeatModeList[1]) {
            /* 0 for no & 1 for yes */
            for (i in 0 until (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).childCount) {
                if ((findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i).tag
                    == getString(R.string.yes_text)) {
                    weeklyList.add(1)
                } else {
                    weeklyList.add(0)
                }
            }
        } else {
            // Modes other than index 1 send all zeros, even if days were selected before the mode
            // changed.
            for (i in 0 until (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).childCount) {
                weeklyList.add(0)
            }
        }
        // The values must follow the constructor's order: start date, mode text, weekdays, the two
        // radio flags, end date text, end time, occurrence count, summary.
        repeatTaskModel = RepeatTaskModel(
            startDate,
            (findViewById<MaterialEditText>(R.id.etRepeatMode)).text.toString(),
            weeklyList,
            (findViewById<RadioButton>(R.id.rbEndsOn)).isChecked,
            (findViewById<RadioButton>(R.id.rbEndsAfter)).isChecked,
            (findViewById<MaterialEditText>(R.id.etEndsOnDate)).text.toString(),
            endsOnDate,
            if ((findViewById<RadioButton>(R.id.rbEndsAfter)).isChecked) Integer.parseInt(
                (findViewById<MaterialEditText>(R.id.etEndsAfterOccurence)).text.toString()) else 0,
            (findViewById<MaterialEditText>(R.id.etSummary)).text.toString()
        )

        // The caller reads the rule from "repeat_task_detail"; finish() closes this screen right
        // after.
        setResult(Activity.RESULT_OK, Intent().putExtra("repeat_task_detail", repeatTaskModel))
        finish()
    }

    /**
     * This function is used to open datepicker to select the desired date.
     */
    private fun openDatePicker() {
        // The keyboard is hidden first so it does not cover the picker. The back button is used
        // only as the view for that call.
        Utils.hideSoftKeyboard(this, findViewById<AppCompatImageButton>(R.id.ibBack))
        // The picker sends its result to onDateSet. Its minimum is now, and it opens on endsOnDate
        // when one is set.
        val date = DatePickerFragment()
        date.setListener(this)
        date.setMinDate(System.currentTimeMillis())
        endsOnDate?.let {
            date.setDate(it)
        }
        // The dialog shows the picker under the TAG value.
        date.show(supportFragmentManager, TAG)
    }

    /**
     * This method is used to validate the repeated task.
     */
    private fun validateRepeatTask(): Boolean {
        // Checks run in order, and the first failure shows its message and returns false. Mode
        // text comes first, then at least one weekday, then the field for the chosen end, then the
        // occurrence limits.
        if (validateClass.genericEmpty(findViewById<MaterialEditText>(R.id.etRepeatMode),
                getString(R.string.PleaseEnterRepeatMode))
        ) {
            return false
        }

        // The weekday check applies only to the mode at index 1, since only that mode sends the
        // selected days.
        if ((findViewById<MaterialEditText>(R.id.etRepeatMode)).text.toString() ==
            repeatModeList[1]) {
            // Counts the tags that match yes_text. A count of 0 blocks saving.
            var daysSelected = 0
            for (i in 0 until (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).childCount) {
                if ((findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild)).getChildAt(i).tag
                    == getString(R.string.yes_text)) {
                    daysSelected++
                }
            }
            if (daysSelected == 0) {
                AlertDialog.Builder(this)
                    .message(Restring.getString(this,
                        R.string.PleaseSelectAtleastOneWeekDay)).build().show()
                return false
            }
        }
        // Ends on needs date text. setView fills it by default, so this fails only if the text was
        // cleared.
        if ((findViewById<RadioButton>(R.id.rbEndsOn)).isChecked && (findViewById<MaterialEditText>(R.id.etEndsOnDate)).text.toString().isEmpty()) {
            AlertDialog.Builder(this).message(Restring.getString(this,
                R.string.PleaseEnterEndsOnDate)).build().show()
            return false
        }
        // Must come before the two checks below, because they call toInt() on this text.
        if ((findViewById<RadioButton>(R.id.rbEndsAfter)).isChecked && (findViewById<MaterialEditText>(R.id.etEndsAfterOccurence)).text.toString().isEmpty()) {
            AlertDialog.Builder(this).message(
                Restring.getString(this,
                    R.string.PleaseEnterEndsAfterOccurance)).build().show()
            return false
        }

        // A count of 0 or 1 is rejected. For example, entering 1 shows the minimum-2 message.
        if ((findViewById<RadioButton>(R.id.rbEndsAfter)).isChecked && (findViewById<MaterialEditText>(R.id.etEndsAfterOccurence)).text.toString().toInt() < 2) {
            AlertDialog.Builder(this).message(
                Restring.getString(this,
                    R.string.EndsAfterOccuranceMinimum2)).build().show()
            return false
        }

        // For the mode at index 3, a count above 2 is rejected. Together with the check above, 2
        // is the only count that passes for that mode.
        if ((findViewById<MaterialEditText>(R.id.etRepeatMode)).text.toString() == repeatModeList[3] &&
            (findViewById<RadioButton>(R.id.rbEndsAfter)).isChecked && (findViewById<MaterialEditText>(R.id.etEndsAfterOccurence)).text.toString().toInt() > 2) {
            AlertDialog.Builder(this).message(
                Restring.getString(this,
                    R.string.max_repeat_rule_for_a_year)).build().show()
            return false
        }

        // Reached only when every check has passed; addRepeatTask relies on this.
        return true
    }

    /**
     * This method is used to set weekly days as clicked.
     *
     * @param tvWeeklyDayId Object of tvWeeklyDayId that needs to be clicked.
     */
    private fun setWeeklyDaysClick(tvWeeklyDayId: Int) {
        // Flips the clicked day between selected and not selected by its tag, and matches its
        // colour, background and font to the tag.
        val tvWeeklyDay = findViewById<TextView>(tvWeeklyDayId)
        // Any tag other than no_text counts as selected, so the click unselects it. A missing tag
        // reads as the text "null", so the first click marks that day as not selected.
        if (tvWeeklyDay.tag.toString() == getString(R.string.no_text)) {
            tvWeeklyDay.tag = Restring.getString(this, R.string.yes_text)
            tvWeeklyDay.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
            tvWeeklyDay.background = ResourcesCompat.getDrawable(resources, R.drawable.drawable_weekly_days_selected_bg, null)
            Font.bind(this, 0, tvWeeklyDay)
        } else {
            tvWeeklyDay.tag = Restring.getString(this, R.string.no_text)
            tvWeeklyDay.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
            tvWeeklyDay.background = ResourcesCompat.getDrawable(resources, R.drawable.drawable_weekly_days_bg, null)
            Font.bind(this, 3, tvWeeklyDay)
        }
        // Rebuilds the summary so its day list matches the new selection.
        setSummary()
    }

    /**
     * This function is used to set the summary of the repeated task.
     */
    private fun setSummary() {
        // Starts the summary with the mode text. An empty mode returns right away and leaves the
        // old summary text unchanged.
        val dateStringBuilder = StringBuilder(findViewById<MaterialEditText>(R.id.etRepeatMode).text.toString())
        if (findViewById<MaterialEditText>(R.id.etRepeatMode).text.toString().isEmpty()) return

        // Day names are added only for the mode at index 1. Their order follows the child views,
        // from index 0 as Sunday to 6 as Saturday.
        if (findViewById<MaterialEditText>(R.id.etRepeatMode).text.toString() == repeatModeList[1]) {
            val selectedDays = ArrayList<String>()
            for (i in 0 until findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild).childCount) {
                if (findViewById<LinearLayout>(R.id.llWeeklyDaysLayoutChild).getChildAt(i).tag
                    == getString(R.string.yes_text)) {
                    // Child positions above 6 have no name and are skipped.
                    when (i) {
                        0 -> selectedDays.add(Restring.getString(this, R.string.sunday))
                        1 -> selectedDays.add(Restring.getString(this, R.string.monday))
                        2 -> selectedDays.add(Restring.getString(this, R.string.tuesday))
                        3 -> selectedDays.add(Restring.getString(this, R.string.wednesday))
                        4 -> selectedDays.add(Restring.getString(this, R.string.thursday))
                        5 -> selectedDays.add(Restring.getString(this, R.string.friday))
                        6 -> selectedDays.add(Restring.getString(this, R.string.saturday))
                        else -> {
                        }
                    }
                }
            }
            // When all seven days are selected, "on all days" replaces the list.
            if (selectedDays.size == 7) {
                dateStringBuilder.append(" ").append(Restring.getString(this,
                    R.string.on_all_days))
            } else {
                when {
                    // With no days selected, only the count is logged, and the summary goes
                    // straight to the end part.
                    selectedDays.size == 0 -> Log.v(TAG, "" + selectedDays.size)
                    else -> {
                        // Days are listed with ", " between them and no comma after the last one.
                        // For example, Monday and Friday give "<mode> on Monday, Friday".
                        dateStringBuilder.append(" ").append(Restring.getString(this,
                            R.string.on_text))
                        selectedDays.size.let {
                            for (i in 0 until it) {
                                dateStringBuilder.append(" ")
                                    .append(selectedDays[i])
                                    .append(if (i == selectedDays.size - 1) "" else ",")
                            }
                        }
                    }
                }
            }
        }

        // Only the checked end choice is added, and only if its field has text. For example, ends
        // on gives "… till 6/3/2025", and ends after 5 gives "… till 5 occurrences", using the
        // tvOccurence text.
        if (findViewById<RadioButton>(R.id.rbEndsOn).isChecked && findViewById<MaterialEditText>(R.id.etEndsOnDate).text.toString().isNotEmpty()) {
            dateStringBuilder.append(" ")
                .append(Restring.getString(this, R.string.till))
                .append(" ")
                .append(findViewById<MaterialEditText>(R.id.etEndsOnDate).text.toString())
        } else if (findViewById<RadioButton>(R.id.rbEndsAfter).isChecked && findViewById<MaterialEditText>(R.id.etEndsAfterOccurence).text.toString().isNotEmpty()) {
            dateStringBuilder.append(" ")
                .append(Restring.getString(this, R.string.till))
                .append(" ")
                .append(findViewById<MaterialEditText>(R.id.etEndsAfterOccurence).text.toString())
                .append(" ")
                .append(findViewById<TextView>(R.id.tvOccurence).text.toString())
        }
        // This replaces the whole field, including any summary text that setData restored or the
        // user typed.
        findViewById<MaterialEditText>(R.id.etSummary).setText(dateStringBuilder.toString())
    }
}
