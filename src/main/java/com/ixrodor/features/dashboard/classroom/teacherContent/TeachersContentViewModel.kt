/*
 * An AndroidX ViewModel that only keeps the SavedStateHandle it is given; it has no other state or
 * logic.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TeachersContentViewModel(
    val savedStateHandle: SavedStateHandle,
) :
    ViewModel() {
    companion object
}
