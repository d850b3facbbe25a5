/*
 * Binds one ResourcesFolder to the long-click callback, so a row can pass a no-argument lambda
 * that reports which folder was pressed.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

internal class FolderLongClickAction(
    private val onFolderAction: (ResourcesFolder) -> Unit,
    private val folder: ResourcesFolder
) : () -> Unit {
    override fun invoke() {
        onFolderAction(folder)
    }
}
