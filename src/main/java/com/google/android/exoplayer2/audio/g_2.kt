/*
 * Runs one small UI or playback task, chosen by the integer a, against the object c, using the
 * flag b. Codes 0 to 5 each cast c to one fixed type and apply b to it. Any other code treats c as
 * an IvyPlayerActivity and sets up the shared IvyPlayer state. That setup plays either a
 * downloaded HLS copy or the streaming URL, and runs only while IvyPlayer.wasStopped is false.
 */
package com.google.android.exoplayer2.audio

import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.util.EventLogger
import com.ixrodor.features.dashboard.subject.ivy.overview.IvyOverviewFragment
import com.ixrodor.features.dashboard.subject.ivy.report.IvyReportFragment
import com.ixrodor.features.parentDashboard.activity.recentActivities.RecentActivitiesFragment
import com.ixrodor.features.platformActivities.PlatformActivitiesFragment
import com.ixrodor.ivy.IvyPlayer
import com.ixrodor.ivy.IvyPlayerActivity
import com.ixrodor.ivy.InitializePlayerListener
import com.ixrodor.ivy.api.DatabaseHelper
import com.ixrodor.ivy.api.RealmStringArray
import com.ixrodor.ivy.helper.Action
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.ivy.helper.ControlBars
import com.ixrodor.ivy.helper.CreatedAnnotations
import com.ixrodor.ivy.helper.Dimension
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.helper.Position
import com.ixrodor.ivy.helper.TimeLine
import com.ixrodor.ivy.utils.PreferenceUtil
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.utils.ViewUtil

/**
 * Runs one of several small tasks chosen by [a], applied to the target [c] with the flag [b].
 */
class g_2(@JvmField val a: Int, @JvmField val c: Any?, @JvmField val b: Boolean) : Runnable {
    /**
     * Each branch casts c unchecked, so c must match the type expected for a, or the cast throws
     * ClassCastException.
     */
    override fun run() {
        when (a) {
            0 -> {
                val eventDispatcher = c as AudioRendererEventListener.EventDispatcher
                // Passes b on unchanged and does nothing else in this case.
                eventDispatcher.b.a(b)
            }
            1 -> {
                val view = c as View
                // The controller path is tried only when b is true; with b false it goes straight
                // to the input method manager.
                if (b) {
                    val controller = ViewCompat.q(view)
                    if (controller != null) {
                        controller.f()
                        return
                    }
                }
                // Falls back to the input method manager when no insets controller is available
                val imm = ContextCompat.getSystemService(
                    view.context,
                    InputMethodManager::class.java
                )
                imm!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            2 -> {
                val fragment = c as IvyOverviewFragment
                // Both calls read b, the second with it negated, so the container and the
                // placeholder always get opposite states.
                ViewUtil.toggleView(fragment.binding?.containerView, b)
                ViewUtil.setViewVisible(fragment.binding?.placeholderView, !b)
            }

            3 -> {
                val fragment = c as IvyReportFragment
                // The action button's enabled state follows b directly.
                fragment.binding.actionButton.isEnabled = b
            }

            4 -> {
                val fragment = c as RecentActivitiesFragment
                ViewUtil.toggleView(fragment.binding.button, b)
            }

            5 -> {
                val fragment = c as PlatformActivitiesFragment
                ViewUtil.toggleView(fragment.binding.contentView, b)
            }

            else -> {
                // Every code other than 0 to 5, negative values included, lands here.
                val activity = c as IvyPlayerActivity
                val binding = activity.binding

                val playerView = binding.pvIvyPlayer
                // This listener carries b, and both playback branches pass it to
                // scheduleAnnotationMessages.
                val playerListener = InitializePlayerListener(activity, playerView, b)
                val videoId = activity.videoId ?: ""

                // The flag is set to true before any setup, so a later run skips the block
                // entirely until wasStopped is false again.
                if (!IvyPlayer.wasStopped) {
                    IvyPlayer.wasStopped = true
                    IvyPlayer.isAnnotationPending = false

                    val downloadedList = PreferenceUtil.getDownloadedList(activity)
                    // Whether videoId is a key in the downloaded list decides between playing the
                    // downloaded copy and streaming.
                    if (downloadedList.containsKey(videoId)) {
                        IvyPlayer.useHlsFallback = true
                        // Opens Realm with the listed model classes and looks up the saved event
                        // whose id is videoId; the result may be null.
                        IvyPlayer.currentEvent = DatabaseHelper.openRealm(
                            IVYEventPojo::class,
                            setOf(
                                Annotation::class,
                                ControlBars::class,
                                TimeLine::class,
                                Dimension::class,
                                Item::class,
                                Position::class,
                                Option::class,
                                Action::class,
                                CreatedAnnotations::class,
                                RealmStringArray::class
                            )
                        ).findById(videoId) as IVYEventPojo?

                        if (isNotEmpty(IvyPlayer.currentEvent)) {
                            // Annotations are added only when isNotEmpty accepts the loaded event,
                            // so a missing record adds none.
                            IvyPlayer.addAnnotations(IvyPlayer.currentEvent!!)
                        }

                        // The player is assigned before annotation messages are scheduled; the
                        // downloaded path passes true, the streaming path false.
                        IvyPlayer.player = IvyPlayer.createExoPlayer(activity, true)
                        IvyPlayer.scheduleAnnotationMessages(playerView, playerListener)


                        val url = downloadedList[videoId] ?: ""
                        IvyPlayer.extractUrlSuffix(url)

                        Log.d("IvyPlayer URL ", downloadedList[videoId].toString())
                        // The HLS factory needs a non-null data source factory, and the !! throws
                        // if none is returned.
                        val dataSourceFactory = IvyPlayer.getDataSourceFactory()
                        val mediaSource =
                            HlsMediaSource.Factory(dataSourceFactory!!).b(
                                MediaItem.a(
                                    downloadedList[videoId] ?: ""
                                )
                            )

                        // The media item is built from the same downloaded-list entry, which is
                        // read again rather than taken from url.
                        IvyPlayer.player?.e0(mediaSource)

                        playerView.setPlayer(IvyPlayer.player)

                        IvyPlayer.player!!.t(EventLogger())
                        IvyPlayer.player?.s(true)
                    } else {
                        // Clears the fallback flag and hlsUrl, so values from an earlier
                        // downloaded playback don't carry into streaming.
                        IvyPlayer.useHlsFallback = false
                        IvyPlayer.hlsUrl = null
                        IvyPlayer.player = IvyPlayer.createExoPlayer(activity, false)
                        IvyPlayer.scheduleAnnotationMessages(playerView, playerListener)

                        IvyPlayer.extractUrlSuffix(IvyPlayer.streamingUrl)

                        playerView.setPlayer(IvyPlayer.player)
                        val mediaItem: MediaItem = MediaItem.a(IvyPlayer.streamingUrl)
                        // Unlike the downloaded path, streaming starts from
                        // IvyPlayer.savedPosition.
                        IvyPlayer.player?.S(mediaItem, IvyPlayer.savedPosition)
                        IvyPlayer.player?.s(true)
                    }

                    // Runs after either branch has set the media source, on whichever player is
                    // now assigned.
                    IvyPlayer.player?.e()
                }
            }
        }
    }
}
