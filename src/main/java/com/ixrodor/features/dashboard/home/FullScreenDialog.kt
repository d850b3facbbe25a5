/*
 * Shows a borderless full-screen dialog that streams the given url through ExoPlayer with the
 * on-screen controls hidden. A progress bar stays up until playback is ready, and a close icon
 * dismisses the dialog. onStart builds a fresh player and binds it to the view each time the
 * dialog starts, and onPause stops and releases it. Each pause and restart therefore plays the
 * media from a new player.
 */
package com.ixrodor.features.dashboard.home

import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.common.collect.ImmutableList
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isNotEmpty

class FullScreenDialog(private val url: String) : DialogFragment() {

    /**
     * Null before the first onStart, after every onPause, and whenever onStart had no context, so
     * every use goes through safe calls.
     */
    var player: SimpleExoPlayer? = null
    var playerView: PlayerView? = null
    override fun onPause() {
        super.onPause()
        player?.stop()
        player?.release()
        // Clearing the reference makes later safe calls no-ops instead of touching a released
        // player.
        player = null
    }

    override fun onStart() {
        super.onStart()
        // Content is set once: a title feature requested after it (a second onStart) throws.
        if (dialog?.findViewById<PlayerView>(R.id.vvFullScreen) == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.dialog_full_screen)
        }
        if (isNotEmpty(context)) dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                context.resolveColor(
                    R.color.blackAlt
                )
            )
        )
        // With no context the player stays null, and every following player call is skipped.
        player = context?.let { SimpleExoPlayer.Builder(it).build() }
        playerView = dialog?.findViewById(R.id.vvFullScreen)
        playerView?.player = player
        playerView?.useController = false

        val mediaItem = MediaItem.fromUri(url)

        player?.setMediaItems(ImmutableList.of(mediaItem))
        player?.prepare()

        // The progress bar is hidden only on the READY state; buffering again later does not show
        // it again.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    ViewUtil.toggleView(dialog?.findViewById<ProgressBar>(R.id.progressBar), false)
                }
            }
        })
        player?.playWhenReady = true

        // Applied on every start so the window fills the screen, not the default dialog size.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        dialog?.findViewById<ImageView>(R.id.ivCloseDialog)?.setOnClickListener { this.dismiss() }
    }
}
