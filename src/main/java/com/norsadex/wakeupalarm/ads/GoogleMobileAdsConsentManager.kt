/*
 * Wraps the UMP ConsentInformation for the application context in one shared instance.
 * gatherConsent refreshes the consent status, then loads and shows the form if one is required.
 * canRequestAds reports whether ads may be requested, and isPrivacyOptionsRequired tells whether a
 * privacy-options entry point must be offered, which showPrivacyOptionsForm opens.
 */
package com.norsadex.wakeupalarm.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's ad consent through the User Messaging Platform before ads are requested.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Updates the consent information, then shows the consent form if one is required; the listener
     * gets the first error, or null.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        // Default parameters, with no test device or debug geography set.
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs only after the update succeeds; a null formError means the form was shown
                // and dismissed or was not needed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                }
            },
            { requestConsentError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            }
        )
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * The first call's application context is kept and later contexts are ignored. The
         * instance is assigned before the return, so the result is non-null even though the type
         * is nullable.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager? {
            if (instance == null) {
                instance = GoogleMobileAdsConsentManager(context.applicationContext)
            }
            return instance
        }
    }
}
