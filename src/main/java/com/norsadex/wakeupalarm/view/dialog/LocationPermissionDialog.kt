package com.norsadex.wakeupalarm.view.dialog

import android.app.Dialog
import android.os.Bundle
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.LayoutLocationPermissionDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.fragment.app.DialogFragment

/**
 * The callback lives only in the constructor, so after the fragment is recreated by the system it
 * is not restored: the recreated dialog (built with no arguments) answers no one.
 */
class LocationPermissionDialog(var callback: (Boolean) -> Unit = {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.updateLocale()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val binding =
                LayoutLocationPermissionDialogBinding.inflate(layoutInflater)
            binding.btnGrant.setOnClickListener {
                // Grant reports true and Cancel false; dismissing by other means reports nothing.
                callback.invoke(true)
                dismiss()
            }
            binding.btnCancel.setOnClickListener {
                callback.invoke(false)
                dismiss()
            }
            MaterialAlertDialogBuilder(it, R.style.DialogTheme)
                .setView(binding.root)
                .create()
        }
            ?: throw Exception("Activity must not be null")
    }

}
