/*
 * A WorkManager task that starts PhoneCallService only when the app may draw overlays. It starts
 * it as a foreground service on Android 8.0 and later and as a plain service before that.
 */
package com.demo.aftercall.manager

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.demo.aftercall.services.PhoneCallService

class StartServiceWorker(
    context: Context, params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        try {
            val ctx = applicationContext
            if (isOverlayPermissionAllow(ctx)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ctx.startForegroundService(Intent(ctx, PhoneCallService::class.java))
                } else {
                    ctx.startService(Intent(ctx, PhoneCallService::class.java))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is returned even when starting the service threw, so WorkManager never retries a
        // failed start.
        return Result.success()
    }

    fun isOverlayPermissionAllow(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }
}
