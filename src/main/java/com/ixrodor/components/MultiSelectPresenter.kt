/*
 * Loads selectable items from the view's arguments in onResume, connects the view's search, back,
 * okay and select-all signals, and keeps the select-all icon and enabled state matching the
 * checked flags. Taps go through onItemSelected, which toggles an item and refreshes both.
 * onSelectionDone sorts the list and hands it back to the view inside the argument data. Until
 * onResume runs, items stays empty.
 */
package com.ixrodor.components

import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmptyString
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Job

class MultiSelectPresenter(val view: MultiSelectContract.View) : MultiSelectContract.Presenter {
    /**
     * Replaced wholesale in onResume and sorted in place by onSelectionDone.
     */
    private var items: MutableList<MultiSelectPojo> = mutableListOf()
    val signals = CompositeSignal()

    init {
        Job()
        mutableListOf<MultiSelectPojo>()
        view.setPresenter(this)
    }

    /**
     * The flag is flipped and written back before the icon and enabled state recount the checked
     * items.
     */
    override fun onItemSelected(pojo: MultiSelectPojo){
        pojo.isChecked = !pojo.isChecked
        replaceItem(items,pojo)
        updateSelectAllIcon()
        updateSelectAllState()
    }

    private fun updateSelectAllState() {
        // Passes true only while no top-level item is checked.
        view.setEnabledState(!items.any { it.isChecked })
    }

    private fun updateSelectAllIcon() {
        // Counts top-level items only. With 3 items, 3 checked gives the checked icon, 0 gives
        // unchecked, and 1 or 2 gives indeterminate. An empty list matches the first branch and
        // shows checked.
        val count = items.count { it.isChecked }
        items.map { val isChecked = it.isChecked }
        val drawableResId = when {
            count == items.size -> R.drawable.ic_new_checkbox_checked
            count == 0 -> R.drawable.ic_new_checkbox_unchecked
            else -> R.drawable.ic_new_checkbox_indeterminate
        }
        view.showCount(drawableResId)
    }

    // Replaces the entry with the same id, looking into sub-items as well; returns the top-level index or null.
    private fun replaceItem(array: MutableList<MultiSelectPojo>, replace: MultiSelectPojo): Int? {
        // Stops at the first match, so later entries that share the id are not replaced.
        array.forEachIndexed { index, data ->
            if (data.id == replace.id) {
                array[index] = replace
                return index
            }
            data.subItems?.let { subItems ->
                replaceItem(subItems.toMutableList(), replace)?.let {
                    array[index].subItems = subItems
                    return index
                }
            }
        }
        return null
    }

    private fun updateList(mu:MutableList<MultiSelectPojo>){
            // An empty list, including an empty search result, shows the loading indicator instead
            // of the list.
            if (mu.isNotEmptyList()) {
                view.showLoading(false)
                view.observeSelection(mu)
            } else {
               view.showLoading(true)
            }
    }

    override fun onResume() {
        view.initialize()
        view.getSelectedItems()?.get("search")?.let {
            (it as Signal<Any>).addSlot { seq ->
                val text = seq.toString()
                // Keeps top-level items whose option contains the text, ignoring case. The slot
                // reads items when it fires, so it sees the list that is loaded further down.
                val filtered = if (text.isEmptyString()) items else {
                    val i = mutableListOf<MultiSelectPojo>()
                    items.map {
                        if(it.option.uppercase().contains(text.uppercase())) {
                            i.add(it)
                        }
                    }
                    i
                }
                updateList(filtered)
            }
            signals.add(it as Signal<*>)
        }

        view.getClickData().let {
            it["back"]?.let {
                (it as Signal<Any>).addSlot {
                    onSelectionDone()
                }
            }
            it["okay"]?.let { meta ->
                (meta as Signal<Any>).addSlot {
                    onSelectionDone()
                }
            }
            it["selectAll"]?.let {
                (it as Signal<Any>).addSlot {
                    // With 2 of 3 items checked, allChecked is false, so every item and sub-item
                    // gets checked. The items are all cleared only when all 3 are checked.
                    val allChecked = items.count { it.isChecked } == items.size
                    items.map { it.setSelectedRecursively(!allChecked) }
                    updateList(items)
                    updateSelectAllState()
                    updateSelectAllIcon()
                    view.hideLoading()
                }
            }
        }

        val data = view.getArguments()?.getSerializableCompat("MULTI_SELECT", MultiSelectData::class.java)
            // Missing arguments or a missing selectItems list leave an empty list.
            items = data?.selectItems?.toMutableList() ?: mutableListOf()
            updateSelectAllIcon()
            updateList(items)
           view.showMessage(data?.title?.toString() ?: "")
            updateSelectAllState()
            view.hideLoading()
    }

    override fun onSelectionDone() {
        val data = view.getArguments()?.getSerializableCompat("MULTI_SELECT", MultiSelectData::class.java)
        // The sort is in place, so the presenter's own list keeps the descending order afterwards.
        if (items.size > 1) {
            items.sortByDescending { it.option }
        }
            data?.selectItems = items
            view.showData(data)
    }
    companion object {
        /**
         * Sets the flag depth-first on every descendant. A null subItems list ends that branch.
         */
        fun MultiSelectPojo.setSelectedRecursively(isSelected: Boolean) {
            this.isChecked = isSelected
            this.subItems?.forEach { subItem ->
                subItem.setSelectedRecursively(isSelected)
            }
        }
    }
}
