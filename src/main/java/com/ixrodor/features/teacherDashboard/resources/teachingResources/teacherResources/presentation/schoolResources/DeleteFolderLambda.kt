/*
 * Deletes one folder through the view model, then closes the dialog by calling onDismiss with
 * false.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

class DeleteFolderLambda(
    private val viewModel: SchoolResourcesViewModel,
    private val query: String,
    private val folderId: Int,
    private val context: FragmentActivity,
    private val onDismiss: (Boolean) -> Unit,
    private val queryState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The resource type is sent lowercased, so a query of "Books" goes out as "books", along
        // with the live search text.
        val resourceType = query.lowercase()
        val searchQuery = queryState.value
        viewModel.getDeleteFolder(resourceType, folderId, searchQuery, context)
        onDismiss(false)
    }
}
