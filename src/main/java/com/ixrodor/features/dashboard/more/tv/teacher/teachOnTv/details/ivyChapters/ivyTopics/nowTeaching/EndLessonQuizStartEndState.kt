/*
 * Immutable state with a loading flag and an optional EndLessonQuizControlPojo or error text; all
 * fields default, so EndLessonQuizStartEndState() is idle and empty.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo

data class EndLessonQuizStartEndState(
    val isLoading: Boolean = false,
    val data: EndLessonQuizControlPojo? = null,
    val error: String? = null
)
