package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.ivy.helper.IVYEventPojo

/**
 * Top-level, so shared by every activity instance and kept beyond any one of them.
 */
var ivyEvent: IVYEventPojo? = null

var lastIvyEvent: IVYEventPojo? = null
