/*
 * Calls onEndReached while a NestedScrollView that holds a RecyclerView is scrolled downward past
 * the point where the list's end becomes reachable.
 */
package com.ixrodor.utils

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class NestedRecyclerScrollListener {
    companion object {
        fun attachScrollListener(
            scrollView: NestedScrollView?,
            recyclerView: RecyclerView,
            onEndReached: () -> Unit
        ) {
            // Each attach call keeps its own lastScrollY, so only downward moves count.
            var lastScrollY = 0
            scrollView?.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    // Notify when a downward scroll reaches the end of the list
                    if (scrollY > lastScrollY &&
                        scrollY >= recyclerView.measuredHeight - scrollView.measuredHeight
                    ) {
                        onEndReached()
                    }
                    lastScrollY = scrollY
                }
            )
        }
    }

}
