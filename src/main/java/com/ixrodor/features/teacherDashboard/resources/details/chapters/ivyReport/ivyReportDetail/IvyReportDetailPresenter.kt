/*
 * Reads the report, title and ids from the fragment arguments. It keeps the students whose mastery
 * value fits the category named by the title and connects the result to the view. A student click
 * opens either a report download or the video player, and only while the network is available.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.ivyReportDetail

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper.IvyReportStudentPojo
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class IvyReportDetailPresenter(private val view: IvyReportDetailContract.View): IvyReportDetailContract.Presenter {

    private var title: String? = null
    private var videoId: String? = null
    private var subjectId: Int? = null


    init {
        view.setPresenter(this)
    }

    private val signals = CompositeSignal()
    private val job = Job()

    override fun start() {
        // Pressing back simply navigates up. A missing "back" key leaves it unconnected.
        view.setClickListeners()["back"]?.connect{ view.navigateBack() }

        title = view.getArgs()?.getString("TITLE")
        videoId = view.getArgs()?.getString("VIDEO_ID")
        // Bundle.getInt returns 0 when the key is absent. The value is null only when there are no
        // arguments at all.
        subjectId = view.getArgs()?.getInt("SUBJECT")

        val list =  view
            .getArgs()
            ?.getParcelableCompat(
                "REPORT",
                IvyReportPojo::class.java
            )?.students

        // Each title picks a mastery range. "Complete" means exactly 100. "Adequate" is 90 up to
        // but not including 100. "Inadequate" is 0 up to but not including 90. Any other title
        // keeps only -1. For example, 95.0 is kept only under "Adequate", and 90.0 moves from
        // "Inadequate" to "Adequate".
        val filteredList = when(title) {
            "Complete Mastery" -> {
                list?.filterTo(ArrayList()) {
                    it.masteryStatus == 100.0
                }
            }
            "Adequate Mastery" -> {
                val filter = list?.filterTo(ArrayList()) {
                    it.masteryStatus!! >= 90.0 && it.masteryStatus!! < 100.0
                }
                filter
            }
            "Inadequate Mastery" -> {
                list?.filterTo(ArrayList()) {
                    it.masteryStatus!! >= 0.0  && it.masteryStatus!! < 90.0
                }
            }
            else -> {
                list?.filterTo(ArrayList()) {
                    it.masteryStatus!! == -1.0
                }
            }
        }

        // Only the three named categories allow download. Any other title, the -1 group, passes
        // false to the adapter.
        val downloadValue = title == "Complete Mastery" || title == "Adequate Mastery" || title == "Inadequate Mastery"

        // A null or empty list goes to the empty message instead of the adapter.
        if (filteredList?.size?:0 > 0) {
            view.showStudents(filteredList ?: ArrayList<IvyReportStudentPojo>(), downloadValue).connect {
                if (view.isNetworkConnected()) {
                    val studentPojo = it.first as IvyReportStudentPojo
                    val studentName = view.getStudentLabel(studentPojo.studentName)
                    // true downloads a PDF keyed by the student's interactionId. false opens the
                    // video using the subject and video ids from the arguments.
                    if (it.second as Boolean) {
                        view.downloadReport(studentPojo.interactionId.toString(), studentName)
                    } else {
                        view.navigateToVideo(subjectId, videoId, studentPojo.interactionId, studentPojo.studentUserId, studentName)
                    }
                } else {
                    view.showNetworkError()
                }
            }
        } else {
            view.showEmptyMessage(title)
        }

        // The title is set on both the list branch and the empty branch.
        view.setTitle(title)
    }



}
