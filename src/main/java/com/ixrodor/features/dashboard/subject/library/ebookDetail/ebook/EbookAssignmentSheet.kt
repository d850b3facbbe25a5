/*
 * Fills a bottom sheet's column with the remarks view for one assignment. Teacher remarks, student
 * remarks and teacher attachments come from the assignment, and the header comes from the fetched
 * text. Closing clears the text before hiding the sheet, so the next open does not show the old
 * remark.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.utils.UserUtil

@Composable
internal fun ColumnScope.EbookAssignmentSheet(
    assignment: EbookAssignmentPojo?,
    heading: String?,
    onTextChange: (String?) -> Unit,
    onVisibilityChange: (Boolean) -> Unit,
    onAttachmentClick: (AssignmentsLinksPojo) -> Unit
) {
    ebookRemarks(
        isTeacher = UserUtil.isStudentProfileReady,
        header = heading,
        teacherRemarks = assignment?.teacherRemarks,
        studentRemarks = assignment?.studentRemarks,
        attachments = assignment?.teacherAttachments,
        onClose = {
            onTextChange(null)
            onVisibilityChange(false)
        },
        onLinkOpen = onAttachmentClick
    )
}
