package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.utils.UserUtil
import timber.log.Timber

/**
 * Root TV navigation host. Only the start destination reads sessionId; it is not passed on to
 * navGraph.
 */
@Composable
fun TvNavGraph(
    navHostController: NavHostController,
    fragmentNavController: NavController,
    sessionId: String? = null,
    preSocketReconnectionPojo: PreSocketReconnectionPojo? = null,
    onReconnect: (() -> Unit)? = null,
    onDestroyOnGoingResponse: () -> Unit
) {

    // Keyed on the controller, so the route logging restarts only if a different controller is
    // passed.
    LaunchedEffect(navHostController) {
        navHostController.currentBackStackEntryFlow.collect { backStackEntry ->
            val path = backStackEntry.destination.route ?: ""
            // A destination without a route is logged with an empty path.
            Timber.b("Tv-Navigation-Screen: {\"path\":\"Android:$path\"}")
        }
    }

    // Without a live socket connection the user always starts at the login screen
    val startDestination =
        if (TvSocketManager.isConnected()) {
            // A non-null sessionId is used as the start route even for non-teachers. Without it,
            // teachers start at the ongoing session and everyone else at login.
            sessionId ?: if (UserUtil.isTeacher) {
                "TeacherOngoingSessionScreen"
            } else {
                "LoginTvScreen"
            }
        } else {
            "LoginTvScreen"
        }

    // A forward move slides the new screen in from the right and the old one out to the left.
    // Popping reverses both directions.
    NavHost(
        navController = navHostController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        enterTransition = {

            slideInHorizontally(
                initialOffsetX = { fullWidth -> fullWidth }
            )
        },
        exitTransition = {

            slideOutHorizontally(
                targetOffsetX = { fullWidth -> -fullWidth }
            )
        },
        popEnterTransition = {

            slideInHorizontally(
                initialOffsetX = { fullWidth -> -fullWidth }
            )
        },
        popExitTransition = {

            slideOutHorizontally(
                targetOffsetX = { fullWidth -> fullWidth }
            )
        }
    ) {
        navGraph(
            navHostController,
            fragmentNavController,
            preSocketReconnectionPojo,
            onReconnect,
            onDestroyOnGoingResponse
        )
    }
}
