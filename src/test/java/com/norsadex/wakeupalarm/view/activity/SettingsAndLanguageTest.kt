/*
 * Drives the settings and language screens and checks the preferences and system state that each
 * control changes. The settings rows are clicked in a fixed order, and the started intents are
 * drained so each index matches its row. The theme switch is checked against both the stored theme
 * and AppCompat's process-wide night mode. The seconds switch is checked through the shared time
 * formatter, and the volume bar against the real alarm stream. The language test saves a choice on
 * a first-run screen, then builds fresh screens to see it applied.
 */
package com.norsadex.wakeupalarm.view.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.billing.SubscriptionActivity
import com.norsadex.wakeupalarm.common.Constant
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.getFormattedTime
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
class SettingsAndLanguageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceClass(app)

    /**
     * Built through create, start and resume, so the screen's listeners are attached before any
     * click.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /** What was started since the last call, oldest first (Robolectric hands out the newest first). */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()

    /**
     * A RecyclerView creates no item views until it is measured and laid out, so it gets a fixed
     * 1080 by 1920 px size first. A row outside that area would have no holder, and the !! would
     * fail.
     */
    private fun RecyclerView.clickRow(pos: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    @Test
    fun themeSwitchSavesTheThemeAndSwitchesTheNightModeBothWays() {
        val switch = settings().binding.darkModeSwitch
        // The switch starts checked, which the clicks below show stands for the dark theme.
        assertTrue(switch.isChecked)

        switch.performClick()
        assertEquals(Constant.THEME_LIGHT, prefs.theme)
        // getDefaultNightMode is static, so the mode set here stays in effect for the rest of the
        // process.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        switch.performClick()
        assertEquals(Constant.THEME_DARK, prefs.theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun showSecondsSwitchChangesTheWorldClockFormat() {
        val switch = settings().binding.showSecondsSwitch
        switch.performClick()
        // With seconds on, the time reads hh:mm:ss plus AM or PM; the second click turns seconds
        // off again.
        assertTrue(app.getFormattedTime("UTC").matches(Regex("\\d\\d:\\d\\d:\\d\\d [AP]M")))
        switch.performClick()
        assertTrue(app.getFormattedTime("UTC").matches(Regex("\\d\\d:\\d\\d [AP]M")))
    }

    @Test
    fun rowsOpenTheirScreensAndTheSeekBarSetsTheAlarmVolume() {
        val screen = settings()
        val b = screen.binding
        // The clicks run in this order, so started() returns their intents at the same indices.
        listOf(b.languageLayout, b.clBtnPremium, b.privacyPolicyLayout, b.rateLayout, b.shareLayout).forEach { it.performClick() }
        val intents = started()
        assertEquals(LanguageActivity::class.java.name, intents[0].component!!.className)
        // This extra is what makes the language screen show its back icon, as the language test
        // below checks.
        assertTrue(intents[0].getBooleanExtra("is_from_settings", false))
        assertEquals(SubscriptionActivity::class.java.name, intents[1].component!!.className)
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_url)), intents[2].data)
        // Rating opens a market link rather than a web page.
        assertEquals("market", intents[3].data!!.scheme)
        // Sharing goes through a chooser rather than a single target app.
        assertEquals(Intent.ACTION_CHOOSER, intents[4].action)
        // The stand-in consent manager never requires privacy options.
        assertEquals(View.GONE, b.consentPrivacyLayout.visibility)

        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The seek bar must start at the alarm stream's current volume.
        val before = audio.getStreamVolume(AudioManager.STREAM_ALARM)
        assertEquals(before, b.volumeSeekbar.progress)
        // One right key press moves the bar by one step, and the alarm stream volume follows it
        // straight away.
        b.volumeSeekbar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_ALARM))

        b.backIcon.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aChosenLanguageIsSavedOpensHomeAndARecreatedScreenShowsItTranslated() {
        val firstRun = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Opened without the settings extra, the screen hides its back icon.
        assertEquals(View.GONE, firstRun.binding.backIcon.visibility)
        // With nothing saved, English is the only preselected language.
        assertEquals(listOf("en"), firstRun.languageList.filter { it.isSelected }.map { it.languageCode })

        // Row 1 is Spanish, as the saved code and name below show.
        firstRun.binding.languageRecycler.clickRow(1)
        firstRun.binding.doneIcon.performClick()
        assertEquals("es", prefs.languageCode)
        assertEquals(app.getString(R.string.lang_spanish), prefs.languageName)
        assertEquals(MainActivity::class.java.name, started().last().component!!.className)
        assertTrue(firstRun.isFinishing)

        val fromSettings = Robolectric.buildActivity(LanguageActivity::class.java,
            Intent(app, LanguageActivity::class.java).putExtra("is_from_settings", true)).setup().get()
        assertEquals(View.VISIBLE, fromSettings.binding.backIcon.visibility)
        assertEquals(listOf("es"), fromSettings.languageList.filter { it.isSelected }.map { it.languageCode })
        // A screen built after the choice uses the saved language, so its title comes out in
        // Spanish.
        assertEquals("Elegir idioma", fromSettings.binding.titleText.text.toString())
        assertFalse(fromSettings.isFinishing)
        // Beyond the tab bar: the set-alarm screen is in Spanish too.
        assertEquals("Configurar alarma", Robolectric.buildActivity(SetAlarmActivity::class.java).setup().get().binding.titleText.text.toString())
    }
}
