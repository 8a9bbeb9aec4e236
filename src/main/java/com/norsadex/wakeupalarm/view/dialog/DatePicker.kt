/*
 * Opens a Material date picker that allows only today or later and preselects the later of today
 * and the given time. When the user confirms, it passes the picker's selection (UTC-midnight
 * milliseconds for the chosen day) to callback.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.norsadex.wakeupalarm.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

class DatePicker(
    private val current: Long,
    val callback: (Long) -> Unit
) {
    fun show(context: Activity) {
        // This local current shadows the constructor field and starts as today's date in UTC
        // milliseconds. It sets both the calendar start and the forward-only validator.
        var current = MaterialDatePicker.todayInUtcMilliseconds()
        val constraints =
            CalendarConstraints.Builder().setStart(current)
                .setValidator(DateValidatorPointForward.from(current))
        // A past value collapses to today, and a future value is kept as given.
        current = maxOf(current, this.current)
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .setTheme(R.style.DatePicker).setSelection(current)
            .setCalendarConstraints(constraints.build())
            .build()

        picker.addOnPositiveButtonClickListener {
            callback(it)
        }

        // The cast requires an AppCompatActivity, whose fragment manager hosts the picker under
        // this tag.
        picker.show((context as AppCompatActivity).supportFragmentManager, "MATERIAL_DATE_PICKER")
    }
}
