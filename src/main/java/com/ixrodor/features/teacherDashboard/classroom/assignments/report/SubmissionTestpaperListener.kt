/*
 * Opens the subject history for a student's test paper submission from the report list. It acts
 * only when the submission has a service submission and the assignment type is "TESTPAPER", and
 * otherwise the tap does nothing. The paper id comes from the fragment's test paper map, and the
 * paper submission id and type come from the submission's service submission. The history dialog
 * is hidden afterwards.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.utils.isNotEmpty

class SubmissionTestpaperListener(val fragment: TeacherAssignmentReportFragment) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val pojo: StudentSubmission = p1 as StudentSubmission
        if (pojo.serviceSubmission.isNotEmpty()) {
            if (fragment.assignmentType == "TESTPAPER") {
                var subjectHistoryPojo = SubjectHistory()
                subjectHistoryPojo.paperId =
                    (fragment.testpaperMap as LinkedTreeMap<*, *>)["paperId"].toString()
                // The test-paper flag is always true here because the outer check already matched
                // "TESTPAPER".
                fragment.showSubjectHistory(
                    subjectHistoryPojo,
                    fragment.assignmentId ?: "",
                    fragment.classId ?: "",
                    fragment.assignmentType == "TESTPAPER",
                    (pojo.serviceSubmission as LinkedTreeMap<*, *>)["paperSubmissionId"].toString(),
                    (pojo.serviceSubmission as LinkedTreeMap<*, *>)["testpaperType"].toString()
                )
                fragment.hideHistoryDialog()
            }
        }

    }

}
