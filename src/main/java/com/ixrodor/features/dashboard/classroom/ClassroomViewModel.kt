package com.ixrodor.features.dashboard.classroom

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrodor.utils.logMessage

class ClassroomViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    init {
        // Logs the handle's hash code under this class's tag, once per construction.
        logMessage(savedStateHandle.hashCode().toString(), "ClassroomViewModel")
    }
}
