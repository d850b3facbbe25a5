/*
 * Applies each option-confirmation state from the view model: when it names a question found among
 * the activity's items, the activity moves to that question, marks the question list as not
 * showing and toggles the panel.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.utils.isNotNullOrEmpty
import kotlinx.coroutines.flow.FlowCollector

class QuizStateCollector(private val activity: EndLessonQuizActivity) : FlowCollector<EndLessonQuizOptionConfirmationState> {
    override suspend fun emit(value: EndLessonQuizOptionConfirmationState) {
        val state = value
        if (state.data?.questionId.isNotNullOrEmpty()) {
            val index = activity.items.indexOfFirst { it?.id == state.data?.questionId }
            // An id that matches no item leaves the index and panel unchanged.
            if (index != -1) {
                activity.currentIndex = index
                activity.showingQuestions = false
                activity.toggleQuestionPanel()
            }
        }
    }
}
