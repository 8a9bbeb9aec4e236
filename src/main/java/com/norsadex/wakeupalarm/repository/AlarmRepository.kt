/*
 * Passes alarm insert, update, delete and latest-alarm lookups through to AlarmDao as suspend
 * calls. It also exposes the DAO's LiveData list of alarms for observers.
 */
package com.norsadex.wakeupalarm.repository

import androidx.lifecycle.LiveData
import com.norsadex.wakeupalarm.room.dao.AlarmDao
import com.norsadex.wakeupalarm.room.table.Alarm

class AlarmRepository(private val alarmDao: AlarmDao) {
    val allAlarms: LiveData<List<Alarm>> = alarmDao.getAllAlarms()

    suspend fun insert(alarm: Alarm) {
        alarmDao.insert(alarm)
    }

    suspend fun update(alarm: Alarm) {
        alarmDao.update(alarm)
    }

    suspend fun delete(alarm: Alarm) {
        alarmDao.delete(alarm)
    }

    /**
     * Yields null when the DAO has no alarm to return.
     */
    suspend fun getLatestAlarm(): Alarm? {
        return alarmDao.getLatestAlarm()
    }
}
