/*
 * Shows a full-width rating dialog on a transparent window that starts at four stars and reports
 * the user's choice to the listener it is given. onCreate sets up the window first, then inflates
 * the binding and wires both buttons. Each button calls the listener and then dismisses, while
 * tapping outside or pressing back closes it without any listener call.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.hideDialogNavigation
import com.norsadex.wakeupalarm.databinding.DialogRateUsBinding
import com.norsadex.wakeupalarm.onclick.OnRateListener

class RatingDialog(context: Context, private val rateListener: OnRateListener) : Dialog(context) {
    private lateinit var dialogBinding: DialogRateUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        this.hideDialogNavigation(context)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what makes the window take the new width and height.
        window?.attributes = wlp
        dialogBinding = DialogRateUsBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        // If the user taps rate without touching the bar, the listener receives 4f.
        dialogBinding.ratingBar.rating = 4f
        dialogBinding.ratingBar.setFilledDrawableRes(R.drawable.rate_select)
        dialogBinding.ratingBar.setEmptyDrawableRes(R.drawable.rate_unselect)
        dialogBinding.rateBtn.setOnClickListener {
            rateListener.onRatingClick(dialogBinding.ratingBar.rating)
            dismiss()
        }
        dialogBinding.cancelBtn.setOnClickListener {
            rateListener.onRateCloseClick()
            dismiss()
        }
    }
}
