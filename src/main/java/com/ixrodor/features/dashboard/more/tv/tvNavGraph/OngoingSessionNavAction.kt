/*
 * Navigates the host to "TeacherOngoingSessionScreen" using NavOptionsPopUpAction, so the
 * lesson-completed screen leaves the stack.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.navigation.NavHostController

internal class OngoingSessionNavAction(
    private val hostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        hostController.navigate(
            "TeacherOngoingSessionScreen",
            NavOptionsPopUpAction
        )
    }
}
