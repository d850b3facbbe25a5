/*
 * Makes a section item react to touch: each touch-down reports its holder to the adapter as the
 * changed section, and every event is consumed by returning true.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2.helper.adapter

import android.view.MotionEvent
import android.view.View

class ItemHolderTouchListener(
    private val adapter: TestpaperSectionAdapter,
    private val viewHolder: TestpaperSectionAdapter.ItemViewHolder
) : View.OnTouchListener {
    override fun onTouch(
        view: View?,
        event: MotionEvent?
    ) = (true).apply {
        event!!.apply {
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> adapter.onSectionChanged(
                    viewHolder,
                )
            }
        }
    }
}
