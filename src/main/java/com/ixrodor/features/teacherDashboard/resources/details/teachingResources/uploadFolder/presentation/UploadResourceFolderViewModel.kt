/*
 * Runs folder creation and folder renaming through the repository on viewModelScope and turns each
 * Result into a new TeachingResourcesState. The state lives in a Compose mutableStateOf, so code
 * reading getState() sees each replacement. Every update copies the current value, so fields a
 * call does not touch are kept. Success messages come from string resources through the passed
 * Context, and error messages come from the error's own message.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixrodor.R
import com.ixrodor.api.Result
import com.ixrodor.extensions.getContextString
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.data.UploadResourceFolderRepoImpl
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.domain.FolderResourceDAO

import kotlinx.coroutines.launch

class UploadResourceFolderViewModel : ViewModel() {

    private val repository = UploadResourceFolderRepoImpl()
    /**
     * Holds the single state instance. setState replaces the whole value instead of changing it in
     * place, which is what lets Compose observe the change.
     */
    private val state = mutableStateOf(TeachingResourcesState())

    fun getState(): TeachingResourcesState = state.value
    private fun setState(state: TeachingResourcesState) {
        this.state.value = state
    }

    /**
     * Waits for the repository call inside the coroutine. Success sets successMessage, an Error
     * sets errorMessage, and any other Result variant sets isLoading to true. Unlike
     * getUpdateFolderName, success and error leave isLoading as it was.
     */
    fun createResourceFolder(
        folderName: String,
        folderDescription: String,
        folderDao: FolderResourceDAO,
        context: Context
    ) {
        // The Context is captured by the coroutine and is used only after the suspending
        // repository call returns.
        viewModelScope.launch {
            setState(
                when (val result = repository.createResourceFolder(
                    folderName,
                    folderDescription,
                    folderDao
                )) {
                    is Result.Success -> getState().copy(
                        successMessage = context.getContextString(R.string.creating_folder_success)
                    )

                    is Result.Error -> getState().copy(
                        errorMessage = result.error.message
                    )

                    else -> getState().copy(isLoading = true)
                }
            )
        }
    }

    /**
     * Passes folderName, folderIcon and newName together to setUpdateFolderName. Success and Error
     * both set isLoading to false before setting their message, and other Result variants set it
     * to true.
     */
    fun getUpdateFolderName(
        folderName: String,
        folderIcon: Int?,
        newName: String,
        folderDao: FolderResourceDAO,
        context: Context
    ) {
        viewModelScope.launch {
            setState(
                when (val result = repository.setUpdateFolderName(
                    folderName,
                    folderIcon,
                    newName,
                    folderDao
                )) {
                    is Result.Success -> getState().copy(
                        isLoading = false,
                        successMessage = context.getContextString(R.string.lbl_update_folder_name_success)
                    )

                    is Result.Error -> getState().copy(
                        isLoading = false,
                        errorMessage = result.error.message
                    )

                    else -> getState().copy(isLoading = true)
                }
            )
        }
    }

}
