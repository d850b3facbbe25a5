/*
 * Folder creation and renaming run as coroutines against a repository this view model builds for
 * itself. Each call launches in viewModelScope, awaits one Result from the repository, and folds
 * it into a single TeachingResourcesState held in Compose snapshot state. That state then carries
 * an error message, a loading flag or a localized success message. The UI reads that state and can
 * replace it whole through setState.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.presentation

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.data.UploadResourceFolderRepoImpl
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.domain.FolderResourceDAO
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

class UploadResourceFolderViewModel : ViewModel() {

    /**
     * Reassigning this snapshot-backed property notifies Compose readers, and only code in the
     * same module can assign it directly.
     */
    var state by mutableStateOf(TeachingResourcesState())
        internal set

    /**
     * Built when the view model is constructed, so each view model instance uses its own
     * repository.
     */
    val repository = UploadResourceFolderRepoImpl()

    fun createResourceFolder(
        folderName: String,
        folderOf: String,
        folderType: FolderResourceDAO,
        context: Context
    ) {
        // The coroutine belongs to viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            val response = repository.createResourceFolder(
                folderName = folderName,
                folderOf = folderOf,
                folderType = folderType
            )

            // Each branch copies the current state, so fields it does not name carry over, and a
            // success leaves any earlier error in place.
            when (response) {
                is Result.Error -> state = state.copy(error = response.error.message, isLoading = false)
                // A Loading response raises the flag here, and both final outcomes clear it.
                Result.Loading -> state = state.copy(isLoading = true)
                is Result.Success<*> -> {
                    state = state.copy(
                        isLoading = false,
                        message = context.getStringForLocale(R.string.folderCreatedSuccessfully, null)
                    )
                }
            }
        }
    }

    /**
     * folderId and folderOf may be null, and they pass to the repository unchanged.
     */
    fun getUpdateFolderName(
        folderName: String,
        folderId: Int?,
        folderOf: String?,
        folderType: FolderResourceDAO,
        context: Context
    ) {
        viewModelScope.launch {
            val response = repository.updateFolderName(
                folderName = folderName,
                folderId = folderId,
                folderOf = folderOf,
                folderType = folderType
            )
            // As in folder creation, both final outcomes reset isLoading, so a spinner shown
            // during rename always stops.
            when (response) {
                is Result.Error -> state = state.copy(error = response.error.message, isLoading = false)
                Result.Loading -> state = state.copy(isLoading = true)
                is Result.Success<*> -> {
                    state = state.copy(
                        isLoading = false,
                        message = context.getStringForLocale(R.string.resourceUpdatedSuccessfully, null)
                    )
                }
            }
        }
    }


    /**
     * Replaces the whole state at once. A coroutine still running from an earlier call copies
     * whatever state holds when its result arrives, so it builds on this replacement.
     */
    fun setState(newState: TeachingResourcesState) {
        state = newState
    }
}
