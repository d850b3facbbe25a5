/*
 * Fetches and shows one ebook chapter's page-wise access report for a student. The chapter, child
 * detail and student are read from the view's arguments when the presenter is built.
 * setClickListeners wires the back button, shows loading and the chapter title, and, when online,
 * asks the model for the report in a coroutine and passes its page list or error message to the
 * view. It then fills the student header from the student argument if present, otherwise from the
 * child detail.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport

import com.ixrodor.api.Result
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookChapterPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityEbookChapterReportPresenter(private val view: ActivityEbookChapterReportContract.View) :
    ActivityEbookChapterReportContract.Presenter {

    private val signals = CompositeSignal()

    /**
     * Job plus the main dispatcher keeps view calls made after the suspending model call on the
     * main thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    private val model = ActivityEbookChapterReportModel()

    /**
     * Each argument may be null when absent or when the view has no arguments, so later reads use
     * safe calls.
     */
    private val childDetail = view.getArguments()?.getSerializableCompat<ChildDetailPojo>("CHILD_DETAIL")
    private val chapter =
        view.getArguments()?.getSerializableCompat<ActivityEbookChapterPojo>("CHAPTER")
    private val student = view.getArguments()?.getParcelableCompat("STUDENT", StudentDetailPojo::class.java)

    override fun setClickListeners() {

        view.setClickListeners()["back"]?.connect {
            view.goBack()
        }

        view.setLoading(true)

        // Kotlin's nullable toString turns a missing chapter or name into the text "null".
        view.setChapterTitle(chapter?.chapterName.toString())

        if (view.isConnected()) {
            scope.launch {
                // The student's id is used only when no child details were passed
                val userId =
                    if (childDetail.isEmpty()) student?.userId.toString() else childDetail?.studentUserId.toString()
                val classId = chapter?.classId.toString()
                val chapterId = chapter?.chapterId

                // Success hands the report's pageWiseReport list to the view, Error shows the
                // error's message, and both end the loading state.
                when (val report = model.getChapterReport(userId, classId, chapterId)) {
                    is Result.Success -> {
                        view.setLoading(false)
                        val chapterReport = report.data
                        view.showReports(chapterReport.pageWiseReport)
                    }
                    is Result.Error -> {
                        view.setLoading(false)
                        view.showError(report.error.message)
                        view.setLoading(false)
                    }
                }
            }
        } else {
            view.setLoading(false)
            view.showNoInternet()
            view.setLoading(false)

        }

        // isLite always comes from childDetail and is false when childDetail is null, even when
        // the student fields are used.
        if (student.isEmpty()) {
            view.setStudentDetails(
                childDetail?.studentName,
                childDetail?.nickname,
                childDetail?.photoUrl,
                childDetail?.isLite == true
            )
        } else {
            view.setStudentDetails(
                student?.studentName,
                student?.nickName,
                student?.photoUrl,
                childDetail?.isLite == true
            )
        }
    }
}
