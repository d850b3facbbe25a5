/*
 * Repository contract for the end-of-lesson screen; it declares no members.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.domain

interface EndLessonCompletedRepository {
}
