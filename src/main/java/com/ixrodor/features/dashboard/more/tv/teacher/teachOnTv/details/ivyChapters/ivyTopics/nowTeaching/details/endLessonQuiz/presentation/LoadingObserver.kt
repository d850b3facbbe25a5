/*
 * Suspends while collecting the view model's loading flow, handing each value to a
 * LoadingCollector bound to the same activity.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

class LoadingObserver(
    private val activity: EndLessonQuizActivity,
) {
    suspend fun observe() {
        activity.viewModel.isLoadingFlow.collect(LoadingCollector(activity))
    }
}
