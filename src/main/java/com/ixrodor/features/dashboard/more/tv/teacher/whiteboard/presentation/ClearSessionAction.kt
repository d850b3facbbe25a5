/*
 * When invoked, resets the view model's session id to null.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

internal class ClearSessionAction(val viewModel: WhiteBoardViewModel) : Function0<kotlin.Unit> {
    override fun invoke() {
        viewModel.setSessionId(null)
    }

}
