/*
 * Declares the model-view-presenter contract for the new or edited session screen. Model wraps
 * each network call as a suspend function that returns a Result with an unknown payload. View
 * exposes the form, its pickers and dialogs, and a signalMap of user actions. Presenter takes
 * selection, repeat-toggle and continue events and exposes isFormValid and createSession. The view
 * gets its presenter through setPresenter, and the presenter takes its lifecycle hooks and
 * attachment checks from the LifeCycle and AttachmentCheck.Presenter supertypes.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.AddDetailsDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.GetSessionItemPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.NewSessionDAO
import com.ixrodor.utils.signal.Signal

import java.util.ArrayList
import com.ixrodor.components.MultiSelectPojo

interface NewSessionContract {

    interface Model {
        fun getApiService(): ApiService
        suspend fun getTeacherStudents(): Result<*>
        suspend fun postNewSession(dao: NewSessionDAO): Result<*>
        /**
         * files is star-projected, so the contract does not fix which element type the upload
         * accepts.
         */
        suspend fun uploadSessionFile(sessionId: String, files: List<*>): Result<*>
        suspend fun addSessionDetails(sessionId: String, dao: AddDetailsDAO): Result<*>
        suspend fun getTeacherClasses(): Result<*>
        /**
         * next may be null, while classId and date are required.
         */
        suspend fun getInclassSession(classId: String, date: String, next: String?): Result<*>
        suspend fun getSession(sessionId: String): Result<*>
        /**
         * The three update calls share one signature, a session id plus a NewSessionDAO, so only
         * the method name tells them apart.
         */
        suspend fun updateSession(sessionId: String, dao: NewSessionDAO): Result<*>
        suspend fun updateSessionThis(sessionId: String, dao: NewSessionDAO): Result<*>
        suspend fun updateSessionSingle(sessionId: String, dao: NewSessionDAO): Result<*>
    }

    interface View :
        Listener.Click,
        Form.ValidationX,
        Dialog.NetworkError,
        Dialog.Status.Error,
        InitialString,
        NetworkConnection,
        AttachmentCheck.View {
        /**
         * Action signals are looked up by string key; ClickSignalMap matches this map type.
         */
        val signalMap: Map<String, Signal<Any>>
        fun setPresenter(presenter: Presenter)

        fun getSessionTypes(): Array<String>

        fun setupChipGroup(selected: Int, groupDescriptions: List<String?>, onSelect: (String?) -> Unit)

        fun closeScreen()

        fun populateSessionForm(sessionFor: String, session: String?, classItems: ArrayList<MultiSelectPojo>, studentItems: ArrayList<MultiSelectPojo>, link: String)

        fun setClassSectionVisible(isVisible: Boolean)

        fun setEditSession(editNewSession: GetSessionItemPojo)

        fun validateForm()

        fun openTimeZonePicker()

        fun setUiValidations(): Signal<*>

        fun getSessionType(): String

        fun getSessionTypeText(): String

        fun setTexts()

        fun showSelectStudentsHint(show: Boolean)

        fun showSelectClassesHint(show: Boolean)

        /**
         * Both selection setters may return null instead of a signal, so callers must handle that
         * case.
         */
        fun setSelectedStudents(multiSelect: List<MultiSelectPojo>): Signal<MultiSelectPojo>?

        fun setSelectedClasses(multiSelect: List<MultiSelectPojo>): Signal<MultiSelectPojo>?

        fun openMultiSelect(description: String?, multiSelect: List<MultiSelectPojo>)

        /**
         * dropdownClickListener is Function1<Int, Unit>, the same type as (Int) -> Unit.
         */
        fun setClassesInSessionClassDropdown(section: Int, classList: ArrayList<String?>, dropdownClickListener: Function1<Int, Unit>)

        fun addLink(): Boolean

        fun hasLink(): Boolean

        fun openFilePicker()

        fun getAttachmentCount(): Int

        fun openTimePicker(section: String)

        fun showError(errorTitle: String?)

        fun openDatePicker(title: String)

        fun showProgress(status: Boolean)

        fun navigateToConfirmSession(level: String, classId: String?, selectClass: ArrayList<MultiSelectPojo>?, selectStudents: ArrayList<MultiSelectPojo>?, sessionType: String)

        fun updateSessionTypeFields(showEndTime: Boolean, showRepeat: Boolean)

        fun showAlert(header: String?, description: String?)

        fun loadSession()

        /**
         * Marked override because a supertype already declares this method; restating it adds no
         * behavior.
         */
        override fun isNetworkConnected(): Boolean

        fun setupDropdowns()

        fun setOneTimeSession(isOneTime: Boolean)

        fun showNoInternet()

        fun getSessionClass(): String

        fun showFileCountLimit(fileCountLimit: Int)

        fun showNotSelected(field: String?)

        fun getClassName(): String
    }

    interface Presenter : LifeCycle, AttachmentCheck.Presenter {
        fun onContinueClicked()

        fun onRepeatToggled(isSelected: Boolean)

        fun isFormValid(): Boolean

        /**
         * Both selection handlers take a nullable list, so implementations must cope with null as
         * well as empty.
         */
        fun onClassesSelected(list: List<MultiSelectPojo>?)

        fun onStudentsSelected(list: List<MultiSelectPojo>?)

        /**
         * The three date strings may be null, but classId is required.
         */
        fun createSession(startDate: String?, endDate: String?, classId: String, sessionDate: String?)
    }
}
