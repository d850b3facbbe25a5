/*
 * Handles a tap on a submission activity in the history dialog. When the activity has a service
 * submission and the assignment is a test paper, it opens the subject history using the paper id
 * from the fragment's test paper map and the paper submission id and type from the activity. It
 * then hides the history dialog. Otherwise it shows an info dialog pointing the user to the web.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionActivitiesPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isNotEmpty

class SubmissionHistoryClickHandler(val fragment: TeacherAssignmentReportFragment    ) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val pojo: SubmissionActivitiesPojo = p1 as SubmissionActivitiesPojo
        // Both checks guard the casts below, which expect serviceSubmission and testpaperMap to be
        // Gson LinkedTreeMaps.
        if (pojo.serviceSubmission.isNotEmpty() && fragment.assignmentType == "TESTPAPER") {
            var subjectHistoryPojo = SubjectHistory()
            // A missing key still yields a string here, because toString on a null value gives
            // "null".
            subjectHistoryPojo.paperId =
                (fragment.testpaperMap as LinkedTreeMap<*, *>)["paperId"].toString()
            // The test-paper flag passed here is always true, since the enclosing check already
            // required "TESTPAPER".
            fragment.showSubjectHistory(
                subjectHistoryPojo,
                fragment.assignmentId ?: "",
                fragment.classId ?: "",
                fragment.assignmentType == "TESTPAPER",
                (pojo.serviceSubmission as LinkedTreeMap<*, *>)["paperSubmissionId"].toString(),
                (pojo.serviceSubmission as LinkedTreeMap<*, *>)["testpaperType"].toString()
            )
            // The history dialog is closed only on this branch, and the web info dialog leaves it
            // open.
            fragment.hideHistoryDialog()
        } else {
            // Other submissions can only be viewed on the web
            UserInterfaceUtil.showInfoDialog(
                fragment.requireContext(),
                getStringForLocale(fragment.requireContext(), R.string.featureInWeb, null),
                getStringForLocale(fragment.requireContext(), R.string.continueInWebView, null),
                true,
                null
            )
        }


    }

}
