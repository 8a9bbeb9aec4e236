/*
 * A foreground service whose only work is keeping a PhoneStateReceiver registered at runtime.
 * onCreate creates the minimum-importance channel, enters the foreground with its notification,
 * and then registers the receiver. onDestroy unregisters that same instance. onStartCommand
 * returns START_STICKY, so the system may restart the service after killing it.
 */
package com.demo.aftercall.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.demo.aftercall.R
import com.demo.aftercall.receiver.PhoneStateReceiver

/**
 * Started in the foreground by StartServiceWorker; while it runs, a PhoneStateReceiver registered
 * here follows calls besides the one the manifest declares.
 */
class PhoneCallService : Service() {

    private val phoneStateReceiver = PhoneStateReceiver()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.after_call_channel), NotificationManager.IMPORTANCE_MIN)
            )
        }
        // Comes before registration: a service started with startForegroundService must call
        // startForeground within the system's time limit.
        startForeground(
            NOTIFICATION_ID,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.round_person_24)
                .setContentTitle(getString(R.string.after_call_channel))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build()
        )
        // RECEIVER_EXPORTED lets the phone-state broadcast, which the system sends from outside
        // the app, reach this receiver.
        ContextCompat.registerReceiver(
            this,
            phoneStateReceiver,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregisterReceiver throws for a receiver that
        // was never registered.
        unregisterReceiver(phoneStateReceiver)
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "after_call_service"
        const val NOTIFICATION_ID = 1101
    }
}
