package com.ixrodor.features.parentDashboard.home.activityPlatfrom

import android.view.View

import com.ixrodor.databinding.FragmentDashboardActivityBinding
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

import java.util.HashMap

/**
 * Maps "close" and "openFullScreen" to click signals of the activity-on-platform sheet; the
 * full-screen button lives inside the player's own layout.
 */
class ActivityPlatformClickListeners(binding: FragmentDashboardActivityBinding?) : HashMap<String, Signal<*>>() {
    init {
        put("close", ViewUtil.createClickSignal(binding?.btnClose))
        put("openFullScreen", ViewUtil.createClickSignal(binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen)))
    }
}
