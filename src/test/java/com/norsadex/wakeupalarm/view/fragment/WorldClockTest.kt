/*
 * Robolectric tests that drive the world clock fragment and the city picker activity against the
 * real city database and check what the user would see. Before each test, freshSingletons clears
 * two cached singletons. Each test then writes the saved city names through
 * PreferenceClass.cityNameList and hosts a screen. It pumps the main looper with idle or
 * waitUntil, lays lists out by hand with rows and reads row text with texts or clocks. The saved
 * city list in preferences links the picker to the tab: the picker writes it, and a freshly hosted
 * fragment shows it.
 */
package com.norsadex.wakeupalarm.view.fragment

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.extractTimeOffset
import com.norsadex.wakeupalarm.databinding.ItemWorldClockBinding
import com.norsadex.wakeupalarm.room.database.WorldTimeDatabase
import com.norsadex.wakeupalarm.view.activity.CityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.TimeZone
import kotlin.math.abs

/** The world clock tab, the city picker and the shipped world_time.db they read. */
@RunWith(RobolectricTestRunner::class)
class WorldClockTest {
    // Taken when used, so each test has its own app.
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built on each access from the current app, so each test reads and writes its own app's
     * preferences.
     */
    private val prefs get() = PreferenceClass(app)

    @Before
    fun freshSingletons() {
        // The database and the view-model factory singletons would keep an earlier test's app.
        WorldTimeDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Each singleton is set to null through reflection. If either field is renamed,
        // getDeclaredField throws and every test fails at this step.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The main looper is paused under Robolectric, so posted work such as list updates runs only
     * when this drains it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, ok: () -> Boolean) {
        // This polls at most 500 times with a 10 ms sleep, so it gives up after roughly five
        // seconds. Each pass drains the main looper first, so results posted back from background
        // work can reach the views before the check.
        repeat(500) { idle(); if (ok()) return; Thread.sleep(10) }
        fail("timed out waiting for $what")
    }

    private fun <F : Fragment> host(fragment: F): F {
        // commitNow attaches the fragment to a bare FragmentActivity's content view at once. The
        // idle that follows runs the work its start-up posted.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Lays the list out at its own size (or a phone's) and gives its rows' views. */
    private fun rows(list: RecyclerView): List<View> {
        // A list that was never laid out has size 0, so it is measured as 1600 px exactly in that
        // direction. Only rows that fit in that space become children.
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(if (size > 0) size else 1600, View.MeasureSpec.EXACTLY) }
        list.measure(spec(list.width), spec(list.height))
        list.layout(list.left, list.top, list.left + list.measuredWidth, list.top + list.measuredHeight)
        // Children are in on-screen order starting at the first visible row, not at adapter
        // position 0.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Walks the view tree depth first and collects each TextView's text in order. An empty
     * TextView gives "", and views that are not TextViews give nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** City name, "<day>, <offset>" and zone of each world clock row. */
    private fun clocks(fragment: WorldClockFragment) = rows(fragment.binding.clockRecycler).map {
        ItemWorldClockBinding.bind(it).run { Triple(cityNameText.text.toString(), subText.text.toString(), textClock.timeZone) }
    }

    @Test
    fun shippedDatabase_opensWithRoom_andHoldsRealCitiesInTheirZones() {
        val db = WorldTimeDatabase.getDatabase(app)
        for ((name, zone, offset) in listOf(
            Triple("New Delhi", "Asia/Kolkata", "+05:30"), Triple("London", "Europe/London", "+00:00"),
            Triple("Sydney", "Australia/Sydney", "+10:00"))) {
            // The `!!` turns a missing city into a NullPointerException that fails the test.
            val city = db.cityDao().getDataFromCity(name)!!
            assertEquals(zone, city.timezoneId)
            assertEquals(offset, extractTimeOffset(city.timezone!!))
        }
        assertNull(db.cityDao().getDataFromCity("Atlantis"))
        // Every row's label carries its zone's standard offset (the lower of winter's and summer's).
        db.openHelper.readableDatabase.query("SELECT timezone, timezoneId FROM cities").use { c ->
            assertTrue(c.count in 60..120)
            while (c.moveToNext()) {
                val rules = ZoneId.of(c.getString(1)).rules
                // The offset is read at mid-January and mid-July and the smaller one is kept.
                // London gives 0 and 3600, so 0. Sydney gives 39600 and 36000, so 36000. Kolkata
                // gives 19800 twice.
                val standard = listOf(1, 7).map { rules.getOffset(LocalDateTime.of(2025, it, 15, 12, 0)) }.minOf { it.totalSeconds }
                // For 19800 seconds, 19800/3600 = 5 hours and 19800/60 % 60 = 30 minutes, which
                // gives "+05:30". abs keeps the digits positive, so -16200 gives "-04:30".
                val label = "%s%02d:%02d".format(if (standard < 0) "-" else "+", abs(standard) / 3600, abs(standard) / 60 % 60)
                // The zone id is the failure message, so a failed check names the city's zone.
                assertEquals(c.getString(1), label, extractTimeOffset(c.getString(0)))
            }
        }
    }

    @Test
    fun tab_showsSavedCitiesByOffset_andLongPressDeletesOnlyThatCity() {
        // The cities are saved out of order, and the tab is expected to sort them by offset.
        prefs.cityNameList = listOf("Sydney", "New Delhi", "London")
        val fragment = host(WorldClockFragment())
        // The header shows the device zone's long standard-time name, because the daylight flag is
        // false.
        assertEquals(TimeZone.getDefault().getDisplayName(false, TimeZone.LONG), fragment.binding.tvTimeZone.text.toString())
        val clocks = clocks(fragment)
        assertEquals(listOf("London", "New Delhi", "Sydney"), clocks.map { it.first })
        assertTrue(clocks[1].second.endsWith(", +05:30"))
        assertEquals(listOf("Europe/London", "Asia/Kolkata", "Australia/Sydney"), clocks.map { it.third })

        // Row 1 is New Delhi. A long press on its container opens the confirm dialog, and ok_btn
        // confirms the delete.
        rows(fragment.binding.clockRecycler)[1].findViewById<View>(R.id.container)!!.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_btn)!!.performClick()
        idle()
        assertEquals(listOf("London", "Sydney"), clocks(fragment).map { it.first })
        // The order in storage is not checked, only which names remain.
        assertEquals(setOf("London", "Sydney"), prefs.cityNameList.toSet())
    }

    @Test
    fun afterCallCard_unknownCityIsSkipped_emptyStateShows_andAddListsThePickedCity() {
        // Atlantis is not in the database, so the tab has no row to show.
        prefs.cityNameList = listOf("Atlantis")
        val fragment = host(WorldClockFragment.newInstance(isFromCDO = true))
        // Opened from the call card, the fragment hides its app bar.
        assertFalse(fragment.binding.appBarLayout.isVisible)
        assertTrue(fragment.binding.noDataLayout.isVisible)
        assertFalse(fragment.binding.clockRecycler.isVisible)
        fragment.binding.btnAddTimezone.performClick()
        // This reuses the intent the fragment started. The picker is built from it, and the result
        // below is matched to it.
        val open = shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(CityActivity::class.java, open).setup().get()
        picker.binding.searchEdit.setText("Tokyo")
        // A count of 2 means the "T" header plus the Tokyo row.
        waitUntil("the search") { picker.binding.cityRecycler.adapter!!.itemCount == 2 }
        // Row 0 is the header, so row 1 is the city.
        rows(picker.binding.cityRecycler)[1].performClick()
        // The fragment gets RESULT_CANCELED with no data, yet the test expects Tokyo to appear.
        // The reload comes from the saved list, not from the result.
        shadowOf(fragment.requireActivity()).receiveResult(open, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(listOf("Tokyo"), clocks(fragment).map { it.first })
    }

    @Test
    fun cityPicker_searchOnEachKeystroke_tapAddsTheCityToTheTab() {
        prefs.cityNameList = listOf("London")
        val activity = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        val list = activity.binding.cityRecycler
        // Waiting for the full list first means the later count of 2 can only come from the
        // search.
        waitUntil("all cities") { list.adapter!!.itemCount > 100 }
        "Tok".indices.forEach { activity.binding.searchEdit.setText("Tok".substring(0, it + 1)) }
        waitUntil("the search") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("T", "Tokyo"), rows(list).flatMap { texts(it) })
        rows(list)[1].performClick()
        assertTrue(activity.isFinishing)
        assertEquals(setOf("London", "Tokyo"), prefs.cityNameList.toSet())
        assertEquals(listOf("London" to "+00:00", "Tokyo" to "+09:00"),
            clocks(host(WorldClockFragment())).map { it.first to it.second.substringAfter(", ") })
    }

    @Test
    fun cityPicker_headersPerLetter_pickerJumps_noMatch_clearAndEmptySearchAction() {
        val activity = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        val b = activity.binding
        waitUntil("all cities") { b.cityRecycler.adapter!!.itemCount > 100 }
        assertEquals(listOf("A", "Abu Dhabi", "Accra"), rows(b.cityRecycler).take(3).flatMap { texts(it) })

        val sections = activity.citySectionList.mapNotNull { it.header }
        // The headers match their sorted, distinct form only if each letter appears once and in
        // order.
        assertEquals(sections.sorted().distinct(), sections)
        // For example, a height of 520 with 10 px top and bottom padding over 25 sections gives
        // rows of 20 px.
        val row = (b.sectionPicker.height - b.sectionPicker.paddingTop - b.sectionPicker.paddingBottom).toFloat() / sections.size
        // y sits at the middle of the "S" row, so dividing by the row height lands inside it. With
        // S at index 17 and the numbers above, y = 10 + 20 * 17.5 = 360, and (360 - 10) / 20 =
        // 17.5 truncates to 17.
        val y = b.sectionPicker.paddingTop + row * (sections.indexOf("S") + 0.5f)
        // A single ACTION_DOWN is sent, with no move or up.
        b.sectionPicker.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, y, 0))
        // After the jump, the "S" header is the first visible row.
        assertEquals(listOf("S", "San Francisco"), rows(b.cityRecycler).take(2).flatMap { texts(it) })

        b.searchEdit.setText("zzz")
        // A search with no match shows the empty layout instead of the list.
        waitUntil("no match") { b.noDataLayout.isVisible }
        assertFalse(b.cityRecycler.isVisible)
        assertTrue(b.clearSearchBtn.isVisible)
        b.clearSearchBtn.performClick()
        waitUntil("the full list again") { b.cityRecycler.isVisible && b.cityRecycler.adapter!!.itemCount > 100 }
        assertEquals("", b.searchEdit.text.toString())
        assertFalse(b.clearSearchBtn.isVisible)
        // A search action on an empty field must show the search_empty_toast text.
        b.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(app.getString(R.string.search_empty_toast), ShadowToast.getTextOfLatestToast())
    }
}
