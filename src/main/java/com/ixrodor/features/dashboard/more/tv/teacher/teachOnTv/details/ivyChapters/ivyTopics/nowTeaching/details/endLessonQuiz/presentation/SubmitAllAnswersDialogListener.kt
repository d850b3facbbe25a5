/*
 * When the waiting dialog is dismissed, ends the quiz at once with the report requested, skipping
 * the confirmation dialog.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.ivy.ivyQuiz.helper.WaitingToSubmitDialog

class SubmitAllAnswersDialogListener(
    private val activity: EndLessonQuizActivity
) : WaitingToSubmitDialog.WaitingToSubmitListener {
    override fun onDismissed() {
        activity.confirmEndQuiz(true, false)
    }
}
