/*
 * Decides whether a folder stays in a list by keeping every item whose id differs from the given
 * folder id.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

internal class DeleteFolderFilter(
    private val folderId: Int?,
) {
    /**
     * A null folderId keeps every item with a non-null id.
     */
    suspend operator fun invoke(
        item: ResourcesFolder,
    ): Boolean = item.id != folderId
}
