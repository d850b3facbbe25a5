/*
 * Shows the chapters and videos of one subject and lets the user switch subjects through a picker.
 * onResume fills the subject cards from the bundle's "SUBJECTS" list, connects the view's picker
 * signals and launches loadSubjectTree. loadSubjectTree reads the stored tree, or fetches and
 * stores it when none is stored and the device is connected. handleSubjectTreeData then pushes the
 * counts, tag and chapters to the view. currentSubject, selectedSubject, loadedSubject,
 * subjectTree and videos are shared across these steps, and onResume must run before
 * onViewResumed.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.ContinueWatchingPojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.LibraryHelper
import io.realm.kotlin.ext.toRealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InteractiveVideoPresenter(private val view: InteractiveVideoContract.View) :
    InteractiveVideoContract.Presenter {

    /**
     * Coroutines launched here run on the main dispatcher, so the view calls made after each
     * suspending load also run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val signals = CompositeSignal()
    private val model: InteractiveVideoModel = InteractiveVideoModel()

    /**
     * This is only assigned at the end of onResume; onViewResumed reads it, so calling
     * onViewResumed before any onResume throws UninitializedPropertyAccessException.
     */
    private lateinit var loadedSubject: SubjectPojo
    private var subjectTree: LibraryAverageTreePojo? = null

    private var currentSubject = view.getSubjectCard()
    /**
     * This is null when the bundle or its "SUBJECTS" entry is absent, and then no subject cards
     * are added.
     */
    private val subjects: ArrayList<*>? =
        view.getBundle()?.getSerializableCompat("SUBJECTS", ArrayList::class.java)

    private var continueWatching: List<ContinueWatchingPojo> = listOf()

    private val subjectCards = arrayListOf<SubjectCardPojo>()
    private val subjectPojos = arrayListOf<SubjectPojo>()

    /**
     * This holds the card picked in the subject list; it becomes currentSubject only when the
     * "changeSubject" signal fires.
     */
    private var selectedSubject: SubjectCardPojo = currentSubject
    /**
     * This is a flattened list of every video in every chapter, rebuilt on each tree load.
     */
    private val videos = arrayListOf<VideoPojo>()

    init {
        view.setPresenter(this)
    }

    private fun handleSubjectTreeData(presenter: InteractiveVideoPresenter) {
        val chapterCount = presenter.subjectTree?.chapters?.size
        // Collect every video of the tree so a chapter can be opened with the full list
        presenter.videos.clear()
        presenter.subjectTree?.chapters?.forEach { chapter ->
            chapter.topics?.forEach { topic ->
                topic.videos?.forEach { video ->
                    presenter.videos.add(video)
                }
            }
        }

        // The sum covers the same topics as the loop above, for example topics with 3, 2 and null
        // videos give 5.
        var videoCount = 0
        presenter.subjectTree?.chapters?.forEach { chapter ->
            chapter.topics?.forEach { topic ->
                videoCount += topic.videos?.size ?: 0
            }
        }

        val subjectTitle = presenter.currentSubject.subject.name
        val subjectCountChapters = chapterCount ?: 0
        val subjectCountVideos = videoCount
        // A null isStudentPremium counts as "Premium"; only an explicit false gives "Freemium".
        val subjectTag = if (presenter.currentSubject.subject.isStudentPremium == false) {
            "Freemium"
        } else {
            "Premium"
        }
        presenter.view.setSubjectDetails(
            subjectTitle.orEmpty(),
            subjectCountChapters,
            subjectCountVideos,
            subjectTag
        )

        // A null tree or a null chapter list does not match this test, so the else branch runs and
        // shows an empty chapter list rather than the empty view.
        if (presenter.subjectTree?.chapters?.isEmpty() == true) {
            presenter.view.showChapters(false)
            presenter.view.showEmptyView(true)
        } else {
            presenter.view.showChapters(true)
            presenter.view.showEmptyView(false)
            // distinctBy keeps the first chapter for each chapterId, so chapters with ids 1, 1 and
            // 2 show as two rows.
            val chapters =
                presenter.subjectTree?.chapters?.distinctBy { chapter -> chapter.chapterId }
                    ?: arrayListOf()
            presenter.view.setChapters(
                chapters,
                presenter.currentSubject.subject.isStudentPremium == false
            ).connect {
                it as ChapterPojo
                // Each chapter is opened with the whole subject's video list, not only that
                // chapter's videos.
                presenter.view.openChapter(it, presenter.videos)
            }
        }
        // Loading is hidden in both branches, once the view holds the final state.
        presenter.view.showLoading(false)
    }

    override fun onViewResumed() {
        currentSubject = view.getSubjectCard()
        // The subject is reloaded only when the view now carries a different subjectId than the
        // last one onResume loaded.
        if (loadedSubject.subjectId != currentSubject.subject.subjectId) {
            view.showLoading(true)
            view.showChapters(false)
            view.showContinueWatching(false)
            view.showEmptyView(false)

            onResume()
        }

        // The index is taken in the same deduplicated order that onResume passes to setSubjects,
        // and it is -1 when the subject is absent.
        val subjectIndex = subjectCards.distinctBy { it.subject.subjectId }.indexOfFirst {
            it.subject.subjectId == currentSubject.subject.subjectId
        }
        view.setSubjectPosition(subjectIndex)
    }

    override fun onResume() {
        view.initialize()
        view.onDismiss()

        // The cards are filled only while subjectPojos is empty, so later onResume calls do not
        // append the bundle's subjects again.
        if (subjectPojos.isEmpty()) {
            subjects?.forEach {
                val subjectCard = it as SubjectCardPojo
                subjectCards.add(subjectCard)
                subjectPojos.add(subjectCard.subject)
            }
        }

        // Duplicate subjectIds keep their first card.
        val uniqueSubjectCards = subjectCards.distinctBy { it.subject.subjectId }

        if (uniqueSubjectCards.isNotEmpty()) {
            val index =
                uniqueSubjectCards.indexOfFirst { it.subject.subjectId == selectedSubject.subject.subjectId }
            view.setSubjects(
                index,
                ArrayList(uniqueSubjectCards)
            ).connect { pojo ->
                pojo as SubjectCardPojo
                if (pojo != null) {
                    // A pick only records the selection; nothing reloads until "changeSubject"
                    // fires.
                    selectedSubject = pojo
                }
            }
        }

        // Each known key is cast to a signal and skipped when absent or of another type; every
        // connected signal is kept in the composite.
        val signalListeners = view.getSignals()
        (signalListeners["openSubjects"] as? Signal<Any>)?.let { signal ->
            signal.connect {
                view.onConfirm()
            }
            signals.signals.add(signal)
        }

        (signalListeners["closeBottomDialog"] as? Signal<Any>)?.let { signal ->
            signal.connect {
                view.onCancel()
            }
            signals.signals.add(signal)
        }

        (signalListeners["changeSubject"] as? Signal<Any>)?.let { signal ->
            signal.connect {
                // When the picked card equals the current one, the dialog stays open and nothing
                // reloads.
                if (selectedSubject != currentSubject) {
                    view.onCancel()
                    currentSubject = selectedSubject

                    view.setSubjectName(currentSubject.subject.name.toString())

                    view.showLoading(true)
                    view.showChapters(false)
                    view.showContinueWatching(false)
                    view.showEmptyView(false)
                    // The tree loads asynchronously, so onSubjectChanged below runs before the new
                    // chapters arrive.
                    scope.launch {
                        loadSubjectTree(currentSubject.subject)
                    }

                    view.onSubjectChanged(currentSubject)
                }
            }
            signals.signals.add(signal)
        }

        scope.launch {
            loadSubjectTree(currentSubject.subject)
        }

        // This records the subject whose load was just launched, for the comparison in
        // onViewResumed.
        loadedSubject = currentSubject.subject
    }

    private suspend fun loadSubjectTree(subject: SubjectPojo?) {
        // Use the stored tree when there is one, otherwise fetch it
        subjectTree =
            InteractiveVideoModel.findAverageTreeById(subject?.subjectId ?: 0)

        // A stored tree counts as usable when the utils isEmpty helper reports it non-empty;
        // otherwise the tree is fetched.
        if (!subjectTree.isEmpty()) {
            handleSubjectTreeData(this)
        } else {
            // With no usable stored tree and no connection, the chapters stay hidden and the view
            // offers a retry.
            if (view.isConnected()) {
                when (val response =
                    model.getAverageTree(subject?.subjectId.toString())) {
                    is Result.Success -> {
                        subjectTree = response.data
                        // Stored as the player stores a fetched tree: the chapter, report and downloads screens read it there.
                        LibraryHelper.replaceAverageTreeInDatabase(scope, response.data, false) {}
                        handleSubjectTreeData(this)
                    }
                    is Result.Error -> {
                        view.showLoading(false)
                        view.showChapters(false)
                        // On a failed fetch the error message is shown and subjectTree keeps the
                        // stored lookup result.
                        view.showError(response.error.message)
                    }
                }
            } else {
                view.showLoading(false)
                view.showChapters(false)
                view.onRetry()
            }
        }
    }

    /**
     * The full response is kept in continueWatching, while only entries for the current subject
     * are shown, ordered by sequenceOrder, for example orders 3, 1 and 2 show as 1, 2 and 3.
     */
    private suspend fun loadContinueWatching() {
        when (val response = model.getContinueWatching()) {
            is Result.Success -> {
                continueWatching = response.data
                var filteredData =
                    response.data.filter { it.subjectId == currentSubject.subject.subjectId }
                filteredData = filteredData.sortedBy { it.sequenceOrder }

                if (filteredData.isEmpty()) {
                    view.showContinueWatching(false)
                } else {
                    view.showContinueWatching(true)
                    view.setContinueWatching(filteredData).connect { pojo ->
                        pojo as ContinueWatchingPojo
                        val chapterId = pojo.chapterId
                        val topicId = pojo.topicId
                        val videoId = pojo.videoId

                        // The entry is resolved through chapter, topic and video ids in the loaded
                        // tree; if any step is missing, the overview is opened with a null video.
                        val chapter = subjectTree?.chapters?.find { it.chapterId == chapterId }
                        val topic = chapter?.topics?.find { it.id == topicId }
                        val video = topic?.videos?.firstOrNull { it.videoId == videoId }
                        val overviewPojo = VideoOverviewPojo().apply {
                            this.video = video
                            // Videos opened from here carry no related videos.
                            this.relatedVideos = emptyList<VideoPojo>().toRealmList()
                        }

                        view.openVideo(overviewPojo)
                    }
                }
            }
            is Result.Error -> {
                view.showContinueWatching(false)
            }
        }
    }
}
