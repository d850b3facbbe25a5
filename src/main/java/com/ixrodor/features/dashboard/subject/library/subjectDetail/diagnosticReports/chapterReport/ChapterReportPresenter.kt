/*
 * Shows the playable videos of one chapter and sends each tapped video to a handler that depends
 * on the role string in view.chapterId. The chapter and class id are read from the view's bundle
 * at construction. onResume builds the video list, connects the search filter, and fills the
 * header for the role. The search handler and the click handler both read fields that onResume
 * sets, so onResume must run before either signal fires.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport

import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.isBlankText
import com.ixrodor.utils.isValidVideo
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class ChapterReportPresenter(private val view: ChapterReportContract.View) : ChapterReportContract.Presenter {

    /**
     * Keeps the back and search signals connected in onResume.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    private val classId: Int?
    private val chapter: ChapterPojo?
    private lateinit var videos: ArrayList<VideoPojo>
    /**
     * Set only in the Teacher branch of onResume, after the click handler is connected; the
     * handler reads it when a video is tapped, not when it is connected.
     */
    private var studentDetail: StudentDetailPojo? = null

    init {
        classId = view.getBundle()?.getInt("CLASS_ID")
        chapter = view.getBundle()?.getParcelableCompat(
            "CHAPTER",
            ChapterPojo::class.java
        )
        view.setPresenter(this)
    }


    /**
     * A non-empty list hides the progress view and connects the click handler for that list. An
     * empty list shows progress only when filter is true. For example, a search that matches
     * nothing gives an empty list with filter true, so progress shows, while an empty chapter on
     * first load (filter false) changes nothing.
     */
    fun setVideos(arrayList: ArrayList<VideoPojo>, filter: Boolean?) {
        if (arrayList.isNotEmpty()) {
            view.setProgressVisible(false)
            // A role string that matches none of the three branches makes a tap do nothing.
            view.observeVideos(arrayList)?.connect { videoPojo: VideoPojo ->
                when (view.chapterId) {
                    "Teacher" -> {
                        view.showVideoForStudent(videoPojo, studentDetail)
                    }
                    "Student" -> {
                        view.playVideo(videoPojo)
                    }
                    "Parent" -> {
                        view.showVideoRating(videoPojo, classId)
                    }
                }
            }
        } else if (filter == true) {
            view.setProgressVisible(true)
        }
    }

    override fun onResume() {
        view.setClickListeners()["back"]?.let { signal ->
            signal.connect {
                view.showLoader()
            }
            signals.add(signal)
        }

        val readingVideos = ArrayList<VideoPojo>()
        // Flattens every topic's videos into one list, keeping only those that pass isValidVideo.
        if (!chapter?.topics.isNullOrEmpty()) {
            chapter?.topics?.forEach {
                it.videos?.forEach { video ->
                    if (video.isValidVideo()) {
                        readingVideos.add(video)
                    }
                }
            }
        }

        videos = readingVideos

        // First display of the full list; filter false keeps an empty chapter from showing
        // progress.
        setVideos(videos, false)

        view.getFilters()["search"]?.let { signal ->
            signal.connect {
                setVideos(
                    if (it.toString().isBlankText()) {
                        videos
                    } else {
                        ArrayList<VideoPojo>().apply {
                            videos.forEach { video ->
                                if (video.videoTitle.toString().uppercase()
                                        .contains(it.toString().uppercase())
                                ) {
                                    this.add(video)
                                }
                            }
                        }
                    }, true
                )
            }
            signals.add(
                signal
            )
        }

        when (view.chapterId) {
            "Teacher" -> {
                studentDetail = view.getBundle()?.getParcelableCompat(
                    "STUDENT",
                    StudentDetailPojo::class.java
                )
                view.showTitle(chapter?.chapterName)
                view.showChapterInfo(
                    studentDetail?.studentName,
                    studentDetail?.nickName,
                    studentDetail?.photoUrl,
                    false
                )
            }
            "Student" -> {
                view.showSubtitle(chapter?.chapterName)
            }
            "Parent" -> {
                // The student is looked up asynchronously; on success the header is filled in and
                // the view's onRetry is called, and on failure the message is shown.
                UserUtil.getStudent(
                    view.getStudentId(),
                    object : UserUtil.Companion.SelectedStudent {
                        override fun onStudentSelected(
                            child: ChildDetailPojo?,
                            userType: String?
                        ) {
                            view.showChapterInfo(
                                child?.studentName,
                                child?.nickname,
                                child?.photoUrl,
                                child?.isLite==true
                            )
                            view.onRetry()
                        }

                        override fun onError(message: String?) {
                            view.showError(message)
                        }

                    }
                )
                view.showTitle(chapter?.chapterName)
            }
        }
        // Runs at once and does not wait for the Parent lookup to finish.
        view.showContent()
    }
}
