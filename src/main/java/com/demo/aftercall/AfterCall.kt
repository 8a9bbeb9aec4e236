/*
 * Sets up the library's shared state. init creates the PreferencesManager, makes sure WorkManager
 * exists, starts EventSDK and queues the two workers. The object then holds the theme color, the
 * custom view and the preferences for the rest of the library. init must run before setThemeColor.
 */
package com.demo.aftercall

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.demo.aftercall.custom.AfterCallFeatureView
import com.demo.aftercall.jkanalytics.EventSDK
import com.demo.aftercall.manager.AppStatusWorker
import com.demo.aftercall.manager.StartServiceWorker
import java.util.concurrent.TimeUnit

object AfterCall {

    private var afterCallCustomView: AfterCallFeatureView? = null
    private var preferencesManager: PreferencesManager? = null
    private var themeColor : Int? = null
    fun init(context: Context) {
        preferencesManager = PreferencesManager(context)
        val configuration: Configuration = Configuration.Builder().build()
        // WorkManager.getInstance() throws IllegalStateException while WorkManager is not yet
        // initialized, so the catch initializes it with a default configuration; this has to
        // happen before the enqueue calls below.
        try {
            WorkManager.getInstance()
            // WorkManager is already initialized
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, configuration)
        }
        EventSDK.initialize(context)

        // This runs every 8 hours under the unique name "AppStatusCheck". KEEP leaves an already
        // scheduled request in place, so calling init again does not restart its period.
        val appStatusRequest: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(AppStatusWorker::class.java, 8, TimeUnit.HOURS)
                .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("AppStatusCheck", ExistingPeriodicWorkPolicy.KEEP, appStatusRequest)
        // Starts PhoneCallService at every start (the worker starts it only while overlays are
        // allowed); REPLACE puts this start's request in place of one an earlier start left unfinished.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "StartService", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(StartServiceWorker::class.java)
        )
    }

    /**
     * A color of 0 falls back to purple_500: setThemeColor(ctx, 0) stores the resource color, and
     * any other value is stored as is. The !! on preferencesManager throws unless init or
     * setPreferencesManager supplied one first.
     */
    fun setThemeColor(context: Context,color: Int) {
        themeColor = color
        themeColor = if (themeColor == 0) {
            context.getColor(R.color.purple_500)
        } else {
            themeColor!!
        }
        preferencesManager!!.setThemeColor(themeColor!!)
    }

    fun getAfterCallCustomView(): AfterCallFeatureView? {
        return afterCallCustomView
    }

    fun getPreferencesManager(): PreferencesManager? {
        return preferencesManager
    }

    fun setAfterCallCustomView(customView: AfterCallFeatureView?) {
        afterCallCustomView = customView
    }
    /**
     * This replaces the instance init created. Passing null makes a later setThemeColor throw at
     * its !!.
     */
    fun setPreferencesManager(preferencesManager: PreferencesManager?) {
        this.preferencesManager = preferencesManager
    }
}
