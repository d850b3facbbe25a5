/*
 * Drives the Ivy assignment detail view: construction registers the presenter with the view, and
 * each onResume hooks the end-of-lesson quiz click to hide the player when it is visible, then
 * sets labels and shows the view's submission data.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.ivyAssignmentDetail

import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class IvyAssignmentDetailPresenter(private val view: IvyAssignmentDetailContract.View) :
    IvyAssignmentDetailContract.Presenter {
    private val compositeSignal = CompositeSignal()
    private val job = Job()

    override fun onResume() {
        view.getClickData()["takeEndOfLessonQuiz"]?.connect {
            if (view.isPlayerVisible()) {
                view.hidePlayer()
            }
        }
        val video = view.getVideoPojo()
        val submission = view.getSubmissionData()
        view.setLabels()
        view.showSubmissionDetails(submission)
    }

    init {
        view.setPresenter(this)
    }
}
