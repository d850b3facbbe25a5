/*
 * A coroutine effect that opens the pending in-lesson quiz only once. It reads the quiz from the
 * state snapshot it was built with and flags the view model's copy as handled. It then passes the
 * quiz, the embed's event data and the video title to the annotation use case.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import android.content.Context
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.NowTeachingAnnotationUseCase
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import kotlinx.coroutines.CoroutineScope

class HandleInLessonQuizResponse(
    private val state: NowTeachingState,
    private val viewModel: NowTeachingViewModel,
    private val context: Context,
    private val navController: NavHostController,
    private val embedState: IvyVideoEmbedState,
    private val pojo: VideoPojo?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null quiz does nothing, and a third value of true means the quiz was already opened.
        state.currentInLessonQuiz?.let { currentQuest ->

            if (currentQuest.third != true) {

                // Mark the current in-lesson quiz as handled before opening it
                viewModel.getNowTeachingState().currentInLessonQuiz?.let {
                    // The flag is set before opening, so a rerun built from the updated state sees
                    // true and skips. The first two values come from the view model, not from the
                    // snapshot.
                    viewModel.setNowTeachingState(
                        viewModel.getNowTeachingState().copy(
                            currentInLessonQuiz = Triple(
                                it.first,
                                it.second,
                                true
                            )
                        )
                    )
                }
                NowTeachingAnnotationUseCase.openAnnotation(
                    context = context,
                    navController = navController,
                    getDetails = InLessonQuizTripleProvider(currentQuest),
                    ivyEvents = embedState.ivyEventPojo,
                    videoLink = pojo?.videoTitle
                )
            }
        }
    }

}
