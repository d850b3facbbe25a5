package com.ixrodor.components

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * Adapter for exposed dropdowns. Its filter keeps every item, so the whole list shows whatever
 * text the field holds.
 */
class MstNoFilterArrayAdapter<T>(context: Context, resource: Int, private val items: List<T>) :
    ArrayAdapter<T>(context, resource, items) {

    private val noFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                values = items
                count = items.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = noFilter
}
