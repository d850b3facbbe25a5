/*
 * Holds a folder and a folder callback as a no-argument function, and each invoke passes that same
 * folder to the callback.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class FolderCallbackOne(
    private val callback: (ResourcesFolder) -> Unit,
    private val folder: ResourcesFolder,
) : () -> Unit {
    override fun invoke() {
        callback(folder)
    }
}
