/*
 * Gson request payload naming a target collection, data source and database, plus an optional
 * document of key-value fields.
 */
package com.demo.aftercall.jkanalytics.data

import com.google.gson.annotations.SerializedName

data class CDOEventRequestBody(
    @SerializedName("collection") val collection: String,
    @SerializedName("dataSource") val dataSource: String,
    @SerializedName("database") val database: String,
    @SerializedName("document") val document: Map<String, Any>?,
)
