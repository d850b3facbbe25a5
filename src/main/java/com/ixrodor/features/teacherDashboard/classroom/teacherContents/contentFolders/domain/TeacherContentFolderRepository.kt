package com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.domain

/**
 * Declares no members, so implementing it requires no methods at all.
 */
interface TeacherContentFolderRepository
