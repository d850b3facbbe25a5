/*
 * Destination of the TV graph that draws the teacher's ongoing-session screen with the two
 * navigation controllers it was built with.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation.TeacherOngoingSessionViewScreen

internal class TvTeacherOngoingSessionDestination(
    private val navController: NavController,
    private val navHostController: NavHostController,
) {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The animation scope and back-stack entry go unused; the screen gets the host controller
        // first, then the outer one.
        TeacherOngoingSessionViewScreen(
            navHostController,
            navController
        )
    }
}
