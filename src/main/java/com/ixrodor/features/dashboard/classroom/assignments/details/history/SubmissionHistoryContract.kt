package com.ixrodor.features.dashboard.classroom.assignments.details.history

import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo

/**
 * Contract for the submission history screen: the view's overrides in SubmissionHistoryFragment
 * and the calls it makes on its presenter.
 */
interface SubmissionHistoryContract {

    interface View : Listener.Click {
        val isNetworkConnected: Boolean
        fun setPresenter(presenter: Presenter)
        fun setHistoryTitle()
        fun showMessageDialog(errorTitle: String?, errorMessage: String?)
        fun navigateBack()
        fun setSubmissionHistory(submissionHistoryPojo: SubmissionHistoryPojo)
    }

    interface Presenter : LifeCycle {
        fun loadSubmissionHistory(assignmentId: String, userId: String?)
    }
}
