package com.ixrodor.features.dashboard.home.learnRevise

import android.view.View
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

/**
 * Click signals of the learn/revise dialog, keyed by:
 * - close: the close button.
 * - openFullScreen: the video player's full-screen button.
 */
class LearnReviseClickListeners(fragment: LearnReviseFragment) :
    HashMap<String, Signal<*>>() {
    init {
        // This reads the fragment's binding, so build it only after onCreateView; before that
        // every binding lookup here is null.
        this["close"] = ViewUtil.createClickSignal(fragment.binding?.btnClose)
        this["openFullScreen"] =
            ViewUtil.createClickSignal(fragment.binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen))
    }
}
