/*
 * Copies each field of a folder into its own Compose state holder so a form or dialog can read
 * them one by one, then clears the busy flag and calls onComplete. A null folder resets the
 * holders to defaults: numbers to 0, text to an empty string, and the label to whatever
 * UploadType.toLabel gives for 0.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.resourcesEnum.UploadType
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

/**
 * Writes a [ResourcesFolder]'s fields into the corresponding state holders.
 *
 */

internal class FolderDetailsUpdater(
    private val onComplete: () -> Unit,
    private val idState: MutableIntState,
    private val displayNameState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val fileSizeState: MutableState<String>,
    private val orderState: MutableIntState,
    private val urlState: MutableState<String>,
    private val parentIdState: MutableIntState,
    private val uploadTypeState: MutableIntState,
    private val uploadTypeLabelState: MutableState<String>,
    private val isBusyState: MutableState<Boolean>
) : (ResourcesFolder?) -> Unit {
    override fun invoke(folder: ResourcesFolder?) {
        idState.intValue = folder?.id ?: 0
        displayNameState.value = folder?.displayName ?: ""
        nameState.value = folder?.name ?: ""
        fileSizeState.value = folder?.fileSize ?: ""
        orderState.intValue = folder?.order ?: 0
        urlState.value = folder?.url ?: ""
        parentIdState.intValue = folder?.parentId ?: 0
        uploadTypeState.intValue = folder?.uploadType ?: 0
        // Uses the same fallback of 0 as the numeric upload type above, so the label and the
        // number always describe the same type.
        uploadTypeLabelState.value = UploadType.toLabel(folder?.uploadType ?: 0)
        isBusyState.value = false
        // Runs last, after every holder including the busy flag has been written, so the callback
        // sees the updated values.
        onComplete()
    }
}
