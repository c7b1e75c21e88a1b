package com.mivalio.fragment.picker

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A time picker opening on the given time (now unless set).
 */
class TimePickerFragment : DialogFragment() {

    private var listener: TimePickerDialog.OnTimeSetListener? = null
    var hour = -1
    var minute = -1

    fun setListener(listener: TimePickerDialog.OnTimeSetListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        return TimePickerDialog(requireContext(), listener,
            if (hour >= 0) hour else now[Calendar.HOUR_OF_DAY],
            if (minute >= 0) minute else now[Calendar.MINUTE], false)
    }
}
