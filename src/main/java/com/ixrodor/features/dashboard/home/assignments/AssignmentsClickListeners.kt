/*
 * Builds the assignments sheet's named click signals: "close" from the close button and
 * "openFullScreen" from the video player's full-screen button. The fragment returns this map from
 * onClickListeners.
 */
package com.ixrodor.features.dashboard.home.assignments

import android.view.View
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class AssignmentsClickListeners(view: AssignmentsFragment) :
    HashMap<String, Signal<*>>() {
    init {
        view.binding?.btnClose.let {
            put(
                "close",
                ViewUtil.createClickSignal(it)
            )
        }
        // The full-screen button is found by id inside the player view, not through the binding.
        view.binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen)
            .let {
                put(
                    "openFullScreen",
                    ViewUtil.createClickSignal(it)
                )
            }
    }
}
