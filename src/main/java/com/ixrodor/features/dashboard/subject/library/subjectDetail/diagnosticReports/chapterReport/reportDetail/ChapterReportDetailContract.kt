/*
 * Declares the contract between the chapter report detail screen and its presenter. The view
 * inherits click, error dialog, network and initial string callbacks. It exposes the student,
 * role, refresh and screen arguments the presenter reads, and offers commands for loading, report
 * lists, empty states, navigation and downloads. The presenter only has to satisfy the lifecycle
 * callbacks.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.signal.Signal

interface ChapterReportDetailContract {
    interface View : Listener.Click, Dialog.Status.Error, Dialog.NetworkError, NetworkConnection,
        InitialString {
        fun getReportTitle(studentName: String?): String
        val childId: Int
        fun showNoVideoError(message: String?)
        fun showStudentHasNoDiagnostic()
        val role: String
        fun setStudentInfo(studentName: String?, nickName: String?, photoUrl: String?, shouldShowTag: Boolean)
        val screenArguments: Bundle?
        val refreshSignal: Signal<Boolean>
        fun disableRefresh()
        fun setReportListVisible(visible: Boolean)
        fun setReportsTitle(title: String?)
        fun showNoDiagnosticReport()
        fun showYouHaveNoDiagnostic()
        fun navigateToVideo(videoPojo: VideoPojo)
        fun navigateToInteractiveVideo(subjectId: Int?, videoId: String?, interactionId: String?, userId: Int?, title: String?, classId: Int)
        fun downloadReport(interactionId: String, videoTitle: String?, interactionDate: String)
        fun showEmptyState()
        fun setLoading(enable: Boolean)
        /**
         * The returned signal carries item clicks from the list just bound, so each call yields a
         * new signal to listen to.
         */
        fun setReports(reports: List<com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo>): Signal<Any>
        fun stopRefreshing()
        fun goBack()
        fun setPresenter(presenter: Presenter)
    }

    interface Presenter : LifeCycle
}
