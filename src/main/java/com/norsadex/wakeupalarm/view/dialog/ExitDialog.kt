/*
 * A full-screen exit confirmation that cannot be cancelled. Only the yes button calls
 * OnExitListener.onExitClick, and it then dismisses. The no button just dismisses, so the caller
 * hears nothing on refusal. Back presses and outside touches are ignored, so one of the two
 * buttons must be pressed.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.norsadex.wakeupalarm.common.hideDialogNavigation
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.DialogExitAppBinding
import com.norsadex.wakeupalarm.onclick.OnExitListener

class ExitDialog(
    context: Context,
    private val exitListener: OnExitListener
) : Dialog(context)  {

    private lateinit var dialogBinding: DialogExitAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While this dialog is visible, the lock screen may still activate with the screen on.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        context.updateLocale()
        this.hideDialogNavigation(context)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // The window is stretched to fill the screen, and the attributes are assigned back so the
        // window applies them.
        val wlmp = window?.attributes
        wlmp?.width = WindowManager.LayoutParams.MATCH_PARENT
        wlmp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = wlmp

        dialogBinding = DialogExitAppBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        // The listener runs before dismiss, while the dialog is still showing.
        dialogBinding.yesBtn.setOnClickListener {
            exitListener.onExitClick()
            dismiss()
        }
        dialogBinding.noBtn.setOnClickListener {
            dismiss()
        }
    }
}
