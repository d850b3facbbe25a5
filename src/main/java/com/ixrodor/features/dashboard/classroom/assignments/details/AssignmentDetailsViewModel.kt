/*
 * Keeps the SavedStateHandle given to the ViewModel in a private field and exposes nothing else.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AssignmentDetailsViewModel(state: SavedStateHandle) : ViewModel() {

    companion object {}
    private val savedStateHandle: SavedStateHandle = state

}
