/*
 * Shows quick-reply templates in a RecyclerView. Tapping a row's text selects that row and slides
 * in its send button, and each row has a delete button. The selection lives in selectedPosition,
 * and each change calls notifyDataSetChanged so every bound row works out again whether it shows
 * the button. A send tap hands the row's views to onTemplateClick and blocks new selections for 5
 * s. addTemplate and removeTemplate change the shared list, notify the adapter and save the whole
 * list through PreferenceClass.
 */
package com.norsadex.wakeupalarm.afterCall

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.AlarmApplication
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.beGone
import com.norsadex.wakeupalarm.common.beVisible

import me.thanel.swipeactionview.MultiSwipeActionView
import me.thanel.swipeactionview.SwipeActionView
import me.thanel.swipeactionview.SwipeGestureListener

/**
 * templateList is changed in place by addTemplate and removeTemplate, so the caller's list object
 * sees every insert and removal.
 */
class TemplateAdapter(
    private val templateList: MutableList<QuickReplyTemplate>,
    private val onDeleteClick: (Int) -> Unit,
    private val listener: SelectionListener,
    private val onTemplateClick: (QuickReplyTemplate, TextView, MultiSwipeActionView, TextView) -> Unit
) : RecyclerView.Adapter<TemplateAdapter.ViewHolder>() {

    /**
     * isSending is true from a send tap until 5 s later. selectedPosition is the selected row index,
     * or -1 when no row is selected.
     */
    private var isSending = false
    private var selectedPosition = -1

    /**
     * This is an inner class so its click listeners can read and write the adapter's isSending
     * flag and templateList.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTemplate: TextView = view.findViewById(R.id.tvTemplate)
        val swipeView: SwipeActionView = view.findViewById(R.id.swipe_view)
        val multiSwipeView: MultiSwipeActionView = view.findViewById(R.id.multi_swipe_view)
        val llUpper: LinearLayout = view.findViewById(R.id.llUpper)
        val btnDelete: TextView = view.findViewById(R.id.btnDelete)
        val btnSend: TextView = view.findViewById(R.id.btnSend)
        val root: ConstraintLayout = view.findViewById(R.id.root)

        init {
            btnDelete.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so it reflects any rows
                // added or removed since this holder was bound. The delete tap itself only reports
                // the position and then swings the swipe view back after 10 ms.
                onDeleteClick(adapterPosition)
                resetSwipe(10)
            }

            btnSend.setOnClickListener {
                // While the flag is true, taps on a row's text that would move the selection are
                // ignored.
                isSending = true
                // The text view, the multi-swipe view and the send button are passed so the
                // callback can change this row's views directly.
                onTemplateClick(templateList[adapterPosition], tvTemplate, multiSwipeView, btnSend)
                // Each tap posts its own reset, so a second tap does not extend the block. For
                // example, taps at 0 s and 3 s clear the flag at 5 s, not at 8 s.
                Handler().postDelayed({
                    isSending = false
                }, 5000)

            }

            // Neither swipe direction triggers an action; the row's buttons do the work.
            swipeView.setSwipeGestureListener(object : SwipeGestureListener {
                override fun onSwipedLeft(swipeActionView: SwipeActionView): Boolean {
                    return false
                }

                override fun onSwipedRight(swipeActionView: SwipeActionView): Boolean {
                    return false
                }
            })
        }

        /**
         * The default is 500 ms, while the delete button passes 10 ms.
         */
        private fun resetSwipe(delay: Long = 500) {
            swipeView.animateToOriginalPosition(delay)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_template, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTemplate.isSelected = true
        holder.tvTemplate.text = templateList[position].message

        // Only the row whose position equals selectedPosition shows the send button; -1 matches no
        // row, so every row hides it. The button starts one width to the right and slides in over
        // 100 ms.
        if (selectedPosition == holder.adapterPosition) {
            // Every notifyDataSetChanged rebinds the selected row, so changeUI can run many times
            // for the same selection.
            listener.changeUI()
            holder.tvTemplate.isActivated = true
            holder.btnSend.beVisible()
            // For example, a 120 px wide button starts at translationX 120 and eases to 0.
            holder.btnSend.translationX = holder.btnSend.width.toFloat()
            holder.btnSend.beVisible()
            holder.btnSend.animate().translationX(0f).setDuration(100)
                .setInterpolator(DecelerateInterpolator()).start()
        } else {
            holder.tvTemplate.isActivated = false
            holder.btnSend.beGone()

        }

        // The flag is cleared on the first bind that sees it, so only that one row nudges 200 px
        // left and back, over 500 ms each way.
        if (PreferenceClass(AlarmApplication.instance).isFirstTimeCDO) {
            PreferenceClass(AlarmApplication.instance).isFirstTimeCDO = false
            holder.llUpper.animate().translationX(-200f).setDuration(500).withEndAction {
                holder.llUpper.animate().translationX(0f).setDuration(500).start()
            }.start()
        }

        holder.tvTemplate.setOnClickListener {
            // A tap on the row that is already selected does nothing. Any other row becomes
            // selected unless a send is in progress, and the full rebind hides the old row's
            // button and shows the new one's.
            if (selectedPosition == holder.adapterPosition) return@setOnClickListener
            if (!isSending) {
                selectedPosition = holder.adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = templateList.size

    /**
     * Clears the selection so that every row hides its send button on the rebind.
     */
    fun updateSendVisibility() {
        selectedPosition = -1
        notifyDataSetChanged()

    }

    fun addTemplate(newTemplate: QuickReplyTemplate, rvTemplate: RecyclerView) {
        templateList.add(newTemplate)
        // The new item is always last. For example, with 3 templates the insert is reported at
        // index 3.
        notifyItemInserted(templateList.size - 1)
        PreferenceClass(AlarmApplication.instance).saveTemplates(templateList)
        // Posting the scroll lets it run after the RecyclerView has handled the insertion.
        rvTemplate.post {
            rvTemplate.smoothScrollToPosition(templateList.size - 1)
        }
    }

    fun removeTemplate(position: Int) {
        // Positions outside the list, including -1, are ignored, and nothing is saved in that
        // case.
        if (position in templateList.indices) {
            // For example, if row 4 is selected, removing row 2 moves the selection to 3, and
            // removing row 4 clears it.
            templateList.removeAt(position)
            // The selection follows its row, and goes with it when that row is removed.
            if (position == selectedPosition) selectedPosition = -1 else if (position < selectedPosition) selectedPosition--
            notifyItemRemoved(position)
            PreferenceClass(AlarmApplication.instance).saveTemplates(templateList)
        }
    }
}
