/*
 * Composable route content that shows CompleteMasteryViewScreen, handing it the NavHostController
 * this object was built with.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.student.report.details.CompleteMasteryViewScreen

internal class TvCompleteMasteryDestination(
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Each invoke reuses the controller stored at construction, so the screen always navigates
        // within that same host.
        CompleteMasteryViewScreen(
            navHostController,
        )
    }
}
