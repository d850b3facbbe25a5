/*
 * Clears the stack through "EndLessonCompletedViewScreen", inclusive, and avoids a duplicate top
 * destination.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.navigation.NavOptionsBuilder

internal object NavOptionsPopUpAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo("EndLessonCompletedViewScreen", PopUpToInclusiveAction)
        it.launchSingleTop = true
    }
}
