/*
 * Builds named click signals for the teaching resource sheet's close button and the player's
 * full-screen button, from the fragment's binding at construction time.
 */
package com.ixrodor.features.teacherDashboard.home.teachingResource

import android.view.View
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TeachingResourceClickListeners(
    fragment: TeachingResourceFragment
) : HashMap<String, Signal<*>>() {
    init {
        this["close"] = ViewUtil.createClickSignal(fragment.binding?.btnClose)
        this["openFullScreen"] =
            ViewUtil.createClickSignal(
                fragment.binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen)
            )
    }
}
