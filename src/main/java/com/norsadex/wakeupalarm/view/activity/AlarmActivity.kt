/*
 * Shows a full-screen alarm screen over the lock screen for the Alarm passed in the launching
 * intent, and lets the user dismiss it with a swipe or snooze it for 5 to 60 minutes in steps of
 * 5. onCreate sets the window flags and creates the broadcast manager, notification manager and
 * scheduler. It then runs init, which binds the alarm and its controls, and fetchWeatherData,
 * which fills the weather panel from live data or saved preferences. Every exit goes through
 * onDismiss, which cancels the notification tagged "Alarm" with the alarm's id and finishes. A
 * local finish broadcast also closes the screen, and a new intent that arrives while it is shown
 * posts a missed-alarm note first.
 */
package com.norsadex.wakeupalarm.view.activity

import android.app.ComponentCaller
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.alarm.AlarmScheduler
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.beGone
import com.norsadex.wakeupalarm.common.beGoneIf
import com.norsadex.wakeupalarm.common.beVisible
import com.norsadex.wakeupalarm.common.beVisibleElseInvisible
import com.norsadex.wakeupalarm.common.beVisibleIf
import com.norsadex.wakeupalarm.common.checkLocationPermissions
import com.norsadex.wakeupalarm.common.checkNotificationPermissions
import com.norsadex.wakeupalarm.common.formatAlarmDate
import com.norsadex.wakeupalarm.common.formatAlarmTime
import com.norsadex.wakeupalarm.common.getTemperatureColor
import com.norsadex.wakeupalarm.common.getTimeBasedGreeting
import com.norsadex.wakeupalarm.common.getTimeFormater
import com.norsadex.wakeupalarm.common.isGpsEnabled
import com.norsadex.wakeupalarm.common.isNetworkAvailable
import com.norsadex.wakeupalarm.databinding.ActivityAlarmBinding
import com.norsadex.wakeupalarm.model.weather.Data
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.service.AlarmService
import com.norsadex.wakeupalarm.view.OnSwipeTouchListener
import com.norsadex.wakeupalarm.viewModel.WeatherViewModel

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmActivity : AppCompatActivity() {
    /**
     * Snooze length in minutes that is passed to snoozeAlarm. The plus and minus buttons keep it a
     * multiple of 5 from 5 to 60.
     */
    private var currentSnoozeTime = 5

    /**
     * Set in init from the "alarm" extra, and read by every dismiss, snooze and notification path
     * afterwards.
     */
    lateinit var alarm: Alarm
    lateinit var localBroadcastManager: LocalBroadcastManager
    lateinit var mNotificationManager: NotificationManager
    lateinit var alarmScheduler: AlarmScheduler
    private val binding: ActivityAlarmBinding by lazy { ActivityAlarmBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //Windows Flags
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        // These three must be assigned before init, because the listeners it installs and
        // onDismiss use them.
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        alarmScheduler = AlarmScheduler(this)

        //initialize actions
        init()
        fetchWeatherData()

        // Back press is swallowed while the alarm screen is shown
        onBackPressedDispatcher.addCallback { }
    }

    /*
       Initialization and actions*/

    private fun init() = with(binding) {
        // Casting to the non-null Alarm type throws when the extra is missing, so the launching
        // intent must carry it.
        alarm = intent?.getSerializableExtra("alarm") as Alarm
        // An empty label falls back to the alarm_menu string.
        labelText.text = alarm.label.ifEmpty { getString(R.string.alarm_menu) }
        dateText.text = formatAlarmDate(System.currentTimeMillis())
        rlRipple.startRippleAnimation()

        // AlarmService is started from here only when checkNotificationPermissions returns false.
        if (!this@AlarmActivity.checkNotificationPermissions()) {
            val intent = Intent(this@AlarmActivity, AlarmService::class.java).putExtra("alarm", alarm)
            startService(intent)
        }
        groupSnooze.beVisibleElseInvisible(alarm.snooze)


        // Only the swipe calls cancelAlarm before closing. Unlike snooze, this path does not call
        // stopService.
        ivDismiss.setOnTouchListener(object :
            OnSwipeTouchListener(this@AlarmActivity, ivDismiss) {
            override fun dismiss() {
                alarmScheduler.cancelAlarm(alarm)
                onDismiss()
            }
        })

        btnSnooze.apply {
            text = resources.getString(
                R.string.snooze_times,
                currentSnoozeTime.toString()
            )
            setOnClickListener {
                // The alarm is rescheduled with the chosen minutes, then stopAndFinish stops
                // AlarmService and closes the screen.
                alarmScheduler.snoozeAlarm(this@AlarmActivity, alarm, currentSnoozeTime)
                stopAndFinish()
            }
        }
        ivMinusTime.apply {
            // Starts disabled, because the value starts at the 5-minute floor.
            isEnabled = (currentSnoozeTime != 5)
            setOnClickListener {
                // The guard keeps the floor at 5. Both buttons are re-evaluated after each tap, so
                // going from 10 to 5 disables minus and re-enables plus.
                if (currentSnoozeTime > 5) currentSnoozeTime -= 5

                it.isEnabled = currentSnoozeTime != 5
                ivPlusTime.isEnabled = currentSnoozeTime != 60
                btnSnooze.text = resources
                    .getString(R.string.snooze_times, currentSnoozeTime.toString())
            }
        }
        ivPlusTime.setOnClickListener {
            // The guard keeps the ceiling at 60. Going from 55 to 60 disables plus, and minus is
            // enabled again.
            if (currentSnoozeTime < 60) currentSnoozeTime += 5

            it.isEnabled = currentSnoozeTime != 60
            ivMinusTime.isEnabled = currentSnoozeTime != 5
            btnSnooze.text = resources.getString(R.string.snooze_times, currentSnoozeTime.toString())
        }
    }


    /*
    Weather Implementation*/
    private fun fetchWeatherData() {
        // The ViewModel is scoped to this activity, so both observers below are tied to its
        // lifecycle.
        val model = ViewModelProvider(this)[WeatherViewModel::class.java]
        binding.tvWeatherTitle.text = getTimeBasedGreeting()

        // A live fetch runs only with a network and location permission. Otherwise the weather
        // saved by PreferenceClass is shown, or the sun icon if none is saved.
        if (this.isNetworkAvailable() && this.checkLocationPermissions()) {
            CoroutineScope(Dispatchers.Main).launch {
                if (this@AlarmActivity.isGpsEnabled()) {
                    model.fetchLocation(this@AlarmActivity)
                    // The weather request starts only after a location has been emitted.
                    model.locationDetails.observe(this@AlarmActivity) { _ ->
                        model.fetchWeatherDetails()
                        model.weatherDetails.observe(this@AlarmActivity) { weatherData ->
                            if (!weatherData.responseState!!) {
                                // A response with responseState false hides the temperature group
                                // and shows only the sun icon.
                                binding.ivSun.beVisible()
                                binding.groupTempData.beGone()
                            } else {
                                bindWeatherData(weatherData)
                            }
                        }
                    }
                } else {
                    // With GPS off, the cached weather is used even though a network is available.
                    val weatherData = PreferenceClass(this@AlarmActivity).getWeatherData()
                    if (weatherData == null) {
                        binding.ivSun.beVisible()
                        binding.groupTempData.beGone()
                    } else {
                        bindWeatherData(weatherData)
                    }
                }
            }
        } else {
            val weatherData = PreferenceClass(this).getWeatherData()
            if (weatherData == null) {
                binding.ivSun.beVisible()
                binding.groupTempData.beGone()
            } else {
                bindWeatherData(weatherData)
            }
        }

    }

    private fun bindWeatherData(data: Data?) {
        // A null data object shows the sun icon and hides the temperature group, then returns
        // early.
        binding.ivSun.beVisibleIf(data == null)
        binding.groupTempData.beGoneIf(data == null)
        if (data == null) return

        binding.apply {
            // sys, main, temp and weather must be non-null and weather must be non-empty. A null
            // sunrise or sunset is passed to the format as null.
            tvSunInfo.text= resources.getString(R.string.sunrise_sunset_times,
                data.sys!!.sunrise?.getTimeFormater(),
                data.sys!!.sunset?.getTimeFormater())
            // toInt truncates toward zero, so 21.7 shows as "21" and -3.9 as "-3". The same
            // integer picks the indicator colour below.
            tvTemp.text= resources.getString(R.string.temp_indicator_text, data.main!!.temp!!.toInt().toString())
            tvDesc.text= data.weather!![0].description
            ivTempIndicator.setBackgroundColor(getTemperatureColor(data.main!!.temp!!.toInt()))
        }
    }

    /*
    Broadcast receiver Implementation*/
    private val mFinishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("Call", "onReceive: finish ")
            onDismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        // Any local broadcast with this action closes the screen through onDismiss.
        filter.addAction("com.alarm.alarm.ACTION_ALARM_FINISH")
        localBroadcastManager.registerReceiver(mFinishReceiver, filter)
    }

    fun onDismiss() {
        // This cancels only the notification with tag "Alarm" and this id. The missed-alarm note
        // is posted with no tag, so it stays visible.
        mNotificationManager.cancel("Alarm", alarm.id)
        Log.e("Call", "onDismiss: ")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        localBroadcastManager.unregisterReceiver(mFinishReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Older versions call only this form, and every new intent is handled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Notifies local listeners, starts the activity with the new intent, posts the missed
            // note, and then closes this instance.
            localBroadcastManager.sendBroadcast(Intent("com.alarm.alarm.ACTION_ALARM_NOTIFY_MISSED"))
            startActivity(intent)
            postMissedAlarmNote()
            onDismiss()
        }
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        // From this SDK level the caller is known, and only intents whose caller package is this
        // app go on to the missed-alarm handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val referrerPackageName = caller.getPackage()
            // A caller with no package is rejected the same way as a caller from another app.
            if (referrerPackageName == null || referrerPackageName != packageName) {
                return
            }
            localBroadcastManager.sendBroadcast(Intent("com.alarm.alarm.ACTION_ALARM_NOTIFY_MISSED"))
            startActivity(intent)
            postMissedAlarmNote()
            onDismiss()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied whenever focus returns, because the system clears the fullscreen and
        // hide-navigation flags after user interaction.
        if (hasFocus) {
            // Immersive full screen
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    private fun stopAndFinish() {
        val intent = Intent(this@AlarmActivity, AlarmService::class.java).putExtra("alarm", alarm)
        // Stops the alarm service before closing, so the snooze path ends any playback the service
        // runs.
        stopService(intent)
        onDismiss()
    }

    private fun postMissedAlarmNote() {
        val calendar = Calendar.getInstance()
        // HOUR is the 12-hour field and AM_PM picks the half of the day. Hour 7, minute 30 with
        // Calendar.PM gives 19:30 on today's date.
        calendar[Calendar.HOUR] = alarm.hour
        calendar[Calendar.MINUTE] = alarm.minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.AM_PM] = alarm.amPm
        val text = formatAlarmTime(calendar.timeInMillis)
        // Uses the "alarm_channel_id" channel, which must exist on Android 8 and later for the
        // note to show.
        val notification: Notification = NotificationCompat.Builder(this, "alarm_channel_id")
            .setContentTitle(getString(R.string.missed_alarm))
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.alarm_unselect)
            .setAutoCancel(true)
            .build()
        // Posted with the alarm's id and no tag, and setAutoCancel removes it when tapped.
        mNotificationManager.notify(alarm.id, notification)
    }
}
