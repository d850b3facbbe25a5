/*
 * Folder list state for the copy screen; data stays null until a load succeeds, and error holds
 * the latest failure message.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.presentation

import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.data.ParentFolderPojoItem

data class ParentResourceFolderState(
	val isLoading: Boolean = false,
	val data: List<ParentFolderPojoItem>? = null,
	val error: String? = null,
	val message: String? = null
)
