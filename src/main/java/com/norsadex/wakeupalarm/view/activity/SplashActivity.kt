package com.norsadex.wakeupalarm.view.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import com.norsadex.wakeupalarm.databinding.ActivitySplashBinding

/**
 * The launcher: the consent screen until privacy is accepted, then the overlay screen while overlays
 * are not allowed (twice at most; MainActivity asks after that), then the language screen until a
 * language is chosen, then the home screen.
 */
class SplashActivity : BasicActivity<ActivitySplashBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: a later check runs only when all earlier ones pass, so the overlay and
        // language screens are never shown before privacy is accepted.
        val next = when {
            !preferenceClass.isPrivacyAccepted -> PolicyActivity::class.java
            !Settings.canDrawOverlays(this) && preferenceClass.countOverlayPermissionConsentCount < 2 ->
                OverlayPermissionActivity::class.java
            preferenceClass.languageName == "" -> LanguageActivity::class.java
            else -> MainActivity::class.java
        }
        startActivity(Intent(this, next))
        // Finished at once so Back from the next screen does not return to this screen, which has
        // no content.
        finish()
    }

    override fun getViewBinding(inflater: LayoutInflater) = ActivitySplashBinding.inflate(inflater)
}
