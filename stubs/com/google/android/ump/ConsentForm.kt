// Stand-in for the User Messaging Platform: the consent form's dismissal callback. No form is
// ever shown here.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
