package com.ixrodor.features.dashboard.more.testpaper.viewTestpaper

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step3.GenerateTestpaperStep3Model
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewTestpaperPresenter(val view: ViewTestpaperContract.View) :
    ViewTestpaperContract.Presenter {

    private val compositeSignal = CompositeSignal()
    /**
     * Main dispatcher with its own Job, so the token request's results reach the view on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val model = GenerateTestpaperStep3Model()
    /**
     * Read once when the presenter is built. It is null when there are no arguments, and the ==
     * true checks below treat null as false.
     */
    val isAttempt = view.arguments?.getBoolean("IS_ATTEMPT")
    val showAttempt = view.arguments?.getBoolean("SHOW_ATTEMPT")

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initViews()
        val arguments = view.arguments
        var history: SubjectHistory? = null
        val testPaper = arguments?.getSerializableCompat("TESTPAPER_HISTORY", SubjectHistory::class.java)
        if (arguments != null) {
            history = testPaper
        }
        val classId = arguments?.getString("CLASS_ID")
        val assignmentId = arguments?.getString("ASSIGNMENT_ID")
        val submissionId = arguments?.getString("SUBMISSION_ID")
        val student = arguments?.getString("STUDENT")

        if (history.isEmptyValue)
            history?.paperId.toString().run {
                // When offline, no request is made and the view is asked to offer a retry.
                if (view.isConnected()) {
                    let { paperId ->
                        scope.launch {
                            when (val result = model.fetchTestpaperToken(
                                paperId, classId, assignmentId, submissionId, student
                            )) {
                                is Result.Success -> {
                                    view.setEmbedToken(result.data.embedToken)
                                }
                                is Result.Error -> {
                                    view.showError(result.error.message)
                                }
                            }
                        }
                    }
                } else view.onRetry()
            } else
            view.setEmbedToken(null)
        // && binds tighter than ||, so Student, Parent or a missing submission id always hide
        // actions, while a Teacher hides them only when assignments aren't allowed.
        if (view.role == "Student" || submissionId.isEmptyValue || view.role == "Parent" || view.role == "Teacher" && !view.isAssignmentAllowed())
            view.hideActions()
        if (isAttempt == true)
            view.showAttemptMode()
        if (showAttempt == true)
            view.showAttemptResult()
        view.clickSignals["back"]?.subscribe {
            // The arguments are read again at click time instead of reusing the value from
            // onResume.
            if (view.arguments?.getString("ASSIGNMENT_ID").isEmptyValue)
                view.showEmptyAssignmentError()
            else view.navigateToAssignment()
        }
        view.clickSignals["giveAssignment"]?.subscribe {
            if (showAttempt == true)
                view.openAttempt()
            else view.showAttemptUnavailable()
        }
    }

}
