/*
 * Wraps a folder callback and a folder as a no-argument function, so a caller can run the action
 * later without supplying the folder.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

private class FolderSecondAction(
    private val function: (ResourcesFolder) -> Unit,
    private val folder: ResourcesFolder,
) : () -> Unit {
    /**
     * Invoke method for second action
     */
    override fun invoke() {
        // Each call passes the same folder captured at construction.
        function(folder)
    }
}
