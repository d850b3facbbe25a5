package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.nowTeachingViewScreen

/**
 * Both lambdas (the ongoing session provider and onDismiss) come from whoever builds the route and pass through unchanged. No saved-state
 * values are read here.
 */
internal class NowTeachingRoute(
    private val navController: NavHostController,
    private val ongoingSessionProvider: () -> TvOngoingSessionPojo?,
    private val onSecondAction: () -> Unit
) : ComposableRouteContent {
    @Composable
    override fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        nowTeachingViewScreen(
            navController = navController,
            ongoingSessionProvider = ongoingSessionProvider,
            onDismiss = onSecondAction
        )
    }
}
