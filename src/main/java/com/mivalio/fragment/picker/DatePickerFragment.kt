package com.mivalio.fragment.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * A date picker opening on the given day (today unless set), within the given bounds.
 */
class DatePickerFragment : DialogFragment() {

    private var listener: DatePickerDialog.OnDateSetListener? = null
    var minDate = 0L
    var maxDate = 0L
    var year = 0
    var month = 0
    var day = 0

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    fun setDate(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(requireContext(), listener,
            if (year > 0) year else today[Calendar.YEAR],
            if (year > 0) month else today[Calendar.MONTH],
            if (year > 0) day else today[Calendar.DAY_OF_MONTH])
        if (minDate > 0) dialog.datePicker.minDate = minDate - 1000
        if (maxDate > 0) dialog.datePicker.maxDate = maxDate
        return dialog
    }
}
