package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * A TV screen reached through TvNavGraph; T names what the destination is built around (a route
 * argument string, or the pojo it was given).
 */
abstract class TvScreenFlowDestination<T> {
    @Composable
    abstract operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry)
}
