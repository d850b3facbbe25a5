package com.ixrodor.features.dashboard.classroom

/**
 * Runs on the joined dialog's "Join another class" (ClassJoinedDialog): the join dialog opens again.
 */
class JoinClassReloadCallback(private val presenter: ClassroomPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadClassroomDetails()
    }
}
