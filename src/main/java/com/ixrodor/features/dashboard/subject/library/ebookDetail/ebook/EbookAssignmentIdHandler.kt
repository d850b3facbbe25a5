/*
 * Hands the assignment's id to onId only when the student profile is ready. Otherwise the call is
 * ignored.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.utils.UserUtil

internal class EbookAssignmentIdHandler(
    private val onId: (String?) -> Unit,
    private val assignment: EbookAssignmentPojo?
) : () -> Unit {

    override fun invoke() {
        if (UserUtil.isStudentProfileReady) {
            onId(assignment?.assignmentId)
        }
    }
}
