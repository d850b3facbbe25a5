/*
 * Shows the linked devices screen and hands it the NavHostController given at construction.
 * Nothing from the back stack entry or the animation scope is used, so the route carries no
 * arguments.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.presentation.LinkedDevicesViewScreen

class TvLinkedDevicesDestination(private val navController: NavHostController) :
    TvScreenFlowDestination<String>() {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        LinkedDevicesViewScreen(navController)
    }
}
