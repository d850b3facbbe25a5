/*
 * Declares the contract for an announcement detail screen as three nested interfaces: an empty
 * Model, a Presenter that answers date, file, class and receiver queries, and a View that shows
 * form state, pickers, previews and dialogs. The Presenter extends LifeCycle, so the contract's
 * own signatures never refer to the View. The View is handed its Presenter only through
 * attachPresenter. Both sides pass class selections as MultiSelectPojo or TeacherClassesItemPojo
 * lists.
 */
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
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.TeacherClassesItemPojo

interface NewAnnouncementDetailContract {
    /**
     * Has no members, so it only marks the model role and places no requirements on implementers.
     */
    interface Model

    interface Presenter : LifeCycle {
        fun getSubject(): String?
        fun hasAttachments(): Boolean
        /**
         * Turns two date strings and a timestamp, all passed as text, into an Int code, so callers
         * must match the exact string format that implementations parse.
         */
        fun getGroupType(todayDate: String, submissionDate: String, submissionTimestamp: String): Int
        fun formatDueDate(date: String, month: String, year: String): String
        fun isNoClassSelected(): Boolean
        fun isSupportedFile(string: String): Boolean
        fun isWithinSizeLimit(selectedTimestamp: Long): Boolean
        /**
         * Both the argument and the result are nullable, so a null status can pass through without
         * being forced to true or false.
         */
        fun getIsAvailable(status: Boolean?): Boolean?
        fun getUnsupportedFiles(): String

        fun setClasses(selectedClasses: List<MultiSelectPojo>?)

        /**
         * Only endDate and endTime may be null, and the date context is passed in rather than held
         * by the Presenter.
         */
        fun isValidDate(todayTextString: Int, context: Context?, firstDate: String, endDate: String?, endTime: String?): Boolean

        fun getAnnouncementDateTime(startDate: String, startTime: String): String

        /**
         * The list and all three strings may be null, but a non-null ArrayList of Int ids must
         * always be returned.
         */
        fun getGroupIds(list: ArrayList<TeacherClassesItemPojo>?, recipientText: String?, defaultText: String?, startDate: String?): ArrayList<Int>

        fun getAvailableAt(selDate: String?, consent: Boolean?, string: String?): String

        /**
         * Takes an existing Bundle and returns a Bundle, so callers must use the returned value.
         */
        fun packSubmitArguments(noText: String, pojo: String, arguments: Bundle): Bundle

        fun getReceivers(recipients: String): ArrayList<String>
    }

    /**
     * Combines the inherited listener and dialog contracts with screen-specific calls, so an
     * implementer must satisfy all six supertypes.
     */
    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {
        fun setConsentVisible(visible: Boolean)
        fun getSignalMap(): HashMap<String, Signal<Any>>
        fun setTitleText(title: String)
        fun navigateBack()
        fun enableSubmitButton()
        fun openFilePicker()
        fun scrollToTop()
        fun getRecipientsList(): List<Int>?
        fun showEmptyState()
        fun dismissDialog()
        fun isConsentChecked(): Boolean
        fun showDatePicker()
        fun clearForm()
        fun hideAttachments()
        fun getSelectedClassCount(): Int

        fun openDatePicker(fieldTitle: String)

        /**
         * The result is nullable and star-projected, so callers can neither rely on a signal being
         * returned nor read its type parameter.
         */
        fun dispatchSignal(multiSelect: List<MultiSelectPojo>): Signal<*>?

        fun showPreviewTitle(title: String)

        fun showRecipientList(allClass: List<TeacherClassesItemPojo>)

        fun openTimezonePicker()

        fun showAttachmentList(multiSelect: ArrayList<MultiSelectPojo>)

        fun setInitialString()

        fun buildConsentPojo(selectedClasses: ArrayList<MultiSelectPojo>): AnnouncementSubmitConsentPojo

        fun setAnnouncementAttachmentRecycler()

        fun validateFields()

        fun resetDateFields()

        fun showStepIndicator(step: Int)

        fun buildGeneralPojo(selectedClasses: ArrayList<MultiSelectPojo>): AnnouncementSubmitGeneralPojo

        /**
         * Redeclares showError from one of the inherited dialog interfaces with nullable title and
         * message.
         */
        override fun showError(title: String?, message: String?)

        fun showAttachmentsPreview(selectedClasses: ArrayList<MultiSelectPojo>)

        fun selectFile()

        fun addLink(): Boolean

        fun hasLink(): Boolean

        fun attachPresenter(presenter: NewAnnouncementDetailContract.Presenter)

        /**
         * Returns a Boolean Signal rather than a plain value, so validation results can be
         * observed instead of read once.
         */
        fun setUiValidations(): Signal<Boolean>
    }
}
