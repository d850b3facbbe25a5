/*
 * Presents a video overview screen and picks its behaviour from the view's title: "Student" shows
 * and refreshes the current video, "Teacher" lists related videos, and other titles get only the
 * shared setup. onCreate wires the view's click, submit and completion signals, subscribes
 * non-student views to the "IVY" RxBus channel, and fills a chapter list from adjacent or related
 * videos. showVideo resolves a video id through LibraryHelper and falls back to the video read at
 * construction. Subscriptions are kept in signals and disposables, and coroutines run in scope, so
 * onDestroy releases all three. isStudent is set only in onCreate, so loadOverview takes the
 * non-student branch until onCreate has run.
 */
package com.ixrodor.features.dashboard.subject.ivy.overview

import com.ixrodor.api.Result
import com.ixrodor.features.chatroom.ScreenEventConsumer
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
import com.ixrodor.ivy.signal.Signal
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.RelatedVideoUtil
import com.ixrodor.utils.getAllVideos
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.printLog
import com.ixrodor.utils.signal.CompositeSignal
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.RxBus

class IvyOverviewPresenter(private val view: IvyOverviewContract.View) :
    IvyOverviewContract.Presenter {

    private var currentTag: String? = null

    private val signals: CompositeSignal = CompositeSignal()
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var readMoreExpanded: Boolean = false
    private var isStudent: Boolean = false
    /**
     * Read once at construction, so later changes to view.getCurrentVideo() are not seen here. It is
     * also the fallback in showVideo and the only video loadVideoSignal plays.
     */
    private val video: VideoPojo? = view.getCurrentVideo()

    /**
     * Parent of every coroutine launched in scope, including the nested ones, so cancelling it in
     * onDestroy stops pending delays and fetches.
     */
    private val job = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * When getVideoById returns null, for example for a null or unknown id, the construction-time
     * video is shown instead, and that may itself be null.
     */
    private fun showVideo(videoId: String?) {
        val getVideo = LibraryHelper.getVideoById(videoId)
        val vid: VideoPojo? = if (getVideo == null) {
            this.video
        } else {
            getVideo
        }
        view.setVideo(vid)
    }

    /**
     * A non-student view only toggles video visibility on connectivity here; it shows no video.
     */
    override fun loadOverview() {

        if (isStudent)
            showVideo(video?.videoId)
        else
            view.setVideoVisible(view.isConnected())
    }

    /**
     * Disposes the RxBus subscription, clears the click signals and cancels the coroutine job.
     */
    override fun onDestroy() {
        disposables.dispose()
        signals.clear()
        job.cancel()
    }

    /** IvyOverviewFragment starts the presenter from onCreateView through onResume. */
    override fun onResume() = onCreate()

    override fun onCreate() {
        view.setPresenter(this)

        // The signal is added to signals only after it is subscribed, so onDestroy's clear covers
        // it; a missing "readMore" key skips the wiring.
        view.getClickListeners()["readMore"]?.also { signal ->
            signal.subscribe {
                // setRefreshing receives the state from before the flip: the first click passes
                // false, then the flag becomes true.
                view.setRefreshing(readMoreExpanded)
                readMoreExpanded = !readMoreExpanded
            }
            signals.add(signal)
        }

        view.getClickListeners()["giveAssignment"]?.also { signal ->
            signal.subscribe {
                printLog(currentTag, "Test123 -> CA")
                view.openAssignment("${video?.subjectId}", video?.subjectName, currentTag, video)
            }
            signals.add(signal)
        }

        // isStudent is only ever set to true here and is never reset.
        if (view.getTitle() == "Student") {
            isStudent = true
        }

        if (isStudent) {
            // Each submit shows the video for view.getVideoId() at once (below), then re-checks it
            // after the delayed average-tree refresh.
            view.getSubmitSignal().subscribe {
                // The delayed refresh runs in scope on the main thread after 3000 ms, so the
                // job.cancel() in onDestroy stops it.
                scope.launch {
                    delay(3000)
                    run {
                        val subId = "${video?.subjectId}"
                        // Connectivity is checked after the delay. When offline, the view is asked
                        // to retry instead of fetching.
                        if (view.isConnected())
                            scope.launch {
                                // On Success with non-null data, the tree is written to the
                                // database and the video is shown again from the view's current id
                                // once the write completes. On Error, the message is shown. Any
                                // other result, and Success with null data, does nothing.
                                when (val result = InteractiveVideoModel().getAverageTree(subId)) {
                                    is Result.Success -> {
                                        val response: LibraryAverageTreePojo? = result.data
                                        if (response != null)
                                            LibraryHelper.replaceAverageTreeInDatabase(
                                                scope,
                                                response,
                                                true
                                            ) {
                                                showVideo(view.getVideoId())
                                            }
                                    }
                                    is Result.Error -> view.showError(result.error.message)
                                    else -> {}
                                }
                            }
                        else {
                            view.onRetry()
                        }
                    }
                }//3000 millisecond delay

                showVideo(view.getVideoId())
            }
            view.setVideoVisible(false)
            showVideo(view.getVideoId())
        } else {
            // Non-student views get the construction-time video directly and an error state with
            // no message.
            view.setVideo(video)
            view.showError()

            // The disposable is kept so onDestroy can dispose this bus subscription.
            val ivyBusDisposable =
                RxBus.subscribe("IVY", ScreenEventConsumer(this, 4))

            disposables.add(ivyBusDisposable)
        }

        // Keeps the non-empty adjacent videos whose videoId differs from the current one. For
        // example, adjacent [A, current, B] gives [A, B].
        val otherAdjacentVideos = ArrayList<VideoPojo>()
        val videos = RelatedVideoUtil.getAllVideos(video?.subjectId)

        val adjacentVideos = RelatedVideoUtil.getAdjacentVideos(video?.videoId, videos)

        adjacentVideos.forEach {
            if (isNotEmpty(it)) {
                if (it?.videoId != video?.videoId) {
                    otherAdjacentVideos.add(it!!)
                }
            }
        }

        // Same test as the one that set isStudent, read again from the view.
        val student = "Student" == view.getTitle()
        if (student) {
            // Adjacent videos are used only when online. Picking one from the chapter list passes
            // it to view.showVideo.
            if (!otherAdjacentVideos.isEmpty() && view.isConnected()) {
                view
                    .setChapterList(otherAdjacentVideos)
                    .subscribe { pojo: VideoPojo ->
                        view.showVideo(pojo)
                    }
            } else {
                // Related videos are fetched only when the current video is missing from the
                // library. If it is found, loading is simply turned off.
                val videoOptional =
                    LibraryHelper.getVideoById(video?.videoId)
                if (isEmpty(videoOptional)) {
                    view.setNoReportVisible(true)
                    val availableVideos = arrayListOf<VideoPojo>()

                    // The three callbacks are success, retry and error, and each hides the
                    // no-report state. Success copies only the non-empty candidates.
                    RelatedVideoUtil.getRelatedVideos(
                        video,
                        scope,
                        view.isConnected(), { candidateVideo ->
                            candidateVideo.forEach { candidate ->
                                if (isNotEmpty(candidate)) {
                                    availableVideos.add(candidate!!)
                                }
                            }

                            view.setNoReportVisible(false)
                            if (availableVideos.isNotEmpty()) {
                                view
                                    .setChapterList(availableVideos)
                                    .subscribe { pojo: VideoPojo ->
                                        view.showVideo(pojo)
                                    }
                                view.setLoading(true)
                            } else
                                view.setLoading(false)

                        }, {
                            view.setNoReportVisible(false)
                            view.onRetry()
                        },
                        { error ->
                            view.setNoReportVisible(false)
                            view.showError(error)
                        })
                } else view.setLoading(false)
            }
        } else if ("Teacher" == view.getTitle()) {
            view.setLoading(false)
            view.setNoReportVisible(true)
            val availableVideos = arrayListOf<VideoPojo>()

            RelatedVideoUtil.getRelatedVideos(
                video,
                scope,
                view.isConnected(), { candidateVideo ->
                    candidateVideo.forEach { candidate ->
                        if (isNotEmpty(candidate)) {
                            availableVideos.add(candidate!!)
                        }
                    }

                    view.setNoReportVisible(false)
                    if (availableVideos.isNotEmpty()) {
                        view
                            .setChapterList(availableVideos)
                            .subscribe { pojo: VideoPojo ->
                                view.showVideo(pojo)
                            }
                        view.setLoading(true)
                    } else
                        view.setLoading(false)

                }, {
                    view.setNoReportVisible(false)
                    view.onRetry()
                },
                { error ->
                    view.setNoReportVisible(false)
                    view.showError(error)
                })
        }


        // Also subscribed for non-student views, where completion does nothing.
        view
            .getCompletionSignal()
            .subscribe {
                // After completion, a student view reloads the construction-time video, not the
                // one from view.getVideoId().
                if (isStudent) {
                    showVideo(video?.videoId)
                }
            }

        // The button is enabled only while the user is not verified.
        view.setButtonEnabled(!UserUtil.isVerified)
        // These run last, after every subscription above is in place.
        view.clearContent()
        view.initialize()
    }

    /**
     * courseName is not used.
     */
    override fun loadVideoSignal(courseName: String?, signal: Signal<Any?>) {
        view.playVideo(video, signal)
    }
}
