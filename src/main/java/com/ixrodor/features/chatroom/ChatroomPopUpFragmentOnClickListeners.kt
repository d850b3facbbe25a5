/*
 * Maps the names "close" and "openFullScreen" to click signals for the sheet's close button and
 * the video player's full-screen button.
 */
package com.ixrodor.features.chatroom

import android.view.View
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ChatroomPopUpFragmentOnClickListeners(
    fragment: ChatroomPopUpFragment
) : HashMap<String, Signal<Any>>() {

    init {
        put("close", ViewUtil.createClickSignal(fragment.binding?.btnClose))
        put("openFullScreen", ViewUtil.createClickSignal(fragment.binding?.mstVideoPlayer?.findViewById<View>(R.id.ibLearnFullScreen)))
    }
}
