/*
 * Pairs the student diagnostic report view with its presenter: the view exposes screen arguments,
 * cookie storage, report display and back navigation, and the presenter only follows the shared
 * lifecycle callbacks.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem

interface StudentDiagnosticReportContract {
    interface View : Listener.Click, InitialString, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun showReport(assignmentReport: TeacherAssignmentReportItem)
        fun showContent()
        fun navigateBack()
        /**
         * Source of the cookies and assignment id the presenter reads; may be null when the screen
         * was opened without arguments.
         */
        fun getScreenArguments(): Bundle?
        fun setCookies(cookie: SignedCookie?, submissionCookie: SignedCookie?)
    }

    interface Presenter : LifeCycle {

    }
}
