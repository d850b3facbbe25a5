/*
 * Handles a quiz data event. It stores the video token and title on the activity, then loads the
 * questions from the first annotation that qualifies. If no annotation qualifies, it shows a toast
 * and finishes.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isNotNullOrEmpty

import kotlinx.coroutines.flow.FlowCollector

class IvyEventCollector(
    private val activity: EndLessonQuizActivity
) : FlowCollector<IVYEventPojo> {
    override suspend fun emit(value: IVYEventPojo) {
        val pojo = value

        // An empty value leaves the earlier token or title in place.
        if (pojo.videoId.isNotNullOrEmpty()) activity.videoEmbedToken = pojo.videoId
        if (pojo.title.isNotNullOrEmpty()) activity.binding?.tvTitle?.text = pojo.title

        // An event with no annotations leaves the current annotation and items unchanged.
        if (pojo.annotations.isNotNullOrEmpty()) {
            // Find the first annotation with 5 or more items
            activity.currentAnnotation = pojo.annotations.firstOrNull {
                it.items.size >= 5
            }
            // Falls back to zero when no annotation has enough items.
            activity.totalQuestions = activity.currentAnnotation?.items?.size ?: 0

            if (activity.currentAnnotation == null || activity.currentAnnotation?.items.isNullOrEmpty()) {
                UserInterfaceUtil.showToast(activity, "No Annotation Items Found.", true)
                activity.finish()
            } else {
                // Items are added to activity.items, not swapped in; the count and the panel are
                // refreshed only after all are added.
                activity.currentAnnotation?.items?.forEach { activity.items.add(it) }
                activity.updateQuestionCount()
                activity.toggleQuestionPanel()
            }
        }
    }
}
