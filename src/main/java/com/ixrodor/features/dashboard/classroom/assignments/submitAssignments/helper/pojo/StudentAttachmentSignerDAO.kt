/*
 * Gson request body that pairs uploaded files with class ids, an assignment id and a submission
 * id. The property classes is sent under the JSON key classIds. The secondary constructor takes
 * file first and leaves submissionId null.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo

@Keep
data class StudentAttachmentSignerDAO(
    @SerializedName("classIds")
     var classes: String?,
    @SerializedName("file")
     var file: List<FileUploadPojo>?,
    @SerializedName("assignmentId")
     var assignmentId: String?,
    @SerializedName("submissionId")
     var submissionId: String? ) {
    constructor(file: List<FileUploadPojo>?, classes: String?, assignmentId: String?) :
        this(classes, file, assignmentId, null)
}
