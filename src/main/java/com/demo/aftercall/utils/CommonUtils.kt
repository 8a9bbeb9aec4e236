/*
 * Stateless helpers that format call durations and clock times, launch other apps through intents
 * (dialer, SMS, email, calendar, web search, contact insert and edit), check connectivity, and
 * build round avatar bitmaps. The object holds no state, so calls can come in any order.
 * getTimeDiff relies on addExtraZero for padding, and createInitialsBitmap falls back to
 * drawableToBitmap for its icon. The intent launchers catch launch failures and report them
 * through logs or toasts instead of throwing.
 */
package com.demo.aftercall.utils

import android.app.Activity
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.demo.aftercall.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CommonUtils {

    /**
     * Pads only single digits to two characters: 7 gives "07", while 10 and above come back
     * unchanged.
     */
    fun addExtraZero(x: Long): String {
        return if (x >= 10) x.toString() else "0$x"
    }

    /**
     * Returns "mm:ss", or "hh:mm:ss" once the span reaches an hour; a missing endpoint gives
     * "00:00".
     */
    fun getTimeDiff(startTime: Long?, endTime: Long?): String {
        if (startTime == null || endTime == null) return "00:00"
        val diff = endTime - startTime
        // Each unit is taken from the whole millisecond span and then wrapped. For example,
        // 3,725,000 ms gives 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes and 1 hour, so the result
        // is "01:02:05".
        val seconds = diff / 1000 % 60
        val minutes = diff / 60000 % 60
        val hours = diff / 3600000 % 24
        return if (hours > 0) {
            "${addExtraZero(hours)}:${addExtraZero(minutes)}:${addExtraZero(seconds)}"
        } else
            "${addExtraZero(minutes)}:${addExtraZero(seconds)}"
    }

    fun convertDateFormat(date: Date?): String {
        return try {
            // Formats as a 12-hour clock with an English AM/PM marker, whatever the device locale.
            val sdf = SimpleDateFormat("hh:mm a", Locale("en"))
            // A null date throws inside format, and the catch turns that into "00:00".
            sdf.format(date)
        } catch (e: Exception) {
            "00:00"
        }
    }

    /**
     * On API 30 and later, the navigation bar is hidden through WindowInsetsController. Older
     * versions use the deprecated systemUiVisibility flags instead.
     */
    fun Activity.hideNavigationBar() {
        val window = this.window
        val decorView: View = window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decorView.windowInsetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                // Lets a swipe bring the bar back briefly without ending the hidden state.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            val nightMode =
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val uiOptions = when (nightMode) {
                // UI_MODE_TYPE_NORMAL is a UI type, not a night value, so it never matches here:
                // only night mode clears the light status bar flag; any other mode sets it alone,
                // dropping other existing flags.
                Configuration.UI_MODE_TYPE_NORMAL, Configuration.UI_MODE_NIGHT_YES -> decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                else -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            decorView.systemUiVisibility =
                uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }


    /**
     * Labels a timestamp "Today" or "Tomorrow"; any other day, past ones included, is shown as a
     * locale-formatted date with the year.
     */
    fun getPrettyDate(context: Context, millis: Long): String {
        val today = Calendar.getInstance()
        // Adding a day through Calendar rolls the year over, so on Dec 31 a timestamp on Jan 1 of
        // the next year still matches "Tomorrow".
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val cal = Calendar.getInstance()

        cal.timeInMillis = millis
        return when {
            // Both the year and the day of year must match, since day-of-year values repeat every
            // year.
            cal[Calendar.YEAR] == today[Calendar.YEAR] && cal[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR] -> "Today"
            cal[Calendar.YEAR] == tomorrow[Calendar.YEAR] && cal[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR] -> "Tomorrow"
            else -> DateUtils.formatDateTime(
                context, millis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )
        }
    }

    /**
     * Reports true only when the active network uses Wi-Fi, cellular or Ethernet transport. Any
     * other transport, no active network, or any thrown error gives false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        try {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun openCalendar(activity: Activity) {
        try {
            // Opens the new-event screen of a calendar app; only a missing handler app is caught.
            val calendarIntent = Intent(Intent.ACTION_INSERT)
            calendarIntent.type = "vnd.android.cursor.item/event"
            activity.startActivity(calendarIntent)
        } catch (anf: android.content.ActivityNotFoundException) {
            anf.printStackTrace()
            Toast.makeText(activity, "No calendar app found.", Toast.LENGTH_SHORT).show()
            Log.e("openCalendar", "Calendar app not found", anf)
        }
    }

    fun openDialerPad(context: Context, num: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only fills in the number, so the user still has to press call.
            intent.data = Uri.parse("tel:$num")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openBrowser(activity: Activity, searchQuery: String) {
        try {
            val intent = Intent(Intent.ACTION_WEB_SEARCH)
            // The query travels as the SearchManager.QUERY extra, and a web-search handler chooses
            // the engine.
            intent.putExtra(SearchManager.QUERY, searchQuery)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("openBrowser", "Failed to open browser", e)
        }
    }

    fun sendMail(activity: Activity) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // The "mailto:" scheme limits the handlers to email apps. The recipient and subject extras
        // are left empty for the user to fill in.
        emailIntent.data = Uri.parse("mailto:") // only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        try {
            activity.startActivity(emailIntent)
        } catch (anf: ActivityNotFoundException) {
            anf.printStackTrace()
            Toast.makeText(activity, "No email clients installed.", Toast.LENGTH_SHORT).show()
            Log.e(
                "sendMail",
                "Email client not found",
                anf
            )
        }
    }


    fun editContact(activity: Activity, contactId: String, contactNumber: String) {
        // An empty id is rejected with a toast before parsing. A non-numeric id is caught below as
        // a NumberFormatException.
        if (contactId.isEmpty()) {
            Toast.makeText(activity, "Invalid contact ID", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val editIntent = Intent(Intent.ACTION_EDIT).apply {
                data = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI,
                    contactId.toLong()
                )
                // Asks the contacts app to close its editor after saving, so the user returns
                // here.
                putExtra("finishActivityOnSaveCompleted", true)
            }
            activity.startActivity(editIntent)
            // Passing zero for both animations suppresses the screen transition.
            activity.overridePendingTransition(0, 0)
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
            Log.e("editContact", "Invalid contact ID format", nfe)
        } catch (anf: ActivityNotFoundException) {
            anf.printStackTrace()
            Log.e("editContact", "Contact editing app not found", anf)
        }
    }

    fun sendMessage(context: Context, s: String?, recipientPhoneNumber: String) {
        try {
            val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("smsto:")
                data = Uri.parse("smsto:$recipientPhoneNumber")
                // The body extra may be null, and the SMS app then opens with an empty message.
                putExtra("sms_body", s)
            }
            // The inner catch gives a specific toast when no SMS app exists. Any other failure
            // reaches the outer catch.
            try {
                context.startActivity(sendIntent)
            } catch (anf: ActivityNotFoundException) {
                Toast.makeText(context, "No SMS app found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Failed to send message", Toast.LENGTH_SHORT).show()
        }
    }

    fun calculateCacheSize(): Int {
        // maxMemory is in bytes, and dividing by 1024 gives kilobytes.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // The cache gets one eighth of the heap limit in KB. For example, a 256 MB limit is
        // 262,144 KB, giving 32,768.
        return maxMemory / 8
    }


    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A bitmap-backed drawable returns its own bitmap without copying, so changes to the
        // result show in the drawable.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        } else {
            // A drawable with no intrinsic size reports -1, so it is rendered into a 1x1 bitmap
            // instead.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // Setting the bounds changes the passed drawable, which afterwards keeps this size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun getContactPhotoUri(mContext: Context, phoneNumber: String): Uri? {
        // PhoneLookup matches the number against stored contacts even when its formatting differs.
        val uri = PhoneLookup.CONTENT_FILTER_URI.buildUpon()
            .appendPath(phoneNumber)
            .build()

        // The use block closes the cursor on every return path. A null cursor skips the block and
        // ends at the final null.
        mContext.contentResolver.query(uri, arrayOf(PhoneLookup.PHOTO_URI), null, null, null)
            ?.use { cursor ->
                return if (cursor.moveToFirst()) {
                    val photoUriString =
                        cursor.getString(cursor.getColumnIndexOrThrow(PhoneLookup.PHOTO_URI))
                    if (photoUriString != null) Uri.parse(photoUriString) else null
                } else {
                    null
                }
            }
        return null
    }

    fun getInitials(contactName: String): String {
        // The first letters of the first two words, e.g. "ann lee" gives "AL"; an empty name
        // gives "".
        return contactName.split(" ").filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it[0].uppercase(Locale.getDefault()) }
    }

    /**
     * Draws a 120-pixel filled circle in the given color with the initials in white at its centre.
     * If there is no initial or the first character is not a letter, the person icon is drawn
     * instead.
     */
    fun createInitialsBitmap(initials: String, color: Int, mContext: Context): Bitmap {
        val size = 120
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Background circle
        val paint = Paint().apply {
            this.color = color
            style = Paint.Style.FILL
        }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)

        // Initials text
        if (initials.isNotEmpty() && initials[0].isLetter()) {
            paint.apply {
                this.color = Color.WHITE
                // Two letters use a smaller size than one, so they fit inside the circle.
                textSize = if (initials.length > 1) 48f else 56f
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            }

            // The ascent is negative and the descent positive. Subtracting their average from the
            // midline moves the baseline so the glyphs sit vertically centred.
            val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2)
            canvas.drawText(initials, (canvas.width / 2).toFloat(), yPos, paint)
        } else {
            // The non-null assertion throws if the drawable resource cannot be loaded.
            val personIcon =
                drawableToBitmap(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.round_person_24
                    )!!
                )
            val iconLeft = (canvas.width - personIcon.width) / 2
            val iconTop = (canvas.width - personIcon.width) / 2
            canvas.drawBitmap(personIcon, iconLeft.toFloat(), iconTop.toFloat(), null)
        }
        return bitmap
    }


    fun isEmptyVal(s: String?): Boolean {
        // Characters up to ' ' are trimmed, which covers spaces and control characters. The result
        // is true for null, empty, whitespace-only or literal "null" text, so "  null " counts as
        // empty.
        return s == null || s.isEmpty() || s.trim { it <= ' ' }
            .subSequence(0, s.trim { it <= ' ' }.length).toString() == "null" || s.trim { it <= ' ' }
            .subSequence(0, s.trim { it <= ' ' }.length).toString().isEmpty()
    }

    fun addContact(activity: Activity, contactNumber: String) {
        try {
            val addIntent =
                Intent(Intent.ACTION_INSERT).apply {
                    // The raw-contacts MIME type opens the new-contact screen with the phone field
                    // filled in.
                    type = ContactsContract.RawContacts.CONTENT_TYPE
                    putExtra(ContactsContract.Intents.Insert.PHONE, contactNumber)
                    // The editor closes after saving, and the zero-animation override below hides
                    // the transition.
                    putExtra("finishActivityOnSaveCompleted", true)
                }
            // Try to avoid transition animation
            activity.startActivity(addIntent)
            activity.overridePendingTransition(0, 0)
        } catch (e: Exception) {
            Log.e("addContact", "Failed to add contact", e)
            e.printStackTrace()
        }
    }
}
