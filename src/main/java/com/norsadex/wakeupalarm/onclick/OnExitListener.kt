/*
 * Declares a single callback for an exit click, implemented by whoever handles it.
 */
package com.norsadex.wakeupalarm.onclick

interface OnExitListener {
    fun onExitClick()
}
