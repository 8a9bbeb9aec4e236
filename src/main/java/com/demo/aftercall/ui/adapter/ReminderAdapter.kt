/*
 * A RecyclerView adapter for one caller's reminders: each row shows the reminder's color as a
 * tint, its title, a relative day and a formatted time. setReminderList replaces the whole copy
 * and addNewItem appends one item. A row's delete button removes that row from the adapter first,
 * then passes the removed Reminder to ReminderClick.onDelete.
 */
package com.demo.aftercall.ui.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.demo.aftercall.databinding.ItemReminderHistoryBinding
import com.demo.aftercall.model.Reminder
import com.demo.aftercall.ui.interfaces.ReminderClick
import com.demo.aftercall.utils.CommonUtils
import java.util.Date

/**
 * Keeps its own copy of the list: callers add a new reminder both here and to their own list.
 */
class ReminderAdapter(val activity: Activity) : RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder>() {
    private var reminderList = ArrayList<Reminder>()
    private var reminderClick: ReminderClick? = null

    fun setOnReminderClick(reminderClick: ReminderClick) {
        this.reminderClick = reminderClick
    }

    fun setReminderList(reminderList: ArrayList<Reminder>) {
        // Copied, so later changes to the caller's list do not reach the adapter without a
        // matching notify.
        this.reminderList = ArrayList(reminderList)
        notifyDataSetChanged()
    }

    fun addNewItem(reminder: Reminder) {
        reminderList.add(reminder)
        // The new item is at the end, so its position is the old size.
        notifyItemInserted(reminderList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        return ReminderViewHolder(ItemReminderHistoryBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val reminder = reminderList[position]
        holder.binding.frameColorItem.imageTintList = ColorStateList.valueOf(reminder.color)
        holder.binding.reminderDetails.text = reminder.title
        holder.binding.txtDay.text = CommonUtils.getPrettyDate(activity, reminder.time)
        holder.binding.txtTime.text = CommonUtils.convertDateFormat(Date(reminder.time))
    }

    override fun getItemCount(): Int = reminderList.size

    inner class ReminderViewHolder(val binding: ItemReminderHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.liDelete.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or rebound;
                // a tap at that moment is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is dropped before the callback, so itemCount there is the new count.
                val reminder = reminderList.removeAt(position)
                notifyItemRemoved(position)
                reminderClick?.onDelete(reminder)
            }
        }
    }
}
