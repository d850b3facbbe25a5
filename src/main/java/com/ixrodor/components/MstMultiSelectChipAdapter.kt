/*
 * Shows each MultiSelectPojo as a chip labelled with its option. The close icon appears only in
 * multi-select mode. Each chip's close click goes to a MultiSelectClickListener built from this
 * adapter and the bound item.
 */
package com.ixrodor.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal

class MstMultiSelectChipAdapter(
    items: ArrayList<MultiSelectPojo?>,
    val multiSelect: Boolean
) :
    RecyclerView.Adapter<MstMultiSelectChipAdapter.MultiSelectChipViewHolder>() {

    /**
     * The caller's list is kept by reference, not copied, so outside changes need a notify call to
     * show.
     */
    val items: ArrayList<MultiSelectPojo?> = items

    val selectionSignal = Signal<Any>()

    interface MultiSelectChipItemView

    inner class MultiSelectChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        MultiSelectChipItemView {
        val chip = itemView.findViewById<Chip>(R.id.chipSelect)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MultiSelectChipViewHolder, position: Int) {

        // A null entry still binds, showing empty text and passing null to the listener.
        val item = items[position]
        item.run {
            val chipText = this?.option
            holder.chip.apply {
                text = chipText
                isCloseIconVisible = multiSelect
                // The listener is replaced on every bind, so a recycled holder acts on its current
                // item.
                setOnCloseIconClickListener(MultiSelectClickListener(this@MstMultiSelectChipAdapter, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectChipViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.multi_select_chip_item, parent, false)
        return MultiSelectChipViewHolder(itemView)
    }
}
