/*
 * Routes the quiz screen's back press: with an in-lesson annotation set, the activity finishes
 * with an in-lesson result; otherwise ending the quiz is confirmed through a dialog, without a
 * report.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

class BackPressedHandler(
    private val activity: EndLessonQuizActivity,
) {
    fun handleOnBackPressed() {
        if (activity.inLessonAnnotation != null) {
            EndLessonQuizActivity.finishWithResult(activity, inLessonQuiz = true)
        } else {
            activity.confirmEndQuiz(showReport = false, showDialog = true)
        }
    }
}
