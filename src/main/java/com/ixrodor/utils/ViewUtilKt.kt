/*
 * Raises a ViewPager2's swipe threshold. It reads the pager's private mRecyclerView field by
 * reflection and multiplies that RecyclerView's mTouchSlop by 7.
 */
package com.ixrodor.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Custom Extension functions
fun ViewPager2.adjustPagerFlingSensitivity() {
    val recyclerViewClass = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewClass.isAccessible = true

    val recyclerView = recyclerViewClass.get(this@adjustPagerFlingSensitivity) as RecyclerView

    val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlop.isAccessible = true

    val defaultTouchSlop = touchSlop.get(recyclerView)
    // For example, a slop of 8 px becomes 56 px, so a drag must travel seven times further before
    // paging starts.
    touchSlop.set(recyclerView, (defaultTouchSlop as Int) * 7)
}
