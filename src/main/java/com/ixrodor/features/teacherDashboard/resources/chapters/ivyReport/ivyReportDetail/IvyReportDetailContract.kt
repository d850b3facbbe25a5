/*
 * Defines the contract for the mastery-report detail screen: the View renders a student list and
 * returns a Signal of row taps, and the Presenter, a LifeCycle, reads the screen arguments and
 * decides what the View shows.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.ivyReportDetail

import android.os.Bundle
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportStudentPojo
import com.ixrodor.utils.signal.Signal

interface IvyReportDetailContract {
    interface Presenter : LifeCycle

    interface View : Listener.Click, NetworkConnection {
        fun navigateBack()
        fun setTitle(title: String?)
        fun getScreenArgs(): Bundle?
        fun setPresenter(presenter: Presenter)
        /**
         * Each tap emits the student and a Boolean: true makes the presenter download the report,
         * false opens the video report.
         */
        fun showMasteryList(listData: List<IvyReportStudentPojo>, isTeacherView: Boolean): Signal<Pair<IvyReportStudentPojo, Boolean>>
        fun openVideoReport(
            subjectId: Int?,
            videoId: String?,
            interactionId: String?,
            studentUserId: Int?,
            title: String?
        )

        fun downloadReport(reportId: String?, reportTitle: String?)
        fun getReportTitle(studentName: String?): String
        fun showNoStudents(title: String?)
        fun showNetworkError()
    }
}
