/*
 * A countdown timer screen. The user picks hours, minutes and seconds on three wheels, and Start
 * turns them into milliseconds stored in shared Constant fields, then hands that value to
 * TimerViewModel. Observers on the view model's remaining-time, running and paused LiveData switch
 * between the picker layout and the counting layout and toggle the buttons. While the fragment is
 * resumed, three broadcast receivers follow countdown, pause and stop broadcasts, copying
 * Constant's running and paused flags into the view model. Registration in onResume and
 * unregistration in onPause must stay paired.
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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.Constant
import com.norsadex.wakeupalarm.common.calculateFinishTime
import com.norsadex.wakeupalarm.common.formatTimeCompact
import com.norsadex.wakeupalarm.common.showToast
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.FragmentTimerBinding
import com.norsadex.wakeupalarm.viewModel.TimerViewModel

class TimerFragment:Fragment() {
    /**
     * Assigned in onCreateView and read with !! everywhere, so every helper below must run only
     * after inflation.
     */
    var binding: FragmentTimerBinding? = null
    private lateinit var viewModel: TimerViewModel
    /**
     * Picker values captured on Start, reset to zero whenever the running observer sees false.
     */
    private var hours = 0
    private var minutes = 0
    private var seconds = 0

    /**
     * Stores the remaining millis in Constant.countdownTime, or 0 if the extra is absent, so that
     * onResume and Resume can reuse it. The flags are read from Constant, not from the intent.
     */
    private val countDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                Constant.countdownTime = it.getLongExtra("com.alarm.timer.EXTRA_COUNTDOWN_TIME", 0L)
                viewModel.updateCountdownTime(Constant.countdownTime)
                viewModel.updateIsRunning(Constant.isTimerRunning)
                viewModel.updateIsPaused(Constant.isTimerPaused)


            }
        }
    }

    /**
     * The intent's contents are ignored; only the paused flag is re-read from Constant.
     */
    private val pauseTimerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
               viewModel.updateIsPaused(Constant.isTimerPaused)

            }
        }
    }
    /**
     * Cancelling through the view model lets the isRunning observer restore the picker layout.
     */
    private val cancelTimerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {


                viewModel.cancelTimer()

            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it happens before onCreateView inflates the layout.
        activity?.updateLocale()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTimerBinding.inflate(inflater)
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        // All three helpers dereference binding, so they must follow the inflate call.
        setupNumberPickers()
        setupObservers()
        setupListeners()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each picker's value is an index into its label array, from 0 to size - 1. Start uses the
     * index as the unit count itself, so entry i must stand for i units.
     */
    private fun setupNumberPickers() {
        binding!!.hourPicker.minValue = 0
        binding!!.hourPicker.maxValue = Constant.hrsNumbers.size - 1
        binding!!.hourPicker.wrapSelectorWheel = true
        binding!!.hourPicker.displayedValues = Constant.hrsNumbers

        binding!!.minutePicker.minValue = 0
        binding!!.minutePicker.maxValue = Constant.numbers.size - 1
        binding!!.minutePicker.wrapSelectorWheel = true
        binding!!.minutePicker.displayedValues = Constant.numbers

        binding!!.secondPicker.minValue = 0
        binding!!.secondPicker.maxValue = Constant.numbers.size - 1
        binding!!.secondPicker.wrapSelectorWheel = true
        binding!!.secondPicker.displayedValues = Constant.numbers


    }


    private fun setupObservers() {
        // Progress is counted in whole seconds to match progressMax. Integer division truncates,
        // so 65,500 ms gives 65.
        viewModel.timeRemaining.observe(viewLifecycleOwner) { millisUntilFinished ->
            Log.e("rrime", "setupObservers: "+millisUntilFinished )
            binding!!.countDownText.text = formatTimeCompact(millisUntilFinished)
            binding!!.circularProgressBar.progress=(millisUntilFinished/1000).toFloat()

        }
        // True shows the counting layout. False means stopped, so it zeroes the pickers and fields
        // and shows Start with Cancel dimmed.
        viewModel.isRunning.observe(viewLifecycleOwner){
            if (it) {
                binding!!.cancelButton.isEnabled = true
                binding!!.cancelButton.alpha = 1f
                binding!!.countingLayout.visibility=View.VISIBLE
                binding!!.pickerLayout.visibility=View.GONE
            }
            else{
                binding!!.countingLayout.visibility=View.GONE
                binding!!.pickerLayout.visibility=View.VISIBLE
                binding!!.cancelButton.isEnabled = false
                binding!!.cancelButton.alpha = 0.5f
                binding!!.startButton.visibility=View.VISIBLE
                binding!!.pauseButton.visibility=View.GONE
                hours = 0
                minutes = 0
                seconds = 0
                binding!!.hourPicker.value = 0
                binding!!.minutePicker.value = 0
                binding!!.secondPicker.value = 0
            }
        }
        // Paused shows Start relabelled as Resume.
        viewModel.isPaused.observe(viewLifecycleOwner){
            if (it) {
                binding!!.pauseButton.visibility=View.GONE
                binding!!.startButton.visibility=View.VISIBLE
                binding!!.startButton.text = getString(R.string.resume_text) // Resume state
            }
            else{
                // isPaused is also false after a stop, so Pause is shown only while the timer is
                // still running.
                if (viewModel.isRunning.value==true) {
                    binding!!.startButton.visibility=View.GONE
                    binding!!.pauseButton.visibility=View.VISIBLE
                }
                else{
                    binding!!.startButton.visibility=View.VISIBLE
                    binding!!.pauseButton.visibility=View.GONE

                }
                binding!!.startButton.text = getString(R.string.start_text)
            }
        }



    }


    private fun setupListeners() {
        binding!!.startButton.setOnClickListener {
            Log.e("timer", "setupListeners: "+Constant.isTimerRunning+" : "+Constant.isTimerPaused)

            // Resume only applies when the timer is both running and paused; any other state
            // starts fresh from the pickers.
            if (viewModel.isRunning.value==true && viewModel.isPaused.value==true) {

                viewModel.resumeTimer()
                // Uses the last remaining time written by the countdown receiver.
                binding!!.finishTimeText.text=calculateFinishTime(Constant.countdownTime)
            } else {

                hours = binding!!.hourPicker.value
                minutes = binding!!.minutePicker.value
                seconds = binding!!.secondPicker.value
                // For 1 h 2 m 3 s this gives 3600 + 120 + 3 = 3723 s, then 3,723,000 ms below.
                Constant.totalTimeInSeconds=(hours * 3600) + (minutes * 60) + seconds

                Constant.countdownTime=Constant.totalTimeInSeconds * 1000L

                   // An all-zero pick starts nothing and shows a toast instead.
                   if(Constant.countdownTime>0){

                       viewModel.startTimer(Constant.countdownTime)
                       binding!!.finishTimeText.text=calculateFinishTime(Constant.countdownTime)
                       // Set in seconds so it matches the units the timeRemaining observer writes.
                       binding!!.circularProgressBar.progressMax=Constant.totalTimeInSeconds.toFloat()
                   }
                else{

                       requireActivity().showToast(resources.getString(R.string.pick_time), Toast.LENGTH_SHORT)
                   }


            }
        }

        binding!!.pauseButton.setOnClickListener {

            viewModel.pauseTimer()


        }

        binding!!.cancelButton.setOnClickListener {
            viewModel.cancelTimer()
        }
    }




    override fun onResume() {
        super.onResume()


        // Registered on the activity context with RECEIVER_NOT_EXPORTED, so only broadcasts from
        // this app are delivered.
        ContextCompat.registerReceiver(requireActivity(), countDownReceiver, IntentFilter("com.alarm.timer.BROADCAST_COUNTDOWN"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(requireActivity(), pauseTimerReceiver, IntentFilter("com.alarm.timer.BROADCAST_PAUSE"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(requireActivity(), cancelTimerReceiver, IntentFilter("com.alarm.timer.BROADCAST_STOP"), ContextCompat.RECEIVER_NOT_EXPORTED)

        Log.e("progress", "onResume: "+binding!!.circularProgressBar.progressMax+": "+binding!!.circularProgressBar.progress)
        Log.e("hour", "onResume: "+hours+" : "+minutes+" : "+seconds+" : =>  "+Constant.totalTimeInSeconds+" : "+formatTimeCompact(Constant.totalTimeInSeconds * 1000L))

        // Broadcasts sent while the fragment was paused were missed, so the UI is rebuilt from
        // Constant's stored state.
        if(Constant.isTimerRunning==true){

            viewModel.updateIsRunning(Constant.isTimerRunning)
            viewModel.updateIsPaused(Constant.isTimerPaused)


            binding!!.countDownText.text = formatTimeCompact(Constant.countdownTime)
            binding!!.circularProgressBar.progress=(Constant.countdownTime/1000).toFloat()
            binding!!.circularProgressBar.progressMax=Constant.totalTimeInSeconds.toFloat()
            binding!!.finishTimeText.text=calculateFinishTime(Constant.countdownTime)
        }
    }

    override fun onPause() {
        super.onPause()
        // Must mirror the three registrations in onResume, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(countDownReceiver)
        requireActivity().unregisterReceiver(pauseTimerReceiver)
        requireActivity().unregisterReceiver(cancelTimerReceiver)
    }



}
