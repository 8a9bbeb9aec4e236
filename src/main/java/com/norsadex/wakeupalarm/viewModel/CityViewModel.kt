/*
 * Gives the UI city rows from the CityDao of WorldTimeDatabase as LiveData. cities always holds
 * the full list, and searchCities returns a new query result on each call.
 */
package com.norsadex.wakeupalarm.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.norsadex.wakeupalarm.room.dao.CityDao
import com.norsadex.wakeupalarm.room.database.WorldTimeDatabase
import com.norsadex.wakeupalarm.room.table.CityTable

class CityViewModel(application: Application) : AndroidViewModel(application) {

    private val cityDao: CityDao = WorldTimeDatabase.getDatabase(application).cityDao()
    val cities: LiveData<List<CityTable>> = cityDao.getAllCities()

    fun searchCities(query: String): LiveData<List<CityTable>> {
        // An empty query returns the full list instead of searching. Each call gives a new
        // LiveData, so callers must observe the returned object.
        return if (query.isEmpty()) {
            cityDao.getAllCities()
        } else {
            cityDao.searchCities(query)
        }
    }
}
