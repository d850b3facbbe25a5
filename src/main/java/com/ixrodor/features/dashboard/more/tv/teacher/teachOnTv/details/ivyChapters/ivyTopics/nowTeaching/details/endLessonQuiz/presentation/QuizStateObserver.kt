/*
 * Suspends while collecting the view model's option-confirmation states, passing each one to a
 * QuizStateCollector bound to the same activity.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

/**
 * Observes quiz state and updates UI accordingly
 */
class QuizStateObserver(
    private val activity: EndLessonQuizActivity,
) {
    suspend fun observe() {
        activity.viewModel.optionConfirmationStateFlow.collect(QuizStateCollector(activity))
    }
}
