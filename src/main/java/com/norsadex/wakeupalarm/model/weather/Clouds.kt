/*
 * Gson maps the JSON "all" key to a nullable integer that defaults to null.
 */
package com.norsadex.wakeupalarm.model.weather

import com.google.gson.annotations.SerializedName

data class Clouds (

	@SerializedName("all") var all : Int? = null
)
