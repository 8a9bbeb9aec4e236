/*
 * Drives the ringing screen and the home screen against StandInServer with a simulated GPS fix.
 * Each test checks what is asked for, what is shown, and what PreferenceClass keeps. setUp starts
 * the server, resets the database, grants notification and location permissions, allows overlays
 * and enables GPS. tearDown clears StandInServer.failing so it cannot carry into the next test.
 * Tests count weather requests before and after, so requests already in the server's log do not
 * matter.
 */
package com.norsadex.wakeupalarm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.norsadex.wakeupalarm.AlarmTestSupport.alarmAt
import com.norsadex.wakeupalarm.AlarmTestSupport.app
import com.norsadex.wakeupalarm.AlarmTestSupport.freshDao
import com.norsadex.wakeupalarm.AlarmTestSupport.minuteNow
import com.norsadex.wakeupalarm.AlarmTestSupport.waitUntil
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.getTimeFormater
import com.norsadex.wakeupalarm.model.weather.Data
import com.norsadex.wakeupalarm.model.weather.Main
import com.norsadex.wakeupalarm.model.weather.Sys
import com.norsadex.wakeupalarm.model.weather.Weather
import com.norsadex.wakeupalarm.view.activity.AlarmActivity
import com.norsadex.wakeupalarm.view.activity.MainActivity
import com.norsadex.wakeupalarm.viewModel.WeatherViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import standin.StandInServer

/** Weather for where the user is (APIClient, WeatherViewModel) on the ringing screen, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    /**
     * Built once per test instance, from that test's app.
     */
    private val preferences = PreferenceClass(app)
    /**
     * A getter, so it looks up the LocationManager again on each use.
     */
    private val locations get() = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    /**
     * Its 12.7 degrees and light rain differ from the server's answer, so the screen shows which
     * source it used.
     */
    private val cached = Data(weather = listOf(Weather("Rain", "light rain")), main = Main(12.7), sys = Sys(1_700_000_000, 1_700_030_000))

    @Before
    fun setUp() {
        StandInServer.start()
        freshDao()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowSettings.setCanDrawOverlays(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        StandInServer.failing = false
    }

    /**
     * Makes this GPS location the provider's current fix before the screen asks for one.
     */
    private fun fixAt(latitude: Double, longitude: Double) =
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })

    private fun ringing() = Robolectric.buildActivity(AlarmActivity::class.java,
        Intent(app, AlarmActivity::class.java).putExtra("alarm", alarmAt(minuteNow(), id = 1))).setup().get()

    /**
     * Counts only request lines for the weather path.
     */
    private fun weatherAsked() = StandInServer.requests().count { it.startsWith("GET /data/2.5/weather") }

    @Test
    fun theRingingScreenShowsTheWeatherWhereTheUserIsAndKeepsIt() {
        fixAt(51.5, -0.12)
        val asked = weatherAsked()
        val screen = ringing()
        // Waits until the weather group is visible and the answer is kept in preferences.
        waitUntil("the weather") { screen.requireViewById<View>(R.id.group_temp_data).visibility == View.VISIBLE && preferences.getWeatherData() != null }

        val request = StandInServer.requests().last { it.startsWith("GET /data/2.5/weather") }
        // The coordinates are sent unchanged, with metric units and an appid parameter whose value
        // is not checked.
        assertTrue(listOf("lat=51.5", "lon=-0.12", "units=metric", "appid=").all { it in request })
        // Exactly one weather request was made.
        assertEquals(asked + 1, weatherAsked())
        val kept = preferences.getWeatherData()!!
        // The server's 18.0 is kept and shown as 18.
        assertEquals(18.0, kept.main!!.temp!!, 0.0)
        assertEquals(app.getString(R.string.temp_indicator_text, "18"), screen.requireViewById<TextView>(R.id.tvTemp).text.toString())
        assertEquals("clear sky", screen.requireViewById<TextView>(R.id.tvDesc).text.toString())
        assertEquals(app.getString(R.string.sunrise_sunset_times, kept.sys!!.sunrise!!.getTimeFormater(), kept.sys!!.sunset!!.getTimeFormater()),
            screen.requireViewById<TextView>(R.id.tvSunInfo).text.toString())
    }

    @Test
    fun aFailingServerShowsTheSunAndLeavesTheKeptWeather() {
        preferences.saveWeatherData(cached)
        // While failing is set, the server answers with errors.
        StandInServer.failing = true
        fixAt(48.85, 2.35)
        val asked = weatherAsked()
        val screen = ringing()
        waitUntil("the failed answer") { weatherAsked() > asked && screen.requireViewById<View>(R.id.ivSun).visibility == View.VISIBLE }

        assertEquals(View.GONE, screen.requireViewById<View>(R.id.group_temp_data).visibility)
        // The failure leaves the kept 12.7 untouched, and the sun icon replaces the weather group.
        assertEquals(12.7, preferences.getWeatherData()!!.main!!.temp!!, 0.0)

        // The home screen asks too, and goes on without the answer.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // weatherDetails gets a value even when the request fails, and the bottom navigation shows
        // that the home screen went on.
        waitUntil("the home screen's failed answer") { ViewModelProvider(home)[WeatherViewModel::class.java].weatherDetails.value != null }
        assertTrue(home.binding.bottomNavigation.isShown)
    }

    @Test
    fun offlineTheKeptWeatherShowsAndWithoutAFixNothingIsAsked() {
        preferences.saveWeatherData(cached)
        fixAt(40.7, -74.0)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = manager.activeNetworkInfo
        // With no active network, the screen shows the kept data.
        shadowOf(manager).setActiveNetworkInfo(null)
        val asked = weatherAsked()
        val offline = ringing()
        // The kept 12.7 is shown as 12, so the shown value drops the fraction instead of rounding.
        assertEquals(app.getString(R.string.temp_indicator_text, "12"), offline.requireViewById<TextView>(R.id.tvTemp).text.toString())
        assertEquals("light rain", offline.requireViewById<TextView>(R.id.tvDesc).text.toString())

        shadowOf(manager).setActiveNetworkInfo(online)
        // Online again but with no last known location, so no weather request should be made.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        ringing()
        shadowOf(Looper.getMainLooper()).idle()
        // The idle and sleep give any request time to arrive before the count is compared.
        Thread.sleep(300)
        assertEquals(asked, weatherAsked())
    }
}
