/*
 * Presents the list of downloaded videos. On resume it loads subject cards or resources through
 * LibraryHelper, then reads the download log and turns each logged video id into a VideoPojo kept
 * in the shared `videos` list. Search queries filter that list by a case-insensitive title match
 * and send deduplicated results to the view, and delete requests remove entries from it. Most view
 * updates are posted to the main scope. onDestroy cancels both scopes, disposes the collected
 * signals and detaches the download slot.
 */
package com.ixrodor.features.dashboard.more.downloads.ivyDownloads

import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyDownloadLogPojo
import com.ixrodor.features.dashboard.subject.ivy.utils.IvyLogUtils
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNullOrEmptyText
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import com.ixrodor.ivy.signal.Signal as IvySignal
import io.realm.kotlin.ext.toRealmList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class IvyDownloadsPresenter(private val view: IvyDownloadsContract.View) :
    IvyDownloadsContract.Presenter {

    /**
     * Holds the search and goToSubjects signals so that onDestroy can dispose them together.
     */
    private val signals: CompositeSignal = CompositeSignal()

    private val mainJob = Job()
    private val mainScope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, mainJob)

    private val ioJob = Job()
    private val ioScope = ChatComponentHelpers.createIoScope(Dispatchers.IO, Dispatchers.IO, ioJob)
    /**
     * The working list: loadVideos clears and refills it, search filters it, and onDeleteRequested
     * prunes it.
     */
    private val videos: ArrayList<VideoPojo?> = ArrayList()

    var subjectFilter: String = ""
    var videoSignal: Signal<*>? = null
    private var downloadSignal: Signal<Any>? = null
    /**
     * Kept in a field so that the same lambda instance can be removed before reconnecting and
     * again on destroy. The payload is cast to a subject id, which limits the reload to that
     * subject.
     */
    private val onDownload: (Any) -> Unit = { id -> loadVideos(id as String?) }

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.setProgressBarVisible(true)
        // The view may not supply a "search" signal, in which case searching is not wired.
        val searchSignal = view.getSearchClickListeners()["search"]
        searchSignal?.connect { query ->
            val text = query.toString()
            // An empty query shows the full list. Otherwise both sides are uppercased, so the
            // query "ma" matches the title "Math Basics".
            val filteredVideos = if (isEmptyText(text)) {
                videos
            } else {
                ArrayList(videos.filter {
                    it?.videoTitle.toString().uppercase(Locale.ROOT)
                        .contains(text.uppercase(Locale.ROOT))
                })
            }
            if (filteredVideos.isEmpty()) {
                view.setResultNotFoundVisible(true)
            } else {
                view.setResultNotFoundVisible(false)
                // drop duplicate videos by id
                val seen = HashSet<String?>()
                // HashSet.add returns false for an id it has already seen, so only the first video
                // with each id is kept, and null ids share one key. For example, ids [a, b, a]
                // become [a, b].
                val uniqueVideos = ArrayList<VideoPojo?>(filteredVideos.filter { video ->
                    seen.add(video?.videoId)
                })
                // clearAll is false, and the list cannot be empty on this branch.
                setVideos(uniqueVideos, false)
            }
        }
        searchSignal?.let { signals.add(it) }
        // Both branches end in loadVideos(null) on success, onRetry when skipped or loading the
        // dashboard, and showError on failure.
        if (UserUtil.isStudentProfileReady) {
            LibraryHelper.getSubjectCardsFromSubjects(
                null,
                ioScope,
                object : LibraryHelper.Companion.SubjectCardsListener {
                    override fun isActive(): Boolean {
                        // The fetch treats the listener as active only while the network is
                        // available.
                        return view.isNetworkAvailable()
                    }

                    override fun onSubjectCardsReceived(response: Pair<List<Any>, List<Any>>) {
                        mainScope.launch {
                            loadVideos(null)
                        }
                    }

                    override fun onSkipped() {
                        mainScope.launch {
                            view.onRetry()
                        }
                    }

                    override fun onError(message: String?) {
                        mainScope.launch {
                            view.showError(message)
                        }
                    }
                },
                true,
                null,
                false
            )
        } else {
            LibraryHelper.getResources(
                mainScope,
                true,
                null,
                false,
                { false },
                {
                    mainScope.launch {
                        loadVideos(null)
                    }
                },
                { message: String? ->
                    mainScope.launch {
                        view.showError(message)
                    }
                }
                , ifLoadingDashboard = {
                mainScope.launch {
                    view.onRetry()
                }
            })
        }
        // The parent's shared signal: the slot is removed before connecting, so a resume does not
        // add a second one.
        downloadSignal = view.getDownloadSignal().apply {
            removeSlot(onDownload)
            connect(onDownload)
        }
        val goToSubjectsSignal = view.setClickListeners()["goToSubjects"]
        goToSubjectsSignal?.connect {
            if (view.isStudent())
                view.navigateToSubjects()
            else
                view.navigateToResources()
        }
        goToSubjectsSignal?.let { signals.add(it) }
        // Called after every listener has been connected.
        view.initialize()
    }

    override fun onDestroy() {
        // The jobs are completed and the scopes cancelled, so pending launches for these scopes do
        // not run after destroy.
        mainJob.complete()
        ioJob.complete()
        mainScope.cancel()
        ioScope.cancel()
        signals.dispose()
        downloadSignal?.removeSlot(onDownload)
        // Disables the last list signal so that clicks no longer open videos.
        videoSignal?.enabled = false
    }

    override fun onDownloadRequested(videoId: String?, signal: IvySignal<Any?>) {
        // The first video with a matching id, or null if none matches. The dialog is opened either
        // way.
        val video: VideoPojo? = videos.firstOrNull { it?.videoId == videoId }
        view.openDownloadDialog(video, signal)
    }

    fun loadVideos(id: String?) {
        // The list is cleared at once, before the log is read, so it stays empty until the
        // callback refills it.
        videos.clear()
        // Connectivity is read once and passed as two opposite flags.
        val isConnected = view.isNetworkAvailable()
        mainScope.launch {
            IvyLogUtils.getIvyDownloadLog(
                subjectFilter,
                !isConnected,
                isConnected,
                { videoLogs: List<IvyDownloadLogPojo> ->
                    if (isNotEmptyList(videoLogs)) {
                        for (log in videoLogs) {
                            val video = LibraryHelper.getVideoById(log.videoId)
                            if (video != null) {
                                // A null or empty id keeps every video. Otherwise only videos
                                // whose subjectId string equals the id are added.
                                if (isNullOrEmptyText(id)) {
                                    videos.add(video)
                                }
                                if (video.subjectId.toString() == id) {
                                    videos.add(video)
                                }
                            }
                            // Runs once per log entry, and each call posts a snapshot of the list
                            // so far. clearAll is true only when id is null.
                            setVideos(videos, id == null)
                        }
                    } else {
                        // An empty log shows the loading state and hides the progress bar.
                        view.showLoadingState()
                        view.setProgressBarVisible(false)
                    }
                },
                { message: String? ->
                    mainScope.launch {
                        view.showError(message)
                    }
                }
            )
        }
    }

    override fun onDeleteRequested(videoId: String?) {
        // Removes every entry with that id, and the view is told directly rather than through the
        // main scope.
        videos.removeAll { it?.videoId == videoId }
        view.removeVideo(videoId)
        if (videos.isEmpty())
            // Only a list that has just become empty is sent on, with clearAll set, so the view
            // shows the loading state.
            setVideos(videos, true)
    }

    fun setVideos(newVideos: ArrayList<VideoPojo?>, clearAll: Boolean) {
        // Takes a snapshot because `videos` can be cleared or pruned before the coroutine runs.
        val copy = ArrayList(newVideos)
        mainScope.launch {
            // An empty list with clearAll shows the loading state and keeps the previous list
            // signal.
            if (copy.isEmpty() && clearAll)
                view.showLoadingState()
            else {
                if (isNotNull(videoSignal)) {
                    // Disables the previous signal so its connection stops opening videos.
                    videoSignal!!.enabled = false
                }
                if (copy.isEmpty())
                    // An empty list without clearAll still shows the loading state and is also
                    // sent to the view.
                    view.showLoadingState()
                val signal = view.setVideos(copy)
                signal?.connect { videoPojo ->
                    view.openVideo(
                        VideoOverviewPojo().also {
                            // The payload is cast to VideoPojo, and the overview is given no
                            // related videos.
                            it.video = videoPojo as VideoPojo?
                            it.relatedVideos = emptyList<VideoPojo>().toRealmList()
                        }
                    )
                }
                videoSignal = signal
            }
            // The progress bar is hidden on both branches.
            view.setProgressBarVisible(false)
        }
    }
}
