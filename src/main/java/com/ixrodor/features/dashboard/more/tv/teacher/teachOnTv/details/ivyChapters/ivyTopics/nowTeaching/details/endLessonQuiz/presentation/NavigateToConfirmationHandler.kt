/*
 * Runs only when all questions are answered, sending the quiz control trigger first and then
 * finishing with the default result.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

class NavigateToConfirmationHandler(private val activity: EndLessonQuizActivity) :
    (Boolean) -> Unit {
    override fun invoke(allAnswered: Boolean) {
        if (allAnswered) {
            activity.viewModel.sendQuizControlTrigger()

            EndLessonQuizActivity.finishWithResult(activity)
        }
    }
}
