/*
 * Watches posted notifications from a fixed list of dialer and in-call packages and stores the
 * first text that looks like a phone number in the shared mobileNo. It first checks four standard
 * text extras in order and only then, by reflection, the text actions inside the notification's
 * content view. isValidMobile decides what counts as a number on both paths, and notifications
 * from other packages are only logged.
 */
package com.demo.aftercall.receiver

import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import android.util.Patterns
import android.widget.RemoteViews

class CallNotificationListener : NotificationListenerService() {

    var appContext: Context? = null

    companion object {
        /**
         * Shared by the whole process. It keeps the last number found until a later match replaces
         * it or the end of the call (PhoneStateReceiver) sets it back.
         */
        var mobileNo: String = "Private Number"
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        extractPhoneNumber(sbn)
    }

    /**
     * Stops at the first match; when nothing matches, mobileNo keeps whatever value it had before.
     * Any exception outside the reflection step is logged at debug level and swallowed.
     */
    fun extractPhoneNumber(sbn: StatusBarNotification) {
        Log.d("NotificationListener", "Extracting from package: ${sbn.packageName}")

        try {
            val packageName = sbn.packageName
            // Matched by exact package name, so a dialer whose package is not listed here is never
            // read.
            val knownDialerPackages = listOf(
                // Google / Stock Android
                "com.android.dialer",
                "com.google.android.dialer",

                // Samsung
                "com.samsung.android.dialer",
                "com.samsung.android.incallui",

                // Xiaomi / MIUI
                "com.miui.voip",

                // Oppo / ColorOS / Realme
                "com.oppo.dialer",
                "com.oppo.incallui",
                "com.realme.dialer",
                "com.realme.incallui",

                // Vivo / OriginOS
                "com.vivo.phone",
                "com.android.incallui",

                // OnePlus / OxygenOS
                "com.oneplus.dialer",
                "com.oneplus.incallui",

                // LG
                "com.lge.dialer",
                "com.lge.incallui",

                // Motorola / Lenovo
                "com.motorola.dialer",
                "com.motorola.incallui",
                "com.lenovo.dialer",
                "com.lenovo.incallui",

                // Asus
                "com.asus.contacts",
                "com.asus.incallui",

                // Sony
                "com.sonyericsson.android.dialer",

                // ZTE
                "com.zte.dialer",
                "com.zte.incallui",

                // Meizu / FlymeOS
                "com.meizu.flyme.dialer",
                "com.meizu.incallui",

                // Contacts app
                "com.android.contacts",

                // Other OEMs
                "com.evenwell.dialer",
                "com.evenwell.incallui"
            )



            if (packageName in knownDialerPackages) {
                val extras = sbn.notification.extras

                // Try common fields that might hold the phone number
                val fieldsToCheck = listOf(
                    "android.text",
                    "android.title",
                    "android.subText",
                    "android.bigText",
                )

                // The order sets priority: for example, a text of "Incoming call" fails, so a
                // title of "(555) 010-0123" is the one taken.
                for (key in fieldsToCheck) {
                    // Read as CharSequence, so styled (e.g. SpannableString) titles count too.
                    val value = extras.getCharSequence(key)?.toString()
                    if (!value.isNullOrEmpty()) {
                        Log.d("NotificationListener", "Checking field: $key -> Value: $value")

                        if (isValidMobile(value)) {
                            Log.d(
                                "NotificationListener",
                                "extractPhoneNumber: $value"

                            )
                            // Stores the raw text, spaces and brackets included, not the cleaned
                            // form that isValidMobile matched.
                            mobileNo = value

                            return
                        }
                    }
                }

                // Try from content view (fallback)
                val contentView = sbn.notification.contentView
                // Reached only when no extra matched; a notification without a content view ends
                // here with mobileNo unchanged.
                if (contentView != null) {
                    try {
                        val remoteViewClass = RemoteViews::class.java
                        // Reads the private mActions list of RemoteViews; if the field is missing
                        // or access is refused, the catch below logs it and the search ends.
                        val f = remoteViewClass.getDeclaredField("mActions")
                        f.isAccessible = true
                        val actions = f.get(contentView) as? List<*>
                        actions?.forEach { action ->
                            val textField = action?.javaClass?.getDeclaredField("value")
                            textField?.isAccessible = true
                            val value = textField?.get(action)
                            // Only CharSequence values are tested, so other value types are passed
                            // over.
                            if (value is CharSequence && isValidMobile(value.toString())) {
                                Log.d(
                                    "NotificationListener",
                                    "extractPhoneNumber: $value"

                                )
                                mobileNo = value.toString()

                                // Returns from extractPhoneNumber itself, because forEach takes an
                                // inline lambda, so later actions are not checked.
                                return
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("NotificationListener", "Error extracting from RemoteViews", e)
                    }
                }

            } else {
                Log.d("NotificationListener", "Not a known dialer package: $packageName")
            }

        } catch (e: Exception) {

            Log.d(
                "NotificationListener",

                "extractPhoneNumber: ${e.message}"
            )
        }
    }


    /**
     * Returns false for null or for input that cleans to empty. Otherwise Patterns.PHONE must
     * match the whole cleaned string: "(555) 010-0123" cleans to "5550100123" and matches, while
     * "Incoming call" becomes "Incomingcall" and fails.
     */
    fun isValidMobile(phone: String?): Boolean {
        // Drop only the spaces, brackets, dots, dashes and direction marks a written number has
        // before matching
        val cleaned = phone?.replace("[\\s().\\-\\p{Cf}]".toRegex(), "") ?: ""
        // Because matches() needs the entire string to fit, "Call 555 0100" fails even though it
        // contains a number.
        return cleaned.isNotEmpty() && Patterns.PHONE.matcher(cleaned).matches()
    }
}
