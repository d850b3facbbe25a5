/*
 * Defines the view and presenter roles for a screen that lists students from a report. The view
 * draws lists, messages and the title and handles navigation, while the presenter drives it
 * through the LifeCycle contract.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.ivyReportDetail

import android.os.Bundle
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

interface IvyReportDetailContract {

    interface View: Listener.Click, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun getArgs() : Bundle?
        fun setTitle(title: String?)
        /**
         * Returns the signal the presenter connects to. Its payload pairs the clicked student with
         * a Boolean that picks a download over video playback.
         */
        fun showStudents(list : List<*>, downloadValue: Boolean) : Signal
        fun getStudentLabel(studentName: String?): String
        fun navigateToVideo(subjectId: Int?, videoId: String?, interactionId: String?, userId: Int?, title: String?)
        fun navigateBack()
        fun showNetworkError()
        fun downloadReport(fileName: String, title: String?)
        fun showEmptyMessage(title: String?)
    }

    interface Presenter: LifeCycle

}
