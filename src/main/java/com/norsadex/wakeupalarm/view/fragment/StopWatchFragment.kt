/*
 * Shows a stopwatch whose state arrives as broadcasts and is mirrored in a StopwatchViewModel.
 * Tick, lap and reset receivers are registered only between onResume and onPause. They copy the
 * elapsed time, lap records and the running and paused flags from the shared Constant fields into
 * the ViewModel. Observers tied to the view lifecycle then redraw the time text, the lap list and
 * the button states. Button clicks only call ViewModel methods. Constant.elapsedTime is shared
 * state: the observer and the tick receiver both write it, and onCreateView reads it when the view
 * is rebuilt.
 */
package com.norsadex.wakeupalarm.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.Constant
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.formatTime
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.FragmentStopWatchBinding
import com.norsadex.wakeupalarm.model.LapModel
import com.norsadex.wakeupalarm.view.adapter.LapAdapter
import com.norsadex.wakeupalarm.viewModel.StopwatchViewModel

class StopWatchFragment : Fragment() {

    /**
     * Assigned in onCreateView. Every later use force-unwraps it, so the methods that touch it
     * must run after inflation.
     */
    var binding: FragmentStopWatchBinding? = null
    private lateinit var viewModel: StopwatchViewModel
    private lateinit var lapAdapter: LapAdapter
    lateinit var preferenceClass: PreferenceClass


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.updateLocale()
        Log.e("Call", "onCreate: ")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        binding = FragmentStopWatchBinding.inflate(inflater)
        Log.e("call", "onCreateView: ")
        preferenceClass = PreferenceClass(requireContext())

        // Set initial formatted time
        binding!!.countDownText.text = formatTime(Constant.elapsedTime)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this).get(StopwatchViewModel::class.java)
        Log.e("call", "onViewCreated: ")

        // Initialize LapAdapter and set it to RecyclerView
        lapAdapter = LapAdapter(requireContext(), emptyList())
        binding!!.stopwatchRecycler.adapter = lapAdapter

        // Observers use viewLifecycleOwner, so they are detached when the view is destroyed and
        // attached again after the next onViewCreated.
        setupObservers()

        setupButtonActions()
    }

    private fun setupObservers() {
        // Observe elapsed time updates and update the display accordingly
        viewModel.elapsedTime.observe(viewLifecycleOwner) { elapsedTime ->
            Constant.elapsedTime = elapsedTime

            // The value is stored in Constant before formatting so that onCreateView can show the
            // last known time on a rebuilt view.
            requireActivity().runOnUiThread{binding!!.countDownText.text = formatTime(Constant.elapsedTime) }

        }

        // Observe isRunning LiveData and update Lap button state
        viewModel.isRunning.observe(viewLifecycleOwner) { isRunning ->
            if (isRunning) {
                binding!!.lapButton.isEnabled = true
                binding!!.lapButton.alpha = 1f
            } else {
                // When the stopwatch is not running, Lap is disabled and drawn at half opacity,
                // and Start is shown. Whether Stop is visible is left to the isPaused observer.
                binding!!.lapButton.isEnabled = false
                binding!!.lapButton.alpha = 0.5f
                binding!!.startButton.visibility = View.VISIBLE
            }
        }

        // Observe isPaused LiveData and update button visibility
        viewModel.isPaused.observe(viewLifecycleOwner) { isPaused ->
            if (isPaused) {
                binding!!.startButton.visibility = View.VISIBLE
                binding!!.stopButton.visibility = View.GONE
                binding!!.resetButton.visibility = View.VISIBLE
                binding!!.startButton.text = getString(R.string.resume_text)
            } else {
                // The two LiveData fire independently, so isRunning is read directly here. For
                // example, isPaused=false with isRunning=true shows Stop. After a reset, with both
                // flags false, Start is shown labelled with the start text.
                if(viewModel.isRunning.value==true){
                    binding!!.startButton.visibility = View.GONE
                    binding!!.stopButton.visibility = View.VISIBLE
                }else{
                    binding!!.startButton.visibility = View.VISIBLE
                    binding!!.stopButton.visibility = View.GONE
                }
                binding!!.resetButton.visibility = View.GONE
                binding!!.startButton.text = getString(R.string.start_text)
            }
        }

        // Observe laps list and show the newest lap first
        viewModel.laps.observe(viewLifecycleOwner) { laps ->
            lapAdapter.updateLaps(laps.reversed())
        }
    }

    private fun setupButtonActions() {
        // Start or resume the timer
        binding!!.startButton.setOnClickListener {
            // One button serves both actions. A paused value of true resumes; false, or null
            // before any update, starts from scratch.
            if (viewModel.isPaused.value == true) {
                viewModel.resumeStopwatch()
            } else {
                viewModel.startStopwatch()
            }
        }

        // Stop the timer
        binding!!.stopButton.setOnClickListener {
            viewModel.stopStopwatch()
        }

        // Record a lap time
        binding!!.lapButton.setOnClickListener {
            viewModel.lapStopwatch()
        }

        // Reset the timer
        binding!!.resetButton.setOnClickListener {
            viewModel.resetStopwatch()
        }
    }

    private val tickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A tick without the extra yields 0, which shows as zero time. The running and
                // paused flags are taken from Constant, not from the intent.
                Constant.elapsedTime = it.getLongExtra("com.alarm.stopwatch.EXTRA_ELAPSED_TIME", 0L)
                viewModel.updateElapsedTime(Constant.elapsedTime)

                viewModel.updateIsRunning(Constant.isStopwatchRunning)
                viewModel.updateIsPaused(Constant.isStopwatchPaused)
            }
        }
    }

    private val lapReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Any missing lap extra defaults to 0. Each broadcast adds exactly one LapModel,
                // and the observer reverses the list for display.
                val lapNumber = it.getIntExtra("com.alarm.stopwatch.EXTRA_LAP_NUMBER", 0)
                val lapTime = it.getLongExtra("com.alarm.stopwatch.EXTRA_LAP_TIME", 0L)
                val totalTime = it.getLongExtra("com.alarm.stopwatch.EXTRA_TOTAL_TIME", 0L)

                Log.e("receiver", "onReceive: lapReceiver ")
                val lapModel = LapModel(lapNumber, lapTime, totalTime)
                viewModel.addLap(lapModel)
            }
        }
    }

    private val resetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                viewModel.clearLaps()
                viewModel.updateIsRunning(Constant.isStopwatchRunning)
                viewModel.updateIsPaused(Constant.isStopwatchPaused)
                // The text is set straight from a string resource instead of through formatTime.
                // Constant.elapsedTime is left unchanged here.
                binding!!.countDownText.text = getString(R.string.count_down_text)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // RECEIVER_NOT_EXPORTED keeps broadcasts with these actions from outside the app away from
        // the fragment; every missing extra still falls back to zero.
        ContextCompat.registerReceiver(
            requireActivity(), tickReceiver, IntentFilter("com.alarm.stopwatch.BROADCAST_TICK"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            requireActivity(), lapReceiver, IntentFilter("com.alarm.stopwatch.BROADCAST_LAP"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            requireActivity(), resetReceiver, IntentFilter("com.alarm.stopwatch.BROADCAST_RESET"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )


        // Broadcasts sent while paused were not received, so this re-syncs the flags, reloads laps
        // and redraws the time, but only when Constant reports the stopwatch running.
        if (Constant.isStopwatchRunning) {
            viewModel.updateIsRunning(Constant.isStopwatchRunning)
            viewModel.updateIsPaused(Constant.isStopwatchPaused)
            viewModel.updateLaps()
            binding!!.countDownText.text = formatTime(Constant.elapsedTime)
        }
    }

    override fun onPause() {
        super.onPause()
        // Each receiver registered in onResume is removed here. The pairs must stay balanced,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(tickReceiver)
        requireActivity().unregisterReceiver(lapReceiver)
        requireActivity().unregisterReceiver(resetReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
