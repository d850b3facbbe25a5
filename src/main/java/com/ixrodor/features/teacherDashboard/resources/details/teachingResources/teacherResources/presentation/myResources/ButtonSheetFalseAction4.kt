/*
 * Reports false to the result callback every time it is invoked, whatever the other state is.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

private class ButtonSheetFalseAction4(
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onResult(false)
    }
}
