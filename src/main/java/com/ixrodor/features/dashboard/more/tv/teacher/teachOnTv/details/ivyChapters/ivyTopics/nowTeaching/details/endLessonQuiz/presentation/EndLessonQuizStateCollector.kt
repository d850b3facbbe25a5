/*
 * Turns start/end state updates from the view model into either a request to confirm ending the
 * quiz or a finish with a result.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.EndLessonQuizStartEndState
import com.ixrodor.utils.isNotNullOrEmpty

import kotlinx.coroutines.flow.FlowCollector

class EndLessonQuizStateCollector(
    private val activity: EndLessonQuizActivity
) : FlowCollector<EndLessonQuizStartEndState> {
    override suspend fun emit(value: EndLessonQuizStartEndState) {
        if (value.data?.quizState.isNotNullOrEmpty()) {
            val pojo = value.data
            // State 1 asks for confirmation; state 2 sets the report flag only when reportId
            // passes isNotNullOrEmpty; any other value is ignored.
            if (pojo?.quizState == 1) activity.confirmEndQuiz(false, false)
            else if (pojo?.quizState == 2) EndLessonQuizActivity.finishWithResult(activity, pojo.reportId.isNotNullOrEmpty(), pojo.reportId)
        }
    }
}
