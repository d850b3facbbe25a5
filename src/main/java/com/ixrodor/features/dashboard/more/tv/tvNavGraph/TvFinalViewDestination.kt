/*
 * Shows the final view screen, passing it only the NavHostController held by this destination. The
 * back stack entry and the animation scope are not read, so the route needs no arguments.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.commonScreen.FinalViewScreen

class TvFinalViewDestination(private val navController: NavHostController) :
    TvScreenFlowDestination<String>() {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        FinalViewScreen(navController)
    }
}
