/*
 * Gathers shared helpers for the alarm app as top-level and extension functions: permission and
 * connectivity checks, system bar and keyboard control, time and date text, and intents for
 * sharing, rating and feedback. The functions keep no state between calls. Several read settings
 * through PreferenceClass, such as language, theme and whether to show seconds.
 * calculateNextAlarmTime turns an Alarm's hour, minute, AM/PM and repeat days into the next epoch
 * time to ring. convertDaysListToString and getFormattedDate build the text that describes that
 * schedule.
 */
package com.norsadex.wakeupalarm.common

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.room.table.Alarm
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Returns true only when an active network exists and reports itself connected. Any exception
 * during the lookup is logged and gives false.
 */
fun Context.isNetworkAvailable(): Boolean {
    try {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("error", "isNetworkAvailable: ${e.message}")
    }
    return false
}

/**
 * On API 30 and above, hides the navigation bar through the insets controller, and a swipe shows
 * it for a while. Older versions fall back to systemUiVisibility flags.
 */
fun Activity.hideNavigationBar() {
    val decorView = window.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.windowInsetsController?.apply {

            hide(WindowInsets.Type.navigationBars())
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // This branch adds flags to the current ones and then clears the light status bar flag.
        // The other branch replaces the whole visibility value, so any flag set earlier is
        // dropped.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES || currentNightMode == Configuration.UI_MODE_TYPE_NORMAL) {

            val currentSystemUiVisibility = decorView.systemUiVisibility
            val newUiVisibility = currentSystemUiVisibility or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            // Remove any light status bar flag that might have been set by Activity
            val finalUiVisibility =
                newUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            decorView.systemUiVisibility = finalUiVisibility
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

/**
 * Only API 33 and above need a runtime grant for POST_NOTIFICATIONS. Below that the check always
 * passes.
 */
fun Context.checkNotificationPermissions(): Boolean {
    return if (onTiramisu()) {
        val permissionCheck = ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        )
        permissionCheck == PackageManager.PERMISSION_GRANTED
    } else {
        true // No permission needed for Android versions below 13.
    }
}

fun Context.checkPhoneCallPermissions(): Boolean {
    val permissionCheck = ContextCompat.checkSelfPermission(
        this, Manifest.permission.READ_PHONE_STATE
    )
    return permissionCheck == PackageManager.PERMISSION_GRANTED
}

fun Context.checkLocationPermissions(): Boolean {
    val fineLocationCheck = ContextCompat.checkSelfPermission(
        this, Manifest.permission.ACCESS_FINE_LOCATION
    )
    val coarseLocationCheck = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    // Both fine and coarse location must be granted. Holding only coarse location returns false.
    return (fineLocationCheck == PackageManager.PERMISSION_GRANTED) && (coarseLocationCheck == PackageManager.PERMISSION_GRANTED)
}


fun Context.isGpsEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * Appends the text styled bold and coloured, then returns the same builder so calls can be
 * chained.
 */
fun SpannableStringBuilder.boldColor(text: String, color: Int): SpannableStringBuilder {
    // Keep the start offset from before the append. The spans run from here to the new length, so
    // only the added text is styled.
    val old = this.length

    this.append(text)
    // Both spans cover only the newly appended text, and text appended at either edge later does
    // not inherit them.
    this.setSpan(StyleSpan(Typeface.BOLD), old, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.setSpan(ForegroundColorSpan(color), old, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Applies the language code stored in preferences to the JVM default locale and to this context's
 * resources, including layout direction. Views inflated after this call use the new language.
 */
fun Context.updateLocale() {
    val param = PreferenceClass(this)
    val newLocale = Locale(param.languageCode)
    Locale.setDefault(newLocale)
    val configuration = resources.configuration
    configuration.setLocale(newLocale)
    configuration.setLayoutDirection(newLocale)
    createConfigurationContext(configuration)
    resources.updateConfiguration(configuration, resources.displayMetrics)

}

/**
 * The time argument is passed straight to Toast, so it is expected to be Toast.LENGTH_SHORT or
 * Toast.LENGTH_LONG.
 */
fun Context.showToast(string: String, time: Int) {
    Toast.makeText(this, string, time).show()
}


fun Context.onTiramisu(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

fun Activity.openWebPage(url: String) {
    try {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    } catch (e: Exception) {
        Log.e("error", "openWebPage: ${e.message}")
    }
}

/**
 * ORs the hide and immersive flags into the current visibility, so flags set earlier are kept.
 * Only when nightMode is false does it also request a light status bar.
 */
fun Window.hideBottomNavigationBar(nightMode: Boolean) {
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    val uiOptions = decorView.systemUiVisibility
    if (nightMode) {
        decorView.systemUiVisibility =
            uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    } else
        decorView.systemUiVisibility = uiOptions or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/**
 * Applies the same flag logic as hideBottomNavigationBar, but reads night mode from the given
 * context. The dialog must already have a window, or the !! throws.
 */
fun Dialog.hideDialogNavigation(
    context: Context
) {

    window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    val uiOptions = window!!.decorView.systemUiVisibility
    val currentNightMode = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK

    when (currentNightMode) {
        Configuration.UI_MODE_NIGHT_YES -> {
            window!!.decorView.systemUiVisibility =
                uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        else -> window!!.decorView.systemUiVisibility = uiOptions or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }


}

/**
 * Showing uses an implicit request for the given view. Hiding needs only the view's window token,
 * so it works whichever view in that window holds focus.
 */
fun toggleKeyboardVisibility(view: View, show: Boolean) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } else {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Left-pads to two digits with English digits. For example 7 becomes "07", and 123 stays "123".
 */
fun formatNumber(number: Int): String {
    return String.format(Locale.ENGLISH, "%02d", number)
}

/**
 * Calendar.time is the current instant whatever its zone. The sdf.timeZone setting is what renders
 * that instant in the requested zone, in 12-hour form with or without seconds according to
 * preferences.
 */
fun Context.getFormattedTime(timeZoneID: String): String {
    val calendar = Calendar.getInstance()
    val timeZone = TimeZone.getTimeZone(timeZoneID)
    calendar.timeZone = timeZone
    val sdf =
        if (PreferenceClass(this).isShowSeconds) SimpleDateFormat(
            "hh:mm:ss a",
            Locale.ENGLISH
        )
        else
            SimpleDateFormat("hh:mm a", Locale.ENGLISH)

    sdf.timeZone = timeZone
    return sdf.format(calendar.time)
}

/**
 * Compares the current date in the given zone with the device's local date. It labels the result
 * today or yesterday, or else gives the weekday name.
 */
fun Context.getFormattedDay(timeZoneID: String): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val givenDate = ZonedDateTime.now(ZoneId.of(timeZoneID)).toLocalDate()
        val today = LocalDate.now()

        return when {
            givenDate == today -> getString(R.string.today_text)  // Today
            givenDate == today.minusDays(1) -> getString(R.string.yesterday_text) // Yesterday
            else -> DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()).format(givenDate) // Day Name
        }

    } else {
        // This branch is for API levels below 26 and compares year plus day-of-year from Calendars
        // in the two zones. Yesterday is matched only within the same year.
        val timeZone = TimeZone.getTimeZone(timeZoneID)
        val calendar = Calendar.getInstance(timeZone)
        val givenYear = calendar[Calendar.YEAR]
        val givenDay = calendar[Calendar.DAY_OF_YEAR]

        val today = Calendar.getInstance()
        val currentYear = today[Calendar.YEAR]
        val currentDay = today[Calendar.DAY_OF_YEAR]

        return when {
            (givenYear == currentYear && givenDay == currentDay) -> getString(R.string.today_text) // Today
            (givenYear == currentYear && givenDay == currentDay - 1) -> getString(R.string.yesterday_text) // Yesterday
            else -> SimpleDateFormat(
                "EEEE",
                Locale.getDefault()
            ).format(calendar.time) // Day Name
        }
    }
}

/**
 * Formats in the device's default time zone with English names, for example "Monday, 05 August,
 * 2024".
 */
fun formatAlarmDate(millis: Long): String {
    val formatter: DateFormat =
        SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.ENGLISH)
    return formatter.format(millis)
}

fun formatAlarmTime(millis: Long): String {
    val formatter: DateFormat =
        SimpleDateFormat("hh : mm a", Locale.ENGLISH)
    return formatter.format(millis)
}

/**
 * Breaks a duration into hours, minutes and seconds, and hours are not wrapped at 24. For example
 * 3,725,000 ms becomes 3725 s, which gives "01 : 02 : 05".
 */
fun formatTime(millis: Long): String {
    val totalSeconds = millis / 1000
    val seconds = totalSeconds % 60
    val minutes = (totalSeconds / 60) % 60
    val hours = totalSeconds / 3600
    return String.format("%02d : %02d : %02d", hours, minutes, seconds)
}

/**
 * Gives the same split as formatTime without spaces. For example 90,000,000 ms gives "25:00:00".
 */
fun formatTimeCompact(timeMillis: Long): String {
    val totalSeconds = timeMillis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * Each nonzero part adds a leading space, its number and a localized unit. For example 90,000 ms
 * gives " 1 <minutes> 30 <seconds>", and anything under one second gives an empty string.
 */
fun Context.formatTimeInWords(timeMillis: Long): String {
    val totalSeconds = timeMillis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    val result = StringBuilder()
    if (hours != 0L) result.append(" ").append(hours).append(" ")
        .append(getString(R.string.hours_text))
    if (minutes != 0L) result.append(" ").append(minutes).append(" ")
        .append(getString(R.string.minutes_text))
    if (seconds != 0L) result.append(" ").append(seconds).append(" ")
        .append(getString(R.string.seconds_text))

    return result.toString()
}

/**
 * Takes the signed hh:mm offset inside "(GMT…)". For example "(GMT+05:30) India" yields "+05:30",
 * and text with no match yields "+00:00".
 */
fun extractTimeOffset(timezoneString: String): String {
    val pattern = "\\(GMT([+-]\\d{2}:\\d{2})\\)"
    val result = Regex(pattern).find(timezoneString)
    return result?.groupValues?.get(1) ?: "+00:00"
}


/**
 * Describes a future epoch time in English relative to now. The steps use integer division, so
 * each unit is truncated.
 */
fun Long.getFormattedDateTime(): String {
    val timeDifference = this - System.currentTimeMillis()
    val diffInSeconds = timeDifference / 1000
    val diffInMinutes = diffInSeconds / 60
    val diffInHours = diffInMinutes / 60
    val diffInDays = diffInHours / 24


    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this


    // Day of the week name
    val dayOfWeek =
        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())


    // Formatting time
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val formattedTime = timeFormat.format(calendar.time)


    // Formatting date
    val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    val formattedDate = dateFormat.format(calendar.time)


    // The order of the cases matters, because each one applies only after the smaller units are
    // ruled out. For example 90 minutes ahead gives diffInHours 1 and the text "1 hours and 30
    // minutes". 30 hours ahead gives diffInDays 1 and the "tomorrow" text, and 500 ms ahead gives
    // "0 seconds".
    return when {
        // Alarm already passed
        timeDifference <= 0 -> "Alarm time has already passed."


        // Alarm set for less than a minute from now
        diffInSeconds < 60 -> "Alarm is in $diffInSeconds seconds."


        // Alarm set for less than an hour from now
        diffInMinutes < 60 -> "Alarm is in $diffInMinutes minutes."


        // Alarm set for more than an hour, but less than a day from now
        diffInHours < 24 -> "Alarm is in $diffInHours hours and ${diffInMinutes % 60} minutes."


        // Alarm set for tomorrow
        diffInDays == 1L -> "Alarm is tomorrow at $formattedTime."


        // Alarm set within the coming week
        diffInDays < 7 -> "Alarm is in $diffInDays days on $dayOfWeek at $formattedTime."


        // Specific date and time set for the alarm beyond a week
        else -> "Alarm is set for $formattedTime on $dayOfWeek, $formattedDate."
    }
}



/**
 * Returns a value from 1 to 60. At second 0 it returns 60, and at second 59 it returns 1.
 */
fun getRemainingSecondsInMinute(): Int {
    val calendar = Calendar.getInstance()
    val currentSecond = calendar.get(Calendar.SECOND)
    return 60 - currentSecond
}


/**
 * Does nothing below API 26, where channels do not exist. Every channel made here gets the same
 * localized description.
 */
fun Context.createNotificationChannel(channelId: String, channelName: String, importance: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val description = getString(R.string.channel_description)
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            this.description = description
        }
        Log.e("Call", "createNotificationChannel: $channelId")
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}

/**
 * Adds the duration to the current clock and shows the result as 12-hour time with seconds. For
 * example 90,000 ms at 10:00:00 AM gives "10:01:30 AM".
 */
fun calculateFinishTime(millis: Long): String {
    val currentTimeInMillis = System.currentTimeMillis()
    val finishTimeInMillis = currentTimeInMillis + millis
    val finishTimeFormat = SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH)
    return finishTimeFormat.format(Date(finishTimeInMillis))
}


/**
 * Maps the stored theme constant to a night mode for the whole app. A value that matches none of
 * the three constants leaves the current mode unchanged.
 */
fun changeTheme(context: Context) {
    val theme = PreferenceClass(context).theme
    if (theme == Constant.THEME_DARK) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

    } else if (theme == Constant.THEME_LIGHT) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)


    } else if (theme == Constant.THEME_SYSTEM) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    }
}


/**
 * Opens a chooser with a plain-text recommendation holding this package's store link. Any failure
 * to start it is only logged.
 */
fun Activity.shareApp() {
    try {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.setType("text/plain")
        val shareBody =
            "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=$packageName\n\n"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name_text))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, "choose one"))
    } catch (e: Exception) {
        Log.e("error", "shareApp: ${e.message}")
    }
}

/**
 * Tries the market: scheme first. If no app handles it, it opens the web store page for the same
 * package.
 */
fun Activity.rateApp() {
    val appPackageName = packageName
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}

/**
 * ACTION_SENDTO with a mailto: URI restricts the handlers to email apps. When none is installed, a
 * toast is shown instead of crashing.
 */
fun Context.feedbackForApp() {
    val emailAddress = getString(R.string.feedback_email)
    val emailSubject = getString(R.string.app_name_text)

    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:$emailAddress?subject=$emailSubject&body=Write your feedback here.\n\n")
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Show a toast message if no email app is installed
        showToast(getString(R.string.no_email_installed_error_toast), Toast.LENGTH_LONG)
    }
}


/**
 * Numbers 1 to 7 follow Calendar.DAY_OF_WEEK, from Sunday to Saturday, and any other value maps to
 * the only-once text. An empty list means a one-time alarm, described by its date. A list of seven
 * entries gives the every-day text.
 */
fun Context.convertDaysListToString(repeatDays: List<Int>, date: Long): String {
    val days = repeatDays.map {
        when (it) {
            1 -> getString(R.string.SUN)
            2 -> getString(R.string.MON)
            3 -> getString(R.string.TUE)
            4 -> getString(R.string.WED)
            5 -> getString(R.string.THU)
            6 -> getString(R.string.FRI)
            7 -> getString(R.string.SAT)
            else -> getString(R.string.only_once_text)
        }
    }
    return if (repeatDays.isEmpty()) {
        getFormattedDate(date)
    } else if (days.size == 7) getString(R.string.every_day_text)
    else {
        "Every " + days.joinToString(", ")
    }
}


/**
 * Chooses the greeting from the local hour. Hours 0–4 and 21–23 both give "Good Night !", and the
 * else branch covers any value outside 0..23.
 */
fun getTimeBasedGreeting(): String {
    val calendar = Calendar.getInstance()
    val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)

    return when (hourOfDay) {
        in 0..4 -> "Good Night !"
        in 5..11 -> "Good Morning !"
        in 12..16 -> "Good Afternoon !"
        in 17..20 -> "Good Evening !"
        in 21..23 -> "Good Night !"
        else -> "Hello!"
    }
}

/**
 * Each bound is an inclusive upper limit, and the bands are checked from coldest to hottest. For
 * example 25 °C falls in the fourth band (≤ 30), and anything above 45 takes the last one.
 */
fun getTemperatureColor(tempCelsius: Int): Int {
    return when {
        tempCelsius <= 0 -> Color.parseColor("#00BFFF")
        tempCelsius <= 10 -> Color.parseColor("#1E90FF")
        tempCelsius <= 20 -> Color.parseColor("#32CD32")
        tempCelsius <= 30 -> Color.parseColor("#FFD700")
        tempCelsius <= 37 -> Color.parseColor("#FFA500")
        tempCelsius <= 45 -> Color.parseColor("#FF4500")
        else -> Color.parseColor("#8B0000")
    }
}


/**
 * Reads the Int as epoch seconds. Multiplying by 1000L makes the product a Long, so it cannot
 * overflow as Int arithmetic would.
 */
fun Int.getTimeFormater(): String {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.timeInMillis = this * 1000L
    val sdf = SimpleDateFormat(
        "hh:mm a",
        Locale.getDefault()
    )
    return sdf.format(cal.time)
}

/**
 * A one-time alarm starts from its stored date, while a repeating alarm starts from today. Both
 * then have the time of day overwritten, and repeatDays must not be null.
 */
fun calculateNextAlarmTime(
    alarm: Alarm,
): Long {
    val calendar = Calendar.getInstance()

    if (alarm.repeatDays!!.isEmpty()) {
        // One-time alarm
        calendar.timeInMillis = alarm.date
    }
    // Calendar.HOUR is the 12-hour field, and the hour-of-day works out to AM_PM × 12 + HOUR. With
    // hour 12, amPm 1 sets AM, so 12 + 0 = noon. amPm 0 sets PM, so 12 + 12 rolls to midnight of
    // the next day.
    calendar.set(Calendar.HOUR, alarm.hour)
    calendar.set(Calendar.MINUTE, alarm.minute)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    if (alarm.hour == 12) {
        calendar.set(Calendar.AM_PM, if (alarm.amPm == 1) Calendar.AM else Calendar.PM)
    } else {
        calendar.set(Calendar.AM_PM, alarm.amPm)
    }

    // For example, an alarm time 2.5 days in the past gives 2 whole days plus 1, so 3 days are
    // added and the result lies half a day ahead.
    val alarmTime = calendar.timeInMillis
    // A one-time alarm that is not strictly in the future moves forward by whole days to the next
    // time it comes, so a date several days old still yields a future time.
    if (alarm.repeatDays.isEmpty()) {
        // One-time alarm
        return if (alarmTime <= System.currentTimeMillis()) {
            // If the time is in the past, set for the next day it comes
            alarmTime + TimeUnit.DAYS.toMillis((System.currentTimeMillis() - alarmTime) / TimeUnit.DAYS.toMillis(1) + 1)
        } else {
            alarmTime
        }
    }

    // Check if today is a repeating day
    val todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    if (alarm.repeatDays.contains(todayDayOfWeek) && calendar.timeInMillis > System.currentTimeMillis()) {
        // Today is a repeating day and the time has not passed
        return calendar.timeInMillis
    }

    // Find the next repeating day (days of week run from 1 to 7)
    for (i in 1..7) {
        // Wraps 1..7 around. For example today = 7 (Saturday) and i = 1 give (7 + 0) % 7 + 1 = 1
        // (Sunday). When only today repeats and its time has passed, i = 7 lands on today again,
        // one week later.
        val nextDay = (todayDayOfWeek + i - 1) % 7 + 1
        if (alarm.repeatDays.contains(nextDay)) {
            calendar.add(Calendar.DAY_OF_YEAR, i)
            Log.e("call4", "ringsAt: ${Date(calendar.timeInMillis)}")

            return calendar.timeInMillis
        }
    }
    // This is reached only when repeatDays holds no value from 1 to 7. The calendar is then
    // returned unchanged, at today's alarm time.
    Log.e("call 5", "ringsAt: ${Date(calendar.timeInMillis)}")

    return calendar.timeInMillis
}


/**
 * Runs callBack immediately when the overlay app-op is already allowed. Otherwise it registers a
 * watcher on every call, and that watcher is removed once the op becomes allowed or the screen is
 * destroyed.
 */
fun Activity.observerOverLayPermissionSystemScreen(callBack: () -> Unit) {
    // The same AppOpsManager instance checks the op, registers the listener and later removes it.
    val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

    if (appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            Process.myUid(),
            packageName
        ) == AppOpsManager.MODE_ALLOWED
    ) {
        // Permission already granted
        Log.i("TAG", "SYSTEM_ALERT_WINDOW permission already granted.")
        callBack()
    } else {
        Log.i("TAG", "Permission not granted. Setting up listener.")

        val listener = object : AppOpsManager.OnOpChangedListener {
            // The packageName here is the callback's parameter, not the activity's. The recheck
            // therefore uses the package that the change was reported for.
            override fun onOpChanged(op: String, packageName: String) {
                Log.i("TAG", "onOpChanged: Permission state changed for $packageName")

                if (appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        Process.myUid(),
                        packageName
                    ) == AppOpsManager.MODE_ALLOWED
                ) {
                    Log.i("TAG", "Permission granted. Stopping watcher and invoking callback.")

                    // Stop listening for changes
                    appOps.stopWatchingMode(this)

                    // Restart the current activity without animation
                    val intent: Intent = this@observerOverLayPermissionSystemScreen.intent
                    // The activity's own intent is reused with clear-top and new-task flags.
                    // Starting it and then finishing this instance reopens the screen, and zero
                    // transitions hide the swap.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    overridePendingTransition(0, 0)
                    startActivity(intent)  // Even though we're calling startActivity on itself
                    callBack()
                    finish()
                    overridePendingTransition(0, 0)
                } else {
                    Log.i("TAG", "Permission still not granted.")
                }
            }
        }

        // Start watching for changes in permission state
        appOps.startWatchingMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            packageName,
            listener
        )
        (this as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = appOps.stopWatchingMode(listener)
        })
    }
}


/**
 * Today and tomorrow get a prefix plus day and month, for example "Tomorrow 06, August". Any other
 * date, past or further ahead, gets the full "dd MMMM, yyyy" form.
 */
fun Context.getFormattedDate(timestamp: Long): String {
    val relativeDateFormat: String
    // Get today's calendar
    val today = Calendar.getInstance()

    // Get tomorrow's calendar
    val tomorrow = Calendar.getInstance()
    tomorrow.add(Calendar.DAY_OF_YEAR, 1)

    // Get the calendar for the given timestamp
    val calTimestamp = Calendar.getInstance()
    calTimestamp.timeInMillis = timestamp

    // Define date formatters
    val relativeDayFormat = SimpleDateFormat(
        "dd, MMMM", Locale.getDefault()
    )
    val fullDateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault())

    // Determine if the timestamp is today, tomorrow, or another day
    return if (isSameDay(today, calTimestamp)) {
        relativeDateFormat = "Today "
        "$relativeDateFormat${relativeDayFormat.format(calTimestamp.time)}"
    } else if (isSameDay(tomorrow, calTimestamp)) {
        relativeDateFormat = "Tomorrow "
        "$relativeDateFormat${relativeDayFormat.format(calTimestamp.time)}"
    } else {
        fullDateFormat.format(calTimestamp.time)
    }
}


/**
 * Matches calendar days by year and day-of-year in each Calendar's own zone, not by 24-hour
 * distance.
 */
private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
}

/**
 * Unlike changeTheme, this takes the choice directly instead of reading preferences, and it cannot
 * select follow-system.
 */
fun Context.setAppTheme(isDark: Boolean) {
    if (isDark) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    } else {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
