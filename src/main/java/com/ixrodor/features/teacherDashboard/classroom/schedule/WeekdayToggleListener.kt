package com.ixrodor.features.teacherDashboard.classroom.schedule

import android.view.View

class WeekdayToggleListener(
    val fragment: NewSessionFragment,
    val dayIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Indices 0 to 5 pick mo through sa; every other value, including 6 and negatives, falls
        // to su. Without a binding, null is passed on.
        when (dayIndex) {
            0 -> fragment.selectDefaultWeekday(fragment.binding?.weekdayToggle?.mo)

            1 -> fragment.selectDefaultWeekday(fragment.binding?.weekdayToggle?.tu)

            2 -> fragment.selectDefaultWeekday(fragment.binding?.weekdayToggle?.we)

            3 -> fragment.selectDefaultWeekday(fragment.binding?.weekdayToggle?.th)

            4 -> fragment.selectDefaultWeekday(fragment.binding?.weekdayToggle?.fr)

            5 -> fragment.selectDefaultWeekday(fragment.binding?.weekdayToggle?.sa)

            else -> fragment.selectDefaultWeekday(fragment.binding?.weekdayToggle?.su)
        }
    }
}
