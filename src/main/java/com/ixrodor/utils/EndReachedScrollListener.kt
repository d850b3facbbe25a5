/*
 * Detects when a RecyclerView inside a NestedScrollView has been scrolled to its end, then fires a
 * callback. The last scroll offset is kept in a caller-owned IntRef, so it persists between events
 * and can be reset from outside.
 */
package com.ixrodor.utils

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class EndReachedScrollListener(
    private val previousScrollY: Ref.IntRef,
    private val recyclerView: RecyclerView?,
    private val scrollView: NestedScrollView,
    private val onEndReached: () -> Unit
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only downward scrolls are checked. Upward scrolls just update the stored offset.
        if (scrollY > previousScrollY.element) {
            recyclerView?.let { recycler ->
                val lastChild = recycler.getChildAt(recycler.childCount - 1)

                // With no laid-out children, getChildAt(-1) returns null and nothing happens.
                lastChild?.let { child ->
                    val lastVisibleItemPosition = recycler.getChildAdapterPosition(child)
                    val totalItemCount = recycler.adapter?.itemCount ?: 0

                    val lastChildBottom = child.bottom + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    val nestedScrollViewHeight = scrollView.height
                    val nestedScrollViewScrollY = scrollView.scrollY

                    // Example: height 1000 and scrollY 500 give 1500. A last item at position
                    // itemCount-1 whose bottom plus margin is 1496 fires onEndReached, and later
                    // downward events at the end fire it again.
                    if (lastVisibleItemPosition == totalItemCount - 1 &&
                        lastChildBottom <= nestedScrollViewHeight + nestedScrollViewScrollY
                    ) {
                        onEndReached()
                    }
                }
            }
        }

        previousScrollY.element = scrollY
    }
}
