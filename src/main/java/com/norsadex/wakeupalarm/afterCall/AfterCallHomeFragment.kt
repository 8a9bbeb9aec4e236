/*
 * Shows a time-based greeting and sunrise/sunset times on the after-call screen, plus a button
 * that opens SetAlarmActivity. Live data is fetched only when the network, location permission and
 * GPS are all available. In that case the chain is fetchLocation, then an observer on
 * locationDetails, then fetchWeatherDetails, then an observer on weatherDetails that sets the
 * text. In every other case the same text is filled from weather data stored through
 * PreferenceClass, if any.
 */
package com.norsadex.wakeupalarm.afterCall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.checkLocationPermissions
import com.norsadex.wakeupalarm.common.getTimeBasedGreeting
import com.norsadex.wakeupalarm.common.getTimeFormater
import com.norsadex.wakeupalarm.common.isGpsEnabled
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.databinding.FragmentAfterCallViewBinding
import com.norsadex.wakeupalarm.view.activity.SetAlarmActivity
import com.norsadex.wakeupalarm.viewModel.WeatherViewModel
import com.demo.aftercall.utils.CommonUtils
import kotlinx.coroutines.launch

class AfterCallHomeFragment : Fragment() {
    /**
     * Inflated once on first access from onCreateView, so the same root view is returned each time
     * the view is requested.
     */
    private val binding: FragmentAfterCallViewBinding by lazy {
        FragmentAfterCallViewBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.actionAddAlarm.setOnClickListener {
            startActivity(Intent(requireActivity(), SetAlarmActivity::class.java))
            // Finishing the host activity removes this screen, so pressing Back in
            // SetAlarmActivity does not return here.
            activity?.finish()
        }
        bindWeatherData()
    }

    private fun bindWeatherData() {
        val viewModel = ViewModelProvider(this)[WeatherViewModel::class.java]
        binding.tvWeatherTitle.text = getTimeBasedGreeting()
        // If the fragment has no activity, only the greeting is shown.
        val context = activity ?: return
        // Network and location permission must both be present for a live fetch; if either is
        // missing, the else branch shows stored data.
        if (CommonUtils.isNetworkAvailable(context) && context.checkLocationPermissions()) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (context.isGpsEnabled()) {
                    viewModel.fetchLocation(context = context)
                    // The weather fetch starts only after a location value arrives, and it runs
                    // again on each later location emission.
                    viewModel.locationDetails.observe(viewLifecycleOwner) {
                        viewModel.fetchWeatherDetails()
                        viewModel.weatherDetails.observe(viewLifecycleOwner) { data ->
                            if (data.responseState!!) {
                                binding.tvSunInfo.text = getString(
                                    R.string.sunrise_sunset_times,
                                    data.sys?.sunrise?.getTimeFormater(),
                                    data.sys?.sunset?.getTimeFormater()
                                )
                            }
                        }
                    }
                } else {
                    // GPS is off, so stored data is used instead of a fresh location.
                    val weatherData = PreferenceClass(context).getWeatherData()
                    if (weatherData != null) {
                        binding.tvSunInfo.text = getString(
                            R.string.sunrise_sunset_times,
                            weatherData.sys?.sunrise?.getTimeFormater(),
                            weatherData.sys?.sunset?.getTimeFormater()
                        )
                    }
                }
            }
        } else {
            val weatherData = PreferenceClass(context).getWeatherData()
            // With nothing stored, the sun-info text keeps its layout value.
            if (weatherData != null) {
                binding.tvSunInfo.text = getString(
                    R.string.sunrise_sunset_times,
                    weatherData.sys?.sunrise?.getTimeFormater(),
                    weatherData.sys?.sunset?.getTimeFormater()
                )
            }
        }
    }
}
