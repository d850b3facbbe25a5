/*
 * Holds Compose state for copying a teaching resource into a parent folder and for loading the
 * list of parent folders. Each action starts a coroutine in viewModelScope and calls the
 * repository. It then replaces the matching state object with a copy of its current value, so UI
 * code reading getCopyState or getParentFolderState sees the new result. Copy outcomes go to
 * copyState, while both the first load and pull-to-refresh write the folder list to
 * parentFolderState.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.R
import com.ixrodor.api.Result
import com.ixrodor.extensions.contextString
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.data.CopyResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.domain.CopyResourceDTO
import kotlinx.coroutines.launch

class CopyResourcesViewModel: ViewModel() {

    /**
     * The repository is built right here, so each instance of this ViewModel gets its own.
     */
    private val repo: CopyResourcesRepoImpl = CopyResourcesRepoImpl()

    private val isLoadingState = mutableStateOf(false)
    private val parentFolderState = mutableStateOf(ParentResourceFolderState())
    private val copyState = mutableStateOf(CopyTeacherResourceState())

    fun getCopyState(): CopyTeacherResourceState {
        return copyState.value
    }

    fun getParentFolderState(): ParentResourceFolderState {
        return parentFolderState.value
    }

    fun copyParentResourcesFolder(parentResourceId: String, resourceId: String, model: CopyResourceDTO, context: Context) {
        viewModelScope.launch {
            // Every branch clears isLoading. Success stores the localized success text in message,
            // while an error with any code other than 200 stores its message in error instead.
            when(val result = repo.setCopyParentFolder(parentResourceId, resourceId, model)) {
                is Result.Success -> copyState.value = getCopyState().copy(isLoading = false, message = contextString(context, R.string.successfullyCopied, null))
                is Result.Error -> {
                    // An error result carrying code 200 still means the copy went through
                    if (result.error.code == 200)
                        copyState.value = getCopyState().copy(isLoading = false, message = contextString(context, R.string.successfullyCopied, null))
                    else
                        copyState.value = getCopyState().copy(isLoading = false, error = result.error.message)
                }
                else -> copyState.value = getCopyState().copy(isLoading = false)
            }
        }
    }

    fun getParentResourcesFolder() {
        viewModelScope.launch {
            // Unlike the copy path, a Result that is neither Success nor Error sets isLoading to
            // true rather than false.
            parentFolderState.value = when(val result = repo.getParentFolder()) {
                is Result.Success -> getParentFolderState().copy(isLoading = false, data = result.data)
                is Result.Error -> getParentFolderState().copy(isLoading = false, error = result.error.message)
                else -> getParentFolderState().copy(isLoading = true)
            }
        }
    }

    fun getPullToRefresh() {
        viewModelScope.launch {
            // Refresh makes the same repository call but leaves parentFolderState.isLoading
            // untouched and sets the separate isLoadingState flag instead. Any data or error that
            // is not overwritten is kept.
            when(val result = repo.getParentFolder()) {
                is Result.Success -> {
                    parentFolderState.value = getParentFolderState().copy(data = result.data)
                    isLoadingState.value = false
                }
                is Result.Error -> {
                    parentFolderState.value = getParentFolderState().copy(error = result.error.message)
                    isLoadingState.value = false
                }
                else -> isLoadingState.value = true
            }
        }
    }
}
