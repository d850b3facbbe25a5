package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter

/** java.lang.String.concat, which Kotlin's String does not expose. */
internal fun String.concat(str: String): String = this + str
