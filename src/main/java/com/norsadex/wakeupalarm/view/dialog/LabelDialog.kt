/*
 * Shows a full-screen, non-cancellable dialog for editing an alarm label. The field is pre-filled
 * with the current name and fully selected, so typing replaces it. OK trims the input, then either
 * shows a toast when it is empty or passes the trimmed text to the LabelListener. OK does not
 * dismiss the dialog; Cancel is the only control here that closes it.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.hideDialogNavigation
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.DialogLabelBinding
import com.norsadex.wakeupalarm.itemClick.LabelListener

class LabelDialog(var activity: Activity, var name: String, private val labelListener: LabelListener) :
    Dialog(activity) {
    private lateinit var dialogBinding: DialogLabelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context.updateLocale()
        window!!.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        hideDialogNavigation(context)
        // Together these stop outside taps and the back key from closing the dialog, so only
        // Cancel dismisses it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        //set width & height
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams

        dialogBinding = DialogLabelBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        //set label name
        dialogBinding.apply {
            textEdit.setText(name)
            // Selecting from 0 to the name length highlights the whole label; for "Work" the
            // selection is 0..4.
            textEdit.setSelection(0, name.length)
            textEdit.isSelected = true
            textEdit.ellipsize = TextUtils.TruncateAt.END
            textEdit.isSingleLine = true
            okBtn.setOnClickListener {
                // Trimming first turns input of only spaces, such as "   ", into an empty string,
                // which gets the toast.
                val text = textEdit.text.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.empty_label_edit_box_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    labelListener.onLabelOkClick(text)
                }
            }
            cancelBtn.setOnClickListener { dismiss() }
        }
    }

}
