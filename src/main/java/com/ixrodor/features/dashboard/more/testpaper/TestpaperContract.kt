/*
 * Declares the contract for a test paper screen as three nested interfaces: a View that renders
 * state and reports input, a Presenter that reacts to user actions, and a Model of suspending data
 * calls. Each Model call returns a Result wrapper, so callers must run it from a coroutine and
 * handle its outcome.
 */
package com.ixrodor.features.dashboard.more.testpaper

import android.os.Bundle
import com.ixrodor.api.Result
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.home.testYourself.testpaper.TestpaperPopUpOnClickListener
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperDeletePojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperHistoryPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSubmissionHistoryPojo
import com.ixrodor.utils.signal.Signal
import java.util.ArrayList
import java.util.HashMap

interface TestpaperContract {
    /**
     * Beyond its own members, the View also takes on click, dialog, network and initial-string
     * duties from the listener interfaces it extends, so an implementation must satisfy all of
     * them.
     */
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, BottomDialog, InitialString {
        fun setPresenter(presenter: Presenter)
        /**
         * Redeclared here with a concrete HashMap of string-keyed signals as its return type.
         */
        override fun setClickListeners(): HashMap<String, Signal<Any>>
        fun showTestPaper()
        fun showLoader()
        fun hideLoader()
        fun showPopup()
        fun showToast(message: String)
        fun onBackPressed()
        fun isUserLoggedIn(): Boolean
        fun showResult(
            subject: SubjectHistory
        )
        fun setTestpaperGradingHistory(gradingHistory: List<TestpaperSubmissionHistoryPojo>, subjectHistory: SubjectHistory)
        fun showSubjectDetails(subject: SubjectHistory)
        fun showDeleteAlertDialog(subject: SubjectHistory)
        fun showFilters()
        fun clearSelection()
        /**
         * The return value is nullable, so callers must handle the case where there is no
         * selection map.
         */
        fun getSelectedItems(): HashMap<String, Signal<Any>>?

        fun updateProgress(current: Int, total: Int)
        fun updateItemState(position: Int, isCompleted: Boolean)

        fun getSelectedSubject(): SubjectHistory
        fun showDownloadDialog(subject: SubjectHistory, isPdf: Boolean, url: String?)

        fun setLoadingVisible(visible: Boolean)
        fun setRefreshing(refreshing: Boolean)
        /**
         * The return value is nullable, so callers must null-check it before subscribing to it.
         */
        fun getRetrySignal(): Signal<Boolean>?
        fun showSubjects(subjects: List<TestpaperSubjectsPojoItem>)
        fun showHistory(isPaginated: Boolean, history: TestpaperHistoryPojo)
        fun showNoData()
        fun hideNoData()
        fun setButtonsEnabled(isPrevious: Boolean, isNext: Boolean)
        fun setCurrentPage(page: Int)
        fun clearList()
        fun getSignal(): Signal<Any>
        fun getSubjectName(): String?
        fun hideEmptyState()
        fun showEmptyState()
        fun hideRefresh()
        fun hideProgress()
        fun showNoInternet()
        fun onDismiss()

        fun getClickListener(): TestpaperPopUpOnClickListener?
        fun getScreenArguments(): Bundle?
        fun setTestPapers(testpapers: ArrayList<SubjectHistory>, selectedTab: Int): HashMap<String, Signal<Any>>
        fun setSelectedTab(position: Int)

        fun getTitleText(): String
        /**
         * The two trailing parameters default to null, so callers may pass only the subject and
         * flags. Overrides in Kotlin inherit these defaults and cannot declare their own.
         */
        fun showSubmission(
            subjectHistory: SubjectHistory,
            isSubmitted: Boolean,
            isLocked: Boolean? = null,
            submission: TestpaperSubmissionHistoryPojo? = null
        )

        /**
         * The callback receives a Boolean on each network change.
         */
        override fun subscribeToNetworkChange(event: (Boolean) -> Unit)
        fun showDuplicateAlertDialog(subjectHistory: SubjectHistory)
        fun dismissDialog()
        fun onReload()
        fun showVerificationDialog(message: String?)
        fun showSubmitDialog()
    }

    /**
     * Lifecycle hooks come from LifeCycle, and only screen actions are declared here.
     */
    interface Presenter : LifeCycle {
        fun onSearchTextChanged(query: String)
        fun deleteTestpaper(testpaperHistory: SubjectHistory)
        fun duplicateTestpaper(testpaperHistory: SubjectHistory)
        fun resetSubjectId()
        fun loadTestpaperSubmissionHistory(subjectHistory: SubjectHistory)
        fun resendEmailVerification()
    }

    interface Model {
        /**
         * Each String argument is forwarded as given. Nothing in this contract checks its format.
         */
        suspend fun getTestpaperSubmissionHistory(pageNumber: String): Result<List<TestpaperSubmissionHistoryPojo>>

        suspend fun duplicateTestpaperHistory(pageNumber: String): Result<GenerateTestpaperPojo>

        suspend fun deleteTestpaperHistory(pageNumber: String): Result<TestpaperDeletePojo>

        suspend fun resendEmailVerification(): Result<Any>

        /**
         * The page, correlation id and predefined type are all passed as plain strings, so their
         * order at the call site matters.
         */
        suspend fun getTestpaperHistory(pageNumber: String, correlationId: String, predefinedType: String): Result<TestpaperHistoryPojo>

        /**
         * This is the only Model query that takes no arguments, and it returns a list of subject
         * items.
         */
        suspend fun getTestpaperSubjects(): Result<List<TestpaperSubjectsPojoItem>>
    }
}
