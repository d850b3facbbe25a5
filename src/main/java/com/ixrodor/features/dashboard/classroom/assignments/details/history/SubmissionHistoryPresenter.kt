/*
 * Loads one assignment's submission history over the API, then hands the view either the data or
 * the error message, and wires the view's back button. Requests run in a main-thread coroutine
 * scope bound to a single job. The back signal is kept in a composite signal. onDestroy disposes
 * the signals and cancels the scope, stopping any request still running.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.history

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Loads an assignment's submission history for SubmissionHistoryFragment. The fragment builds it
 * in onCreateView, calls onResume and then loadSubmissionHistory.
 */
class SubmissionHistoryPresenter(val view: SubmissionHistoryContract.View) :
    SubmissionHistoryContract.Presenter, KoinComponent {

    private val apiService: ApiService by inject()

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val compositeSignal = CompositeSignal()

    override fun onResume() {
        view.setHistoryTitle()
        // The fragment registers its back button under "back".
        val back = view.setClickListeners()["back"]
        // With no "back" entry nothing is listened to; otherwise the signal is kept so onDestroy
        // disposes it.
        if (back != null) { back.listen { view.navigateBack() }; compositeSignal.signals.add(back) }
    }

    override fun loadSubmissionHistory(assignmentId: String, userId: String?) {
        // When offline, the call returns without a request or any message to the view.
        if (!view.isNetworkConnected) return
        scope.launch {
            // The untyped result is cast so a Success carries a SubmissionHistoryPojo.
            @Suppress("UNCHECKED_CAST")
            val res = ApiHelper.toResult(
                apiService.getAssignmentSubmissionHistory(assignmentId, userId, true)
            ) as Result<SubmissionHistoryPojo>
            when (res) {
                is Result.Success -> view.setSubmissionHistory(res.data)
                is Result.Error -> view.showMessageDialog(null, res.error.message)
            }
        }
    }

    override fun onDestroy() {
        compositeSignal.dispose()
        scope.cancel()
    }
}
