package com.norsadex.wakeupalarm.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by MainActivity for screen-off and unlock: no full-screen ad is on screen across
 * either, so the flag that keeps two from stacking is cleared.
 */
class UnlockReceiver : BroadcastReceiver() {
    /**
     * The action is not checked; any intent this receiver gets clears the flag.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AppOpenManager.setShowingAd(false)
    }
}
