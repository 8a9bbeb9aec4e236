/*
 * A full-screen confirmation dialog that shows a title and message from the caller and cannot be
 * cancelled. OK and Cancel each notify DeleteListener first and then dismiss, so the listener runs
 * while the dialog is still showing. Back presses and outside touches are ignored, so the user can
 * leave only through a button.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.norsadex.wakeupalarm.common.hideDialogNavigation
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.DialogDeleteBinding
import com.norsadex.wakeupalarm.itemClick.DeleteListener

class DeleteDialog(
    var activity: Activity,
    val title: String,
    val msg: String,
    private var deleteListener: DeleteListener
) : Dialog(activity) {

    private lateinit var dialogBinding:DialogDeleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context.updateLocale()
        // While this window is visible, the lock screen may still activate with the screen on.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        // A transparent window background lets only the layout's own drawables show.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        this.hideDialogNavigation(context)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // The window is stretched to fill the screen, and the attributes are assigned back because
        // editing the returned object alone is not applied.
        val wlmp = window?.attributes
        wlmp?.width = WindowManager.LayoutParams.MATCH_PARENT
        wlmp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = wlmp

        dialogBinding = DialogDeleteBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        dialogBinding.dialogTitleText.text = title
        dialogBinding.dialogMsgText.text=msg

        dialogBinding.okBtn.setOnClickListener {
            deleteListener.onDeleteOKClick()
            dismiss()
        }
        dialogBinding.cancelBtn.setOnClickListener {
            deleteListener.onDeleteCancelClick()
            dismiss()
        }
    }
}
