/*
 * Routes a view click by mode. Mode 0 restarts playback from the beginning on an
 * IvyPlayerActivity, and any other mode forwards the click to an IvyButtonListener target.
 */
package com.ixrodor.ivy

import android.view.View
import androidx.core.view.isVisible
import com.ixrodor.ivy.helper.IvyPlayerInterfaces

class IvyClickHandler(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as IvyPlayerActivity).apply {
                annotationShown = false
                IvyPlayer.retryCount = 0
                IvyPlayer.isPausedByUser = false
                // Saving and pausing first, then seeking to 0 and resuming, replays from the
                // start; the cast above throws if the target does not match the mode.
                IvyPlayer.savePositionAndPause()

                binding.layoutPlaybackEnded.root.isVisible = false
                IvyPlayer.seekTo(0)
                IvyPlayer.isAnnotationPending = false
                IvyPlayer.isPausedByUser = false
                IvyPlayer.resumePlayback()
                setControllerVisible(binding.pvIvyPlayer, true)
                binding.layoutPlaybackEnded.root.isVisible = false
            }

            else -> (target as IvyPlayerInterfaces.IvyButtonListener).onButtonClicked()
        }
    }


}
