/*
 * Plays an Ivy video full screen and drives the shared IvyPlayer singleton, which holds the
 * player, the current event, the saved position and the wasStopped and isAnnotationPending flags.
 * onCreate reads the extras, subscribes to duplicate-connection events and calls loadEvent.
 * loadEvent either goes straight to initializePlayer for a downloaded video or first fetches the
 * event through IvyPlayer.getNewIvyEvent. initializePlayer prepares the ExoPlayer and starts a
 * repeating interaction timer. Player callbacks toggle the spinner and the playback-ended overlay,
 * and an annotation change pauses playback and opens the quiz, whose result resumes it.
 */
package com.ixrodor.ivy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.ixrodor.ivy.api.DatabaseHelper
import com.ixrodor.ivy.api.RealmStringArray
import com.ixrodor.ivy.helper.Action
import com.ixrodor.ivy.helper.ControlBars
import com.ixrodor.ivy.helper.CreatedAnnotations
import com.ixrodor.ivy.helper.Dimension
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.helper.Position
import com.ixrodor.ivy.helper.TimeLine
import com.ixrodor.ivy.databinding.ActivityIvyPlayerBinding
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.ivy.interactions.IvyInteraction
import com.ixrodor.ivy.interactions.IvyInteractionTimerTask
import com.ixrodor.ivy.ivyQuiz.IvyQuizActivity
import com.ixrodor.ivy.utils.PreferenceUtil
import com.ixrodor.ivy.utils.UserInterfaceUtil
import com.ixrodor.nepal.R
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Timer
import kotlin.jvm.internal.Ref
import com.ixrodor.utils.RxBus

/**
 * Full-screen Ivy video: the ExoPlayer player with the event's annotations. Started with the embed
 * token ("TOKEN"), the video id ("VIDEO_ID") and its title ("VIDEO"); quiz annotations open
 * IvyQuizActivity with the same keys.
 */
class IvyPlayerActivity : AppCompatActivity(), IvyPlayerInterfaces.PlayerStateChangeListener,
    IvyPlayerInterfaces.IvyAnnotationListener {

    lateinit var binding: ActivityIvyPlayerBinding
    var videoId: String? = null
    var videoTitle: String? = null
    var embedToken: String? = null
    /**
     * True while a quiz annotation is open. It keeps onAnnotationChanged from launching a second
     * quiz and onResume from restarting playback underneath it. Cleared when the quiz returns or
     * an annotation is clicked.
     */
    var annotationShown = false
    /**
     * DuplicateConnectionDismissHandler sets this back to false once the duplicate-playback dialog
     * is answered.
     */
    var duplicateConnection = false
    /**
     * Read from the HIDE_REPORT extra, false when absent, and passed on unchanged to the quiz.
     */
    private var hideReport = false
    private var duplicateSubscription: Disposable? = null
    /**
     * Main-thread handler given to the interaction timer task; onDestroy clears all of its pending
     * callbacks and messages.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered while the activity is constructed, because the Activity Result API only accepts
     * registrations before the activity is started.
     */
    private val quizLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Back from the quiz: the annotation is done and playback goes on.
            annotationShown = false
            // Both flags must drop here, or onResume and onAnnotationChanged would keep treating
            // the quiz as open.
            IvyPlayer.isAnnotationPending = false
            IvyPlayer.resumePlayback()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIvyPlayerBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)

        intent.extras?.let {
            videoId = it.getString("VIDEO_ID")
            videoTitle = it.getString("VIDEO")
            embedToken = it.getString("TOKEN")
            hideReport = it.getBoolean("HIDE_REPORT")
        }
        IvyPlayer.embedToken = embedToken ?: ""
        binding.tvIvyPlayerTitle.text = videoTitle

        binding.ivIvyPlayerBack.setOnClickListener { finish() }
        binding.layoutPlaybackEnded.root.setOnClickListener(IvyClickHandler(this, 0))
        // Duplicate-connection events arrive on RxBus under the IVYSOCKET tag.
        duplicateSubscription = RxBus.register(DuplicateConnectionConsumer(this))

        loadEvent()
    }

    /**
     * Downloaded videos play from their stored event; others fetch the event for the embed token
     * first.
     */
    private fun loadEvent() {
        // A video counts as downloaded when its id is a key of the stored downloaded map; a null
        // videoId is looked up as the empty string.
        if (PreferenceUtil.getDownloadedList(this).containsKey(videoId ?: "")) {
            initializePlayer()
        } else {
            setLoading(true)
            // Of the three callbacks, the first closes the screen, the second shows its message as
            // a toast, and the third starts the player. The spinner switched on above stays until
            // initializePlayer or a player callback hides it.
            IvyPlayer.getNewIvyEvent(
                { finish() },
                { message -> showErrorDialog(this, message) },
                { initializePlayer() }
            )
        }
    }

    private fun initializePlayer() {
        setLoading(false)
        // wasStopped is cleared right before preparePlayer, because preparePlayer returns at once
        // while the flag is true.
        IvyPlayer.wasStopped = false
        preparePlayer()
        startInteractionTimer()
    }

    /**
     * A downloaded video plays its stored HLS URL from the cache with its stored event; any other
     * video streams IvyPlayer.streamingUrl from the saved position.
     */
    private fun preparePlayer() {
        val playerView = binding.pvIvyPlayer
        val id = videoId ?: ""
        // Only a call after initializePlayer's reset gets past this guard; it sets the flag so any
        // further call does nothing, which keeps the player from being built twice.
        if (IvyPlayer.wasStopped) return
        IvyPlayer.wasStopped = true
        IvyPlayer.isAnnotationPending = false

        val downloadedList = PreferenceUtil.getDownloadedList(this)
        if (downloadedList.containsKey(id)) {
            // The stored event is read from the ivy Realm, opened with the event class and ten
            // related classes. Its annotations are registered with IvyPlayer before the player
            // exists.
            IvyPlayer.currentEvent = DatabaseHelper.openRealm(
                IVYEventPojo::class,
                setOf(
                    Annotation::class, ControlBars::class, TimeLine::class, Dimension::class,
                    Item::class, Position::class, Option::class, Action::class,
                    CreatedAnnotations::class, RealmStringArray::class
                )
            ).findByVideoId(id) as IVYEventPojo?
            IvyPlayer.currentEvent?.let { IvyPlayer.addAnnotations(it) }

            IvyPlayer.player = IvyPlayer.createExoPlayer(this, true)
            IvyPlayer.initializeListener(playerView, this)
            // The map value for the id is the stored HLS address; a missing entry gives an empty
            // URL. It feeds both setUrlSuffix and an HLS media source built on IvyPlayer's data
            // source factory.
            val url = downloadedList[id] ?: ""
            IvyPlayer.setUrlSuffix(url)
            val mediaSource = HlsMediaSource.Factory(IvyPlayer.getDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(url))
            IvyPlayer.player?.setMediaSource(mediaSource)
            playerView.player = IvyPlayer.player
            IvyPlayer.player?.playWhenReady = true
        } else {
            IvyPlayer.player = IvyPlayer.createExoPlayer(this, false)
            IvyPlayer.initializeListener(playerView, this)
            IvyPlayer.setUrlSuffix(IvyPlayer.streamingUrl)
            playerView.player = IvyPlayer.player
            // The second argument is the start position in milliseconds, so a stream reopened in
            // the same session starts from IvyPlayer.savedPosition rather than from zero.
            IvyPlayer.player?.setMediaItem(MediaItem.fromUri(IvyPlayer.streamingUrl), IvyPlayer.savedPosition)
            IvyPlayer.player?.playWhenReady = true
        }
        // Both branches reach prepare. With playWhenReady already set, playback starts as soon as
        // the media is ready.
        IvyPlayer.player?.prepare()
    }

    private fun startInteractionTimer() {
        // Without an embed token no timer is started, so no interactions are sent.
        val token = embedToken ?: return
        // Any timer left in the shared IvyInteraction slot is cancelled first, so one screen never
        // leaves two timers running.
        IvyInteraction.interactionTimer?.cancel()
        IvyInteraction.interactionTimer = Timer().also {
            // The task runs at once and then every INTERACTION_PERIOD on the Timer's own thread.
            // It gets the main-thread handler, the token, the video id and the event's timeline,
            // which is empty when no event is loaded.
            it.schedule(
                IvyInteractionTimerTask(
                    handler,
                    Ref.BooleanRef().apply { element = true },
                    this,
                    token,
                    videoId ?: "",
                    IvyPlayer.currentEvent?.timeLine ?: emptyList(),
                    {}
                ),
                0L,
                INTERACTION_PERIOD
            )
        }
    }

    fun setControllerVisible(playerView: StyledPlayerView, visible: Boolean) {
        // useController is switched along with show and hide, so a hidden controller does not come
        // back on a touch.
        playerView.useController = visible
        if (visible) playerView.showController() else playerView.hideController()
    }

    private fun setLoading(loading: Boolean) {
        binding.pbIvyPlayer.isVisible = loading
    }

    /**
     * Quiz annotations open IvyQuizActivity; playback waits until it returns.
     */
    fun launchQuiz(annotation: Annotation) {
        // Both flags are raised before pausing, so onResume and further annotation events leave
        // playback stopped until quizLauncher's callback clears them.
        annotationShown = true
        IvyPlayer.isAnnotationPending = true
        IvyPlayer.savePositionAndPause()
        quizLauncher.launch(
            Intent(this, IvyQuizActivity::class.java).apply {
                putExtra("VIDEO", videoTitle)
                putExtra("VIDEO_ID", videoId)
                putExtra("HIDE_REPORT", hideReport)
                putExtra("TOKEN", embedToken)
                // The annotation travels as a Parcelable extra under ANNOTATION, next to the same
                // keys this activity was started with.
                putExtra("ANNOTATION", annotation as Parcelable)
            }
        )
    }

    override fun onPlaying() {
        setLoading(false)
        // Playing again hides the playback-ended overlay shown by onEnded.
        binding.layoutPlaybackEnded.root.isVisible = false
    }

    override fun onTimeChanged(current: Long) {
    }

    override fun onTitleChanged(url: String?) {
    }

    override fun onPaused() {
        setLoading(false)
    }

    override fun onAnnotationChanged(type: Annotation, value: String?) {
        // One quiz at a time: while annotationShown is true, further annotation events are
        // dropped, not queued.
        if (!annotationShown) launchQuiz(type)
    }

    override fun onEnded() {
        // At the end the overlay covers the video and the controller is switched off, so taps
        // reach the overlay's IvyClickHandler.
        binding.layoutPlaybackEnded.root.isVisible = true
        setControllerVisible(binding.pvIvyPlayer, false)
    }

    override fun onBuffering() {
        setLoading(true)
    }

    override fun onSeeked() {
    }

    override fun onIdle() {
    }

    override fun onError(message: String?) {
        // A null error message falls back to the retry string.
        showErrorDialog(this, message ?: getString(R.string.retry))
    }

    override fun onAnnotationClicked() {
        annotationShown = false
    }

    override fun onPause() {
        super.onPause()
        // Saving the position here gives preparePlayer a start point for the stream when it is
        // opened again.
        IvyPlayer.savePositionAndPause()
    }

    override fun onResume() {
        super.onResume()
        // Playback does not resume under an open quiz; the quiz result callback resumes it
        // instead.
        if (!annotationShown) IvyPlayer.resumePlayback()
    }

    override fun onDestroy() {
        // Teardown stops the timer, the RxBus subscription and queued handler work before the
        // shared player is released.
        IvyInteraction.interactionTimer?.cancel()
        IvyInteraction.interactionTimer = null
        duplicateSubscription?.dispose()
        handler.removeCallbacksAndMessages(null)
        IvyPlayer.releasePlayer(true)
        super.onDestroy()
    }

    companion object {
        /**
         * Interaction period in milliseconds: 10 000 ms is one tick every 10 seconds.
         */
        private const val INTERACTION_PERIOD = 10_000L

        fun showErrorDialog(activity: IvyPlayerActivity, message: String) {
            // No toast once the activity is finishing, for example after getNewIvyEvent's first
            // callback has called finish.
            if (activity.isFinishing) return
            UserInterfaceUtil.showToast(activity as Context, message, true)
        }
    }
}
