/*
 * Holds one option-confirmation snapshot with a loading flag, optional confirmation data and an
 * optional error message; by default nothing is loading or received.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.EndLessonQuizOptionConfirmation

data class EndLessonQuizOptionConfirmationState(
    val isLoading: Boolean = false,
    val data: EndLessonQuizOptionConfirmation? = null,
    val error: String? = null
)
