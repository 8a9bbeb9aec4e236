/*
 * Shows a city list grouped under first-letter headers, with a side letter picker that jumps to a
 * section and a search box that filters the list. City LiveData from CityViewModel goes through
 * createCitySections, which builds the header-and-city rows for CityAdapter and refills the
 * picker's letters. searchCity swaps the observed LiveData for the result of a query. shownCities
 * holds whichever LiveData is observed at the moment. citySectionList is read by onCityClick by
 * position, so it must match the list last submitted to the adapter.
 */
package com.norsadex.wakeupalarm.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.showToast
import com.norsadex.wakeupalarm.common.toggleKeyboardVisibility
import com.norsadex.wakeupalarm.databinding.ActivityCityBinding
import com.norsadex.wakeupalarm.itemClick.CitySelectListener
import com.norsadex.wakeupalarm.model.CitySectionHeader
import com.norsadex.wakeupalarm.room.table.CityTable
import com.norsadex.wakeupalarm.view.adapter.CityAdapter
import com.norsadex.wakeupalarm.viewModel.CityViewModel

class CityActivity : BasicActivity<ActivityCityBinding>(), CitySelectListener {

    private val viewModel: CityViewModel by viewModels()
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var cityAdapter: CityAdapter
    var sectionList: ArrayList<String> = ArrayList()
    /**
     * Header rows and city rows share one index space here, because headers are stored as entries
     * with null cityData.
     */
    var citySectionList: List<CitySectionHeader> = ArrayList()
    /**
     * Kept so that searchCity can detach the observer of the previous source before observing a
     * new query.
     */
    private var shownCities: LiveData<List<CityTable>>? = null

    override fun getViewBinding(inflater: LayoutInflater): ActivityCityBinding {
        return ActivityCityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        linearLayoutManager = LinearLayoutManager(this@CityActivity, RecyclerView.VERTICAL, false)
        binding.cityRecycler.layoutManager = linearLayoutManager
        cityAdapter = CityAdapter(this)
        binding.cityRecycler.adapter = cityAdapter
        binding.sectionPicker.setTextViewIndicator(binding.textviewSection)
        binding.sectionPicker.setTypeFace(
            ResourcesCompat.getFont(
                this@CityActivity,
                R.font.app_font_semi_bold
            )
        )
        binding.sectionPicker.setOnTouchingLetterChangedListener {

            // A result of -1 is skipped rather than scrolled to; an offset of 0 puts the section's
            // first row at the top of the list.
            val position = cityAdapter.getPositionForSection(it)
            if (position != -1) {
                linearLayoutManager.scrollToPositionWithOffset(position, 0)
            }

        }
        // The full list is recorded in shownCities as well, so the first search removes this
        // observer instead of leaving two sources feeding the adapter.
        val citiesLiveData = viewModel.cities
        shownCities = citiesLiveData
        citiesLiveData.observe(this) { cities ->
            citySectionList = createCitySections(cities)
            cityAdapter.submitList(citySectionList)
        }
        binding.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit runs a new search with the trimmed text, including an edit that empties
            // the field, so an empty query also reaches viewModel.searchCities.
            override fun afterTextChanged(s: Editable) {
                val searchText = s.toString().trim()
                searchCity(searchText)
            }
        })
        // Run the search on the keyboard's search action or a hardware Enter key press
        binding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                val searchText = binding.searchEdit.text.toString().trim()
                if (searchText.isNotEmpty()) {
                    searchCity(searchText)
                    toggleKeyboardVisibility(binding.searchEdit, false)
                } else {
                    this@CityActivity.showToast(getString(R.string.search_empty_toast), Toast.LENGTH_SHORT)
                }
                // Returning true consumes the search or Enter action, and any other action returns
                // false so that default handling continues.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.clearSearchBtn.setOnClickListener {
            // Setting empty text fires the watcher, which runs searchCity with an empty string and
            // hides this button again through clearSearchBtn.isVisible.
            binding.searchEdit.setText("")
            binding.clearSearchBtn.isVisible = false
            toggleKeyboardVisibility(binding.searchEdit, false)
        }

    }

    // Builds the list with a header entry before each new first letter and fills the section picker
    private fun createCitySections(cities: List<CityTable>): List<CitySectionHeader> {
        // A fresh list is made on each call, so letters from an earlier result do not linger in
        // the picker.
        sectionList = ArrayList()
        val sectionedList = mutableListOf<CitySectionHeader>()
        var currentSection: String? = null
        for (city in cities) {
            val firstLetter = city.city?.first().toString().uppercase()
            // A header is added whenever the first letter differs from the previous city's, so the
            // cities Oslo, Paris and Porto give the rows O, Oslo, P, Paris and Porto. A letter
            // that returns after a different one gets a second header.
            if (firstLetter != currentSection) {
                currentSection = firstLetter
                sectionList.add(currentSection)
                sectionedList.add(CitySectionHeader(header = currentSection, null))
            }
            sectionedList.add(CitySectionHeader(header = null, cityData = city))
        }
        val array = sectionList.toTypedArray()
        if (array.isNotEmpty()) {
            binding.sectionPicker.isVisible = true
            binding.sectionPicker.setSections(array)
            binding.sectionPicker.invalidate()
        } else {
            binding.sectionPicker.isVisible = false
        }

        return sectionedList
    }

    override fun onCityClick(pos: Int) {
        val list = preferenceClass.cityNameList.toMutableList()
        // pos has to point at a city row, since header rows carry null cityData.
        val item = citySectionList[pos].cityData
        if (item!!.city.toString() !in list) list.add(item.city.toString())
        preferenceClass.cityNameList = list
        // The pick is appended to the saved list before finishing; an already saved name is not
        // added again.
        finish()
    }



     fun searchCity(searchText: String) {
        // The clear button is visible only while the query has text.
        binding.clearSearchBtn.isVisible = searchText.isNotEmpty()
        shownCities?.removeObservers(this)
        val citiesLiveData = viewModel.searchCities(searchText)
        shownCities = citiesLiveData
        // Only the latest query's LiveData is observed, so a late result from an older query
        // cannot overwrite the current one.
        citiesLiveData.observe(this) { cities ->
            if (cities.isEmpty()) {
                binding.cityRecycler.isVisible = false
                binding.sectionPicker.isVisible = false
                binding.noDataLayout.isVisible = true
            } else {
                binding.cityRecycler.isVisible = true
                // The picker is shown here before createCitySections runs, and that call may hide
                // it again when it builds no sections.
                binding.sectionPicker.isVisible = true
                binding.noDataLayout.isVisible = false
                citySectionList = createCitySections(cities)
                cityAdapter.submitList(citySectionList)
            }
        }

    }

}
