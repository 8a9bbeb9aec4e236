/*
 * Callbacks for editing an alarm, reporting a selection total, and toggling an alarm's switch
 * state.
 */
package com.norsadex.wakeupalarm.itemClick

import com.norsadex.wakeupalarm.room.table.Alarm

interface AlarmListener {
    fun onEdit(alarm: Alarm)
    fun onSelectClick(total: Int)
    fun onSwitchToggled(alarm: Alarm, isChecked: Boolean)
}
