/*
 * Callback object that only calls the wrapped function and holds no state of its own.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

internal class DismissAction(
    private val function: () -> Unit
) : () -> Unit {
    override fun invoke() {
        function()
    }
}
