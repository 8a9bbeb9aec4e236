/*
 * Lists languages with a radio button each, checked from the model's isSelected. Taps on the radio
 * button, the container or the whole row all report the holder's current position to the listener.
 * The adapter never changes selection itself; the caller applies it by passing new models to
 * updateItems.
 */
package com.norsadex.wakeupalarm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.databinding.ItemLanguageBinding
import com.norsadex.wakeupalarm.itemClick.LanguageListener
import com.norsadex.wakeupalarm.model.LanguageModel

class LanguageAdapter(
    private var languageData: List<LanguageModel>,
    private val languageListener: LanguageListener?
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Null until the first view holder is created, then set to the parent's context.
     */
    var context: Context? = null

    inner class ViewHolder(private val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dataModel: LanguageModel) {
            binding.languageText.text = dataModel.language
            binding.radioButtonSelect.isChecked = dataModel.isSelected
            // Set the click listener on the radio button and container view
            binding.radioButtonSelect.setOnClickListener {
                // The listener must be non-null when a tap happens, or the !! throws.
                // adapterPosition is read at tap time, not at bind time.
                languageListener!!.onLanguageClick(adapterPosition)
            }
            binding.container.setOnClickListener {
                languageListener!!.onLanguageClick(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(languageData[position])
        // A row-level listener is added on top of the two set in bind, and it also reads the
        // position at tap time.
        holder.itemView.setOnClickListener {
            languageListener!!.onLanguageClick(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return languageData.size
    }

    /**
     * Replaces the list reference and rebinds every row, which is how new isSelected states become
     * visible.
     */
    fun updateItems(languageList: List<LanguageModel>) {
        languageData = languageList
        notifyDataSetChanged()
    }
}
