/*
 * Deletes one folder through the view model's repository, restarts the view model's list load and
 * writes the outcome into its uiState, with the success text read in the context's locale; the
 * call suspends only for the delete request.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import android.content.Context

import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

class DeleteFolderAndReload(
    private val model: MyResourcesViewModel,
    private val folderName: String,
    private val parentId: Int?,
    private val path: String,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val responseData = model.repository.getDeleteTeachingResource(folderName, parentId, path)
        // This runs whatever the delete returned. getMyResourcesPager only launches the new load,
        // so the outcome below is set without waiting for the list, and the empty query drops any
        // active search.
        model.getMyResourcesPager(model.resourceType, model.page, model.pageSize, "")
        val currentUiState = model.getUiState()
        model.setUiState(when (responseData) {
            is Result.Success -> {
                currentUiState.copy(
                    isLoading = false,
                    message = context.getStringForLocale(R.string.resourceDeletedSuccessfully)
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
