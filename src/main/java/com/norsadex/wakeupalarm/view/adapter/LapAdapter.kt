/*
 * Shows laps in a RecyclerView, one row per LapModel, with a localized label plus the lap number,
 * the lap's own time and the running total, both times passed through formatTimeCompact. The list
 * is replaced all at once by updateLaps, which redraws every row. LapViewHolder is an inner class
 * so that bind can use the adapter's context to look up the label string.
 */
package com.norsadex.wakeupalarm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.formatTimeCompact
import com.norsadex.wakeupalarm.databinding.ItemLapBinding
import com.norsadex.wakeupalarm.model.LapModel

class LapAdapter(
    var context: Context,
    private var lapModels: List<LapModel>
) : RecyclerView.Adapter<LapAdapter.LapViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LapViewHolder {
        val binding = ItemLapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LapViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LapViewHolder, position: Int) {
        holder.bind(lapModels[position])
    }

    override fun getItemCount(): Int = lapModels.size

    /**
     * The adapter keeps this list reference itself rather than a copy, so later changes to that
     * list reach the screen only after another notify. No per-item diff is computed, so every row
     * is rebound.
     */
    fun updateLaps(newLapModels: List<LapModel>) {
        lapModels = newLapModels
        notifyDataSetChanged()
    }

    inner class LapViewHolder(private val binding: ItemLapBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(lapModel: LapModel) {
            // The label is followed by a space and the number, so lap 3 shows the lap_text string,
            // then " 3".
            binding.lapNumber.text = context.getString(R.string.lap_text)+" "+lapModel.number.toString()
            binding.elapsedTime.text = formatTimeCompact(lapModel.lapTime)
            binding.totalTime.text = formatTimeCompact(lapModel.totalTime)
        }
    }
}
