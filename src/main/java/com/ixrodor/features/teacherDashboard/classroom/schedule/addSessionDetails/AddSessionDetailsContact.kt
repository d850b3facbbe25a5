/*
 * Defines the contract between the view and presenter of the screen that adds details to a
 * classroom session. The view holds the user's input: the title, selected days, links and
 * attachment count. It also shows results, errors and progress. The presenter validates the
 * details and creates the session from the chosen files.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.addSessionDetails

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.AddDetailsDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.SessionAttachmentDetailsDAO
import com.ixrodor.utils.signal.Signal

interface AddSessionDetailsContact {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        Dialog.Status.Success, Dialog.ProgressDialog.Toggle, InitialString, NetworkConnection,
        AttachmentCheck.View {
        fun addLink(): Boolean
        fun submitDetails()
        /**
         * The view receives its Presenter here and keeps no other link to it.
         */
        fun setPresenter(presenter: Presenter)
        fun showSavedDetails()
        fun openFilePicker()
        fun closeScreen()
        fun hasLink(): Boolean

        /**
         * This is mutable so the attachment total can be updated through the view.
         */
        var attachmentCount: Int

        override fun onToggle(state: Boolean)

        val clickData: HashMap<String, Signal<Any>>

        val selectedDays: List<SessionAttachmentDetailsDAO>

        fun showSelectedDays(daySelected: List<SessionAttachmentDetailsDAO>?)

        override fun showSuccess(message: String?, data: String?)

        override fun showError(error: String?, message: String?)

        var sessionTitle: String

        /**
         * This overloads the nullable two-argument showError above, so the number of arguments
         * decides which one is called.
         */
        fun showError(errorMessage: String)
    }

    interface Presenter : LifeCycle, AttachmentCheck.Presenter {
        fun setDetails(addDetailsDAO: AddDetailsDAO)
        fun isValid(): Boolean

        /**
         * selectedFiles is typed List<Any?>, so its entries may be null or of any type. Their
         * names come in a separate list of AttachmentBasePojo.
         */
        fun createSession(title: String, selectedFiles: List<Any?>,selectedFilesNames: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo>)
    }
}
