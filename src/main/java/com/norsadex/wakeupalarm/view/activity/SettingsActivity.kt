/*
 * Builds the settings screen so that each row shows the current value when the screen is created,
 * and each listener writes changes straight back, with no separate save step. The dark mode and
 * seconds switches store into preferenceClass. The volume bar drives the alarm stream through
 * AudioManager. The premium, language, rate, share, privacy and consent rows hand off to other
 * screens or helpers. googleMobileAdsConsentManager is read with !!, so it has to be non-null once
 * super.onCreate has run, or creation throws a NullPointerException.
 */
package com.norsadex.wakeupalarm.view.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.billing.SubscriptionActivity
import com.norsadex.wakeupalarm.common.Constant
import com.norsadex.wakeupalarm.common.openWebPage
import com.norsadex.wakeupalarm.common.rateApp
import com.norsadex.wakeupalarm.common.setAppTheme
import com.norsadex.wakeupalarm.common.shareApp
import com.norsadex.wakeupalarm.databinding.ActivitySettingsBinding
import com.demo.aftercall.PreferencesManager

/**
 * Settings; MainActivity reloads the world clock when this screen returns, so the seconds choice
 * shows at once.
 */
class SettingsActivity : BasicActivity<ActivitySettingsBinding>() {

    /**
     * Supplies the layout binding that the screen reaches through binding below.
     */
    override fun getViewBinding(inflater: LayoutInflater) =
        ActivitySettingsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backIcon.setOnClickListener { finish() }

        // The subscription state is read once per creation, so the row's visibility reflects the
        // state at the time the screen was built.
        binding.clBtnPremium.visibility =
            if (PreferencesManager(this).isSubscribed()) View.GONE else View.VISIBLE
        binding.clBtnPremium.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }

        // The switch is set before its listener is attached, so the initial value is neither
        // written back nor applied again as a theme change.
        binding.darkModeSwitch.isChecked = preferenceClass.theme == Constant.THEME_DARK
        binding.darkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferenceClass.theme = if (isChecked) Constant.THEME_DARK else Constant.THEME_LIGHT
            setAppTheme(isChecked)
        }

        // The same order as the theme switch: set the stored value first, then listen, so setting
        // it does not count as a user change.
        binding.showSecondsSwitch.isChecked = preferenceClass.isShowSeconds
        binding.showSecondsSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferenceClass.isShowSeconds = isChecked
        }

        // An empty languageName means no language has been chosen yet, which is the case
        // SplashActivity sends to LanguageActivity; the layout's default text stays then.
        if (preferenceClass.languageName != "") binding.languageText.text = preferenceClass.languageName
        binding.languageLayout.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java).putExtra("is_from_settings", true))
        }

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The bar spans the alarm stream's own steps from 0 to its maximum, so progress maps
        // one-to-one onto the stream volume index; with a maximum of 7, the bar has 8 positions.
        binding.volumeSeekbar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        binding.volumeSeekbar.progress = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        binding.volumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The fromUser check skips the progress assignment made above, so only drags
                // change the system volume; flags 0 asks for no volume panel or sound.
                if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.rateLayout.setOnClickListener { rateApp() }
        binding.shareLayout.setOnClickListener { shareApp() }
        binding.privacyPolicyLayout.setOnClickListener {
            openWebPage(getString(R.string.privacy_policy_url))
        }

        // The consent row is offered only when the consent manager reports that privacy options
        // are required.
        binding.consentPrivacyLayout.visibility =
            if (googleMobileAdsConsentManager!!.isPrivacyOptionsRequired) View.VISIBLE else View.GONE
        binding.consentPrivacyLayout.setOnClickListener {
            // The callback is empty, so the result of the form is not acted on here.
            googleMobileAdsConsentManager!!.showPrivacyOptionsForm(this) {}
        }
    }
}
