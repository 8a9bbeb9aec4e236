/*
 * Fetches in two steps. fetchLocation publishes a location from APIClient, then
 * fetchWeatherDetails uses it to request weather. A successful response is cached through
 * PreferenceClass, and every response is published to observers.
 */
package com.norsadex.wakeupalarm.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.model.weather.Data
import com.norsadex.wakeupalarm.model.weather.Location
import com.norsadex.wakeupalarm.repository.APIClient

class WeatherViewModel(application: Application) : AndroidViewModel(application) {

	private val _locationDetails = MutableLiveData<Location>()
	val locationDetails: LiveData<Location> get() = _locationDetails

	private val _weatherDetails = MutableLiveData<Data>()
	val weatherDetails: LiveData<Data> get() = _weatherDetails

	/**
	 * The client is created on the first fetch, not when the view model is built.
	 */
	private val apiClient by lazy { APIClient().getInstance() }

	fun fetchLocation(context: Context) {
		apiClient.getLocation(context) { location ->
			_locationDetails.value = location
		}
	}

	fun fetchWeatherDetails() {
		// Precondition: the fetchLocation callback must already have set a location, or this !!
		// throws.
		val location = _locationDetails.value!!
		apiClient.getWeatherDetails(location) { weatherData ->
			if (weatherData.responseState!!) {
				PreferenceClass(getApplication()).saveWeatherData(weatherData)
			}
			_weatherDetails.value = weatherData
		}
	}
}
