/*
 * Pairs optional header text with an optional city record; either may be null.
 */
package com.norsadex.wakeupalarm.model

import com.norsadex.wakeupalarm.room.table.CityTable

data class CitySectionHeader(
    val header: String?,
    val cityData: CityTable?
)
