/*
 * Immutable screen state holding a loading flag, the optional share-resources data, and an error
 * text that errorMessage also exposes.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.presentation

import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeacherContentShareResourcesPojo

data class TeacherContentState(
    val isLoading: Boolean = false,
    val data: TeacherContentShareResourcesPojo? = null,
    val error: String? = null
) {
    /** The share screen's name for error. */
    val errorMessage get() = error
}
