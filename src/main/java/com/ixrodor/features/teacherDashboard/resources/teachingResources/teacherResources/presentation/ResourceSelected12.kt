/*
 * Callback taking an optional folder record and a selection string that fans the record out into
 * separate Compose states owned by the caller, then clears the loading flag and runs the
 * completion callback. The class only writes these states and never reads them, so every screen
 * observing them updates from one call. The selection string is stored even when no folder is
 * given.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.resourcesEnum.UploadType
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

internal class ResourceSelected12(
    private val onComplete: () -> Unit,
    private val selectedResource: MutableState<String>,
    private val folderId: MutableIntState,
    private val displayName: MutableState<String>,
    private val name: MutableState<String>,
    private val fileSize: MutableState<String>,
    private val order: MutableIntState,
    private val url: MutableState<String>,
    private val parentId: MutableIntState,
    private val uploadType: MutableIntState,
    private val uploadTypeName: MutableState<String>,
    private val isLoading: MutableState<Boolean>
) : (ResourcesFolder?, String) -> Unit {
    override fun invoke(res: ResourcesFolder?, selected: String) {
        selectedResource.value = selected

        // A null folder resets each field to 0 or an empty string; for example, invoke(null, "x")
        // leaves selectedResource as "x" and folderId as 0.
        folderId.intValue = res?.id ?: 0
        displayName.value = res?.displayName ?: ""
        name.value = res?.name ?: ""
        fileSize.value = res?.fileSize ?: ""
        order.intValue = res?.order ?: 0
        url.value = res?.url ?: ""
        parentId.intValue = res?.parentId ?: 0
        uploadType.intValue = res?.uploadType ?: 0
        // The label uses the same fallback as uploadType, so a missing folder gives the label for
        // UploadType.toLabel(0).
        uploadTypeName.value = UploadType.toLabel(res?.uploadType ?: 0)

        // Loading is cleared before onComplete runs, so anything onComplete triggers already sees
        // isLoading as false.
        isLoading.value = false
        onComplete()
    }
}
