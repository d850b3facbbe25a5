package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import android.content.Context
import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitConsentPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitGeneralPojo
import com.ixrodor.utils.signal.Signal

/**
 * Groups the Model, Presenter and View contracts of this screen, so each side depends only on
 * these interfaces.
 */
interface NewAnnouncementDetailContract {
    /**
     * Declares no members and serves only as the model type of the contract.
     */
    interface Model

    interface Presenter : LifeCycle {
        fun setSelectedClasses(selectedClass: List<*>)
        fun getRecipientsByGroup(group: String?): ArrayList<*>
        /**
         * Star-projected lists leave the element type open, so implementations must cast the
         * elements they read. The list to filter is passed in, so the caller chooses which list is
         * narrowed.
         */
        fun filterRecipients(originalList: ArrayList<*>, key: String?, group: String?, filterBy: String?): ArrayList<*>
        fun getDisplayName(firstName: String, lastName: String?): String
        fun isValidSubmission(classRecipientSize: Int, context: Context, title: String, consent: String, editorText: String): Boolean
        fun getSubject(): String?
        fun hasAttachments(): Boolean
        fun getDaysRemaining(todayDate: String, submissionDate: String, submissionTimestamp: String): Int
        fun formatDueDate(date: String, month: String, year: String): String
        fun buildAttachmentLabel(attachmentName: String, open: Boolean?, attachmentsLeft: String): String
        fun isConsentRequired(): Boolean
        fun isTitleValid(string: String): Boolean
        fun isTimestampValid(selectedTimestamp: Long): Boolean
        /**
         * May return null, so callers must handle a missing argument bundle.
         */
        fun packSubmitArguments(editorText: String, title: String, extras: Bundle?): Bundle?
        fun toggleConsent(status: Boolean?): Boolean?
        fun getDraftText(): String
    }

    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {
        fun updateStep(step: Int)
        fun setConsentVisible(visible: Boolean)
        fun dispatchSignal(any: List<*>): Signal
        fun displayToast(message: String)
        /**
         * The view receives its presenter only through this call.
         */
        fun attachNewAnnouncementDetailPresenter(newAnnouncementDetailPresenter: Presenter)
        fun setTitleText(title: String)
        fun setReadMore(subTitle: String)
        fun setIncludeConsentFormChecked()
        fun navigateBack()
        fun isSubmitEnabled(): Boolean
        fun enableSubmitButton()
        fun openFilePicker()
        fun hideRecipientList()
        fun showAttachmentList(any: ArrayList<*>)
        fun scrollToTop()
        fun showConsentDialog()
        fun getRecipientsList(): List<*>
        fun showEmptyState()
        fun dismissDialog()
        fun showLoading()
        fun showRecipientList(list: List<*>)
        fun isConsentChecked(): Boolean
        fun isDraftSaved(): Boolean
        fun showDatePicker()
        fun clearForm()
        fun showAttachmentsPreview(attachmentList: ArrayList<*>)
        fun hideAttachments()
        fun getSelectedClassCount(): Int
        fun buildGeneralPojo(attachments: ArrayList<*>): AnnouncementSubmitGeneralPojo
        fun buildConsentPojo(attachments: ArrayList<*>): AnnouncementSubmitConsentPojo
    }
}
