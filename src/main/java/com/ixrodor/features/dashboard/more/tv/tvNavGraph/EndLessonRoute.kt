/*
 * Renders the lesson-completed screen with quiz data taken from the previous host entry's saved
 * state under "FROM_CONNECT_TO_TV". Its back callback goes to the ongoing-session route, and quiz
 * completion goes to EndLessonReportAction, which uses both controllers.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.presentation.EndLessonCompletedViewScreen
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo

internal class EndLessonRoute(
    private val navController: NavController,
    private val hostController: NavHostController
) : ComposableRouteContent {
    @Composable
    override fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // When there is no previous entry or the key is unset, the screen is given a null pojo.
        EndLessonCompletedViewScreen(
            pojo = hostController.previousBackStackEntry?.savedStateHandle
                ?.get<EndLessonQuizControlPojo>("FROM_CONNECT_TO_TV"),
            onBack = OngoingSessionNavAction(
                hostController = hostController
            ),
            onEndLessonQuizCompleted = EndLessonReportAction(
                navController = navController,
                hostController = hostController
            )
        )
    }
}
