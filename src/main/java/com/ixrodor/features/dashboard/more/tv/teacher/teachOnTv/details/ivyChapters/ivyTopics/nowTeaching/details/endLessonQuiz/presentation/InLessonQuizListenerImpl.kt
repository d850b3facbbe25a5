/*
 * Sends the teacher's in-lesson quiz choices to the TV as socket events and closes the activity
 * when an answer is submitted. A selected option goes to submitQuizJson as a selection event; a
 * submitted answer goes out as a separate submit event before the activity finishes.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain.EndLessonInterfaces
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.utils.ViewUtil

import org.json.JSONObject

class InLessonQuizListenerImpl(private val activity: EndLessonQuizActivity) :
    EndLessonInterfaces.InlessonQuizListener {
    override fun submitQuizJson(
        optionId: String,
        socketRequired: Boolean
    ) {
        if (socketRequired) {
            val json = JSONObject().apply {
                put("optionId", optionId)
            }
            TvSocketManager.emit("inLessonQuizOptionSelectionTrigger", json)
        }
    }

    override fun onQuizAnswered(
        annotationId: String,
        optionId: String,
        socketRequired: Boolean
    ) {
        if (socketRequired) {
            val json = JSONObject().apply {
                put("optionId", optionId)
                // The submit event carries the annotation id as well as the option, unlike the
                // selection event.
                put("annotationId", annotationId)
            }
            TvSocketManager.emit("inLessonQuizSubmitSelectionTrigger", json)
        }
        // Runs whether or not a socket event was sent, so the activity finishes with inLessonQuiz
        // set in both cases.
        EndLessonQuizActivity.finishWithResult(activity, inLessonQuiz = true)
    }

    /**
     * Null while the activity holds no in-lesson annotation.
     */
    override fun getQuizId() = activity.inLessonAnnotation?.id

    /** The teacher's pick is shown on the TV (as submitQuizJson sends it). */
    override fun onOptionSelected(optionId: String?, socketRequired: Boolean) {
        // A null option is dropped, so no event goes out.
        if (optionId != null) submitQuizJson(optionId, socketRequired)
    }

    /** The activity's loader goes away once the question page is drawn. */
    override fun hideLoading(isQuestion: Boolean) {
        ViewUtil.setVisible(activity.binding?.progressBar, false)
    }
}
