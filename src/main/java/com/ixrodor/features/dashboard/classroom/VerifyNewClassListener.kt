package com.ixrodor.features.dashboard.classroom

import com.ixrodor.utils.joinClass

class VerifyNewClassListener(
    private val presenter: ClassroomPresenter,
    private val classCode: String
) : () -> Unit {

    override fun invoke() {
        // Callbacks are positional, passed in the order retry, confirm, error. Connectivity is read once, at
        // invoke time.
        joinClass(
            classCode,
            JoinClassRetryCallback(presenter),
            JoinClassConfirmListener(presenter),
            JoinClassErrorListener(presenter),
            presenter.scope,
            presenter.view.isConnected()
        )
    }
}
