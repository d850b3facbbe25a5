/*
 * Suspends collecting the quiz event flow into an IvyEventCollector for this activity.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

suspend fun EndLessonQuizActivity.observeIvyEvents() {
    viewModel.quizEventFlow.collect(
        IvyEventCollector(this)
    )
}
