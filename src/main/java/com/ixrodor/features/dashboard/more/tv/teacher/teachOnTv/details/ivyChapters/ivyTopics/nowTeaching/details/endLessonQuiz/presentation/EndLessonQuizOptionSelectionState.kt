/*
 * Holds one option-selection snapshot: loading flag, optional selection data and optional error
 * text, all empty and false by default.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.EndLessonQuizSelectionPojo

data class EndLessonQuizOptionSelectionState(
    val isLoading: Boolean = false,
    val data: EndLessonQuizSelectionPojo? = null,
    val error: String? = null
)
