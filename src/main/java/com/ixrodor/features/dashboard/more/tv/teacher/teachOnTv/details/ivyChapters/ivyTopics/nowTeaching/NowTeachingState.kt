/*
 * Immutable state with no defaults, so construction needs all seven values, while copy() can
 * change only some.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

/**
 * currentInLessonQuiz is a star-projected Triple, so each component reads back only as Any? and
 * needs a cast.
 */
data class NowTeachingState(
    val isLoading: Boolean,
    val ivyAverageTree: LibraryAverageTreePojo?,
    val videoPojo: VideoPojo?,
    val masteryReportSize: Int?,
    val currentInLessonQuiz: Triple<*, *, *>?,
    val error: String?,
    val currentEndLessonQuiz: String?
)
