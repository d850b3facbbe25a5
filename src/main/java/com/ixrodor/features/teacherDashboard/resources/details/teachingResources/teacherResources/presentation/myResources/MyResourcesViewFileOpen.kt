/*
 * Turns a one-argument folder callback into the two-argument file-open callback by appending the
 * resources type.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

class MyResourcesViewFileOpen(
    private val onFileOpen: (ResourcesFolder, String) -> Unit,
    private val resourcesTypeState: MutableState<String>,
) : Function1<ResourcesFolder, Unit> {
    override fun invoke(folder: ResourcesFolder) {
        // The type is read from resourcesTypeState at each call, so a change made after
        // construction is passed on.
        onFileOpen(folder, resourcesTypeState.value)
    }
}
