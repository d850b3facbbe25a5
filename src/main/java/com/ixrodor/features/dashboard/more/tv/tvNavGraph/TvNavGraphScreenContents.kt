/*
 * Builds the composable route bodies that TvNavGraph places in its NavHost. Each factory captures
 * the controllers or providers a screen needs and returns a lambda. When the NavHost draws the
 * route, the lambda creates a destination or route object and calls it with the
 * AnimatedContentScope receiver and the back stack entry. Destination classes are invoked as
 * (this, entry). Route classes expose Content as an AnimatedContentScope extension, so they are
 * drawn through with(route) { Content(entry) }, which supplies the same scope.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo

/**
 * The route bodies TvNavGraph builds: each returns the content drawn for its back stack entry, from
 * the route and destination classes of this package.
 */
internal typealias TvRouteBody = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * The destination object is created inside the lambda, so each run of the body builds a new one;
 * TvLoginDestination holds only the two captured controllers.
 */
internal fun LoginTvScreenContent(navController: NavController, navHostController: NavHostController): TvRouteBody =
    { TvLoginDestination(navController, navHostController)(this, it) }

internal fun LinkedDevicesScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvLinkedDevicesDestination(navHostController)(this, it) }

// Without a pojo there is nothing to reconnect to, so the screen is not drawn.
internal fun PreSocketReconnectionScreenContent(
    preSocketReconnectionPojo: PreSocketReconnectionPojo?,
    navHostController: NavHostController,
    navController: NavController
): TvRouteBody = { entry ->
    preSocketReconnectionPojo?.let {
        // Here it is the non-null pojo and this is the route's AnimatedContentScope. The entry
        // parameter is named, not left as it, so that the let block can use it for the pojo.
        TvPreSocketReconnectionDestination(it, navHostController, navController)(this, entry)
    }
}

internal fun StudentOngoingSessionScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvStudentOngoingSessionDestination(navHostController)(this, it) }

internal fun TvResourcesScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvResourcesDestination(navHostController)(this, it) }

internal fun FinalScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvFinalViewDestination(navHostController)(this, it) }

internal fun AttachmentPreviewScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvAttachmentPreViewDestination(navHostController)(this, it) }

internal fun ReportScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvReportDestination(navHostController)(this, it) }

internal fun CompleteMasteryScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvCompleteMasteryDestination(navHostController)(this, it) }

internal fun NotCompletedOrAccessedScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvNotCompletedOrAccessedDestination(navHostController)(this, it) }

/**
 * The controllers go to the destination in this function's order;
 * TvTeacherOngoingSessionDestination then swaps them when it calls the screen.
 */
internal fun TeacherOngoingSessionScreenContent(navController: NavController, navHostController: NavHostController): TvRouteBody =
    { TvTeacherOngoingSessionDestination(navController, navHostController)(this, it) }

/**
 * with makes the route the dispatch receiver, while the body's AnimatedContentScope stays the
 * extension receiver of Content.
 */
internal fun TeachOnTvScreenContent(navController: NavController, navHostController: NavHostController): TvRouteBody =
    { entry -> with(TeachOnTvRoute(navController, navHostController)) { Content(entry) } }

internal fun IvyTopicsScreenContent(navHostController: NavHostController): TvRouteBody =
    { entry -> with(IvyTopicsRoute(navHostController)) { Content(entry) } }

internal fun WhiteBoardScreenContent(navHostController: NavHostController): TvRouteBody =
    { entry -> with(WhiteBoardRoute(navHostController)) { Content(entry) } }

internal fun TestpaperScreenContent(navHostController: NavHostController): TvRouteBody =
    { entry -> with(TestpaperRoute(navHostController)) { Content(entry) } }

/**
 * The ongoing session comes as a provider, so the route reads it when it calls the provider, not
 * when the graph is built; onDismiss becomes the route's onSecondAction.
 */
internal fun NowTeachingScreenContent(
    navHostController: NavHostController,
    ongoingSessionProvider: () -> TvOngoingSessionPojo?,
    onDismiss: () -> Unit
): TvRouteBody = { entry ->
    with(NowTeachingRoute(navHostController, ongoingSessionProvider = ongoingSessionProvider, onSecondAction = onDismiss)) { Content(entry) }
}

internal fun EndLessonCompletedViewScreenContent(navController: NavController, navHostController: NavHostController): TvRouteBody =
    { entry -> with(EndLessonRoute(navController, navHostController)) { Content(entry) } }

internal fun InLessonQuizScreenContent(navHostController: NavHostController): TvRouteBody =
    { TvInLessonQuizDestination(navHostController)(this, it) }

/**
 * The host controller goes first and navController second, the reverse of this function's
 * parameters.
 */
internal fun TeacherDiagnosticReportScreenContent(navController: NavController, navHostController: NavHostController): TvRouteBody =
    { TvTeacherDiagnosticReportDestination(navHostController, navController)(this, it) }
