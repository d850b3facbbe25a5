/*
 * Cancels whatever coroutine Job the shared state holds at call time, passing no cause; if the
 * state is null, nothing happens.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class DragJobCancelAction(
    private val jobState: MutableState<Job?>,
) : () -> Unit {

    override fun invoke() {
        jobState.value?.cancel(cause = null)
    }
}
