/*
 * A ViewModel that publicly exposes its SavedStateHandle as sessionSavedState and adds no behavior
 * of its own.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TeacherSessionViewModel(val sessionSavedState: SavedStateHandle):ViewModel(){
    companion object
}
