/*
 * Handles clicks for two adapters: a chip click in multi-select mode removes that item from the
 * chip list and emits it, while a header click toggles an item's sub-list and flips its icon.
 */
package com.ixrodor.components

import android.view.View
import com.ixrodor.utils.ViewUtil

class MultiSelectClickListener : View.OnClickListener {

    /**
     * Set by the constructor: 0 for a chip adapter target, 1 for a view holder target.
     */
    private val kind: Int
    private val item: MultiSelectPojo?
    private val target: Any?

    constructor(item: MultiSelectPojo, holder: MultiSelectAdapter.MultiSelectViewHolder) {
        kind = 1
        this.item = item
        this.target = holder
    }

    constructor(adapter: MstMultiSelectChipAdapter, item: MultiSelectPojo?) {
        kind = 0
        this.item = item
        this.target = adapter
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = target as MstMultiSelectChipAdapter
                if (adapter.multiSelect) {
                    val tempList = adapter.items
                    var positionToRemove = -1
                    for ((id, _, _, _, _) in tempList.filterNotNull()) {
                        if (id == item?.id) {
                            // The position is the index in the full list, nulls included; with
                            // items [A, null, B], clicking B removes at 2.
                            positionToRemove = tempList.indexOfFirst { i -> i?.id == item?.id }
                            break
                        }
                    }
                    val isExists: Boolean = tempList.contains(item)
                    if (isExists) {
                        tempList.remove(item)
                        adapter.notifyItemRemoved(positionToRemove)
                    }
                    // The item is emitted even when it was not in the list.
                    adapter.selectionSignal.emit(item)
                }
            }

            else -> {
                val holder = target as MultiSelectAdapter.MultiSelectViewHolder
                // A null visible counts as false, so the first click expands.
                item!!.visible = !(item.visible ?: false)
                ViewUtil.toggleView(holder.subRecyclerView, item.visible!!)
                // A scaleY of -1 mirrors the icon vertically while expanded.
                holder.minimizeIcon.scaleY = if (item.visible!!) -1F else 1F
            }
        }
    }
}
