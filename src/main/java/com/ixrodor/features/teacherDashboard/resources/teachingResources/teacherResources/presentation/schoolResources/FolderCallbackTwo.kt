/*
 * Wraps a folder callback and its folder into a no-argument function whose invoke calls the
 * callback with the stored folder.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class FolderCallbackTwo(
    private val callback: (ResourcesFolder) -> Unit,
    private val folder: ResourcesFolder,
) : () -> Unit {
    override fun invoke() {
        callback(folder)
    }
}
