/*
 * Groups an assignment's ids, teacher and student remarks, submitted and closed flags, teacher
 * attachments and a signed cookie into an immutable, Serializable record whose fields all default
 * to null.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import java.io.Serializable

/**
 * Java serialization also writes the attachment list and the cookie, so those types must be
 * serializable when set, or writing an instance throws.
 */
@Keep
data class EbookAssignmentPojo(
    val assignmentId: String? = null,
    val subjectId: String? = null,
    val classId: String? = null,
    val userId: String? = null,
    val teacherRemarks: String? = null,
    val studentRemarks: String? = null,
    val isSubmitted: Boolean? = null,
    val teacherAttachments: List<AssignmentsLinksPojo>? = null,
    val signedCookie: SignedCookie? = null,
    val isClosedAssignment: Boolean? = null,
) : Serializable
