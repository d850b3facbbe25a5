/*
 * Suspends while collecting question selection states, each handled by a
 * QuestionSelectionCollector for this activity.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

suspend fun EndLessonQuizActivity.observeQuestionSelection() {
    viewModel.questionSelectionStateFlow.collect(
        QuestionSelectionCollector(this)
    )
}
