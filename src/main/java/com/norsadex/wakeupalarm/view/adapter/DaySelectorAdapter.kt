/*
 * Shows seven day toggles, each pairing a display letter with a number from 1 to 7. A tap adds or
 * removes that number in selectedDayList, redraws the toggle and passes the list to callBack.
 * clear and setDays replace the list and redraw every day.
 */
package com.norsadex.wakeupalarm.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.databinding.AdapterDaySelectorBinding

/**
 * The list passed in is changed in place by taps until clear or setDays replaces it.
 */
class DaySelectorAdapter(private var selectedDayList: MutableList<Int>, private val callBack: (List<Int>) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Letters repeat ("S" and "T" twice each), so a day is identified by its number, not its
     * letter.
     */
    private val daysOfWeek = listOf("S" to 1, "M" to 2, "T" to 3, "W" to 4, "T" to 5, "F" to 6, "S" to 7)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterDaySelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DayViewHolder).binding
        binding.tvDay.apply {
            text = daysOfWeek[position].first
            isSelected = selectedDayList.contains(daysOfWeek[position].second)
        }
        binding.root.setOnClickListener {
            // This is remove by element on a list of Int, so it removes the day number. For
            // example, tapping position 2 removes 3, not the item at index 3.
            if (selectedDayList.contains(daysOfWeek[position].second)) {
                selectedDayList.remove(daysOfWeek[position].second)
            } else {
                selectedDayList.add(daysOfWeek[position].second)
            }
            notifyItemChanged(position)
            // Numbers are kept in tap order, not sorted. For example, tapping day 6 and then day 2
            // passes [6, 2].
            callBack(selectedDayList)
        }
    }

    override fun getItemCount(): Int {
        return daysOfWeek.size
    }

    inner class DayViewHolder(val binding: AdapterDaySelectorBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun clear() {
        /**
         * Clears the selection without calling callBack.
         */
        selectedDayList = ArrayList()
        notifyDataSetChanged()
    }

    /** Shows the given days as selected, on a copy so later taps leave the caller's list alone. */
    fun setDays(days: List<Int>) {
        selectedDayList = days.toMutableList()
        notifyDataSetChanged()
    }
}
