/*
 * Forwards a click to an optional callback; invoking it does nothing when the callback is null.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

private class ButtonSheetAction2(
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
