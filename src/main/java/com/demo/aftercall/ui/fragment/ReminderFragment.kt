/*
 * Shows the reminders stored for one contact number and lets the user create and delete them, each
 * reminder backed by an exact alarm. onCreateView inflates the layout and gets the DAO, then
 * onViewCreated loads colors, loads the list, builds both adapters and wires the views, in that
 * order, because later steps read what earlier ones set. Saving inserts a row into reminderDao,
 * appends it to both the adapter and reminderList, and schedules a broadcast to ReminderReceiver
 * keyed by the row id. Deleting removes the row and the list entry and cancels that same
 * broadcast.
 */
package com.demo.aftercall.ui.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.demo.aftercall.PreferencesManager
import com.demo.aftercall.R
import com.demo.aftercall.database.ReminderDao
import com.demo.aftercall.database.ReminderDatabase
import com.demo.aftercall.databinding.FragmentReminderBinding
import com.demo.aftercall.databinding.ListItemReminderColorBinding
import com.demo.aftercall.model.Reminder
import com.demo.aftercall.receiver.ReminderReceiver
import com.demo.aftercall.ui.adapter.ReminderAdapter
import com.demo.aftercall.ui.interfaces.ReminderClick

import java.util.Calendar

class ReminderFragment : Fragment() {
    lateinit var binding: FragmentReminderBinding
    lateinit var reminderDao: ReminderDao
    lateinit var reminderAdapter: ReminderAdapter
    lateinit var reminderColorAdapter: ReminderColorAdapter
    lateinit var reminderColors: IntArray
    /**
     * Local copy of the rows shown by reminderAdapter, kept in step with it by save and delete so
     * duplicate checks and empty-view decisions can read it.
     */
    lateinit var reminderList: ArrayList<Reminder>
    /**
     * Epoch millis chosen in the time picker, or 0 when no change has been reported since
     * setupTimePicker ran.
     */
    var selectTime: Long = 0
    /**
     * Index into reminderColors, shared by the color adapter's highlight and by
     * createAndSaveReminder.
     */
    var selectedColor = 0
    /**
     * With the default empty value, no DAO query runs and the list starts empty.
     */
    var contactNumber: String = ""
    val preferencesManager by lazy { PreferencesManager(requireActivity()) }
    val calendar = Calendar.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReminderBinding.inflate(inflater, container, false)
        // Must run before onViewCreated, which queries and edits reminders through this DAO.
        reminderDao = ReminderDatabase.getInstance(requireActivity()).reminderDao()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colors come first because the color adapter's item count and the saved reminder color
        // both index reminderColors.
        initializeColors()
        setupDatabaseAndReminders()
        initializeAdapters()
        initView()
        setThemeColor()
    }

    fun initializeColors() {
        val typedArray = resources.obtainTypedArray(R.array.reminder_colors)
        // An entry that cannot be read as a color becomes 0.
        reminderColors = IntArray(typedArray.length()) { typedArray.getColor(it, 0) }
        typedArray.recycle()
    }

    fun setupDatabaseAndReminders() {
        reminderList = if (contactNumber.isNotEmpty()) {
            reminderDao.getReminderList(contactNumber) as ArrayList<Reminder>
        } else {
            ArrayList()
        }
    }

    fun initializeAdapters() {
        reminderAdapter = ReminderAdapter(requireActivity()).apply {
            setOnReminderClick(object : ReminderClick {
                override fun onDelete(reminder: Reminder) {
                    reminderDao.deleteReminderById(reminder.id)
                    reminderList.remove(reminder)
                    // itemCount is the adapter's current count, so the empty view depends on the
                    // adapter having already dropped the deleted item.
                    updateUIAfterDeletion(itemCount)
                    cancelReminder(reminder)
                }
            })
        }
        reminderColorAdapter = ReminderColorAdapter()
    }

    fun initView() {
        setupReminderListView()
        setupColorListView()
        setupCreateReminderButton()
        setupCancelReminderButton()
        setupSaveReminderButton()
        setupTimePicker()
    }

    fun setupReminderListView() {
        binding.reminderListView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = reminderAdapter
        }
        // The adapter gets the fragment's list here, and the empty view is set from that list's
        // size.
        reminderAdapter.setReminderList(reminderList)
        binding.emptyView.visibility = if (reminderList.isEmpty()) View.VISIBLE else View.GONE
    }

    fun setupColorListView() {
        binding.reminderColorListView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = reminderColorAdapter
        }
    }

    fun setupCreateReminderButton() {
        binding.createReminder.setOnClickListener {
            showReminderCreationLayout()
        }
    }

    fun setupCancelReminderButton() {
        binding.cancelReminder.setOnClickListener {
            hideReminderCreationLayout()
            resetUIAfterCancel()
            // Closes the soft keyboard, which the title field may have opened.
            WindowCompat.getInsetsController(requireActivity().window, binding.reminderTitle).hide(WindowInsetsCompat.Type.ime())
        }
    }

    fun setupSaveReminderButton() {
        binding.saveReminder.setOnClickListener {
           saveReminder()
        }
    }

    fun setupTimePicker() {
        binding.timePicker.setOnDateChangeListener { date ->
            selectTime = date
        }
        // The picker starts five minutes from now, and a time picked on an earlier view is dropped.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.MINUTE, 5)
        binding.timePicker.setDate(calendar.timeInMillis)
        selectTime = 0L
    }

    fun showReminderCreationLayout() {
        binding.setReminderLayout.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.createReminder.visibility = View.GONE
        binding.reminderListView.visibility = View.GONE
        // Each new reminder form starts on the first color, and the adapter is refreshed so the
        // highlight moves back to position 0.
        selectedColor = 0
        reminderColorAdapter.notifyDataSetChanged()
    }

    fun hideReminderCreationLayout() {
        binding.setReminderLayout.visibility = View.GONE
    }

    fun resetUIAfterCancel() {
        binding.createReminder.visibility = View.VISIBLE
        // Cancel restores the list, or the empty view when there are no reminders, because
        // showReminderCreationLayout hid both.
        if (reminderList.isNotEmpty()) {
            binding.reminderListView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.reminderListView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    fun saveReminder() {
        val title = binding.reminderTitle.text.toString()
        if (title.isNotEmpty()) {
            // A reminder counts as a duplicate only when both title and time match an entry in
            // reminderList.
            val isDuplicate = reminderList.any { it.title == title && it.time == selectTime }
            if (!isDuplicate) {
                createAndSaveReminder(title)
            } else {
                Toast.makeText(requireActivity(), "Reminder already exists", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(requireActivity(), "Please add reminder title", Toast.LENGTH_SHORT).show()
        }
    }

    fun createAndSaveReminder(title: String) {
        val reminder = Reminder()
        Log.e("selectTime------->", "${selectTime}")
        Log.e("selectTime------->1", "${binding.timePicker.date}")
        // Fall back to the picker's current date when the user never changed it
        if (selectTime == 0L) selectTime = binding.timePicker.date
        reminder.apply {
            this.title = title
            this.time = selectTime
            // selectedColor is an index, so the stored value is the actual color int.
            this.color = reminderColors[selectedColor]
            this.mobileNumber = contactNumber
            // The id returned by insert becomes the reminder id and, through setReminder, the
            // PendingIntent request code.
            id = reminderDao.insert(this).toInt()
        }
        reminderAdapter.addNewItem(reminder)
        reminderList.add(reminder)
        hideReminderCreationLayout()
        binding.createReminder.visibility = View.VISIBLE
        binding.reminderListView.visibility = View.VISIBLE
        // Runs before the title field is cleared, since setReminder reads the title text into the
        // intent.
        setReminder(reminder.id)
        binding.reminderTitle.text.clear()
        WindowCompat.getInsetsController(requireActivity().window, binding.reminderTitle).hide(WindowInsetsCompat.Type.ime())

    }

    fun setReminder(id: Int) {
        // Only seconds are zeroed, so 10:05:37.250 fires at 10:05:00.250.
        val mCalendar = Calendar.getInstance().apply {
            timeInMillis = selectTime
            set(Calendar.SECOND, 0)
        }

        val intent = Intent(requireContext(), ReminderReceiver::class.java).apply {
            putExtra("extra_reminder_name", binding.reminderTitle.text.toString())
            putExtra("extra_reminder_id", id)
        }
        // The reminder id is the request code, so each reminder gets its own PendingIntent and
        // cancelReminder can rebuild the same one.
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // From Android 12 on, exact alarms need the user's permission. Without it, the settings
        // screen opens instead and no alarm is set for this reminder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                requestExactAlarmPermission()
            } else {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    mCalendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                mCalendar.timeInMillis,
                pendingIntent
            )
        }
    }
    fun requestExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                    // The package URI opens the exact-alarm settings page for this app.
                    data = Uri.parse("package:${requireActivity().packageName}")
                }
                startActivity(intent)
            }
        }
    }


    fun cancelReminder(reminder: Reminder) {
        val intent = Intent(requireContext(), ReminderReceiver::class.java).apply {
            putExtra("extra_reminder_name", binding.reminderTitle.text.toString())
            putExtra("extra_reminder_id", reminder.id)
        }

        // PendingIntent matching ignores extras, so the same receiver class and request code find
        // the alarm made by setReminder.
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            reminder.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    fun updateUIAfterDeletion(itemCount: Int) {
        binding.createReminder.visibility = View.VISIBLE
        // Called with the adapter's count after removal, so removing the last reminder shows the
        // empty view.
        binding.emptyView.visibility = if (itemCount > 0) View.GONE else View.VISIBLE
    }

    fun setThemeColor() {
        // The theme color is read from preferences each time, so a changed theme takes effect
        // whenever the view is rebuilt.
        binding.createReminder.backgroundTintList = ColorStateList.valueOf(preferencesManager.getThemeColor(requireActivity()))
        binding.saveReminder.backgroundTintList = ColorStateList.valueOf(preferencesManager.getThemeColor(requireActivity()))
    }

    inner class ReminderColorAdapter : RecyclerView.Adapter<ReminderColorAdapter.ReminderColorViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderColorViewHolder {
            return ReminderColorViewHolder(ListItemReminderColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ReminderColorViewHolder, position: Int) {
            holder.binding.frameColorItem.imageTintList = ColorStateList.valueOf(reminderColors[position])
            // Only the item at selectedColor shows the selection frame.
            holder.binding.frameSelectedBack.visibility = if (position == selectedColor) View.VISIBLE else View.GONE
        }

        override fun getItemCount(): Int = reminderColors.size

        inner class ReminderColorViewHolder(val binding: ListItemReminderColorBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.frameMain.setOnClickListener {
                    // The old position is kept so that both the old item and the new one are
                    // redrawn, one losing its frame and the other gaining it.
                    val previousSelection = this@ReminderFragment.selectedColor
                    selectedColor = adapterPosition
                    notifyItemChanged(previousSelection)
                    notifyItemChanged(selectedColor)
                }
            }
        }
    }
}
