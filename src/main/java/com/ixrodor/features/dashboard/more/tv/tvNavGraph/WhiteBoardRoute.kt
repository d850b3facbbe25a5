/*
 * Renders the whiteboard screen with the host controller passed straight through. It reads nothing
 * from the back-stack entry or saved state, so the controller is its only input.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation.WhiteBoardViewScreen

internal class WhiteBoardRoute(
    private val navController: NavHostController,
) : ComposableRouteContent {

    @Composable
    override fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        WhiteBoardViewScreen(
            navController = navController,
        )
    }
}
