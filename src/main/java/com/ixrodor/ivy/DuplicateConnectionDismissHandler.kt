package com.ixrodor.ivy

/**
 * Answer of the duplicate-playback dialog: true (watch on this device) resumes playback here,
 * anything else (back to subjects) closes the player.
 */
class DuplicateConnectionDismissHandler(private val activity: IvyPlayerActivity) : (Any) -> Unit {
    override fun invoke(value: Any) {
        activity.duplicateConnection = false
        if (value == true) {
            IvyPlayer.resumePlayback()
        } else {
            activity.finish()
        }
    }
}
