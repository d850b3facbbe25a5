/*
 * Waits 2000 ms and then clears visibleState. If the scope is cancelled during the delay, the
 * state is left unchanged.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LimitCharResetEffect(
    private val visibleState: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        visibleState.value = false
    }
}
