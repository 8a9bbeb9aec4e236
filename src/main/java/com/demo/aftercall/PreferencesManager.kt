/*
 * Wraps one private SharedPreferences file, "custom_preferences", with a typed getter and setter
 * per key. The keys cover the theme color, subscription and offer prices, install time, call-log
 * sync, permission strings and call-state flags. Every setter writes through apply(), so later
 * reads on this instance see the change at once while the disk write finishes in the background.
 * Each getter returns a fixed default for a key that was never written. AfterCall builds the
 * instance in init and hands it out through getPreferencesManager.
 */
package com.demo.aftercall

import android.content.Context
import android.content.SharedPreferences

class PreferencesManager(context: Context) {
    @Volatile
    lateinit var mPreferences: SharedPreferences

    init {
        try {
            mPreferences = context.getSharedPreferences("custom_preferences", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getThemeColor(context: Context): Int {
        // With no stored color, the default purple_500 is resolved from the context on each call.
        // This is the same color AfterCall.setThemeColor stores when it is given 0.
        return mPreferences.getInt("themeColor", context.getColor(R.color.purple_500))
    }

    fun setThemeColor(color: Int) {
        val editor = mPreferences.edit()
        editor.putInt("themeColor", color)
        editor.apply()
    }

    /**
     * Returns the count last written by putOutlogicAccommodation, or 0 before the first write.
     */
    fun getOutlogicAccommodation(context: Context): Int {
        return mPreferences.getInt("outlogic_accommodation", 0)
    }

    fun putOutlogicAccommodation(count: Int) {
        val editor = mPreferences.edit()
        editor.putInt("outlogic_accommodation", count)
        editor.apply()
    }

    fun isShowNavigation(): Boolean {
        return mPreferences.getBoolean("pref_is_show_navigation", false)
    }

    fun setShowNavigation(isShow: Boolean) {
        val editor = mPreferences.edit()
        editor.putBoolean("pref_is_show_navigation", isShow)
        editor.apply()
    }

    fun isSubscribed(): Boolean {
        return mPreferences.getBoolean("pref_is_subscribed", false)
    }

    fun setSubscribed(isSubscribed: Boolean) {
        mPreferences.edit().putBoolean("pref_is_subscribed", isSubscribed).apply()
    }

    fun getMonthlyOfferPrice(): String {
        // The setter takes a non-null String, so a missing key yields the non-null default and the
        // !! does not see null for it. The yearly price getter below works the same way.
        return mPreferences.getString("pref_monthly_price", "$0.99")!!
    }

    fun setMonthlyOfferPrice(monthlyPrice: String) {
        mPreferences.edit().putString("pref_monthly_price", monthlyPrice).apply()
    }


    fun getYearlyOfferPrice(): String {
        return mPreferences.getString("pref_yearly_price", "$27.99")!!
    }

    /**
     * This writes the yearly key, whatever the parameter is called.
     */
    fun setYearlyOfferPrice(monthlyPrice: String) {
        mPreferences.edit().putString("pref_yearly_price", monthlyPrice).apply()
    }

    fun getInstallTime(): Long {
        // 0 means nothing has been stored yet. Any other value is exactly what setInstallTime was
        // given; no unit is applied here.
        return mPreferences.getLong("pref_install_time", 0)
    }

    fun setInstallTime(monthlyPrice: Long) {
        val editor = mPreferences.edit()
        editor.putLong("pref_install_time", monthlyPrice)
        editor.apply()
    }


    //region CallLog

    fun isSyncCallLog(): Boolean {
        return mPreferences.getBoolean("syncCallLog", false)
    }

    fun putSyncCallLog(syncCallLog: Boolean) {
        val editor = mPreferences.edit()
        editor.putBoolean("syncCallLog", syncCallLog)
        editor.apply()
    }

    fun getSyncCallLogDate(): String? {
        // The sync date is kept as a String, not a number. The default "0" is returned until
        // putSyncCallLogDate runs.
        return mPreferences.getString("syncCallLog_Date", "0")
    }

    fun putSyncCallLogDate(date: String) {
        val editor = mPreferences.edit()
        editor.putString("syncCallLog_Date", date)
        editor.apply()
    }


    fun putDefaultDialer(isDefaultDialer: Boolean) {
        val editor = mPreferences.edit()
        editor.putBoolean("isDefaultDialer", isDefaultDialer)
        editor.apply()
    }

    fun isDefaultDialer(): Boolean {
        return mPreferences.getBoolean("isDefaultDialer", false)
    }

    /**
     * The permission states are stored as free strings rather than booleans, so the meaning of
     * each value is fixed by whoever writes and compares them.
     */
    fun putPhoneCallPermission(phoneCallPermission: String) {
        val editor = mPreferences.edit()
        editor.putString("isPhoneCallPermission", phoneCallPermission)
        editor.apply()
    }

    fun getPhoneCallPermission(): String {
        return mPreferences.getString("isPhoneCallPermission", "")!!
    }

    fun putOverlayPermission(overlayPermission: String) {
        val editor = mPreferences.edit()
        editor.putString("isOverlayPermission", overlayPermission)
        editor.apply()
    }

    fun getOverlayPermission(): String {
        return mPreferences.getString("isOverlayPermission", "")!!
    }

    fun putCallLogPermission(callLogPermission: String) {
        val editor = mPreferences.edit()
        editor.putString("isCallLogPermission", callLogPermission)
        editor.apply()
    }

    fun getCallLogPermission(): String {
        return mPreferences.getString("isCallLogPermission", "")!!
    }

    fun putOnceInsertPermission(isOnceInsertPermission: Boolean) {
        val editor = mPreferences.edit()
        editor.putBoolean("isOnceInsertPermission", isOnceInsertPermission)
        editor.apply()
    }

    fun isOnceInsertPermission(): Boolean {
        return mPreferences.getBoolean("isOnceInsertPermission", false)
    }

    /**
     * The ringing, incoming, outgoing and missed flags are independent keys. Nothing here keeps
     * them mutually exclusive, so a caller must clear a stale flag itself.
     */
    fun putRinging(isRinging: Boolean) {
        val editor = mPreferences.edit()
        editor.putBoolean("isRinging", isRinging)
        editor.apply()
    }

    fun isRinging(): Boolean {
        return mPreferences.getBoolean("isRinging", false)
    }

    fun putIncoming(isIncoming: Boolean) {
        val editor = mPreferences.edit()
        editor.putBoolean("isIncoming", isIncoming)
        editor.apply()
    }

    fun isIncoming(): Boolean {
        return mPreferences.getBoolean("isIncoming", false)
    }

    fun putOutgoing(isOutgoing: Boolean) {
        val editor = mPreferences.edit()
        editor.putBoolean("isOutgoing", isOutgoing)
        editor.apply()
    }

    fun isOutgoing(): Boolean {
        return mPreferences.getBoolean("isOutgoing", false)
    }

    fun putMissedCall(isMissedCall: Boolean) {
        val editor = mPreferences.edit()
        editor.putBoolean("isMissedCall", isMissedCall)
        editor.apply()
    }

    fun isMissedCall(): Boolean {
        return mPreferences.getBoolean("isMissedCall", false)
    }

    //endregion

    //syncCallLogFirstTime

    fun putSyncCallLogFirstTime(syncCallLogFirstTime: Boolean) {
        // This key is separate from syncCallLog, so each flag has to be set on its own. It reads
        // false until first written.
        val editor = mPreferences.edit()
        editor.putBoolean("syncCallLogFirstTime", syncCallLogFirstTime)
        editor.apply()
    }

    fun isSyncCallLogFirstTime(): Boolean {
        return mPreferences.getBoolean("syncCallLogFirstTime", false)
    }


}
