/*
 * Sends one reorder request through the view model's repository, restarts the list load with an
 * empty query and writes the outcome into the view model's uiState, with the success text read in
 * the context's locale.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import android.content.Context

import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

class RearrangeFolderAndReload(
    private val model: MyResourcesViewModel,
    private val itemId: Int?,
    private val targetId: Int?,
    private val position: Int?,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // itemId, targetId and position arrive as getDragAndDropFolder's from, to and folderId,
        // and go out under those same names. A null resourceType is sent as an empty string.
        val responseData = model.repository.getSortingResources(
            from = itemId,
            to = targetId,
            folderId = position,
            resourceType = model.resourceType ?: ""
        )
        model.getMyResourcesPager(model.resourceType, model.page, model.pageSize, "")
        val currentUiState = model.getUiState()
        model.setUiState(when (responseData) {
            is Result.Success -> {
                currentUiState.copy(
                    isLoading = false,
                    message = context.getStringForLocale(R.string.resourceRearrangedSuccessfully)
                )
            }
            is Result.Error -> {
                currentUiState.copy(
                    isLoading = false,
                    error = responseData.error.message
                )
            }
            else -> {
                currentUiState.copy(isLoading = true)
            }
        })
    }
}
