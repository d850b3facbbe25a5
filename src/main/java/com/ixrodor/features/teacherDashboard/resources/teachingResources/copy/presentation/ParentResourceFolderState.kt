package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.presentation

/**
 * data stays null until a successful fetch writes the folder list.
 */
data class ParentResourceFolderState(
	val isLoading: Boolean = false,
	val data: List<ParentFolderDto?>? = null,
	val error: String? = null,
	val message: String? = null
)
