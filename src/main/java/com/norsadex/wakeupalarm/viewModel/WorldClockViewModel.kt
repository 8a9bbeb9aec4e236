/*
 * Builds the world clock list from the city names saved in PreferenceClass. Each name is looked up
 * in the Room city table, and the matches are published sorted by time zone. deleteCity removes a
 * name and then rebuilds the whole list.
 */
package com.norsadex.wakeupalarm.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.model.WorldClockModel
import com.norsadex.wakeupalarm.room.database.WorldTimeDatabase

class WorldClockViewModel(application: Application) : AndroidViewModel(application) {

    private val cityDao = WorldTimeDatabase.getDatabase(application).cityDao()
    private val preferenceClass = PreferenceClass(application.applicationContext)
    private val _worldClockList = MutableLiveData<ArrayList<WorldClockModel>>()
    val worldClockList : LiveData<ArrayList<WorldClockModel>> get() = _worldClockList

    fun worldClockData() {
        val data = ArrayList<WorldClockModel>()
        preferenceClass.cityNameList.forEach {
            // A name with no matching row is skipped. The list can therefore be shorter than the
            // saved names: three saved names with one unknown give two entries.
            val dataFromCity = cityDao.getDataFromCity(it) ?: return@forEach
            data.add(
                WorldClockModel(
                    dataFromCity.city,
                    dataFromCity.timezone,
                    dataFromCity.timezoneId
                )
            )
        }

        // Sorting uses the natural order of the timeZone field. Lists of zero or one entry skip
        // the sort, since it would not change them.
        if (data.size > 1) {
            data.sortBy {
                it.timeZone
            }
        }

        // postValue lets this method run off the main thread, where the DAO lookups above can be
        // made.
        _worldClockList.postValue(data)
    }

    fun deleteCity(cityName: String) {
        // The city is removed from preferences before the rebuild, so it no longer appears in the
        // list worldClockData reads.
        preferenceClass.removeCity(cityName)
        worldClockData()
    }
}
