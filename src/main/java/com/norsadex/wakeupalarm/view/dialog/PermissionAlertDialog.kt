/*
 * Shows a Material dialog listing the phone-call and notification permissions that are still
 * missing, and reports the user's choice through a Boolean callback set by setCallBack. Grant
 * reports true and clears the callback before dismissing. Cancel, back presses and outside taps
 * reach onCancel or onDismiss, which report false while a callback is still set.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.checkNotificationPermissions
import com.norsadex.wakeupalarm.common.checkPhoneCallPermissions
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.LayoutPermissionDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionAlertDialog : DialogFragment() {

    private var callback: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(): PermissionAlertDialog {
            return PermissionAlertDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.updateLocale()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val binding =
                LayoutPermissionDialogBinding.inflate(layoutInflater)

            // Each group is shown only when its permission check returns false; with notifications
            // granted but phone calls not, only the phone-call group appears.
            binding.phoneCallGroup.isVisible = !it.checkPhoneCallPermissions()
            binding.notificationGroup.isVisible = !it.checkNotificationPermissions()

            binding.btnGrant.setOnClickListener {
                // Grant reports true, and the callback is dropped so the onDismiss that follows
                // reports nothing.
                callback?.invoke(true)
                callback = null
                dismiss()
            }

            // Cancel makes no callback of its own; the false answer comes from onDismiss.
            binding.btnCancel.setOnClickListener {
                dismiss()
            }

            MaterialAlertDialogBuilder(it, R.style.DialogTheme)
                .setView(binding.root)
                .create()
        }
            ?: throw Exception("Activity must not be null")
    }

    fun setCallBack(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    /**
     * A back press or a tap outside lands here and reports false while a callback is set.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.invoke(false)
    }

    /**
     * Runs for every close, including Grant and Cancel buttons; after Grant there is no callback
     * left to receive false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke(false)
    }

}
