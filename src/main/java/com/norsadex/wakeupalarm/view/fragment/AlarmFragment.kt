/*
 * Shows the user's alarms from AlarmViewModel in a list through AlarmAdapter, and acts as that
 * adapter's listener for switch, edit and selection events. When an alarm is switched on without
 * notification permission, the alarm is kept in currentlyEditingAlarm and the fragment asks for
 * permission. It uses an in-app dialog with a Dexter request at first, and later a guide that
 * opens the app's system settings. Each outcome adds the alarm to or removes it from the adapter's
 * selectedAlarms, and on success switches it on. The selection count is shared with the host
 * activity through SelectionViewModel. A broadcast receiver, registered only between onResume and
 * onPause, deletes the selected alarms and resets the selection.
 */
package com.norsadex.wakeupalarm.view.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.boldColor
import com.norsadex.wakeupalarm.common.checkNotificationPermissions
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.FragmentAlarmBinding
import com.norsadex.wakeupalarm.databinding.LayoutPermissionDialogBinding
import com.norsadex.wakeupalarm.databinding.LayoutPermissionSettingsGuideDialogBinding
import com.norsadex.wakeupalarm.itemClick.AlarmListener
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.view.activity.SetAlarmActivity
import com.norsadex.wakeupalarm.view.adapter.AlarmAdapter
import com.norsadex.wakeupalarm.viewModel.AlarmViewModel
import com.norsadex.wakeupalarm.viewModel.SelectionViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class AlarmFragment : Fragment(), AlarmListener {
    private lateinit var fragmentActivity: FragmentActivity
    private lateinit var viewModel: AlarmViewModel
    /**
     * Set in onCreateView. It stays nullable, so the observers reach views through safe calls.
     */
    var binding: FragmentAlarmBinding? = null
    private lateinit var alarmAdapter: AlarmAdapter
    private lateinit var preferenceClass: PreferenceClass
    /**
     * Set only in onSwitchToggled when permission is missing and the switch is turned on. It is
     * read later by the settings result callback, both dialog dismiss listeners and the Dexter
     * listener.
     */
    private var currentlyEditingAlarm: Alarm? = null
    private lateinit var selectionViewModel: SelectionViewModel
    /**
     * Registered in onCreate because result launchers have to be registered while the fragment is
     * being created, before it starts.
     */
    private var permissionSettingLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach has already set fragmentActivity by this point, so this block mainly applies
        // the app locale to the host.
        activity?.let {
            it.updateLocale()
            fragmentActivity = it
        }

        permissionSettingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                val current = currentlyEditingAlarm ?: return@registerForActivityResult
                // The result code is ignored and permission is checked again, because the settings
                // screen reports no grant result.
                if (fragmentActivity.checkNotificationPermissions()) {
                    alarmAdapter.selectedAlarms.add(current)
                    notifyFullAdapter()
                    viewModel.toggleAlarm(current, true)
                } else {
                    alarmAdapter.selectedAlarms.remove(current)
                    notifyFullAdapter()
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a FragmentActivity.
        fragmentActivity = context as FragmentActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlarmBinding.inflate(inflater)
        preferenceClass = PreferenceClass(fragmentActivity)
        // The alarm model is scoped to this fragment, while the selection model is scoped to the
        // activity so its count is shared beyond this fragment.
        viewModel = ViewModelProvider(this)[AlarmViewModel::class.java]
        selectionViewModel = ViewModelProvider(requireActivity())[SelectionViewModel::class.java]

        // Starts empty and is filled by the allAlarms observer below.
        alarmAdapter = AlarmAdapter(requireContext(), emptyList(), this)
        binding?.alarmRecycler?.adapter = alarmAdapter

        // For an empty list, only visibility changes and the adapter keeps its previous alarms.
        // The redraw still runs, but the recycler is hidden.
        viewModel.allAlarms.observe(viewLifecycleOwner) { alarms ->
            if (alarms.isEmpty()) {
                binding?.alarmRecycler?.visibility = View.GONE
                binding?.noDataLayout?.visibility = View.VISIBLE
            } else {
                binding?.alarmRecycler?.visibility = View.VISIBLE
                binding?.noDataLayout?.visibility = View.GONE
                alarmAdapter.alarms = alarms
            }
            notifyFullAdapter()
        }

        // Only a zero count is handled: multi-selection ends and selectedAlarms is emptied, then
        // replaced with a new list.
        selectionViewModel.totalSelection.observe(viewLifecycleOwner) { total ->
            if (total == 0) {
                alarmAdapter.isMultiSelection = false
                alarmAdapter.selectedAlarms.clear()
                alarmAdapter.selectedAlarms = ArrayList()
                notifyFullAdapter()
            }
        }

        return binding!!.root
    }

    fun notifyFullAdapter() {
        alarmAdapter.notifyDataSetChanged()
    }

    override fun onSwitchToggled(alarm: Alarm, isChecked: Boolean) {
        // Permission gates only turning an alarm on. For example, a missing permission with
        // isChecked false still goes straight to toggleAlarm(alarm, false).
        if (!fragmentActivity.checkNotificationPermissions() && isChecked) {
            currentlyEditingAlarm = alarm
            askPermissions()
        } else viewModel.toggleAlarm(alarm, isChecked)
    }

    // After two in-app requests, guide the user to the system settings instead
    private fun askPermissions() {
        // The stored count is raised in onPermissionsChecked. Counts 0 and 1 show the in-app
        // dialog, and 2 or more show the settings guide.
        if (preferenceClass.countNotificationPermissionDialog < 2) getNotificationPermission() else getPermissionFromSettings()
    }

    private fun getPermissionFromSettings() {
        val permissionDialogBinding =
            LayoutPermissionSettingsGuideDialogBinding.inflate(layoutInflater)
        val permissionDialog =
            MaterialAlertDialogBuilder(fragmentActivity, R.style.DialogTheme).setView(
                permissionDialogBinding.root
            ).create()

        val highlightColor = ContextCompat.getColor(fragmentActivity, R.color.white)
        // The step list is built as one spannable, with the permission name and the choice drawn
        // bold in the white highlight colour.
        permissionDialogBinding.tvPermissionAllowSteps.text =
            SpannableStringBuilder().append("1. Open settings\n").append("2. Tap Permissions\n")
                .append("3. Find ")
                .boldColor("Notification", highlightColor)
                .append("\n4. Choose ")
                .boldColor("\"Allow\"", highlightColor)

        // openSettings launches first, so the dismiss listener below runs while permission is
        // still missing and deselects the alarm. The launcher callback can then add it back after
        // the user returns.
        permissionDialogBinding.btnAllow.setOnClickListener {
            openSettings()
            permissionDialog.dismiss()

        }

        // Runs on every dismissal, including the one from btnAllow, and deselects the pending
        // alarm if permission is still missing.
        permissionDialog.setOnDismissListener {
            if (!fragmentActivity.checkNotificationPermissions()) {
                currentlyEditingAlarm?.let {
                    alarmAdapter.selectedAlarms.remove(it)
                    notifyFullAdapter()
                }
            }
        }
        permissionDialog.show()
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", fragmentActivity.packageName, null)
        permissionSettingLauncher?.launch(intent)
    }


    private fun getNotificationPermission() {
        val permissionDialogBinding = LayoutPermissionDialogBinding.inflate(layoutInflater)
        val permissionDialog =
            MaterialAlertDialogBuilder(fragmentActivity, R.style.DialogTheme).setView(
                permissionDialogBinding.root
            ).create()

        // The phone call section is always hidden. The notification section shows only while that
        // permission is missing.
        permissionDialogBinding.phoneCallGroup.visibility = View.GONE

        permissionDialogBinding.notificationGroup.visibility =
            if (fragmentActivity.checkNotificationPermissions()) View.GONE else View.VISIBLE


        // The request starts before dismiss, so the dismiss listener deselects the alarm while the
        // request is still pending. onPermissionsChecked then re-adds it if the permission is
        // granted.
        permissionDialogBinding.btnGrant.setOnClickListener {
            requestAllPermission()
            permissionDialog.dismiss()
        }

        permissionDialogBinding.btnCancel.setOnClickListener {
            permissionDialog.dismiss()
        }

        permissionDialog.setOnDismissListener {
            if (!fragmentActivity.checkNotificationPermissions()) {
                val current = currentlyEditingAlarm
                // When no alarm is pending, remove is called with null.
                alarmAdapter.selectedAlarms.remove(current)
                notifyFullAdapter()
            }
        }

        permissionDialog.show()
    }

    private fun requestAllPermission() {
        val permission = ArrayList<String>()
        permission.add(Manifest.permission.POST_NOTIFICATIONS)

        Dexter.withContext(fragmentActivity).withPermissions(permission)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // The counter rises on every report, granted or not, which moves later
                    // requests toward the settings guide.
                    preferenceClass.countNotificationPermissionDialog += 1
                    val current = currentlyEditingAlarm
                    current?.let {
                        if (report != null && report.areAllPermissionsGranted()) {
                            alarmAdapter.selectedAlarms.add(it)
                            notifyFullAdapter()
                            viewModel.toggleAlarm(it, true)
                        } else {
                            alarmAdapter.selectedAlarms.remove(it)
                            notifyFullAdapter()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                ) {
                    // Continues straight to the system prompt without showing any rationale.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    override fun onEdit(alarm: Alarm) {
        val intent = Intent(requireActivity(), SetAlarmActivity::class.java)
        val bundle = Bundle()
        // The alarm is passed as a Serializable extra under the key "alarm".
        bundle.putSerializable("alarm", alarm)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onSelectClick(total: Int) {
        // Publishes the count to the activity-scoped model, and a value of 0 triggers the reset in
        // the observer above.
        selectionViewModel.setTotalSelection(total)
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        ContextCompat.registerReceiver(
            requireActivity(),
            deleteAlarmReceiver,
            IntentFilter("com.alarm.BROADCAST_DELETE_ALARM"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private val deleteAlarmReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Without the extra the value defaults to false, so the broadcast only clears the
                // selection.
                val isDelete = it.getBooleanExtra("delete_confirm", false)
                if (isDelete) {
                    for (alarm in alarmAdapter.selectedAlarms) {
                        viewModel.removeAlarm(alarm)
                    }
                }
                // Selection is reset whether or not a delete happened.
                alarmAdapter.isMultiSelection = false
                alarmAdapter.selectedAlarms.clear()
                alarmAdapter.selectedAlarms = ArrayList()
                notifyFullAdapter()
                // Resetting the shared count also fires the zero-count observer, which repeats the
                // same reset.
                selectionViewModel.setTotalSelection(0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts sent while the fragment is paused
        // are not received.
        requireActivity().unregisterReceiver(deleteAlarmReceiver)
    }

}
