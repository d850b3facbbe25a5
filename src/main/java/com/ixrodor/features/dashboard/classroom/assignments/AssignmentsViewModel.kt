package com.ixrodor.features.dashboard.classroom.assignments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrodor.utils.log

class AssignmentsViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    init {
        // Logs once per instance, keyed by the handle's hash code, so instances given different
        // handles can be told apart.
        log(savedStateHandle.hashCode().toString(), "AssignmentsViewModel")
    }

    companion object
}
