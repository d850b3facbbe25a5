/*
 * Handles a submit status for one question fragment. It refills the fragment through setData with
 * no animation, puts next and back back in place of progressBar, and shows the message in a short
 * snackbar on the activity's coordinatorLayout.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain.EndLessonInterfaces
import com.ixrodor.utils.UserInterfaceUtil

class QuestionSubmitStatusListener(private val fragment: EndLessonQuestionFilterFragment) :
    EndLessonInterfaces.QuizQuestionSubmitStatus {
    override fun onSubmitStatus(message: String) {
        fragment.setData(
            fragment.binding?.button?.context,
            fragment.resourceKey,
            null
        )
        // false shows button and button2 and hides progressBar, undoing the submit state.
        fragment.setActionsVisible(false)
        UserInterfaceUtil.showSnackbar(
            context = fragment.context,
            layout = fragment.activity?.findViewById<CoordinatorLayout>(R.id.coordinatorLayout),
            message = message,
            actionText = null, length = Snackbar.LENGTH_SHORT
        )
    }
}
