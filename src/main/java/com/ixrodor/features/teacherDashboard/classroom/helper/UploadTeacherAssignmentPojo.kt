/*
 * Models a JSON object with assignment, submission, session and class ids, a file list and a
 * message. Every property starts null and none has a public setter, so values arrive through Gson
 * reflection. Outside code can read assignmentId, submissionId, classId and file. The values of
 * sessionId and message show only through equals, hashCode and toString.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 8)
class UploadTeacherAssignmentPojo {

    @SerializedName("assignmentId")
    var assignmentId: String? = null
        /**
         * Because the setter is private, outside code cannot change the value once Gson fills the
         * object.
         */
        private set

    @SerializedName("submissionId")
    var submissionId: String? = null
        private set

    @SerializedName("sessionId")
    private var sessionId: String? = null

    @SerializedName("classId")
    var classId: Int? = null
        private set

    @SerializedName("file")
    var file: List<AssignmentFile>? = null
        private set

    @SerializedName("message")
    private var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadTeacherAssignmentPojo) return false

        if (assignmentId != other.assignmentId) return false
        if (submissionId != other.submissionId) return false
        if (sessionId != other.sessionId) return false
        if (classId != other.classId) return false
        if (file != other.file) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Folds all six fields in the same order as equals with factor 31, null counting as 0, so
     * equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = assignmentId?.hashCode() ?: 0
        result = 31 * result + (submissionId?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (classId?.hashCode() ?: 0)
        result = 31 * result + (file?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadTeacherAssignmentPojo(" +
                "assignmentId=$assignmentId, " +
                "submissionId=$submissionId, " +
                "sessionId=$sessionId, " +
                "classId=$classId, " +
                "file=$file, " +
                "message=$message)"
    }


}
