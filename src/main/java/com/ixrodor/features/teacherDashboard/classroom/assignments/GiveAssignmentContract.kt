/*
 * Declares the model-view-presenter contract for the screen that gives an assignment to classes.
 * The View covers labels, date and time pickers, class selection, grading, attachments and form
 * validation, and the Presenter answers grade and attachment questions. Model is an empty marker.
 * The view can reach its presenter only after setPresenter has been called.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal
import com.ixrodor.features.teacherDashboard.classroom.assignments.helper.AssignmentGradePojo
import com.ixrodor.components.MultiSelectPojo

interface GiveAssignmentContract {

    interface Model

    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError,
        Dialog.Status.Error, NetworkConnection, AttachmentCheck.View, InitialString {
        fun setPresenter(presenter: Presenter)
        fun dismiss()
        fun hideProgress()

        fun setLabels()

        fun setGradingSystem(assignmentGradePojo: List<AssignmentGradePojo>)

        fun setEbookLabels()

        fun isEbook(): Boolean

        fun setEbookOrVideoHeader()

        fun setTestPaperLabels()

        fun getAttachmentCount(): Int

        fun getSubjectId(): String

        fun getClassIdOrEmpty(): String

        /**
         * This is redeclared with override, so it implements a showError inherited from one of the
         * listed parent interfaces; both title and message may be null.
         */
        override fun showError(title: String?, message: String?)

        fun openDatePicker(pickerType: String)

        fun showTimePicker(timePickerType: String)

        fun isAvailableLaterChecked(): Boolean

        fun updateAvailabilityVisibility()

        /**
         * The size limit arrives as nullable text rather than a number, so the view must handle a
         * missing value.
         */
        fun showSubmitError(maxFileSize: String?)

        fun isInternetConnected(): Boolean

        fun hasUrl(): Boolean

        /**
         * The return is a nullable Signal with an unspecified payload type, so callers may get no
         * signal at all.
         */
        fun showSelectedClasses(multiSelect: List<MultiSelectPojo>): Signal<*>?

        fun toggleClassSelection(isVisible: Boolean)

        fun getDateTimeString(): String

        fun getEndDateTimeString(): String

        /**
         * This takes a nullable list, unlike openMultiSelect, which requires one.
         */
        fun updateClasses(classes: ArrayList<MultiSelectPojo>?)

        fun pickFile()

        fun openTimeZonePicker()

        fun showLaterToolTip()

        fun openRichTextForm()

        fun bindEditData()

        fun validateUrl(): Boolean

        fun showFileCountError(maxFileCount: Int)

        fun showNoClassSelected()

        fun openMultiSelect(multiSelectData: ArrayList<MultiSelectPojo>)

        fun setUiValidations(): Signal<MutableList<String>>

        fun setClassesEmpty(isEmpty: Boolean)

        fun showInfo()

        fun isLoadRequired(): Boolean

        fun setupForm()

        fun setupDateFields()

        fun setupTimeFields()

        fun setupGradeSelection()

        fun setupAttachments()

        fun isDeadlineSet(): Boolean
    }

    interface Presenter : LifeCycle,
        AttachmentCheck.Presenter {

        fun updateSelectedGrade()

        fun setClasses(l: List<MultiSelectPojo>?)

        fun canAddAttachment(): Boolean

        fun getSelectedGrade(): String
    }
}
