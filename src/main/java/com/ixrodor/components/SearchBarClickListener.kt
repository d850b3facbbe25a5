/*
 * Handles search bar clicks: type 0 empties the search text, passing true to setSearchText, and
 * any other type emits true on backSignal.
 */
package com.ixrodor.components

import android.view.View

class SearchBarClickListener(private val searchBar: MstSearchBar, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                searchBar.setSearchText("", true)
            }

            else -> searchBar.backSignal.emit(true)
        }
    }
}
