package com.ixrodor.features.teacherDashboard.classroom.helper

import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo

/**
 * A session attachment as it is sent for upload: its file name and size.
 */
typealias ClassRoomAttachmentResult = FileUploadPojo
