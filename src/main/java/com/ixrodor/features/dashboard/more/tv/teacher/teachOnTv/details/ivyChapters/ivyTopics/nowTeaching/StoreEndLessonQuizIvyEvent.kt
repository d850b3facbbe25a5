/*
 * A coroutine effect that copies the video embed's event data into the shared
 * endLessonQuizIvyEvent variable; if the embed has none, the stored value stays as it was.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.endLessonQuizIvyEvent
import kotlinx.coroutines.CoroutineScope

class StoreEndLessonQuizIvyEvent(
    private val viewModel: NowTeachingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getVideoEmbedState().ivyEventPojo?.let {
            endLessonQuizIvyEvent = it
        }
    }
}
