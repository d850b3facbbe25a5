package com.ixrodor.features.dashboard.subject.store

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrodor.utils.logMessage

class StoreViewModel(private val state: SavedStateHandle) : ViewModel() {
    init {
        // Logs the state handle's hash so separate instances can be told apart.
        logMessage(state.hashCode().toString(), "StoreViewModel")
    }

    /** The store lists kept across configuration changes, read and written by StoreFragment. */
    val savedState: SavedStateHandle get() = state

    companion object
}
