/*
 * Lets the user pick which weekdays something repeats on, using seven day checkboxes plus
 * "everyday" and "never" boxes. The days arrive as Calendar day constants under "repeat_days" and
 * are used only to set the initial ticks. On the back icon or system Back, the ticked days go back
 * under the same key with RESULT_OK. The listeners keep the two summary boxes in step with the
 * days. A tick clears "never" and sets "everyday" once all seven are ticked, and an untick clears
 * "everyday" and sets "never" once none are left. The initial state is set before any listener is
 * attached, so it triggers none of them.
 */
package com.norsadex.wakeupalarm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import com.norsadex.wakeupalarm.databinding.ActivityRepeatBinding
import java.util.Calendar

class RepeatActivity : BasicActivity<ActivityRepeatBinding>() {

    /**
     * Read only in onCreate; the returned result is rebuilt from the checkboxes, not from this
     * list.
     */
    lateinit var repeatDaysList: MutableList<Int>

    override fun getViewBinding(inflater: LayoutInflater): ActivityRepeatBinding {
        return ActivityRepeatBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, the `as` cast of the null result throws, so callers must always
        // supply "repeat_days".
        repeatDaysList = intent!!.getIntegerArrayListExtra("repeat_days") as MutableList<Int>

        // Only the size decides "everyday": any seven entries tick every box. In the partial case,
        // values outside Calendar.SUNDAY..SATURDAY match no branch and are ignored.
        if (repeatDaysList.isEmpty()) {
            initSelect(false)
        } else if (repeatDaysList.size == 7) {
            initSelect(true)
        } else {
            for (day in repeatDaysList) {
                when (day) {
                    Calendar.SUNDAY -> binding.sundayCheck.isChecked = true
                    Calendar.MONDAY -> binding.mondayCheck.isChecked = true
                    Calendar.TUESDAY -> binding.tuesdayCheck.isChecked = true
                    Calendar.WEDNESDAY -> binding.wednesdayCheck.isChecked = true
                    Calendar.THURSDAY -> binding.thursdayCheck.isChecked = true
                    Calendar.FRIDAY -> binding.fridayCheck.isChecked = true
                    Calendar.SATURDAY -> binding.saturdayCheck.isChecked = true
                }
            }
        }


        binding.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Only a tick acts here. When a day untick clears "everyday", nothing happens, so the
        // other days keep their ticks.
        binding.everydayCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                initSelect(true)
            }
        }

        // Every day box repeats this same pair of rules; a change to the rule has to be made in
        // all seven listeners.
        binding.sundayCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.neverCheck.isChecked = false
                binding.everydayCheck.isChecked = checkAllDaySelect()
            } else {
                binding.everydayCheck.isChecked = false
                binding.neverCheck.isChecked = checkAllDayUnSelect()
            }
        }

        binding.mondayCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.neverCheck.isChecked = false
                binding.everydayCheck.isChecked = checkAllDaySelect()
            } else {
                binding.everydayCheck.isChecked = false
                binding.neverCheck.isChecked = checkAllDayUnSelect()
            }
        }

        binding.tuesdayCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.neverCheck.isChecked = false
                binding.everydayCheck.isChecked = checkAllDaySelect()
            } else {
                binding.everydayCheck.isChecked = false
                binding.neverCheck.isChecked = checkAllDayUnSelect()
            }
        }

        binding.wednesdayCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.neverCheck.isChecked = false
                binding.everydayCheck.isChecked = checkAllDaySelect()
            } else {
                binding.everydayCheck.isChecked = false
                binding.neverCheck.isChecked = checkAllDayUnSelect()
            }
        }

        binding.thursdayCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.neverCheck.isChecked = false
                binding.everydayCheck.isChecked = checkAllDaySelect()
            } else {
                binding.everydayCheck.isChecked = false
                binding.neverCheck.isChecked = checkAllDayUnSelect()
            }
        }

        binding.fridayCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.neverCheck.isChecked = false
                binding.everydayCheck.isChecked = checkAllDaySelect()
            } else {
                binding.everydayCheck.isChecked = false
                binding.neverCheck.isChecked = checkAllDayUnSelect()
            }
        }

        binding.saturdayCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.neverCheck.isChecked = false
                binding.everydayCheck.isChecked = checkAllDaySelect()
            } else {
                binding.everydayCheck.isChecked = false
                binding.neverCheck.isChecked = checkAllDayUnSelect()
            }
        }

        // Like "everyday", only a tick acts, so "never" being cleared by a day tick leaves the
        // days alone.
        binding.neverCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                initSelect(false)
            }
        }

        // Return the selected days to the caller when leaving the screen
        onBackPressedDispatcher.addCallback {
            val intent = Intent()
            // putIntegerArrayListExtra needs an ArrayList, hence the copy of the read-only list.
            intent.putIntegerArrayListExtra("repeat_days", ArrayList(getRepeatDays()))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Sets "never" last, as the inverse of isAllSelect. CompoundButton only calls its listener
     * when the state really changes, so re-setting a box to its current value does not loop back
     * through the listeners above.
     */
    fun initSelect(isAllSelect: Boolean) {
        binding.everydayCheck.isChecked = isAllSelect
        binding.sundayCheck.isChecked = isAllSelect
        binding.mondayCheck.isChecked = isAllSelect
        binding.tuesdayCheck.isChecked = isAllSelect
        binding.wednesdayCheck.isChecked = isAllSelect
        binding.thursdayCheck.isChecked = isAllSelect
        binding.fridayCheck.isChecked = isAllSelect
        binding.saturdayCheck.isChecked = isAllSelect

        binding.neverCheck.isChecked = !isAllSelect
    }

    fun checkAllDaySelect(): Boolean {
        // True only when all seven day boxes are ticked; checkAllDayUnSelect is its mirror, and
        // both are false for a partial selection.
        return binding.sundayCheck.isChecked && binding.mondayCheck.isChecked && binding.tuesdayCheck.isChecked && binding.wednesdayCheck.isChecked && binding.thursdayCheck.isChecked && binding.fridayCheck.isChecked && binding.saturdayCheck.isChecked
    }

    fun checkAllDayUnSelect(): Boolean {
        return !binding.sundayCheck.isChecked && !binding.mondayCheck.isChecked && !binding.tuesdayCheck.isChecked && !binding.wednesdayCheck.isChecked && !binding.thursdayCheck.isChecked && !binding.fridayCheck.isChecked && !binding.saturdayCheck.isChecked
    }

    /**
     * The result is always in Calendar order from Sunday to Saturday, whatever order the boxes
     * were ticked in. For example, Friday then Monday gives [Calendar.MONDAY, Calendar.FRIDAY],
     * which is [2, 6]. No ticks gives an empty list.
     */
    fun getRepeatDays(): List<Int> {
        val list = mutableListOf<Int>()
        if (binding.sundayCheck.isChecked) list.add(Calendar.SUNDAY)
        if (binding.mondayCheck.isChecked) list.add(Calendar.MONDAY)
        if (binding.tuesdayCheck.isChecked) list.add(Calendar.TUESDAY)
        if (binding.wednesdayCheck.isChecked) list.add(Calendar.WEDNESDAY)
        if (binding.thursdayCheck.isChecked) list.add(Calendar.THURSDAY)
        if (binding.fridayCheck.isChecked) list.add(Calendar.FRIDAY)
        if (binding.saturdayCheck.isChecked) list.add(Calendar.SATURDAY)
        return list.toList()
    }

}
