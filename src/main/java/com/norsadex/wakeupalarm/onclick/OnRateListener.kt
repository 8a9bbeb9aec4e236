/*
 * Declares callbacks for closing a rating prompt and for choosing a rating value.
 */
package com.norsadex.wakeupalarm.onclick

interface OnRateListener {
    fun onRateCloseClick()
    fun onRatingClick(rate: Float)
}
