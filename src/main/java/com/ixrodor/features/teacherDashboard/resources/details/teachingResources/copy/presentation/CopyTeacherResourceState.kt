/*
 * State of one copy request, where error holds the failure text and message holds the localized
 * success text.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.presentation

data class CopyTeacherResourceState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val message: String? = null
)
