/*
 * Switches between the progress bar and the main layout. True shows only the bar and false shows
 * only the layout, and GONE frees the hidden view's space.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(private val activity: EndLessonQuizActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isLoading = value
        activity.binding?.progressBar?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        activity.binding?.linearLayout?.visibility =
            if (!isLoading) View.VISIBLE else View.GONE
    }
}
