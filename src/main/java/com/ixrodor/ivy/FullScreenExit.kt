package com.ixrodor.ivy

import android.widget.ImageView

/**
 * Leaving full screen closes the player activity; the play button shows again for the next tap.
 */
class FullScreenExit(private val activity: IvyPlayerActivity, private val playButton: ImageView) {
    fun onFullScreenExit() {
        IvyPlayer.savePositionAndPause()
        playButton.isEnabled = true
        activity.finish()
    }
}
