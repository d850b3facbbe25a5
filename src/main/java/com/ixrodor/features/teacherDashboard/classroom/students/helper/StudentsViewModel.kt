/*
 * A ViewModel built from a SavedStateHandle, with an empty companion object.
 */
package com.ixrodor.features.teacherDashboard.classroom.students.helper

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class StudentsViewModel(handleState: SavedStateHandle) : ViewModel() {

    companion object
}
