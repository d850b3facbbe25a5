/*
 * ViewModel exposing its constructor's SavedStateHandle publicly as savedStateHandle, with an
 * empty companion object.
 */
package com.ixrodor.features.teacherDashboard.home.studentPerformance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TeacherStudentPerformanceViewModel(statePerformance: SavedStateHandle) : ViewModel() {
    val savedStateHandle = statePerformance
    companion object
}
