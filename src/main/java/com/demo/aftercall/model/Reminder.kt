package com.demo.aftercall.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A caller reminder: time in millis, color as an ARGB int, mobileNumber the caller it belongs to.
 */
@Entity
class Reminder {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign one.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var title: String = ""
    var time: Long = 0
    var color: Int = 0
    var mobileNumber: String = ""
}
