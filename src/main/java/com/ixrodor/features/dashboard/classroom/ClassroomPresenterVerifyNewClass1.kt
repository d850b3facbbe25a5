package com.ixrodor.features.dashboard.classroom

import com.ixrodor.utils.joinClass

class ClassroomPresenterVerifyNewClass1(
    private val presenter: ClassroomPresenter,
    private val classCode: String
) : () -> Unit {

    override fun invoke() {
        // Callbacks are positional, passed in the order 2, 1, 3. Connectivity is read once, at
        // invoke time.
        joinClass(
            classCode,
            ClassroomPresenterJoinClass2(presenter),
            ClassroomPresenterJoinClass1(presenter),
            ClassroomPresenterJoinClass3(presenter),
            presenter.scope,
            presenter.view.isConnected()
        )
    }
}
