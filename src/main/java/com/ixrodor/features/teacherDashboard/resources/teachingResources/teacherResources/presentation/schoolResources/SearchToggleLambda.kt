/*
 * Each invocation calls the callback with false and never passes true.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

class SearchToggleLambda(
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
