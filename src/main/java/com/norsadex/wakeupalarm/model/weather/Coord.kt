/*
 * Gson maps the JSON "lon" and "lat" keys to nullable doubles that default to null.
 */
package com.norsadex.wakeupalarm.model.weather

import com.google.gson.annotations.SerializedName

data class Coord (

	@SerializedName("lon") var lon : Double? = null,
	@SerializedName("lat") var lat : Double? = null
)
