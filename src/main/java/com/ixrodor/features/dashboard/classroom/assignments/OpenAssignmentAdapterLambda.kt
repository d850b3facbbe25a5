/*
 * Routes a tapped assignment to one of two fragment screens and passes both signed cookies along
 * unchanged.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo

internal class OpenAssignmentAdapterLambda(
    private val fragment: AssignmentsFragment,
    private val cookie: SignedCookie,
    private val otherCookie: SignedCookie
) : (StudentAssignmentsDataPojo) -> Unit {
    override fun invoke(it: StudentAssignmentsDataPojo) = with(fragment) {
        // Only the exact string "Teacher" in subjectId selects the tiles view, and any other value
        // gets the cookies view.
        if (subjectId == "Teacher") {
            showAssignmentTiles(it, cookie, otherCookie)
        } else {
            showAssignmentCookies(it, cookie, otherCookie)
        }
    }
}
