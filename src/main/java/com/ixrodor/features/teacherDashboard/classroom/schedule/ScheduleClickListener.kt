/*
 * A click handler fixed to one day index that passes the matching weekday toggle from the
 * fragment's week-day layout to the fragment's selectDefaultWeekday.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import android.view.View

class ScheduleClickListener(
    val fragment: NewSessionFragment,
    val dayIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Index 0 is Monday through 5 for Saturday; 6 and any other value, negative ones included,
        // fall to Sunday. While binding is null, the fragment is passed null.
        when (dayIndex) {
            0 -> fragment.selectDefaultWeekday(fragment.binding?.weekDayLayout?.tbMonday)

            1 -> fragment.selectDefaultWeekday(fragment.binding?.weekDayLayout?.tbTuesday)

            2 -> fragment.selectDefaultWeekday(fragment.binding?.weekDayLayout?.tbWednesday)

            3 -> fragment.selectDefaultWeekday(fragment.binding?.weekDayLayout?.tbThursday)

            4 -> fragment.selectDefaultWeekday(fragment.binding?.weekDayLayout?.tbFriday)

            5 -> fragment.selectDefaultWeekday(fragment.binding?.weekDayLayout?.tbSaturday)

            else -> fragment.selectDefaultWeekday(fragment.binding?.weekDayLayout?.tbSunday)
        }
    }
}
