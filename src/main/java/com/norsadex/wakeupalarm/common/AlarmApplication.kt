/*
 * Sets up process-wide state at start-up: publishes the Application through instance, stores the
 * InAppPurchaseUtils subscription result in PreferencesManager, initialises AfterCall and gives it
 * a custom view built from three titled fragments.
 */
package com.norsadex.wakeupalarm.common

import android.app.Application
import androidx.fragment.app.Fragment
import com.demo.aftercall.AfterCall
import com.demo.aftercall.PreferencesManager
import com.demo.aftercall.custom.AfterCallFeatureView
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.afterCall.AfterCallHomeFragment
import com.norsadex.wakeupalarm.afterCall.AfterCallMessageFragment
import com.norsadex.wakeupalarm.billing.InAppPurchaseUtils
import com.norsadex.wakeupalarm.view.fragment.WorldClockFragment

class AlarmApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before this line throws; it is set before any other
        // start-up work.
        instance = this
        // The subscription is checked again at every start, so a lapsed one clears the flag.
        InAppPurchaseUtils.fetchIsSubscriptionActive(this, object : InAppPurchaseUtils.Companion.OnFetchSubscriptionStatus {
            override fun onSuccess() = PreferencesManager(this@AlarmApplication).setSubscribed(true)
            override fun onFail() = PreferencesManager(this@AlarmApplication).setSubscribed(false)
        })
        AfterCall.init(this)
        AfterCall.setAfterCallCustomView(object : AfterCallFeatureView(this) {
            // The list is built inside the function, so each call to getFragments creates new
            // fragment instances.
            override fun getFragments(): List<Pair<String, Fragment>> = listOf(
                getString(R.string.alarm_menu) to AfterCallHomeFragment(),
                getString(R.string.schedule_your_message) to AfterCallMessageFragment(),
                getString(R.string.world_clock_menu) to WorldClockFragment.newInstance(isFromCDO = true)
            )
        })
    }

    companion object {
        /**
         * Unset until onCreate runs, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AlarmApplication
    }
}
