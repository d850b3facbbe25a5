/*
 * Defines the contract between the extend-deadline presenter and its view. The presenter only
 * takes lifecycle callbacks, while the view switches between progress, content and empty states
 * and opens date and timezone pickers.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.extendDeadline

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface ExtendDeadlineContract {

    interface Presenter : LifeCycle {

    }

    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString {

        fun showProgress()
        fun showContent()
        fun showEmptyState()
        fun dismissDialog()
        fun getDeadline(): String

        fun openTimezonePicker()

        fun openDatePicker(message: String?)

        /**
         * The deadline is nullable, so implementations must handle null.
         */
        fun showDeadline(deadline: String?)
    }
}
