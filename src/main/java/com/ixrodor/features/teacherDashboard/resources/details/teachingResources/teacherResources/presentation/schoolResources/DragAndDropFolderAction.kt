/*
 * Moves one resource relative to another under a parent through the view model's repository, then
 * reloads the paged list and writes a success or error message into the view model's UI state. It
 * follows the same order as the delete action: call, reload, then report.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import android.content.Context
import com.ixrodor.R
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringById

internal class DragAndDropFolderAction(
    private val viewModel: SchoolResourcesViewModel,
    private val sourceId: Int,
    private val targetId: Int,
    private val parentId: Int?,
    private val context: Context,
) {

    suspend operator fun invoke() {
        // A null resourceType is sent as an empty string.
        val result = viewModel.repository.getSortingResources(
            sourceId = sourceId,
            targetId = targetId,
            resourceParentId = parentId,
            resourceType = viewModel.resourceType ?: "",
        )
        // The reload happens whatever the result, with the stored page settings and an empty
        // search query.
        viewModel.refreshResources(
            resourceType = viewModel.resourceType,
            page = viewModel.page,
            pageSize = viewModel.pageSize,
            searchQuery = "",
        )
        // Only Success and Error end loading; any other result keeps isLoading true.
        viewModel.setUiState(
            when (result) {
                is Result.Success -> viewModel.getUiState().copy(
                    isLoading = false,
                    successMessage = getStringById(context, R.string.sortSuccess, null),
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
