/*
 * Composable route content for the TV login screen. It is built with a NavController and a
 * NavHostController, and each invoke hands both to LoginTvViewScreen with the host controller
 * first.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.auth.login.LoginTvViewScreen

internal class TvLoginDestination(
    private val navController: NavController,
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        LoginTvViewScreen(
            navHostController,
            navController
        )
    }
}
