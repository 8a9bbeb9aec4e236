/*
 * Combines three wheels into one date-time value: init fills the day wheel with 365 labels counted
 * from today's midnight and the hour and minute wheels with zero-padded numbers, date rebuilds
 * millis from the three selected positions, and setDate maps millis back onto positions. firstDay
 * is fixed when the view is built, so both directions measure from that same midnight. Once a
 * listener is set, it is called with the rebuilt date whenever any wheel reports a selection.
 */
package com.demo.aftercall.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.demo.aftercall.databinding.LayoutTimeDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Day, hour and minute wheels (layout_time_date_picker). The day wheel lists the year ahead from
 * today; date is the picked minute in millis, and the listener hears each change the user makes.
 */
class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = LayoutTimeDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Midnight at the start of the day the view was built; it is the day wheel's position 0 and
     * the base of date.
     */
    private val firstDay = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    private var onDateChange: ((Long) -> Unit)? = null

    val date: Long
        get() = (firstDay.clone() as Calendar).apply {
            // Example: day position 2, hour 14 and minute 5 on a Monday-midnight base give
            // Wednesday 14:05, with seconds and millis zero from firstDay.
            add(Calendar.DAY_OF_YEAR, binding.datePicker.selectedItemPosition)
            set(Calendar.HOUR_OF_DAY, binding.hourPicker.selectedItemPosition)
            set(Calendar.MINUTE, binding.minutesPicker.selectedItemPosition)
        }.timeInMillis

    init {
        val dayFormat = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
        binding.datePicker.setData((0 until DAYS).map { day ->
            dayFormat.format((firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, day) }.time)
        })
        binding.hourPicker.setData((0..23).map { String.format(Locale.getDefault(), "%02d", it) })
        binding.minutesPicker.setData((0..59).map { String.format(Locale.getDefault(), "%02d", it) })
        listOf(binding.datePicker, binding.hourPicker, binding.minutesPicker).forEach { picker ->
            picker.setOnItemSelectedListener { _, _ -> onDateChange?.invoke(date) }
        }
    }

    fun setOnDateChangeListener(listener: (date: Long) -> Unit) {
        onDateChange = listener
    }

    /**
     * Each wheel gets the matching field of the given millis in the default time zone. A date
     * before firstDay gives a negative day position, and one more than a year ahead gives a
     * position past 364; both are passed to the wheel as computed.
     */
    fun setDate(date: Long) {
        val calendar = Calendar.getInstance().apply { timeInMillis = date }
        val dayStart = (calendar.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Rounded, so a day made 23 or 25 hours long by a clock change still counts as one.
        binding.datePicker.selectedItemPosition =
            ((dayStart.timeInMillis - firstDay.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).roundToInt()
        binding.hourPicker.selectedItemPosition = calendar.get(Calendar.HOUR_OF_DAY)
        binding.minutesPicker.selectedItemPosition = calendar.get(Calendar.MINUTE)
    }

    companion object {
        private const val DAYS = 365
    }
}
