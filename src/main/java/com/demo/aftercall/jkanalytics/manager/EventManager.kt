/*
 * Builds analytics event payloads, stores them in a local database and pushes them to a server. A
 * call to trackEvent starts a background coroutine that reads package install and update times and
 * records session activity. It then builds one of three payload shapes, chosen by which keys the
 * caller's map holds, and hands the result to storeOrSyncEvent. That method inserts the row and
 * then runs syncEvents. The sync pass marks stored rows as syncing and sends each one while a
 * connection is up, then deletes the sent rows and resets the failed ones. Two mutexes keep
 * tracking calls apart from each other and sync passes apart from each other.
 */
package com.demo.aftercall.jkanalytics.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log
import com.demo.aftercall.jkanalytics.data.CDOEVentModel
import com.demo.aftercall.jkanalytics.data.CDOEventDao
import com.demo.aftercall.jkanalytics.data.CDOEventDatabase
import com.demo.aftercall.jkanalytics.data.EventDao
import com.demo.aftercall.jkanalytics.data.EventDatabase
import com.demo.aftercall.jkanalytics.utils.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@SuppressLint("SuspiciousIndentation")
class EventManager(private val context: Context) {


    private val sessionManager = SessionManager(context)


    private val metadataCollector = MetadataCollector(context)

    private val networkHandler = NetworkUtils(context)
    private val eventDao = EventDatabase.getInstance(context).eventDao()

    private val cdoEventDao = CDOEventDatabase.getInstance(context).cdoEventDao()
    /**
     * Read and written only inside the syncMutex lock, and cleared in the finally block on every
     * exit from the sync body.
     */
    private var isSyncing = false
    private val syncMutex = Mutex()


    /**
     * Separate from syncMutex, so a payload can be built while a sync pass runs; it only makes
     * trackEvent bodies run one after another.
     */
    private val mutex = Mutex()
    fun startEventTracking(eventName: String): TrackEventBuilder {
        return TrackEventBuilder(this, eventName)
    }


    suspend fun storeEventLocally(event: CDOEVentModel) {
        cdoEventDao.insert(event)
    }

    /**
     * The caller suspends until the sync pass that follows the insert has finished, because
     * syncEvents is awaited in the same coroutine.
     */
    suspend fun storeOrSyncEvent(eventData: Map<String, Any>) {

            val eventEntity = CDOEVentModel(
                cdoEventData = eventData

            )

            // Store the event locally
            storeEventLocally(eventEntity)
            syncEvents() // Call syncEvents when a new event is stored
    }
    private val syncScope = CoroutineScope(Dispatchers.IO + Job())


    /**
     * Runs on the IO dispatcher, so the DAO and network calls below never block the calling
     * thread.
     */
    suspend fun syncEvents(): Unit = withContext(Dispatchers.IO) {
        syncMutex.withLock { // Ensures only one coroutine enters this block at a time
            if (isSyncing) {
                return@withContext
            }

            isSyncing = true
            try {

                // Rows are flagged first and then read back by that state, so a row inserted after
                // this point waits for a later pass.
                cdoEventDao.markCDOEventAsSyncing()

                val unsyncedEvents = cdoEventDao.getSyncingCDOEvent()

                // This early return still passes through the finally block, so isSyncing is
                // cleared.
                if (unsyncedEvents.isEmpty()) {
                    Log.d("EventManager", "No events to sync")
                    return@withContext
                }

                val successfulEventIds = mutableListOf<String>()
                val failedEventIds = mutableListOf<String>()

                // Without a connection an event goes into neither list, so it is neither deleted
                // nor reset and keeps its syncing state.
                unsyncedEvents.forEach { event ->

                        // Events are skipped while there is no connection
                        if (networkHandler.isInternetAvailable()) {
                            val success: Boolean
                                // The stored map is serialised by Gson and parsed back into a
                                // JsonObject; for example mapOf("device_id" to "x", "isSynced" to
                                // false) becomes {"device_id":"x","isSynced":false}.
                                val eventData =
                                    JsonParser.parseString(Gson().toJson(event.cdoEventData))
                                        .asJsonObject
                                success =
                                    networkHandler.sendEventToServerForCDOEvent(eventData)
                            if (success) {
                                Log.e(
                                    "EventManager",
                                    "Sync for Event ID: ${event.id}"
                                )
                                // Ids are collected as strings because the delete and reset DAO
                                // calls take string lists.
                                successfulEventIds.add(event.id.toString())
                            } else {
                                Log.e(
                                    "EventManager",
                                    "Sync failed for Event ID: ${event.id}"
                                )
                                failedEventIds.add(event.id.toString())
                            }
                        }
                }

                // ✅ Delete only successfully synced events
                if (successfulEventIds.isNotEmpty()) {
                    cdoEventDao.deleteCDOEventByIds(successfulEventIds)
                }

                // ✅ Reset failed events so they can be retried
                if (failedEventIds.isNotEmpty()) {
                    cdoEventDao.resetFailedSyncs(failedEventIds)
                    Log.e("EventManager", "Reset failed events for retry: $failedEventIds")
                }

            } catch (e: Exception) {
                Log.e("EventManager", "Sync failed: ${e.message}")
            } finally {
                isSyncing = false // ✅ Ensure syncing flag resets properly
            }
        }
    }


    /**
     * Fire-and-forget: the call returns at once and work runs in a new IO scope, so callers get no
     * result or error back.
     */
    fun trackEvent(eventName: String, eventData: Map<String, Any>? = null) {

        CoroutineScope(Dispatchers.IO).launch {
            // Session activity and the package lookups run even when eventData is null, but
            // nothing is stored in that case.
            mutex.withLock { // Ensures one complete execution per call
                // Retrieve event timestamps
                val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                sessionManager.updateLastActivityTime()
                // Pattern gives day-month-year with 24-hour time; Locale.ENGLISH keeps digits and
                // separators the same on every device locale.
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
                val currentTimestamp = dateFormat.format(System.currentTimeMillis())

                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val installTime = packageInfo.firstInstallTime
                val lastUpdateTime = packageInfo.lastUpdateTime
                val installDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(installTime)
                val updateDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(lastUpdateTime)

                // Only a non-null map leads to a stored event.
                if (eventData != null) {
                    var finalEventData: Map<String, Any>? = null

                    // Branch order decides the shape: a map holding both "permission" and
                    // "cdo_ads_request" builds the full permission payload, and a map with neither
                    // key, including an empty one, builds the open-time payload.
                    if (eventData.isNotEmpty() && eventData.keys.contains("permission")) {
                        finalEventData = mutableMapOf<String, Any>().apply {
                            put("package_name", metadataCollector.packageName)
                            put("sdk_version", metadataCollector.sdkVersion)
                            put("app_version", versionCode)
                            put("device_id", metadataCollector.deviceId)
                            put("brand", metadataCollector.brand)
                            put("model", metadataCollector.model)
                            put("os_version", metadataCollector.osVersion)
                            // A missing transaction_id is sent blank, as in the other branches.
                            put("transaction_id", eventData["transaction_id"] ?: "")
                            put("ip", metadataCollector.ip)
                            put("city", metadataCollector.city)
                            put("region", metadataCollector.region)
                            put("zipcode", metadataCollector.zipcode)
                            put("country", metadataCollector.country)
                            put("install_date", installDate)
                            put("update_date", updateDate)
                            put("last_open_date", currentTimestamp)
                            // The key's presence was checked in the branch condition, and values
                            // of Map<String, Any> are non-null, so this lookup yields the caller's
                            // value.
                            put("permission", eventData["permission"]!!)
                            // Fields this event type does not use are sent as empty strings, so
                            // the full payload always carries the same set of keys.
                            put("mobile", "")
                            put("cdo_open_time_stamp", "")
                            put("call_history_timestamp", "")
                            put("cdo_ads_request", "")
                            put("cdo_ads_success", "")
                            put("cdo_ads_show", "")
                            put("cdo_ads_failed", "")
                            put("call_type", "")
                            // This flag travels inside the stored payload and is sent to the
                            // server with it.
                            put("isSynced", false)

                        }
                    } else if (eventData.isNotEmpty() && eventData.keys.contains("cdo_ads_request")) {
                        // Ad counter payload: only cdo_ads_request is required, and the other
                        // counters become empty strings when the caller leaves them out.
                        finalEventData = mutableMapOf<String, Any>().apply {
                            put("device_id", metadataCollector.deviceId)
                            put("package_name", metadataCollector.packageName)
                            put("transaction_id", eventData["transaction_id"] ?: "")
                            put("cdo_ads_request", eventData["cdo_ads_request"]!!)
                            put("cdo_ads_success", eventData["cdo_ads_success"] ?: "")
                            put("cdo_ads_show", eventData["cdo_ads_show"] ?: "")
                            put("cdo_ads_failed", eventData["cdo_ads_failed"] ?: "")
                            put("isSynced", false)
                        }
                    } else {
                        // Default payload for any other map, marking the moment of opening with
                        // the current formatted timestamp.
                        finalEventData = mutableMapOf<String, Any>().apply {
                            put("device_id", metadataCollector.deviceId)
                            put("package_name", metadataCollector.packageName)
                            put("transaction_id", eventData["transaction_id"] ?: "")
                            put("cdo_open_time_stamp", currentTimestamp)
                            put("isSynced", false)
                        }
                    }

                    // Runs while mutex is still held, so the next trackEvent body waits until this
                    // insert and its sync pass have finished.
                    storeOrSyncEvent(finalEventData)
                }
            }

        }
    }
}
