package com.demo.aftercall.jkanalytics.manager

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class SessionManager(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREFS_NAME = "session_prefs"
        const val KEY_SESSION_ID = "session_id"
        const val KEY_LAST_ACTIVITY = "last_activity_time"

        // Session timeout threshold in milliseconds (e.g., 30 minutes)
        const val SESSION_TIMEOUT = 30 * 60 * 1000L
    }

    /**
     * Get the current session ID. If the session has expired, create a new one.
     */
    fun getSessionId(): String {
        val currentTime = System.currentTimeMillis()
        // A default of 0 makes the first call look expired, so a session is created on first use.
        val lastActivityTime = sharedPreferences.getLong(KEY_LAST_ACTIVITY, 0L)

        // Reading the ID does not refresh the activity time; callers must call
        // updateLastActivityTime to keep a session alive.
        return if (isSessionExpired(currentTime, lastActivityTime)) {
            generateNewSession(currentTime)
        } else {
            // A stored empty string is returned as-is; the elvis only fires on a null result.
            sharedPreferences.getString(KEY_SESSION_ID, "") ?: generateNewSession(currentTime)
        }
    }

    /**
     * Update the last activity time whenever the user performs an action.
     */
    fun updateLastActivityTime() {
        val currentTime = System.currentTimeMillis()
        sharedPreferences.edit()
            .putLong(KEY_LAST_ACTIVITY, currentTime)
            .apply()
    }

    /**
     * Check if the session has expired based on the timeout threshold.
     */
    fun isSessionExpired(currentTime: Long, lastActivityTime: Long): Boolean {
        // Exactly 30 minutes of idle is still active; a clock moved backwards gives a negative gap
        // and never expires.
        return (currentTime - lastActivityTime) > SESSION_TIMEOUT
    }

    /**
     * Generate a new session ID and store it along with the current time.
     */
    fun generateNewSession(currentTime: Long): String {
        val newSessionId = UUID.randomUUID().toString()
        // ID and timestamp go in one edit so they are committed together.
        sharedPreferences.edit()
            .putString(KEY_SESSION_ID, newSessionId)
            .putLong(KEY_LAST_ACTIVITY, currentTime)
            .apply()
        return newSessionId
    }
}
