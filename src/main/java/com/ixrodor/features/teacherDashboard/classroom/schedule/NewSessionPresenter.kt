/*
 * Presenter for a screen that creates or edits a class or student session. onResume wires the
 * view's named signals to pickers, multi-select dialogs and the attach check, sets up form
 * validation and loads the teacher's upload limits, which the file checks below read.
 * onContinueClicked fetches the teacher's classes and then students, builds the class options
 * once, and fills the student options for the chosen class through populateStudentsForClass.
 * createSession loads an existing session and stores its participant ids. Options are pre-checked
 * from those ids only if that response arrives before the lists are built.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.AssociatedStudentItem
import com.ixrodor.features.teacherDashboard.classroom.helper.AssociatedStudentsPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.GetSessionItemPojo
import com.ixrodor.utils.hasElements
import com.ixrodor.utils.isEmptyOrNull
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.plus
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NewSessionPresenter(val view: NewSessionContract.View) : NewSessionContract.Presenter {

    private val model: NewSessionModel = NewSessionModel()

    /**
     * Signals observed in onResume are combined here with the plus operator and disposed together
     * in onDestroy.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    /**
     * Full option lists shown in the multi-select dialogs; the selected lists below always hold
     * just their checked items.
     */
    private var studentItems: ArrayList<MultiSelectPojo> = arrayListOf()
    private var classItems: ArrayList<MultiSelectPojo> = arrayListOf()
    private var selectedClasses = arrayListOf<MultiSelectPojo>()
    private var selectedStudents = arrayListOf<MultiSelectPojo>()
    /**
     * True for a class session, false for a student session; validation and the missing-selection
     * message read it.
     */
    private var classSessionSelected = true

    private var associatedStudents: List<AssociatedStudentItem>? = emptyList()
    private var childClasses: List<ChildClassPojo> = emptyList()
    private var selectedClassId = ""
    /**
     * Set by onStudentsSelected; while true, populateStudentsForClass leaves the student options
     * alone.
     */
    private var studentsPopulated = false

    private var fileUploadLimit: FileUploadLimitPojo? = null
    private var allowedFileExtensions: ArrayList<String>? = null

    /**
     * Participant ids from a loaded session, used to pre-check class and student options.
     */
    private var selectedClassIds: List<Int>? = null
    private var selectedStudentIds: List<Int>? = null

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        val map = view.signalMap
        // Each block runs only when the view exposes a signal under that key, so a missing key
        // leaves that control unwired.
        map["oneTime"]?.let { signal ->
            signal.observe {
                view.setOneTimeSession(true)
            }
            signals + signal
        }

        map["repeat"]?.let { signal ->
            signal.observe {
                view.setOneTimeSession(false)
            }
            signals + signal
        }

        map["back"]?.let { signal ->
            signal.observe {
                view.closeScreen()
            }
            signals + signal
        }
        map["sessionDate"]?.let { signal ->
            signal.observe {
                view.openDatePicker("Session Start Date")
            }
            signals + signal
        }
        map["endDate"]?.let { signal ->
            signal.observe {
                view.openDatePicker("Session End Date")
            }
            signals + signal
        }
        map["startTime"]?.let { signal ->
            signal.observe {
                view.openTimePicker("Start Time")
            }
            signals + signal
        }
        map["endTime"]?.let { signal ->
            signal.observe {
                view.openTimePicker("End Time")
            }
            signals + signal
        }

        map["continue"]?.let { signal ->
            signal.observe {
                view.validate()
            }
            signals + signal
        }

        map["sessionForSelection"]?.let { signal ->
            signal.observe { it ->
                classSessionSelected = it == 0

                view.setClassSectionVisible(classSessionSelected)
            }
            signals + signal
        }
        map["sessionTypeSelection"]?.let { signal ->
            signal.observe {
                // The first flag is true when the chosen type text equals the third entry in the
                // view's type list, the second when it equals the first entry.
                view.updateSessionTypeFields(
                    view.getSessionTypeText() == view.getSessionTypes()[2],
                    view.getSessionTypeText() == view.getSessionTypes()[0]
                )
            }
            signals + signal
        }

        map["timezone"]?.let { signal ->
            signal.observe {
                view.openTimeZonePicker()
            }
            signals + signal
        }

        map["openMultiSelectStudents"]?.let { signal ->
            signal.observe {
                view.openMultiSelect("MULTI_SELECT_STUDENTS", studentItems)
            }
            signals + signal
        }

        map["openMultiSelectClasses"]?.let { signal ->
            signal.observe {
                view.openMultiSelect("MULTI_SELECT", classItems)
            }
            signals + signal
        }

        map["studentSpace"]?.let { signal ->
            signal.observe {
                view.openMultiSelect("MULTI_SELECT_STUDENTS", studentItems)
            }
            signals + signal
        }

        map["classSpace"]?.let { signal ->
            signal.observe {
                view.openMultiSelect("MULTI_SELECT", classItems)
            }
            signals + signal
        }

        map["attach"]?.let { signal ->
            signal.observe {
                // When the delegate returns true for the current attachment count, the limit is
                // shown (defaulting to 1 when no limit is loaded) and the picker is not opened.
                if (UploadLimitDelegates.isWithinSessionTeacherLimit(
                        fileUploadLimit,
                        view.getAttachmentCount()
                    )
                ) view.showFileCountLimit(
                    fileUploadLimit?.sessionAttachmentTeacherFileSizeLimit?.fileUploadLimit
                        ?: 1
                )
                else view.openFilePicker()
            }
            signals + signal
        }

        view.initialize()
        view.setupDropdowns()
        view.loadSession()
        // The validation signal is also added to signals so it is disposed with the rest.
        view.setUiValidations().also { signals + it }.observe {
            // A class session needs at least one selected class and a student session at least one
            // selected student; for example a student session with no students shows the "student"
            // message.
            if ((!classSessionSelected || selectedClasses.isNotEmpty()) &&
                (classSessionSelected || selectedStudents.isNotEmpty())
            ) {
                // If no class name matches sessionLink, sessionFor and session are both empty.
                view.populateSessionForm(
                    sessionFor = "${
                        childClasses.firstOrNull { it.className == view.getSessionClass() }?.classId ?: ""
                    }",
                    session = "${
                        childClasses.firstOrNull { it.className == view.getSessionClass() }?.className ?: ""
                    }",
                    classItems = selectedClasses,
                    studentItems = selectedStudents,
                    link = view.getSessionType()
                )
            } else {
                view.showNotSelected(if (classSessionSelected) "class" else "student")
            }
        }

        // Limits are loaded after validation is wired, so the file checks below return their
        // defaults until this runs.
        fileUploadLimit = UploadLimitDelegates.queryFileUploadLimit()
        allowedFileExtensions = UploadLimitDelegates.getAssignmentStudentUploadTypes(fileUploadLimit)
        view.showError(getFileUrl())
    }

    /** The screen starts this presenter with start(); the set-up is onResume's. */
    override fun start() = onResume()

    /**
     * Disposes the signals and cancels coroutines launched in scope, so pending fetches stop with
     * the screen.
     */
    override fun onDestroy() {
        signals.dispose()
        job.cancel()
        scope.cancel()
    }

    override fun isFormValid(): Boolean {
        // The count limit blocks the form only when the view also has a link; otherwise the result
        // comes from view.addLink().
        if (UploadLimitDelegates.isWithinSessionTeacherLimit(
                fileUploadLimit,
                view.getAttachmentCount()
            ) && view.hasLink()
        ) {
            view.showFileCountLimit(
                fileUploadLimit?.sessionAttachmentTeacherFileSizeLimit?.fileUploadLimit
                    ?: 1
            )
            return false
        }

        return view.addLink()
    }

    override fun onClassesSelected(list: List<MultiSelectPojo>?) {
        // A null list keeps the current options and only recomputes the selection from them.
        list?.let {
            classItems = ArrayList(it)
        }
        selectedClasses = ArrayList(classItems.filter { it.isChecked })

        if (selectedClasses.isEmpty()) {
            view.showSelectClassesHint(true)
        } else {
            view.showSelectClassesHint(false)
        }

        view.setSelectedClasses(selectedClasses)?.let {
            // Each chip removed in the view unchecks the matching option; it is removed and
            // reinserted at the same index so the option order is kept.
            it.observe { pojo ->
                selectedClasses.remove(pojo)
                val index = classItems.indexOf(pojo)
                val option = classItems[index]
                option.apply {
                    isChecked = false
                }
                classItems.removeAt(index)
                classItems.add(index, option)
                view.showSelectClassesHint(selectedClasses.isEmpty())
            }
        }
    }

    override fun onStudentsSelected(list: List<MultiSelectPojo>?) {
        // Marking students as populated here stops populateStudentsForClass from rebuilding the
        // list over the user's choices.
        studentsPopulated = true
        list?.let {
            studentItems = ArrayList(it)
        }

        selectedStudents = ArrayList(studentItems.filter { it.isChecked })

        if (selectedStudents.isEmpty()) {
            view.showSelectStudentsHint(true)
        } else {
            view.showSelectStudentsHint(false)
        }

        view.setSelectedStudents(selectedStudents)?.let {
            it.observe { pojo ->
                selectedStudents.remove(pojo)
                val index = studentItems.indexOf(pojo)
                val option = studentItems[index]
                option.apply {
                    isChecked = false
                }
                studentItems.removeAt(index)
                studentItems.add(index, option)
                view.showSelectStudentsHint(selectedStudents.isEmpty())
            }
        }
    }

    override fun onContinueClicked() {
        if (view.isConnected()) {
            scope.launch {
                val response = model.getTeacherClasses()

                // If the class fetch fails or is empty, nothing further happens and no retry is
                // offered.
                if (response is Result.Success && response.isNotNullOrEmpty()) {
                    childClasses = response.data as List<ChildClassPojo>
                    if (view.isConnected())
                        scope.launch {
                            when (val result = model.getTeacherStudents()) {
                                is Result.Success -> {
                                    if (result.isNotNullOrEmpty()) {
                                        associatedStudents =
                                            (result.data as AssociatedStudentsPojo).items

                                        childClasses.apply {
                                            // Class options are built only on the first successful
                                            // load, so pressing continue again does not duplicate
                                            // them.
                                            if (classItems.hasElements().not()) {
                                                onClassesSelected(
                                                    classItems.also { list ->
                                                        map {
                                                            // An option is checked when its class id equals the
                                                            // view's class name value or appears in the loaded
                                                            // session's class ids; the subject id travels in
                                                            // extra1.
                                                            list.add(
                                                                MultiSelectPojo(
                                                                    id = "${it.classId}",
                                                                    option = it.className.orEmpty(),
                                                                    isChecked = "${it.classId}" == view.getClassName() || selectedClassIds?.contains(
                                                                        it.classId
                                                                    ) == true,
                                                                    extra1 = "${it.subjectId}"
                                                                )
                                                            )
                                                        }
                                                    }
                                                )
                                            }

                                            if (isNotEmpty()) {
                                                // The initial chip is the class whose id matches the
                                                // trimmed class name value, or -1 when none does.
                                                view.setupChipGroup(
                                                    selected = indexOfFirst { "${it.classId}" == view.getClassName().trim() },
                                                    groupDescriptions = map { it.className }
                                                ) {
                                                    // Clearing students through onStudentsSelected sets
                                                    // studentsPopulated to true, so it is reset
                                                    // afterwards; without that the new class's students
                                                    // would never load.
                                                    onStudentsSelected(listOf())
                                                    studentsPopulated = false
                                                    selectedStudents.clear()
                                                    selectedClassId = it ?: ""
                                                    populateStudentsForClass(it)
                                                }

                                                // fall back to the view's class, then to the class matching the view's id
                                                populateStudentsForClass(
                                                    (if (selectedClassId.isEmptyOrNull()) view.getSessionClass() else selectedClassId)
                                                        .takeIf { !it.isNullOrEmpty() }
                                                        ?: firstOrNull { "${it.classId}" == view.getClassName().trim() }?.className
                                                )
                                            }
                                        }
                                    }
                                }
                                is Result.Error -> {
                                    // A failed student fetch shows the error and closes the
                                    // screen.
                                    view.showErrorDialog(result.error.message)
                                    view.closeScreen()
                                }
                            }
                        }
                    else view.onRetry()
                }
            }
        } else {
            view.onRetry()
        }
    }

    private fun populateStudentsForClass(className: String?) {
        // Rebuilds options only for a non-empty name while students are not yet populated; the
        // progress indicator is hidden either way.
        if (className.isNotNullOrEmpty() && studentsPopulated.not()) {
            studentItems.clear()
            studentItems.also { list ->
                childClasses.firstOrNull { it.className == className }?.let { data ->
                    associatedStudents?.map {
                        if (it.classId == data.classId) {
                            // Only students whose classId matches the named class are added; the
                            // option id is the user id and extra1 the student id.
                            list.add(
                                MultiSelectPojo(
                                    id = "${it.userId}",
                                    option = it.studentName.orEmpty(),
                                    isChecked = selectedStudentIds?.contains(it.userId) == true
                                            || selectedStudentIds?.contains(it.studentId) == true,
                                    extra1 = "${it.studentId}"
                                )
                            )
                        }
                    }
                }
            }

            // Options are sorted by display text, and onStudentsSelected then marks them as
            // populated.
            onStudentsSelected(studentItems.sortedBy { it.option })
        }
        view.showProgress(false)
    }

    override fun createSession(
        startDate: String?,
        endDate: String?,
        classId: String,
        sessionDate: String?
    ) {
        if (view.isConnected()) {
            scope.launch {
                // Null dates are sent as empty strings; the first returned session fills the form
                // and supplies the participant ids.
                when (val response = model.getInclassSession(startDate.orEmpty(), endDate.orEmpty(), classId)) {
                    is Result.Success -> {
                        if (response.isNotNullOrEmpty()) {
                            if ((response.data as List<GetSessionItemPojo>).isNotNullOrEmpty()) {
                                view.setEditSession(response.data.first())
                                selectedStudentIds = response.data.first().participants?.student
                                selectedClassIds = response.data.first().participants?.classX
                            } else {
                                // An empty list or an empty success both show the generic error
                                // dialog without closing the screen.
                                view.showErrorDialog()
                            }
                        } else {
                            view.showErrorDialog()
                        }
                    }
                    is Result.Error -> {
                        view.showErrorDialog(response.error.message)
                        view.closeScreen()
                    }
                }
            }
        } else
            view.onRetry()
    }

    /**
     * The toggle value becomes the class-versus-student flag that validation reads.
     */
    override fun onRepeatToggled(repeated: Boolean) {
        classSessionSelected = repeated
    }

    override fun getFileUrl(): String {
        // Returns an empty string when no limits are loaded; onResume passes this value to
        // view.showError.
        return fileUploadLimit?.sessionAttachmentTeacherFileSizeLimit?.fileUploadSizeLimit ?: ""
    }

    override fun isValidExtension(extension: String): Boolean {
        // Allowed extensions are stored with a leading dot, so "pdf" is checked as ".pdf"; before
        // limits load the result is false.
        return allowedFileExtensions?.contains(".${extension}") == true
    }

    override fun isSizeAllowed(size: Long): Boolean {
        // With no limit loaded the bound is 0, so only a size of 0 or less passes.
        return size <= (fileUploadLimit?.sessionAttachmentTeacherFileSizeLimit?.fileUploadSizeLimitByte
            ?: 0)
    }

    override fun getMimeType(): String {
        return fileUploadLimit?.sessionAttachmentTeacherFileSizeLimit?.let {
            // Without a file type list the result is empty even when image types exist.
            val fileTypes = it.allowedUploadFileType ?: return@let ""
            val list =
                ((it.allowedUploadImageType?.toList() ?: listOf()) + fileTypes.toList()).distinct()
            return list.map { it.value ?: "" }.joinToString()
        } ?: ""
    }
}
