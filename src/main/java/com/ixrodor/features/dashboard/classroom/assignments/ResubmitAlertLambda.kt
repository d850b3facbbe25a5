/*
 * After a confirmed resubmit alert, opens the screen that matches the assignment's service type. A
 * false answer does nothing.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.utils.isNotEmpty

internal class ResubmitAlertLambda(
    private val pojo: StudentAssignmentsDataPojo,
    private val fragment: AssignmentsFragment,
    private val history: SubjectHistory?,
    private val sourceName: String?,
    private val cookie: SignedCookie,
    private val otherCookie: SignedCookie,
    private val videoOverview: VideoOverviewPojo
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = with(fragment) {
        if (it) {
            // Branches are tried in order. Both test-paper types open the subject history, with a
            // null history replaced by a new SubjectHistory and a null source name replaced by an
            // empty string.
            when {
                pojo.serviceType == "TESTPAPER" || pojo.serviceType == "COMPETENCYTESTPAPER" -> {
                    showSubjectHistory(history ?: SubjectHistory(), pojo, sourceName ?: "", true)
                }
                // A NORMAL assignment opens the cookie-authorized view only when it has rich text.
                // Without rich text it falls through to the pending view, as every unlisted type
                // does.
                pojo.serviceType == "NORMAL" && isNotEmpty(pojo.richTextAssignment) -> {
                    showCookieAuthorizedAssignment(pojo, cookie, otherCookie)
                }
                pojo.serviceType == "IVY" -> showVideoOverview(videoOverview, pojo)
                else -> showPendingAssignments(pojo, cookie, otherCookie)
            }
        }
    }
}
