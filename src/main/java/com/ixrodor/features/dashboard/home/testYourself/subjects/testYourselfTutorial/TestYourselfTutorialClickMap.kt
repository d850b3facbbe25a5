/*
 * Maps the names "close" and "openFullScreen" to click signals from the tutorial's close button
 * and from the full-screen button inside its video player.
 */
package com.ixrodor.features.dashboard.home.testYourself.subjects.testYourselfTutorial

import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TestYourselfTutorialClickMap(fragment: TestYourselfTutorialFragment) :
    HashMap<String, Signal<*>>() {
    init {
        put(
            "close",
            ViewUtil.createClickSignal(fragment.binding?.btnClose)
        )
        // That button is looked up inside the video player's own view tree, not at the top of the
        // binding.
        put(
            "openFullScreen",
            ViewUtil.createClickSignal(
                fragment.binding?.mstVideoPlayer?.findViewById(
                    R.id.ibLearnFullScreen
                )
            )
        )
    }
}
