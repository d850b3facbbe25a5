package com.ixrodor.features.dashboard.classroom

/**
 * Runs when the join dialog is confirmed, reloading the classroom details.
 */
class JoinClassReloadCallback(private val presenter: ClassroomPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadClassroomDetails()
    }
}
