/*
 * Nullable city name, time zone text and time zone ID for one world clock entry.
 */
package com.norsadex.wakeupalarm.model

data class WorldClockModel(
    val city: String?,
    val timeZone: String?,
    val timeZoneID: String?
)
