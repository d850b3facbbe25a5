/*
 * Callback that cancels the coroutine Job held in the shared drag state, and does nothing while
 * that state holds null.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Job

@Suppress("FunctionName")
internal class DragJobCancel(
    private val dragJob: MutableState<Job?>
) : Function0<Unit> {

    override fun invoke() {
        dragJob.value?.cancel()
    }
}
