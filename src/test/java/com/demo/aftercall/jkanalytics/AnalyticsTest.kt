/*
 * Robolectric tests that drive the after-call library's EventSDK, NetworkUtils,
 * PermissionSyncClass and Room databases, and check what StandInServer recorded under each path.
 * Each test resets the server to answering normally and triggers work that runs off the test
 * thread. It then polls with waitFor until the server log or the event table reaches the expected
 * state. Counts taken before each action let assertions skip requests already in the log. The
 * queued helper reads the CDOEVentModel table directly, which shows whether an event is still kept
 * locally.
 */
package com.demo.aftercall.jkanalytics

import android.Manifest
import com.demo.aftercall.jkanalytics.data.CDOEVentModel
import com.demo.aftercall.jkanalytics.data.CDOEventDatabase
import com.demo.aftercall.jkanalytics.data.EventDatabase
import com.demo.aftercall.jkanalytics.data.PermissionDatabase
import com.demo.aftercall.jkanalytics.utils.NetworkUtils
import com.demo.aftercall.permissionAnalytics.PermissionSyncClass
import com.demo.aftercall.permissionAnalytics.PermissionSyncModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The after-call library's analytics against the stand-in events, permission and geolocation servers. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * The paths under which StandInServer records event posts and permission posts.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val cdoPath = "/events/cdoEvent"
    private val permissionPath = "/permission/insertData"

    @Before
    fun setUp() {
        // failing is shared server state; a test that stops between setting and clearing it would
        // otherwise leave the server refusing requests for the next test.
        StandInServer.start()
        StandInServer.failing = false
    }

    @Test
    fun trackedEventIsSentWhenTheServerIsUpAndKeptWhileItFails() {
        EventSDK.initialize(app)
        // before counts stored bodies, while tries counts POST attempts including refused ones, so
        // the wait below can tell that a new attempt was made.
        val before = StandInServer.received(cdoPath).size
        val tries = StandInServer.requests().count { it == "POST $cdoPath" }
        StandInServer.failing = true
        EventSDK.trackEvent("after_call").add("transaction_id", "tx-down").build()
        // The test waits for at least one new refused POST and for exactly one event row with
        // isSynced 0, meaning the event was kept in the table rather than dropped.
        waitFor { StandInServer.requests().count { it == "POST $cdoPath" } > tries && queued() == listOf(0) }
        assertTrue(StandInServer.received(cdoPath).none { "tx-down" in it })

        StandInServer.failing = false
        EventSDK.trackEvent("after_call").add("transaction_id", "tx-up").build()
        // An empty table after the next event means both the new event and the kept event were
        // sent and their rows deleted.
        waitFor { queued().isEmpty() }
        // drop(before) ignores bodies from earlier work; keying by transaction_id lets the two
        // events be checked in either order.
        val sent = StandInServer.received(cdoPath).drop(before).map(::JSONObject).associateBy { it.getString("transaction_id") }
        assertEquals(setOf("tx-down", "tx-up"), sent.keys)
        assertEquals(app.packageName, sent.getValue("tx-up").getString("package_name"))
        assertTrue(sent.getValue("tx-up").getString("cdo_open_time_stamp").isNotEmpty())
    }

    @Test
    fun anAdsEventWithMissingKeysIsStillSent() {
        EventSDK.initialize(app)
        EventSDK.trackEvent("cdo_ads").add("cdo_ads_request", "1").build()
        waitFor { StandInServer.received(cdoPath).any { "cdo_ads_request" in it } }
        val sent = JSONObject(StandInServer.received(cdoPath).last { "cdo_ads_request" in it })
        // Keys the caller never added arrive as empty strings rather than being left out of the
        // body.
        assertEquals(listOf("1", "", ""), listOf("cdo_ads_request", "cdo_ads_success", "transaction_id").map { sent.getString(it) })
    }

    @Test
    fun eventPropertiesKeepValuesWithColonsAndLinks() {
        // A colon inside a value and a link holding a comma check that the conversion keeps each
        // value whole.
        val properties = JSONObject().put("time", "10:30").put("link", "https://example.com/?a=b,c")
        val event = NetworkUtils(app).jsonToEventEntity(JSONObject().put("event_properties", properties))
        assertEquals(mapOf("time" to "10:30", "link" to "https://example.com/?a=b,c"), event.event_properties)
    }

    @Test
    fun permissionChangesAreReportedWithTheGeolocatedPlace() {
        val sync = PermissionSyncClass(app)
        val before = StandInServer.received(permissionPath).size
        // The first call, with isUpdate false, sends one insert; READ_PHONE_STATE is not granted
        // yet, so it reports deny.
        sync.checkAllPermission("settings", phoneCall = true, isUpdate = false)
        waitFor { StandInServer.received(permissionPath).size == before + 1 }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        sync.checkAllPermission("settings", phoneCall = true, isUpdate = true)
        waitFor { StandInServer.received(permissionPath).size == before + 2 }
        // The wait after the next change uses >= on the count, yet the assertion on three posts
        // shows that this unchanged call sent nothing.
        sync.checkAllPermission("settings", phoneCall = true, isUpdate = true) // unchanged: nothing sent
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        sync.checkAllPermission("settings", phoneCall = true, isUpdate = true)
        waitFor { StandInServer.received(permissionPath).size >= before + 3 }

        val posts = StandInServer.received(permissionPath).drop(before).map(::JSONObject)
        // A permission taken away after being granted is reported as revoke, not deny.
        assertEquals(listOf("deny", "allow", "revoke"), posts.map { it.getString("phone_call_permission") })
        val insert = posts[0]
        assertEquals("settings", insert.getString("phone_call_source"))
        // The insert carries the place looked up for the device's address.
        assertEquals(listOf("127.0.0.1", "United Kingdom", "England", "London", "SE10"),
            listOf("ip", "country", "state", "city", "zipcode").map { insert.getString(it) })
        // The revoke update carries no city field.
        assertFalse(posts[2].has("city"))
    }

    @Test
    fun theDatabasesOpenSideBySide() = runBlocking {
        val events = CDOEventDatabase.getInstance(app).cdoEventDao()
        val permissions = PermissionDatabase.getInstance(app).permissionDao()
        events.insert(CDOEVentModel(cdoEventData = mapOf("transaction_id" to "side")))
        permissions.insert(PermissionSyncModel(permissionData = mapOf("city" to "London")))
        EventDatabase.getInstance(app).openHelper.writableDatabase
        // Rows are marked as syncing first; only marked rows come back from the getSyncing
        // queries, and deletion takes ids as strings.
        events.markCDOEventAsSyncing()
        permissions.markPermissionAsSyncing()
        val event = events.getSyncingCDOEvent().single()
        val permission = permissions.getSyncingPermission().single()
        assertEquals(mapOf("transaction_id" to "side"), event.cdoEventData)
        assertEquals(mapOf("city" to "London"), permission.permissionData)
        events.deleteCDOEventByIds(listOf(event.id.toString()))
        permissions.deletePermissionByIds(listOf(permission.id.toString()))
        assertTrue(events.getSyncingCDOEvent().isEmpty() && permissions.getSyncingPermission().isEmpty())
    }

    /** isSynced of every queued event row. */
    private fun queued(): List<Int> =
        CDOEventDatabase.getInstance(app).query("SELECT isSynced FROM CDOEVentModel", null).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); cursor.getInt(0) }
        }

    /**
     * Polls every 20 ms for up to 10 seconds while the background work runs, then fails through
     * check with an IllegalStateException saying "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
