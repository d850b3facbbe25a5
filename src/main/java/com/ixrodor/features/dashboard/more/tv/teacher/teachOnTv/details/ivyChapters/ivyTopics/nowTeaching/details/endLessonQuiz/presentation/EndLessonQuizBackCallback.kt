/*
 * Back presses finish the quiz activity; the callback starts enabled, so it catches them once
 * registered.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import androidx.activity.OnBackPressedCallback

class EndLessonQuizBackCallback(private val activity: EndLessonQuizActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}
