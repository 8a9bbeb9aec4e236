/*
 * Holds one call entry for display, with every field, call duration and time included, kept as a
 * String.
 */
package com.demo.aftercall.model

data class Contacts(
    val contactName: String,
    val contactNumber: String,
    val contactId: String,
    val profile: String,
    val callType: String,
    val callDuration: String,
    val callTime: String,

    )
