package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.presentation

/**
 * The list of parent folders and the status of loading it, where data stays null until a load
 * succeeds.
 */
data class ParentResourceFolderState(
    val isLoading: Boolean = false,
    val data: List<Any>? = null,
    val error: String? = null,
    val message: String? = null
)
