/*
 * Cancels the job held in the shared job state when invoked, skipping null; the state still holds
 * the cancelled job afterwards.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Job

internal class SchoolDragJobCancelLambda(
    private val jobState: MutableState<Job?>,
) : Function0<Unit> {
    override fun invoke() {
        jobState.value?.cancel()
    }
}
