/*
 * Read-only queries over the cities table: a substring search and a full list, both sorted by
 * display name and returned as LiveData, plus a blocking exact lookup by city name.
 */
package com.norsadex.wakeupalarm.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.norsadex.wakeupalarm.room.table.CityTable

@Dao
interface CityDao {

    /**
     * An empty query gives the pattern '%%', which matches every row whose display_name is not
     * null.
     */
    @Query("SELECT * FROM cities WHERE display_name LIKE '%' || :query || '%' ORDER BY display_name ASC")
    fun searchCities(query: String): LiveData<List<CityTable>>

    @Query("SELECT * FROM cities ORDER BY display_name ASC")
    fun getAllCities(): LiveData<List<CityTable>>

      @Query("SELECT * FROM cities where city == :cityName ")
    fun getDataFromCity(cityName: String): CityTable?
}
