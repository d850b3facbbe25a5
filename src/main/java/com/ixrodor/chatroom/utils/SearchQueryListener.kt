package com.ixrodor.chatroom.utils

import androidx.appcompat.widget.SearchView

class SearchQueryListener() : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // runnable is shared across all instances, so any listener's change cancels another's
        // pending run.
        ViewUtil.runnable?.let { ViewUtil.handler.removeCallbacks(it) }
        /*
        The following code will wait 500ms before querying.
        A newer change within that time replaces the pending one.
         */
        ViewUtil.runnable = Runnable {
        }

        // Example: changes at 0 ms and 300 ms leave one run, at 800 ms.
        ViewUtil.handler.postDelayed(ViewUtil.runnable!!, 500)
        return true
    }
}
