package com.norsadex.wakeupalarm.common

/**
 * App-wide values: the theme choices stored by PreferenceClass.theme, the labels of the number
 * wheels, and the timer and stopwatch state shared by their fragments, view models and services.
 */
object Constant {
    /**
     * These are the stored values. Renumbering them changes what an already saved theme means.
     */
    const val THEME_DARK = 0
    const val THEME_LIGHT = 1
    const val THEME_SYSTEM = 2

    // Alarm hour wheel: runs 1..12 and its value is the hour itself.
    val hourNumbers = Array(12) { (it + 1).toString() }

    // Minute and second wheels: the value is the index.
    val numbers = Array(60) { it.toString().padStart(2, '0') }

    // Index 0 is AM and 1 is PM, as Alarm.amPm stores it.
    val amPmLabels = arrayOf("AM", "PM")

    // Timer hour wheel: the value is the index.
    val hrsNumbers = Array(24) { it.toString().padStart(2, '0') }

    // Milliseconds left on the timer.
    var countdownTime: Long = 0L
    /**
     * Whole seconds, while countdownTime is in milliseconds. For example, 90 here matches 90000
     * there.
     */
    var totalTimeInSeconds = 0
    var isTimerRunning = false
    var isTimerPaused = false

    // Milliseconds the stopwatch has run.
    var elapsedTime: Long = 0L
    var isStopwatchRunning = false
    var isStopwatchPaused = false
}
