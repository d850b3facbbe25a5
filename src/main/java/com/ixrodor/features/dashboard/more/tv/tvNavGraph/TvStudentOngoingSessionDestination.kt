/*
 * Shows the student ongoing-session screen.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.student.ongoginSession.StudentOngoingSessionViewScreen

class TvStudentOngoingSessionDestination(private val navController: NavHostController) :
    TvScreenFlowDestination<String>() {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Unlike most destinations here, this one passes the back stack entry itself, so the
        // screen can read arguments or saved state from that entry.
        StudentOngoingSessionViewScreen(navController, it)
    }
}
