/*
 * Applies a question selection from the view model. It finds the question in the activity's items,
 * makes it current and redraws the panel. When an option id is given, it asks the shown filter
 * fragment to select that option.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter.EndLessonQuestionFilterFragment
import com.ixrodor.utils.isNotNullOrEmpty

import kotlinx.coroutines.flow.FlowCollector

class QuestionSelectionCollector(
    private val activity: EndLessonQuizActivity
) : FlowCollector<EndLessonQuizQuestionSelectionState> {
    override suspend fun emit(value: EndLessonQuizQuestionSelectionState) {
        val state = value
        if (state.data?.questionId.isNotNullOrEmpty()) {
            val index = activity.items.indexOfFirst {
                it?.id == state.data?.questionId
            }
            // An id missing from the list gives -1 and is ignored, so a selection that arrives
            // before IvyEventCollector fills the items has no effect.
            if (index != -1) {
                activity.currentIndex = index
                activity.showingQuestions = false
                activity.toggleQuestionPanel()

                if (state.data?.optionId.isNotNullOrEmpty()) {
                    (activity.supportFragmentManager.findFragmentById(R.id.flContainer) as? EndLessonQuestionFilterFragment)
                        ?.selectOptionById(state.data?.questionId ?: "", state.data?.optionId ?: "")
                }
            }
        }
    }
}
