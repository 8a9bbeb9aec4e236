/*
 * Collects device and network details: device facts are read from Android APIs on every getter
 * call, while location fields come from an IP geolocation lookup kept in instance fields.
 * fetchLocationData has to finish, inside a coroutine, before the location getters return anything
 * but empty strings. If the lookup fails, the fields are filled from the copy saved in
 * preferences, or set to "Unknown" when no copy exists.
 */
package com.demo.aftercall.jkanalytics.manager

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.demo.aftercall.jkanalytics.network.RetrofitClient
import com.demo.aftercall.jkanalytics.utils.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetadataCollector(private val context: Context) {
    /**
     * Empty means not yet fetched; fetchLocationData skips its lookup only when all ten of these
     * fields are non-empty.
     */
    private var cachedIp: String = ""
    private var cachedCity: String = ""
    private var cachedRegion: String = ""
    private var cachedCountry: String = ""
    private var cachedZipcode: String = ""
    private var cachedCountryCode: String = ""
    private var cachedRegionCode: String = ""
    private var cachedLat: String = ""
    private var cachedLon: String = ""
    private var cachedTimezone: String = ""


    // Loads location data from the IP geolocation service, falling back to the stored copy on failure
    suspend fun fetchLocationData(context: Context) {
        // Return early if data is already cached
        if (cachedIp.isNotEmpty() && cachedCity.isNotEmpty() && cachedRegion.isNotEmpty() &&
            cachedZipcode.isNotEmpty() && cachedCountryCode.isNotEmpty() && cachedRegionCode.isNotEmpty() &&
            cachedLat.isNotEmpty() && cachedLon.isNotEmpty() && cachedTimezone.isNotEmpty() && cachedCountry.isNotEmpty()
        ) {
            // "Unknown" counts as non-empty, so after the fallback fills every field, later calls
            // return here without retrying.
            return
        }
        // Created before the try so the catch block can also read the stored copy.
        val preferencesManager = PreferencesManager(context)
        try {
            // Runs the request on the IO dispatcher; any exception from getGeoInfo or
            // saveLocationData moves control to the catch block.
            withContext(Dispatchers.IO) {
                val geoInfo = RetrofitClient.ipGeoService.getGeoInfo()
                cachedIp = geoInfo.query
                cachedCity = geoInfo.city
                cachedRegion = geoInfo.regionName
                cachedZipcode = geoInfo.zip
                cachedCountryCode = geoInfo.countryCode
                cachedRegionCode = geoInfo.region
                cachedLat = geoInfo.lat
                cachedLon = geoInfo.lon
                cachedTimezone = geoInfo.timezone
                cachedCountry = geoInfo.country
                println(geoInfo)
                // If saving throws, the fields already set above are overwritten in the catch
                // block with the stored copy or "Unknown".
                preferencesManager.saveLocationData(geoInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns the copy saved by an earlier successful lookup, or null if none was saved.
            val storedLocation = preferencesManager.getLocationData()
            if (storedLocation != null) {
                cachedIp = storedLocation.query
                cachedCity = storedLocation.city
                cachedRegion = storedLocation.regionName
                cachedZipcode = storedLocation.zip
                cachedCountryCode = storedLocation.countryCode
                cachedRegionCode = storedLocation.region
                cachedLat = storedLocation.lat
                cachedLon = storedLocation.lon
                cachedTimezone = storedLocation.timezone
                cachedCountry = storedLocation.country
            } else {
                cachedIp = "Unknown"
                cachedCity = "Unknown"
                cachedRegion = "Unknown"
                cachedZipcode = "Unknown"
                cachedCountryCode = "Unknown"
                cachedRegionCode = "Unknown"
                cachedLat = "Unknown"
                cachedLon = "Unknown"
                cachedTimezone = "Unknown"
                cachedCountry = "Unknown"
            }
        }
    }

    /**
     * Read fresh on every access, so two reads can differ.
     */
    val timestamp: Long
        get() = System.currentTimeMillis()

    val model: String
        get() = Build.MODEL.toString()

    val brand: String
        get() = Build.MANUFACTURER.toString()

    val carrier: String
        get() {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null operator name becomes lowercase "unknown", unlike the capitalised "Unknown"
            // used for location fields.
            return telephonyManager.networkOperatorName ?: "unknown"
        }

    /**
     * Uses ANDROID_ID from the constructor's context, or "unknown" when that lookup returns null.
     */
    val deviceId: String
        get() = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "unknown"

    /**
     * Each location getter returns the last value set by fetchLocationData, or an empty string
     * before the first call.
     */
    val ip: String
        get() = cachedIp

    val lat: String
        get() = cachedLat

    val lon: String
        get() = cachedLon

    val city: String
        get() = cachedCity

    val region: String
        get() = cachedRegion

    val country: String
        get() = cachedCountry

    val zipcode: String
        get() = cachedZipcode

    val countryCode: String
        get() = cachedCountryCode

    val regionCode: String
        get() = cachedRegionCode

    val timezone: String
        get() = cachedTimezone

    /**
     * Passes through the given context, not the one held by this collector.
     */
    fun getTDeviceFamily(context: Context): String {
        return getDeviceFamily(context)
    }

    fun getDeviceFamily(context: Context): String {
        // Classify the device by its screen size
        val screenSize = context.resources.configuration.screenLayout and
                // The mask keeps only the size bits of screenLayout; for example, SIZE_LARGE gives
                // "Tablet", and SIZE_UNDEFINED falls through to "Unknown".
                Configuration.SCREENLAYOUT_SIZE_MASK

        return when (screenSize) {
            Configuration.SCREENLAYOUT_SIZE_NORMAL,
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "Phone"

            Configuration.SCREENLAYOUT_SIZE_LARGE,
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "Tablet"

            else -> "Unknown"
        }
    }

    val osVersion: String
        get() = Build.VERSION.RELEASE

    val platform: String
        get() = "Android"

    /**
     * A fixed string, not read from Build.VERSION.
     */
    val sdkVersion: String
        get() = "3"

    val packageName: String
        get() = context.packageName
}
