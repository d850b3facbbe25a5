package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter

/**
 * Told by the quiz when answers cannot be submitted yet, with the message to show.
 */
interface QuestionFilterCallback {
    fun showMessage(message: String)
}
