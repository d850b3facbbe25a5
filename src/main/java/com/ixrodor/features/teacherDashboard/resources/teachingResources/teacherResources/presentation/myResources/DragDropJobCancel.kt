/*
 * Cancels whatever coroutine job the shared state currently holds; does nothing when it holds
 * null.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class DragDropJobCancel(private val jobState: MutableState<Job?>) {
    operator fun invoke() {
        jobState.value?.cancel()
    }
}
