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

/**
 * Stores value under key (the screens pass the value first).
 */
fun SavedStateHandle.save(value: Any?, key: String) = set(key, value)
