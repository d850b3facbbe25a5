/*
 * Filters a report item's student submissions by the view's submitted flag. It gives the view a
 * callback that, for a chosen student, picks the report screen from the summary's service type.
 * The presenter holds only the view and connects itself on construction, so the view must accept
 * setPresenter before setStudents is called.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.diagnosticReportDetail

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem

class StudentDiagnosticReportDetailPresenter(private val view: StudentDiagnosticReportDetailContract.View) :
    StudentDiagnosticReportDetailContract.Presenter {

    init {
        // Registers with the view during construction, before any caller can use this instance.
        view.setPresenter(this)
    }

    override fun setStudents(assignmentReportItem: TeacherAssignmentReportItem) {
        // A null studentSubmissions passes null through, which the view shows as zero students.
        view.showStudents(assignmentReportItem.studentSubmissions?.filter {
            // Statuses other than SUBMITTED, GRADED and PENDING fall into neither group, so such
            // students never appear. The submitted flag is read once per student.
            return@filter if (view.isSubmitted()) {
                it.submissionStatus == "SUBMITTED" || it.submissionStatus == "GRADED"
            } else {
                it.submissionStatus == "PENDING"
            }
        } as ArrayList<StudentSubmission>?) {
            // Any service type not matched below, including a null summary or a null type, opens
            // the video report.
            when (assignmentReportItem.assignmentSummary?.serviceType) {
                "NORMAL" -> {
                    view.openRichTextReport(it, assignmentReportItem.assignmentSummary)
                }
                "COMPETENCYTESTPAPER" -> {
                    // serviceSubmission is expected to be Gson's untyped LinkedTreeMap; any other
                    // non-null type makes this cast throw.
                    val serviceSubmission = (it.serviceSubmission as LinkedTreeMap<*, *>?)
                    view.openCompetencyTestPaper(
                        assignmentReportItem.assignmentSummary?.classId.toString(),
                        serviceSubmission?.get("paperSubmissionId").toString(),
                        it, it.userId.toString()
                    )
                }
                "EBOOK" -> {
                    // The status check lowercases both sides, so "CLOSED" and "closed" both set
                    // isClosedAssignment. subjectId and userId become "null" strings when absent,
                    // while classId stays null.
                    view.openEbookReport(
                        EbookAssignmentPojo(
                            assignmentId = assignmentReportItem.assignmentSummary?.id,
                            subjectId = assignmentReportItem.assignmentSummary?.subjectId.toString(),
                            classId = assignmentReportItem.assignmentSummary?.classId?.toString(),
                            userId = it.userId.toString(),
                            studentRemarks = it.studentRemarks,
                            isSubmitted = view.isSubmitted(),
                            isClosedAssignment = assignmentReportItem.assignmentSummary?.assignmentStatus?.lowercase() ==
                                "Closed".lowercase()
                        ),
                        it, assignmentReportItem.assignmentSummary
                    )

                }
                else -> {
                    // The video and interaction ids come from the same map. A missing map or key
                    // reaches the view as the string "null", not as null.
                    val serviceSubmission = (it.serviceSubmission as LinkedTreeMap<*, *>?)
                    view.openVideoReport(
                        assignmentReportItem.assignmentSummary?.subjectId,
                        assignmentReportItem.assignmentSummary?.classId.toString(),
                        serviceSubmission?.get("videoId").toString(),
                        serviceSubmission?.get("interactionId").toString(),
                        it.userId,
                        it, assignmentReportItem.assignmentSummary
                    )
                }
            }
        }
    }


    override fun onResume() {
        throw NullPointerException()
    }
}
