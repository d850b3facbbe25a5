/*
 * Opens the submission details screen for a tapped student submission. It packs the submission,
 * both signed cookies and the assignment summary into a Bundle under fixed keys, then navigates
 * with the fragment's nav controller. The destination must read these same keys.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.nepal.R

class SubmissionOpenListener(val fragment: TeacherAssignmentReportFragment) :
    (Any?) -> Unit {
    override fun invoke(submission: Any?) {
        val pojo: StudentSubmission = submission as StudentSubmission
        var bundle: Bundle = Bundle()
        // Each value is stored with putSerializable, so each must be Serializable or null.
        bundle.putSerializable("REPORT", pojo)
        bundle.putSerializable(
            "SUBMISSION_SIGNED_COOKIE",
            fragment.submissionSignedCookie
        )
        bundle.putSerializable("SIGNED_COOKIE", fragment.signedCookie)
        bundle.putSerializable("ASSIGNMENT_SUMMARY", fragment.assignmentSummary)
        fragment.findNavController().navigate(
            R.id.action_teacherAssignmentReportFragment_to_submissionDetailsFragment,
            bundle
        )

    }

}
