/*
 * Passes the user name, role and flag to the presenter's view, then shows the message only while
 * the presenter is not loaded.
 */
package com.ixrodor.features.dashboard.home

internal class SetUserInfoBlock(
    val presenter: HomePresenter,
    val userName: String,
    val userRole: String,
    val flag: Boolean,
    val message: String?
) {
    operator fun invoke() {
        with(presenter) {
            view.openLink(userName, userRole, flag)

            if (!presenter.isLoaded) view.showMessage(message ?: "")
        }
    }
}
