package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

/**
 * Select handler. Clicking an item that is already selected never fires onClick again.
 */
private class LazyItemSelectAction(
    private val isSelected: Boolean?,
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Only clicks when explicitly not selected; null does nothing
        if (isSelected == false) onClick?.invoke()
    }
}
