/*
 * Room entity for the cities table of the bundled world-time database. The id comes from the data
 * and is not generated, and every other column, coordinates included, is a nullable string.
 */
package com.norsadex.wakeupalarm.room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cities")
data class CityTable(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "city") val city: String?,
    @ColumnInfo(name = "timezone") val timezone: String?,
    @ColumnInfo(name = "country") val country: String?,
    @ColumnInfo(name = "latitude") val latitude: String?,
    @ColumnInfo(name = "longitude") val longitude: String?,
    @ColumnInfo(name = "display_name") val displayName: String?,
    @ColumnInfo(name = "timezoneId") val timezoneId: String?
)
