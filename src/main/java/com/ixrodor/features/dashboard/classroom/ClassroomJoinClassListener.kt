/*
 * Starts verification of a join-class code typed by the user, showing the refresh indicator first.
 * The code is uppercased once and the same value goes to the verifier and the success listener.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.utils.verifyJoinClassCode

internal class ClassroomJoinClassListener(
    private val presenter: ClassroomPresenter
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        val code = it.uppercase()
        presenter.view.setRefreshing(true)
        // Success, failure and error each have their own listener, built on the same presenter.
        verifyJoinClassCode(
            code, presenter.scope, presenter.view.getViewContext(),
            VerifyNewClassListener(
                presenter, code
            ),
            VerifyNewClassFailureListener(presenter),
            VerifyNewClassErrorListener(presenter)
        )
    }
}
