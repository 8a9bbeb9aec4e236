/*
 * An immutable pair of latitude and longitude; equality compares both values.
 */
package com.norsadex.wakeupalarm.model.weather

data class Location(val latitude: Double, val longitude: Double)
