/*
 * Declares the view and presenter roles for the Ivy assignment detail screen: the view supplies
 * the video and submission data and handles labels, player visibility and submission display,
 * while the presenter needs only lifecycle callbacks.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.ivyAssignmentDetail

import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

interface IvyAssignmentDetailContract {
    interface View : Listener.Click {
        fun setPresenter(presenter: Presenter)

        fun getVideoPojo(): VideoPojo?

        fun getSubmissionData(): StudentSubmissionPojo?

        fun setLabels()

        fun hidePlayer()

        fun isPlayerVisible(): Boolean

        fun showSubmissionDetails(data: StudentSubmissionPojo?)
    }

    interface Presenter : LifeCycle
}
