/*
 * Hosts four tabs (alarm, world clock, timer and stopwatch) in one fragment container and tracks
 * the shown one in currentFragment as 0 to 3. The tab can change from the bottom navigation, the
 * "fragment" intent extra, saved state, the back handler, or a return from a launched screen.
 * onCreate sets things up in a fixed order: the banner and the subscription listener, then the
 * result launchers, first-run seeding, the overlay banner, the starting tab and the permission
 * prompts, and last the selection-mode observer, listeners, back handling, an unlock receiver and
 * the weather fetch. Permission prompts escalate through stored counters, and selection mode from
 * SelectionViewModel swaps the toolbar icons.
 */
package com.norsadex.wakeupalarm.view.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.ads.AdClass
import com.norsadex.wakeupalarm.ads.UnlockReceiver
import com.norsadex.wakeupalarm.alarm.AlarmScheduler
import com.norsadex.wakeupalarm.billing.SubscriptionActivity
import com.norsadex.wakeupalarm.common.checkLocationPermissions
import com.norsadex.wakeupalarm.common.checkNotificationPermissions
import com.norsadex.wakeupalarm.common.checkPhoneCallPermissions
import com.norsadex.wakeupalarm.common.feedbackForApp
import com.norsadex.wakeupalarm.common.getTimeFormater
import com.norsadex.wakeupalarm.common.hideNavigationBar
import com.norsadex.wakeupalarm.common.isNetworkAvailable
import com.norsadex.wakeupalarm.common.onTiramisu
import com.norsadex.wakeupalarm.databinding.ActivityMainBinding
import com.norsadex.wakeupalarm.itemClick.DeleteListener
import com.norsadex.wakeupalarm.onclick.OnExitListener
import com.norsadex.wakeupalarm.onclick.OnRateListener
import com.norsadex.wakeupalarm.room.database.AlarmDatabase
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.view.dialog.DeleteDialog
import com.norsadex.wakeupalarm.view.dialog.ExitDialog
import com.norsadex.wakeupalarm.view.dialog.OverLayPermissionDialog
import com.norsadex.wakeupalarm.view.dialog.PermissionAlertDialog
import com.norsadex.wakeupalarm.view.dialog.PermissionSettingsGuideDialog
import com.norsadex.wakeupalarm.view.dialog.RatingDialog
import com.norsadex.wakeupalarm.view.fragment.AlarmFragment
import com.norsadex.wakeupalarm.view.fragment.StopWatchFragment
import com.norsadex.wakeupalarm.view.fragment.TimerFragment
import com.norsadex.wakeupalarm.view.fragment.WorldClockFragment
import com.norsadex.wakeupalarm.viewModel.SelectionViewModel
import com.norsadex.wakeupalarm.viewModel.WeatherViewModel
import com.demo.aftercall.PreferencesManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BasicActivity<ActivityMainBinding>(), OnExitListener,
    OnRateListener {
    /**
     * Tab index: 0 is alarm, 1 world clock, 2 timer and 3 stopwatch. loadFragment reads it to
     * decide the add icon, so callers set it before loading. It is saved under "fragment_count".
     */
    private var currentFragment = 0
    private lateinit var selectionViewModel: SelectionViewModel
    private var isPause: Boolean = false
    private lateinit var overlayLauncher: ActivityResultLauncher<Intent>

    private lateinit var addAlarmLauncher: ActivityResultLauncher<Intent>
    private var permissionSettingLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var cityNameLauncher: ActivityResultLauncher<Intent>
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private var alertDialog: AlertDialog? = null
    /**
     * Set only once loadBannerAd actually starts a load. While it stays false, for example with no
     * network or with a subscription, every onResume goes through checkPremium and tries the load
     * again.
     */
    private var isLoadBanner = false
    private var currentPunchlineIndexForPro = 0
    private val punchlineForPro = listOf("Ads-Free", "Wake-up", "Support", "Exclusive")
    private var punchlineJob: Job? = null
    /**
     * Kept in a field so onDestroy can stop watching the overlay op if the user never grants it.
     */
    private var overlayOpListener: AppOpsManager.OnOpChangedListener? = null
    private lateinit var unlockReceiver: UnlockReceiver
    /**
     * Stored under the same key that onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("fragment_count", currentFragment)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        currentFragment = savedInstanceState.getInt("fragment_count")
        var title = ""
        // Any value other than 1, 2 or 3 falls to the alarm tab. That includes a missing key,
        // which getInt returns as 0.
        val fragment: Fragment = when (currentFragment) {
            (1) -> {
                title = getString(R.string.world_clock_menu)
                WorldClockFragment()
            }

            (2) -> {
                title = getString(R.string.timer_menu)
                TimerFragment()
            }

            (3) -> {
                title = getString(R.string.stopwatch_menu)
                StopWatchFragment()
            }

            else -> {
                title = getString(R.string.alarm_menu)
                AlarmFragment()
            }
        }
        // onCreate has already loaded the tab from the intent extra, or tab 0. This replaces it
        // with the tab shown before the activity was recreated.
        loadFragment(title, fragment)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!PreferencesManager(this).isShowNavigation()) {
            this.hideNavigationBar()
        }
        // The "fragment" extra picks the starting tab. An index outside 0 to 3 is reset to 0 later
        // by setUPFragments.
        if (intent != null && intent.hasExtra("fragment")) {
            currentFragment = intent.getIntExtra("fragment", 0)
        }

        loadBannerAd()
        // This listener lives from here until onDestroy, so a subscription change refreshes the
        // ads even while paused. mPrefChangeListener, by contrast, is registered only between
        // onResume and onPause.
        PreferencesManager(this).mPreferences
            .registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        // All launchers are registered in onCreate because the Activity Result API requires
        // registration before the activity is started. Coming back from the app-details screen
        // runs askPermissions again, which prompts for the next missing permission or moves on to
        // the overlay step.
        permissionSettingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                askPermissions()
            }
        // On return from overlay settings, the overlay banner is shown or hidden to match the
        // current grant.
        overlayLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                manageOverlayPermissionView()
            }
        // The world clock tab is rebuilt whatever the result code, so it picks up any city added
        // in CityActivity.
        cityNameLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val title = getString(R.string.world_clock_menu)
                loadFragment(title, WorldClockFragment())
            }

        // A fresh alarm tab is loaded after SetAlarmActivity closes, whether or not an alarm was
        // saved.
        addAlarmLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val title = getString(R.string.alarm_menu)
                loadFragment(title, AlarmFragment())
            }

        // Only the world clock tab is reloaded after settings. The other tabs are left as they
        // are.
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (currentFragment == 1) {
                    val title = getString(R.string.world_clock_menu)
                    loadFragment(title, WorldClockFragment())
                }
            }
        selectionViewModel = ViewModelProvider(this)[SelectionViewModel::class.java]
        setUpForFirstAppereance()
        manageOverlayPermissionView()
        setUPFragments()
        askPermissions()
        startPunchlineAnimation()
        val totalSelection = selectionViewModel.totalSelection
        // Any non-zero count enters selection mode: the add, settings and premium icons are
        // hidden, and the close and delete icons are shown. The title shows the count, so a count
        // of 2 gives "2 " followed by the select_text string. A count of 0 restores the normal
        // toolbar with the alarm title.
        totalSelection.observe(this) { count ->
            if (count == null || count != 0) {
                binding.addIcon.visibility = View.GONE
                binding.settingIcon.visibility = View.GONE
                binding.premium.visibility = View.GONE
                binding.closeButton.visibility = View.VISIBLE
                binding.deleteAlarmIcon.visibility = View.VISIBLE
                val selectText = getString(R.string.select_text)
                binding.titleText.text = "" + count.toString() + " " + selectText
            } else {
                binding.addIcon.visibility = View.VISIBLE
                binding.settingIcon.visibility = View.VISIBLE
                binding.closeButton.visibility = View.GONE
                binding.premium.visibility = View.VISIBLE
                binding.deleteAlarmIcon.visibility = View.GONE
                binding.titleText.text = getString(R.string.alarm_menu)
            }
        }
        setListeners()
        handleBackpress()

        // ACTION_SCREEN_OFF is delivered only to receivers registered at runtime. This receiver
        // therefore works only while this activity exists, and onDestroy unregisters it.
        unlockReceiver = UnlockReceiver()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        registerReceiver(unlockReceiver, filter)

        bindWeatherData()


    }

    /**
     * Does nothing without a network connection and location permission. Otherwise the location is
     * fetched first, then weather is fetched when the location arrives. Each weather result yields
     * sunrise and sunset values that are formatted into a string.
     */
    private fun bindWeatherData(
    ) {
        val weatherViewModel = ViewModelProvider(this).get(WeatherViewModel::class.java)

        if (this.isNetworkAvailable() && this.checkLocationPermissions())
            CoroutineScope(Dispatchers.Main).launch {
                weatherViewModel.fetchLocation(this@MainActivity)
                val location = weatherViewModel.locationDetails
                location.observe(this@MainActivity, Observer {
                    weatherViewModel.fetchWeatherDetails()
                    val weatherDetails = weatherViewModel.weatherDetails
                    weatherDetails.observe(this@MainActivity, Observer {

                        // Missing sunrise or sunset times, as after a failed request, are passed to
                        // the format string as null rather than formatted.
                        val sunriseUnix: Int? = it.sys?.sunrise
                        val sunsetUnix: Int? = it.sys?.sunset
                        val formattedInfo =
                            resources.getString(
                                R.string.sunrise_sunset_times,
                                sunriseUnix?.getTimeFormater(),
                                sunsetUnix?.getTimeFormater())



                        // The formatted sunrise and sunset text is only written to the debug log
                        // here.
                        Log.d(
                            "@@@@",
                            "bindWeatherData: Sunrise : $sunriseUnix\n\nSunset : $sunsetUnix\n\n $formattedInfo",
                        )

                    })
                })
            }

    }

    private fun handleBackpress() {
        // Back is handled in priority order. If the delete icon is showing, selection mode is
        // left. Otherwise any tab but alarm returns to the alarm tab. On the alarm tab, the exit
        // dialog is shown if the user has rated the app and the rating dialog if not. Both dialogs
        // can end the task through onExitClick or onRateCloseClick.
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.deleteAlarmIcon.visibility == View.VISIBLE) {
                        selectionViewModel.setTotalSelection(0)
                        binding.addIcon.visibility = View.VISIBLE
                        binding.deleteAlarmIcon.visibility = View.GONE
                        binding.premium.visibility = View.VISIBLE
                        binding.titleText.text = getString(R.string.alarm_menu)
                    } else if (currentFragment != 0) {
                        currentFragment = 0
                        // currentFragment is already 0 when this selection fires the navigation
                        // listener. The listener therefore skips its own load, and the fragment is
                        // loaded only once, on the next line.
                        binding.bottomNavigation.selectedItemId = R.id.nav_alarm
                        val title = getString(R.string.alarm_menu)
                        loadFragment(title, AlarmFragment())
                    } else if (preferenceClass.isRated) {
                        ExitDialog(this@MainActivity, this@MainActivity).show()
                    } else {
                        RatingDialog(this@MainActivity, this@MainActivity).show()
                    }
                }
            }
        this@MainActivity.onBackPressedDispatcher.addCallback(
            onBackPressedCallback
        )

    }

    private fun setListeners() {
        // A tab loads only when its index differs from currentFragment, so reselecting the current
        // tab keeps its fragment. Returning true marks the item as selected, while an unknown id
        // returns false and leaves the selection unchanged.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_alarm -> {
                    if (currentFragment != 0) {
                        currentFragment = 0
                        val title = getString(R.string.alarm_menu)
                        loadFragment(title, AlarmFragment())
                    }
                }

                R.id.nav_world_clock -> {
                    if (currentFragment != 1) {
                        currentFragment = 1
                        val title = getString(R.string.world_clock_menu)
                        loadFragment(title, WorldClockFragment())
                    }
                }

                R.id.nav_timer -> {
                    if (currentFragment != 2) {
                        currentFragment = 2
                        val title = getString(R.string.timer_menu)
                        loadFragment(title, TimerFragment())
                    }
                }

                R.id.nav_stopwatch -> {
                    if (currentFragment != 3) {
                        currentFragment = 3
                        val title = getString(R.string.stopwatch_menu)
                        loadFragment(title, StopWatchFragment())
                    }
                }

                else -> return@setOnNavigationItemSelectedListener false
            }
            true
        }
        // Sent through the back dispatcher, so closing selection mode runs the same code as the
        // back button.
        binding.closeButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The add icon is shown only on the alarm and world clock tabs, because loadFragment hides
        // it elsewhere. Both screens are launched for a result so that the tab reloads on return.
        binding.addIcon.setOnClickListener {
            val selectedTab = binding.bottomNavigation.selectedItemId
            if (selectedTab == R.id.nav_alarm) {
                val intent =
                    Intent(this, SetAlarmActivity::class.java)
                addAlarmLauncher.launch(intent)
            } else if (binding.bottomNavigation.selectedItemId == R.id.nav_world_clock) {
                val intent =
                    Intent(this, CityActivity::class.java)
                cityNameLauncher.launch(intent)

            }
        }
        // Opens the system overlay settings for this package. overlayLauncher then refreshes the
        // banner when the user comes back.
        binding.actionOverlayPermission.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName)
            )
            overlayLauncher.launch(intent)
        }

        // Confirm and cancel both broadcast the same custom action. The "delete_confirm" extra,
        // true or false, tells any receiver of that action which choice the user made.
        binding.deleteAlarmIcon.setOnClickListener {
            DeleteDialog(
                this,
                getString(R.string.delete_alarm_title),
                getString(R.string.delete_alarm_msg),
                object : DeleteListener {
                    override fun onDeleteOKClick() {
                        val intent =
                            Intent("com.alarm.BROADCAST_DELETE_ALARM")
                        intent.putExtra("delete_confirm", true)
                        sendBroadcast(intent)
                    }

                    override fun onDeleteCancelClick() {
                        val intent =
                            Intent("com.alarm.BROADCAST_DELETE_ALARM")
                        intent.putExtra("delete_confirm", false)
                        sendBroadcast(intent)
                    }
                }).show()
        }
        binding.settingIcon.setOnClickListener {
            val intent =
                Intent(this@MainActivity, SettingsActivity::class.java)
            // Launched for a result so the world clock tab can be rebuilt after display settings
            // change.
            settingsLauncher.launch(intent)

        }
        binding.premium.setOnClickListener {
            val intent =
                Intent(this@MainActivity, SubscriptionActivity::class.java)
            // Not launched for a result. A new subscription reaches this screen through
            // preferenceChangeListener and the checkPremium call in onResume.
            startActivity(intent)
        }


    }

    /**
     * Unlike onRestoreInstanceState, this also syncs the bottom navigation. It runs before
     * setListeners attaches the navigation listener, so setting selectedItemId here does not
     * trigger a second fragment load.
     */
    private fun setUPFragments() {
        when (currentFragment) {
            (0) -> {
                binding.bottomNavigation.selectedItemId = R.id.nav_alarm
                val title = getString(R.string.alarm_menu)
                loadFragment(title, AlarmFragment())
            }

            (1) -> {
                binding.bottomNavigation.selectedItemId = R.id.nav_world_clock
                val title = getString(R.string.world_clock_menu)
                loadFragment(title, WorldClockFragment())
            }

            (2) -> {
                binding.bottomNavigation.selectedItemId = R.id.nav_timer
                val title = getString(R.string.timer_menu)
                loadFragment(title, TimerFragment())
            }

            ((3)) -> {
                binding.bottomNavigation.selectedItemId = R.id.nav_stopwatch
                val title = getString(R.string.stopwatch_menu)
                loadFragment(title, StopWatchFragment())
            }

            else -> {
                binding.bottomNavigation.selectedItemId = R.id.nav_alarm
                val title = getString(R.string.alarm_menu)
                loadFragment(title, AlarmFragment())
                currentFragment = 0
            }
        }
    }

    /**
     * The inverted flag means seeding happens only while isFirstTime is false. Three alarms (6:00,
     * 6:30, 7:00, no repeat days, default alarm tone) are written and scheduled, and three cities
     * are written. The flag is set last, so an interruption before it leaves the flag false and
     * seeding runs again on the next launch.
     */
    private fun setUpForFirstAppereance() {
        CoroutineScope(Dispatchers.Main).launch {
            if (preferenceClass.isFirstTime) {
                return@launch
            } else {
                val alarmDao = AlarmDatabase.getDatabase(application).alarmDao()
                val alarm1 = Alarm(
                    hour = 6,
                    minute = 0,
                    amPm = 0,
                    repeatDays = listOf(),
                    sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        .toString(),
                    vibrate = true,
                    date = System.currentTimeMillis(),
                    snooze = true
                )
                val alarm2 = Alarm(
                    hour = 6,
                    minute = 30,
                    amPm = 0,
                    repeatDays = listOf(),
                    sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        .toString(),
                    vibrate = true,
                    date = System.currentTimeMillis(),
                    snooze = true
                )
                val alarm3 = Alarm(
                    hour = 7,
                    minute = 0,
                    amPm = 0,
                    repeatDays = listOf(),
                    sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        .toString(),
                    vibrate = true,
                    date = System.currentTimeMillis(),
                    snooze = true
                )
                alarmDao.insert(alarm1)
                alarmDao.insert(alarm2)
                alarmDao.insert(alarm3)
                // They are scheduled, as every enabled alarm is.
                withContext(Dispatchers.IO) { alarmDao.getAllEnableAlarms() }
                    .forEach { AlarmScheduler(this@MainActivity).scheduleAlarm(it, false) }
                // Assigning the list replaces any stored city list rather than adding to it.
                val newCityList = arrayListOf<String>().apply {
                    add("New Delhi")
                    add("London")
                    add("Sydney")
                }
                preferenceClass.cityNameList = newCityList
                preferenceClass.isFirstTime = true
            }
        }
    }

    /**
     * Called at startup and after returning from overlay settings, so the banner always matches
     * the current canDrawOverlays result.
     */
    private fun manageOverlayPermissionView() {
        binding.overlayViewLayout.visibility =
            if (!Settings.canDrawOverlays(this)) View.VISIBLE else View.GONE
    }

    private fun isNotificationPermissionPermanentlyDenied(): Boolean {
        return !this.checkNotificationPermissions() &&
                preferenceClass.countNotificationPermissionDialog < 2
    }

    private fun isCallPhonePermissionPermanentlyDenied(): Boolean {
        return !this.checkPhoneCallPermissions() &&
                preferenceClass.countPhoneCallPermissionDialog < 2
    }

    /**
     * Deals with one missing permission at a time, notification before phone. While that
     * permission's dialog counter is below 2, the in-app rationale is shown; from 2 on, the user
     * is sent to the settings guide instead. For example, notification denied with a counter of 2
     * goes straight to getPermissionFromSettings. Only once both permissions are granted does the
     * overlay dialog appear, and only if its consent counter is at least 2.
     */
    private fun askPermissions() {
        if (!this.checkNotificationPermissions()) {
            if (preferenceClass.countNotificationPermissionDialog < 2) getAllRemainingPermission()
            else getPermissionFromSettings()
        } else if (!this.checkPhoneCallPermissions()) {
            if (preferenceClass.countPhoneCallPermissionDialog < 2) getAllRemainingPermission()
            else getPermissionFromSettings()
        } else if (preferenceClass.countOverlayPermissionConsentCount >= 2) overlayPermission()


    }

    /**
     * Replaces whatever fragment is in the container, so every call builds a new tab instance. It
     * also hides the delete and close icons, which closes selection mode in the toolbar.
     */
    private fun loadFragment(title: String, fragment: Fragment) {
        binding.titleText.text = title
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
            .commit()
        binding.addIcon.visibility =
            if ((currentFragment == 0) || (currentFragment == 1)) View.VISIBLE else View.GONE
        binding.deleteAlarmIcon.visibility = View.GONE
        binding.closeButton.visibility = View.GONE
    }


    private fun requestAllPermission() {
        // READ_PHONE_STATE is always requested. POST_NOTIFICATIONS is added only on Android 13 and
        // later, where it exists as a runtime permission.
        val permissionList = arrayListOf(Manifest.permission.READ_PHONE_STATE)
        if (this.onTiramisu()) {
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        Dexter.withContext(this).withPermissions(permissionList)
            .withListener(object : MultiplePermissionsListener {
                // Every completed check, whether granted or denied, adds one to both dialog
                // counters. After two rounds, askPermissions therefore switches to the settings
                // guide.
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    preferenceClass.countNotificationPermissionDialog += 1
                    preferenceClass.countPhoneCallPermissionDialog += 1
                }

                override fun onPermissionRationaleShouldBeShown(
                    requests: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system dialog, because the in-app
                    // PermissionAlertDialog has already served as the explanation.
                    token?.continuePermissionRequest()

                }
            }).check()
    }


    /**
     * Shows the consent dialog only while overlay permission is missing. Its callback starts
     * watching the op and opens the settings screen.
     */
    private fun overlayPermission() {

        if (!Settings.canDrawOverlays(this)) {
            val overlayPermissionDialog = OverLayPermissionDialog.newInstance()
            overlayPermissionDialog.setCallBack {
                askForOverlayPermission()

            }
            overlayPermissionDialog.show(
                supportFragmentManager,
                "overlay_permission_alert_dialog"
            )
        }


    }

    /**
     * The system request runs only if the user accepts the in-app dialog. Declining leaves the
     * counters unchanged, so the same dialog returns the next time askPermissions runs.
     */
    private fun getAllRemainingPermission() {
        val permissionAlertDialog = PermissionAlertDialog.newInstance()

        permissionAlertDialog.setCallBack { isPermissionAllow ->
            if (isPermissionAllow) {
                requestAllPermission()
            }
        }
        permissionAlertDialog.show(
            supportFragmentManager,
            "permission_alert_dialog"
        )

    }

    /**
     * Builds a label listing only permissions that are past two rounds and still missing, joined
     * by " , ". With both missing the label is "Notification , Phone". Notification is included
     * only on Android 13 and later.
     */
    private fun getPermissionFromSettings() {
        var permission = ""

        if (preferenceClass.countNotificationPermissionDialog >= 2 && this.onTiramisu() && !this.checkNotificationPermissions()
        ) {
            permission = "Notification"
        }

        if (preferenceClass.countPhoneCallPermissionDialog >= 2 && !this.checkPhoneCallPermissions()
        ) {
            permission += if (permission.isNotEmpty()) " , " else ""
            permission += "Phone"
        }

        val permissionSettingsGuideDialog = PermissionSettingsGuideDialog.newInstance(permission)
        permissionSettingsGuideDialog.setCallBack {
            openSettings()
        }
        permissionSettingsGuideDialog.show(
            supportFragmentManager, "permission_settings_guide_dialog"
        )
    }

    /**
     * Starts watching the overlay app-op before opening settings. When the user grants the
     * permission there, this activity is restarted automatically. If the op is already allowed,
     * nothing is watched or opened.
     */
    private fun askForOverlayPermission() {
        val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), packageName
        )

        if (mode == AppOpsManager.MODE_ALLOWED) return

        overlayOpListener = object : AppOpsManager.OnOpChangedListener {
                override fun onOpChanged(op: String, packageName: String) {
                    // Other changes to the op, including denials, are ignored and watching
                    // continues.
                    if (appOpsManager.checkOpNoThrow(
                            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            Process.myUid(),
                            this@MainActivity.packageName
                        ) != AppOpsManager.MODE_ALLOWED
                    ) return

                    appOpsManager.stopWatchingMode(this)
                    // Reuses the activity's own launch intent, so extras such as "fragment" carry
                    // over into the restart. The task-clearing flags leave only the new instance,
                    // which is marked with "isBackOverlay".
                    val intent: Intent = this@MainActivity.intent
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    intent.putExtra("isBackOverlay", true)
                    startActivity(intent)
                }
            }
        appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, packageName, overlayOpListener!!)

        // If the settings screen cannot be opened, the error is only printed. The watcher stays
        // registered until onDestroy.
        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName)
            )
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reacts only to the seconds-display key, by loading a new world clock tab so the clocks are
     * drawn again. It is registered only while the activity is resumed.
     */
    private val mPrefChangeListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->

            Log.e(" key ", ": $key")
            when (key) {
                preferenceClass.showSecondsKey -> loadFragment(
                    getString(R.string.world_clock_menu),
                    WorldClockFragment()
                )
            }
        }

    override fun onResume() {
        super.onResume()
        preferenceClass.preferences
            .registerOnSharedPreferenceChangeListener(mPrefChangeListener)

        // Runs on every return to the foreground, which is how a purchase made in
        // SubscriptionActivity shows up here.
        checkPremium()
    }

    override fun onPause() {
        super.onPause()
        this.isPause = true
        preferenceClass.preferences
            .unregisterOnSharedPreferenceChangeListener(mPrefChangeListener)

    }

    override fun onExitClick() {
        // Closes this activity and the ones below it in the task that share its affinity.
        finishAffinity()

    }

    override fun onRatingClick(rate: Float) {
        // Any rating marks the app as rated, so later back presses on the alarm tab show the exit
        // dialog instead. A rating below 4 opens in-app feedback, and 4 or more opens this
        // package's store listing.
        preferenceClass.isRated = true
        if (rate < 4) {
            this.feedbackForApp()
        } else {

            val url = "https://play.google.com/store/apps/details?id=$packageName"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }

    }

    override fun onRateCloseClick() {
        // Dismissing the rating dialog also exits, just as the exit dialog does.
        finishAffinity()

    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // Uses permissionSettingLauncher, so askPermissions runs again when the user returns from
        // this app's details page.
        permissionSettingLauncher?.launch(intent)

    }

    /**
     * isLoadBanner is set before consent is gathered, so the checkPremium call in onResume does
     * not start a second load. The ad area is hidden when consent does not allow ad requests, and
     * checkPremium keeps it hidden then.
     */
    private fun loadBannerAd() {
        if (this.isNetworkAvailable() && !PreferencesManager(this).isSubscribed()) {
            isLoadBanner = true
            binding.adLayout.visibility = View.VISIBLE

            // gatherConsent is asynchronous. The interstitial preload and the banner load both
            // wait for its callback, and run only when ads may be requested.
            googleMobileAdsConsentManager!!.gatherConsent(this) { consentError ->
                if (googleMobileAdsConsentManager!!.canRequestAds()) {
                    binding.adLayout.visibility = View.VISIBLE
                    preLoadInterAd()
                    AdClass.loadAdaptiveBanner(
                        this,
                        getString(R.string.banner_home), binding.bannerContainer
                    )
                } else {
                    binding.adLayout.visibility = View.GONE
                }
            }

        } else {
            binding.adLayout.visibility = View.GONE
        }
    }

    /**
     * A subscriber loses both the premium button and the ad area. Without a subscription, the ad
     * area is hidden only when the consent manager exists and refuses ads, so it stays visible
     * while consent is still undecided.
     */
    private fun checkPremium() {
        val isSubscribed = PreferencesManager(this).isSubscribed()
        binding.premium.visibility = if (isSubscribed) View.GONE else View.VISIBLE
        binding.adLayout.visibility =
            if (isSubscribed || googleMobileAdsConsentManager?.canRequestAds() == false) View.GONE else View.VISIBLE
        if (!isLoadBanner) {
            loadBannerAd()
        }

    }

    /**
     * Repeats every 3000 ms on the main thread until punchlineJob is cancelled in onDestroy.
     */
    private fun startPunchlineAnimation() {
        punchlineJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                animatePunchlineForPro()
                delay(3000)
            }
        }
    }

    private fun animatePunchlineForPro() {
    }

    /**
     * The receiver and preference listener registered in onCreate, the punchline loop and the
     * overlay watcher are removed before super.onDestroy.
     */
    override fun onDestroy() {
        punchlineJob?.cancel()
        overlayOpListener?.let { (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
        PreferencesManager(this).mPreferences
            .unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (loadDialog?.isShowing == true) {
            loadDialog?.dismiss()
        }
        unregisterReceiver(unlockReceiver)
        super.onDestroy()
    }

    /**
     * Property initialisers run during construction, so this listener already exists when onCreate
     * registers it. Only "pref_is_subscribed" triggers checkPremium, which refreshes the premium
     * button and the ad area.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            when (key) {
                "pref_is_subscribed" -> {
                    checkPremium()
                }
            }
        }
}
