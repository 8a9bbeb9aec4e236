package com.demo.aftercall.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.demo.aftercall.PreferencesManager
import com.demo.aftercall.R
import com.demo.aftercall.ui.AfterCallActivity
import com.demo.aftercall.utils.CommonUtils
import java.util.Date

/**
 * Follows PHONE_STATE through the call-state flags: ringing marks a missed call until off-hook
 * makes it incoming (off-hook without ringing is outgoing); idle after either opens the after-call
 * screen and clears the flags. The same state may arrive twice (the manifest receiver, the one
 * PhoneCallService registers, and the system's second copy carrying the number), so a repeat
 * changes nothing.
 */
class PhoneStateReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Shared by every receiver instance in the process, both the manifest one and the
         * service's. It is lost if the process dies mid-call.
         */
        private var callNumber = ""
        private var callStartTime = 0L
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        val preferencesManager = PreferencesManager(context)
        @Suppress("DEPRECATION")
        intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)?.takeIf { it.isNotEmpty() }?.let { callNumber = it }

        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                // Only the first ringing broadcast starts the clock and marks the call as missed.
                if (!preferencesManager.isRinging()) {
                    callStartTime = System.currentTimeMillis()
                    preferencesManager.putRinging(true)
                    preferencesManager.putMissedCall(true)
                }
            }

            TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                // Runs only for the first off-hook of a call; a repeat keeps the start time.
                if (!preferencesManager.isIncoming() && !preferencesManager.isOutgoing()) {
                    // The clock restarts at answer, so the duration counts talk time, not ringing.
                    callStartTime = System.currentTimeMillis()
                    if (preferencesManager.isRinging()) preferencesManager.putIncoming(true)
                    else preferencesManager.putOutgoing(true)
                    preferencesManager.putMissedCall(false)
                }
            }

            TelephonyManager.EXTRA_STATE_IDLE -> {
                // With no flag set (a repeated idle, or no call seen), this returns before
                // clearing anything or showing the screen.
                val callType = when {
                    preferencesManager.isMissedCall() -> R.string.missed_call
                    preferencesManager.isIncoming() -> R.string.incoming_call
                    preferencesManager.isOutgoing() -> R.string.outgoing_call
                    else -> return
                }
                // Cleared before the screen starts, so a repeated idle falls into the return
                // above.
                preferencesManager.putRinging(false)
                preferencesManager.putIncoming(false)
                preferencesManager.putOutgoing(false)
                preferencesManager.putMissedCall(false)

                val afterCallIntent = Intent(context, AfterCallActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Without READ_CALL_LOG the broadcast carries no number; the dialer's
                    // notification may have shown it to CallNotificationListener.
                    putExtra(AfterCallActivity.EXTRA_NUMBER, callNumber.ifEmpty { CallNotificationListener.mobileNo })
                    putExtra(AfterCallActivity.EXTRA_CALL_TYPE, context.getString(callType))
                    putExtra(
                        AfterCallActivity.EXTRA_CALL_DURATION,
                        if (callType == R.string.missed_call) "00:00"
                        else CommonUtils.getTimeDiff(callStartTime, System.currentTimeMillis())
                    )
                    putExtra(AfterCallActivity.EXTRA_CALL_TIME, CommonUtils.convertDateFormat(Date(callStartTime)))
                }
                // Reset so the next call cannot reuse this number.
                callNumber = ""
                CallNotificationListener.mobileNo = "Private Number"
                context.startActivity(afterCallIntent)
            }
        }
    }
}
