/*
 * Cancels the coroutine job currently held in jobState when called; does nothing while it holds
 * null, and leaves the reference in place.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class DragDropJobCancel(
    private val jobState: MutableState<Job?>,
) : Function0<Unit> {
    override fun invoke() {
        jobState.value?.cancel()
    }
}
