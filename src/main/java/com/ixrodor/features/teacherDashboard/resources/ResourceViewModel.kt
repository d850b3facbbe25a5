package com.ixrodor.features.teacherDashboard.resources

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ResourceViewModel(
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * Exposes the constructor's handle so other classes can reach saved state.
     */
    val savedState: SavedStateHandle = state

    companion object
}
