/*
 * Two argument-free callbacks for the OK and Cancel choices of a delete prompt.
 */
package com.norsadex.wakeupalarm.itemClick

interface DeleteListener {
    fun onDeleteOKClick()
    fun onDeleteCancelClick()
}
