/*
 * Acts on answer-submission states only once they stop loading. A state with a non-empty report id
 * sends a quiz control trigger with the token and that id, then closes every quiz screen with the
 * report shown and the id as the token. A state with an error shows its message in a toast, sends
 * a trigger with no token or id, and closes without the report. The data case is checked first;
 * loading or empty states do nothing.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isNotNullOrEmpty

import kotlinx.coroutines.flow.FlowCollector

class SubmitAllAnswersStateCollector(private val activity: EndLessonQuizActivity) :
    FlowCollector<EndLessonQuizAnswerSubmissionState> {
    override suspend fun emit(state: EndLessonQuizAnswerSubmissionState) {
        when {
            state.data?.reportId.isNotNullOrEmpty() && !state.isLoading -> {
                EndLessonQuizViewModel.sendQuizControlTrigger(
                    activity.videoEmbedToken,
                    state.data?.reportId,
                    2
                )
                EndLessonQuizActivity.finishWithResult(
                    activity, true,
                    token = state.data?.reportId
                )
            }

            state.error.isNotNullOrEmpty() && !state.isLoading -> {
                UserInterfaceUtil.showToast(
                    activity,
                    state.error?.message.orEmpty(),
                    true
                )
                EndLessonQuizViewModel.sendQuizControlTrigger(null, null, 2)
                EndLessonQuizActivity.finishWithResult(
                    activity, false
                )
            }
        }
    }
}
