/*
 * Routes the teacher after the end-of-lesson quiz. It records the outcome in a shared Compose
 * state, then either opens the completed screen with the quiz data or goes back to the ongoing
 * session screen.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils

class EndLessonQuizResultHandler(
    private val navController: NavHostController,
    private val state: MutableState<Boolean>
) : (EndLessonQuizControlPojo, Boolean) -> Unit {
    override fun invoke(pojo: EndLessonQuizControlPojo, value: Boolean) {
        // The state is written before either navigation, so it holds the latest outcome on both
        // branches.
        state.value = value
        if (value) TvNavigationUtils.navigateRoute(
            navController,
            "EndLessonCompletedViewScreen",
            Pair("FROM_CONNECT_TO_TV", pojo)
        ) else navController.navigate(
            route = "TeacherOngoingSessionScreen",
            builder = NowTeachingNavOptions.instance
        )
    }
}
