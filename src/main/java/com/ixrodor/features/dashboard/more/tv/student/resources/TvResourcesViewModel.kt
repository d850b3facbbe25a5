/*
 * Loads the resources of one video through IvyResourceModel and exposes the result as
 * Compose-observable state. getVideoResources launches a coroutine in viewModelScope and stores
 * the video id in the SavedStateHandle. On success it also stores the list there. It then replaces
 * the state with a copy that carries either the data or the error message.
 */
package com.ixrodor.features.dashboard.more.tv.student.resources

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.ivy.resource.IvyResourceModel

import kotlinx.coroutines.launch

class TvResourcesViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts with loading off, an empty list and no error; readers of state recompose each time
     * this value is replaced.
     */
    private val uiState = mutableStateOf(TvResourcesState(false, emptyList(), null))
    val state: TvResourcesState
        get() = uiState.value

    private val resourceModel = IvyResourceModel()

    fun getVideoResources(videoId: String) {
        viewModelScope.launch {
            savedStateHandle["VIDEO_ID"] = videoId
            val result = resourceModel.fetchVideoResources(videoId)
            if (result is Result.Success) {
                savedStateHandle["IVY_RESOURCES"] = result.data
                uiState.value = state.copy(
                    isLoading = false,
                    data = result.data
                )
            } else if (result is Result.Error) {
                // Only isLoading and error change here, so data from an earlier success stays in
                // the state.
                uiState.value = state.copy(
                    isLoading = false,
                    error = result.exception.message
                )
            }
        }
    }

    companion object
}
