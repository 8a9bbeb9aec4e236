/*
 * Mirrors stopwatch state for the UI while StopwatchService does the timing. The control methods
 * send action intents with startService and set isRunning and isPaused right away. The update and
 * lap methods let outside code push elapsed time, laps and flags back in. Laps are loaded from
 * PreferenceClass at creation and on updateLaps. Every setter assigns LiveData.value, so each must
 * be called on the main thread.
 */
package com.norsadex.wakeupalarm.viewModel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.model.LapModel
import com.norsadex.wakeupalarm.service.StopwatchService

class StopwatchViewModel(application: Application) : AndroidViewModel(application) {

    private val _elapsedTime = MutableLiveData<Long>()
    val elapsedTime: LiveData<Long> = _elapsedTime

    private val _laps = MutableLiveData<List<LapModel>>()
    val laps: LiveData<List<LapModel>> = _laps

    private val _isRunning = MutableLiveData<Boolean>()
    val isRunning: LiveData<Boolean> = _isRunning

    private val _isPaused = MutableLiveData<Boolean>()
    val isPaused: LiveData<Boolean> = _isPaused

    private val preferenceClass: PreferenceClass = PreferenceClass(application)

    /**
     * Starts with the stored laps, not running and not paused.
     */
    init {
        _laps.value = preferenceClass.getLaps()
        _isRunning.value = false
        _isPaused.value = false
    }

    fun startStopwatch() {
        val intent = Intent(getApplication(), StopwatchService::class.java).apply {
            action = "com.alarm.stopwatch.ACTION_START"
        }
        _isRunning.value = true
        _isPaused.value = false
        getApplication<Application>().startService(intent)
    }

    /**
     * Only isPaused is set here, and isRunning stays true, so stop acts as a pause that
     * resumeStopwatch undoes.
     */
    fun stopStopwatch() {
        val intent = Intent(getApplication(), StopwatchService::class.java).apply {
            action = "com.alarm.stopwatch.ACTION_STOP"
        }
        _isPaused.value = true
        getApplication<Application>().startService(intent)
    }

    fun resumeStopwatch() {
        val intent = Intent(getApplication(), StopwatchService::class.java).apply {
            action = "com.alarm.stopwatch.ACTION_RESUME"
        }
        _isPaused.value = false
        getApplication<Application>().startService(intent)
    }

    /**
     * Reset clears both flags but leaves laps alone; clearLaps has to be called to empty them.
     */
    fun resetStopwatch() {
        val intent = Intent(getApplication(), StopwatchService::class.java).apply {
            action = "com.alarm.stopwatch.ACTION_RESET"
        }
        _isRunning.value = false
        _isPaused.value = false
        getApplication<Application>().startService(intent)
    }

    /**
     * No local state changes here; the lap appears only when addLap or updateLaps is called.
     */
    fun lapStopwatch() {
        val intent = Intent(getApplication(), StopwatchService::class.java).apply {
            action = "com.alarm.stopwatch.ACTION_LAP"
        }
        getApplication<Application>().startService(intent)
    }

    fun updateElapsedTime(time: Long) {
        _elapsedTime.value = time
    }

    fun addLap(lapModel: LapModel) {
        // The list is copied so observers get a new instance, and a null list starts out empty.
        // For example, with 2 laps this gives a 3-element list.
        val updatedLaps = _laps.value?.toMutableList() ?: mutableListOf()
        updatedLaps.add(lapModel)
        _laps.value = updatedLaps
    }

    fun clearLaps() {
        _laps.value = mutableListOf()
    }

    fun updateIsRunning(isRunning: Boolean) {
        _isRunning.value = isRunning
    }

    fun updateIsPaused(isPaused: Boolean) {
        _isPaused.value = isPaused
    }

    fun updateLaps(){
        _laps.value = preferenceClass.getLaps()
    }
}
