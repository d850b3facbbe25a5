/*
 * Declares the interfaces a diagnostic reports screen is split into: an empty Model, a View and a
 * Presenter. The Presenter adds load, select and refresh entry points to the LifeCycle callbacks
 * it inherits. The View is the side the Presenter drives. It takes lists, progress numbers and
 * texts to render, toggles loading, refresh and empty states, and returns Signal streams the
 * Presenter can subscribe to for view events.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports

import android.os.Bundle
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.utils.signal.Signal

interface DiagnosticReportContract {
    /**
     * Model declares no members, so code that holds only this type can reach none of
     * DiagnosticReportModel's fetch methods.
     */
    interface Model
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
        BottomDialog, InitialString {
        fun getArguments(): Bundle?
        val subjectCard: SubjectCardPojo
        fun getParentArguments(): Bundle?
        fun onDismiss()

        /**
         * The pojo type is written fully qualified in both parameters. The click callback takes a
         * single DiagnosticReportPojo.
         */
        fun renderCards(list: List<com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo>, onItemClick: (com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo) -> Unit)
        fun setPresenter(presenter: Presenter)
        fun refreshList()
        fun setLoading(on: Boolean)
        fun updateSubjectCard(subject: SubjectCardPojo)
        /**
         * The observe methods hand back a Signal instead of taking a callback, so the subscriber
         * decides when to listen.
         */
        fun observeScores(index: Int, list: ArrayList<SubjectCardPojo>): Signal<Any>
        fun hideLoader()
        fun observeSubjects(): Signal<String>
        fun clearReports()
        fun observeChapterReports(list: List<ChapterPojo>): Signal<Any>
        fun showDownloadPrompt(subjectName: String?, chapters: Int, videos: Int, year: String)
        fun showCompletion()
        fun hideDialog()
        fun updateProgress(myProgress: Int, classProgress: Int)
        /**
         * The counts arrive as ready-made strings, and only hours may be null.
         */
        fun showReportDetails(total: String, hours: String?, report: String, attempted: String)
        fun showEmptyState()
        fun openChapter(chapter: ChapterPojo)
        fun setEmptyVisible(state: Boolean)
        fun showTab(position: Int)
        /**
         * Every argument is nullable, so implementations must handle any subset being missing.
         */
        fun showSummary(classId: Int?, year: Int?, path: String?, videoId: String?, interactionId: String?, title: String?)
        fun setRefreshing(state: Boolean)
        fun setVisible(state: Boolean)
        fun showMessage(message: String)
    }

    interface Presenter : LifeCycle {
        fun loadReports()
        fun onReportSelected()
        fun onRefresh()
    }
}
