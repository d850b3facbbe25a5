/*
 * Deletes a folder through the view model's repository, then reloads the paged list and reports
 * the outcome in the view model's UI state. It reads the view model's stored resourceType, page
 * and pageSize for the reload and replaces the whole UI state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import android.content.Context
import com.ixrodor.R
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringById

internal class DeleteFolderAction(
    private val viewModel: SchoolResourcesViewModel,
    private val folderName: String,
    private val parentId: Int?,
    private val searchText: String,
    private val context: Context,
) {

    suspend operator fun invoke() {
        val result = viewModel.repository.getDeleteTeachingResource(
            folderName = folderName,
            folderId = parentId,
            resourceType = searchText,
        )
        // The reload runs before the result is checked, so it happens even when the delete fails;
        // the empty query drops any search filter.
        viewModel.refreshResources(
            resourceType = viewModel.resourceType,
            page = viewModel.page,
            pageSize = viewModel.pageSize,
            searchQuery = "",
        )
        // Only Success and Error end loading; any other result keeps isLoading true, and an Error
        // whose throwable has no message leaves errorMessage null.
        viewModel.setUiState(
            when (result) {
                is Result.Success -> viewModel.getUiState().copy(
                    isLoading = false,
                    successMessage = getStringById(context, R.string.deleteSuccess, null),
                )

                is Result.Error -> viewModel.getUiState().copy(
                    isLoading = false,
                    errorMessage = result.throwable.message,
                )

                else -> viewModel.getUiState().copy(isLoading = true)
            },
        )
    }
}
