/*
 * Shows a Material dialog that walks the user through enabling a named permission in system
 * settings. newInstance stores the description under EXTRA_KEY_NAME, and onCreate reads it into
 * permissionsName. onCreateDialog builds the numbered steps around that name. The Allow button
 * runs the callback from setCallBack, if there is one, and then dismisses.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.boldColor
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.LayoutPermissionSettingsGuideDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionSettingsGuideDialog : DialogFragment() {

    /**
     * Not saved in the arguments, so a recreated dialog has no callback until setCallBack runs
     * again.
     */
    private var callback: (() -> Unit)? = null

    companion object {

        const val EXTRA_KEY_NAME = "EXTRA_KEY_NAME"
        const val EXTRA_KEY_MESSAGE = "EXTRA_KEY_MESSAGE"

        fun newInstance(description: String): PermissionSettingsGuideDialog {
            val bundle = Bundle()
            bundle.putString(EXTRA_KEY_NAME, description)
            return PermissionSettingsGuideDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Stays empty when there are no arguments or no EXTRA_KEY_NAME value, which leaves step 3
     * reading just "Find ".
     */
    private var permissionsName: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.updateLocale()
        arguments?.let {
            permissionsName = it.getString(EXTRA_KEY_NAME, "")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val binding =
                LayoutPermissionSettingsGuideDialogBinding.inflate(layoutInflater)
            val boldColor = ContextCompat.getColor(it, R.color.white)
            // Appended in order, a description of "Camera" gives four lines: 1. Open settings, 2.
            // Tap Permissions, 3. Find Camera, 4. Choose "Allow". The name and "Allow" are passed
            // through boldColor with white.
            binding.tvPermissionAllowSteps.text =
                SpannableStringBuilder()
                    .append("1. Open settings\n")
                    .append("2. Tap Permissions\n")
                    .append("3. Find ")
                    .boldColor(permissionsName, boldColor)
                    .append("\n4. Choose ")
                    .boldColor("\"Allow\"", boldColor)

            binding.btnAllow.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
            MaterialAlertDialogBuilder(it, R.style.DialogTheme)
                .setView(binding.root)
                .create()
        }
            ?: throw Exception("Activity must not be null")
    }

    fun setCallBack(callback: () -> Unit) {
        this.callback = callback
    }

}
