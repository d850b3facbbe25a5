/*
 * Routes a card click to one of the card adapter's three signals, emitting the item held at the
 * captured position.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.adapters

import android.view.View

// action selects which adapter signal receives the clicked item
class CardClickListener(val adapter: TeacherAnnouncementCardRecyclerAdapter, val position: Int, val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                adapter.reportSignal.emit(adapter.items[position]!!)
            }
            1 -> {
                adapter.editSignal.emit(adapter.items[position]!!)
            }
            else -> {
                // Any action other than 0 or 1 emits on stopSignal; the !! throws if the item at
                // that position is null.
                adapter.stopSignal.emit(adapter.items[position]!!)
            }
        }
    }
}
