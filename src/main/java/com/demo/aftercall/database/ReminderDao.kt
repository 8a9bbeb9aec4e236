/*
 * Room access to Reminder rows: lists one caller's reminders by number, inserts a row and returns
 * its new row id, and deletes a row by id.
 */
package com.demo.aftercall.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.demo.aftercall.model.Reminder

@Dao
interface ReminderDao {

    @Query("SELECT * FROM Reminder WHERE mobileNumber = :mobileNumber")
    fun getReminderList(mobileNumber: String): List<Reminder>

    @Insert
    fun insert(reminder: Reminder): Long

    @Query("DELETE FROM Reminder WHERE id = :id")
    fun deleteReminderById(id: Int)
}
