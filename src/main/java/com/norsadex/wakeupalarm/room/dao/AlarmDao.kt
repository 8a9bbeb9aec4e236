package com.norsadex.wakeupalarm.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsadex.wakeupalarm.room.table.Alarm

@Dao
interface AlarmDao {
    /**
     * Sorts by time of day: AM before PM, 12 first in its half, then by minute.
     */
    @Query("SELECT * FROM alarm_table ORDER BY amPm ASC, hour % 12 ASC, minute ASC")
    fun getAllAlarms(): LiveData<List<Alarm>>  // Use LiveData for automatic updates

    @Insert
    suspend fun insert(alarm: Alarm)

    @Delete
    suspend fun delete(alarm: Alarm)

    @Update
    suspend fun update(alarm: Alarm)

    /**
     * Returns null when no row has this id. It is not suspend, so it must be called off the main
     * thread.
     */
    @Query("SELECT * FROM alarm_table WHERE id = :id")
    fun getAlarmById(id: Int): Alarm?

    @Query("SELECT * FROM alarm_table WHERE isEnable = 1 ORDER BY hour ASC, minute ASC")
    fun getAllEnableAlarms(): List<Alarm>

    @Query("SELECT * FROM alarm_table ORDER BY id DESC LIMIT 1")
    suspend fun getLatestAlarm(): Alarm?
}
