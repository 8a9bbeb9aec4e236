/*
 * Keeps countdown timer state for the UI as LiveData and sends each user action to TimerService as
 * a started-service intent carrying an action string. Start, pause, resume and cancel change
 * isRunning and isPaused locally. timeRemaining only changes through updateCountdownTime or the
 * reset in cancelTimer, and the update methods let another component push state in. The .value
 * setters used here must run on the main thread.
 */
package com.norsadex.wakeupalarm.viewModel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsadex.wakeupalarm.service.TimerService

class TimerViewModel(application: Application) : AndroidViewModel(application) {
    private val _timeRemaining = MutableLiveData<Long>()
    private val _isRunning = MutableLiveData<Boolean>()
    private val _isPaused = MutableLiveData<Boolean>()
    private var initialTime = 0L
    private var remainingTime = 0L

    val timeRemaining: LiveData<Long> get() = _timeRemaining
    val isRunning: LiveData<Boolean> get() = _isRunning
    val isPaused: LiveData<Boolean> get() = _isPaused

    /**
     * Both flags start as false so observers get a defined state before any action. timeRemaining
     * has no value until it is first updated or cancelled.
     */
    init {
        _isRunning.value = false
        _isPaused.value = false
    }

    /**
     * The flags change before the intent is sent, so the UI shows the running state without
     * waiting for the service.
     */
    fun startTimer(selectTime: Long) {
        initialTime = selectTime
        remainingTime = selectTime
        _isRunning.value = true
        _isPaused.value = false

        val intent = Intent(getApplication(), TimerService::class.java).apply {
            action = "com.alarm.timer.ACTION_TIMER_START"
        }
        getApplication<Application>().startService(intent)
    }

    fun pauseTimer() {
        val intent = Intent(getApplication(), TimerService::class.java).apply {
            action = "com.alarm.timer.ACTION_TIMER_PAUSE"
        }
        _isPaused.value = true
        getApplication<Application>().startService(intent)
    }

    fun resumeTimer() {
        val intent = Intent(getApplication(), TimerService::class.java).apply {
            action = "com.alarm.timer.ACTION_TIMER_RESUME"
        }
        _isPaused.value = false
        getApplication<Application>().startService(intent)
    }

    /**
     * Local state is cleared and timeRemaining is set to 0 before the finish intent goes out, so
     * observers see the reset even before the service reacts.
     */
    fun cancelTimer() {
        val intent = Intent(getApplication(), TimerService::class.java).apply {
            action = "com.alarm.timer.ACTION_TIMER_FINISH"
        }
        _isRunning.value = false
        _isPaused.value = false
        initialTime = 0L
        _timeRemaining.value = 0L
        getApplication<Application>().startService(intent)
    }

    fun updateCountdownTime(time: Long) {
        _timeRemaining.value = time
    }

    fun updateIsRunning(isRunning: Boolean) {
        _isRunning.value = isRunning
    }

    fun updateIsPaused(isPaused: Boolean) {
        _isPaused.value = isPaused
    }
}
