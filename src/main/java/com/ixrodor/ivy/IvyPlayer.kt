/*
 * Holds one shared ExoPlayer and its playback state in a companion object, along with the fetched
 * event, its annotations and a fallback to a secondary streaming server. getNewIvyEvent fetches
 * the event and stores its URL, start time and annotations. createExoPlayer then builds the player
 * on either a cache-backed or a suffix-appending data source. initializeListener schedules one
 * player message per annotation and forwards player state to the listener. On selected playback
 * errors, playSecondaryStream switches to the secondary URL, fetching it through
 * fetchSecondaryServer when it is unknown. releasePlayer clears the player, the annotations and
 * the data source factory so the next build starts fresh.
 */
package com.ixrodor.ivy

import android.net.Uri
import android.os.Looper
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.ixrodor.ivy.helper.CreatedAnnotations
import com.ixrodor.ivy.helper.DemoUtil
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Every member sits in the companion object, so all callers share one player and one set of state.
 */
class IvyPlayer {

    companion object {
        /**
         * Each method here reaches the player through safe calls, so while this is null they leave
         * playback untouched; releasePlayer puts it back to null.
         */
        var player : ExoPlayer? = null
        var isPausedByUser = false
        var retryCount = 0
        var wasStopped = false
        /**
         * Set from the event's time when an event is fetched, and to the player's position when it
         * is released.
         */
        var savedPosition = 0L
        var streamingUrl: String = ""
        // Part of the streaming URL that follows ".m3u8"
        @set:JvmName("setUrlSuffixValue")
        var urlSuffix: String = ""
        /**
         * Read by getNewIvyEvent and fetchSecondaryServer; either one throws if it runs before
         * this is assigned.
         */
        lateinit var embedToken : String
        val annotationsList = java.util.ArrayList<CreatedAnnotations>()
        var currentEvent: IVYEventPojo? = null
        var isAnnotationPending = false
        /**
         * The start of the most recently added annotation, as returned by toMillis; used as the
         * seek target when playback reaches its end.
         */
        var annotationPosition = 0L
        var lastPosition = 0L
        var eventTime: Double? = 0.0
        /**
         * The getter is renamed on the JVM because it would otherwise clash with the
         * getDataSourceFactory() method below.
         */
        @get:JvmName("getDataSourceFactoryValue")
        var dataSourceFactory: DataSource.Factory? = null
        /**
         * Passed to both fetch calls; the Main dispatcher starts their work on the main thread.
         */
        val scope = CoroutineScope(Dispatchers.Main + Job())
        // True once playback has switched to the secondary server
        var isSecondaryServer = false
        var secondaryStreamingUrl: String? = null

        fun setUrlSuffix(streamingUrl: String) {
            if (streamingUrl.contains(".m3u8")) {
                val parts = streamingUrl.split(".m3u8")
                if (parts.size > 1) {
                    urlSuffix = ""
                    urlSuffix = parts[1]
                }
            }
        }

        fun canReportError(
            listener: IvyPlayerInterfaces.PlayerStateChangeListener?,
            e: PlaybackException?
        ): Boolean {
            // Both values must be present, which is what lets callers use !! on them afterwards.
            return isNotNull(listener) && isNotNull(e)
        }

        /**
         * Reports the error if the secondary server is already in use,
         * otherwise looks up the secondary server and plays from it
         */
        fun fetchSecondaryServer(
            listener: IvyPlayerInterfaces.PlayerStateChangeListener?,
            e: PlaybackException?
        ) {
            if (isSecondaryServer) {
                if (canReportError(listener, e)) {
                    listener!!.onError(e!!.message)
                }
            } else {
                // A lookup that returns a URL hands control back to playSecondaryStream, which now
                // finds the URL and switches. An empty URL or a failed lookup reports the original
                // error. With a null listener or error, nothing is reported.
                fetchSecondaryServerEvent(
                    scope,
                    embedToken,
                    currentEvent?.secondaryProvider,
                    { event ->
                        secondaryStreamingUrl = event?.streamingUrl
                        if (canReportError(listener, e)) {
                            if (isNotNullOrEmpty(secondaryStreamingUrl)) {
                                playSecondaryStream(listener!!, e!!)
                            } else {
                                listener!!.onError(e!!.message)
                            }
                        }
                    },
                    { _ ->
                        if (canReportError(listener, e)) {
                            listener!!.onError(e!!.message)
                        }
                    }
                )
            }
        }

        /**
         * Built once and then reused. With a null write sink factory the cache is only read, never
         * filled. When createExoPlayer took the non-cache path, this returns its resolving factory
         * until releasePlayer clears it.
         */
        fun getDataSourceFactory(): DataSource.Factory {
            if (dataSourceFactory == null) {
                dataSourceFactory = CacheDataSource.Factory()
                    .setCache(DemoUtil.getCache())
                    .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                    .setCacheWriteDataSinkFactory(null)
            }
            return dataSourceFactory!!
        }

        /**
         * Returns null if building fails, so callers must handle that case. Only the non-cache
         * path sets 10-second seek increments.
         */
        fun createExoPlayer(
            context: IvyPlayerActivity,
            useCache: Boolean
        ): ExoPlayer? {
            if (useCache) {
                val cacheDataSourceFactory = getDataSourceFactory()
                try {
                    val builder = ExoPlayer.Builder(context)
                    val mediaSourceFactory = DefaultMediaSourceFactory(context)
                    mediaSourceFactory.setDataSourceFactory(cacheDataSourceFactory)
                    return builder
                        .setMediaSourceFactory(mediaSourceFactory)
                        .build()
                } catch (e: Exception) {
                    // Creation failed; null is returned below
                }
            } else {
                try {
                    val builder = ExoPlayer.Builder(context)
                    val mediaSourceFactory = DefaultMediaSourceFactory(context)
                    val resolvingDataSourceFactory = ResolvingDataSource.Factory(DefaultHttpDataSource.Factory()) { dataSpec ->
                        // Append the URL suffix to requests that do not carry it yet
                        val uri = dataSpec.uri.toString()
                        if (uri.contains(urlSuffix)) dataSpec else dataSpec.withUri(Uri.parse(uri + urlSuffix))
                    }
                    // Stored so that playSecondaryStream, which asks getDataSourceFactory for its
                    // factory, also appends the suffix.
                    dataSourceFactory = resolvingDataSourceFactory
                    mediaSourceFactory.setDataSourceFactory(resolvingDataSourceFactory)
                    return builder
                        .setMediaSourceFactory(mediaSourceFactory)
                        .setSeekBackIncrementMs(10000)
                        .setSeekForwardIncrementMs(10000)
                        .build()
                } catch (e: Exception) {
                    // Creation failed; null is returned below
                }
            }
            return null
        }

        /**
         * Appends to the entries already in the list, which stays until releasePlayer. Example:
         * for annotations starting at 10 and 40, annotationPosition ends on the value for 40.
         */
        fun addAnnotations(response : IVYEventPojo) {
            if (response.annotations.isNotEmpty()) {
                for (annotation in response.annotations) {
                    val createdAnnotation = CreatedAnnotations()
                    createdAnnotation.created = false
                    createdAnnotation.annotations = annotation
                    createdAnnotation.title = response.title
                    annotationsList.add(createdAnnotation)
                    annotationPosition = toMillis(annotationsList.last().annotations?.startTime)
                }
            }
        }

        fun initializeListener(view: StyledPlayerView, listener: IvyPlayerInterfaces.PlayerStateChangeListener) {
            // Each annotation becomes a message at its start position in window 0, delivered on
            // the main looper. Keeping it after delivery lets it fire again when playback passes
            // that point a second time. Nothing is scheduled if the player is still null, so the
            // player must exist and annotations must be added before this runs.
            for (annotation in annotationsList) {
                val position = toMillis(annotation.annotations?.startTime)
                val customPayloadData = CustomPayloadData(annotation)
                player?.createMessage(AnnotationMessageTarget(listener))?.setLooper(Looper.getMainLooper())
                    ?.setPosition(0, position ?: 0)
                    ?.setPayload(customPayloadData)
                    ?.setDeleteAfterDelivery(false)
                    ?.send()
            }

            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            listener.onIdle()
                        }

                        Player.STATE_BUFFERING -> {
                            listener.onBuffering()
                        }

                        // Reports annotationPosition each time the player is ready. If the
                        // position has reached the duration and an annotation position exists, the
                        // player jumps back to it.
                        Player.STATE_READY -> {
                            listener.onTimeChanged(annotationPosition)
                            if (player?.duration!! <= player?.currentPosition!! && annotationPosition != 0L) {
                                player?.seekTo(annotationPosition)
                            }
                        }

                        Player.STATE_ENDED -> {
                            // With no annotation pending, the end of playback becomes a seek back
                            // to the last annotation, and onEnded is not reported.
                            if (!isAnnotationPending && annotationPosition != 0L) {
                                seekTo(annotationPosition)
                            } else {
                                listener.onEnded()
                            }
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    Log.e("IvyPlayer", error.errorCodeName)
                    val errorCode = error.errorCode
                    Log.e("IvyPlayer", errorCode.toString())
                    Log.e("IvyPlayer", error.message.toString())
                    // The position is saved and the pause reported before the choice between
                    // reporting and failover, so both paths start from a paused player.
                    savePositionAndPause()
                    listener.onPaused()
                    // These errors are retried on the secondary server
                    if (errorCode != 3002 && errorCode != 2004 && (errorCode != 2001 || isSecondaryServer)) {
                        // Code 2001 is reported here only once the secondary server is in use;
                        // codes 3002 and 2004 go to playSecondaryStream every time.
                        listener.onError(error.message)
                    } else {
                        playSecondaryStream(listener, error)
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        // Rechecked after 500 ms, so a pause within that window suppresses the
                        // time report.
                        view.postDelayed({
                            if (player?.isPlaying == true) {
                                listener.onTimeChanged(annotationPosition)
                            }
                        }, 500L)
                        listener.onPlaying()
                    } else {
                        listener.onPaused()
                    }
                }
            })
        }

        /**
         * Function to save the current position of the player and pause it
         */
        fun savePositionAndPause() {
            // Save the current position of the player
            lastPosition = player?.currentPosition ?: 0L
            // Pause the player
            player?.pause()
        }

        fun resumePlayback() {
            // Resume playback unless the user paused it
            if (!isPausedByUser) {
                player?.play()
            }
        }

        /**
         * clearEvent only affects wasStopped. Annotations and the data source factory are always
         * cleared, so the next createExoPlayer builds a new factory. savedPosition keeps the
         * position the player had at release.
         */
        fun releasePlayer(clearEvent: Boolean) {
            player?.let {
                savedPosition = it.currentPosition
                it.stop()
                it.clearMediaItems()
                it.release()
            }
            player = null
            if(clearEvent) {
                wasStopped = false
            }
            annotationsList.clear()
            dataSourceFactory = null
        }

        /**
         * Fetches the current event and stores its streaming URL, start time and annotations
         */
        fun getNewIvyEvent(
            onEventEnded: () -> Unit,
            onError: (String) -> Unit,
            onSuccess: (IVYEventPojo?) -> Unit
        ) {
            fetchIvyEvent(
                scope,
                embedToken,
                { data: IVYEventPojo? ->
                    if (data == null) {
                        // A null event from the fetch is treated as the event having ended.
                        onEventEnded()
                    } else {
                        currentEvent = data
                        eventTime = data.time
                        addAnnotations(data)
                        streamingUrl = data.streamingUrl ?: ""
                        // The resume point starts at the event's time, truncated to a Long.
                        savedPosition = data.time!!.toLong()
                        data.thumbnail
                        onSuccess.invoke(currentEvent)
                    }
                },
                { message: String ->
                    onError(message)
                }
            )
        }

        /**
         * Marking every annotation as not created lets annotations be shown again after the jump.
         */
        fun seekTo(positionMs: Long) {
            player?.seekTo(positionMs)
            annotationsList.forEach { data ->
                data.created = false
            }
        }

        /**
         * Plays the secondary server's stream if its URL is known, otherwise fetches it first
         */
        fun playSecondaryStream(
            listener: IvyPlayerInterfaces.PlayerStateChangeListener,
            e: PlaybackException
        ) {
            if (isNotNullOrEmpty(secondaryStreamingUrl)) {
                // The flag is set before the switch, so a later fetchSecondaryServer call reports
                // the error instead of looking the server up again. onPlaying is sent right after
                // play(), without waiting for the ready state.
                isSecondaryServer = true
                val mediaSource = HlsMediaSource.Factory(getDataSourceFactory())
                    .createMediaSource(MediaItem.fromUri(secondaryStreamingUrl!!))
                player?.setMediaSource(mediaSource)
                player?.prepare()
                player?.play()
                listener.onPlaying()
            } else {
                fetchSecondaryServer(listener, e)
            }
        }
    }
}
