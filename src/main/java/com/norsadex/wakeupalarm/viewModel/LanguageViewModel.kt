/*
 * Builds the fixed list of seven supported languages, with labels taken from string resources. It
 * then marks as selected the entry whose label and code both match the name and code passed in.
 */
package com.norsadex.wakeupalarm.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.model.LanguageModel

class LanguageViewModel(
    val context: Context,
    val name: String,
    val code: String,
) : ViewModel() {

    var list: MutableList<LanguageModel> = mutableListOf()

    fun getLanguageList(): MutableList<LanguageModel> {
        // Every call replaces list with new entries, so selections made on an earlier list are
        // lost.
        list = mutableListOf(
            LanguageModel(context.getString(R.string.lang_english), "en", false),
            LanguageModel(context.getString(R.string.lang_spanish), "es", false),
            LanguageModel(context.getString(R.string.lang_french), "fr", false),
            LanguageModel(context.getString(R.string.lang_german), "de", false),
            LanguageModel(context.getString(R.string.lang_italian), "it", false),
            LanguageModel(context.getString(R.string.lang_portuguese), "pt", false),
            LanguageModel(context.getString(R.string.lang_korean), "ko", false)
        )
        list.forEach {
            // name is compared with the localized label, so if it differs from the string for the
            // current locale, nothing is selected.
            if (it.language == name && it.languageCode == code)
                it.isSelected = true
        }
        return list
    }
}
