/*
 * A predicate that keeps each folder whose id differs from folderId; getDeleteFolder filters the
 * paged rows with it to hide the deleted folder at once.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class OtherFoldersFilter(
    private val folderId: Int?,
) {
    operator fun invoke(folder: ResourcesFolder): Boolean {
        return folder.id != folderId
    }
}
