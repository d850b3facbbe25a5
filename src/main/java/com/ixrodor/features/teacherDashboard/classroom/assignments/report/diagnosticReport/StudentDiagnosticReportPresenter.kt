/*
 * Loads an assignment report for the diagnostic screen and drives the view with it. onResume
 * connects the back signal, sets the title, copies both cookies from the arguments onto the view,
 * then fetches on the main scope when online; success shows the report and content, an error shows
 * content and an error dialog. onDestroy disposes the signals and cancels the job, stopping any
 * fetch in flight.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportModel
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StudentDiagnosticReportPresenter(private val view: StudentDiagnosticReportContract.View) :
    StudentDiagnosticReportContract.Presenter {

    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Built on the main dispatcher with job, which onDestroy cancels.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    private val model = TeacherAssignmentReportModel()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.setClickListeners()["back"]?.connect { view.navigateBack() }

        view.initialize()
        view.setCookies(
            cookie = view.getScreenArguments()?.getSerializableCompat("SIGNED_COOKIE", SignedCookie::class.java),
            submissionCookie = view.getScreenArguments()
                ?.getSerializableCompat("SUBMISSION_SIGNED_COOKIE", SignedCookie::class.java)
        )
        // A missing argument becomes an empty string, which is still sent to the model.
        val assignmentId = view.getScreenArguments()?.getString("ASSIGNMENT_ID").orEmpty()

        if (view.isConnected()) {
            scope.launch {
                when (val result = model.fetchAssignmentReport(assignmentId, null,null, orderBy = "")) {
                    is Result.Success -> {
                        view.showReport(result.data as TeacherAssignmentReportItem)
                        view.showContent()
                    }
                    is Result.Error -> {
                        view.showContent()
                        view.showError(result.error.message)
                    }
                    else -> {}
                }
            }
        } else {
            // Offline: no request is made, the progress bar is hidden and the pager stays without
            // an adapter.
            view.showContent()
        }
    }

    override fun onDestroy() {
        signals.dispose()
        job.cancel()
    }
}
