package com.ixrodor.features.dashboard.classroom.assignments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrodor.utils.log
import androidx.lifecycle.viewModelScope

class AssignmentsViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    init {
        // Logs once per instance, keyed by the handle's hash code, so instances given different
        // handles can be told apart.
        log(savedStateHandle.hashCode().toString(), "AssignmentsViewModel")
    }

    /**
     * A new scope for each presenter, under the view model's: the presenter may cancel its own
     * without ending the view model's, and both end when the view model is cleared.
     */
    val uiScope: kotlinx.coroutines.CoroutineScope
        get() = kotlinx.coroutines.CoroutineScope(
            viewModelScope.coroutineContext + kotlinx.coroutines.Job(viewModelScope.coroutineContext[kotlinx.coroutines.Job])
        )

    companion object
}
