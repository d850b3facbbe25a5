/*
 * Holds one answer-submission snapshot: a loading flag, the returned answer data and an error
 * object; the defaults describe an idle state with neither.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.ivy.api.ErrorPojo
import com.ixrodor.ivy.ivyQuiz.helper.EndLessonAnswerPojo

data class EndLessonQuizAnswerSubmissionState(
    val isLoading: Boolean = false,
    val data: EndLessonAnswerPojo? = null,
    val error: ErrorPojo? = null
)
