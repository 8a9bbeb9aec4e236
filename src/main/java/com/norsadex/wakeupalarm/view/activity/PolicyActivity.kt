/*
 * Shows a consent screen whose text links to the privacy policy and the terms, and whose start
 * button asks for runtime permissions through Dexter. When onTiramisu() is true it asks for
 * POST_NOTIFICATIONS and READ_PHONE_STATE, otherwise only READ_PHONE_STATE. Whatever the user
 * answers, it then opens the system overlay-permission screen for this package. Coming back from
 * that screen, or the callback given to observerOverLayPermissionSystemScreen, leads to
 * openNextScreen, which records acceptance and moves on to MainActivity. The overlay launcher is
 * registered in onCreate, so it exists before any tap can reach getOverLayPermission.
 */
package com.norsadex.wakeupalarm.view.activity

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.observerOverLayPermissionSystemScreen
import com.norsadex.wakeupalarm.common.onTiramisu
import com.norsadex.wakeupalarm.common.openWebPage
import com.norsadex.wakeupalarm.databinding.ActivityAppConsentBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PolicyActivity : BasicActivity<ActivityAppConsentBinding>() {

    /**
     * onDestroy removes any pending posting of this runnable from handler, which runs on the main
     * looper; nothing in this class assigns it.
     */
    var runnable: Runnable? = null
    var handler: Handler = Handler(Looper.getMainLooper())

    override fun getViewBinding(inflater: LayoutInflater): ActivityAppConsentBinding {
        return ActivityAppConsentBinding.inflate(inflater)
    }

    /**
     * Assigned only by handleOverLayPermissionResult; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var overlayPermissionResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadDialog(getString(R.string.please_wait_text))

        binding.btnStart.isSelected = true
        // The notification group is shown only in the same case in which the button below asks for
        // POST_NOTIFICATIONS.
        binding.notificationGroup.visibility = if (this.onTiramisu()) View.VISIBLE else View.GONE
        binding.btnStart.setOnClickListener {
            if (onTiramisu()) {
                Dexter.withContext(this).withPermissions(
                    listOf(POST_NOTIFICATIONS, READ_PHONE_STATE)
                ).withListener(object : MultiplePermissionsListener {
                    // Runs once the user has answered the dialogs, whether or not they granted
                    // anything; the report is not read, so the overlay step always follows.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        preferenceClass.countNotificationPermissionDialog++
                        preferenceClass.countPhoneCallPermissionDialog++
                        getOverLayPermission()
                    }

                    // The request goes on when a rationale is due, so the result still arrives.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
            } else {
                Dexter.withContext(this).withPermissions(
                    listOf(
                        READ_PHONE_STATE
                    )
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // Both counters go up here too, although this branch asks only for
                        // READ_PHONE_STATE.
                        preferenceClass.countNotificationPermissionDialog++
                        preferenceClass.countPhoneCallPermissionDialog++
                        getOverLayPermission()
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
            }
        }

        setPrivacyText()

        // AndroidX requires registerForActivityResult before the activity is started, which is why
        // this runs in onCreate and not on the button tap.
        handleOverLayPermissionResult()

        observerOverLayPermissionSystemScreen {
            openNextScreen()
        }
    }

    /**
     * The callback ignores the result code, because the settings screen does not report a grant,
     * so the user moves on whether or not overlay was allowed.
     */
    private fun handleOverLayPermissionResult() {
        overlayPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                openNextScreen()
            }
    }

    fun getOverLayPermission() {
        // The "package:" URI makes the settings app open the overlay toggle for this app, not the
        // list of all apps.
        overlayPermissionResultLauncher.launch(
            Intent(
                ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")
            )
        )
    }

    /**
     * The span offsets are derived from the string lengths, so the extra spaces added to msg1 and
     * andText must stay in step with the sums below. For example, if policyMsg1 with its space is
     * 14 characters, policyMsg2 is 14, andText is 7 and termText is 16, then privacy is [14,28),
     * black is [28,35) and terms is [35,51).
     */
    private fun setPrivacyText() {
        val policyMsg1 = getString(R.string.policy_msg_text1) + " "
        val policyMsg2 = getString(R.string.policy_msg_text2)
        val andText = "  " + getString(R.string.policy_msg_text3) + "  "
        val termText = getString(R.string.policy_msg_text4)
        val fullText = policyMsg1 + policyMsg2 + andText + termText
        val spannableText = SpannableString(fullText)

        val spanPrivacyPolicy = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // The super call applies ClickableSpan's default link colour and underline; the
                // lines after it drop any highlight background and make the link bold.
                super.updateDrawState(ds)
                ds.bgColor = Color.TRANSPARENT
                ds.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onClick(widget: View) {
                removeMultiClick(widget, 2000L)
                this@PolicyActivity.openWebPage(getString(R.string.privacy_policy_url))
            }
        }

        val spanTermCondition = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.bgColor = Color.TRANSPARENT
                ds.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onClick(widget: View) {
                // This span opens the page before calling removeMultiClick, the reverse of the
                // privacy span's order.
                this@PolicyActivity.openWebPage(getString(R.string.term_condition_url))
                removeMultiClick(widget, 2000L)
            }
        }

        spannableText.setSpan(
            spanPrivacyPolicy, policyMsg1.length, policyMsg1.length + policyMsg2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            spanTermCondition,
            policyMsg1.length + policyMsg2.length + andText.length,
            policyMsg1.length + policyMsg2.length + andText.length + termText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This colours the connecting word and its surrounding spaces black, so only the two link
        // spans take the link colour.
        spannableText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_black)),
            policyMsg1.length + policyMsg2.length,
            policyMsg1.length + policyMsg2.length + andText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.policyText.text = spannableText
        // Without LinkMovementMethod, taps on the TextView are not passed to the ClickableSpans
        // and their onClick never runs.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Reached from either the activity-result callback or the observer, and it writes the
     * acceptance flag before leaving. finish() removes this screen, so Back from MainActivity does
     * not return here.
     */
    private fun openNextScreen() {
        preferenceClass.isPrivacyAccepted = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Removes the pending callback before the activity is torn down, so it cannot run on a
        // destroyed screen.
        runnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

}
