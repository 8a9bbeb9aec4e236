/*
 * Links the alarm screens to storage and system scheduling. Each action launches a coroutine on
 * the IO dispatcher in viewModelScope, writes through AlarmRepository, then schedules, cancels or
 * deletes the system alarm with a new AlarmScheduler. The list from allAlarms comes straight from
 * the repository. repeatDays must be non-null, and alarms with no repeat days go through
 * checkAlarmDateTime before being written.
 */
package com.norsadex.wakeupalarm.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.norsadex.wakeupalarm.alarm.AlarmScheduler
import com.norsadex.wakeupalarm.repository.AlarmRepository
import com.norsadex.wakeupalarm.room.database.AlarmDatabase
import com.norsadex.wakeupalarm.room.table.Alarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlarmViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: AlarmRepository

    val allAlarms: LiveData<List<Alarm>>

    init {
        val alarmDao = AlarmDatabase.getDatabase(application).alarmDao()
        repository = AlarmRepository(alarmDao)
        allAlarms = repository.allAlarms
    }

    /**
     * The alarm is scheduled by reading it back with getLatestAlarm after the insert, not from the
     * passed object, so the insert has to finish first.
     */
    fun addAlarm(alarm: Alarm): Job = viewModelScope.launch(Dispatchers.IO) {

        if (alarm.repeatDays!!.isEmpty())
            alarm.checkAlarmDateTime()

        alarm.let {
            repository.insert(it)
            AlarmScheduler(getApplication()).scheduleAlarm(repository.getLatestAlarm()!!, true)
        }
    }

    fun editAlarm(alarm: Alarm): Job = viewModelScope.launch(Dispatchers.IO) {

        if (alarm.repeatDays!!.isEmpty())
            alarm.checkAlarmDateTime()

        repository.update(alarm)
        if (alarm.isEnable)
            AlarmScheduler(getApplication()).scheduleAlarm(alarm, true)
        else
            AlarmScheduler(getApplication()).cancelAlarm(alarm)
    }

    /**
     * The scheduled alarm is removed before the row is deleted.
     */
    fun removeAlarm(alarm: Alarm): Job = viewModelScope.launch(Dispatchers.IO) {

        AlarmScheduler(getApplication()).deleteAlarm(alarm)
        repository.delete(alarm)
    }

    fun toggleAlarm(alarm: Alarm, isOn: Boolean): Job = viewModelScope.launch(Dispatchers.IO) {

        // isEnable is set before the update so the stored row matches the scheduling choice below.
        alarm.isEnable = isOn
        if (alarm.repeatDays!!.isEmpty())
            alarm.checkAlarmDateTime()

        repository.update(alarm)
        if (isOn)
            AlarmScheduler(getApplication()).scheduleAlarm(alarm, true)
        else
            AlarmScheduler(getApplication()).cancelAlarm(alarm)
    }
}
