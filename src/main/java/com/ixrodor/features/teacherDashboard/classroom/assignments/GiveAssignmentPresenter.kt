/*
 * Drives a teacher's screen for giving an assignment. It turns the view's click signals into view
 * actions and loads grades and classes through GiveAssignmentModel on a main-thread coroutine
 * scope. It also checks attachment count, extension and size against an upload limit that it
 * queries at the end of onCreate. The class-selection and grade-selection state lives here and is
 * read back by the view. The constructor registers the presenter with the view, onCreate (also
 * reached through onResume) subscribes and loads, and onDestroy cancels the coroutines and
 * disposes every stored signal.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import android.util.Log

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.helper.AssignmentGradePojo
import com.ixrodor.ivy.utils.isNonEmpty
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GiveAssignmentPresenter(private val view: GiveAssignmentContract.View) :
        GiveAssignmentContract.Presenter {

    /**
     * Stays null until the end of onCreate; while null, getFileUrl and getMimeType return "" and
     * isSizeAllowed compares against 0.
     */
    private var uploadLimit: FileUploadLimitPojo? = null
    /**
     * Holds the id of the chosen grade, or "" when that grade has no id; it is set to the first
     * grade on load and to the tapped position on selection.
     */
    private var selectedGrade = ""

    /**
     * Stays empty until fetchAssignmentGrades succeeds, so indexing it earlier throws
     * IndexOutOfBoundsException.
     */
    private var grades: List<AssignmentGradePojo> = listOf()

    /**
     * Every subscribed signal is added here so that onDestroy can dispose them together.
     */
    private val signals: CompositeSignal = CompositeSignal()
    private val job = Job()
    private val model: GiveAssignmentModel
    /**
     * The scope is built on Dispatchers.Main around job, so cancelling job stops any fetch still
     * running.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    /**
     * classes holds every option shown in the multi-select, and selectedClasses is the checked
     * subset that setClasses rebuilds.
     */
    var classes = arrayListOf<MultiSelectPojo>()
    var selectedClasses = arrayListOf<MultiSelectPojo>()

    override fun updateSelectedGrade() {
        // Picks the second loaded grade, so it needs at least two grades in the list.
        selectedGrade = grades[1].id ?: ""
    }

    /**
     * A null list keeps the current classes; otherwise the list is copied into a new ArrayList,
     * and the selection is then rebuilt from isChecked.
     */
    override fun setClasses(l: List<MultiSelectPojo>?) {
        l?.let { classes = ArrayList(l) }
        selectedClasses = ArrayList(classes.filter { it.isChecked })
        if (selectedClasses.isEmpty()) view.setClassesEmpty(true)
        else view.setClassesEmpty(false)
        // The view returns a signal that emits the class the user removed from the selection, and
        // each call to setClasses subscribes to a fresh one.
        view.showSelectedClasses(selectedClasses)?.also { selection ->
            selection.subscribe {
                selectedClasses.remove(it)
                val position = classes.indexOf(it)
                classes[position].isChecked = false
                // Removing and re-inserting at the same index keeps the order: with [A, B, C],
                // removing B gives removeAt(1) and then add(1, B), which is [A, B, C] again with B
                // now unchecked.
                classes.add(position, classes.removeAt(position))
                if (selectedClasses.isEmpty()) view.setClassesEmpty(true)
                else view.setClassesEmpty(false)
            }
            signals.add(selection)
        }
    }

    init {
        // Runs after the property initializers declared above it, so scope and signals exist
        // before the view can call back.
        model = GiveAssignmentModel()
        view.setPresenter(this)
    }

    /**
     * Returns view.validateUrl() unless the upload-limit check passes and the view has a URL; in
     * that case it shows the count error instead.
     */
    override fun canAddAttachment(): Boolean {
        if (!UploadLimitDelegates.isWithinAssignmentTeacherLimit(
                        uploadLimit,
                        view.getAttachmentCount()
                ) ||
                        !view.hasUrl()
        ) {
            return view.validateUrl()
        }
        view.showFileCountError(
                uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit ?: 1
        )
        return false
    }

    override fun onDestroy() {
        // Cancelling job and scope stops pending fetches before signals are disposed, so no late
        // result reaches a torn-down view.
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    /** The screen starts this presenter with onResume(); the set-up is onCreate's. */
    override fun onResume() = onCreate()

    override fun onCreate() {
        // Each key in the map is optional, and a missing key simply skips its handler.
        val map = view.getClickData()

        (map["availableLater"] as Signal<Any>?)?.also {
            it.subscribe { view.showLaterToolTip() }
            signals.add(it)
        }
        (map["back"] as Signal<Any>?)?.also {
            it.subscribe { view.dismiss() }
            signals.add(it)
        }
        (map["continue"] as Signal<Any>?)?.also {
            it.subscribe {
                // A class must be selected before the view validates the form.
                if (canAddAttachment()) {
                    if (selectedClasses.isEmpty()) view.showNoClassSelected()
                    else view.validate()
                }
            }
            signals.add(it)
        }
        (map["deadline"] as Signal<Any>?)?.also {
            it.subscribe { view.openDatePicker("Deadline Date") }
            signals.add(it)
        }
        (map["availableDate"] as Signal<Any>?)?.also {
            it.subscribe { view.openDatePicker("Availability Date") }
            signals.add(it)
        }
        (map["attach"] as Signal<Any>?)?.also {
            it.subscribe {
                if (UploadLimitDelegates.isWithinAssignmentTeacherLimit(
                                uploadLimit,
                                view.getAttachmentCount()
                        )
                ) {
                    view.showFileCountError(
                            uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit
                                    ?: 1
                    )
                } else {
                    view.pickFile()
                }
            }
            signals.add(it)
        }
        (map["addAnother"] as Signal<Any>?)?.also {
            it.subscribe { canAddAttachment() }
            signals.add(it)
        }
        (map["info"] as Signal<Any>?)?.also {
            it.subscribe { view.showInfo() }
            signals.add(it)
        }
        (map["deadlineTime"] as Signal<Any>?)?.also {
            it.subscribe { view.showTimePicker("Deadline Time") }
            signals.add(it)
        }
        (map["availableTime"] as Signal<Any>?)?.also {
            it.subscribe { view.showTimePicker("Availability Time") }
            signals.add(it)
        }
        (map["gradeSelection"] as Signal<Any>?)?.also {
            // The signal emits the picked position, which indexes into grades.
            it.subscribe { position -> selectedGrade = grades[position as Int].id ?: "" }
            signals.add(it)
        }
        (map["timezone"] as Signal<Any>?)?.also {
            it.subscribe { view.openTimeZonePicker() }
            signals.add(it)
        }

        (map["selectClass"] as Signal<Any>?)?.also {
            it.subscribe { view.openMultiSelect(classes) }
            signals.add(it)
        }

        (map["classSpace"] as Signal<Any>?)?.also {
            it.subscribe { view.openMultiSelect(classes) }
            signals.add(it)
        }

        (map["richTextForm"] as Signal<Any>?)?.also {
            it.subscribe { view.openRichTextForm() }
            signals.add(it)
        }

        // The grade load and the class load are two separate coroutines on Main. A grade failure
        // dismisses the screen, while a class failure only shows a dialog.
        if (view.isLoadRequired()) {
            scope.launch {
                when (val response = model.fetchAssignmentGrades()) {
                    is Result.Success -> {
                        grades = response.data
                        selectedGrade = grades[0].id ?: ""
                        view.setGradingSystem(response.data)
                    }
                    is Result.Error -> {
                        view.showErrorDialog(response.error.message)
                        view.dismiss()
                    }
                }
            }
        }

        view.setupForm()

        if (view.isLoadRequired()) {
            scope.launch {
                when (val response = model.fetchClasses()) {
                    is Result.Success -> {
                        var data = response.data

                        // The list is filled only when it is empty, so running onCreate again
                        // through onResume does not duplicate classes; hideProgress runs only in
                        // this branch.
                        if (classes.isEmpty()) {
                            if (view.getSubjectId().isNonEmpty()) {
                                data =
                                        data.filter {
                                            // For an e-book, the class type decides and the
                                            // subject is ignored; otherwise the subjectId strings
                                            // must match.
                                            if (view.isEbook()) it.classType == "EBOOK"
                                            else {
                                                Log.e(
                                                        "it.subjectId",
                                                        "it.subjectId: ${it.subjectId} " +
                                                                "view.getSubjectId(): ${view.getSubjectId()}"
                                                )
                                                it.subjectId.toString() == view.getSubjectId()
                                            }
                                        }
                            }
                            data.forEach {
                                // An option reads as the class name followed by the subject in
                                // parentheses, and it starts checked when its id equals the view's
                                // class id.
                                classes.add(
                                        MultiSelectPojo(
                                                id = it.classId.toString(),
                                                option = it.className + " (${it.subjectName})",
                                                isChecked =
                                                        (it.classId.toString() ==
                                                                view.getClassIdOrEmpty()),
                                                extra1 = it.subjectId.toString()
                                        )
                                )
                                Log.e(
                                        "it.classId",
                                        "it.classId: ${it.classId} " +
                                                "view.getClassIdOrEmpty(): ${view.getClassIdOrEmpty()}"
                                )
                            }
                            // The same list is passed in, and setClasses copies it before
                            // rebuilding the selection.
                            setClasses(classes)
                            view.hideProgress()
                        }
                    }
                    is Result.Error -> {
                        view.showErrorDialog(response.error.message)
                    }
                }
            }
        }

        view.setupDateFields()
        view.setupTimeFields()
        view.setupGradeSelection()
        view.setupAttachments()
        view.setUiValidations().also { validations ->
            validations.subscribe {
                // The form is flagged only when a deadline is set and the parsed start date falls
                // before the parsed end date. Otherwise the current selection is passed to the
                // view.
                if (view.isDeadlineSet() &&
                                InteractionDateTimeUtil.parseDate(view.getDateTimeString()).before(
                                        InteractionDateTimeUtil.parseDate(view.getEndDateTimeString())
                                )
                ) {
                    view.showErrorDialog("")
                } else {
                    view.updateClasses(selectedClasses)
                }
            }
            signals.add(validations)
        }

        // The limit is read synchronously here, so any handler that fires before this line sees a
        // null limit.
        uploadLimit = UploadLimitDelegates.queryFileUploadLimit()
        allowedExtensions = UploadLimitDelegates.getAssignmentStudentUploadTypes(uploadLimit)
        // getFileUrl returns the size-limit text, or "" when no limit is known.
        view.showSubmitError(getFileUrl())
    }

    override fun getSelectedGrade(): String {
        return selectedGrade
    }

    override fun getFileUrl(): String {
        return uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimit ?: ""
    }
    private var allowedExtensions: ArrayList<String>? = null

    override fun isValidExtension(s: String): Boolean {
        // A dot is prefixed before the lookup, so "pdf" is checked as ".pdf"; a null list gives
        // false.
        return allowedExtensions?.contains(".$s") ?: false
    }

    override fun isSizeAllowed(size: Long): Boolean {
        val sizeInLong = size
        val singleFileSizeLimit =
                uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadSizeLimitByte ?: 0
        // The comparison is inclusive: with a limit of 5000000, a size of 5000000 passes. A
        // missing limit becomes 0, so only a size of 0 or less passes.
        return sizeInLong <= singleFileSizeLimit
    }

    override fun getMimeType(): String {
        val imageTypes =
                uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.allowedUploadImageType.orEmpty()
        // Image types are joined with file types. A null file-type list returns "" at once,
        // duplicates are dropped by toSet, null values become "", and the result is joined with ",
        // ".
        return (imageTypes +
                        (uploadLimit?.assignmentAttachmentTeacherFileSizeLimit?.allowedUploadFileType
                                ?: return "")
                )
                .toSet()
                .map { it.value ?: "" }
                .joinToString()
    }
}
