/*
 * Composable route content that renders NotCompletedOrAccessedViewScreen, giving it the
 * NavHostController supplied at construction so the screen can navigate within that host.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.student.report.details.NotCompletedOrAccessedViewScreen

internal class TvNotCompletedOrAccessedDestination(
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The same controller instance is passed on every recomposition, since this object holds
        // it.
        NotCompletedOrAccessedViewScreen(
            navHostController,
        )
    }
}
