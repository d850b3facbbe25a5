/*
 * Builds the TV feature's navigation graph, in which NavHost binds each screen to a fixed route
 * string and opens at startDestination. Every screen gets navHostController, and six of them also
 * get the separately passed navController. Each screen is built by a factory call whose returned
 * function is run with the current back-stack entry. Only the pre-reconnection screen sees
 * preSocketReconnectionPojo. The session arrives as a provider function, so the screen gets
 * whatever the provider returns when it calls it rather than a value fixed when the graph was
 * composed.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo

/**
 * The two controllers are separate parameters, and only navHostController is attached to this
 * NavHost, so navigate calls made through navController act on whatever graph that controller
 * owns.
 */
@Composable
fun TvNavGraph(
    navHostController: NavHostController,
    navController: NavController,
    startDestination: String,
    preSocketReconnectionPojo: PreSocketReconnectionPojo?,
    ongoingSessionProvider: () -> TvOngoingSessionPojo?,
    onDismiss: (() -> Unit),
) {
    // startDestination has to equal one of the route strings below, and routes match as plain
    // strings, so navigating to a misspelled route fails instead of falling back to a default
    // screen.
    NavHost(navController = navHostController, startDestination = startDestination) {
        composable("LoginTvScreen") {
            LoginTvScreenContent(
                navController = navController,
                navHostController = navHostController
            )(it)
        }
        composable("LinkedDevicesScreen") {
            LinkedDevicesScreenContent(
                navHostController = navHostController
            )(it)
        }
        // preSocketReconnectionPojo is nullable and passed on unchanged, so this screen must cope
        // with null.
        composable("PreSocketReconnectionScreen") {
            PreSocketReconnectionScreenContent(
                preSocketReconnectionPojo = preSocketReconnectionPojo,
                navHostController = navHostController,
                navController = navController,
            )(it)
        }
        // The {TV_SUBJECT} segment has no navArgument entry, so Navigation reads it as a string;
        // navigating to StudentOngoingSessionScreen/Math puts "Math" under TV_SUBJECT in the
        // entry's arguments.
        composable("StudentOngoingSessionScreen/{TV_SUBJECT}") {
            StudentOngoingSessionScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("TvResourcesScreen") {
            TvResourcesScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("FinalScreen") {
            FinalScreenContent(
                navHostController = navHostController
            )(it)
        }
        // TITLE comes from the path and TV_PREVIEW_RUL from the webpage query parameter, both as
        // strings, so AttachmentPreviewScreen/Notes?webpage=abc yields TITLE = Notes and
        // TV_PREVIEW_RUL = abc. Values containing / or ? must be URL-encoded by the caller, or the
        // route will not parse as intended.
        composable(
            route = "AttachmentPreviewScreen/{TITLE}?webpage={TV_PREVIEW_RUL}",
            arguments = listOf(
                navArgument("TITLE") { type = NavType.StringType },
                navArgument("TV_PREVIEW_RUL") { type = NavType.StringType }
            )
        ) {
            AttachmentPreviewScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("ReportScreen") {
            ReportScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("CompleteMasteryScreen") {
            CompleteMasteryScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("NotCompletedOrAccessedScreen") {
            NotCompletedOrAccessedScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("TeacherOngoingSessionScreen") {
            TeacherOngoingSessionScreenContent(
                navController = navController,
                navHostController = navHostController
            )(it)
        }
        composable("TeachOnTvScreen") {
            TeachOnTvScreenContent(
                navController = navController,
                navHostController = navHostController
            )(it)
        }
        composable("IvyTopicsScreen") {
            IvyTopicsScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("WhiteBoardScreen") {
            WhiteBoardScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("TestpaperScreen") {
            TestpaperScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("NowTeachingScreen") {
            // This is the only screen that receives ongoingSessionProvider and onDismiss.
            NowTeachingScreenContent(
                navHostController = navHostController,
                ongoingSessionProvider = ongoingSessionProvider,
                onDismiss = onDismiss
            )(it)
        }
        composable("EndLessonCompletedViewScreen") {
            EndLessonCompletedViewScreenContent(
                navController = navController,
                navHostController = navHostController
            )(it)
        }
        composable("InLessonQuizScreen") {
            InLessonQuizScreenContent(
                navHostController = navHostController
            )(it)
        }
        composable("TeacherDiagnosticReportScreen") {
            TeacherDiagnosticReportScreenContent(
                navController = navController,
                navHostController = navHostController
            )(it)
        }
    }
}
