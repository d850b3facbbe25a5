/*
 * Maps the keys "close" and "openFullScreen" to click signals built from the fragment's views. The
 * binding must already be inflated, otherwise both views passed in are null.
 */
package com.ixrodor.features.dashboard.home.testYourself.testpaper

import android.view.View

import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil

import java.util.HashMap

import com.ixrodor.utils.signal.Signal

internal class TestpaperTeacherPopUpFragmentOnClickListeners(
    fragment: TestpaperTeacherPopUpFragment
) : HashMap<String, Signal<out Any>>() {

    init {
        this["close"] = ViewUtil.createClickSignal(
            fragment.binding?.btnClose
        )

        // Finds the full-screen button inside the video player's own view hierarchy.
        this["openFullScreen"] = ViewUtil.createClickSignal(
            fragment.binding?.mstVideoPlayer?.findViewById<View>(
            R.id.ibLearnFullScreen
        ))
    }
}
