/*
 * Sends the current search query, parent folder id and folder name from Compose state to a single
 * view-model delete call, passing the activity along as context.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

/**
 * Confirms a folder deletion through the view model, then clears the
 * deleting flag.
 *
 */

internal class DeleteFolderAction(
    private val viewModel: SubFolderResourcesViewModel,
    private val context: FragmentActivity,
    private val searchQueryState: MutableState<String>,
    private val parentFolderIdState: MutableIntState,
    private val folderNameState: MutableState<String>,
    private val isDeletingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Lowercased before it reaches the view model, so a query of "Maths" is sent as "maths".
        val searchQuery = searchQueryState.value.lowercase()
        val parentFolderId = parentFolderIdState.intValue
        val folderName = folderNameState.value
        viewModel.getDeleteFolder(
            searchQuery,
            parentFolderId,
            folderName,
            context
        )
        // Cleared as soon as getDeleteFolder returns; nothing here waits on any result the view
        // model produces.
        isDeletingState.value = false
    }
}
