package com.ixrodor.features.teacherDashboard.classroom.schedule.addSessionDetails

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.AddDetailsDAO

/**
 * View and presenter refer to each other through these interfaces; setPresenter links them.
 */
interface AddSessionDetailsContact {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        Dialog.Status.Success, Dialog.ProgressDialog.Toggle, InitialString, NetworkConnection,
        AttachmentCheck.View {
        fun setSessionTitle(sessionName: String)
        fun getSessionTitle(): String
        fun showSelectedDays(selectedDays: List<*>)
        fun getSelectedDays(): List<*>
        fun isRepeatEnabled(): Boolean
        fun openDatePicker()
        fun setPresenter(presenter: Presenter)
        fun showEmptyFieldError()
        fun finishScreen()
        fun resetForm()
        fun isDurationValid(): Boolean
    }

    interface Presenter : LifeCycle, AttachmentCheck.Presenter {
        fun setDetails(addDetailsDAO: AddDetailsDAO)
        fun isValid(): Boolean
        /**
         * Duration and days are star-projected lists, so their element types are not checked at
         * compile time; callers and implementers must agree on them.
         */
        fun createSession(sessionTitle: String, sessionDuration: List<*>, days: List<*>)
    }
}
