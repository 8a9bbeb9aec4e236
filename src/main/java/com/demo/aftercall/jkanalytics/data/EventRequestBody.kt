/*
 * Wraps one EventEntity as the "document" of a request body, with the collection, dataSource and
 * database strings serialized next to it.
 */
package com.demo.aftercall.jkanalytics.data

import com.google.gson.annotations.SerializedName

data class EventRequestBody(

    @SerializedName("collection")
    val collection: String,

    @SerializedName("dataSource")
    val dataSource: String,

    @SerializedName("database")
    val database: String,

    @SerializedName("document")
    val document: EventEntity
)
