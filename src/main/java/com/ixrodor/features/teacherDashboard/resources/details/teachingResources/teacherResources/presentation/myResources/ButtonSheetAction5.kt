/*
 * Forwards each invocation to a required click callback, so the callback runs on every call.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

private class ButtonSheetAction5(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
