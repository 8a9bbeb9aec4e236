/*
 * A callback with one method, changeUI, which each implementer defines.
 */
package com.norsadex.wakeupalarm.afterCall

interface SelectionListener {
    fun changeUI()
}
