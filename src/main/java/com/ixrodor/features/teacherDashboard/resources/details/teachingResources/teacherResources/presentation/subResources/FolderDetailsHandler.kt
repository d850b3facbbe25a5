/*
 * Callback that copies a loaded folder's fields into a set of shared Compose states, derives the
 * upload type label, clears the loading flag and then runs the completion callback. A null folder,
 * or a null field, sets the matching state to 0 or an empty string.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.resourcesEnum.UploadType
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

internal class FolderDetailsHandler(
    private val onComplete: () -> Unit,
    private val folderIdState: MutableIntState,
    private val displayNameState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val fileSizeState: MutableState<String>,
    private val orderState: MutableIntState,
    private val urlState: MutableState<String>,
    private val parentIdState: MutableIntState,
    private val uploadTypeState: MutableIntState,
    private val uploadTypeLabelState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) : (ResourcesFolder?) -> Unit {
    override fun invoke(folder: ResourcesFolder?) {
        folderIdState.intValue = folder?.id ?: 0
        displayNameState.value = folder?.displayName ?: ""
        nameState.value = folder?.name ?: ""
        fileSizeState.value = folder?.fileSize ?: ""
        orderState.intValue = folder?.order ?: 0
        urlState.value = folder?.url ?: ""
        parentIdState.intValue = folder?.parentId ?: 0

        // A missing upload type becomes 0. The label is built from this same value, so the numeric
        // state and its label always agree.
        val uploadType = folder?.uploadType ?: 0
        uploadTypeState.intValue = uploadType
        uploadTypeLabelState.value = UploadType.toLabel(uploadType)

        loadingState.value = false
        // This runs last, so the completion callback sees every state already filled and loading
        // already false.
        onComplete()
    }
}
