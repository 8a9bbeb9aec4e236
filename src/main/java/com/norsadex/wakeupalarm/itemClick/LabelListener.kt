/*
 * Callback delivering the display name entered when the label is confirmed with OK.
 */
package com.norsadex.wakeupalarm.itemClick

interface LabelListener {
    fun onLabelOkClick(displayName: String)
}
