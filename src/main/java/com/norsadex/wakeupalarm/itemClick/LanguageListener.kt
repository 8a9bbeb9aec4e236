/*
 * Single callback that passes the position of the clicked language entry.
 */
package com.norsadex.wakeupalarm.itemClick

interface LanguageListener {
    fun onLanguageClick(pos: Int)
}
