/*
 * Sets the view's loading state from the isLite flag of the parent profile's child whose
 * studentUserId equals view.getCount().
 */
package com.ixrodor.features.dashboard.classroom

internal suspend fun ClassroomPresenter.onCreateInternal() {
    view.setLoadingState(
        parentHomeModel.getParentProfile()?.childDetails?.firstOrNull { it.studentUserId == view.getCount() }?.isLite
            ?: false
    )
}
