package com.norsadex.wakeupalarm.ads

/**
 * Holds whether a full-screen ad is on screen, so two full-screen ads never stack.
 */
object AppOpenManager {
    /**
     * One flag for the whole process; UnlockReceiver resets it on screen-off and on unlock.
     */
    private var showingAd = false

    fun isShowingAd(): Boolean = showingAd

    fun setShowingAd(showingAd: Boolean) {
        this.showingAd = showingAd
    }
}
