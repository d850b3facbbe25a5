package com.ixrodor.features.teacherDashboard.classroom.schedule.teacherSessionDetails

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo

/**
 * Pairs the session-details view with its presenter.
 */
interface TeacherSessionDetailsContract {
    /**
     * Besides these screen actions, the view also takes on the error-dialog, connectivity, string
     * and click roles of the inherited interfaces.
     */
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString, Listener.Click {
        fun showJoinButton()
        fun setJoinEnabled(isEnabled: Boolean)
        /**
         * Session data comes from the view; the contract declares no other source.
         */
        fun getSessionPojo(): ClassroomSessionPojo?
        fun setRecordingVisible(dataIsVisible: Boolean)
        fun showAttachments()
        fun hideAttachments()
        fun isSessionOngoing(): Boolean
        fun showDeleteDialog()
        fun dismissDialog()
        fun refreshSession()
        fun showEditScreen()
        fun onSessionDeleted()
        fun openAttachment()
        fun showSessionDetails()
        fun showSessionTime()

        fun showDeleteSuccess()

        fun setViewPagerAttendance()

        fun showDeleteAlertDialog()

        override fun showError(title: String?, desc: String?)
    }

    /**
     * The presenter declares nothing beyond the inherited LifeCycle hooks.
     */
    interface Presenter : LifeCycle
}
