/*
 * Shows a Material dialog asking for the overlay permission, with Grant and Cancel buttons. Grant
 * runs the callback set through setCallBack, if there is one, and then dismisses. Cancel only
 * dismisses.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.LayoutOverlayPermissionDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OverLayPermissionDialog : DialogFragment() {

    /**
     * Held only in memory and not in the arguments, so a dialog recreated by the system has no
     * callback until setCallBack is called again.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        fun newInstance(): OverLayPermissionDialog {
            return OverLayPermissionDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.updateLocale()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity no dialog can be built, so an exception is thrown instead.
        return activity?.let {
            val binding =
                LayoutOverlayPermissionDialogBinding.inflate(layoutInflater)
            binding.btnGrant.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
            binding.btnCancel.setOnClickListener {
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
