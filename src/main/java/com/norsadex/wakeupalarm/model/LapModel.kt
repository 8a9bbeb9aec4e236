/*
 * Lap record holding this lap's time and the running total; its number is mutable and starts at
 * zero.
 */
package com.norsadex.wakeupalarm.model

data class LapModel(
    var number: Int = 0,
    val lapTime: Long,
    val totalTime: Long
)
