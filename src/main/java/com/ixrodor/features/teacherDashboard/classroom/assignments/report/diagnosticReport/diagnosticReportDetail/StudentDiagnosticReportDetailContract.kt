/*
 * Defines the two-way link between the per-student diagnostic report list and its logic. The
 * presenter receives one report item, and the view renders the students and opens one of four
 * report screens depending on the assignment type.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.diagnosticReportDetail

import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem

interface StudentDiagnosticReportDetailContract {
    interface Presenter : LifeCycle {
        /**
         * Expected to filter the item's submissions and pass them to showStudents; the view's
         * isSubmitted flag decides which statuses are kept.
         */
        fun setStudents(assignmentReportItem: TeacherAssignmentReportItem)
    }

    interface View {
        fun setPresenter(presenter: Presenter)
        /**
         * The callback is handed to the list adapter; in the presenter it picks which open method
         * to call for a given student.
         */
        fun showStudents(
            students: ArrayList<StudentSubmission>?,
            callback: (StudentSubmission) -> Unit
        )

        /**
         * Read by the presenter both while filtering and while building ebook data, so it must
         * return the same value for the life of the screen.
         */
        fun isSubmitted(): Boolean
        fun openVideoReport(
            subjectId: Int?,
            classId: String,
            videoId: String?,
            interactionId: String?,
            userId: Int?,
            student: StudentSubmission?,
            summaryDetail: AssignmentSummary?
        )

        fun openCompetencyTestPaper(
            classId: String,
            id: String?,
            student: StudentSubmission?,
            userId: String?
        )

        fun openRichTextReport(student: StudentSubmission?, summaryDetail: AssignmentSummary?)
        fun openEbookReport(
            pojo: EbookAssignmentPojo?,
            student: StudentSubmission?,
            summaryDetail: AssignmentSummary?
        )
    }
}
