/*
 * Runs file uploads, URL uploads and name edits for teaching resources in coroutines and shows
 * each outcome in one observable state. Each public method launches in viewModelScope, passes its
 * arguments to the repository, then maps the returned Result onto state. Success writes a success
 * message, Error writes the exception message, and any other variant sets isLoading. All four
 * operations share this state, so whichever finishes last decides what the UI sees, and fields a
 * branch does not name keep their earlier values.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFileUrl.presentation

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.R
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringRes
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFileUrl.data.FileUrlResourceDTO
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFileUrl.data.UploadResourceFileUrlRepoImpl
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadResourceFileUrlViewModel : ViewModel() {

    /**
     * Built directly rather than passed in, so each ViewModel owns one repository instance for its
     * whole lifetime.
     */
    private val repository = UploadResourceFileUrlRepoImpl()

    /**
     * Compose observes this through mutableStateOf, and the private setter means only this class
     * replaces it, each time with a copy.
     */
    var state by mutableStateOf(TeachingResourcesState())
        private set

    /**
     * Context is used only to resolve the success string and is not kept after the call.
     */
    fun uploadResourceFile(
        resourceFilePath: String,
        description: String,
        filePart: MultipartBody.Part,
        namePart: RequestBody,
        descriptionPart: RequestBody,
        typePart: RequestBody,
        name: RequestBody,
        context: Context
    ) {
        viewModelScope.launch {
            // Arguments follow the repository's parameter order, which puts filePart after
            // descriptionPart rather than this method's order.
            val result = repository.uploadResourceFile(
                resourceFilePath,
                description,
                namePart,
                descriptionPart,
                filePart,
                typePart,
                name
            )
            when (result) {
                is Result.Success -> {
                    state = state.copy(
                        isLoading = false,
                        successMessage = context.getStringRes(R.string.file_added_success_msg, null)
                    )
                }

                is Result.Error -> {
                    // The exception message may be null, and then errorMessage becomes null while
                    // isLoading is still cleared.
                    state = state.copy(isLoading = false, errorMessage = result.exception.message)
                }

                else -> state = state.copy(isLoading = true)
            }
        }

    }

    /**
     * Sends no multipart data: the URL, its name and the DTO go straight to the repository.
     */
    fun uploadResourceUrl(
        resourceUrl: String,
        urlName: String,
        resourceDto: FileUrlResourceDTO,
        context: Context
    ) {
        viewModelScope.launch {
            val result = repository.uploadResourceUrl(resourceUrl, urlName, resourceDto)
            when (result) {
                is Result.Success -> {
                    state = state.copy(
                        isLoading = false,
                        successMessage = context.getStringRes(R.string.file_added_success_msg, null)
                    )
                }

                is Result.Error -> {
                    state = state.copy(isLoading = false, errorMessage = result.exception.message)
                }

                else -> state = state.copy(isLoading = true)
            }
        }

    }

    fun editResourceFileName(
        newName: String,
        fileId: Int?,
        type: String,
        resourceDto: FileUrlResourceDTO,
        context: Context
    ) {
        viewModelScope.launch {
            // Unlike the other three operations, neither branch here changes isLoading, so it
            // keeps its earlier value.
            val result = repository.editResourceFileName(newName, fileId, type, resourceDto)
            when (result) {
                is Result.Success -> {
                    state = state.copy(
                        successMessage = context.getStringRes(R.string.file_added_success_msg, null)
                    )
                }

                is Result.Error -> {
                    state = state.copy(errorMessage = result.exception.message)
                }

                else -> state = state.copy(isLoading = true)
            }
        }
    }

    fun updateResourceUrlName(
        newName: String,
        fileId: Int?,
        type: String,
        resourceDto: FileUrlResourceDTO,
        context: Context,
    ) {
        viewModelScope.launch {
            // Follows the same flow as editResourceFileName, but calls the repository's URL rename
            // method and clears isLoading when it finishes.
            val result = repository.updateResourceUrlName(newName, fileId, type, resourceDto)
            when (result) {
                is Result.Success -> {
                    state = state.copy(
                        isLoading = false,
                        successMessage = context.getStringRes(R.string.file_added_success_msg, null)
                    )
                }

                is Result.Error -> {
                    state = state.copy(isLoading = false, errorMessage = result.exception.message)
                }

                else -> state = state.copy(isLoading = true)
            }
        }
    }


}
