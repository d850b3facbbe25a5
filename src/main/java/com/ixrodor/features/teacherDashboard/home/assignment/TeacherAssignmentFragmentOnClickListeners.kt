/*
 * Maps "close" to a click signal on the close button and "openFullScreen" to one on the player's
 * full-screen button. Both views are read from the fragment's binding once, at construction.
 */
package com.ixrodor.features.teacherDashboard.home.assignment

import android.view.View
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TeacherAssignmentFragmentOnClickListeners(fragment: TeacherAssignmentFragment) :
    HashMap<String, Signal<*>>() {
    init {
        put("close", ViewUtil.createClickSignal(fragment.binding?.btnClose))
        put(
            "openFullScreen",
            ViewUtil.createClickSignal(
                fragment.binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen)
            )
        )
    }
}
