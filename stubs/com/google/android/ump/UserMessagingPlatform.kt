// Stand-in for the User Messaging Platform: there is no consent server here. Consent information
// always answers that no form is required and ads may be requested; the update succeeds (posted on
// the main looper) and the form calls are dismissed at once without showing anything.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {

    private val consentInformation = object : ConsentInformation {
        override val privacyOptionsRequirementStatus =
            ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED

        override fun canRequestAds() = true

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            Handler(Looper.getMainLooper()).post { onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess() }
        }
    }

    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    fun loadAndShowConsentFormIfRequired(
        activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener
    ) {
        listener.onConsentFormDismissed(null)
    }

    fun showPrivacyOptionsForm(
        activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener
    ) {
        listener.onConsentFormDismissed(null)
    }
}
