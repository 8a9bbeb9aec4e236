/*
 * Callback for a reminder row's delete button, given the removed Reminder.
 */
package com.demo.aftercall.ui.interfaces

import com.demo.aftercall.model.Reminder

interface ReminderClick {
    fun onDelete(reminder: Reminder)
}
