/*
 * Holds immutable share-screen UI state: a loading flag, an optional share-resources payload, and
 * optional error and success texts, all defaulting to an idle, empty state.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.presentation

import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeacherContentShareResourcesPojo

data class ShareTeacherContentState(
    val isLoading: Boolean = false,
    val data: TeacherContentShareResourcesPojo? = null,
    val error: String? = null,
    val message: String? = null
) {
    /** The share screen's names for message and error. */
    val successMessage get() = message
    val errorMessage get() = error
}
