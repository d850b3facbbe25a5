/*
 * Defines what the teacher session-details screen and its presenter must provide. The view builds,
 * shows and dismisses the menu, edit and delete sheets, and handles navigation, tabs and error
 * dialogs. The presenter adds no methods beyond those it gets from LifeCycle.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.teacherSessionDetails

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo

interface TeacherSessionDetailsContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString, Listener.Click {
        fun openEditSheet()
        fun selectEditOption(onlyThis: Boolean)
        /**
         * The result can be null, so callers must handle a missing session.
         */
        fun getSessionPojo(): ClassroomSessionPojo?
        fun selectDeleteOption(onlyThis: Boolean)
        fun setupSessionTabs()
        fun navigateBack()
        fun isDeleteAllSelected(): Boolean
        fun createDeleteSheet()
        fun navigateToEditSession()
        fun createEditSheet()
        fun dismissMenuSheet()
        fun showMenuSheet()
        fun dismissDeleteSheet()
        fun dismissEditSheet()
        fun createMenuSheet()

        fun showDeleteSuccess()

        fun setViewPagerAttendance()

        fun showDeleteAlertDialog()

        /**
         * This override repeats an inherited signature, and both title and desc may be null.
         */
        override fun showError(title: String?, desc: String?)
    }

    interface Presenter : LifeCycle
}
