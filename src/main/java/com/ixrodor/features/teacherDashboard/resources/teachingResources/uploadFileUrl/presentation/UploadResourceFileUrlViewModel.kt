/*
 * Drives the teaching-resource upload screen: each public call launches a coroutine on
 * viewModelScope, awaits one repository call and folds its Result into a Compose-observed
 * TeachingResourcesState. Success writes a localized confirmation into message, Error writes the
 * error's message into error, and any other Result sets isLoading. Every update copies the state
 * as it reads at completion, so fields the screen set in the meantime survive. The trailing
 * overloads only reorder their arguments and forward to the four launching methods.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.data.FileUrlResourceDTO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.data.UploadResourceFileUrlRepoImpl
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadResourceFileUrlViewModel : ViewModel() {
    /**
     * The ViewModel constructs its own repository here instead of receiving one, so swapping the
     * implementation in tests means changing this line.
     */
    val repository = UploadResourceFileUrlRepoImpl()

    /**
     * Held as Compose state so that composables reading getState() recompose when setState assigns
     * a new value; it starts from the TeachingResourcesState defaults.
     */
    private val _state = mutableStateOf(TeachingResourcesState())

    fun getState(): TeachingResourcesState {
        return _state.value
    }

    fun setState(newState: TeachingResourcesState) {
        _state.value = newState
    }

    /**
     * Arguments map onto getAttachmentResourceFile by position: token becomes schoolID, apiKey
     * becomes classId, resourceName becomes name, resourceIndex becomes type, fileData becomes
     * file, fileType becomes subject and byIndex becomes remarks.
     */
    fun uploadResourceFile(
        token: String, apiKey: String,
        resourceName: RequestBody, resourceIndex: RequestBody,
        fileData: MultipartBody.Part, fileType: RequestBody?, byIndex: RequestBody,
        context: Context
    ) {
        // The coroutine is cancelled if the ViewModel is cleared before the repository answers,
        // and in that case no state update happens.
        viewModelScope.launch {
            val result =
                repository.getAttachmentResourceFile(
                    token,
                    apiKey,
                    resourceName,
                    resourceIndex,
                    fileData,
                    fileType,
                    byIndex
                )
            // The new state is copied from getState() after the call returns, not before the
            // launch, so only the fields named in each branch change.
            setState(
                when (result) {
                    is Result.Success<*> -> getState().copy(
                        isLoading = false,
                        message = getStringForLocale(context, R.string.resourceUploadedSuccessfully, null),
                    )
                    is Result.Error -> getState().copy(
                        isLoading = false,
                        error = result.error.message,
                    )
                    else -> getState().copy(isLoading = true)
                }
            )
        }
    }

    /**
     * Passes token as schoolId and apiKey as resourceType to setUpdateResourceUrlName; on success
     * it shows the same upload confirmation text that the upload calls show.
     */
    fun updateResourceUrlName(
        token: String, resourceId: Int?, apiKey: String,
        fileData: FileUrlResourceDTO, context: Context
    ) {
        viewModelScope.launch {
            val result =
                repository.setUpdateResourceUrlName(
                    token,
                    resourceId,
                    apiKey,
                    fileData,
                )
            setState(
                when (result) {
                    is Result.Success<*> -> getState().copy(
                        isLoading = false,
                        message = getStringForLocale(context, R.string.resourceUploadedSuccessfully, null),
                    )
                    is Result.Error -> getState().copy(
                        isLoading = false,
                        error = result.error.message,
                    )
                    else -> getState().copy(isLoading = true)
                }
            )
        }
    }

    /**
     * Follows the same flow as updateResourceUrlName but calls setUpdateResourceFileName; its
     * Success and Error branches keep whatever isLoading value the state already held.
     */
    fun editResourceFileName(
        token: String, resourceId: Int?, apiKey: String,
        fileData: FileUrlResourceDTO, context: Context
    ) {
        viewModelScope.launch {
            val result =
                repository.setUpdateResourceFileName(
                    token,
                    resourceId,
                    apiKey,
                    fileData,
                )
            setState(
                when (result) {
                    is Result.Success<*> -> getState().copy(
                        message = getStringForLocale(context, R.string.resourceUploadedSuccessfully, null),
                    )
                    is Result.Error -> getState().copy(
                        error = result.error.message,
                    )
                    else -> getState().copy(isLoading = true)
                }
            )
        }
    }

    /**
     * token and apiKey go to getUploadResourceUrl as schoolId and classId, and the link details
     * travel unchanged inside the DTO.
     */
    fun uploadResourceUrl(
        token: String, apiKey: String,
        fileData: FileUrlResourceDTO, context: Context
    ) {
        viewModelScope.launch {
            val result =
                repository.getUploadResourceUrl(
                    token,
                    apiKey,
                    fileData,
                )
            // Success keeps any earlier error text and Error keeps any earlier message, because
            // copy changes only the fields it names.
            setState(
                when (result) {
                    is Result.Success<*> -> getState().copy(
                        isLoading = false,
                        message = getStringForLocale(context, R.string.resourceUploadedSuccessfully, null),
                    )
                    is Result.Error -> getState().copy(
                        isLoading = false,
                        error = result.error.message,
                    )
                    else -> getState().copy(isLoading = true)
                }
            )
        }
    }

    /** The upload screen's form of [uploadResourceFile]: the type, culture, then the named parts. */
    fun uploadResourceFile(
        uploadType: String, culture: String,
        fileUploadRequest: MultipartBody.Part, fileDisplayName: RequestBody, requestOrderId: RequestBody,
        requestParentFolderId: RequestBody?, requestType: RequestBody, context: Context
    ) = uploadResourceFile(
        uploadType, culture, fileDisplayName, requestOrderId, fileUploadRequest,
        requestParentFolderId, requestType, context
    )

    /** The upload screen's form of [uploadResourceUrl]: the link first, then its type and culture. */
    fun uploadResourceUrl(fileData: FileUrlResourceDTO, uploadType: String?, culture: String, context: Context) =
        uploadResourceUrl(uploadType.orEmpty(), culture, fileData, context)

    /** The upload screen's form of [updateResourceUrlName]: the link first, then type, id and culture. */
    fun updateResourceUrlName(
        fileData: FileUrlResourceDTO, uploadType: String?, resourceId: Int?, culture: String, context: Context
    ) = updateResourceUrlName(uploadType.orEmpty(), resourceId, culture, fileData, context)
}
