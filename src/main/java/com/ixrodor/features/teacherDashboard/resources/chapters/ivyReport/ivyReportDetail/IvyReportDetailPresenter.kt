/*
 * Drives the detail screen from its arguments: onResume wires the back click, reads title, video
 * id, subject and a serialized report, keeps the students whose mastery band matches the title,
 * and shows them or an empty state. Each row tap later picks a PDF download or a video report
 * after a connectivity check.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.ivyReportDetail

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportStudentPojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class IvyReportDetailPresenter(private val view: IvyReportDetailContract.View) :
    IvyReportDetailContract.Presenter {

    private var title: String? = null
    private var videoId: String? = null
    private var subjectId: Int? = null

    init {
        view.setPresenter(this)
    }

    private val compositeSignal = CompositeSignal()
    private val job = Job()

    override fun onResume() {
        view.setClickListeners()["back"]?.connect {
            view.navigateBack()
        }
        //init data
        title = view.getScreenArgs()?.getString("TITLE")
        videoId = view.getScreenArgs()?.getString("VIDEO_ID")
        // Bundle.getInt returns 0 when the key is absent, so subjectId is null only when there are
        // no arguments.
        subjectId = view.getScreenArgs()?.getInt("SUBJECT")
        val report = view.getScreenArgs()?.getSerializableCompat("REPORT", IvyReportPojo::class.java)

        //show data
        val filteredListData = report?.students?.filter {
            // Adequate is 90 up to but not including 100, which is Complete. Any other title keeps
            // only students at -1. Every branch but Complete throws on a null masteryStatus.
            when (title) {
                "Adequate Mastery" -> it.masteryStatus!! >= 90.0 && it.masteryStatus!! < 100.0
                "Inadequate Mastery" -> it.masteryStatus!! >= 0.0 && it.masteryStatus!! < 90.0
                "Complete Mastery" -> it.masteryStatus == 100.0
                else -> it.masteryStatus!! == -1.0
            }
        }

        val titleList = listOf("Adequate Mastery", "Inadequate Mastery", "Complete Mastery")
        // True only for the three mastery titles; any other title, whose filter keeps students at
        // -1, gives false.
        val isTeacherView = title in titleList

        // A null report or students list gives null here and, like an empty result, leads to
        // showNoStudents.
        if (filteredListData?.isNotEmpty() == true) {
            view.showMasteryList(filteredListData.orEmpty(), isTeacherView).connect { data ->
                if (view.isConnected()) {
                    val studentData: IvyReportStudentPojo = data.first
                    val reportTitle: String = view.getReportTitle(studentData.studentName)
                    if (data.second) {
                        // The interaction id serves as the report id; a null one reaches the view
                        // as the text "null".
                        view.downloadReport(studentData.interactionId.toString(), reportTitle)
                    } else {
                        view.openVideoReport(
                            subjectId,
                            videoId,
                            studentData.interactionId,
                            studentData.studentUserId,
                            reportTitle
                        )
                    }
                } else {
                    view.showNetworkError()
                }
            }
        } else {
            view.showNoStudents(title)
        }
        // Runs in both branches, so the header shows the title even when the list is empty.
        view.setTitle(title)
    }

}
