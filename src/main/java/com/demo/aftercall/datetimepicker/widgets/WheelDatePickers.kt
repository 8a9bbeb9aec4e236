/*
 * Three WheelPicker subclasses that only fill their list in init. The day wheel holds the numbers
 * 1 to 31 with no check against the month, the month wheel holds names from the default locale's
 * DateFormatSymbols, and the year wheel holds 201 years centred on the current one.
 */
package com.demo.aftercall.datetimepicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.demo.aftercall.datetimepicker.WheelPicker
import java.text.DateFormatSymbols
import java.util.Calendar

/** Wheels of view_wheel_date_picker: days 1-31, the months by name, and years around this one. */
class WheelDayPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelPicker(context, attrs) {
    init {
        setData((1..31).map { it.toString() })
    }
}

class WheelMonthPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelPicker(context, attrs) {
    init {
        // The filter drops the empty 13th entry of the months array, leaving 12 names.
        setData(DateFormatSymbols.getInstance().months.filter { it.isNotEmpty() })
    }
}

class WheelYearPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelPicker(context, attrs) {
    init {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        setData((year - 100..year + 100).map { it.toString() })
        // Position 100 in year - 100 .. year + 100 is the current year.
        selectedItemPosition = 100
    }
}
