/*
 * Walks the first-run consent flow. The splash sends a new user to the policy screen, whose links
 * and start button lead through the permission request and the overlay settings to home. Overlay
 * permission is denied through app-ops, and runtime permissions are granted or refused through the
 * shadows, so each step takes the branch under test. started() empties the application's queue, so
 * each call sees only what began since the previous one. The overlay screen is tested on its own,
 * for where its back press leads depending on whether a language name was saved.
 */
package com.norsadex.wakeupalarm.view.activity

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import com.norsadex.wakeupalarm.R
import com.karumi.dexter.DexterActivity
import com.norsadex.wakeupalarm.common.PreferenceClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceClass(app)

    /**
     * Sets the overlay app-op for this app's own uid and package; MODE_ERRORED makes the overlay
     * permission read as not granted.
     */
    private fun overlay(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, mode)

    /** What was started since the last call, oldest first: a screen's class name, else the intent's action or link. */
    private fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }
        .map { it.component?.className ?: if (it.action == Intent.ACTION_VIEW) it.dataString!! else it.action!! }.toList().asReversed()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstRunGoesFromTheSplashThroughConsentPermissionsAndOverlaySettingsToHome() {
        // The splash is only created, not started or resumed, and the policy screen is expected to
        // be the only screen it opens.
        Robolectric.buildActivity(SplashActivity::class.java).create()
        idle()
        assertEquals(listOf(PolicyActivity::class.java.name), started())

        // Both permissions are granted up front so Start skips the system prompt, while the
        // overlay denial sends the user to the overlay settings.
        overlay(AppOpsManager.MODE_ERRORED)
        shadowOf(app).grantPermissions(READ_PHONE_STATE, POST_NOTIFICATIONS)
        val policy = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        val text = policy.binding.policyText.text as Spanned
        // The policy text must hold exactly two clickable spans, the privacy phrase and then the
        // terms phrase.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf(R.string.policy_msg_text2, R.string.policy_msg_text4).map { app.getString(it) },
            links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Clicking each span opens a view intent, which started() reports by its link.
        links.forEach { it.onClick(policy.binding.policyText) }
        assertEquals(listOf(R.string.privacy_policy_url, R.string.term_condition_url).map { app.getString(it) }, started())

        policy.binding.btnStart.performClick()
        idle()
        // The overlay settings are started for a result, so they appear on the activity's own
        // queue rather than the application's.
        val overlaySettings = shadowOf(policy).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySettings.action)
        // Start alone does not save consent; consent waits for the settings result.
        assertFalse(prefs.isPrivacyAccepted)
        // Even a cancelled result counts: consent is saved, home opens and the policy screen
        // finishes.
        shadowOf(policy).receiveResult(overlaySettings, Activity.RESULT_CANCELED, null)
        assertTrue(prefs.isPrivacyAccepted)
        assertEquals(MainActivity::class.java.name, started().last())
        assertTrue(policy.isFinishing)
    }

    @Test
    fun startAfterARefusalAsksTheSystemAgainThenGoesOnToTheOverlaySettings() {
        overlay(AppOpsManager.MODE_ERRORED)
        // shouldShowRequestPermissionRationale returning true is the state a previous refusal
        // leaves, so Start opens the permission library's request activity.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true)
        val policy = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        policy.binding.btnStart.performClick()
        idle()
        // The queued intent is passed to the activity built here, so it receives the permission
        // request it was started with.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission!!
        // Every requested permission is denied; the flow must still go on to the overlay settings.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(policy).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun overlayScreenOpensTheOverlaySettingsThenMovesOnToTheLanguageOnFirstRunElseHome() {
        overlay(AppOpsManager.MODE_ERRORED)
        val screen = Robolectric.buildActivity(OverlayPermissionActivity::class.java).setup().get()
        screen.binding.btnOverLayPermission.performClick()
        // The overlay button opens the settings with a plain start, not for a result, so the
        // intent shows up in the application's queue.
        assertEquals(listOf(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), started())
        screen.onBackPressedDispatcher.onBackPressed()
        // With no language saved, back leads to the language screen and finishes this one.
        assertEquals(listOf(LanguageActivity::class.java.name), started())
        assertTrue(screen.isFinishing)

        // A saved language name marks the language step as done, so back goes home instead.
        prefs.languageName = "English"
        Robolectric.buildActivity(OverlayPermissionActivity::class.java).setup().get().onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(MainActivity::class.java.name), started())
    }
}
