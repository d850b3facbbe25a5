/*
 * Shows the students of one assignment report who have or have not submitted, and turns a student
 * selection into navigation to a report screen. On view creation it builds a presenter, which
 * registers itself back through setPresenter and immediately calls showStudents. From then on, the
 * presenter's callback calls one of the open methods, and each of these packs a Bundle for a
 * navigation action. The constructor's submitted flag is shared by the filtering, through
 * isSubmitted, and by the status text and viewer bundles.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.diagnosticReportDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrodor.databinding.FragmentStudentDiagnosticReportDetailBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.StudentDiagnosticReportFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.diagnosticReportDetail.helper.StudentDiagnosticReportDetailAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.isEmpty

import java.io.Serializable

/**
 * submitted selects the student subset: true keeps submitted or graded students, false keeps
 * pending ones. It is also copied into the report viewer bundles.
 */
class StudentDiagnosticReportDetailFragment(private val assignmentReportItem: TeacherAssignmentReportItem, private val submitted: Boolean) :
    Fragment(), StudentDiagnosticReportDetailContract.View {

    private var presenter: StudentDiagnosticReportDetailContract.Presenter? = null
    private var binding: FragmentStudentDiagnosticReportDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStudentDiagnosticReportDetailBinding.bind(
            inflater.inflate(
                R.layout.fragment_student_diagnostic_report_detail, container, false
            )
        )
        // The presenter's constructor calls setPresenter on this view, so the field is set by that
        // call and again here to the same object. setStudents must come after construction because
        // it renders the list at once.
        presenter = StudentDiagnosticReportDetailPresenter(this)
        presenter?.setStudents(assignmentReportItem)
        // Non-null here, since binding was assigned just above.
        return binding!!.root
    }

    override fun setPresenter(presenter: StudentDiagnosticReportDetailContract.Presenter) {
        this.presenter = presenter
    }

    override fun showStudents(
        students: ArrayList<StudentSubmission>?,
        callback: (StudentSubmission) -> Unit
    ) {
        // The count is the size of the already filtered list, or 0 when the list is null. For
        // example, 4 pending students with submitted false give the yet-to-complete text with 4.
        binding?.tvReportStatus?.text = getStringWithArgs(
            requireContext(), if (submitted) {
                R.string.xStudentCompletedAssignment
            } else {
                R.string.xStudentYetToCompleteAssignment
            }, arrayOf(students?.size ?: 0)
        )
        binding?.rvStudents?.layoutManager = LinearLayoutManager(requireContext())
        // A null list becomes an empty list, so the adapter always receives a value.
        binding?.rvStudents?.adapter = StudentDiagnosticReportDetailAdapter(
            students ?: listOf(),
            callback
        )
    }

    override fun isSubmitted(): Boolean = submitted
    override fun openVideoReport(
        subjectId: Int?,
        classId: String,
        videoId: String?,
        interactionId: String?,
        userId: Int?,
        student: StudentSubmission?,
        summaryDetail: AssignmentSummary?
    ) {
        // Passes the student and summary as Serializable, plus the string ids. userId and
        // subjectId go through toString, so a null id arrives as the text "null" rather than as a
        // missing key.
        findNavController().navigate(R.id.action_teacher_diagnostic_report_to_report_viewer,
            Bundle().apply {
                putBoolean("ASSIGNMENT", true)
                putBoolean("SUBMITTED", submitted)
                // Only an explicit true counts; a null student or a null flag gives false.
                putBoolean("OFFLINE_SUBMITTED", student?.isOfflineSubmission == true)
                putString("CLASS_ID", classId)
                putString(
                    "TITLE",
                    getStringForLocale(
                        requireContext(),
                        R.string.fullReport
                    )
                )
                putString("VIDEO_ID", videoId)
                putString("INTERACTION_ID", interactionId)
                putString("USERNAME", userId.toString())
                putString("SUBJECT", subjectId.toString())
                putBoolean("IVY", true)
                putSerializable("STUDENT_SUBMISSION", student)
                putSerializable("ASSIGNMENT_SUMMARY", summaryDetail)
            })
    }

    override fun openCompetencyTestPaper(
        classId: String,
        id: String?,
        student: StudentSubmission?,
        userId: String?
    ) {
        findNavController().navigate(R.id.action_teacher_diagnostic_report_to_report_viewer,
            Bundle().apply {
                // Marks this bundle apart from the video bundle sent to the same destination; no
                // video, interaction or subject keys are set here.
                putBoolean("COMPETENCYTESTPAPER", true)
                putBoolean("ASSIGNMENT", true)
                putBoolean("OFFLINE_SUBMITTED", student?.isOfflineSubmission == true)
                putBoolean("SUBMITTED", submitted)
                putString("CLASS_ID", classId)
                putString(
                    "TITLE",
                    getStringForLocale(
                        requireContext(),
                        R.string.fullReport
                    )
                )
                putString("ASSIGNMENT_ID", id)
                putString("USERNAME", userId)
            })
    }

    override fun openRichTextReport(student: StudentSubmission?, summaryDetail: AssignmentSummary?) {
        // Falls back to the assignment's own rich text only when isEmpty reports the student's
        // text empty and the student is explicitly not submitted. If isSubmitted is null, the
        // student's own (empty) text is kept instead.
        val richText = if (isEmpty(student?.studentRichTextAssignment) && (student?.isSubmitted == false)) {
            summaryDetail?.richTextAssignment
        } else {
            student?.studentRichTextAssignment
        }
        findNavController().navigate(R.id.action_teacher_diagnostic_report_to_rich_text_report,
            Bundle().apply {
                putSerializable("REPORT", student)
                // The cookies and the class id are read from the parent fragment, so this fragment
                // must be a child of StudentDiagnosticReportFragment; any other parent makes the
                // cast throw.
                putSerializable(
                    "SIGNED_COOKIE",
                    (parentFragment as StudentDiagnosticReportFragment).cookie as Serializable?
                )
                putSerializable(
                    "SUBMISSION_SIGNED_COOKIE",
                    (parentFragment as StudentDiagnosticReportFragment).submissionCookie as Serializable?
                )
                putString(
                    "CLASS_ID",
                    (parentFragment as StudentDiagnosticReportFragment).arguments?.getString("CLASS_ID")
                )
                putString("RICH_TEXT", richText)
                putSerializable("ASSIGNMENT_SUMMARY", summaryDetail)
            })
    }

    override fun openEbookReport(pojo: EbookAssignmentPojo?, student: StudentSubmission?, summaryDetail: AssignmentSummary?) {
        val bundle = Bundle().apply {
            putBoolean("ASSIGNMENT", true)
            putSerializable("EBOOK_ASSIGNMENT_DATA", pojo)
            putSerializable("STUDENT_SUBMISSION", student)
            putSerializable("ASSIGNMENT_SUMMARY", summaryDetail)
        }
        // Navigation is posted to the view's queue instead of running at once. If the view is null
        // when this is called, both the post and the navigation are skipped.
        view?.post {
            findNavController().navigate(R.id.action_teacher_diagnostic_report_to_report_viewer, bundle)
        }
    }
}
