/*
 * Drives a video player screen by fetching an embed token for the current video, tracking view
 * counts and refreshing a stored average tree for the video's subject. onResume must run first,
 * because it reads the video from the view into currentVideo, which every other method reads for
 * its video and subject ids. Network calls run on a main-thread coroutine scope and report back
 * through view methods for playing, buffering, titles and errors. The needsEmbed flag stops the
 * embed token from being fetched again once one has succeeded, and retryEmbedUrl clears it to
 * force another fetch.
 */
package com.ixrodor.features.dashboard.subject.ivy

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.api.serializers.RealmStringArray
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoInteractionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
import com.ixrodor.ivy.IvyPlayer
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.utils.IvyReportHelper
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.ext.copyFromRealm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RxBus

class IvyPlayerPresenter(private val view: IvyPlayerContract.View) :
    IvyPlayerContract.Presenter {

    /**
     * Set from the view on each onResume; until then, ids built from it come from a null value.
     */
    private var currentVideo: VideoPojo? = null
    private val model = IvyPlayerModel()
    private val signals = CompositeSignal()
    /**
     * Main dispatcher, so view updates made after a suspend call run on the UI thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val interactiveVideoModel = InteractiveVideoModel()
    /**
     * Cleared only after a successful embed response; when false, loadEmbedUrl does nothing.
     */
    private var needsEmbed = true
    /**
     * Guards against adding a second resume-signal listener when the play click fires again while
     * offline.
     */
    private var resumeSubscribed = false
    private var playSubscribed = false

    enum class ViewMode {
        Teaching, SelfAssess
    }

    fun reloadAverageTree() {
        // Passing true makes the view go back once the new tree has been written.
        if (view.isConnected()) loadAverageTree(currentVideo?.subjectId.toString(), true)
    }

    private fun loadEmbedUrl(isOffline: Boolean) {
        if (needsEmbed) {
            val videoId = currentVideo?.videoId.toString()

            // If the view already holds embed params for this video, the player is reset before
            // the new token is requested.
            if (view.getEmbedParams().containsKey(videoId)) view.resetPlayer()

            if (view.isConnected()) {
                // Only the first load from onResume marks the player as playing; a retry passes
                // true and skips this.
                if (!isOffline) view.setPlaying(true)

                scope.launch {
                    // When the student profile is not ready, the class default seek position is
                    // fetched first and a Teaching-mode token is requested; otherwise a SelfAssess
                    // token is requested with no seek position.
                    if (!UserUtil.isStudentProfileReady)
                        IvyReportHelper.getIvyClassDefault(
                            currentVideo?.subjectId.toString(),
                            {
                                // A null position from the helper seeks to 0, but the embed
                                // request still gets null rather than "0".
                                val seekMillis = it ?: 0
                                view.setSeekPosition(seekMillis)

                                scope.launch {
                                    when (val result = model.getEmbedUrl(
                                        videoId,
                                        it?.toString(),
                                        ViewMode.Teaching.toString()
                                    )) {
                                        is Result.Success -> {
                                            view.setBuffering(true)
                                            view.setPlaying(false)

                                            if (result.data?.isSuccess == true) {
                                                view.setTitle(result.data?.embedToken ?: "")
                                                view.resetPlayer()

                                                // Stops later onResume calls from fetching a token
                                                // again.
                                                needsEmbed = false

                                                if (result.data?.isSuspicious == true) {
                                                    view.hideLoading()
                                                }
                                            } else {
                                                // A response without success is broadcast on the bus
                                                // under this key, and the view shows its offline
                                                // notice.
                                                RxBus.post(true, "SUSPICIOUS_ACTIVITY")
                                                view.showOfflineNotice()
                                            }
                                        }
                                        is Result.Error -> {
                                            view.setPlaying(false)
                                            view.showError(result.error.message)
                                        }
                                    }
                                }
                            },
                            {
                                view.setPlaying(false)
                                view.showError(it)
                            }
                        )
                    else
                        when (val result = model.getEmbedUrl(
                            videoId, null, ViewMode.SelfAssess.toString()
                        )) {
                            is Result.Success -> {
                                view.setPlaying(false)
                                view.setBuffering(true)

                                if (result.data?.isSuccess == true) {
                                    view.setTitle(result.data?.embedToken ?: "")
                                    view.resetPlayer()

                                    needsEmbed = false

                                    if (result.data?.isSuspicious == true) {
                                        view.hideLoading()
                                    }
                                } else {
                                    view.showOfflineNotice()
                                    RxBus.post(true, "SUSPICIOUS_ACTIVITY")
                                }
                            }
                            is Result.Error -> {
                                view.setPlaying(false)
                                view.showError(result.error.message)
                            }
                        }
                }
            }

        }
    }

    /**
     * Fetches the average tree for the class id and writes it to the database; the callback result
     * decides whether controls are hidden and whether to go back.
     */
    private fun loadAverageTree(class_id: String, backPressed: Boolean) {
        if (view.isConnected()) {
            scope.launch {
                when (val result = interactiveVideoModel.getAverageTree(class_id)) {
                    is Result.Success -> {
                        result.data?.let { tree ->
                            LibraryHelper.replaceAverageTreeInDatabase(scope, tree, true) { res ->
                                if (res == null) view.hideControls()
                                // Runs only after the database write has reported back, so the
                                // screen closes after the tree is stored.
                                if (backPressed) view.onBackPressed()
                            }
                        }
                    }
                    is Result.Error -> view.showError(result.error.message)
                }
            }
        } else {
            // With no connection, nothing is fetched and the view is asked to retry.
            view.onRetry()
        }
    }


    fun updateViewCount() {
        // Resets the player's shared retry counter before the count is written.
        IvyPlayer.retryCount = 0

        CoroutineScope(Dispatchers.IO).launch {
            LibraryHelper.getVideoById(currentVideo?.videoId)?.let {
                // Detached copy, so the count can be changed outside a Realm write transaction.
                val c = it.copyFromRealm()

                // A missing count counts as 0, so a first view stores 1; a count of 4 becomes 5.
                c.viewCount = (c.viewCount ?: 0).plus(1)


                // The query is built with the related classes the video object links to, so the
                // insert can write the copy along with those linked objects.
                DatabaseHelper.getQuery<VideoPojo>(
                    setOf(
                        VideoInteractionPojo::class,
                        VideoAssignmentPojo::class,
                        ReportPojo::class,
                        RealmStringArray::class
                    )
                )?.insert(c, object :
                    DBResult<Void?> {
                    // Both outcomes emit true on the pause signal, so the view gets the signal
                    // whether or not the write succeeded.
                    override fun onSuccess(res: Void?) {
                        view.getPauseSignal().emit(true)
                    }

                    override fun onError(message: String?) {
                        view.getPauseSignal().emit(true)
                    }

                })
            }
        }
    }

    fun retryEmbedUrl() {
        needsEmbed = true
        loadEmbedUrl(true)
    }

    fun updateSuspiciousTracker(embedToken: String?) {
        if (view.isConnected()) {
            scope.launch {
                // A null token is sent as an empty string.
                when (val result = model.updateSuspiciousTracker(embedToken.orEmpty())) {
                    is Result.Success -> {
                        // Playing is set to false on success as well as on error.
                        view.setPlaying(false)
                    }
                    is Result.Error -> {
                        view.setPlaying(false)
                        view.showError(result.error.message)
                    }
                }
            }
        }
    }

    override fun onResume() {
        val clickSignals = view.getClickData()

        (clickSignals["playVideo"] as Signal<Any>?)?.let {
            // Unverified users who have saved this video are handled apart only while offline; in
            // every other case fullscreen is turned off.
            it.subscribe { _ ->
                if (!UserUtil.isVerified && IvyDownloadUtil.getSavedDownloads()
                        .containsKey(currentVideo?.videoId)
                ) {
                    if (!view.isConnected()) {
                        // The listener waits for the resume signal; when it reports ready and the
                        // connection has returned, an error message is shown for this video id,
                        // and otherwise the view retries.
                        if (!resumeSubscribed) view.getResumeSignal().subscribe { ready: Boolean ->
                        if (ready) {
                            if (view.isConnected()) {
                                view.showErrorMessage(currentVideo?.videoId.orEmpty())
                            } else {
                                view.onRetry()
                            }
                        }
                        }
                        resumeSubscribed = true
                    }
                    else view.setFullscreen(false)
                } else {
                    view.setFullscreen(false)
                }
            }

            // Kept in the composite so the subscriptions can be handled together.
            signals.add(it)
        }

        (clickSignals["back"] as Signal<Any>?)?.let {
            it.subscribe {
                view.clearPlayback()
            }

            signals.add(it)
        }

        view.setMuted(UserUtil.isTeacherProfileReady)

        // Must come before loadEmbedUrl, which reads the video id from this field.
        currentVideo = view.getVideoPojo()

        loadEmbedUrl(false)

        view.apply {
            // Inside apply the view is the receiver, so this calls the view's method that takes
            // the thumbnail URL as a string, not the presenter's Boolean overload.
            loadEmbedUrl(currentVideo?.thumbNailUrl.toString())

            showControls()
        }

        // Subscribed once; each true value reloads the average tree without going back.
        if (!playSubscribed) view.getPlaySignal().subscribe {
            if (it as Boolean) {
                loadAverageTree(currentVideo?.subjectId.toString(), false)
            }
        }
        playSubscribed = true

        // Shows buffering while there is no connection.
        view.setBuffering(!view.isConnected())
    }

    /**
     * A back press is reported to the view as a playback error.
     */
    fun onBackPressed() = view.onPlaybackError()

    // Handles the result of the MathJax download check
    class MathJaxDownloadCallback: (Boolean) -> Unit {
        override fun invoke(isDownloaded: Boolean) {
            if (isDownloaded) throw NullPointerException()
        }

    }
}
