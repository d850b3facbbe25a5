/*
 * Holds what the end-of-lesson report screen renders: loading and success flags, report data and
 * an error message.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.presentation

import com.ixrodor.ivy.ivyQuiz.helper.IvyReportDetailPojo

/**
 * The defaults describe an idle state: not loading, no success, an empty report object and no
 * error.
 */
data class EndLessonCompletedState(
    val isLoading: Boolean? = false,
    val isSuccess: Boolean? = false,
    val data: IvyReportDetailPojo? = IvyReportDetailPojo(),
    val error: String? = null,
)
