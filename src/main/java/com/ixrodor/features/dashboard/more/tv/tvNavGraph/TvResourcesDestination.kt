/*
 * Shows TvResourcesViewScreen, passing only the NavHostController held by this destination. The
 * back stack entry's arguments and the animation scope are not read here.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.student.resources.TvResourcesViewScreen

class TvResourcesDestination(private val navController: NavHostController) :
    TvScreenFlowDestination<String>() {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        TvResourcesViewScreen(navController)
    }
}
