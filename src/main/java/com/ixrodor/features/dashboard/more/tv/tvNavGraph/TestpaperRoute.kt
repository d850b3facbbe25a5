/*
 * Renders the test paper screen and hands it the host controller directly, so any navigation from
 * that screen runs on the host graph. No saved-state values are read.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.testpaper.presentation.TestpaperViewScreen

internal class TestpaperRoute(
    private val navController: NavHostController
) : ComposableRouteContent {

    @Composable
    override fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        TestpaperViewScreen(
            navController = navController
        )
    }
}
