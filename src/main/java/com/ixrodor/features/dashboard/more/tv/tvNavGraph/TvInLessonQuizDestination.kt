package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.inLessonQuiz.InLessonControlView
import com.ixrodor.ivy.helper.Annotation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TvInLessonQuizDestination(private val navController: NavHostController) :
    TvScreenFlowDestination<String>() {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // The quiz list is read from the current entry's saved state under "IN_LESSON_QUIZ" and is
        // null when nothing was stored there.
        val quizList = navController.currentBackStackEntry?.savedStateHandle?.get<List<Annotation>>("IN_LESSON_QUIZ")
        InLessonControlView(
            annotations = quizList,
            inLessonSubmitted = {
                CoroutineScope(Dispatchers.Main).launch {
                    // Inside this callback, `it` is the callback's Boolean, not the back stack
                    // entry. The response flag is set on the entry below the current one, before
                    // any pop.
                    navController.previousBackStackEntry?.savedStateHandle?.set("IN_LESSON_QUIZ_RESPONSE", true)
                    // Only pop if the quiz screen is still on top
                    if (it) {
                        if (navController.currentDestination?.route == "InLessonQuizScreen") {
                            navController.popBackStack()
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        ) {
            // This trailing lambda pops straight back without setting the response flag.
            navController.popBackStack()
        }
    }
}
