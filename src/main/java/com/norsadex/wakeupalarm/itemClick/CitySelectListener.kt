/*
 * Single callback that passes the position of a clicked city entry.
 */
package com.norsadex.wakeupalarm.itemClick

interface CitySelectListener {
    fun onCityClick(pos: Int)
}
