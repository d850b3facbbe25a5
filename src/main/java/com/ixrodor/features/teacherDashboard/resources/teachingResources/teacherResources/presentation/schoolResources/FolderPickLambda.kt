/*
 * Adapts a one-argument folder pick into a two-argument callback by adding the current search
 * text.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class FolderPickLambda(
    private val queryState: MutableState<String>,
    private val onFolderPicked: (ResourcesFolder, String) -> Unit,
) : (ResourcesFolder) -> Unit {
    override fun invoke(folder: ResourcesFolder) {
        // The query is read at call time, not captured at construction.
        onFolderPicked(folder, queryState.value)
    }
}
