/*
 * Pairs a quick-reply message with an integer id; equality compares both fields.
 */
package com.norsadex.wakeupalarm.afterCall

data class QuickReplyTemplate(
    var id: Int,
    var message: String) {
}
