package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Body of one TvNavGraph route, drawn inside the NavHost's composable { } block.
 */
internal interface ComposableRouteContent {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry)
}
