/*
 * Drives the testpaper viewer screen from the arguments its view supplies. On each onResume it
 * reads a SubjectHistory and assignment identifiers from those arguments. With a history and a
 * connection, it asks GenerateTestpaperStep3Model for an embed token inside a main-thread
 * coroutine and hands the token, or the error message, to the view. Without a history, the view
 * loads with a null token. It then picks the visible buttons from role, submission and flags, and
 * wires the back and giveAssignment clicks to navigation.
 */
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
     * The Main dispatcher keeps the view calls made after the suspended token request on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val model = GenerateTestpaperStep3Model()
    /**
     * This is null when the view has no arguments, so later checks compare it with true.
     */
    val isAttempt = view.getArgs()?.getBoolean("IS_ATTEMPT")
    val showAttempt = view.getArgs()?.getBoolean("SHOW_ATTEMPT")

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.setTexts()
        val arguments = view.getArgs()
        var history: SubjectHistory? = null
        val testPaper = arguments?.getSerializableCompat("TESTPAPER_HISTORY", SubjectHistory::class.java)
        if (arguments != null) {
            history = testPaper
        }
        val classId = arguments?.getString("CLASS_ID")
        val assignmentId = arguments?.getString("ASSIGNMENT_ID")
        val submissionId = arguments?.getString("SUBMISSION_ID")
        val student = arguments?.getString("STUDENT")

        if (!history.isEmptyValue)
            // The paper id becomes a string and, through let, is passed as paperId to the token
            // request; offline, onRetry is called instead.
            history?.paperId.toString().run {
                if (view.isConnected()) {
                    let { paperId ->
                        scope.launch {
                            when (val result = model.getTestpaperToken(
                                paperId, classId, assignmentId, submissionId, student
                            )) {
                                is Result.Success -> {
                                    view.loadTestpaperView(result.data.embedToken)
                                }
                                is Result.Error -> {
                                    view.showError(result.error.message)
                                }
                            }
                        }
                    }
                } else view.onRetry()
            } else
            view.loadTestpaperView(null)
        // && binds tighter than ||, so a Teacher with isGiveAssignment true and a non-empty
        // submissionId keeps the buttons, while a Student, a Parent or an empty submissionId hides
        // them.
        if (view.getRole() == "Student" || submissionId.isEmptyValue || view.getRole() == "Parent" || view.getRole() == "Teacher" && !view.isGiveAssignment())
            view.hideButtons()
        if (isAttempt == true)
            view.setButtonText()
        if (showAttempt == true)
            view.showAttemptButton()
        view.getClickData()["back"]?.subscribe {
            // The arguments are read again at click time: with no assignment id popToTestpaper
            // runs, otherwise navigateBack.
            if (view.getArgs()?.getString("ASSIGNMENT_ID").isEmptyValue)
                view.popToTestpaper()
            else view.navigateBack()
        }
        view.getClickData()["giveAssignment"]?.subscribe {
            if (showAttempt == true)
                view.navigateToSelf()
            else view.navigateToGiveAssignment()
        }
    }

}
