package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state

/**
 * Events the school resources view sends to its view model.
 */
sealed class TeachingResourcesEvent {
    data class SchoolResourceSearchText(val text: String) : TeachingResourcesEvent()

    data class DeleteSchoolResources(
        val activeEducatorTab: String?,
        val resourceId: Int?,
        val language: String?
    ) : TeachingResourcesEvent()
}
