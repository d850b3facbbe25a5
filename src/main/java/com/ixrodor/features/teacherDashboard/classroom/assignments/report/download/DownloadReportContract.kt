/*
 * Declares the view, presenter and model roles for downloading a report. The view combines shared
 * click, dialog, string and network interfaces and adds a dismiss callback. The presenter takes a
 * report name and an integer type. The model offers two suspending count lookups that return
 * Result<String>.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.download

import com.ixrodor.api.Result
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface DownloadReportContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, InitialString, BottomDialog, NetworkConnection {
        fun onDismiss()

        /**
         * Overrides the inherited error callback, keeping both title and message nullable.
         */
        override fun showError(title: String?, message: String?)
    }

    interface Presenter : LifeCycle {
        fun setReportName(reportName: String)
        fun selectReportType(type: Int)
    }

    interface Model{
        suspend fun getAssignmentCount(type:String,teacherId:String,classId:String,id:String): Result<String>

        suspend fun getSessionCount(type:String,teacherId:String,scheduleId:String): Result<String>
    }
}
