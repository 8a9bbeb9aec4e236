/*
 * Lets the user create a new alarm or edit an existing one, then saves it through AlarmViewModel
 * and closes. With no intent extras, the screen starts from the default alarm tone and the hour
 * one ahead of now; with an "alarm" extra, every field is loaded from that Alarm. The number
 * pickers, switches, weekday grid, date picker, label dialog, repeat screen and ringtone picker
 * each update the activity's fields. The done button runs a permission chain: an optional location
 * prompt, then a notification permission request through a dialog or the settings screen. That
 * chain ends in setAlarm, which writes the alarm and may show an interstitial ad before finishing.
 */
package com.norsadex.wakeupalarm.view.activity

import android.Manifest
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.ads.AdClass
import com.norsadex.wakeupalarm.ads.GoogleMobileAdsConsentManager
import com.norsadex.wakeupalarm.common.Constant
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.checkLocationPermissions
import com.norsadex.wakeupalarm.common.checkNotificationPermissions
import com.norsadex.wakeupalarm.common.checkPhoneCallPermissions
import com.norsadex.wakeupalarm.common.convertDaysListToString
import com.norsadex.wakeupalarm.common.getFormattedDate
import com.norsadex.wakeupalarm.common.isNetworkAvailable
import com.norsadex.wakeupalarm.common.onTiramisu
import com.norsadex.wakeupalarm.databinding.ActivitySetAlarmBinding
import com.norsadex.wakeupalarm.itemClick.LabelListener
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.view.adapter.DaySelectorAdapter
import com.norsadex.wakeupalarm.view.dialog.DatePicker
import com.norsadex.wakeupalarm.view.dialog.LabelDialog
import com.norsadex.wakeupalarm.view.dialog.LoadingDialog
import com.norsadex.wakeupalarm.view.dialog.LocationPermissionDialog
import com.norsadex.wakeupalarm.view.dialog.PermissionAlertDialog
import com.norsadex.wakeupalarm.view.dialog.PermissionSettingsGuideDialog
import com.norsadex.wakeupalarm.viewModel.AlarmViewModel
import com.demo.aftercall.PreferencesManager
import com.google.android.gms.ads.AdView
import com.google.android.ump.FormError
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.time.LocalTime
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetAlarmActivity : BasicActivity<ActivitySetAlarmBinding>(), LabelListener {
    /**
     * hours holds a 12-hour clock value and state holds 0 for AM or 1 for PM, as derived below and
     * as the state picker's index.
     */
    private var hours = 0
    private var state = 0
    private var minutes = 0
    /**
     * These two only seed the switches; setAlarm reads the switches directly, so later toggles are
     * not copied back here.
     */
    private var isSnooze: Boolean = true
    private var isVibrate: Boolean = true
    /**
     * An empty list means a one-time alarm on date, which is in epoch milliseconds; a non-empty
     * list means a repeating alarm.
     */
    private var repeatDays: List<Int> = listOf()
    var date: Long = System.currentTimeMillis()
    private var ringtoneUri: Uri? = null
    private lateinit var ringtonePickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var repeatLauncher: ActivityResultLauncher<Intent>
    var label: String = ""
    /**
     * Only assigned when the picker returns a URI; reading it before that throws because it is
     * lateinit.
     */
    lateinit var ringtone: Ringtone
    private lateinit var ringtoneName: String
    private lateinit var daySelectorAdapter: DaySelectorAdapter
    var alarm: Alarm? = null

    private var labelDialog: LabelDialog? = null

    private var permissionSettingLauncher: ActivityResultLauncher<Intent>? = null

    private lateinit var viewModel: AlarmViewModel
    override fun getViewBinding(inflater: LayoutInflater): ActivitySetAlarmBinding {
        return ActivitySetAlarmBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result code is ignored, because the user may change permissions in settings and
        // simply press back. On return the notification permission is checked again, and the alarm
        // is saved only if it is now granted; otherwise the user stays on this screen.
        permissionSettingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (checkNotificationPermissions()) {
                    setAlarm()
                }
            }

        binding.adLayout.visibility = View.GONE

        ringtonePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val uri =
                        result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                    Log.e("uri", "onCreate: $uri")
                    // A missing picked URI leaves the previous ringtone and label text unchanged.
                    if (uri != null) {
                        ringtoneUri = uri
                        ringtone = RingtoneManager.getRingtone(this, uri)
                        ringtoneName = ringtone.getTitle(this)
                        binding.ringtoneText.text = ringtoneName
                    }
                }
            }

        // The Repeat screen returns the chosen days; they replace the current ones as a tap on the
        // weekday row does.
        repeatLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // The double !! requires RepeatActivity to put a "repeat_days" list whenever
                    // it returns RESULT_OK; otherwise this throws.
                    val days = result.data!!.getIntegerArrayListExtra("repeat_days")!!
                    daySelectorAdapter.setDays(days)
                    onRepeatDaysChanged(days)
                }
            }

        viewModel = ViewModelProvider(this).get(AlarmViewModel::class.java)

        // No extras means a new alarm; the else branch handles editing.
        if (intent.extras == null) {
            try {
                ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(
                    this, RingtoneManager.TYPE_ALARM
                )
                repeatDays = listOf()
                val hour: Int
                val amPm: Int
                // Both branches produce the hour one ahead of now, wrapping past midnight, so 23
                // becomes 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val time = LocalTime.now()
                    val updatedTime = time.plusHours(1)
                    hour = updatedTime.hour
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.HOUR_OF_DAY, 1)
                    hour = calendar.get(Calendar.HOUR_OF_DAY)
                }

                // Worked example at 14:30: hour is 15, so amPm is 1 and hours is 3; at 11:10, hour
                // is 12, so amPm is 1 and hours stays 12. Minutes are not set here and remain 0.
                amPm = if (hour > 11) {
                    1
                } else {
                    0
                }

                hours = if (hour > 12) {
                    hour - 12
                } else {
                    hour
                }

                state = amPm

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else { //Update
            binding.titleText.text = getString(R.string.edit_alarm)
            // The extra must be a serialized Alarm whose repeatDays is non-null, or the !! and the
            // cast throw.
            alarm = (intent.extras!!.getSerializable("alarm") as Alarm)
            date = alarm!!.date
            ringtoneUri = alarm!!.sound.toUri()
            repeatDays = alarm!!.repeatDays!!
            // A one-time alarm stored with date 0 is shown as today rather than as the epoch.
            if (repeatDays.isEmpty()) {
                if (alarm!!.date == 0L) {
                    date = System.currentTimeMillis()
                }
            }
            label = alarm!!.label
            hours = alarm!!.hour
            minutes = alarm!!.minute
            state = alarm!!.amPm
            isSnooze = alarm!!.snooze
            isVibrate = alarm!!.vibrate
        }

        Log.e("hour", "onCreate: $hours")
        // The title lookup can fail for a missing or inaccessible sound URI, so any error falls
        // back to "Unknown".
        try {
            val alarmTone = if (ringtoneUri != null) {
                RingtoneManager.getRingtone(this, ringtoneUri)
            } else {
                null
            }

            ringtoneName = alarmTone?.getTitle(this) ?: "Unknown"
        } catch (e: Exception) {
            ringtoneName = "Unknown"
            e.printStackTrace()
        }

        binding.ringtoneText.text = ringtoneName

        // The day label is built from the repeat days when there are any, and from date otherwise.
        binding.tvSelectedDay.text = convertDaysListToString(repeatDays, date)
        binding.labelText.text = label
        binding.vibrateSwitch.isChecked = isVibrate
        binding.snoozeSwitch.isChecked = isSnooze

        // The hour picker's value is the hour itself (1 to the table size), so hour h is shown as
        // hourNumbers[h - 1]. The minute and AM/PM pickers start at 0, so their values index their
        // tables directly.
        binding.hourPicker.minValue = 1
        binding.hourPicker.maxValue = Constant.hourNumbers.size
        binding.hourPicker.wrapSelectorWheel = true
        binding.hourPicker.displayedValues = Constant.hourNumbers
        binding.hourPicker.value = hours

        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = Constant.numbers.size - 1
        binding.minutePicker.wrapSelectorWheel = true
        binding.minutePicker.displayedValues = Constant.numbers
        binding.minutePicker.value = minutes

        binding.statePicker.minValue = 0
        binding.statePicker.maxValue = Constant.amPmLabels.size - 1
        binding.statePicker.wrapSelectorWheel = true
        binding.statePicker.displayedValues = Constant.amPmLabels
        binding.statePicker.value = state

        binding.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.soundLayout.setOnClickListener {
            openRingtonePicker()
        }

        // The current days are passed as an ArrayList copy, and the reply arrives in
        // repeatLauncher.
        binding.repeatLayout.setOnClickListener {
            repeatLauncher.launch(
                Intent(this, RepeatActivity::class.java).putIntegerArrayListExtra("repeat_days", ArrayList(repeatDays))
            )
        }

        // The dialog is kept in a field so that onLabelOkClick and onDestroy can dismiss it.
        binding.labelLayout.setOnClickListener {
            labelDialog = LabelDialog(this, label, this)
            labelDialog!!.show()
        }


        // The location prompt appears at most twice, because the stored counter is raised before
        // each showing. Whether the user accepts, declines or denies the system request, the flow
        // continues to the same notification check. The location result itself is not used here.
        binding.doneIcon.setOnClickListener {
            if ((!checkLocationPermissions()) && PreferenceClass(this).countLocationPermission < 2) {
                PreferenceClass(this).countLocationPermission++
                LocationPermissionDialog { returnValue ->
                    if (returnValue) {
                        Dexter.withContext(this)
                            .withPermissions(
                                arrayListOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )
                            .withListener(object : MultiplePermissionsListener {
                                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                    if (!checkNotificationPermissions()) {
                                        askPermissions()
                                    } else {
                                        setAlarm()
                                    }
                                }

                                override fun onPermissionRationaleShouldBeShown(
                                    permissions: MutableList<PermissionRequest>?,
                                    token: PermissionToken?
                                ) {
                                    // Continuing the token makes the system prompt appear again
                                    // instead of a custom rationale.
                                    token?.continuePermissionRequest()
                                }

                            }).check()
                    } else {
                        if (!checkNotificationPermissions()) {
                            askPermissions()
                        } else {
                            setAlarm()
                        }
                    }
                }.show(supportFragmentManager, "")
            } else {
                if (!checkNotificationPermissions()) {
                    askPermissions()
                } else {
                    setAlarm()
                }
            }
        }

        binding.tvSelectedDay.setOnClickListener {
            // Choosing a specific date turns the alarm into a one-time alarm, so the repeat days
            // are cleared both here and in the grid.
            DatePicker(date) { date ->
                repeatDays = listOf()
                daySelectorAdapter.clear()
                this.date = date
                binding.tvSelectedDay.text = getFormattedDate(this.date)
            }.show(this)
        }


        binding.recyclerViewWeekdays.layoutManager = GridLayoutManager(this, 7)
        // The adapter gets its own mutable copy and reports every change back through
        // onRepeatDaysChanged.
        daySelectorAdapter = DaySelectorAdapter(repeatDays.toMutableList(), ::onRepeatDaysChanged)
        binding.recyclerViewWeekdays.adapter = daySelectorAdapter
    }

    /**
     * This is shared by taps on the weekday grid and by the Repeat screen result. Clearing all
     * days resets date to now, so a date picked earlier is discarded.
     */
    private fun onRepeatDaysChanged(selectedDays: List<Int>) {
        repeatDays = selectedDays
        if (selectedDays.isEmpty()) {
            date = System.currentTimeMillis()
            binding.tvSelectedDay.text = getFormattedDate(date)
        } else {
            binding.tvSelectedDay.text = convertDaysListToString(repeatDays, date)
        }
    }

    /**
     * For the first two rounds, the in-app dialog and system request are used. After that, the
     * count is 2 or more and the user is sent to the settings guide instead, since repeated system
     * requests may no longer show a prompt.
     */
    fun askPermissions() {
        if (!checkNotificationPermissions()) {
            if (preferenceClass.countNotificationPermissionDialog < 2) {
                getAllRemainingPermission()
            } else {
                getPermissionFromSettings()
            }
        }
    }


    /**
     * This builds the comma-joined names of the permissions still missing. For example, on Android
     * 13 or later with both counters at 2 or more and neither permission granted, the result is
     * "Notification , Phone".
     */
    private fun getPermissionFromSettings() {
        var permission = ""
        if (preferenceClass.countNotificationPermissionDialog >= 2) {
            if (onTiramisu()) {
                if (!checkNotificationPermissions()) {
                    permission = "Notification"
                }
            }


        }

        if (preferenceClass.countPhoneCallPermissionDialog >= 2) {
            if (!checkPhoneCallPermissions()) {
                permission += if (permission.isNotEmpty()) {
                    " , Phone"
                } else {
                    "Phone"
                }
            }
        }


        val dialog = PermissionSettingsGuideDialog.newInstance(permission)
        dialog.setCallBack {
            openSettings()
        }
        dialog.show(supportFragmentManager, "permission_settings_guide_dialog")
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", this@SetAlarmActivity.packageName, null)
            data = uri
        }
        // The settings result is handled by the callback registered at the top of onCreate.
        permissionSettingLauncher?.launch(intent)
    }

    /**
     * Only a true answer from the dialog starts the request; any other answer leaves the user on
     * the screen without saving.
     */
    private fun getAllRemainingPermission() {
        val permissionAlertDialog = PermissionAlertDialog.newInstance()
        permissionAlertDialog.setCallBack {
            if (it == true) {
                requestAllPermission()
            }
        }
        permissionAlertDialog.show(supportFragmentManager, "permission_alert_dialog")
    }

    /**
     * Does nothing below Android 13, where POST_NOTIFICATIONS does not exist as a runtime
     * permission.
     */
    private fun requestAllPermission() {
        if (onTiramisu()) {
            Dexter.withContext(this@SetAlarmActivity).withPermissions(
                Manifest.permission.POST_NOTIFICATIONS
            ).withListener(
                object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // Both counters rise once per completed request, whatever the outcome, so
                        // two refusals switch askPermissions to the settings path.
                        preferenceClass.countNotificationPermissionDialog++
                        preferenceClass.countPhoneCallPermissionDialog++
                        if (report != null) {
                            // The alarm is saved only if everything was granted; otherwise the
                            // screen stays open.
                            if (report.areAllPermissionsGranted()) {
                                setAlarm()
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }

    /**
     * The time is read from the pickers at save time, so the pickers are the source of truth for
     * hour, minute and AM/PM.
     */
    fun setAlarm() {
        state = binding.statePicker.value
        hours = binding.hourPicker.value
        minutes = binding.minutePicker.value
        // A new alarm is built with id 0. An edit copies the loaded alarm but keeps its id, so
        // editAlarm targets the same row. The last argument is true in both cases.
        if (alarm == null) {
            val alarmData = Alarm(
                0,
                date,
                hours,
                minutes,
                state,
                repeatDays,
                ringtoneUri.toString(),
                binding.vibrateSwitch.isChecked,
                binding.snoozeSwitch.isChecked,
                label,
                true
            )
            viewModel.addAlarm(alarmData)
        } else {
            val alarmData = alarm!!.copy(
                alarm!!.id,
                date, hours, minutes, state,
                repeatDays, ringtoneUri.toString(),
                binding.vibrateSwitch.isChecked,
                binding.snoozeSwitch.isChecked,
                label, true
            )
            viewModel.editAlarm(alarmData)
        }

        // An interstitial is attempted only when the network is up, an ad is already loaded and
        // the user is not subscribed. In every other case the screen finishes at once.
        if (isNetworkAvailable() && AdClass.interstitialAd != null&&!PreferencesManager(this).isSubscribed()) {
            var loadingDialog = LoadingDialog.newInstance(R.string.loading_ads)

            // The loading dialog is shown for one second on the main thread before the ad. Whether
            // the ad fails or is closed, the next ad is preloaded and the activity finishes.
            lifecycleScope.launch(Dispatchers.Main) {
                loadingDialog.show(supportFragmentManager, "")
                delay(1000)
                loadingDialog.dismiss()
                showInterstitial(object : AdClass.AdsListener {
                    override fun onAdLoaded(adView: AdView?) {
                    }

                    override fun onAdFailed() {
                        preLoadInterAd()
                        finish()
                    }

                    override fun doAfterInterAd() {
                        preLoadInterAd()
                        finish()
                    }
                })
            }
        } else {
            finish()
        }
    }

    /**
     * The ad area is shown first and hidden again if there is no network or consent does not allow
     * ad requests; the banner is loaded only after consent gathering completes.
     */
    private fun loadBannerAd() {
        if (isNetworkAvailable()) {
            binding.adLayout.visibility = View.VISIBLE
            googleMobileAdsConsentManager!!.gatherConsent(this@SetAlarmActivity,
                object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                    override fun consentGatheringComplete(error: FormError?) {
                        if (googleMobileAdsConsentManager!!.canRequestAds()) {
                            AdClass.loadAdaptiveBanner(
                                this@SetAlarmActivity,
                                getString(R.string.banner_add_alarm),
                                binding.bannerContainer
                            )
                        } else {
                            binding.adLayout.visibility = View.GONE
                        }
                    }
                })
        } else {
            binding.adLayout.visibility = View.GONE
        }

    }

    /**
     * Hiding the silent and default entries means a successful pick returns an actual tone URI,
     * which is then stored as the alarm sound.
     */
    private fun openRingtonePicker() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(
                RingtoneManager.EXTRA_RINGTONE_TYPE,
                RingtoneManager.TYPE_ALARM
            ) // Choose the type: TYPE_RINGTONE, TYPE_NOTIFICATION, TYPE_ALARM
            putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.ringtone_title))
            putExtra(
                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                ringtoneUri
            ) // Pre-select the current ringtone
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false) // Allow "Silent" option? false
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false) // Show default ringtone? false
        }
        ringtonePickerLauncher.launch(intent)
    }

    /**
     * This is called by LabelDialog; labelDialog is non-null here because it is assigned before
     * the dialog is shown.
     */
    override fun onLabelOkClick(displayName: String) {
        label = displayName
        binding.labelText.text = label
        labelDialog!!.dismiss()
    }

    /**
     * A dialog still showing when the activity is destroyed is dismissed, so that its window is
     * not leaked.
     */
    override fun onDestroy() {
        super.onDestroy()
        labelDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
