/*
 * Renders world-clock rows, each with a scrolling city name, a line with the day and the UTC
 * offset, and a TextClock set to the entry's time zone. The adapter keeps its own copy of the
 * entries, which submitList refills. Long-pressing a row tints its three texts with the primary
 * color and hands the trimmed city name to onLongPress. Every bind resets those colors, so the
 * highlight lasts only until the row is rebound.
 */
package com.norsadex.wakeupalarm.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.extractTimeOffset
import com.norsadex.wakeupalarm.common.getFormattedDay
import com.norsadex.wakeupalarm.databinding.ItemWorldClockBinding
import com.norsadex.wakeupalarm.model.WorldClockModel

class WorldClockAdapter(
    var context: Context,
    val onLongPress: (String) -> Unit,
    var isFromCDO: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This private copy is filled only by submitList, so later edits to the caller's list do not
     * reach the adapter.
     */
    private val worldClockModel = ArrayList<WorldClockModel>()
    /**
     * isShowSeconds is read on each bind, so a change to that setting shows once the rows are
     * rebound.
     */
    val preferenceClass = PreferenceClass(context)

    inner class ClockViewHolder(itemCity: ItemWorldClockBinding) :
        RecyclerView.ViewHolder(itemCity.root) {
        val clockBinding: ItemWorldClockBinding = itemCity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The item is inflated with no parent, so the layout_ attributes on the item's root are
        // not applied.
        return ClockViewHolder(
            ItemWorldClockBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = worldClockModel[position]
        // onCreateViewHolder only creates ClockViewHolder, so this branch handles every row.
        when (holder) {
            is ClockViewHolder -> {
                // isFromCDO is read at bind time, so changing it affects only rows that are bound
                // afterwards.
                holder.clockBinding.container.backgroundTintList =
                    ContextCompat.getColorStateList(
                        holder.clockBinding.container.context,
                        if (isFromCDO) R.color.cdo_card_background else R.color.card_background
                    )

                // A marquee needs the view selected, on a single line, with MARQUEE ellipsize, so
                // that long city names scroll rather than being cut off.
                holder.clockBinding.cityNameText.isSelected = true
                holder.clockBinding.cityNameText.ellipsize = TextUtils.TruncateAt.MARQUEE
                holder.clockBinding.cityNameText.setSingleLine(true)
                holder.clockBinding.cityNameText.text = model.city.toString().trim()
                // timeZoneID must be non-null here, and a null ID throws. The line reads as the
                // formatted day, a comma, then the offset taken from the trimmed timeZone text.
                holder.clockBinding.subText.text = context.getFormattedDay(
                    model.timeZoneID!!
                ) + ", " + extractTimeOffset(model.timeZone.toString().trim())
                // The clock shows local time in this zone rather than device time.
                holder.clockBinding.textClock.timeZone = model.timeZoneID
                // A 12-hour pattern with or without seconds gives, for example, "09:05:07 PM" or
                // "09:05 PM".
                if (preferenceClass.isShowSeconds) {
                    holder.clockBinding.textClock.format12Hour = "hh:mm:ss a"
                } else {
                    holder.clockBinding.textClock.format12Hour = "hh:mm a"
                }
                // Colors are reset on every bind because a recycled holder may still carry the
                // long-press highlight.
                holder.clockBinding.cityNameText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_primary
                    )
                )
                holder.clockBinding.subText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_secondary
                    )
                )
                holder.clockBinding.textClock.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_primary
                    )
                )

                // Returning false leaves the long press unconsumed, so no long-press haptic
                // feedback follows from this handler.
                holder.clockBinding.container.setOnLongClickListener {
                    holder.clockBinding.cityNameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_primary
                        )
                    )
                    holder.clockBinding.subText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_primary
                        )
                    )
                    holder.clockBinding.textClock.setTextColor(
                        ContextCompat.getColor(context, R.color.color_primary)
                    )
                    // The callback receives the same trimmed city text that the row displays.
                    onLongPress.invoke(model.city.toString().trim())
                    false
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return worldClockModel.size
    }

    /**
     * The list is cleared and then copied in, so any earlier entries are dropped before all rows
     * refresh.
     */
    fun submitList(newList: ArrayList<WorldClockModel>) {
        worldClockModel.clear()
        worldClockModel.addAll(newList)
        notifyDataSetChanged()
    }
}
