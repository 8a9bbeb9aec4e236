/*
 * Holds a count of selected items that only setTotalSelection can change. It assigns value, so it
 * must run on the main thread.
 */
package com.norsadex.wakeupalarm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectionViewModel : ViewModel() {

    private val _totalSelection = MutableLiveData<Int>()
    val totalSelection: LiveData<Int> get() = _totalSelection

    fun setTotalSelection(data: Int) {
        _totalSelection.value = data
    }
}
