/*
 * Shows the saved world-clock cities under the device's own time zone name, switching between the
 * list and an empty-state layout as the view model's LiveData emits. The fragment is itself a
 * (String) -> Unit, so the adapter can hand it a city to delete: a confirmed delete goes to the
 * view model, and a cancel just rebinds the rows. A preference listener is registered in onResume
 * and removed in onPause, and it rebinds rows when the show-seconds setting changes. The
 * newInstance flag hides the app bar and sends the add button to this fragment's own city picker
 * instead of MainActivity's add icon.
 */
package com.norsadex.wakeupalarm.view.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.FragmentWorldClockBinding
import com.norsadex.wakeupalarm.itemClick.DeleteListener
import com.norsadex.wakeupalarm.view.activity.CityActivity
import com.norsadex.wakeupalarm.view.activity.MainActivity
import com.norsadex.wakeupalarm.view.adapter.WorldClockAdapter
import com.norsadex.wakeupalarm.view.dialog.DeleteDialog
import com.norsadex.wakeupalarm.viewModel.WorldClockViewModel
import java.util.TimeZone

class WorldClockFragment : Fragment(), (String) -> Unit {

    lateinit var binding: FragmentWorldClockBinding
    lateinit var worldClockAdapter: WorldClockAdapter
    lateinit var preferenceClass: PreferenceClass
    private lateinit var worldClockViewModel: WorldClockViewModel

    var isFromCDO = false
    private lateinit var cityNameLauncher: ActivityResultLauncher<Intent>

    companion object {
        // The flag is stored under "isFromCdo", and onCreate reads that same key back. When the
        // key is absent, the flag defaults to false.
        fun newInstance(isFromCDO: Boolean = false): WorldClockFragment {
            val args = Bundle().apply {
                putBoolean("isFromCdo", isFromCDO)
            }
            return WorldClockFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.updateLocale()
            // This is read before onCreateView runs, which passes isFromCDO to the adapter and
            // uses it to set the app bar visibility.
            arguments?.let { bundle -> isFromCDO = bundle.getBoolean("isFromCdo", false) }
        // The after-call card has no add icon of its own: it opens the city picker itself and
        // reloads the list when the picker closes, as MainActivity does for the tab.
        cityNameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            worldClockViewModel.worldClockData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorldClockBinding.inflate(inflater)
        worldClockAdapter = WorldClockAdapter(requireContext(), this, isFromCDO)
        binding.clockRecycler.adapter = worldClockAdapter
        preferenceClass = PreferenceClass(requireContext())

        // Scoping the view model to the fragment means it is kept when the view is recreated. It
        // is not shared with the activity.
        worldClockViewModel = ViewModelProvider(this).get(WorldClockViewModel::class.java)
        Log.d("TAG_try", "onCreateView: $isFromCDO ")
        binding.appBarLayout.visibility = if (isFromCDO) View.GONE else View.VISIBLE
        val worldClockList = worldClockViewModel.worldClockList
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the old
        // binding is not touched.
        worldClockList.observe(viewLifecycleOwner) {
            // An empty list skips submitList and only swaps the layouts. The progress bar is
            // hidden in both branches.
            if (it.isEmpty()) {
                binding.clockRecycler.visibility = View.GONE
                binding.noDataLayout.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            } else {
                binding.clockRecycler.visibility = View.VISIBLE
                binding.noDataLayout.visibility = View.GONE
                worldClockAdapter.submitList(it)
                binding.progressBar.visibility = View.GONE
            }

        }
        // The load starts after the observer is attached, and its result arrives through
        // worldClockList.
        worldClockViewModel.worldClockData()
        binding.tvTimeZone.text=getFullTimeZoneName()
        binding.btnAddTimezone.setOnClickListener {
            if (isFromCDO) {
                cityNameLauncher.launch(Intent(requireContext(), CityActivity::class.java))
            } else {
                (requireActivity() as? MainActivity)?.binding?.addIcon?.performClick()
            }
        }
        return binding.root
    }

    private fun getFullTimeZoneName(): String {
        // With daylight set to false, getDisplayName returns the long standard-time name in the
        // default locale, even during daylight saving.
        val timeZone = TimeZone.getDefault()
        return timeZone.getDisplayName(false, TimeZone.LONG)
    }

    // Called by the adapter to ask for confirmation before removing a city
    override fun invoke(city: String) {
        DeleteDialog(requireActivity(),
            getString(R.string.delete_title),
            getString(R.string.delete_world_time_msg),
            object : DeleteListener {
                override fun onDeleteOKClick() {
                    worldClockViewModel.deleteCity(city)
                }
                override fun onDeleteCancelClick() {
                    // A cancel leaves the data unchanged and only rebinds every row.
                    worldClockAdapter.notifyDataSetChanged()
                }
            }).show()
    }

    override fun onResume() {
        super.onResume()
        // Changes made while the fragment is paused do not fire this listener, and onResume does
        // not rebind the rows itself.
        preferenceClass.preferences.registerOnSharedPreferenceChangeListener(
            mPrefChangeListener
        )
    }

    override fun onPause() {
        super.onPause()
        preferenceClass.preferences.unregisterOnSharedPreferenceChangeListener(
            mPrefChangeListener
        )
    }

    /**
     * The listener is kept in a field so that the same instance can be unregistered.
     * SharedPreferences holds its listeners weakly, so this field also keeps it alive.
     */
    private val mPrefChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            Log.e(" key ", ": $key")
            // Only the show-seconds key causes a full rebind. Every other key is only logged.
            if (key == preferenceClass.showSecondsKey) {
                worldClockAdapter.notifyDataSetChanged()
            }
        }

}
