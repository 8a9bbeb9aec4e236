/*
 * Shows a subscription offer screen. Its monthly and yearly prices come from values cached in
 * PreferencesManager, so they appear at once, and they are refreshed after InAppPurchaseUtils
 * fetches the offerings. The monthly, yearly and restore buttons pass the purchase to
 * InAppPurchaseUtils along with the shared purchasesResult callback, which records the subscribed
 * flag and closes the screen on success. The close button stays hidden for three seconds and then
 * fades in.
 */
package com.norsadex.wakeupalarm.billing

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.billing.InAppPurchaseUtils.Companion.OnFetchSubscriptionStatus
import com.norsadex.wakeupalarm.common.hideNavigationBar
import com.norsadex.wakeupalarm.common.openWebPage
import com.norsadex.wakeupalarm.databinding.ActivitySubscriptionBinding
import com.norsadex.wakeupalarm.view.activity.BasicActivity
import com.demo.aftercall.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionActivity : BasicActivity<ActivitySubscriptionBinding>() {

    private val TAG = "SubscriptionActivity"
    override fun getViewBinding(inflater: LayoutInflater) =
        ActivitySubscriptionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@SubscriptionActivity.hideNavigationBar()
        setContentView(binding.root)
        init()
    }

    private fun init() {
        updateOfferView()
        binding.clMonthlyPurchase.setOnClickListener {
            InAppPurchaseUtils.makeMonthlyPurchase(this@SubscriptionActivity, purchasesResult)
        }

        binding.clYearlyPurchase.setOnClickListener {
            InAppPurchaseUtils.makeYearlyPurchase(this@SubscriptionActivity, purchasesResult)
        }

        binding.btnRestore.setOnClickListener {
            InAppPurchaseUtils.restorePurchase(this@SubscriptionActivity, purchasesResult)
        }

        binding.btnClose.setOnClickListener {
            onBackPressed()
        }

        binding.tvTerm.setOnClickListener {
            this.openWebPage(getString(R.string.term_condition_url))
        }

        binding.tvPrivacy.setOnClickListener {
            this.openWebPage(getString(R.string.privacy_policy_url))
        }

        // Caches the first monthly and yearly packages' formatted prices, so later openings of
        // this screen show them without waiting for the fetch.
        InAppPurchaseUtils.fetchRevenueCatAndShow {
            // Expects offeringMonthly and offeringYearly to be set, each holding at least one
            // package, when this callback runs; the price stored is the first package's formatted
            // price.
            PreferencesManager(this@SubscriptionActivity).setMonthlyOfferPrice(
                InAppPurchaseUtils.offeringMonthly!!.availablePackages.first().product.price.formatted
            )
            PreferencesManager(this@SubscriptionActivity).setYearlyOfferPrice(
                InAppPurchaseUtils.offeringYearly!!.availablePackages.first().product.price.formatted
            )
            // Runs after both writes because updateOfferView reads the prices back from
            // preferences, not from the offerings.
            updateOfferView()
        }
        // Fade in the close button after a short delay
        lifecycleScope.launch(Dispatchers.Main) {
            delay(3000)
            // Made visible at alpha 0 so the button shows up only through the 300 ms fade;
            // lifecycleScope cancels this job if the activity is destroyed during the wait.
            binding.btnClose.visibility = View.VISIBLE
            binding.btnClose.alpha = 0f
            ObjectAnimator.ofFloat(binding.btnClose, "alpha", 0f, 1f).also {
                it.duration = 300
                it.start()
            }
        }
    }

    private fun updateOfferView() {
        // The monthly price is wrapped in the R.string.month format, while the yearly text on the
        // next line is the stored price as is.
        binding.tvMonthPrice.text = getString(
            R.string.month,
            PreferencesManager(this@SubscriptionActivity).getMonthlyOfferPrice()
        )
        binding.tvYearPrice.text = PreferencesManager(this@SubscriptionActivity).getYearlyOfferPrice()
    }

    /**
     * Initialized when the activity is constructed, before onCreate calls init, so the click
     * listeners receive a ready callback.
     */
    private val purchasesResult = object : OnFetchSubscriptionStatus {

        override fun onSuccess() {
            PreferencesManager(this@SubscriptionActivity).setSubscribed(true)
            finish()
        }

        // Writes false over any earlier subscribed flag and leaves the screen open.
        override fun onFail() {
            PreferencesManager(this@SubscriptionActivity).setSubscribed(false)
        }
    }

}
