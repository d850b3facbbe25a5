package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Helper for fetching competency reports.
 * Callers provide callbacks for success, disabled and failure states.
 */
class CompetencyReportHelper {
    companion object {
        /**
         * The report viewer's form of [fetchCompetencyReport] (MstPdfViewerFragment): the report of
         * studentId for the assignment in class classCode, fetched only when connected (else
         * retryCallback); the report reaches callback as an IvyReportDetailPojo.
         */
        @JvmName("fetchCompetencyReportForViewer")
        fun fetchCompetencyReport(
            classCode: String,
            assignmentId: String,
            studentId: String,
            isConnected: Boolean,
            callback: (IvyReportDetailPojo) -> Unit,
            retryCallback: () -> Unit,
            errorCallback: (String?) -> Unit
        ): Unit = fetchCompetencyReport(
            classroomId = classCode, subjectId = assignmentId, assignmentId = studentId, canFetch = isConnected,
            onSuccess = { callback(it as IvyReportDetailPojo) }, onDisabled = retryCallback, onFailure = errorCallback
        )

        /**
         * Fetches the competency report for the given assignment and invokes the appropriate callback.
         *
         * @param classroomId   The classroom ID.
         * @param subjectId     The subject ID.
         * @param assignmentId  The assignment ID.
         * @param canFetch      Whether the report should be fetched.
         * @param onSuccess     Called with the fetched report data.
         * @param onDisabled    Called when the report is not fetched.
         * @param onFailure     Called with an error message when the fetch fails.
         */
        fun fetchCompetencyReport(
            classroomId: String,
            subjectId: String,
            assignmentId: String,
            canFetch: Boolean,
            onSuccess: (Any?) -> Unit,
            onDisabled: () -> Unit,
            onFailure: (String?) -> Unit
        ) {
            if (canFetch) {
                val reportModel = TeacherAssignmentReportModel()
                // A fresh scope per call, on Main so the callbacks can touch views. It has no
                // lifecycle owner and is cancelled after a result.
                val rptScope = CoroutineScope(Dispatchers.Main + Job())
                rptScope.launch {
                    val rptResult = reportModel.getReport(classroomId, subjectId, assignmentId)
                    // Each outcome cancels the scope after its callback returns. Any other Result
                    // type invokes no callback.
                    if (rptResult is Result.Success) {
                        onSuccess(rptResult.data)
                        rptScope.cancel()
                    } else if (rptResult is Result.Error) {
                        onFailure(rptResult.error.message)
                        rptScope.cancel()
                    }
                }
            } else {
                // This runs synchronously, before this method returns. The other callbacks arrive
                // later on the main thread.
                onDisabled()
            }
        }
    }
}
