/*
 * A string-keyed map of click signals, built once from the fragment's current binding: "close" for
 * the close button and "openFullScreen" for the player's full-screen button.
 */
package com.ixrodor.features.dashboard.home.ebookReader

import android.view.View
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

class EbookReaderClickMap(fragment: EbookReaderFragment) :
    HashMap<String, Signal<*>>() {
    init {
        this["close"] =
            ViewUtil.createClickSignal(fragment.binding?.btnClose)
        this["openFullScreen"] =
            ViewUtil.createClickSignal(fragment.binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen))
    }
}
