/*
 * Starts NextAlarmService whenever a broadcast arrives, and logs the error instead of crashing if
 * the start throws.
 */
package com.norsadex.wakeupalarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.norsadex.wakeupalarm.service.NextAlarmService

class OnBootUpReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The !! makes a null intent throw here, before the try block is reached.
        Log.e("Call", "onReceive: OnBootUpReceiver ${intent!!}")
        try {
            val intent = Intent(context, NextAlarmService::class.java)
            context.startService(intent)
        } catch (e: Exception) {
            Log.e("TAG", "onReceive: ${e.message}")
        }
    }
}
