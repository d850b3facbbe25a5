/*
 * Maps the classroom popup's close button and video fullscreen button to click signals, keyed
 * "close" and "openFullScreen".
 */
package com.ixrodor.features.parentDashboard.home.activityPlatfrom

import android.view.View

import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

import java.util.HashMap

class ActivityClassroomOnClickListeners(binding: ActivityClassroomFragment) : HashMap<String, Signal<*>>() {
    init {
        put("close", ViewUtil.createClickSignal(binding.binding?.btnClose))
        // The fullscreen button is looked up by its id inside the video player view.
        put("openFullScreen", ViewUtil.createClickSignal(binding.binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen)))
    }
}
