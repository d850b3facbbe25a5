package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo

// Uploads the attachments to the signed URLs this upload-request response holds; maps file name to
// whether its upload succeeded (see fileUploadSuccessHashMap).
@Suppress("UNCHECKED_CAST")
suspend fun Result.Success<*>.uploadAssignmentFiles(
    attachments: List<AttachmentBasePojo>
): HashMap<String, Boolean> =
    fileUploadSuccessHashMap(this as Result.Success<List<UploadTeacherAssignmentPojo>>, attachments)
