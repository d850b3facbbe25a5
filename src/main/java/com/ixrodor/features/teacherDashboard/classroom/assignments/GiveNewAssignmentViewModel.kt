/*
 * Loads the teacher's assignment list once when the view model is created and keeps the result in
 * one Compose state holder. The init block marks the state as loading, a coroutine asks the
 * repository, and the outcome replaces the state, which callers read through getUiState.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.classroom.assignments.teacherRemarks.GiveNewAssignmentState
import kotlinx.coroutines.launch

class GiveNewAssignmentViewModel : ViewModel() {

    private val repository = GiveNewAssignmentRepositoryImpl()

    /**
     * A Compose-observable holder; each update replaces the whole state through copy.
     */
    private val uiState = mutableStateOf(GiveNewAssignmentState())

    init {
        // Set before the coroutine starts, so the first read already reports loading.
        uiState.value = GiveNewAssignmentState(isLoading = true)

        viewModelScope.launch {
            uiState.value =
                when (val result = repository.getUserAssignmentList()) {
                    is Result.Success<*> -> {
                        uiState.value.copy(
                            isLoading = false,
                            data = result.data
                        )
                    }

                    is Result.Error -> {
                        uiState.value.copy(
                            isLoading = false,
                            error = result.exception.message
                        )
                    }

                    else -> {
                        uiState.value.copy(
                            isLoading = true
                        )
                    }

                }

        }
    }

    fun getUiState(): GiveNewAssignmentState {
        return uiState.value
    }
}
