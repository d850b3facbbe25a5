/*
 * Outcome of a copy request: a progress flag and optional success and error messages.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.presentation

data class CopyTeacherResourceState(
	val isLoading: Boolean = false,
	val errorMessage: String? = null,
	val successMessage: String? = null
)
