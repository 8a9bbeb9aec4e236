/*
 * Detects changes in the phone-state, call-log and overlay permissions by comparing the live
 * system state with the last value stored in PreferencesManager, and turns each change into a
 * record for a server. checkAllPermission works out the status strings and hands them to
 * sendDataForInsert or sendDataForUpdate. Those two gather device and location metadata on an IO
 * coroutine and build a property map. Every map is first written through permissionDao, and then
 * syncPermissions sends all pending rows through the Retrofit client and deletes the ones the
 * server accepted. Two mutexes serialize record building and syncing respectively.
 */
package com.demo.aftercall.permissionAnalytics

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.demo.aftercall.PreferencesManager
import com.demo.aftercall.jkanalytics.data.PermissionDatabase
import com.demo.aftercall.jkanalytics.manager.MetadataCollector
import com.demo.aftercall.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Each instance owns its own mutexes and isSyncing flag, so the serialization below only holds
 * among calls made on the same instance.
 */
class PermissionSyncClass(private val context: Context) {
    private val TAG = "PermissionSyncClass"
    private val metadataCollector = MetadataCollector(context)
    /**
     * Guards isSyncing and the whole sync pass, so two coroutines cannot run a pass over the same
     * pending rows at once.
     */
    private val syncMutex = Mutex()
    /**
     * Set at the start of a pass and cleared in its finally block; it is read and written only
     * while syncMutex is held.
     */
    private var isSyncing = false
    /**
     * Serializes record building in sendDataForInsert and sendDataForUpdate; because
     * storeOrSyncPermissions runs inside it, the store and sync steps are covered too.
     */
    private val mutex = Mutex()
    /**
     * DAO for the locally queued PermissionSyncModel rows, shared by the store step and the sync
     * pass.
     */
    private val permissionDao = PermissionDatabase.getInstance(context).permissionDao()
    /**
     * Holds the last reported value for each permission: "allow", "deny" or empty when nothing has
     * been reported yet.
     */
    val preferencesManager = PreferencesManager(context)

    /**
     * Each flag selects a permission to check; an unselected permission keeps its is*Allow flag
     * false and contributes an empty status. The is*Allow flags mean a status should be reported,
     * not that the permission is granted.
     */
    fun checkAllPermission(sourceName: String, phoneCall: Boolean = false,overlay: Boolean = false, callLog: Boolean = false,isUpdate:Boolean) {
        var isOverlayAllow:Boolean = false
        var isPhoneCallAllow:Boolean = false
        var isCallLogAllow:Boolean = false
        var overlayStatus:String = ""
        var callLogStatus:String = ""
        var phoneCallStatus:String = ""

        if (phoneCall){
            // Granted now, but stored as deny or never stored: this is reported as allow, and the
            // stored value becomes allow.
            if(ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && preferencesManager.getPhoneCallPermission() == "deny" || ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && preferencesManager.getPhoneCallPermission().isEmpty()){
                isPhoneCallAllow = true
                phoneCallStatus = if (preferencesManager.getPhoneCallPermission() == "allow") "revoke" else "allow"
                preferencesManager.putPhoneCallPermission("allow")
            }else if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && preferencesManager.getPhoneCallPermission() == "allow" || ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && preferencesManager.getPhoneCallPermission().isEmpty()){
                isPhoneCallAllow = true
                phoneCallStatus = if (preferencesManager.getPhoneCallPermission() == "allow") "revoke" else "deny"
                preferencesManager.putPhoneCallPermission("deny")
            }else{
                isPhoneCallAllow = false
                phoneCallStatus = ""
            }
        }

        if (callLog){
            // Same decision table as for phone state, keyed on READ_CALL_LOG and the call-log
            // preference.
            if(ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && preferencesManager.getCallLogPermission() == "deny" || ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && preferencesManager.getCallLogPermission() == ""){
                isCallLogAllow = true
                callLogStatus = if (preferencesManager.getCallLogPermission() == "allow") "revoke" else "allow"
                preferencesManager.putCallLogPermission("allow")
            }else if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED && preferencesManager.getCallLogPermission() == "allow" || ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED && preferencesManager.getCallLogPermission() == ""){
                isCallLogAllow = true
                callLogStatus = if (preferencesManager.getCallLogPermission() == "allow") "revoke" else "deny"
                preferencesManager.putCallLogPermission("deny")
            }else{
                isCallLogAllow = false
                callLogStatus = ""
            }
        }

        if (overlay){
            // Overlay uses Settings.canDrawOverlays instead of a runtime permission check, but
            // follows the same allow, deny and revoke table.
            if(Settings.canDrawOverlays(context) && preferencesManager.getOverlayPermission() == "deny" || Settings.canDrawOverlays(context) && preferencesManager.getOverlayPermission() == ""){
                isOverlayAllow = true
                overlayStatus = if (preferencesManager.getOverlayPermission() == "allow") "revoke" else "allow"
                preferencesManager.putOverlayPermission("allow")
            }else if (!Settings.canDrawOverlays(context) && preferencesManager.getOverlayPermission() in listOf("allow", "")){
                isOverlayAllow = true
                overlayStatus = if (preferencesManager.getOverlayPermission() == "allow") "revoke" else "deny"
                preferencesManager.putOverlayPermission("deny")
            }else{
                isOverlayAllow = false
                overlayStatus = ""
            }
        }

        Log.e(TAG,"permissionData: "+"overlay = $isOverlayAllow callLog = $isCallLogAllow phoneCall = $isPhoneCallAllow")

        // An update is sent only if at least one permission changed. An insert is always sent,
        // even when all three statuses are empty, for example when no flag was passed.
        if (isUpdate){
            if (isOverlayAllow || isPhoneCallAllow || isCallLogAllow) {
                sendDataForUpdate(if (isPhoneCallAllow) phoneCallStatus else "",if (isCallLogAllow) callLogStatus else "",if (isOverlayAllow) overlayStatus else "",sourceName)
            }
        }else{
            sendDataForInsert(if (isPhoneCallAllow) phoneCallStatus else "",if (isCallLogAllow) callLogStatus else "",if (isOverlayAllow) overlayStatus else "",sourceName)
        }
    }

    /**
     * Returns true only when the telecom default dialer package equals this app's package name. If
     * the service is missing, or defaultDialerPackage is null and the !! throws, the exception is
     * caught and defaultDialer stays empty, which gives false.
     */
    fun Context.isDefaultDialer(): Boolean {
        var defaultDialer: String? = ""
        try {
            val telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
            if (telecomManager != null) {
                defaultDialer = telecomManager.defaultDialerPackage!!
                println("default dialer : $defaultDialer $packageName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageName == defaultDialer
    }

    /**
     * Builds a full record in which every permission key is present, with empty strings for
     * permissions that have no status, so each insert carries the same set of keys.
     */
    fun sendDataForInsert(phoneCallStatus: String, callLogStatus: String, overlayStatus: String,sourceName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {  // Ensures only one execution at a time
                // Location is fetched first because the map below reads ip, country, region, city
                // and zipcode from the collector.
                metadataCollector.fetchLocationData(context)
                // Day-month-year with 24-hour time; Locale.ENGLISH keeps the output format from
                // depending on the device locale.
                val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
                val currentDate = sdf.format(System.currentTimeMillis())
                val pm = context.packageManager
                // Install and last-update times come from this app's own PackageInfo and are
                // formatted with the same pattern as the current time.
                val packageInfo = pm.getPackageInfo(context.packageName, 0)
                val installDate = sdf.format(packageInfo.firstInstallTime)
                val updateDate = sdf.format(packageInfo.lastUpdateTime)
                val properties = mutableMapOf(
                    "device_id" to metadataCollector.deviceId,
                    "manufacturer" to metadataCollector.brand,
                    "model" to metadataCollector.model,
                    "os_version" to metadataCollector.osVersion,
                    "package_name" to metadataCollector.packageName,
                    "ip" to metadataCollector.ip,
                    "country" to metadataCollector.country,
                    "state" to metadataCollector.region, // this is state
                    "city" to metadataCollector.city,
                    "zipcode" to metadataCollector.zipcode
                )

                if (phoneCallStatus.isNotEmpty()) {
                    properties["phone_call_update"] = currentDate
                    properties["phone_call_permission"] = phoneCallStatus
                    properties["phone_call_source"] = sourceName
                }else{
                    properties["phone_call_permission"] = ""
                    properties["phone_call_source"] = ""
                    properties["phone_call_update"] = ""
                }

                if (callLogStatus.isNotEmpty()){
                    properties["call_log_permission"] = callLogStatus
                    properties["call_log_permission_source"] = sourceName
                    properties["call_log_permission_update"] = currentDate
                }else{
                    properties["call_log_permission"] = ""
                    properties["call_log_permission_source"] = ""
                    properties["call_log_permission_update"] = ""
                }

                if (overlayStatus.isNotEmpty()){
                    properties["overlay_permission"] = overlayStatus
                    properties["overlay_permission_source"] = sourceName
                    properties["overlay_permission_update"] = currentDate
                }else{
                    properties["overlay_permission"] = ""
                    properties["overlay_permission_source"] = ""
                    properties["overlay_permission_update"] = ""
                }
                properties["install_date"] = installDate
                properties["update_date"] = updateDate
                properties["last_open_date"] = currentDate

                // The third constructor argument is false here and true in sendDataForUpdate,
                // which is the only difference in the model between the two paths.
                val model = PermissionSyncModel(0, properties, false, false)
                storeOrSyncPermissions(model)
            }
        }
    }

    /**
     * Builds a partial record holding only device_id, package_name, the groups for permissions
     * with a non-empty status, and the three dates. checkAllPermission calls it only when at least
     * one status is set.
     */
    fun sendDataForUpdate(phoneCallStatus: String, callLogStatus: String, overlayStatus: String,sourceName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {  // Ensures only one execution at a time
                metadataCollector.fetchLocationData(context)
                val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
                val currentDate = sdf.format(System.currentTimeMillis())
                val pm = context.packageManager
                val packageInfo = pm.getPackageInfo(context.packageName, 0)
                val installDate = sdf.format(packageInfo.firstInstallTime)
                val updateDate = sdf.format(packageInfo.lastUpdateTime)
                var properties = mutableMapOf(
                    "device_id" to metadataCollector.deviceId,
                    "package_name" to metadataCollector.packageName,
                )
                if (phoneCallStatus.isNotEmpty()) {
                    properties["phone_call_update"] = currentDate
                    properties["phone_call_permission"] = phoneCallStatus
                    properties["phone_call_source"] = sourceName
                }

                if (callLogStatus.isNotEmpty()) {
                    properties["call_log_permission"] = callLogStatus
                    properties["call_log_permission_source"] = sourceName
                    properties["call_log_permission_update"] = currentDate
                }

                if (overlayStatus.isNotEmpty()) {
                    properties["overlay_permission"] = overlayStatus
                    properties["overlay_permission_source"] = sourceName
                    properties["overlay_permission_update"] = currentDate
                }

                properties["install_date"] = installDate
                properties["update_date"] = updateDate
                properties["last_open_date"] = currentDate
                Log.e(TAG,"properties "+properties)
                val model = PermissionSyncModel(0, properties, true, false)
                storeOrSyncPermissions(model)
            }
        }
    }

    /**
     * Serializes the map with Gson and reparses it into a JsonObject for insertData. Returns true
     * only on a successful HTTP response; any thrown exception, such as a network error, is
     * printed and yields false. Insert and update records both go through this same call.
     */
    suspend fun sendPermissionToServerForInsert( map: Map<String, Any>): Boolean {
        try {
            val jsonObject = JsonParser.parseString(Gson().toJson(map)).asJsonObject
            val apiService = RetrofitClientForPermission.apiService
            val response = apiService.insertData(jsonObject)
            Log.e(TAG, "insert$response")
            return response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Storing first keeps the record in the DAO even if the sync that follows fails or is skipped,
     * so a later syncPermissions call can still send it.
     */
    suspend fun storeOrSyncPermissions(model: PermissionSyncModel) {
        storePermissionsLocally(model)
        syncPermissions() // Immediately sync after storing

    }

    suspend fun storePermissionsLocally(model: PermissionSyncModel) {
        permissionDao.insert(model)
        Log.e(TAG, "Stored Permission Locally: $model")
    }

    /**
     * Runs on IO under syncMutex. return@withContext leaves the whole block when a pass is already
     * marked as running, and the finally block clears the flag on every exit after it was set.
     */
    suspend fun syncPermissions() = withContext(Dispatchers.IO) {
        syncMutex.withLock {
            if (isSyncing) return@withContext
            isSyncing = true
            Log.e(TAG, "Starting Sync...")

            try {
                // The marking call comes before the read, and the read returns the rows that this
                // pass works on.
                permissionDao.markPermissionAsSyncing()
                val pendingPermissions = permissionDao.getSyncingPermission()
                Log.e(TAG, "Found ${pendingPermissions.size} permissions to sync")

                if (pendingPermissions.isEmpty()) {
                    Log.e(TAG, "No permissions to sync")
                } else {
                    val successIds = mutableListOf<String>()
                    val failedIds = mutableListOf<String>()
                    pendingPermissions.forEach { event ->
                        if (CommonUtils.isNetworkAvailable(context)) {
                            // A null permissionData makes !! throw; the catch below then ends the
                            // pass before the delete and reset steps, so the ids collected so far
                            // are left unchanged.
                            if (sendPermissionToServerForInsert(event.permissionData!!)) {
                                Log.e(TAG, "Sync for Permission ID: ${event.id}")
                                successIds.add(event.id.toString())
                            }else{
                                Log.e(TAG, "Sync failed for Permission ID: ${event.id}")
                                failedIds.add(event.id.toString())
                            }
                        }
                    }
                    if (successIds.isNotEmpty()) {
                        // Only rows the server accepted are deleted, passed as id strings.
                        permissionDao.deletePermissionByIds(successIds)
                        Log.e(TAG, "Successfully synced and deleted permissions: $successIds")
                    }

                    if (failedIds.isNotEmpty()) {
                        // Rows whose send returned false go to resetFailedSyncs so a later pass
                        // can retry them.
                        permissionDao.resetFailedSyncs(failedIds)
                        Log.e(TAG, "Reset failed permissions for retry: $failedIds")
                    }
                }
                Log.e(TAG, "Sync completed successfully")
            } catch (e: Exception) {
                // Any DAO or network exception is logged and swallowed, so the caller sees a
                // normal return either way.
                Log.e(TAG, "Sync failed: ${e.message}")
            } finally {
                isSyncing = false
            }
        }
    }
}
