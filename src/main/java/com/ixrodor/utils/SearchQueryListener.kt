/*
 * Debounces search-box typing through ViewUtil's shared main-thread handler. Each text change
 * cancels the pending runnable and posts a new one 500 ms later, so only text left unchanged for
 * 500 ms is handled.
 */
package com.ixrodor.utils

import androidx.appcompat.widget.SearchView

class SearchQueryListener : SearchView.OnQueryTextListener {
    private val onSearch: ((String) -> Unit)? = null

    /**
     * A submit is consumed without any further action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    // debounce the query so that only the latest text is handled
    override fun onQueryTextChange(newText: String): Boolean {
        if(ViewUtil.runnable != null){
            ViewUtil.mainHandler.removeCallbacks(ViewUtil.runnable!!)
        }

        ViewUtil.runnable = Runnable { onSearch?.invoke(newText) }
        ViewUtil.mainHandler.postDelayed(ViewUtil.runnable!!,500)
        return true
    }
}
