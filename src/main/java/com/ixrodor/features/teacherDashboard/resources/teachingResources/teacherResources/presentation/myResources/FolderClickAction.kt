/*
 * Binds one ResourcesFolder to the click callback, so a row can pass a no-argument lambda that
 * reports which folder was clicked.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

internal class FolderClickAction(
    private val onFolderClick: (ResourcesFolder) -> Unit,
    private val folder: ResourcesFolder
) : () -> Unit {
    override fun invoke() {
        onFolderClick(folder)
    }
}
