/*
 * Declares the MVP contract for a screen that presents a student's diagnostic reports and
 * averages: the View covers progress and empty states, diagnostic report tabs, the student header,
 * subject marks, filters and chapter selection. Several View methods return a Signal that the
 * presenter is expected to observe, and each emits values typed Any that the observer must cast.
 * Presenter adds only onDestroy2 to LifeCycle, and Model declares nothing, so it serves only as a
 * type marker.
 */
package com.ixrodor.features.parentDashboard.activity.activityIvy

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.utils.signal.Signal

interface ActivityIvyContract {
    /**
     * Besides its own methods, the View inherits network-error and status-error dialogs,
     * connectivity checks, click handling and InitialString from the base listener interfaces.
     */
    interface View : Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, Listener.Click,InitialString {
        fun attachPresenter(presenter: Presenter)
        fun showProgress()
        fun getPosition():Int
        fun setLoadingVisible(isVisible: Boolean)
        fun showContent()
        fun showNoData()
        /**
         * Both arguments are nullable; when a callback is given it takes a DiagnosticReportPojo,
         * so selecting a tab hands back a report.
         */
        fun setupTabs(pdfList: List<DiagnosticReportPojo>?, onTabSelected: ((DiagnosticReportPojo) -> Unit)?)

        fun showMessage(title: String?, message: String?)

        fun showStudentHeader(
            name: String?,
            classDetail: String?,
            studentProfile: String?,
            isLinked: Boolean,
        )
        fun getUserRole(): String
        fun getArguments(): Bundle?
        fun getBundle(): Bundle?
        fun showAverage(
            subjectId: Int?,
            userName: Int?,
            className: String?,
            resourceId: String?,
            pdfUrl: String?,
            filename: String?,
        )
        fun showSubjectMarks(
            subjectName: String?,
            totalClasses: Int,
            totalHours: Int,
            totalMarks: String?,
        )
        fun setTabPosition(position: Int)
        fun showBottomSheet()
        fun clearFilters()
        fun closeFilter()
        fun setUserInfo(
            percentage: String?,
            hours: String?,
            summary: String?,
            totalMarks: String?,
        )

        fun hideEmpty()
        /**
         * Returned signals are Signal<Any>, so the code observing them must cast each emission to
         * the type it expects.
         */
        fun getClassSignal(pojoList: List<ChapterPojo>): Signal<Any>
        fun onChapterSelected(chapter: ChapterPojo, classId: Int?)
        fun refreshList()
        fun getBackSignal(): Signal<Any>
        fun showFilters()
        fun getChapterSignal(selectedPosition: Int, classes: List<ChildClassPojo>): Signal<Any>
        fun showChapterDetail(
            chapter: ChapterPojo,
            pojo: StudentDetailPojo?,
        )
        fun dismissLoader()
        /** The presenter's error path: shown as an error dialog without a title. */
        fun onError(message: String?) = showError(message, null)
        fun setRefreshing(isRefreshing: Boolean)
    }

    interface Presenter: LifeCycle {
        fun onDestroy2()
    }

    interface Model
}
