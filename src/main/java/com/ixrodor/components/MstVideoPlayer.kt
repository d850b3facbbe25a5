/*
 * A layout that inflates its own video view and plays one URL at a time through an ExoPlayer. Each
 * configureVideoPlayer call releases any earlier player, builds a new one and binds it to the
 * PlayerView with controls hidden. It then prepares the player and starts playback once it is
 * ready, hiding the progress bar at that point.
 */
package com.ixrodor.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.common.collect.ImmutableList
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil

class MstVideoPlayer(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private lateinit var progressBar: ProgressBar
    var player: SimpleExoPlayer? = null

    init {
        inflate(context, R.layout.component_mst_video_player, this)
        progressBar = findViewById(R.id.progressBar)
        val btnFullScreen =
            findViewById<ImageButton>(R.id.ibLearnFullScreen)
    }

    fun configureVideoPlayer(url: String) {
        // Releasing first stops repeated calls from leaving the old player running and holding its
        // resources.
        release()
        player = SimpleExoPlayer.Builder(context).build()
        val playerView = findViewById<PlayerView>(R.id.exoplayerView)
        playerView.player = player
        playerView.useController = false
        val mediaItem: MediaItem = MediaItem.fromUri(url)
        player?.setMediaItems(ImmutableList.of(mediaItem))
        player?.prepare()
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    ViewUtil.toggleView(progressBar, false)
                }
            }
        })
        // Playback starts by itself as soon as preparation finishes, with no separate start call.
        player?.playWhenReady = true
    }

    /** Plays url (configureVideoPlayer under the name the pop-up guides call). */
    fun play(url: String) = configureVideoPlayer(url)

    fun release() {
        player?.stop()
        player?.release()
        // Clearing the field makes a later release or configure call skip the player that has
        // already been freed.
        player = null
    }
}
