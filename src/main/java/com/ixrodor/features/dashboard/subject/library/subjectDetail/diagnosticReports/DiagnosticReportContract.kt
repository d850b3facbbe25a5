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
     * Empty marker interface. DiagnosticReportModel declares its suspend calls only on the
     * concrete class, so callers need that type, not this interface.
     */
    interface Model
    /**
     * Through these interfaces one view object also handles clicks, network-error and status-error
     * dialogs, connectivity, bottom dialogs and initial strings.
     */
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
        BottomDialog, InitialString {
        val arguments: Bundle?
        val subjectCard: SubjectCardPojo?

        fun renderCards(list: List<*>?, callback: (Bundle?) -> Unit)
        fun setPresenter(presenter: Presenter?)
        fun refreshList()
        fun setLoading(isLoading: Boolean)
        fun updateSubjectCard(subjectCard: SubjectCardPojo?)
        fun observeScores(id: Int, list: ArrayList<*>?): Signal<Any>
        fun hideLoader()
        fun observeSubjects(): Signal<Any>
        fun clearReports()
        fun observeChapterReports(list: List<*>?): Signal<Any>
        fun showDownloadPrompt(url: String, fileSize: Int, downloadedFileSize: Int, fileType: String?)
        fun showError()
        fun hideDialog()
        fun updateProgress(downloadProgress: Int, totalProgress: Int)
        fun showReportDetails(subject: String, chapter: String, summaryUrl: String, touniTestId: String?)
        fun showEmptyState()
        fun openChapter(chapter: ChapterPojo?)
        fun setEmptyVisible(hasData: Boolean)
        fun showTab(tab: Int)
        fun showSummary(grade: Int?, trueNorthGrade: Int?, month: String?, percentage: String?, rank: String?, general: String?)
        fun setRefreshing(isRefreshing: Boolean)
        fun setVisible(isVisible: Boolean)
        fun showMessage(messageResId: String)
    }

    /**
     * Lifecycle callbacks come from LifeCycle; only these three actions are added on top.
     */
    interface Presenter : LifeCycle {
        fun loadReports()
        fun onReportSelected()
        fun onRefresh()
    }
}
