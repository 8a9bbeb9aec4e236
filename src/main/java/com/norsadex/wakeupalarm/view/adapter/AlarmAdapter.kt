/*
 * Shows alarms as cards in a list and sends switch toggles, edits and selection changes to the
 * AlarmListener. The holder binds one Alarm, setting colours, time and repeat text, and the switch
 * or checkbox depending on the mode. Selection mode lives in isMultiSelection and selectedAlarms,
 * which every bind reads. A long press enters or leaves the mode, and taps in the mode add or
 * remove alarms. Emptying the selection ends the mode, and each change reports the new count
 * through onSelectClick, where 0 means the mode has ended.
 */
package com.norsadex.wakeupalarm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.convertDaysListToString
import com.norsadex.wakeupalarm.common.formatNumber
import com.norsadex.wakeupalarm.databinding.ItemAlarmBinding
import com.norsadex.wakeupalarm.itemClick.AlarmListener
import com.norsadex.wakeupalarm.room.table.Alarm

class AlarmAdapter(var context: Context, var alarms: List<Alarm>, private val alarmListener: AlarmListener) : RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder>() {
    /**
     * Read by every bind: when true, rows show the checkbox instead of the switch, and a row tap
     * toggles selection instead of opening the editor.
     */
    var isMultiSelection = false
    /**
     * Membership is tested with contains and remove, so it depends on how Alarm defines equality.
     * Leaving the mode assigns a new list, and the click lambdas read this field at tap time, so
     * they see the new list.
     */
    var selectedAlarms: MutableList<Alarm> = ArrayList()

    inner class AlarmViewHolder(val itemBinding: ItemAlarmBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(alarm: Alarm) {
            // Only the text colours differ between enabled and disabled alarms; both branches set
            // the same card background.
            if (alarm.isEnable) {
                itemBinding.alarmTimeText.setTextColor(ContextCompat.getColor(context, R.color.color_black))
                itemBinding.repeatText.setTextColor(ContextCompat.getColor(context, R.color.color_sub_text))
                itemBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_background))
            } else {
                itemBinding.alarmTimeText.setTextColor(ContextCompat.getColor(context, R.color.color_inactive_alarm_text))
                itemBinding.repeatText.setTextColor(ContextCompat.getColor(context, R.color.color_sub_disable_text))
                itemBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_background))
            }
            // The mode swaps which control is shown, using GONE so the hidden one takes no space.
            if (isMultiSelection) {
                itemBinding.selectionCheck.visibility = View.VISIBLE
                itemBinding.alarmOnOffSwitch.visibility = View.GONE
                for (alarm1 in selectedAlarms) {
                    itemBinding.selectionCheck.isChecked = selectedAlarms.contains(alarm)
                }
            } else {
                itemBinding.selectionCheck.visibility = View.GONE
                itemBinding.alarmOnOffSwitch.visibility = View.VISIBLE
            }
            // For example, amPm 0 gives an "AM" suffix and any other value gives "PM", joined as
            // hour, " : ", minute.
            itemBinding.alarmTimeText.text = formatNumber(alarm.hour) +
                " : " + formatNumber(alarm.minute) + " " + (if (alarm.amPm == 0) "AM" else "PM")
            // repeatDays must be non-null here and on the next use, or the !! throws. For a
            // one-off alarm with no repeat days, checkAlarmDateTime runs before the date is read
            // for the repeat text.
            if (alarm.repeatDays!!.isEmpty()) {
                alarm.checkAlarmDateTime()
            }
            itemBinding.repeatText.text = context.convertDaysListToString(alarm.repeatDays!!, alarm.date)
            // This is a click listener, not a checked-change listener, so setting isChecked here
            // does not call onSwitchToggled; only a user tap does.
            itemBinding.alarmOnOffSwitch.isChecked = alarm.isEnable

            itemBinding.alarmOnOffSwitch.setOnClickListener {
                // The switch has already flipped when the click fires, so this passes the new
                // state.
                alarmListener.onSwitchToggled(
                    alarm,
                    itemBinding.alarmOnOffSwitch.isChecked
                )
            }

            // Converts the _5sdp dimension to whole pixels, dropping any fraction.
            val padding = context.resources.getDimension(com.intuit.sdp.R.dimen._5sdp).toInt()

            // Padding sits on the opposite side from the switch's checked state.
            if (itemBinding.alarmOnOffSwitch.isChecked) {
                itemBinding.alarmOnOffSwitch.setPadding(0, padding, padding, padding)
            } else {
                itemBinding.alarmOnOffSwitch.setPadding(padding, padding, 0, padding)
            }
            // The checkbox uses the same toggle steps as a row tap, and a tap on it does nothing
            // outside selection mode.
            itemBinding.selectionCheck.setOnClickListener {
                if (isMultiSelection) {
                    if (selectedAlarms.contains(alarm)) selectedAlarms.remove(alarm) else selectedAlarms.add(alarm)
                    // Removing the last selected alarm ends the mode and rebinds every row, so
                    // their switches come back. Otherwise only this row is redrawn to update its
                    // checkbox.
                    if (selectedAlarms.size == 0) {
                        isMultiSelection = false
                        selectedAlarms.clear()
                        selectedAlarms = ArrayList()
                        notifyDataSetChanged()
                    } else {
                        notifyItemChanged(layoutPosition)
                    }
                    alarmListener.onSelectClick(selectedAlarms.size)
                }
            }
            itemBinding.root.setOnClickListener {
                if (isMultiSelection) {
                    if (selectedAlarms.contains(alarm)) selectedAlarms.remove(alarm) else selectedAlarms.add(alarm)
                    if (selectedAlarms.size == 0) {
                        isMultiSelection = false
                        selectedAlarms.clear()
                        selectedAlarms = ArrayList()
                        notifyDataSetChanged()
                    } else {
                        notifyItemChanged(layoutPosition)
                    }
                    alarmListener.onSelectClick(selectedAlarms.size)
                } else {
                    // Outside selection mode, a row tap opens this alarm for editing.
                    alarmListener.onEdit(alarm)
                }
            }
            // A long press enters multi-selection with this alarm selected, or leaves it and drops
            // all selections; returning true consumes it, so no click follows on release.
            itemBinding.root.setOnLongClickListener {
                if (!isMultiSelection) {
                    isMultiSelection = true
                    selectedAlarms.add(alarm)
                } else {
                    isMultiSelection = false
                    selectedAlarms.clear()
                    selectedAlarms = ArrayList()
                }
                // Every row is rebound because the checkbox or switch visibility changes on all of
                // them.
                notifyDataSetChanged()
                alarmListener.onSelectClick(selectedAlarms.size)
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val binding = ItemAlarmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlarmViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        // The alarms list is read directly on each bind, so after assigning a new list the caller
        // must notify the adapter.
        holder.bind(alarms[position])
    }

    override fun getItemCount(): Int = alarms.size
}
