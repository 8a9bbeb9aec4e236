/*
 * Language name and code, plus a mutable selected flag that defaults to false.
 */
package com.norsadex.wakeupalarm.model

data class LanguageModel(
    val language: String,
    val languageCode: String,
    var isSelected: Boolean = false
)
