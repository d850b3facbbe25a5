/*
 * Lets a teacher pick one video from a subject's chapters and pass it, with the class and subject,
 * to the assignment screen. onResume reads the screen arguments and wires the click signals. When
 * online, it then fetches the classes and the subject's chapter tree, and hands the first chapter
 * to setTopics. setTopics flattens that chapter's videos into allVideos and shows the first page.
 * retry shows further pages from that in-memory list after a delay; canLoadMore and
 * allVideosLoaded gate it, so it does nothing until setTopics has loaded a chapter that has
 * topics.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.NewAnnouncementDetailModel
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.hasItems
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectIvyPresenter(private val view: SelectIvyChapterContract.View) :
    SelectIvyChapterContract.Presenter {
    private val signals = CompositeSignal()
    private var classId: String? = null
    private var subject: SubjectPojo? = null
    private var chapter: ChapterPojo? = null
    private var video: VideoPojo? = null
    /**
     * Set once the last page of allVideos has been handed to the view.
     */
    private var allVideosLoaded = false
    /**
     * Count of pages already handed to the view; retry uses it to work out how many items to skip.
     */
    private var pageIndex = 0
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val pageSize = 10
    /**
     * False while retry may run; retry sets it true until its delayed update fires, so overlapping
     * calls are ignored.
     */
    private var canLoadMore = true
    private val allVideos = arrayListOf<VideoPojo>()

    init {
        view.setPresenter(this)
    }

    /**
     * Replaces the shown list with the given chapter's videos, gathered across all its topics. For
     * example, 23 videos give a first page of 10 and leave allVideosLoaded false. Picking an item
     * stores it as the chosen video and enables continue.
     */
    fun setTopics(chapter: ChapterPojo?) {
        view.setChapterName(chapter?.chapterName)

        allVideos.clear()

        if (chapter?.topics?.hasItems == true) {
            canLoadMore = false
            pageIndex = 1
            chapter.topics?.forEach {
                it.videos?.let { videos -> allVideos.addAll(videos) }
            }
            allVideosLoaded = allVideos.size <= pageSize
            view.setTopics(allVideos
                .take(if (allVideos.size <= pageSize) allVideos.size else pageSize).toList())
                .subscribe {
                    view.setContinueEnabled(true)
                    video = it
                }

        } else {
            // A chapter with no topics shows an empty list, and the paging fields keep their
            // earlier values.
            view.setTopics(listOf())
        }
    }

    override fun onResume() {
        val bundle = view.getScreenArgs()
        bundle?.apply {
            classId = getString("CLASS")
            subject = bundle.getSerializableCompat("Interactive Video", SubjectPojo::class.java)
        }

        subject?.let {
            view.setSubjectInfo(it)
        }

        val clickSignals = view.getClickData()

        clickSignals["back"]?.subscribe {
            view.navigateBack()
        }

        clickSignals["continue"]?.subscribe {
            view.navigateToGiveAssignment(subject, classId, video)
        }

        clickSignals["selectChapter"]?.subscribe {
            view.setChapterDialogVisible(true)
        }

        if (view.isConnected()) {
            scope.launch {
                // On error, the progress indicator is not hidden here; only the success branch
                // hides it.
                val res = NewAnnouncementDetailModel().getClasses()
                when (res) {
                    is Result.Error -> {
                        view.showErrorDialog(res.error.message)
                    }
                    is Result.Success -> {
                        view.setProgressVisible(false)
                        res.data.apply {
                            if (this.isNotEmpty()) {
                                // Uses the class whose subjectId matches this subject; keeps the
                                // current classId if none does.
                                classId = this.firstOrNull { it.getSubjectId() == subject?.subjectId }?.id?.toString() ?: classId

                                LibraryHelper.getSingleAverageTree(
                                    subject?.subjectId.toString(),
                                    {
                                        if (it.chapters?.hasItems == true) {
                                            val chap = it.chapters?.first()
                                            chapter = chap
                                            setTopics(chap)
                                            // The second lambda runs when a chapter is picked from
                                            // the dialog. It disables continue until a video of
                                            // the new chapter is chosen.
                                            view.setChapters(it.chapters!!, {
                                                chapter = it
                                                view.setChapterDialogVisible(false)
                                                view.setContinueEnabled(false)
                                                setTopics(it)
                                            }, {
                                                // Supplies the chapter to show as current, falling
                                                // back to the tree's first chapter.
                                                chapter ?: it.chapters?.firstOrNull()
                                            })
                                        }
                                    },
                                    { error ->
                                        view.showErrorDialog(error)
                                    })
                            }
                        }
                    }
                }
            }

        } else {
            view.onRetry()
        }
    }

    override fun retry() {
        if (!canLoadMore && !allVideosLoaded) {
            view.setProgressVisible(true)
            canLoadMore = true
            pageIndex++
            val list = allVideos.asSequence().drop((pageIndex - 1) * pageSize)
                .take(pageSize).toList()
            // Compares against 10 directly, which matches pageSize.
            if (list.size < 10) {
                allVideosLoaded = true
            }
            // Append the next page after a short delay, back on the main scope
            Timer().schedule(object : TimerTask() {
                // TimerTask runs on the Timer's own thread, so view calls are launched back on the
                // main scope. canLoadMore is reset on this thread to allow the next retry.
                override fun run() {
                    scope.launch {
                        view.updateVideos(list)
                    }
                    canLoadMore = false
                    scope.launch {
                        view.setProgressVisible(false)
                    }
                }
            }, 1000)
        }
    }
}
