/*
 * Shows the pre-socket-reconnection screen with a PreSocketReconnectionPojo plus a
 * NavHostController and a NavController. All three are fixed when the destination is constructed.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.auth.preSocketReconnection.PreSocketReconnectionViewScreen
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo

/**
 * The pojo comes from the constructor, not from the back stack entry. Showing different
 * reconnection data therefore needs a new destination instance.
 */
class TvPreSocketReconnectionDestination(
    private val reconnectionPojo: PreSocketReconnectionPojo,
    private val navHostController: NavHostController,
    private val navController: NavController
) :
    TvScreenFlowDestination<PreSocketReconnectionPojo>() {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        PreSocketReconnectionViewScreen(reconnectionPojo, navHostController,navController)
    }
}
