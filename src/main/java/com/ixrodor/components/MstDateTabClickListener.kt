/*
 * Moves an MstDateTab one week back or forward and emits the new week's start date, as an ISO
 * date, on that arrow's signal.
 */
package com.ixrodor.components

import android.view.View
import com.ixrodor.utils.InteractionDateTimeUtil

class MstDateTabClickListener(private val tab: MstDateTab, private val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        // 0 moves back a week, any other action moves forward
        when (action) {
            0 -> {
                tab.shiftWeek(false)
                // shiftWeek must run first, because the boundary is read from the calendar it just
                // changed; both arrows send the week start.
                val boundary = MstDateTab.formatWeekBoundary(tab.calendar, isStart = true)
                tab.leftArrowSignal.emit(InteractionDateTimeUtil.toIsoDate(boundary))
            }

            else -> {
                tab.shiftWeek(true)
                val boundary = MstDateTab.formatWeekBoundary(tab.calendar, isStart = true)
                tab.rightArrowSignal.emit(InteractionDateTimeUtil.toIsoDate(boundary))
            }
        }
    }
}
