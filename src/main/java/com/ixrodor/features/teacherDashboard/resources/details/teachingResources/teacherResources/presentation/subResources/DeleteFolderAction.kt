/*
 * Callback that asks the view model to delete the current folder and then clears the loading flag.
 * It reads the resources type, folder id and search query from shared state each time it is
 * invoked.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

internal class DeleteFolderAction(
    private val viewModel: SubFolderResourcesViewModel,
    private val activity: FragmentActivity,
    private val resourcesTypeState: MutableState<String>,
    private val folderIdState: MutableIntState,
    private val searchQueryState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The type is lowercased before the call, so a value such as GlobalResource is sent as
        // globalresource.
        val resourcesType = resourcesTypeState.value.lowercase()
        val folderId = folderIdState.intValue
        val searchQuery = searchQueryState.value

        viewModel.getDeleteFolder(resourcesType, folderId, searchQuery, activity)

        loadingState.value = false
    }
}
