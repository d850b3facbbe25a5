/*
 * Carries the grade, remark text, remark links and identifiers for one student's assignment, which
 * Gson writes under the SerializedName keys. The secondary constructor takes the same seven values
 * in a different order and passes them to the primary one. Hand-written equals, hashCode and
 * toString give value semantics over all seven properties, as a data class would.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo

class UpdateRemarksDAO(
    @SerializedName("grade")
    var grade: String?,

    @SerializedName("remarkLinks")
    var remarkLink: List<AssignmentsLinksPojo?>?,

    @SerializedName("teacherRemarks")
    var teacherRemarks: String?,

    @SerializedName("assignmentId")
    var assignmentId: String?,

    @SerializedName("studentUserId")
    var studentUserId: String?,

    @SerializedName("classId")
    var classId: String?,

    @SerializedName("studentRichTextAssignment")
    var studentRichTextAssignment: String? = null
) {

    /**
     * The remarks screen builds the request under these names.
     */
    constructor(
        attachment: List<AssignmentsLinksPojo?>?,
        grade: String?,
        remarks: String?,
        studentAssignmentListing: String?,
        student: String?,
        classId: String?,
        richText: String?
    ) : this(grade, attachment, remarks, studentAssignmentListing, student, classId, richText)

    /**
     * Compares the seven properties in declaration order and returns false at the first mismatch.
     * remarkLink uses List equality, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is check also returns false when other is null.
        if (other !is UpdateRemarksDAO) {
            return false
        }
        if (this.grade != other.grade) {
            return false
        }
        if (this.remarkLink != other.remarkLink) {
            return false
        }
        if (this.teacherRemarks != other.teacherRemarks) {
            return false
        }
        if (this.assignmentId != other.assignmentId) {
            return false
        }
        if (this.studentUserId != other.studentUserId) {
            return false
        }
        if (this.classId != other.classId) {
            return false
        }
        if (this.studentRichTextAssignment != other.studentRichTextAssignment) {
            return false
        }
        return true
    }

    /**
     * Folds each property's hash with multiplier 31, counting null as 0, so an instance whose
     * properties are all null hashes to 0. Because the properties are var, changing one after the
     * object is placed in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = grade?.hashCode() ?: 0
        result = 31 * result + (remarkLink?.hashCode() ?: 0)
        result = 31 * result + (teacherRemarks?.hashCode() ?: 0)
        result = 31 * result + (assignmentId?.hashCode() ?: 0)
        result = 31 * result + (studentUserId?.hashCode() ?: 0)
        result = 31 * result + (classId?.hashCode() ?: 0)
        result = 31 * result + (studentRichTextAssignment?.hashCode() ?: 0)
        return result
    }

    /**
     * The output includes the remark text and rich text in full.
     */
    override fun toString(): String {
        return "UpdateRemarksDAO(grade=$grade, remarkLink=$remarkLink, teacherRemarks=$teacherRemarks, assignmentId=$assignmentId, studentUserId=$studentUserId, classId=$classId, studentRichTextAssignment=$studentRichTextAssignment)"
    }

}
