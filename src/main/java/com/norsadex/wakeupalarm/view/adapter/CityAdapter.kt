/*
 * Shows a sectioned city list: entries with no cityData are drawn as header rows, and the rest as
 * city rows. submitList replaces every entry and rebinds the list. getPositionForSection finds the
 * row of a header label, and a tap on a city reports its row position to the listener.
 */
package com.norsadex.wakeupalarm.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.databinding.ItemCityBinding
import com.norsadex.wakeupalarm.databinding.ItemHeaderBinding
import com.norsadex.wakeupalarm.itemClick.CitySelectListener
import com.norsadex.wakeupalarm.model.CitySectionHeader

class CityAdapter(var citySelectListener: CitySelectListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_ITEM = 1
    private val citySections: MutableList<CitySectionHeader> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        // The kind of each row is decided only by whether cityData is null.
        return if (citySections[position].cityData == null) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CityViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val header: CitySectionHeader = citySections[position]
        if (holder is HeaderViewHolder) {
            holder.headerBinding.headerTitle.text = header.header
        } else if (holder is CityViewHolder) {
            // City rows require non-null cityData and city, or the !! throws; the name is shown
            // trimmed.
            holder.cityBinding.cityNameText.text = header.cityData!!.city!!.trim()
            holder.itemView.setOnClickListener {
                // The position counts header rows too, so it is an index into the full section
                // list, not into cities alone.
                citySelectListener?.onCityClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return citySections.size
    }

    /**
     * Entries are copied into the internal list, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun submitList(newSections: List<CitySectionHeader>) {
        citySections.clear()
        citySections.addAll(newSections)
        this.notifyDataSetChanged()
    }


    /**
     * Scans in order and returns the first header equal to sectionIndex. Entries with a null
     * header are skipped, and -1 means no header matched.
     */
    fun getPositionForSection(sectionIndex: String): Int {
        for (i in citySections.indices) {
            if (citySections[i].header != null) {
                if (citySections[i].header == sectionIndex) {
                    return i
                }
            }
        }
        return -1
    }

    inner class HeaderViewHolder(val headerBinding: ItemHeaderBinding) : RecyclerView.ViewHolder(
        headerBinding.root)

    inner class CityViewHolder(val cityBinding: ItemCityBinding) : RecyclerView.ViewHolder(cityBinding.root)
}
